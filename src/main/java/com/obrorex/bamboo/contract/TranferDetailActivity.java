/*
 * Pages through transfer records in a pull-to-refresh list. onCreate wires a
 * TransferRecordPresnter to a view implementation that receives this activity, then initView sets
 * up the list and requests the first page. Results come back in SetFresh, which replaces the list
 * on page 1 and appends on later pages. Pull and load-more gestures change Page and post delayed
 * messages to the handler, which sends the request one second later and ends the gesture's
 * animation.
 */
package com.obrorex.bamboo.contract;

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
import com.obrorex.bamboo.contract.adapter.TranferCodeAdapter;
import com.obrorex.bamboo.contract.m.TransferRecordEntity;
import com.obrorex.bamboo.contract.p.TransferRecordPresnter;
import com.obrorex.bamboo.contract.v.TransferRecordImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TranferDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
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
    private Myrefreshview giftrefresh = null;
    /**
     * One-based page number: a pull resets it to 1, load-more raises it, and SetFresh checks it to
     * choose between replacing and appending.
     */
    private int Page = 1;
    /**
     * Shared with the adapter, so it is only cleared or extended in place, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<TransferRecordEntity.DataBean.ListBean> data;
    private TranferCodeAdapter adapter;
    private TransferRecordPresnter presnter;
    /**
     * Last result received; its totalPage tells load-more when to stop, and it stays null until
     * the first response.
     */
    private TransferRecordEntity entity;

    /**
     * Message 0 refreshes, 1 loads the next page, and 2 only ends load-more; each is posted 1000
     * ms after its gesture.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Empties the list before requesting page 1, so no stale rows remain while it
                    // loads.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presnter.GetRecord();
                    // The refresh animation ends as soon as the request is sent, not when its
                    // result arrives.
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
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_record);
        ButterKnife.bind(this);

        presnter = new TransferRecordPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new TransferRecordImpl(this));
        initView();
    }

    private void initView() {
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();

        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);

        adapter = new TranferCodeAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        presnter.GetRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.transfer_record));
    }


    public int getPage() {
        return Page;
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the load-more footer, which an earlier load-more may have switched to its
        // no-more state.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 3, load-more raises Page to 2 and then to 3; the next attempt finds Page
        // equal to 3 and only ends the animation. Before the first result, entity is null, so Page
        // is raised.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true makes the layout show its loading-more state until message 1 or 2 ends
        // it.
        return true;
    }


    public void SetFresh(TransferRecordEntity entity) {
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    // An empty first page shows the empty-state layout in place of the list.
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
                // A later page with no rows leaves the list unchanged.
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presnter.unRegistRx();
    }
}
