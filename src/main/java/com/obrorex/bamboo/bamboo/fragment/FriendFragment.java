/*
 * Shows the friend list with today's watering counts, using a pull-to-refresh layout with paged
 * load-more. Loading is lazy: lazyLoad fetches only once onViewCreated has marked the view
 * prepared and the fragment is visible. Refresh and load-more set Page, then post a delayed
 * message whose handler asks the presenter to fetch. SetFresh applies a response, replacing the
 * list for page 1 and appending for later pages, and OnListFail takes back a failed page. data is
 * shared with the adapter, so it is changed in place and followed by notifyDataSetChanged.
 */
package com.obrorex.bamboo.bamboo.fragment;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.MyWaterRecordActivity;
import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.adapter.FriendListAdapter;
import com.obrorex.bamboo.bamboo.m.FriendListEntity;
import com.obrorex.bamboo.bamboo.p.FriendListPresnter;
import com.obrorex.bamboo.bamboo.v.FriendListImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    /**
     * Refresh header handed to the layout; its loading-more text and image switch between the
     * more-data and no-more states.
     */
    private Myrefreshview giftrefresh = null;
    @Bind(R.id.head_portrait)
    SimpleDraweeView headPortrait;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.watering_quatity)
    TextView wateringQuatity;
    @Bind(R.id.watered_quatity)
    TextView wateredQuatity;
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    //页码值
    private int Page = 1;
    /**
     * Stays false until onViewCreated runs, so lazyLoad does nothing before onCreateView has bound
     * the views and built the presenter.
     */
    private boolean isPrepared;
    private boolean isVisible;
    /**
     * The adapter's backing list, created in initView and otherwise only cleared or appended to.
     */
    private List<FriendListEntity.DataBean.ListBean> data;
    private FriendListAdapter adapter;
    /**
     * Latest response, kept so load-more can compare Page with its totalPage; null until the first
     * response arrives.
     */
    private FriendListEntity entity;
    private FriendListPresnter friendlistpresnter;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 第一次运行不执行
        if (!isPrepared) {
            isPrepared = true;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists. lazyLoad then returns early on isPrepared,
        // and onResume retries once the view is ready.
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        } else {
            // Starts again from the first page; the presenter reads it through getPage.
            Page = 1;
            friendlistpresnter.GetFriendList();
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 follows a pull refresh and 1 follows a load-more. Both fetch and end their
            // indicator at once, without waiting for the response. Message 2 only ends load-more
            // when no pages are left. Each message is posted 1000 ms after the gesture.
            switch (msg.what) {
                case 0:
                    friendlistpresnter.GetFriendList();
                    // Guards against a message delivered after onDestroyView has unbound the
                    // views.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }

                    break;
                case 1:
                    friendlistpresnter.GetFriendList();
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


    private void initView() {

        collectRefresh.setDelegate(this);
        //下拉刷新
        giftrefresh = new Myrefreshview(getActivity(), true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);

        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager
                (getContext());
        /* 设置布局管理器 */
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        adapter = new FriendListAdapter(getActivity(), data);
        collectRecycler.setAdapter(adapter);
        headPortrait.setImageURI(SPUtils.getString(getActivity(), "header_image"));
        account.setText(SPUtils.getString(getActivity(), "useradress"));
        friendlistpresnter = new FriendListPresnter();
        // The presenter must exist before lazyLoad or any handler message calls GetFriendList.
        friendlistpresnter.setModelView(new UploadModelImpl<>(), new FriendListImpl(this));
    }

    public int getPage() {
        return Page;
    }

    // A failed request takes back the page load-more advanced, so the next one asks for it again.
    public void OnListFail() {
        if (Page > 1) {
            Page--;
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the more-data text and image that reaching the last page may have replaced,
        // since a refresh starts paging again.
        giftrefresh.updateLoadingMoreText("加载更多......");
        //显示加载更多Img
        giftrefresh.showLoadingMoreImg();
        //第一页
        Page = 1;
        //异步发送请求
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Suppose totalPage is 3. At Page 3, the no-more state shows and message 2 ends load-more. At
     * Page 2, Page becomes 3 and message 1 fetches it. Before the first response entity is null,
     * so Page always advances.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        //如果当前显示的Page等于总页数，就提示没有更多数据了
        if (entity != null && Page == entity.data.totalPage) {
            //上拉加载
            giftrefresh.updateLoadingMoreText("没有更多数据");
            //如果上拉到底的时候，隐藏进度旋转的图片
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
            return true;
        } else {
            //否则页码增加
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
            return true;
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.top_ly)
    public void onClick() {
        startActivity(new Intent(getActivity(), MyWaterRecordActivity.class));
    }


    /**
     * The response is stored before the view check, so load-more still sees its totalPage when the
     * views are gone.
     */
    public void SetFresh(FriendListEntity friendListEntity) {
        this.entity=friendListEntity;
        // A response arriving after the views are unbound changes nothing.
        if (wateringQuatity == null || wateredQuatity == null) {
            return;
        }
        wateringQuatity.setText(UnitUtil.formatMoneyzero(friendListEntity.data.todayWaterCount));
        wateredQuatity.setText(UnitUtil.formatMoneyzero(friendListEntity.data.todayBeWaterCount));
        if (nullLayout != null && collectRecycler != null) {
            // Page 1 is a refresh or first load. The list is cleared and then either filled from
            // the response or, when the response is empty, replaced by the empty-state layout.
            // Later pages append and keep whichever layout is showing. An empty later page changes
            // nothing.
            if (Page == 1) {
                //数据清空
                data.clear();
                if (friendListEntity != null) {
                    if (friendListEntity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(friendListEntity.data.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else if (friendListEntity.data.list != null && friendListEntity.data.list.size() > 0) {
                data.addAll(friendListEntity.data.list);
                //把数据给予适配器
                adapter.notifyDataSetChanged();
            }
        }
        // The listener is set again on every response. A tap opens the friend's watering screen
        // with the userName and profilePhoto read from data at the tapped position.
        adapter.setListener(new FriendListAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                startActivity(new Intent(getActivity(), WaterFriendActivity.class).putExtra("userName",data.get(postion).userName).putExtra("headurl",data.get(postion).profilePhoto));
            }
        });
    }
}
