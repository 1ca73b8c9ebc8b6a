/*
 * Shows a paged list of detail records; a presenter fetches each page and its callback hands the
 * response to SetFresh. Page holds the current page and the request parameters read it when each
 * request is built, so Page must be set before a request goes out. Pull-to-refresh resets to page
 * 1 and load-more advances one page, each posting a delayed handler message that issues the
 * request. SetFresh replaces the shared list on page 1 and appends on later pages.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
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
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.DetailRecordAdapter;
import com.obrorex.bamboo.wallet.m.DetailRecordEntity;
import com.obrorex.bamboo.wallet.p.DetailRecordPresnter;
import com.obrorex.bamboo.wallet.v.DetailRecordImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.detail_quatity)
    TextView detailQuatity;
    private Myrefreshview giftrefresh = null;
    /**
     * One-based page number sent as PageNo; page 1 is also what makes SetFresh replace rather than
     * append.
     */
    private int Page=1;
    /**
     * The list the adapter was built with; it is only cleared and filled in place, so the adapter
     * keeps seeing the same instance.
     */
    private List<DetailRecordEntity.DataBean.DebitBean> data;
    private DetailRecordAdapter adapter;
    private DetailRecordPresnter presnter;
    /**
     * Last response received, kept so load-more can compare Page with its totalPage; null until
     * the first response.
     */
    private DetailRecordEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_record);
        ButterKnife.bind(this);
        presnter=new DetailRecordPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new DetailRecordImpl(new ViewCallBack<DetailRecordEntity>() {
            @Override
            public void onSuccess(DetailRecordEntity response) {
                SetFresh(response);
            }

            @Override
            public void Onfail(String code, String errormsg) {

            }

            // Called when a request is built, so PageNo reflects Page at that moment; page size,
            // year and month are fixed at 15, 2019 and 3.
            @Override
            public Map<String, Object> getParameters() {
                Map<String,Object> map=new HashMap<>();
                map.put("PageSize","15");
                map.put("PageNo",getPage());
                map.put("Year","2019");
                map.put("Month","3");
                return map;
            }

            @Override
            public Context getContext() {
                return DetailRecordActivity.this;
            }
        }));
        initView();
    }

    private void initView() {
        detailQuatity.setText("收支数量");
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data=new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter=new DetailRecordAdapter(this,data);
        collectRecycler.setAdapter(adapter);
        presnter.GetRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.detail));
    }
    public int getPage(){
        return Page;
    }

    /**
     * Resets to page 1 and delays the reload by 1000 ms through message 0.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page=1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Example with totalPage 3: two pulls request pages 2 and 3, and a third finds Page equal to
     * 3, so it shows the no-more text and only ends the animation through message 2. Before the
     * first response entity is null, so Page is always advanced.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity!=null&&Page==entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        }else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    /**
     * Each message arrives one second after its gesture; the animation is stopped right after the
     * request is issued, and the rows arrive later through SetFresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presnter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * If the views are null the entity is still stored, so the page-count check keeps working, but
     * nothing is drawn.
     */
    public void SetFresh(DetailRecordEntity entity){
        this.entity=entity;
        if (nullLayout==null||collectRecycler==null){
            return;
        }
        // On page 1 an empty debit list shows the empty-state layout and hides the list; otherwise
        // the list is shown with the new rows replacing the old.
        if (Page==1){
            data.clear();
            if (entity!=null){
                if (entity.data.debit.size()==0){
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                }else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.debit);
                    adapter.notifyDataSetChanged();
                }
            }
        }else {
            // For later pages an empty or null batch leaves the list unchanged; a non-empty one is
            // appended.
            if (entity.data.debit==null||entity.data.debit.size()<=0){

            }else {
                data.addAll(entity.data.debit);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions; the presenter is held here, since getPresenter
        // hands null to BaseActivity.
        presnter.unRegistRx();
    }
}
