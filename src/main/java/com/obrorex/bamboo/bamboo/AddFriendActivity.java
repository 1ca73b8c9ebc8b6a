/*
 * Shows a paged list of friend requests that can be accepted or refused, and looks up a user by
 * the phone number typed into the search box. Three presenters each get an UploadModelImpl and a
 * view wrapper around this activity, and results come back through SetFresh, Setrefesh,
 * SetFriendFresh, SetFail and OnListFail. Pull-to-refresh and load-more change Page and post
 * delayed handler messages that request the list again. Page, data and entity are shared across
 * these paths, so SetFresh decides between replacing and appending from the current Page.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.AddFriendListAdapter;
import com.obrorex.bamboo.bamboo.m.FriendDetailEntity;
import com.obrorex.bamboo.bamboo.m.FriendRequestEntity;
import com.obrorex.bamboo.bamboo.p.AddOpratePresnter;
import com.obrorex.bamboo.bamboo.p.FriendRequestPresnter;
import com.obrorex.bamboo.bamboo.p.SearchFriendPresnter;
import com.obrorex.bamboo.bamboo.v.AddFriendListImpl;
import com.obrorex.bamboo.bamboo.v.AddOprateImpl;
import com.obrorex.bamboo.bamboo.v.SearchFriendImpl;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseActivity  implements BGARefreshLayout.BGARefreshLayoutDelegate {



    @Bind(R.id.search)
    EditText search;
    @Bind(R.id.tv_search_result)
    TextView tvSearchResult;
    @Bind(R.id.search_result_layout)
    LinearLayout searchResultLayout;
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * The same view holder serves as the refresh header and as the load-more footer whose text is
     * changed below.
     */
    private Myrefreshview giftrefresh = null;
    /**
     * Page is 1-based, and when a reply arrives, 1 means replace the list rather than append to
     * it.
     */
    private int Page = 1;
    private AddFriendListAdapter adapter;
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged.
     */
    private List<FriendRequestEntity.DataBean.ListBean>  data;
    private FriendRequestPresnter requestpresnter;
    private AddOpratePresnter opratepresnter;
    /**
     * Holds the last list reply, and its totalPage decides when load-more stops.
     */
    private FriendRequestEntity entity;
    private SearchFriendPresnter searchpresnter;
    /**
     * Holds the userName of the tapped row while an accept or refuse operation runs.
     */
    private String username;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        ButterKnife.bind(this);
       initview();



    }

    private void initview() {

        // The result row stays hidden until something is typed.
        searchResultLayout.setVisibility(View.GONE);
        //初始化BGARefreshLayout
        collectRefresh.setDelegate(this);
        //自定义头布局
        giftrefresh = new Myrefreshview(this,true,true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        //初始化数据源
        data = new ArrayList<>();
        //设置LayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        adapter = new AddFriendListAdapter(this,data);
        collectRecycler.setAdapter(adapter);
        //获取数据源
        requestpresnter = new FriendRequestPresnter();
        requestpresnter.setModelView(new UploadModelImpl(),new AddFriendListImpl(this));

        opratepresnter = new AddOpratePresnter();
        opratepresnter.setModelView(new UploadModelImpl(),new AddOprateImpl(this));

        searchpresnter = new SearchFriendPresnter();
        searchpresnter.setModelView(new UploadModelImpl(),new SearchFriendImpl(this));

        // The input is mirrored into the result row, and clearing the box hides the row again.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()==0) {
                    searchResultLayout.setVisibility(View.GONE);
                }else{
                    searchResultLayout.setVisibility(View.VISIBLE);
                    tvSearchResult.setText(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The first request runs with Page still 1, so its reply fills the list from empty.
        requestpresnter.GetFriendList();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.add_friend));
    }

    /**
     * Message 0 is a refresh that clears the list first, 1 is load-more, and 2 means no more data.
     * Each message ends the indicator right after sending the request, without waiting for the
     * reply.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    //刷新
                    data.clear();
                    requestpresnter.GetFriendList();
                    if (collectRefresh != null){
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    //加载更多
                    requestpresnter.GetFriendList();
                    if (collectRefresh != null){
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null){
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };
    @OnClick({R.id.search_result_layout})
    public void onViewClicked() {
        // Only blank input is rejected; any other text is sent as the phone number.
        if (StringUtils.isBlank(this.getPhonenum())){
            T.showShort(AddFriendActivity.this,"请输入正确手机号");
            return;
        }
        searchpresnter.SearchFriend();
    }

    public int getPage() {
        return Page;
    }

    // A failed request takes back the page load-more advanced, so the next one asks for it again.
    public void OnListFail() {
        // Page never drops below 1.
        if (Page > 1) {
            Page--;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //在这里进行刷新数据获取
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();

        // Page is reset before message 0 runs a second later, so the reply replaces the list.
        Page = 1;

        handler.sendEmptyMessageDelayed(0,1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //在这里进行加载更多数据获取
        if (entity != null){
            // With totalPage 3, Page 3 stops here, while Page 2 becomes 3 and sends a request.
            // Before any reply has arrived, entity is null and Page advances unchecked.
            if (Page == entity.data.totalPage) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();

                handler.sendEmptyMessageDelayed(2,1000);
            }else{
                Page++;
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }else {
            Page++;
            handler.sendEmptyMessageDelayed(1,1000);
        }
        // Returning true tells the layout a load is under way; the handler later ends it.
        return true;
    }

    public void SetFresh(FriendRequestEntity entity) {

        // The entity is kept even when the views are gone, so load-more can still read totalPage.
        this.entity = entity;

        if (nullLayout != null && collectRecycler != null) {
       // On the first page the list is replaced: an empty reply shows the empty layout, and a
       // non-empty one shows the list.
       if (Page == 1){
           data.clear();
           if (entity != null){
               if (entity.data.list.size() != 0){
                   nullLayout.setVisibility(View.GONE);
                   collectRecycler.setVisibility(View.VISIBLE);
                   data.addAll(entity.data.list);
                   adapter.notifyDataSetChanged();
               }
               else {
                   nullLayout.setVisibility(View.VISIBLE);
                   collectRecycler.setVisibility(View.GONE);
               }
           }
       }else {
           // Later pages are appended, and an empty page leaves the list unchanged.
           if (entity.data.list != null && entity.data.list.size()> 0){
               data.addAll(entity.data.list);
               adapter.notifyDataSetChanged();
           }
       }
        }

        //设置点击事件
        adapter.setListener(new AddFriendListAdapter.OnClickListener() {

            @Override
            public void AgreeItem(int postion) {
                // 同意好友
                AddFriendActivity.this.setUsername(data.get(postion).userName);
                opratepresnter.AgreeFriend();
            }

            @Override
            public void RefuseItem(int postion) {
                // 拒绝好友
                AddFriendActivity.this.setUsername(data.get(postion).userName);
                opratepresnter.RefuseFriend();
            }
        });

    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void Setrefesh(BaseEntity entity) {
        // The reply is ignored; the list is reloaded from page 1, so SetFresh clears and refills
        // it.
        Page = 1;
        requestpresnter.GetFriendList();
    }

    public String getPhonenum(){
        return search.getText().toString();
    }

    public void SetFriendFresh(FriendDetailEntity entity) {
        // The detail screen gets the typed phone plus the user fields from the reply.
        startActivity(new Intent(this,FriendDtailActivity.class)
                .putExtra("type","success")
                .putExtra("phone",this.getPhonenum())
                .putExtra("userName",entity.data.userName)
                .putExtra("nickName",entity.data.nickName)
                .putExtra("profilePhoto",entity.data.profilePhoto)
        );
        // Clearing the box also hides the result row through the text watcher.
        search.setText(null);
    }

    public void SetFail(String code, String msg) {
        if (!StringUtils.isBlank(code)){
            //未找到该用户
            if (code.equals("UserNotFound")){
                startActivity(new Intent(this,FriendDtailActivity.class)
                        .putExtra("type","fail")
                );
                search.setText(null);
                return;
            }
        }
        T.showShort(AddFriendActivity.this,msg);
    }
}
