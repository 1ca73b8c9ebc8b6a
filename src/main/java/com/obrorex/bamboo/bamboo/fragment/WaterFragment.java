/*
 * Shows a paged list of WaterListEntity entries under a header with today's total water, and
 * supports pull-to-refresh and load-more. initView sets up the refresh layout, an adapter over the
 * shared data list and a presenter, then asks for the list. SetFresh and OnListFail are public
 * entry points for a loaded page and for a failure. Page is the shared cursor: refresh and
 * lazyLoad reset it to 1, load-more increments it, and getPage exposes it. The refresh and
 * load-more gestures post delayed messages to handler, which sends the request and ends the
 * gesture.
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.WaterFriendActivity;
import com.obrorex.bamboo.bamboo.adapter.WaterListAdapter;
import com.obrorex.bamboo.bamboo.m.WaterListEntity;
import com.obrorex.bamboo.bamboo.p.WaterListPresnter;
import com.obrorex.bamboo.bamboo.v.WaterListImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the delegate of collectRefresh, so the two BGARefreshLayout callbacks below run on
 * pull-down and on load-more.
 */
public class WaterFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    /**
     * Created in initView. The load-more callbacks switch its footer text and image between the
     * loading state and the no-more-data state.
     */
    private Myrefreshview giftrefresh = null;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Starts at 1. SetFresh uses Page == 1 to choose between replacing the list and appending to
     * it.
     */
    private int Page = 1;
    private WaterListAdapter adapter;
    /**
     * The same instance is handed to the adapter in initView and is only cleared and appended in
     * place, so notifyDataSetChanged shows the changes. Item clicks index into it.
     */
    private List<WaterListEntity.DataBean.ListBean> data;
    /**
     * The last page given to SetFresh. Load-more compares Page with its totalPage. It stays null
     * until the first response.
     */
    private  WaterListEntity entity;

    private WaterListPresnter friendlistpresnter;
    @Bind(R.id.watering_quatity)
    TextView wateringQuatity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_water_list, null);
        // Binding must come before initView, which uses collectRefresh and collectRecycler.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks that the view and the presenter built in initView exist, so lazyLoad may call the
        // presenter.
        if (!isPrepared) {
            isPrepared = true;
        }
    }

    /**
     * Follows getUserVisibleHint as of the last setUserVisibleHint or onResume. lazyLoad needs
     * this flag and isPrepared both true.
     */
    private boolean isVisible;
    private boolean isPrepared;


    /**
     * The visibility hint can arrive before the view exists. In that case isPrepared is still
     * false and lazyLoad returns without touching the unset presenter.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    /**
     * Repeats the visibility check on resume, so a visible fragment reloads page 1 each time it
     * resumes.
     */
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

    /**
     * Resets Page to 1 before requesting, so SetFresh replaces the list instead of appending to
     * it.
     */
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }
        Page = 1;
        friendlistpresnter.GetFriendList();

    }

    /**
     * Order matters: the refresh holder, data list and adapter must exist before the first
     * request, because SetFresh writes through adapter. This first request is made without the
     * visibility check that lazyLoad applies.
     */
    private void initView() {
        //刷新控件
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(getActivity(), true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);

        data=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        adapter =new WaterListAdapter(getActivity(),data);
        collectRecycler.setAdapter(adapter);
        friendlistpresnter = new WaterListPresnter();
        // The presenter gets a model and a view object, and that view object is built around this
        // fragment.
        friendlistpresnter.setModelView(new UploadModelImpl<>(), new WaterListImpl(this));
        friendlistpresnter.GetFriendList();
    }


    /**
     * Returns the current page: 1 after a refresh, or the incremented value after load-more.
     */
    public  int getPage() {
        return Page;
    }

    // A failed request takes back the page load-more advanced, so the next one asks for it again.
    public void OnListFail() {
        // Never drops below 1. For example, Page 3 becomes 2, but Page 1 stays 1.
        if (Page > 1) {
            Page--;
        }
    }


    /**
     * Restores the footer text and image that load-more may have switched to the no-more-data
     * state. It then sets Page to 1 and leaves the request to message 0, one second later.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops at the last page. With totalPage 3 and Page 3, no request is sent and message 2
        // only ends the gesture. With Page 2, Page becomes 3 and message 1 requests page 3. Before
        // any response, entity is null, so loading always proceeds.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }

        // Returns true in both branches, so the layout stays in the loading-more state until
        // endLoadingMore runs from handler.
        return true;
    }

    /**
     * Message codes: 0 requests after a refresh and ends refreshing, 1 requests the next page and
     * ends loading more, and 2 only ends loading more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:

                    friendlistpresnter.GetFriendList();

                    // A delayed message can run after onDestroyView has unbound the views, hence
                    // the null checks.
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


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The null checks in SetFresh and handler depend on this.
        ButterKnife.unbind(this);
    }

    /**
     * Stores the page for the last-page check, then shows today's total. It replaces the list on
     * page 1 or appends to it on later pages. It also sets the item click listener each time it
     * runs.
     */
    public void SetFresh(WaterListEntity entity) {
        this.entity=entity;
        if(wateringQuatity!=null){
        // Only a positive total gets a leading plus. For example, 31521.3 is shown with "+" before
        // UnitUtil's text, while 0 is shown without it.
        if(entity.data.todayTotalWater>0){
            wateringQuatity.setText("+"+UnitUtil.formaTwoString(entity.data.todayTotalWater));
        }else{
            wateringQuatity.setText(UnitUtil.formaTwoString(entity.data.todayTotalWater));
        }
        }

        // Skips list updates once the views are unbound, as wateringQuatity above does.
        if(nullLayout!=null&&collectRecycler!=null){
        // On page 1 the list is rebuilt. An empty result shows nullLayout in place of the
        // recycler.
        if (Page == 1) {
            data.clear();
                if (entity != null) {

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
            // Later pages append only non-empty results and leave the page-1 visibility as it is.
            if (entity.data.list!=null&&entity.data.list.size()>0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
        }

        // The listener reads data at click time, so it sees appended rows. It opens
        // WaterFriendActivity with the entry's userName and profilePhoto under the extras
        // "userName" and "headurl".
        adapter.setListener(new WaterListAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                startActivity(new Intent(getActivity(), WaterFriendActivity.class)
                        .putExtra("userName", data.get(postion).userName)
                        .putExtra("headurl",data.get(postion).profilePhoto));
            }
        });

    }

}
