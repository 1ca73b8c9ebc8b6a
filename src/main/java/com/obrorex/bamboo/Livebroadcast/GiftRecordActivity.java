/*
 * Shows a paged record list with pull-to-refresh and load-more, backed by a BGARefreshLayout and
 * GiftRecordPresnter. The refresh and load-more callbacks only change Page and post a delayed
 * message. The handler then asks the presenter for data and ends the running animation. Results
 * arrive in setfresh: on page 1 it replaces the list and switches between the list and the empty
 * layout, and on any other page it appends. The last response is kept so that its totalPage can
 * stop load-more.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.Livebroadcast.adapter.GiftRecordAdapter;
import com.obrorex.bamboo.Livebroadcast.m.GiftRecordEntity;
import com.obrorex.bamboo.Livebroadcast.p.GiftRecordPresnter;
import com.obrorex.bamboo.Livebroadcast.v.GiftRecordImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class GiftRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Intent extra key; its value is read into Direct in initView.
     */
    private static final String ARG_PARAM1 = "Direct";
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private Myrefreshview giftrefresh = null;
    private List<GiftRecordEntity.DataBean.ListBean> data;
    private GiftRecordAdapter adapter;
    /**
     * Starts at 1; setfresh treats page 1 as a full reload and any other page as an append.
     */
    private int Page = 1;
    /**
     * Latest response; its data.totalPage decides whether load-more may advance the page.
     */
    private GiftRecordEntity entity;
    private String Direct;
    private GiftRecordPresnter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_record);
        ButterKnife.bind(this);
        // The presenter must be wired before initView, because initView issues the first GetRecord
        // call.
        presenter = new GiftRecordPresnter();
        presenter.setModelView(new UploadModelImpl(), new GiftRecordImpl(this));
        initView();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("礼物流水");
    }

    private void initView() {
        Direct = getIntent().getStringExtra(ARG_PARAM1);
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        // The holder is also kept in giftrefresh, so the load-more text and image can be changed
        // from the callbacks later.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new GiftRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        // The first fetch runs with Page still at 1, so its reply goes through the clear-and-fill
        // branch of setfresh.
        presenter.GetRecord();
    }

    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Going back to page 1 makes the next reply clear the list instead of appending to it.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before any reply entity is null, so load-more is allowed. Example: with totalPage 3 and
        // Page 2, Page becomes 3 and message 1 fetches it; at Page 3 the else branch fetches
        // nothing. Both branches return true, so the layout stays in loading state until
        // endLoadingMore runs in message 1 or 2.
        if (entity == null || Page != entity.data.totalPage) {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
            return true;
        } else {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        }
    }

    /**
     * Created on the thread that builds the activity, which is the main thread, so what codes 0
     * (refresh), 1 (next page) and 2 (end load-more only) run there. The animation ends as soon as
     * the request is issued, not when its reply arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    presenter.GetRecord();
                    // The message arrives a second after posting, by which time the view reference
                    // may be null.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presenter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    /**
     * The entity is stored before the view check, so totalPage stays current even when the views
     * are gone.
     */
    public void setfresh(GiftRecordEntity entity) {
        this.entity = entity;
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // On page 1 the list is cleared first. A null entity leaves it empty and keeps the current
        // visibility. An empty list shows nullLayout and hides the recycler.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                if (entity.data.list.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // On later pages only a non-empty list is appended; an empty page leaves the shown
            // rows as they are.
            if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its Rx registrations when the activity is destroyed.
        presenter.unRegistRx();
    }
}
