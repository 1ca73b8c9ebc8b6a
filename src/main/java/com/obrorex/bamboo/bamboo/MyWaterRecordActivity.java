/*
 * Shows the user's water records in a paged RecyclerView with pull-to-refresh and load-more. Page
 * is the shared state: a refresh resets it to 1, load-more increments it, and a failed request
 * rolls it back. The request parameters read it through getPage. Each response goes to
 * SetWaterRecord, which replaces the list on page 1 and appends to it on later pages. Refresh and
 * load-more post a message to handler with a one-second delay. The handler then issues the request
 * and ends the refresh animation.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Context;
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
import com.obrorex.bamboo.bamboo.adapter.MywaterRecordAdapter;
import com.obrorex.bamboo.bamboo.m.WaterRecordEntity;
import com.obrorex.bamboo.bamboo.p.WaterRecordPresnter;
import com.obrorex.bamboo.bamboo.v.WaterRecordImpl;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack2;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.JsonUtils;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyWaterRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.friend_water_list)
    RecyclerView friendWaterList;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private WaterRecordPresnter recordpresnter;
    private Myrefreshview giftrefresh = null;
    /**
     * Starts at 1 and is sent as "pageNo". It is changed only by the refresh, load-more and
     * failure paths.
     */
    private int Page = 1;
    /**
     * The same list instance is given to the adapter. Changing it and then calling
     * notifyDataSetChanged is how rows reach the screen.
     */
    private List<WaterRecordEntity.DataBean.ListBean> data;
    private MywaterRecordAdapter adapter;
    /**
     * Holds the latest response, which load-more uses to compare Page against totalPage.
     */
    private WaterRecordEntity entity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywater_record);
        ButterKnife.bind(this);
        // Must run before initview, because initview calls GetWaterRecord on the presenter.
        initPresnter();
        initview();
    }

    private void initPresnter() {
        recordpresnter = new WaterRecordPresnter();
        recordpresnter.setModelView(new UploadModelImpl(), new WaterRecordImpl(new ViewCallBack2<WaterRecordEntity>() {
            @Override
            public void onSuccess(WaterRecordEntity entity) {
                SetWaterRecord(entity);
            }

            @Override
            public void Onfail(String msg) {
                // Undoes a load-more increment. For example, if page 3 fails, Page returns to 2,
                // so the next load-more asks for 3 again. Page never drops below 1.
                if (Page > 1) {
                    Page--;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("pageNo", getPage());
                // The page size is always 20, sent as a string, while pageNo is an int.
                map.put("pageSize", "20");
                return map;
            }

            @Override
            public Context getContext() {
                return MyWaterRecordActivity.this;
            }

            @Override
            public String getUrl() {
                return "host/api/Water/UserBeWaterOrderList";
            }
        }));
    }

    private void initview() {
        collectRefresh.setDelegate(this);
        // The same Myrefreshview is kept in giftrefresh, so later code can change its load-more
        // text and image.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        data = new ArrayList();
        LinearLayoutManager manager = new LinearLayoutManager(JsonUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        friendWaterList.setLayoutManager(manager);
        adapter = new MywaterRecordAdapter(this, data);
        friendWaterList.setAdapter(adapter);
        // First request; Page is still 1 here, so the response replaces the empty list.
        recordpresnter.GetWaterRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("我的动态");
    }

    public void SetWaterRecord(WaterRecordEntity entity) {
        this.entity = entity;
        // entity is stored first. If the bound views are already null, the response changes
        // nothing on screen.
        if (nullLayout == null || friendWaterList == null)
            return;
        if (Page == 1) {
            data.clear();
            // On page 1, a null entity leaves the list cleared and the visibility of both views
            // unchanged. An empty list shows nullLayout in place of the RecyclerView.
            if (null != entity) {
                if (entity.data.list == null || entity.data.list.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    friendWaterList.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    friendWaterList.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            // Later pages only append. An empty or null page list leaves the rows as they are.
            if (null != entity.data.list && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }

        }
    }

    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets the footer that a previous "no more data" state may have changed, so load-more
        // works again after a refresh.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops at the last page. For example, with totalPage 3 and Page 3, no request is made and
        // message 2 just ends the animation. Before any response has arrived (entity null), Page
        // is always incremented. Returning true lets the layout enter its loading-more state.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        return true;
    }

    /**
     * Message codes: 0 is a refresh, 1 is a load-more request, and 2 ends load-more without a
     * request. Each case checks collectRefresh for null because the views may be gone when the
     * delayed message arrives.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Clears the old rows right away, before the page-1 response replaces them.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    recordpresnter.GetWaterRecord();
                    // The animation ends right after GetWaterRecord is called, not when its
                    // response arrives.
                    if (collectRefresh != null)
                        collectRefresh.endRefreshing();
                    break;
                case 1:
                    recordpresnter.GetWaterRecord();
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
                case 2:
                    if (collectRefresh != null)
                        collectRefresh.endLoadingMore();
                    break;
            }
        }
    };
}
