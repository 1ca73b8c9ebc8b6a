/*
 * Shows a paged list of sell records in a pull-to-refresh RecyclerView. onCreate binds the views,
 * and initview wires up the refresh layout, the adapter and the presenter, then requests the first
 * page. SetListSuccess takes a result entity: it replaces the list on page 1 and appends to it on
 * later pages. The pull-down and load-more callbacks change Page and post a delayed message to the
 * handler, which requests again and closes the indicator. Page and entity are the state shared
 * between the callbacks and SetListSuccess.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.Livebroadcast.adapter.SellRecordAdapter;
import com.obrorex.bamboo.Livebroadcast.m.SellRecordEntity;
import com.obrorex.bamboo.Livebroadcast.p.SellRecordPresnter;
import com.obrorex.bamboo.Livebroadcast.v.SellRecordImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SellRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.cart_recycler)
    RecyclerView cartRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * 自定义下拉刷新
     */
    private Myrefreshview giftrefresh = null;
    private SellRecordPresnter recordpresnter;
    /**
     * Page to request: reset to 1 by pull-down, and raised by one on each load-more until it
     * equals entity.data.totalPage.
     */
    private int Page = 1;
    /**
     * The list handed to the adapter in initview; SetListSuccess clears or extends it, then calls
     * notifyDataSetChanged.
     */
    private List<SellRecordEntity.DataBean.ListBean> data;
    /**
     * Last result applied; its data.totalPage decides when load-more stops.
     */
    private SellRecordEntity entity;
    private SellRecordAdapter adapter;
    /**
     * Turns the tapped item into JSON for the detail screen.
     */
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_record);
        // Must run before initview, which uses the bound views.
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("带货记录");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * Order matters here: data must exist before the adapter is built with it, and the presenter
     * needs its model and view before GetRecord.
     */
    private void initview() {
        //设置下拉刷新
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        collectRefresh.setDelegate(this);
        data = new ArrayList<SellRecordEntity.DataBean.ListBean>();
        recordpresnter = new SellRecordPresnter();
        recordpresnter.setModelView(new UploadModelImpl(), new SellRecordImpl(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        cartRecycler.setLayoutManager(manager);
        adapter = new SellRecordAdapter(this, data);
        cartRecycler.setAdapter(adapter);
        // First request, made while Page is still 1.
        recordpresnter.GetRecord();
    }

    /**
     * Applies one page of results. Example: after 20 items from page 1, a page 2 with 10 items
     * leaves 30 items in data. If either bound view is null, the list is left untouched.
     */
    public void SetListSuccess(SellRecordEntity entity) {
        this.entity = entity;
        if (nullLayout != null && cartRecycler != null) {
            if (Page == 1) {
                data.clear();
                // A null entity on page 1 leaves the list cleared, without notifying the adapter
                // or changing visibility.
                if (entity != null) {
                    // An empty first page shows nullLayout in place of the list.
                    if (entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        cartRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        cartRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
        // Set again on each call; a tap sends the item at that position, as JSON, in the DataBean
        // extra to SellDetailActivity.
        adapter.setListener(new SellRecordAdapter.OnClickListener() {
            @Override
            public void SelectItem(int position) {
                startActivity(new Intent(SellRecordActivity.this, SellDetailActivity.class).putExtra("DataBean", gson.toJson(data.get(position))));
            }
        });
    }

    public int getPage() {
        return Page;
    }


    /**
     * 下拉刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets the footer to its loading state, so that load-more shows progress again after an
        // earlier no-more-data message.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        // After one second, message 0 requests page 1 again and ends the refresh animation.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * 加载更多
     *
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops at the last page. With totalPage 3, Page 3 shows the no-more-data footer, while
        // Page 2 becomes 3 and loads. Before any result (entity null), Page always increments.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);

        }
        // Returning true keeps the load-more footer in progress until the handler calls
        // endLoadingMore.
        return true;
    }

    /**
     * Created during field initialisation, so it runs on the activity's thread. The message codes
     * are 0 for refresh, 1 for load-more and 2 for end of data.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (recordpresnter != null) {
                        // The request is started and the indicator is closed straight after,
                        // without waiting for the response.
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // Only closes the footer; no request is made because the last page is already
                // loaded.
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }

                    break;
            }
        }
    };
}
