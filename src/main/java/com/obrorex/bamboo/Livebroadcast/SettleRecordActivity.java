/*
 * Shows a paged list of settle records, using the same layout as the sell record screen. onCreate
 * binds the views and builds the presenter, then initView sets up the list and refresh layout and
 * requests page 1. setfresh applies a result entity, replacing the list on page 1 and appending on
 * later pages. The pull-down and load-more callbacks change Page and post delayed handler messages
 * that request again and close the indicator. onDestroy calls unRegistRx on the presenter.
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

import com.obrorex.bamboo.Livebroadcast.adapter.SettleRecordAdapter;
import com.obrorex.bamboo.Livebroadcast.m.SettleRecordEntity;
import com.obrorex.bamboo.Livebroadcast.p.SettleRecordPresnter;
import com.obrorex.bamboo.Livebroadcast.v.SettleRecordImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SettleRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.cart_recycler)
    RecyclerView collectRecycler;

    /**
     * 自定义下拉刷新
     */
    private Myrefreshview giftrefresh = null;
    //下拉刷新的页数
    private int Page = 1;
    /**
     * Built in onCreate before initView, because initView ends by calling GetRecord.
     */
    private SettleRecordPresnter presenter;
    private SettleRecordEntity entity;
    /**
     * Backing list given to the adapter; setfresh changes it in place.
     */
    private List<SettleRecordEntity.DataBean.ListBean> data;
    private SettleRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_record);
        ButterKnife.bind(this);
        presenter = new SettleRecordPresnter();
        presenter.setModelView(new UploadModelImpl(), new SettleRecordImpl(this));
        initView();
    }

    private void initView() {
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Must exist before the adapter is built from it.
        data = new ArrayList<SettleRecordEntity.DataBean.ListBean>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new SettleRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        presenter.GetRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // Title comes from a string resource.
        return getNormalTitleBar().setTitle(getString(R.string.settle_record));
    }

    public int getPage() {
        return Page;
    }

    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down resets the footer, so that load-more can show progress again after an
        // end-of-data message.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Page 1 makes the next setfresh clear the list and not append to it.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 4, Page 4 stops and shows the end-of-data footer, while Page 3 becomes 4
        // and loads. A null entity always increments Page.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // True keeps the footer running until message 1 or 2 calls endLoadingMore.
        return true;
    }

    /**
     * Stores the entity first, so that load-more sees the latest totalPage even when the views are
     * gone.
     */
    public void setfresh(SettleRecordEntity entity) {
        this.entity = entity;
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                // An empty first page swaps the list for nullLayout.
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
            // On later pages, a null or empty list leaves the current items as they are.
            if (entity.data.list == null || entity.data.list.size() <= 0) {
                return;
            }
            data.addAll(entity.data.list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Bound to the thread that created the activity; codes are 0 for refresh, 1 for load-more and
     * 2 for end of data, each posted after one second.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Requests the page in Page, then ends refreshing at once, not on the
                    // response.
                    presenter.GetRecord();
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
                    // No request here, because the last page is already shown.
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unRegistRx runs after the base teardown, once for each destroyed instance.
        presenter.unRegistRx();
    }
}
