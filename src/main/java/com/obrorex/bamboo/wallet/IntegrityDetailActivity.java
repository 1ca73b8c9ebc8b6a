/*
 * Shows a paged list of integrity-point records that supports pull-to-refresh and load-more.
 * onCreate wires the presenter before initView, because initView asks it for the first page
 * straight away. Both refresh gestures only adjust Page and post a delayed message. The handler
 * then requests records from the presenter and ends the refresh or load-more animation. SetFresh
 * takes an IntegrityDetailEntity and either replaces the list (when Page is 1) or appends to it.
 * The data list is shared with the adapter, so it is only changed in place and followed by
 * notifyDataSetChanged.
 */
package com.obrorex.bamboo.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.plante.adapter.IntegrityDetailAdapter;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.m.IntegrityDetailEntity;
import com.obrorex.bamboo.wallet.p.IntegrityDetailPresnter;
import com.obrorex.bamboo.wallet.v.IntegrityDetaiImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 诚信的积分详情
 */
public class IntegrityDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.state_spc)
    TextView stateSpc;
    @Bind(R.id.state_tip)
    TextView stateTip;


    /**
     * Also serves as the load-more footer, whose text and spinner are switched in the refresh
     * callbacks.
     */
    private  Myrefreshview giftrefresh = null ;//自定义刷新头部
    /**
     * Page numbers start at 1. Refresh resets the page to 1 and load-more increments it, and it is
     * compared with entity.data.totalPage to detect the last page.
     */
    private int Page = 1;
    /**
     * The same list instance is handed to the adapter in initView, so reassigning it would detach
     * the adapter from later updates.
     */
    private List<IntegrityDetailEntity.DataBean.OrderBean> data;
    /**
     * Latest response, stored by SetFresh. It stays null until the first response, and while it is
     * null load-more always advances the page.
     */
    private IntegrityDetailEntity entity;
    private IntegrityDetailAdapter adapter;
    private IntegrityDetailPresnter presnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_record);
        ButterKnife.bind(this);
        presnter = new IntegrityDetailPresnter();
        presnter.setModelView(new UploadModelImpl<>(),new IntegrityDetaiImpl(this));
        initView();
    }

    private void initView() {
        stateSpc.setText(getText(R.string.integrity_spc));
        stateTip.setText(getText(R.string.integrity_tip3));
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter =  new IntegrityDetailAdapter(this,data);
        collectRecycler.setAdapter(adapter);
        //获取积分详情
        presnter.GetRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no presenter to the base class; this activity creates and manages presnter
        // itself.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.integrity_detail));
    }

    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Resetting the page before the delayed request makes the response take the replace branch
        // in SetFresh.
        Page =1;
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with totalPage 3 and Page 3 only the "no more data" footer is shown and
        // code 2 is posted; with Page 2, Page becomes 3 and code 1 fetches it.
        if(entity != null && Page==entity.data.totalPage){
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1,1000);
        }
        // On both branches a delayed message is posted, and its handler case calls endLoadingMore.
        return true;
    }

    public void SetFresh(IntegrityDetailEntity entity){
        this.entity=entity;
        // The entity is stored before this early return, so the last-page check still sees the
        // newest totalPage.
        if(nullLayout==null||collectRecycler==null)
            return;
        // The list is cleared even when entity is null, but then the adapter is not notified.
        if(Page==1){
            data.clear();
            if(entity == null) return;
            if(entity.data.order.size()==0){
                nullLayout.setVisibility(View.VISIBLE);
                collectRecycler.setVisibility(View.GONE);
            }else {
                nullLayout.setVisibility(View.GONE);
                collectRecycler.setVisibility(View.VISIBLE);
                data.addAll(entity.data.order);
                adapter.notifyDataSetChanged();
            }
        } else {
            // On later pages an empty or null order list leaves the current rows unchanged.
            if(entity.data.order==null||entity.data.order.size()<=0){
                return;
            }
            data.addAll(entity.data.order);
            adapter.notifyDataSetChanged();
        }
    }

    //延时处理刷新与加载更多
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 is a refresh, code 1 fetches the next page and code 2 only closes the
            // load-more footer on the last page.
            switch (msg.what) {
                case 0:
                    // Stale rows are removed before page 1 is requested, and the refresh animation
                    // ends as soon as the request is issued rather than when the response arrives.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presnter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetRecord();
                    if(collectRefresh != null) {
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
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its Rx registrations so no response reaches the activity after
        // it is destroyed.
        presnter.unRegistRx();
    }
}
