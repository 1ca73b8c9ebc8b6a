/*
 * Shows a paged list of records whose kind comes from the "type" intent extra, which also picks
 * the screen title. The presenter fetches records for that type, and SetFresh takes each result,
 * either replacing the list on page 1 or appending later pages. Pull-to-refresh resets Page to 1
 * and load-more increments it. Each then posts a delayed message to handler, which fetches again
 * and ends the refresh or load-more animation. getPage exposes the current page number.
 */
package com.obrorex.bamboo.wallet;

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

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.UnaccalimedAdapter;
import com.obrorex.bamboo.wallet.m.UnaccalimedEntity;
import com.obrorex.bamboo.wallet.p.UnaccalimedPresnter;
import com.obrorex.bamboo.wallet.v.UnaccalimedImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class UnaccalimedActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private List<UnaccalimedEntity.DataBeanX.DataBean> data;
    private UnaccalimedAdapter adapter;
    private UnaccalimedEntity entity;
    private UnaccalimedPresnter presnter;
    private String type;
    private Myrefreshview giftrefresh = null;
    /**
     * Page is 1-based. At 1, SetFresh replaces the list; above 1, it appends to it.
     */
    private int Page = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_record);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        presnter = new UnaccalimedPresnter();
        // The presenter is wired to a model and to a view wrapper around this activity before the
        // first GetRecord call in initView.
        presnter.setModelView(new UploadModelImpl<>(), new UnaccalimedImpl(this));
        initView();
    }

    private void initView() {
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        //下拉刷新
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new UnaccalimedAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        // First load, with Page still 1.
        presnter.GetRecord(type);
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // Reads the extra again instead of relying on the field. "grow", "rent", "cumulative" and
        // "unaccalimed" each get their own title; any other value gets the record title.
        type = getIntent().getStringExtra("type");
        if (type.equals("grow")) {
            return getNormalTitleBar().setTitle(getString(R.string.day_grow));
        } else if (type.equals("rent")) {
            return getNormalTitleBar().setTitle(getString(R.string.day_rent));
        } else if (type.equals("cumulative")) {
            return getNormalTitleBar().setTitle(getString(R.string.cumulative_collection));
        } else if(type.equals("unaccalimed")){
            return getNormalTitleBar().setTitle(getString(R.string.unaccalimed));
        }else {
            return getNormalTitleBar().setTitle(getString(R.string.unaccalimed_record));
        }
    }

    /**
     * Message 0 finishes a refresh, 1 finishes a load-more by fetching again, and 2 only stops the
     * load-more animation when no more data is left.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears the rows before the refetch, so old rows are not shown while the new
                    // page 1 loads.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    if (presnter != null)
                        presnter.GetRecord(type);
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1:
                    if (presnter != null)
                        presnter.GetRecord(type);
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
                case 2:
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
            }
        }

    };
    public int getPage() {
        return Page;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the footer text and image, which may still show the "no more data" state from
        // an earlier load-more.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity!=null) {
            // The current page is compared with entity.data.total from the last response. For
            // example, with total 3: at Page 3 the footer says no more data and only the animation
            // ends; at Page 2, Page becomes 3 and a fetch follows.
            if (Page == entity.data.total) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
            } else {
                Page++;
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the layout in loading-more state until the handler calls
        // endLoadingMore.
        return true;
    }
    public void SetFresh(UnaccalimedEntity entity) {
        this.entity = entity;
        // Does nothing once the views have been unbound.
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    // An empty first page shows the empty layout in place of the list.
                    if (entity.data.data.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.data);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages are appended only when they hold rows, so an empty page leaves the
                // list as it is.
                if (entity.data.data != null && entity.data.data.size() > 0) {
                    data.addAll(entity.data.data);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its Rx registrations when the screen is destroyed.
        presnter.unRegistRx();
    }
}
