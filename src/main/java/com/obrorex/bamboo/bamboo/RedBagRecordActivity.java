/*
 * Shows a paged list of red bag records, either received or sent, under a header with totals and
 * the user's name and picture. onCreate binds the views, builds the presenter with a
 * RedBagRecordImpl wrapping this activity, and initview sends the first request for received
 * records. Pull-down refresh, load-more and the type dialog change Page and senType and call
 * GetRedRecord again; refresh and load-more do so one second later through the handler. setRefrsh
 * takes a loaded entity, fills the header and either replaces or extends the shared list the
 * adapter renders.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.RedBagRecordAdapter;
import com.obrorex.bamboo.bamboo.m.RedBagRecordEntity;
import com.obrorex.bamboo.bamboo.p.RedBagRecordPresnter;
import com.obrorex.bamboo.bamboo.v.RedBagRecordImpl;
import com.obrorex.bamboo.bamboo.widget.ChooseRedTypeDialog;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.JsonUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录页面
 */
public class RedBagRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.back_finish)
    ImageView backFinish;            //返回
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.title_view)
    RelativeLayout titleView;
    @Bind(R.id.user_image)
    SimpleDraweeView userImage;
    @Bind(R.id.red_bag_username)
    TextView redBagUsername;
    @Bind(R.id.red_bag_quatity)
    TextView redBagQuatity;
    @Bind(R.id.send_ly)
    LinearLayout sendLy;
    @Bind(R.id.accept_num)
    TextView acceptNum;
    @Bind(R.id.best_num)
    TextView bestNum;
    @Bind(R.id.accept_ly)
    LinearLayout acceptLy;
    @Bind(R.id.red_bag_reycler)
    RecyclerView redBagReycler;

    /**
     * Created in initPresnter before initview runs, since initview sends the first request through
     * it.
     */
    private RedBagRecordPresnter recordpresnter;

    /**
     * Last entity given to setRefrsh; null until then, which makes load-more skip the last-page
     * check.
     */
    private RedBagRecordEntity entity;
    /**
     * One-based page number: reset to 1 on refresh or type change, raised by load-more and lowered
     * by OnListFail.
     */
    private int Page = 1;
    /**
     * The same list instance is handed to the adapter, so it is cleared and filled in place and
     * never replaced.
     */
    private List<RedBagRecordEntity.DataBean.ListBean> data;
    private RedBagRecordAdapter adapter;
    private String usename;
    /**
     * Holds "accept" or "send"; set in initview before the first request, so setRefrsh can call
     * equals on it.
     */
    private String senType;                //默认是 在 收取记录

    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private Myrefreshview giftrefresh = null;
    @Bind(R.id.send_num)
    TextView sendNum;
    @Bind(R.id.red_bag_tip)
    TextView redBagTip;


    //数据加载
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 0 follows a pull-down refresh and 1 a load-more; both request data and then
            // close the matching indicator, while 2 only closes the load-more footer because the
            // last page is already shown. The null checks guard a message handled a second after
            // it was posted.
            switch (msg.what) {
                case 0:
                    //下拉刷新
                    if (recordpresnter != null) {
                        recordpresnter.GetRedRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }

                    break;
                case 1:
                    //加载更多
                    if (recordpresnter != null) {
                        recordpresnter.GetRedRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }


                    break;

                case 2:

                    //没有更多数据
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };
    private ChooseRedTypeDialog typedialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redbag_record);
        // Views must be bound before initview reads them, and the presenter must exist before
        // initview sends the first request.
        ButterKnife.bind(this);
        initPresnter();
        initview();


    }

    private void initPresnter() {
        recordpresnter = new RedBagRecordPresnter();
        recordpresnter.setModelView(new UploadModelImpl<>(), new RedBagRecordImpl(this));
    }


    private void initview() {
        setRestype("accept");

        usename = SPUtils.getString(this, "NickName");
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this,
                true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        typedialog = new ChooseRedTypeDialog(this);

        userImage.setImageURI(SPUtils.getString(this, "header_image"));
        redBagUsername.setText(usename);
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(JsonUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        redBagReycler.setLayoutManager(manager);

        adapter = new RedBagRecordAdapter(this, data);
        adapter.setRedbagType("accept");
        redBagReycler.setAdapter(adapter);
        //请求数据

        recordpresnter.GetRedRecord();


        // The two choices differ only in type, title, tip text and which summary block shows; each
        // resets Page to 1 and requests again.
        typedialog.setSelectionListener(new ChooseRedTypeDialog.OnSelectionListener() {
            @Override
            public void sendRedBag() {
                setRestype("send");
                title.setText("发出的红包");
                adapter.setRedbagType("send");
                redBagTip.setText("共发出竹贝");
                Page = 1;
                if (sendLy != null && acceptLy != null) {
                    sendLy.setVisibility(View.VISIBLE);
                    acceptLy.setVisibility(View.GONE);
                }
                if (recordpresnter != null) {
                    recordpresnter.GetRedRecord();
                }


                //无网络时清空显示
                if (!NetWorkUtil.isNetConnected(RedBagRecordActivity.this)) {
                    // With no network the total is set to zero and, since Page was just reset to
                    // 1, the list is emptied so rows of the previous type do not stay on screen.
                    redBagQuatity.setText(UnitUtil.formaTwoString(0.0));

                    if (Page == 1) {
                        data.clear();
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void AcceptRedBag() {
                setRestype("accept");
                title.setText("收到的红包");
                adapter.setRedbagType("accept");
                redBagTip.setText("共收到竹贝");
                if (sendLy != null && acceptLy != null) {
                    sendLy.setVisibility(View.GONE);
                    acceptLy.setVisibility(View.VISIBLE);
                }
                Page = 1;
                if (recordpresnter != null) {
                    recordpresnter.GetRedRecord();
                }
                //无网络时清空显示
                if (!NetWorkUtil.isNetConnected(RedBagRecordActivity.this)) {
                    redBagQuatity.setText(UnitUtil.formaTwoString(0.0));

                    if (Page == 1) {
                        data.clear();
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    public int getPage() {
        return Page;
    }

    // A failed request takes back the page load-more advanced, so the next one asks for it again.
    public void OnListFail() {
        // Page 3 becomes 2; at 1 it stays, so Page never drops below 1.
        if (Page > 1) {
            Page--;
        }
    }




    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restores the footer text and image that the last-page branch of load-more may
        // have replaced, then resets Page to 1 so the next response replaces the list.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //加载更多

        if (entity != null && Page == entity.data.totalPage) {
            // No request is sent once Page equals totalPage: with totalPage 3 and Page 3 the
            // footer shows no more data and message 2 only closes it, while at Page 2 the other
            // branch moves to 3 and requests it. Before any entity arrives the check is skipped
            // and Page always rises.
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
            giftrefresh.showLoadingMoreImg();
            handler.sendEmptyMessageDelayed(1, 1000);
        }


        // Both branches return true, so the footer stays shown until a delayed message calls
        // endLoadingMore.
        return true;
    }

    @OnClick({R.id.back_finish, R.id.choose_type})
    public void onClick(View view) {
        // Back closes the screen and choose_type opens the type dialog, whose callbacks reload the
        // list.
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.choose_type:
                typedialog.show();
                break;
        }
    }

    public String getRestype() {
        return senType;
    }

    public void setRestype(String restype) {
        this.senType = restype;
    }

    public void setRefrsh(RedBagRecordEntity entity) {
        this.entity = entity;
        redBagQuatity.setText(UnitUtil.formaTwoString(entity.data.totalVol));

        // The summary block follows senType: received shows the total and lucky counts, sent shows
        // only the total count.
        if (getRestype().equals("accept")) {
            sendLy.setVisibility(View.GONE);
            acceptLy.setVisibility(View.VISIBLE);
            acceptNum.setText("" + entity.data.totalCount);
            bestNum.setText("" + entity.data.luckyCount);
        } else {
            sendLy.setVisibility(View.VISIBLE);
            acceptLy.setVisibility(View.GONE);
            sendNum.setText("" + entity.data.totalCount);
        }






        // Page 1 replaces the list and later pages append: ten items on page 1 then ten on page 2
        // leave twenty rows.
        if (Page ==1){
            data.clear();
        }
        data.addAll(entity.data.list);
        adapter.notifyDataSetChanged();
       // The listener is set again on every response; it reads data at click time, so the position
       // indexes the list as it is when tapped, and that record's orderId goes to the detail
       // screen as the "orderid" extra.
       adapter.setListener(new RedBagRecordAdapter.OnClickListener() {
           @Override
           public void SelectItem(int postion) {
               startActivity(new Intent(RedBagRecordActivity.this,RedBagDetailActivity.class)
               .putExtra("orderid",data.get(postion).orderId));
           }
       });


    }


}
