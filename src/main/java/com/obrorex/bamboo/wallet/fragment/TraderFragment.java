/*
 * Shows one direction's paged list of OTC entrusts fetched through OtcListPresenter. Loads start
 * in lazyLoad, loadData or the refresh callbacks, which set page and call GetTradelist(state,
 * page); results come back through setOtcTraderList, which replaces the rows for page 1 and
 * appends them otherwise. Refresh and load-more post delayed Handler messages that send the
 * request and end the animation. Tapping a row opens TraderActionActivity with that row, or starts
 * login.
 */
package com.obrorex.bamboo.wallet.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.wallet.TraderActionActivity;
import com.obrorex.bamboo.wallet.adapter.OTCTradeListAdapter;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;
import com.obrorex.bamboo.wallet.p.OtcListPresenter;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * des:订单列表
 */
public abstract class TraderFragment
        extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Direction sent with every request; nothing in this class assigns it, and getDirect maps any
     * value other than Buyinto, null included, to sell.
     */
    protected TransaType state;
    /**
     * Set once the view exists and never cleared; until then lazyLoad sends nothing, so a
     * visibility hint that arrives before onViewCreated does not load.
     */
    private boolean isPrepared;
    private boolean isVisible;
    /**
     * The three view fields are filled by the ViewBinder in onCreateView and nulled in
     * onDestroyView, which is why later callbacks test them for null.
     */
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Null until setPresenter; lazyLoad and the handler test for that, but loadData calls it
     * without a check, so it needs setPresenter first.
     */
    private OtcListPresenter listPresenter;
    private OtcTradeListEntity entity;
    /**
     * One-based index of the latest request; setOtcTraderList reads it to choose between replacing
     * and appending, so it must still describe the request whose response arrives.
     */
    private int page = 1;
    private Gson gson=new Gson();
    private String json;
    /**
     * The adapter holds this same list instance, so it is only changed in place and followed by a
     * notify call.
     */
    private List<OtcTradeListEntity.DataBean.EntrustBean> data;
    private OTCTradeListAdapter otctradelistadapter;
    private int otcfinishtime;

    public void setPresenter(OtcListPresenter listPresenter) {
        this.listPresenter = listPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_order, null);
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }
    public abstract void onCompleted(OtcTradeListEntity listEntity);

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
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }else{
            isVisible = false;
        }
    }

    /**
     * Reloads page 1 each time the fragment resumes while visible, so the list is
     * fetched again on return from TraderActionActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        }else{
            isVisible = false;
        }
    }
    /**
     * 懒加载
     */
    protected void lazyLoad() {
        // The list is reloaded from page 1, so a resume after loading more replaces the rows.
        if(isVisible && isPrepared && listPresenter!=null){
            page = 1;
            listPresenter.GetTradelist(state, page);
        }
    }

    /**
     * 初始化View
     */
    private void initView() {
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(getActivity(),true,true);
        collectRefresh.setRefreshViewHolder(giftrefresh);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        otctradelistadapter = new OTCTradeListAdapter(getActivity(), data);
        collectRecycler.setNestedScrollingEnabled(false);
        collectRecycler.setAdapter(otctradelistadapter);
        otctradelistadapter.setListener(new OTCTradeListAdapter.OnlickListener() {
            @Override
            public void Onclick(int postion) {
                if (UserLoginManager.isLogin()) {
                    OtcTradeListEntity.DataBean.EntrustBean entrustbean = data.get(postion);
                    Intent intent = new Intent(getActivity(), TraderActionActivity.class);
                    // The tapped row goes over as a JSON string under bean, with direct as buy or
                    // sell and time as the latest timeOutSeconds.
                    intent.putExtra("bean", gson.toJson(entrustbean));
                    intent.putExtra("direct",getDirect());
                    intent.putExtra("time",otcfinishtime);
                    startActivity(intent);
                } else {
                    UserLoginManager.startLogin(getActivity());
                }


            }
        });
    }

    /**
     * Maps state to the strings buy and sell; for example Saleout and an unset null state both
     * give sell.
     */
    public String getDirect(){
        return state == TransaType.Buyinto ? "buy":"sell";
    }

    /**
     * 加载数据
     */
    public void loadData() {
        page = 1;
        listPresenter.GetTradelist(state, page);
    }
    //设置挂单列表数据，第一页时替换列表，否则追加
    public void setOtcTraderList(OtcTradeListEntity entity){
        this.entity = entity;
        otcfinishtime = entity.data.timeOutSeconds;
        if (page == 1) {
            if (data != null) data.clear();
            if (entity != null) {
                if (nullLayout == null || collectRecycler == null) return;
                // An empty first page shows nullLayout in place of the list; a non-empty one shows
                // the list again, undoing an earlier empty state.
                if (entity.data.entrust.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                }else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.entrust);
                    otctradelistadapter.notifyDataSetChanged();
                }
            }
        }else if(entity != null && entity.data.entrust.size()>0){
            // Example: with 20 rows shown and a page of 10 arriving, data grows to 30 and the
            // inserted range starts at 30 - 10 = 20 with a count of 10.
            data.addAll(entity.data.entrust);
            // Notifies the added rows as inserted, starting where they were appended.
            otctradelistadapter.notifyItemRangeInserted(data.size() - entity.data.entrust.size(), entity.data.entrust.size());
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
        giftrefresh.showLoadingMoreImg();
        page = 1;
        if (collectRefresh != null)
            handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null && page==entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText(getString(R.string.no_more_data));
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 刷新时的效果
     */
    private Myrefreshview giftrefresh = null;
    /**
     * Message 0 requests after pull-to-refresh and ends refreshing, 1 requests the next page and
     * ends loading more, 2 only ends loading more; each case checks collectRefresh because a
     * message can arrive after onDestroyView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if(listPresenter!=null)
                        listPresenter.GetTradelist(state, page);
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1:
                    if(listPresenter!=null)
                        listPresenter.GetTradelist(state, page);
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
                case 2:
                    if(collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
            }
        }
    };
}
