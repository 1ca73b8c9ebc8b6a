/*
 * Shows a paged list of entrust records with pull-to-refresh and load-more through
 * BGARefreshLayout, filled by an OtcManageLargePresnter paired with a LargeOtcImpl built on this
 * fragment. Loading waits until the view exists and the fragment is visible. Gestures change Page
 * and post delayed Handler messages that fetch again. setOtcPublicrList replaces the rows for page
 * 1, appends them for later pages, and wires row taps to open LargeEntrustDetailActivity with the
 * tapped record serialized as JSON. The data list is shared with the adapter, so changes followed
 * by notifyDataSetChanged redraw the rows.
 */
package com.obrorex.bamboo.large.fragment;

import android.content.Intent;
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
import com.obrorex.bamboo.large.LargeEntrustDetailActivity;
import com.obrorex.bamboo.large.adapter.LargeEntrustAdapter;
import com.obrorex.bamboo.large.m.LargeEntrustEntity;
import com.obrorex.bamboo.large.p.OtcManageLargePresnter;
import com.obrorex.bamboo.large.v.LargeOtcImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * otc交易列表
 */
public class LargeOtcFragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    LinearLayout nullLayout;
    private boolean isPrepared;
    private boolean isVisible;
    private String Direct;
    private static final String ARG_PARAM1 = "Direct";
    /**
     * Last result received, kept so load-more can compare Page with totalPage.
     */
    private LargeEntrustEntity entity;
    /**
     * One-based page counter. Refresh resets it to 1, load-more raises it, and setOtcPublicrList
     * reads it to choose between replacing and appending.
     */
    private int Page = 1;
    private View view;
    /**
     * Replaced in onCreateView before the adapter is built, so the adapter and this field share
     * the list made there.
     */
    private List<LargeEntrustEntity.DataBean.EntrustListBean> data;
    private LargeEntrustAdapter otctradelistadapter;
    private Myrefreshview giftrefresh = null;
    private OtcManageLargePresnter presenter;
    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;


    public static LargeOtcFragment newInstance(String newsType) {
        LargeOtcFragment fragment = new LargeOtcFragment();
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires only once per fragment instance. Later calls return the cached view
        // with the same presenter and adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_exchange_record, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            presenter = new OtcManageLargePresnter();
            presenter.setModelView(new UploadModelImpl<>(), new LargeOtcImpl(this));
            giftrefresh = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(giftrefresh);
            collectRefresh.setDelegate(this);
            //垂直布局，类似于ListView
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            //水平展示方式可将VERTICAL换为HORIZONTAL
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);

            data = new ArrayList<>();

            otctradelistadapter = new LargeEntrustAdapter(getActivity(), data);
            collectRecycler.setLayoutManager(manager);
            collectRecycler.setAdapter(otctradelistadapter);
        }
        return view;
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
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
        // This only records visibility. The fetch itself starts from onResume.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }

    @Override
    public void requestData() {
        // Fetches without the visibility and prepared checks that lazyLoad applies.
        presenter.GetOTCmanage();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume while visible.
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
        presenter.GetOTCmanage();

    }

    /**
     * Serializes a tapped record into the detail screen's intent extra.
     */
    private Gson gson = new Gson();

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Page is reset before the delayed fetch, so the answer replaces the list instead of being
        // appended.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Example: with totalPage 4, Page 4 shows the no-more text and posts message 2, which only
     * ends loading. Page 3 becomes 4 and posts message 1 to fetch. With no result yet, Page always
     * advances. Returning true keeps the loading state until the handler ends it.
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
     * Message 0 refreshes, 1 fetches the next page and 2 only stops load-more. Each message
     * arrives one second after the gesture.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears before refetching and notifies the view straight away.
                    data.clear();
                    otctradelistadapter.notifyDataSetChanged();
                    if (presenter != null) {
                        presenter.GetOTCmanage();
                    }
                    if (collectRefresh != null) {
                        // The refresh animation ends right after the request is issued, before the
                        // answer arrives.
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (presenter != null) {
                        presenter.GetOTCmanage();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    //停止刷新
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    public void setOtcPublicrList(LargeEntrustEntity entity) {
        // entity is stored before the view check, so later load-more calls still see totalPage
        // even if the views are missing.
        this.entity = entity;
        if (nullLayout == null || collectRecycler == null) {
            return;
        }
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                // An empty first page hides the list and shows the empty-state layout instead.
                if (entity.data.entrustList.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.entrustList);
                    otctradelistadapter.notifyDataSetChanged();
                }
            }
        } else {
            // An empty later page leaves the existing rows as they are.
            if (entity.data.entrustList != null && entity.data.entrustList.size() > 0) {
                data.addAll(entity.data.entrustList);
                otctradelistadapter.notifyDataSetChanged();
            }
        }

        // A new listener is registered on every result and replaces the previous one. It reads
        // data at tap time, so the position indexes the current list.
        otctradelistadapter.setListener(new LargeEntrustAdapter.OnlickListener() {
            @Override
            public void Onclick(int postion) {
                LargeEntrustEntity.DataBean.EntrustListBean entrustbean = data.get(postion);
                Intent intent = new Intent(getActivity(), LargeEntrustDetailActivity.class);
                // The record travels as a JSON string under the "bean" key, so the detail screen
                // has to parse it back with the same type.
                intent.putExtra("bean", gson.toJson(entrustbean));
                startActivity(intent);

            }
        });
    }
}
