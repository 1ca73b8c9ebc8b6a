/*
 * Shows the contract-account transaction records for one chosen month, paged, with a right-side
 * drawer for filtering by direction and record type. onCreate binds the views, sets the default
 * filters and the current month, then builds a DetailRecordPresnter whose callback builds request
 * parameters from the live filter fields, the month text and Page, and passes each response to
 * SetFresh. Pull-to-refresh, load-more, month picking and the drawer's submit button all change
 * Page and then post a delayed message to handler, which runs the request. SetFresh replaces the
 * list when Page is 1 and appends otherwise, so Page is the shared state that ties requests to how
 * the results are shown. Filter buttons only store a choice and highlight it; no new request is
 * made until submit or a month is picked.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.adapter.DetailRecordAdapter;
import com.obrorex.bamboo.wallet.m.DetailRecordEntity;
import com.obrorex.bamboo.wallet.p.DetailRecordPresnter;
import com.obrorex.bamboo.wallet.v.DetailRecordImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.pickerview.view.TimePickerView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @VIEW：合同钱包,明细记录
 */

public class ContractIncomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    //当明细记录为空时显示的空界面
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.totle_detial)
    TextView totleDetial;
    @Bind(R.id.check_data)
    TextView checkData;
    @Bind(R.id.tv_fiflter)
    TextView tvFiflter;
    @Bind(R.id.income_type)
    TextView incomeType;
    @Bind(R.id.expenditure_type)
    TextView expenditureType;
    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.other_type)
    TextView otherType;
    @Bind(R.id.gift)
    TextView gift;
    @Bind(R.id.charge)
    TextView charge;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;

    @Bind(R.id.contract_create)
    TextView contractCreate;
    @Bind(R.id.contract_reward)
    TextView contractReward;
    @Bind(R.id.contract_cancel)
    TextView contractCancel;
    @Bind(R.id.contract_expried)
    TextView contractExpried;

    /**
     * The adapter holds this same list instance, so SetFresh changes it in place and then calls
     * notifyDataSetChanged instead of passing the adapter a new list.
     */
    private List<DetailRecordEntity.DataBean.DebitBean> data;
    private DetailRecordAdapter adapter;
    private Myrefreshview giftrefresh = null;
    /**
     * 1-based page number sent as pageNo. It is reset to 1 for refresh and filter changes, raised
     * before a load-more request, and lowered again by Onfail so a failed page can be asked for
     * once more.
     */
    private int Page = 1;
    /**
     * Last response received; load-more compares Page with its data.totalPage to decide whether
     * another page exists. It stays null until the first request succeeds.
     */
    private DetailRecordEntity Recordentity;
    //选择时间
    private TimePickerView pvTime;
    //收益类型（进出）
    private String direct;
    //收银详细类型
    private String debitType;
    //请求类
    private DetailRecordPresnter recordpresnter;

    /**
     * Runs the delayed actions posted by the refresh callbacks, the picker and submit. Each case
     * checks recordpresnter and collectRefresh for null because a message can arrive before
     * onCreate has built the presenter.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Pull-to-refresh: Page was already set to 1, so the request refills the list from
                // the start, and the header spinner is closed.
                case 0:
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                // Load-more with Page already raised: asks for the next page and closes the footer
                // right away, without waiting for the response.
                case 1:
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // Load-more past the last page: no request, only the footer is closed.
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // A month or filter change: starts again from page 1 so SetFresh replaces the old
                // rows instead of appending to them.
                case 3:
                    Page = 1;
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    break;
            }
        }
    };


    /**
     * Returns no base presenter; all requests go through recordpresnter, which onCreate creates
     * and onDestroy tears down.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before initView,
        // because initView uses the bound views right away.
        setContentView(R.layout.activity_contract_income);
        ButterKnife.bind(this);
        initView();
        recordpresnter = new DetailRecordPresnter();
        // The callback is asked for its parameters each time a request runs, so filter and month
        // changes made later are picked up without rebuilding the presenter.
        recordpresnter.setModelView(new UploadModelImpl(), new DetailRecordImpl(new ViewCallBack<DetailRecordEntity>() {
            @Override
            public void onSuccess(DetailRecordEntity entity) {
                SetFresh(entity);
            }

            @Override
            public void Onfail(String code, String msg) {
                // Undoes the Page++ from load-more so a repeated load-more asks for the same page
                // again; Page never drops below 1. For example, Page 3 fails and goes back to 2,
                // and the next load-more raises it to 3 again.
                if (Page > 1) {
                    Page--;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // The month comes from the label text instead of a stored date, so the label must
                // keep the picker's year-month format with the year and month markers.
                String data = checkData.getText().toString();
                map.put("direct", getDirect());
                map.put("debitType", getDebitType());
                map.put("accountName", "contract");
                map.put("pageSize", "20");
                map.put("pageNo", getPage());
                // Year is everything before the 年 character, and month is whatever lies between 年
                // and 月. If the label lacks either marker, indexOf returns -1 and substring
                // throws.
                map.put("year", data.substring(0, data.indexOf("年")));
                map.put("month", data.substring(data.indexOf("年") + 1, data.indexOf("月")));
                return map;
            }

            @Override
            public Context getContext() {
                return ContractIncomeActivity.this;
            }
        }));
        // First load for page 1 with the defaults initView set: all directions, all types, current
        // month.
        recordpresnter.GetRecord();
    }


    /**
     * Puts the current month into checkData before the first request, because getParameters parses
     * that label.
     */
    private void initView() {
        checkData.setText(TimeUtils.getNowmothtime());
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        //收益类型(收益,支出)
        setDirect("");
        //收益软类型(所有)
        setDebitType("all");
        initTimePickerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        // Myrefreshview renders the pull header and the load-more footer; giftrefresh is kept so
        // the load-more callback can change its text and image.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new DetailRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
    }

    public int getPage() {
        return Page;
    }

    /**
     * The "加载更多" text and the footer image are restored here because reaching the last page swaps
     * them for the "没有更多数据" state.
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
        // Another page is requested while no response has come back yet or Page has not reached
        // totalPage. For example, with totalPage 3 and Page 2, Page becomes 3 and is fetched; the
        // next call sees 3 == 3 and shows the end state.
        if (Recordentity == null || Page != Recordentity.data.totalPage) {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);

        }
        // Returns true in both branches; the footer is closed later by handler message 1 or 2.
        return true;
    }

    /**
     * Result handler for every request. It uses Page, as it was when the response came back, to
     * choose between replacing and appending.
     */
    public void SetFresh(DetailRecordEntity entity) {
        Recordentity = entity;
        // The income and expense totals are shown from every response, including appended pages.
        totleDetial.setText("收益：≈" + UnitUtil.formatMoney(entity.data.sumIncome) + "  支出：≈" + UnitUtil.formatMoney(entity.data.sumPay));
        if (nullLayout != null && collectRecycler != null) {
            // On page 1 the list is cleared first, so switching month or filter never mixes old
            // rows with new ones. An empty page 1 shows nullLayout in place of the list.
            if (Page == 1) {
                data.clear();
                if (entity != null) {
                    if (entity.data.debit.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.debit);
                        adapter.notifyDataSetChanged();
                    }
                }

            } else {
                // An empty later page leaves the list as it is, so the rows already loaded stay
                // visible.
                if (entity.data.debit == null || entity.data.debit.size() <= 0) {
                    return;
                }
                data.addAll(entity.data.debit);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Picks year and month only; the text passed to onTimeSelect becomes the checkData label that
     * getParameters parses.
     */
    private void initTimePickerView() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        //控制时间范围
        pvTime.setRange(false);
        pvTime.setTime(new Date());

        //不循环滚动
        pvTime.setCyclic(false);
        //可取消
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, int viewID) {
                pvTime.dismiss();
                checkData.setText(date);
                // Picking a month reloads from page 1 through message 3 after half a second, with
                // the filters that are currently selected.
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recordpresnter.unRegistRx();
    }

    /**
     * Read by getParameters as the direct parameter: empty or blank for all, "+" for income, "-"
     * for expense.
     */
    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getDebitType() {
        return debitType;
    }

    /**
     * Read by getParameters as debitType; the filter buttons store fixed codes such as "all",
     * "other", "contract_create" or "transferin".
     */
    public void setDebitType(String debitType) {
        this.debitType = debitType;
    }

    /**
     * Clears the highlight on both direction buttons so only the one clicked afterwards looks
     * selected.
     */
    private void initbtcomment() {
        incomeType.setBackgroundResource(R.drawable.bg_f5_1);
        incomeType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        expenditureType.setBackgroundResource(R.drawable.bg_f5_1);
        expenditureType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }

    /**
     * Clears the highlight on all eight type buttons before the clicked one is marked.
     */
    private void initcomment() {
        all.setBackgroundResource(R.drawable.bg_f5_1);
        all.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        otherType.setBackgroundResource(R.drawable.bg_f5_1);
        otherType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        contractCreate.setBackgroundResource(R.drawable.bg_f5_1);
        contractCreate.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        contractReward.setBackgroundResource(R.drawable.bg_f5_1);
        contractReward.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        contractCancel.setBackgroundResource(R.drawable.bg_f5_1);
        contractCancel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        contractExpried.setBackgroundResource(R.drawable.bg_f5_1);
        contractExpried.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        gift.setBackgroundResource(R.drawable.bg_f5_1);
        gift.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        charge.setBackgroundResource(R.drawable.bg_f5_1);
        charge.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }

    /**
     * One handler for all fifteen clickable views, matched by id. Filter buttons only update
     * direct or debitType and the highlight; data is only reloaded by submit or a month pick.
     */
    @OnClick({R.id.back_finish, R.id.submit, R.id.check_data, R.id.reset, R.id.tv_fiflter, R.id.income_type, R.id.expenditure_type, R.id.all, R.id.other_type, R.id.contract_create, R.id.contract_reward, R.id.contract_cancel, R.id.contract_expried, R.id.gift, R.id.charge})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_finish:
                finish();
                break;

            // Closes the drawer if it is open, then reloads page 1 with the stored filters through
            // message 3.
            case R.id.submit:
                //确定
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                Page = 1;
                handler.sendEmptyMessageDelayed(3, 300);
                break;

            case R.id.check_data:
                //查看时间(类型：年、月、)
                pvTime.show();
                break;
            // Dismisses an open month picker first so it does not stay on top of the drawer; the
            // same button then toggles the drawer.
            case R.id.tv_fiflter:
                //屏幕过滤器
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                }
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Each direction button first resets both highlights, stores its direction, then marks
            // itself green.
            case R.id.income_type:
                //收益类型(收益)
                initbtcomment();
                setDirect("+");
                incomeType.setBackgroundResource(R.drawable.bg_green_2);
                incomeType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.expenditure_type:
                //收益类型(支出)
                initbtcomment();
                setDirect("-");
                expenditureType.setBackgroundResource(R.drawable.bg_green_2);
                expenditureType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;

            // The type buttons follow the same pattern: store the type code, reset all eight
            // highlights, then mark the clicked one.
            case R.id.all:
                //收益软类型(所有)
                setDebitType("all");
                initcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.other_type:
                //收益软类型(其他)
                setDebitType("other");
                initcomment();
                otherType.setBackgroundResource(R.drawable.bg_green_2);
                otherType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.contract_create:
                //收益软类型(创建合同)
                setDebitType("contract_create");
                initcomment();
                contractCreate.setBackgroundResource(R.drawable.bg_green_2);
                contractCreate.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.contract_reward:
                //收益软类型(合同奖励)
                setDebitType("contract_reward");
                initcomment();
                contractReward.setBackgroundResource(R.drawable.bg_green_2);
                contractReward.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.contract_cancel:
                //收益软类型(取消合同)
                setDebitType("contract_cancel");
                initcomment();
                contractCancel.setBackgroundResource(R.drawable.bg_green_2);
                contractCancel.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.contract_expried:
                //收益软类型(合同到期)
                setDebitType("contract_expried");
                initcomment();
                contractExpried.setBackgroundResource(R.drawable.bg_green_2);
                contractExpried.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.gift:
                //收益软类型(发送)
                setDebitType("transferout");
                initcomment();
                gift.setBackgroundResource(R.drawable.bg_green_2);
                gift.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.charge:
                //收益软类型(充值)
                setDebitType("transferin");
                initcomment();
                charge.setBackgroundResource(R.drawable.bg_green_2);
                charge.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // Puts both filters back to all and the highlight back on "all", but leaves the drawer
            // open and makes no request until submit.
            case R.id.reset:
                //重置
                setDebitType("all");
                setDirect(" ");
                initbtcomment();
                initcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
        }
    }
}
