/*
 * Shows a paged list of transfer records in a pull-to-refresh RecyclerView, with an empty-state
 * layout when the first page has no rows. onCreate binds the views, gives the presenter an upload
 * model and a view wrapper around this activity, and then initView sets up the adapter and
 * requests records. Pull-to-refresh and load-more change the Page counter and post delayed handler
 * messages that request records again. setfresh takes a loaded entity and either replaces or
 * extends the shared data list that the adapter reads, and onDestroy releases the presenter's Rx
 * registrations.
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
import com.obrorex.bamboo.wallet.adapter.BambCodeAdapter;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.obrorex.bamboo.wallet.p.BambRecordPresnter;
import com.obrorex.bamboo.wallet.v.TranferRecordImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分转赠
 */


public class TranferRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private BambRecordPresnter presenter;

    private BambCodeAdapter adapter;

    /**
     * The adapter holds this list, and setfresh changes it in place and then notifies the adapter,
     * so it is never reassigned after initView.
     */
    private List<BambCodeEntity.DataBean.ListBean> data;

    private static final String ARG_PARAM1 = "Direct";

    private String Direct;
    /**
     * Holds the last entity passed to setfresh, and its totalPage decides whether load-more
     * fetches another page.
     */
    private BambCodeEntity entity;

    private Myrefreshview giftrefresh = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_record);
        ButterKnife.bind(this);
        presenter = new BambRecordPresnter();
        // The model and view are set before initView calls GetRecord, so the first request has
        // both.
        presenter.setModelView(new UploadModelImpl<>(), new TranferRecordImpl(this));
        initView();
    }



    private void initView() {
        // Direct is read first because the adapter receives it when it is built.
        Direct=getIntent().getStringExtra(ARG_PARAM1);
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        // Kept in a field so the refresh callbacks can change its load-more text and image.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new BambCodeAdapter(this, data, Direct,"btt");
        collectRecycler.setAdapter(adapter);
        //加载数据
        presenter.GetRecord();
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        if (getIntent().getStringExtra(ARG_PARAM1).equals("transfer_in")) {
            return getNormalTitleBar().setTitle(getString(R.string.Gift_record));
        } else {
            return getNormalTitleBar().setTitle(getString(R.string.Gift_record));
        }
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }

    /**
     * Page numbers start at 1, pull-to-refresh resets the counter to 1 and load-more raises it,
     * and setfresh uses Page == 1 to choose between replacing and appending rows.
     */
    private int Page=1;

    public int getPage() {
        return Page;
    }

    /**
     * Message 0 comes from pull-to-refresh, message 1 from load-more with pages left, and message
     * 2 from load-more on the last page.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    // The header or footer is closed as soon as the request is issued, not when
                    // its result arrives.
                    presenter.GetRecord();
                    if (collectRefresh!=null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presenter.GetRecord();
                    if (collectRefresh!=null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // This case makes no request and only closes the footer.
                case 2:
                    if (collectRefresh!=null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //刷新
        giftrefresh.updateLoadingMoreText("加载更多......");
        // Restores the footer's text and image, which an earlier load-more on the last page may
        // have changed.
        giftrefresh.showLoadingMoreImg();
        Page=1;
        // Resets to page 1 and asks for records after one second through message 0.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 3 and Page 3, the footer shows that there is no more data and message 2
        // closes it. With Page 2, Page becomes 3 and message 1 requests that page.
        if (entity!=null&&Page==entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        }else{
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;

    }

    public void setfresh(BambCodeEntity entity){
        this.entity=entity;
        // If the views have already been cleared by unbind, the result is stored in entity but the
        // list is left unchanged.
        if(nullLayout!=null&&collectRecycler!=null) {
            if (Page == 1) {
                // Page 1 clears the list first, so a refresh replaces the rows instead of adding
                // to them.
                data.clear();
                if (entity != null) {
                    // An empty first page hides the list and shows the empty-state layout.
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
            } else {
                // Later pages only append, and null or empty results leave the list as it is.
                if (entity != null && entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }



    @Override
    public void onDestroy() {

        super.onDestroy();
        presenter.unRegistRx();
    }
}
