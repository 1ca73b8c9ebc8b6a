/*
 * Shows the order records as a paged list in a pull-to-refresh RecyclerView, with each request
 * made through OrderCenterPresnter. The presenter is built with a view wrapper around this
 * fragment. setfresh takes each response and either replaces or extends the shared data list that
 * backs the adapter. Refresh resets Page to 1 and load-more advances it, and both send the request
 * from a Handler one second later. The first load runs from onResume, and only once the fragment
 * is visible and its view has been created.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.mine.adapter.GoodsOrderAdapter;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.mine.p.OrderCenterPresnter;
import com.obrorex.bamboo.mine.v.OrderCenterImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单Fragment
 */
public class OrderRecordFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    BGARefreshLayout collectRefresh;
    RecyclerView collectRecycler;
    LinearLayout nullLayout;
    /**
     * One-based page counter: setfresh replaces the list when it is 1 and appends on any other
     * value.
     */
    private int Page = 1;
    private Myrefreshview myrefreshview = null;
    private static final String ARG_PARAM1 = "Direct";
    private String Direct;
    private OrderCenterPresnter presnter;
    /**
     * Last response passed to setfresh, kept so load-more can compare Page with totalPage; it is
     * null until the first response.
     */
    private OrderGoodsListEntity entity;
    private GoodsOrderAdapter codeAdapter;
    /**
     * Created in onCreate and handed to the adapter as the same instance, so changing it and
     * calling notifyDataSetChanged updates the screen.
     */
    private List<OrderGoodsListEntity.DataBean.OrderBean> data;

    /**
     * The type string is stored under the "Direct" key and read back in onCreate.
     */
    public static OrderRecordFragment newInstance(String newsType) {
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        if (getArguments() != null) {
            Direct = getArguments().getString(ARG_PARAM1);
            setDirect(Direct);
        }
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    private boolean isVisible;
    private boolean isPrepared;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so views, presenter and adapter are wired only once per
        // fragment instance, and a later call reuses them instead of building a second presenter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            presnter = new OrderCenterPresnter();
            presnter.setModelView(new UploadModelImpl<>(), new OrderCenterImpl(this));
            myrefreshview = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(myrefreshview);
            collectRefresh.setDelegate(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            codeAdapter = new GoodsOrderAdapter(getActivity(), data);
            collectRecycler.setAdapter(codeAdapter);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks that onCreateView has run, so lazyLoad never reaches a presenter that has not been
        // created yet.
        if (!isPrepared) {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only records visibility; loading is started from onResume, not here.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // Both flags are needed because presnter exists only after the view is created.
        if (!isVisible || !isPrepared) {
            return;
        }
        presnter.GetOrderList();
    }

    /**
     * Unlike lazyLoad this skips the flag checks, so it depends on onCreateView having already
     * created presnter.
     */
    @Override
    public void requestData() {
        presnter.GetOrderList();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        myrefreshview.updateLoadingMoreText("加载更多......");
        myrefreshview.showLoadingMoreImg();
        // Resetting to 1 before the delayed request makes setfresh clear the list when the reply
        // arrives.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading more stops once the current page equals the last reported totalPage; with no
        // response yet (entity null) it always advances; a reply without data also stops it.
        // Message 2 only closes the footer without a request.
        if (entity != null && (entity.data == null || Page == entity.data.totalPage)) {
            myrefreshview.updateLoadingMoreText("没有更多数据");
            myrefreshview.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page = Page + 1;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the footer showing until the handler calls endLoadingMore.
        return true;
    }

    public int getPage() {
        return Page;
    }

    /**
     * 刷新
     */
    public void setfresh(OrderGoodsListEntity entity) {
        // The response is saved before the view check, so later load-more decisions still use it
        // even when the views are absent.
        this.entity = entity;
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        // On the first page with a null entity or null data the list is left empty and the
        // visibility of both views is left unchanged.
        if (Page == 1) {
            data.clear();
            codeAdapter.notifyDataSetChanged();
            if (entity != null && entity.data != null) {
                if (entity.data.order.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.order);
                    codeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Pages after the first read entity.data directly, so they need a non-null entity; an
            // empty page adds nothing.
            if (entity.data == null || entity.data.order.size() <= 0)
                return;
            data.addAll(entity.data.order);
            codeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Created without a Looper argument, so it uses the Looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The refresh animation ends right after the request is made, without waiting
                    // for the response.
                    if (presnter != null)
                        presnter.GetOrderList();
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1:
                    if (presnter != null)
                        presnter.GetOrderList();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions; skipped when the view was never created.
        if (presnter != null)
            presnter.unRegistRx();
    }

}
