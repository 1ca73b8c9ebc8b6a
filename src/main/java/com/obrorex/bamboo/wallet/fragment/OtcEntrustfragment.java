/*
 * Lists the user's published OTC entrusts with pull-to-refresh and paged load-more, loading data
 * only when the page is visible and its view exists. OtcManagePresnter fetches the data, wired to
 * this fragment through OtcPublicImpl. Responses come back through setOtcPublicrList, which
 * replaces the list when Page is 1 and appends to it otherwise. Page is shared state: refresh and
 * onResume set it to 1, load-more increments it, and getPage exposes it. Refresh and load-more do
 * not fetch at once; they post Handler messages that run the fetch after one second.
 */
package com.obrorex.bamboo.wallet.fragment;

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
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.PublishDetailActivity;
import com.obrorex.bamboo.wallet.adapter.OTCPublishListAdapter;
import com.obrorex.bamboo.wallet.m.OtcPublisListEntity;
import com.obrorex.bamboo.wallet.p.OtcManagePresnter;
import com.obrorex.bamboo.wallet.v.OtcPublicImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：发布委托的数据
 */
public class OtcEntrustfragment extends LazyLoadFragment implements BGARefreshLayout.BGARefreshLayoutDelegate{
    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;
    LinearLayout nullLayout;
    private int Page = 1;
    private Myrefreshview giftrefresh = null;
    private boolean isPrepared;
    private boolean isVisible;
    private View view;
    private OtcManagePresnter presenter;
    private List<OtcPublisListEntity.DataBean.EntrustBean> data;
    private OTCPublishListAdapter otctradelistadapter;
    /**
     * Argument key for the direction string given to newInstance and read back in onCreate.
     */
    private final static String ARG_PARAM1 = "Direct";
    private String Direct;
    private OtcPublisListEntity entity;
    private Gson gson=new Gson();
    public OtcEntrustfragment(){
    }
    public static OtcEntrustfragment newInstance(String newsType) {
        OtcEntrustfragment fragment = new OtcEntrustfragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView replaces this list when it builds the adapter, so the adapter and
        // setOtcPublicrList work on the list created there.
        data = new ArrayList<>();
        if (getArguments() != null) {
            Direct = getArguments().getString(ARG_PARAM1);
            setDirect(Direct);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls, so the presenter, refresh
        // header and adapter are each built only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_exchange_record, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            presenter=new OtcManagePresnter();
            presenter.setModelView(new UploadModelImpl<>(),new OtcPublicImpl(this));
            giftrefresh = new Myrefreshview(getContext(), true, true);
            collectRefresh.setRefreshViewHolder(giftrefresh);
            collectRefresh.setDelegate(this);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            data = new ArrayList<>();
            otctradelistadapter = new OTCPublishListAdapter(getActivity(), data);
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
        // Marks the view as ready. lazyLoad fetches only after this flag and isVisible are both
        // true.
        if (!isPrepared) {
            isPrepared = true;
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Tracks the pager's visibility hint, which lazyLoad checks before fetching.
        if (getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }
    /**
     * Fetches without checking visibility or readiness, unlike lazyLoad.
     */
    @Override
    public void requestData() {
        presenter.GetOTCmanage();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes while visible, the list reloads from the first page.
        if (getUserVisibleHint()) {
            isVisible = true;
            Page = 1;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }else{
            presenter.GetOTCmanage();
        }

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets Page to 1 right away, but the page-1 fetch only happens when message 0 runs one
        // second later.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1 * 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops paging when the current page equals totalPage. With totalPage 3, Page 3 only posts
        // message 2 to close the footer, while Page 2 becomes 3 and posts message 1 to fetch.
        // Before any response (entity null) it always pages forward. Returning true keeps the
        // footer showing until endLoadingMore runs.
        if (entity!=null&&Page==entity.data.totalPage){
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1 * 1000);
        }else{
            Page++;
            handler.sendEmptyMessageDelayed(1, 1 * 1000);
        }
        return true;
    }
    /**
     * Created without a Looper, so it runs on the looper of the thread that builds the fragment.
     * Message 0 refreshes, 1 fetches the next page, and 2 only closes the load-more footer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // The list is cleared before the new page-1 response arrives, and the adapter
                    // is told about it right away.
                    data.clear();
                    otctradelistadapter.notifyDataSetChanged();
                    if (presenter!=null){
                        presenter.GetOTCmanage();
                    }
                    // The refresh indicator stops as soon as the request is issued, not when the
                    // response arrives.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (presenter!=null){
                        presenter.GetOTCmanage();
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
    /**
     * Stores the response so the load-more check can read totalPage. When the views are not built
     * yet, the list is left untouched.
     */
    public void setOtcPublicrList(OtcPublisListEntity entity) {
        this.entity=entity;
        if (nullLayout!=null&&collectRecycler!=null) {
            if (Page==1) {
                data.clear();
                if (entity != null) {
                    // An empty first page shows the empty-state layout in place of the recycler.
                    if (entity.data.entrust.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.entrust);
                        otctradelistadapter.notifyDataSetChanged();
                    }
                }
            }else{
                // Pages after the first append only when they hold entries, so an empty later page
                // leaves the list as it is.
                if (entity.data.entrust != null && entity.data.entrust.size() > 0) {
                    data.addAll(entity.data.entrust);
                    otctradelistadapter.notifyDataSetChanged();
                }
            }
        }
        // The click listener is set again on each response. A click reads the entry at that index
        // from the current list and passes it to PublishDetailActivity as Gson JSON under the key
        // "bean".
        otctradelistadapter.setListener(new OTCPublishListAdapter.OnlickListener() {
            @Override
            public void Onclick(int postion) {
               OtcPublisListEntity.DataBean.EntrustBean entrustbean = data.get(postion);
                Intent intent=new Intent(getActivity(), PublishDetailActivity.class);
                intent.putExtra("bean",gson.toJson(entrustbean));
                startActivity(intent);
            }
        });
   }
}
