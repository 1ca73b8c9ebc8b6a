/*
 * Shows a paged list of plan records with pull-to-refresh and load-more. initView wires the list,
 * the refresh layout and a presenter, then requests page 1. The refresh and load-more callbacks
 * set Page and post a delayed message, and the handler then sends the next request and ends the
 * animation. setData replaces the rows on page 1, appends them on later pages, and keeps the
 * entity whose totalPage stops paging.
 */
package com.obrorex.bamboo.plan;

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
import com.obrorex.bamboo.plan.adapter.PlanRecordAdapter;
import com.obrorex.bamboo.plan.m.PlanRecordEntity;
import com.obrorex.bamboo.plan.p.PlanRecordPresnter;
import com.obrorex.bamboo.plan.v.PlanRecordImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PlanRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private Myrefreshview giftrefresh = null;
    /**
     * Last result passed to setData; while it is null, load-more cannot check totalPage and always
     * advances.
     */
    private PlanRecordEntity entity;
    private PlanRecordAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is cleared and filled in place.
     */
    private List<PlanRecordEntity.DataBean.ListBean> data;
    private PlanRecordPresnter presnter;
    /**
     * 1-based page counter: reset to 1 on refresh and incremented before each load-more request.
     */
    private int Page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_record);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.plan_code_recode));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        data = new ArrayList<>();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new PlanRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        presnter = new PlanRecordPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new PlanRecordImpl(this));
        presnter.GetPlantList();

    }

    /**
     * Current page; each request in this class is made after Page has been set for it.
     */
    public int getPage() {
        return Page;
    }

    // 0: refresh finished, 1: load next page, 2: no more pages
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs one second after a callback posts it; the request is sent before the animation
            // ends, so ending the animation does not wait for the response.
            switch (msg.what) {
                case 0:
                    if (presnter != null) {
                        presnter.GetPlantList();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetPlantList();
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh starts paging over, so the footer text and image that were changed on the last
        // page are restored.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Returning true keeps the layout loading until endLoadingMore is called. With totalPage 3,
     * two pulls move Page from 1 to 3, and the third pull finds Page equal to totalPage and only
     * ends loading.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null) {
            if (Page == entity.data.totalPage) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
            } else {
                Page++;
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    /**
     * Views are checked for null because unbind clears them.
     */
    public void setData(PlanRecordEntity entity) {
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            // Page 1 is a first load or a refresh: old rows are cleared, and an empty result shows
            // nullLayout instead of the list.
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
            } else if (entity != null) {
                // Later pages only append; a null or empty list leaves the rows already shown as
                // they are.
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


}
