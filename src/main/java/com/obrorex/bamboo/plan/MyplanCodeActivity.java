/*
 * Shows the user's activation codes in a paged, pull-to-refresh list and lets each code be
 * activated or transferred. PlanCodePresnter is given a PlanCodeImpl wrapping this activity, and
 * setData takes each loaded page. Page decides whether setData replaces or appends. Refresh and
 * load-more only change Page and post delayed messages, and the handler then requests the list and
 * ends the indicator. Activation confirms through PlanDialog before ActivationPresnter sends the
 * chosen code. Success returns RESULT_OK and closes the screen. A transfer opens
 * TranferCodeActivity, and the list reloads from page 1 when it returns RESULT_OK.
 */
package com.obrorex.bamboo.plan;

import android.content.Context;
import android.content.Intent;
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
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.plan.adapter.CodeListAdapter;
import com.obrorex.bamboo.plan.m.PlanCodeListEntity;
import com.obrorex.bamboo.plan.p.ActivationPresnter;
import com.obrorex.bamboo.plan.p.PlanCodePresnter;
import com.obrorex.bamboo.plan.v.ActivationImpl;
import com.obrorex.bamboo.plan.v.PlanCodeImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 激活码
 */

public class MyplanCodeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    private Myrefreshview giftrefresh = null;
    private PlanCodePresnter presnter;
    private CodeListAdapter adapter;
    private List<PlanCodeListEntity.DataBean.ListBean> data;
    /**
     * Current page, starting at 1: reset to 1 to reload, incremented for load-more, and read by
     * setData.
     */
    private int Page = 1;
    /**
     * Last page received; its totalPage decides whether load-more has anything left.
     */
    private PlanCodeListEntity entity;
    /**
     * Runs the loads that the refresh callbacks delay by one second. Message 0 requests the list
     * and ends pull-to-refresh, 1 requests the list and ends load-more, and 2 only ends load-more.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presnter != null) {
                        presnter.GetPlantList();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetPlantList();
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
    /**
     * Code picked for activation; set by the list's activate callback and sent as the Code
     * parameter.
     */
    private String actioncode;
    private ActivationPresnter activationpresnter;
    private PlanDialog plandialog;
    private String statecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.my_plan_code)).setRightText(getString(R.string.plan_code_recode)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyplanCodeActivity.this, PlanRecordActivity.class));
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // The base class gets no presenter; this screen creates and holds its two presenters in
        // initView.
        return null;
    }

    private void initView() {
        // Confirm sends the activation request, and the protocol link opens FinanceActivity with
        // urltype 1.
        plandialog = new PlanDialog(this);
        plandialog.setListener(new PlanDialog.OnSelectionListener() {
            @Override
            public void OnclickSure() {
                activationpresnter.ActionCode();
            }

            @Override
            public void OnclickContent() {
                startActivity(new Intent(MyplanCodeActivity.this, FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=lvzhu").putExtra("urltype", 1));
            }
        });
        statecode = getIntent().getStringExtra("state");
        data = new ArrayList<>();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new CodeListAdapter(this, data);
        adapter.setStatecode(statecode);
        collectRecycler.setAdapter(adapter);

        presnter = new PlanCodePresnter();
        presnter.setModelView(new UploadModelImpl<>(), new PlanCodeImpl(this));
        presnter.GetPlantList();

        activationpresnter = new ActivationPresnter();
        // On success the screen posts a page-1 reload, sets RESULT_OK and finishes.
        activationpresnter.setModelView(new UploadModelImpl<>(), new ActivationImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                Page = 1;
                handler.sendEmptyMessageDelayed(0, 1000);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                // Built on each request, so it carries the code from the most recent activate tap.
                Map<String, Object> map = new HashMap<>();
                map.put("Code", getActioncode());
                return map;
            }

            @Override
            public Context getContext() {
                return MyplanCodeActivity.this;
            }
        }));
    }


    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the footer text and image that the last-page case hides, then reloads page 1
        // after one second.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 3 and Page 3, the footer shows the no-more-data text and message 2 only
        // ends loading. With Page 2, Page becomes 3 and message 1 loads it. Before any page
        // arrives entity is null, so Page always advances.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the load-more indicator running until the handler ends it.
        return true;
    }

    public void setData(PlanCodeListEntity entity) {
        this.entity = entity;
        // When these views are null the page is stored in entity but not shown.
        if (nullLayout != null && collectRecycler != null) {
            // Page 1 replaces the list and switches between the empty placeholder and the list.
            // Later pages append and leave visibility as it is, so an empty later page adds
            // nothing.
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
                if (entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
        // Set again on every call; positions index into data as it stands after this page was
        // merged.
        adapter.setListener(new CodeListAdapter.OnDialogListener() {
            @Override
            public void GoActivation(int position) {//去激活
                // The code is stored before the dialog opens because the activation parameters
                // read it only when confirm is tapped.
                setActioncode(data.get(position).code);
                plandialog.show();
            }

            @Override
            public void GoTranfer(int position) {//去转赠
                // Request code 127, although onActivityResult reloads on any RESULT_OK without
                // checking the request code.
                startActivityForResult(new Intent(MyplanCodeActivity.this, TranferCodeActivity.class).putExtra("code", data.get(position).code), 127);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A transfer returns RESULT_OK, so the list is reloaded from page 1.
        if (resultCode == RESULT_OK) {
            Page = 1;
            presnter.GetPlantList();
        }
    }

    public String getActioncode() {
        return actioncode;
    }

    public void setActioncode(String actioncode) {
        this.actioncode = actioncode;
    }
}
