/*
 * Shows a paged list of OTC orders in a pull-to-refresh RecyclerView, and swaps in an empty-state
 * layout when the first page has no orders. Pulling down resets Page to 1 and pulling up advances
 * it. Both post a delayed Handler message that asks OtcOrderPresnter for the list and then ends
 * the refresh animation. setfresh takes a loaded orderListEntity, replacing data on page 1 and
 * appending to it on later pages. It keeps that entity so the next load-more can compare Page with
 * totalPage, and the adapter shows changes to data only after notifyDataSetChanged.
 */
package com.obrorex.bamboo.wallet.fragment;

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
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.OTCRecordListAdapter;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.obrorex.bamboo.wallet.p.OtcOrderPresnter;
import com.obrorex.bamboo.wallet.v.OtcOrderImpl;
import com.obrorex.bamboo.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.List;

public class OtcOrderFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Bundle key under which newInstance stores the direction string that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "Direct";
    private String Direct;
    /**
     * One-based page counter. It is reset to 1 on resume and on pull-down, and raised by one on
     * each load-more that is not on the last page.
     */
    private int Page = 1;
    private OtcOrderPresnter presnter;
    /**
     * Root view cached after the first inflation, so later onCreateView calls return the same
     * tree, list and adapter.
     */
    private View view;
    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;
    /*下拉刷新样式*/
    private Myrefreshview giftrefresh = null;
    /**
     * Backing list shared with codeAdapter. It is created in onCreate so it exists before
     * onCreateView builds the adapter around it.
     */
    private List<orderListEntity.DataBean.OrderBean> data;
    private OTCRecordListAdapter codeAdapter;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;

    public OtcOrderFragment() {
        // Required empty public constructor
    }

    public static OtcOrderFragment newInstance(String newsType) {
        OtcOrderFragment fragment = new OtcOrderFragment();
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
        // Only the first call inflates and wires the views. When the view is recreated, the cached
        // root is returned with its presenter, refresh holder and adapter unchanged.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            presnter = new OtcOrderPresnter();
            // presnter is assigned only here, so GetOrderOtcList can run only after the first
            // onCreateView.
            presnter.setModelView(new UploadModelImpl<>(), new OtcOrderImpl(this));
            giftrefresh = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(giftrefresh);
            collectRefresh.setDelegate(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            codeAdapter = new OTCRecordListAdapter(getActivity(), data);
            collectRecycler.setAdapter(codeAdapter);
        }
        return view;
    }

    /**
     * isPrepared becomes true once onViewCreated has run, and isVisible follows the user-visible
     * hint; lazyLoad needs both to be true.
     */
    private boolean isPrepared;
    private boolean isVisible;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!isPrepared) {
            isPrepared = true;

        }
    }

    /**
     * 外部的fragment可见时会执行该方法
     * 设置fragment 当前状态是否可见
     **/
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Each resume while visible restarts from page 1 and reloads, so pages loaded earlier are
        // replaced by the first page.
        if (getUserVisibleHint()) {
            isVisible = true;
            Page = 1;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        // Holds back the request until the view exists and the fragment is visible. Because
        // isPrepared is set after onCreateView, presnter is already assigned when the call goes
        // through.
        if (!isVisible || !isPrepared) {
            return;
        } else {
            presnter.GetOrderOtcList();
        }
    }

    @Override
    public void requestData() {
        presnter.GetOrderOtcList();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        // The fetch is posted one second later as handler message 0, which also ends the refresh
        // animation.
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null) {
            // Example: with totalPage 3 and Page 2, Page becomes 3 and message 1 fetches it. The
            // next pull finds Page equal to 3, shows the no-more-data text and sends message 2,
            // which only ends loading.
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
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;
    }


    /**
     * Message codes: 0 reloads and then ends refreshing, 1 loads and then ends loading more, and 2
     * only ends loading more. The null checks cover messages handled before the presenter or views
     * exist.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presnter != null) {
                        presnter.GetOrderOtcList();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (presnter != null) {
                        presnter.GetOrderOtcList();
                    }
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

    public int getPage() {
        return Page;
    }

    private orderListEntity entity;

    public void setfresh(orderListEntity entity) {
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            // On page 1 the list is cleared, then either the empty layout or the list is shown. A
            // null entity on page 1 only empties data.
            if (Page == 1) {
                data.clear();
                if (entity != null) {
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
                // Later pages are appended; an empty page leaves the list and the visibility as
                // they were.
                if (entity.data != null && entity.data.order.size() > 0) {
                    data.addAll(entity.data.order);
                    codeAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions. presnter is assigned in onCreateView, so that
        // method must have run first.
        presnter.unRegistRx();
    }
}
