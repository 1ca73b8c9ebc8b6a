/*
 * Shows a paged order list with pull-to-refresh and load-more through BGARefreshLayout, filled by
 * an OtcOrderPresnter paired with a LargeOrderImpl built on this fragment. Data is fetched on
 * resume only once the view exists and the fragment is visible to the user. Refresh and load-more
 * gestures change Page and post delayed Handler messages that start the fetch. setfresh then
 * replaces the list when Page is 1 and appends otherwise. The data list is shared with the
 * adapter, so edits followed by notifyDataSetChanged update the rows.
 */
package com.obrorex.bamboo.large.fragment;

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

import butterknife.Bind;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.large.adapter.LargeRecordListAdapter;
import com.obrorex.bamboo.large.v.LargeOrderImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.obrorex.bamboo.wallet.p.OtcOrderPresnter;
import com.obrorex.bamboo.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class LargeOrderFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Also assigned directly in onCreateView, so the field is set there as well as by the
     * generated binder.
     */
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * isPrepared becomes true once the view exists, and isVisible mirrors the user-visible hint.
     * lazyLoad needs both.
     */
    private boolean isPrepared;
    private boolean isVisible;
    private String Direct;
    private static final String ARG_PARAM1 = "Direct";
    /**
     * Last result passed to setfresh, kept so load-more can compare Page with totalPage.
     */
    private orderListEntity entity;
    /**
     * One-based page counter. Refresh resets it to 1 and load-more raises it, and setfresh reads
     * it to choose between replacing and appending.
     */
    private int Page = 1;
    private View view;
    private List<orderListEntity.DataBean.OrderBean> data;
    private LargeRecordListAdapter codeAdapter;
    private Myrefreshview giftrefresh = null;
    private OtcOrderPresnter presnter;
    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;

    public static LargeOrderFragment newInstance(String newsType) {
        LargeOrderFragment fragment = new LargeOrderFragment();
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired only once per fragment instance. Later calls return the
        // cached view and keep the same presenter, refresh header and adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout =(LinearLayout)view.findViewById(R.id.null_layout);
            presnter = new OtcOrderPresnter();
            presnter.setModelView(new UploadModelImpl<>(), new LargeOrderImpl(this));
            // The same refresh view also shows the load-more text and image changed in the
            // delegate callbacks.
            giftrefresh = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(giftrefresh);
            collectRefresh.setDelegate(this);
            //垂直布局，类似于ListView
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            //水平展示方式可将VERTICAL换为HORIZONTAL
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            // The adapter receives the data list created in onCreate, which is why onCreate must
            // run before this.
            codeAdapter = new LargeRecordListAdapter(getActivity(), data);
            collectRecycler.setAdapter(codeAdapter);

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isPrepared) {
            isPrepared = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This only records visibility. Loading is triggered from onResume, not here.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while visible, so returning to the screen reloads the list.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }


    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        presnter.GetOrderOtcList();

    }

    /**
     * Fetches without the visibility and prepared checks that lazyLoad applies.
     */
    @Override
    public void requestData() {
        presnter.GetOrderOtcList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Page is reset before the delayed fetch, so setfresh treats the answer as the first page
        // and clears the old rows.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Example: with totalPage 3, Page 3 shows the no-more text and posts message 2, which only
     * ends loading. Page 2 becomes 3 and posts message 1 to fetch. With no result yet, Page always
     * advances. Returning true keeps the layout in its loading state until the handler calls
     * endLoadingMore.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null) {
            if (Page == entity.data.totalPage) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;

            } else {
                Page++;
                handler.sendEmptyMessageDelayed(1, 1000);
                return true;
            }
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
            return true;
        }
    }


    public int getPage() {
        return Page;
    }

    /**
     * Message 0 refreshes, 1 loads the next page and 2 only stops load-more. Each message arrives
     * one second after the gesture.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presnter!=null) {
                        presnter.GetOrderOtcList();
                    }
                    if (collectRefresh!=null) {
                        // The refresh animation ends right after the request is issued, not when
                        // its answer arrives.
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (presnter!=null) {
                        presnter.GetOrderOtcList();
                    }
                    if (collectRefresh!=null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    //停止刷新
                    if (collectRefresh!=null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    /**
     * entity is stored before the view check, so paging still sees totalPage even when the views
     * are missing.
     */
    public void setfresh(orderListEntity entity) {
        this.entity = entity;
        if (nullLayout==null||collectRecycler==null){
            return ;
        }
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                // An empty first page swaps the list for the empty-state layout.
                if (entity.data.order.size()==0){
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                }else{
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.order);
                    codeAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // An empty later page leaves the list and the empty-state layout unchanged.
            if (entity.data!=null&&entity.data.order.size()>0) {
                data.addAll(entity.data.order);
                codeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presnter is created in onCreateView, so this expects the view to have been created at
        // least once.
        presnter.unRegistRx();

    }
}
