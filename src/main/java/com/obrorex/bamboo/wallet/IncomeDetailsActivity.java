/*
 * Shows a paged list of one month's wallet records with income and spending totals, filtered by
 * direction and by a type chosen in a right-side drawer. onCreate binds the views and sets up the
 * list, refresh layout and month picker. It then builds a presenter whose callback reads the
 * filters, page and month label at each request and passes each result to SetFresh. Refresh,
 * load-more, submit and month choice reach the presenter only through delayed handler messages.
 * These share Page, which tells SetFresh whether to replace or append. Tapping chips only stores
 * filters and recolours them.
 */
package com.obrorex.bamboo.wallet;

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
 * Acts as the BGARefreshLayout delegate, so pull-down and pull-up gestures call the two
 * onBGARefreshLayout methods below.
 */
public class IncomeDetailsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These fields are filled when ButterKnife.bind runs in onCreate and must not be used before
     * that. They are package-level so the binder in this package can assign them.
     */
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.totle_detial)
    TextView totleDetial;
    /**
     * checkData shows the selected month and is also where getParameters reads the year and month
     * sent with each request, so its text format matters.
     */
    @Bind(R.id.check_data)
    TextView checkData;
    @Bind(R.id.tv_fiflter)
    TextView tvFiflter;
    /**
     * Right-side filter drawer; the filter label toggles it and submit closes it.
     */
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    /**
     * Direction chips; onClick stores the choice in direct as "+" or "-".
     */
    @Bind(R.id.income_type)
    TextView incomeType;
    @Bind(R.id.expenditure_type)
    TextView expenditureType;
    /**
     * From here through shopFee, every TextView except reset and submit is a type chip. Each maps
     * to one debitType string in onClick and is reset in initcomment.
     */
    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.other_type)
    TextView otherType;
    @Bind(R.id.buy_in)
    TextView buyIn;
    @Bind(R.id.sell_out)
    TextView sellOut;
    @Bind(R.id.gift)
    TextView gift;
    @Bind(R.id.bamb_planting)
    TextView bambPlanting;
    @Bind(R.id.digging_out)
    TextView diggingOut;
    @Bind(R.id.digging_out_fee)
    TextView diggingOutFee;
    @Bind(R.id.planting_earnings)
    TextView plantingEarnings;
    @Bind(R.id.bamb_farmer_rent)
    TextView bambFarmerRent;
    @Bind(R.id.mall_consume)
    TextView mallConsume;
    @Bind(R.id.mall_cancel)
    TextView mallCancel;
    @Bind(R.id.mall_reward)
    TextView mallReward;
    @Bind(R.id.bamb_register)
    TextView bambRegister;
    @Bind(R.id.bamb_inviter)
    TextView bambInviter;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.charge)
    TextView charge;
    @Bind(R.id.daily)
    TextView daily;
    @Bind(R.id.waterlose)
    TextView waterlose;
    @Bind(R.id.waterwin)
    TextView waterwin;
    @Bind(R.id.paperbuy)
    TextView paperbuy;
    @Bind(R.id.paper_reward)
    TextView paperReward;
    @Bind(R.id.fu_lord_award)
    TextView fuLordAward;
    @Bind(R.id.fu_lord_breed)
    TextView fuLordBreed;
    @Bind(R.id.packagelord_plant)
    TextView packagelordPlant;
    @Bind(R.id.packagelord_raise)
    TextView packagelordRaise;
    @Bind(R.id.lucky_back)
    TextView luckyBack;
    @Bind(R.id.lucky_recv)
    TextView luckyRecv;
    @Bind(R.id.lucky_send)
    TextView luckySend;
    @Bind(R.id.buy_big)
    TextView buyBig;
    @Bind(R.id.otcbig_fee)
    TextView otcbigFee;
    @Bind(R.id.gift_buy)
    TextView giftBuy;
    @Bind(R.id.shop_reward)
    TextView shopReward;
    @Bind(R.id.shop)
    TextView shop;
    @Bind(R.id.shop_fee)
    TextView shopFee;
    /**
     * Header and footer holder for the refresh layout. The delegate callbacks also use it to
     * change the load-more text and icon.
     */
    private Myrefreshview giftrefresh = null;
    /**
     * One-based page number sent as pageNo. It is set to 1 on refresh, submit and month change,
     * raised by one on each load-more, and read by SetFresh to choose between replacing and
     * appending.
     */
    private int Page = 1;
    /**
     * Rows for the list. The adapter receives this list in initView, and SetFresh clears or
     * extends it before calling notifyDataSetChanged.
     */
    private List<DetailRecordEntity.DataBean.DebitBean> data;
    private DetailRecordAdapter adapter;
    private TimePickerView pvTime;
    /**
     * Direction filter sent as direct: empty at start, "+" or "-" after a direction chip, and a
     * single space after reset.
     */
    private String direct;
    /**
     * Type filter sent as debitType; it starts as all and is replaced by the string mapped from
     * the tapped chip.
     */
    private String debitType;
    private DetailRecordPresnter recordpresnter;
    /**
     * Last response received, kept so load-more can compare Page with its totalPage. It is null
     * until the first response arrives.
     */
    private DetailRecordEntity Recordentity;

    /**
     * Order matters here. Binding must come before initView, which writes the bound views.
     * initView must set the month label before GetRecord, because getParameters parses that label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_detail);
        ButterKnife.bind(this);
        initView();
        recordpresnter = new DetailRecordPresnter();
        // The callback serves as the presenter's view. Results go to SetFresh, the activity is the
        // context, and request parameters are gathered anew on each call.
        recordpresnter.setModelView(new UploadModelImpl<>(), new DetailRecordImpl(new ViewCallBack<DetailRecordEntity>() {
            @Override
            public void onSuccess(DetailRecordEntity s) {
                SetFresh(s);
            }

            // A failure does nothing, so the list and totals keep whatever they showed before.
            @Override
            public void Onfail(String code, String msg) {

            }

            // Built fresh for every request, so each value is what the filters, Page and month
            // label hold at that moment, not when a chip was tapped.
            @Override
            public Map<String, Object> getParameters() {
                final Map<String, Object> map = new HashMap<>();
                // Expects text shaped like <year>年<month>月. For a four-digit year, indexOf("年") is
                // 4, so year is characters 0 to 3 and month runs from index 5 up to the 月. If
                // either character is missing, indexOf returns -1 and substring throws
                // StringIndexOutOfBoundsException.
                String data = checkData.getText().toString();
                map.put("direct", getDirect());
                map.put("accountName", "btt");
                map.put("debitType", getDebitType());// transferin 转入    transferout 转出
                // Requests twenty rows per page; pageNo comes from Page via getPage.
                map.put("pageSize", "20");
                map.put("pageNo", getPage());
                map.put("year", data.substring(0, data.indexOf("年")));
                map.put("month", data.substring(data.indexOf("年") + 1, data.indexOf("月")));
                return map;
            }

            @Override
            public Context getContext() {
                return IncomeDetailsActivity.this;
            }
        }));
        // First load: current month, direct empty, debitType all, Page 1.
        recordpresnter.GetRecord();
    }


    /**
     * No title bar view and no base presenter are supplied; requests go through recordpresnter,
     * built in onCreate.
     */
    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    /**
     * Prepares the screen before any request. It writes the month label, connects the refresh
     * delegate and its holder, creates the month picker and attaches the adapter, and gives the
     * recycler a vertical LinearLayoutManager.
     */
    private void initView() {
        // The label text must contain 年 and 月, because getParameters splits it on those
        // characters.
        checkData.setText(TimeUtils.getNowmothtime());
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        setDirect("");
        setDebitType("all");
        initTimePickerView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(layoutManager);
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        // The holder is created before the refresh layout can call the delegate methods, which use
        // it to change the footer text and icon.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        // The adapter receives the list assigned to data just above; SetFresh edits that field and
        // then notifies this adapter.
        adapter = new DetailRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
    }


    public int getPage() {
        return Page;
    }


    /**
     * Pull-down refresh. Restores the footer text and icon that a previous "no more data" state
     * may have changed and goes back to page 1. After one second, message 0 fetches that page and
     * ends the refreshing state.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    /**
     * Pull-up load-more. If a response exists and Page equals its totalPage (e.g. 3 and 3), the
     * footer reads "no more data", its icon hides, and message 2 ends loading without a request.
     * Otherwise (e.g. Page 1 of 3), Page becomes 2 and message 1 fetches that page. Before any
     * response, Page is always raised.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (Recordentity != null && Page == Recordentity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true tells the refresh layout that loading more has begun; it stays in that
        // state until the handler calls endLoadingMore.
        return true;
    }

    /**
     * Handles every request's result. Stores the response for load-more and writes both totals,
     * then decides by the current Page. On page 1 it clears the rows and refills them, or shows
     * the empty-state layout if none came back. On later pages it appends non-empty rows, and an
     * empty page changes nothing.
     */
    public void SetFresh(DetailRecordEntity s) {
        this.Recordentity = s;
        // Both totals come from the latest response's sumIncome and sumPay, formatted by
        // UnitUtil.formatMoney, so each new page's response rewrites them.
        totleDetial.setText("收益：≈" + UnitUtil.formatMoney(s.data.sumIncome) + "  支出：≈" + UnitUtil.formatMoney(s.data.sumPay));
        // Skips all list and visibility changes when the bound views are null, as they are once
        // unbind has cleared them.
        if (nullLayout != null && collectRecycler != null) {
            // Page is read when the result arrives, not when the request was made.
            if (Page == 1) {
                this.data.clear();
                if (s != null) {
                    // An empty first page hides the list and shows nullLayout instead; the rows
                    // were already cleared above.
                    if (s.data.debit.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(s.data.debit);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages append only when debit is non-null and non-empty, so an empty last
                // page leaves the shown rows as they are.
                if (s.data.debit != null && s.data.debit.size() > 0) {
                    data.addAll(s.data.debit);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Year-month picker that starts at the current date. A chosen value is written into checkData
     * as the picker's string, and half a second later message 3 reloads from page 1. That string
     * must contain 年 and 月 for getParameters to parse it.
     */
    private void initTimePickerView() {
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setRange(false);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String str, int type) {
                pvTime.dismiss();
                checkData.setText(str);
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
    }

    /**
     * Passes teardown of the presenter's work to unRegistRx after the base class has run its own
     * onDestroy.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        recordpresnter.unRegistRx();
    }

    /**
     * direct and debitType are read by getParameters at request time; the setters only store a
     * value and never start a request.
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

    public void setDebitType(String debitType) {
        this.debitType = debitType;
    }


    /**
     * Single handler for every bound control, chosen by view id. A type chip stores its debitType
     * string, resets all type chips through initcomment, then highlights itself with bg_green_2
     * and color_green_fouce. This keeps exactly one type highlighted while initcomment lists every
     * chip. Direction chips do the same with initbtcomment. No chip fetches data.
     */
    @OnClick({R.id.all, R.id.back_finish, R.id.submit, R.id.check_data, R.id.tv_fiflter,
            R.id.income_type, R.id.expenditure_type, R.id.other_type, R.id.gift, R.id.charge,
            R.id.reset, R.id.buy_in, R.id.sell_out, R.id.bamb_planting, R.id.digging_out,
            R.id.digging_out_fee, R.id.planting_earnings, R.id.bamb_farmer_rent,
            R.id.mall_consume,R.id.paperbuy,R.id.paper_reward,R.id.buy_big,R.id.otcbig_fee,
            R.id.mall_cancel, R.id.mall_reward, R.id.bamb_register, R.id.bamb_inviter, R.id.daily,R.id.fu_lord_breed
            ,R.id.packagelord_plant,R.id.packagelord_raise,R.id.waterlose,R.id.waterwin,R.id.fu_lord_award,
            R.id.gift_buy,R.id.shop_reward,R.id.shop,R.id.shop_fee,
            R.id.lucky_back,R.id.lucky_recv,R.id.lucky_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            // Closes the drawer if it is open and reloads from page 1 after 300 ms via message 3,
            // which sets Page to 1 again.
            case R.id.submit:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                Page = 1;
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.check_data:
                pvTime.show();
                break;
            // Dismisses the month picker first if it is showing, then opens or closes the right
            // drawer depending on its current state.
            case R.id.tv_fiflter:
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                }
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Direction chips: incomeType stores "+" and expenditureType stores "-". initbtcomment
            // clears both before the tapped one is highlighted, and the type chips are left as
            // they are.
            case R.id.income_type:
                initbtcomment();
                setDirect("+");
                incomeType.setBackgroundResource(R.drawable.bg_green_2);
                incomeType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.expenditure_type:
                initbtcomment();
                setDirect("-");
                expenditureType.setBackgroundResource(R.drawable.bg_green_2);
                expenditureType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // Type chips: each stores the string sent as debitType, which often differs from the
            // view name. For example, gift sends transferout and charge sends transferin.
            case R.id.all:
                setDebitType("all");
                initcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.other_type:
                setDebitType("other");
                initcomment();
                otherType.setBackgroundResource(R.drawable.bg_green_2);
                otherType.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;

            case R.id.gift:
                setDebitType("transferout");
                initcomment();
                gift.setBackgroundResource(R.drawable.bg_green_2);
                gift.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.charge:
                setDebitType("transferin");
                initcomment();
                charge.setBackgroundResource(R.drawable.bg_green_2);
                charge.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // reset sets type to all, stores a single space as direct, clears both direction chips
            // and all type chips, then highlights all. Nothing is fetched until submit.
            case R.id.reset:
                setDebitType("all");
                setDirect(" ");
                initbtcomment();
                initcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.buy_in:
                setDebitType("buy");
                initcomment();
                buyIn.setBackgroundResource(R.drawable.bg_green_2);
                buyIn.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.sell_out:
                setDebitType("sell");
                initcomment();
                sellOut.setBackgroundResource(R.drawable.bg_green_2);
                sellOut.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.bamb_planting:
                setDebitType("planting");
                initcomment();
                bambPlanting.setBackgroundResource(R.drawable.bg_green_2);
                bambPlanting.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.digging_out:
                setDebitType("diggout");
                initcomment();
                diggingOut.setBackgroundResource(R.drawable.bg_green_2);
                diggingOut.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.digging_out_fee:
                setDebitType("diggout_fee");
                initcomment();
                diggingOutFee.setBackgroundResource(R.drawable.bg_green_2);
                diggingOutFee.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.planting_earnings:
                setDebitType("planting_reward");
                initcomment();
                plantingEarnings.setBackgroundResource(R.drawable.bg_green_2);
                plantingEarnings.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.bamb_farmer_rent:
                setDebitType("farmer_rent");
                initcomment();
                bambFarmerRent.setBackgroundResource(R.drawable.bg_green_2);
                bambFarmerRent.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.mall_consume:
                setDebitType("mall");
                initcomment();
                mallConsume.setBackgroundResource(R.drawable.bg_green_2);
                mallConsume.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.mall_cancel:
                setDebitType("mall_cancel");
                initcomment();
                mallCancel.setBackgroundResource(R.drawable.bg_green_2);
                mallCancel.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.mall_reward:
                setDebitType("mall_reward");
                initcomment();
                mallReward.setBackgroundResource(R.drawable.bg_green_2);
                mallReward.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.bamb_register:
                setDebitType("register");
                initcomment();
                bambRegister.setBackgroundResource(R.drawable.bg_green_2);
                bambRegister.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.bamb_inviter:
                setDebitType("inviter");
                initcomment();
                bambInviter.setBackgroundResource(R.drawable.bg_green_2);
                bambInviter.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.waterlose:
                setDebitType("waterlose");
                initcomment();
                waterlose.setBackgroundResource(R.drawable.bg_green_2);
                waterlose.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.waterwin:
                setDebitType("waterwin");
                initcomment();
                waterwin.setBackgroundResource(R.drawable.bg_green_2);
                waterwin.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.paperbuy:
                setDebitType("paperbuy");
                initcomment();
                paperbuy.setBackgroundResource(R.drawable.bg_green_2);
                paperbuy.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.paper_reward:
                setDebitType("paper_reward");
                initcomment();
                paperReward.setBackgroundResource(R.drawable.bg_green_2);
                paperReward.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // fuLordAward and fuLordBreed (further down) send lucklord_reward and lucklord_raise
            // rather than strings built from their ids.
            case R.id.fu_lord_award:
                setDebitType("lucklord_reward");
                initcomment();
                fuLordAward.setBackgroundResource(R.drawable.bg_green_2);
                fuLordAward.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.lucky_back:
                setDebitType("lucky_back");
                initcomment();
                luckyBack.setBackgroundResource(R.drawable.bg_green_2);
                luckyBack.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.lucky_recv:
                setDebitType("lucky_recv");
                initcomment();
                luckyRecv.setBackgroundResource(R.drawable.bg_green_2);
                luckyRecv.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.lucky_send:
                setDebitType("lucky_send");
                initcomment();
                luckySend.setBackgroundResource(R.drawable.bg_green_2);
                luckySend.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.buy_big:
                setDebitType("buy_big");
                initcomment();
                buyBig.setBackgroundResource(R.drawable.bg_green_2);
                buyBig.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.otcbig_fee:
                setDebitType("otcbig_fee");
                initcomment();
                otcbigFee.setBackgroundResource(R.drawable.bg_green_2);
                otcbigFee.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.shop:
                setDebitType("shop");
                initcomment();
                shop.setBackgroundResource(R.drawable.bg_green_2);
                shop.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.shop_fee:
                setDebitType("shop_fee");
                initcomment();
                shopFee.setBackgroundResource(R.drawable.bg_green_2);
                shopFee.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.gift_buy:
                setDebitType("gift_buy");
                initcomment();
                giftBuy.setBackgroundResource(R.drawable.bg_green_2);
                giftBuy.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.shop_reward:
                setDebitType("shop_reward");
                initcomment();
                shopReward.setBackgroundResource(R.drawable.bg_green_2);
                shopReward.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.daily:
                setDebitType("daily");
                initcomment();
                daily.setBackgroundResource(R.drawable.bg_green_2);
                daily.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.fu_lord_breed:
                setDebitType("lucklord_raise");
                initcomment();
                fuLordBreed.setBackgroundResource(R.drawable.bg_green_2);
                fuLordBreed.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.packagelord_plant:
                setDebitType("packagelord_plant");
                initcomment();
                packagelordPlant.setBackgroundResource(R.drawable.bg_green_2);
                packagelordPlant.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // Switch order has no effect because each id matches one case; a forwarded id with no
            // case falls through and does nothing.
            case R.id.packagelord_raise:
                setDebitType("packagelord_raise");
                initcomment();
                packagelordRaise.setBackgroundResource(R.drawable.bg_green_2);
                packagelordRaise.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
        }
    }

    /**
     * Returns both direction chips to the unselected look (bg_f5_1 background, text_color text);
     * it runs before a direction is highlighted and on reset.
     */
    private void initbtcomment() {
        incomeType.setBackgroundResource(R.drawable.bg_f5_1);
        incomeType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        expenditureType.setBackgroundResource(R.drawable.bg_f5_1);
        expenditureType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }


    /**
     * Returns every type chip to the unselected look. Each highlight in onClick depends on this
     * list covering all type chips, so a new chip left out here would stay highlighted after
     * another one is chosen.
     */
    private void initcomment() {
        all.setBackgroundResource(R.drawable.bg_f5_1);
        all.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        otherType.setBackgroundResource(R.drawable.bg_f5_1);
        otherType.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        buyIn.setBackgroundResource(R.drawable.bg_f5_1);
        buyIn.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        sellOut.setBackgroundResource(R.drawable.bg_f5_1);
        sellOut.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        buyIn.setBackgroundResource(R.drawable.bg_f5_1);
        buyIn.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        sellOut.setBackgroundResource(R.drawable.bg_f5_1);
        sellOut.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        gift.setBackgroundResource(R.drawable.bg_f5_1);
        gift.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        charge.setBackgroundResource(R.drawable.bg_f5_1);
        charge.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        bambPlanting.setBackgroundResource(R.drawable.bg_f5_1);
        bambPlanting.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        diggingOut.setBackgroundResource(R.drawable.bg_f5_1);
        diggingOut.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        diggingOutFee.setBackgroundResource(R.drawable.bg_f5_1);
        diggingOutFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        plantingEarnings.setBackgroundResource(R.drawable.bg_f5_1);
        plantingEarnings.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        bambFarmerRent.setBackgroundResource(R.drawable.bg_f5_1);
        bambFarmerRent.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        mallConsume.setBackgroundResource(R.drawable.bg_f5_1);
        mallConsume.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        mallCancel.setBackgroundResource(R.drawable.bg_f5_1);
        mallCancel.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        mallReward.setBackgroundResource(R.drawable.bg_f5_1);
        mallReward.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        bambRegister.setBackgroundResource(R.drawable.bg_f5_1);
        bambRegister.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        bambInviter.setBackgroundResource(R.drawable.bg_f5_1);
        bambInviter.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        daily.setBackgroundResource(R.drawable.bg_f5_1);
        daily.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        waterlose.setBackgroundResource(R.drawable.bg_f5_1);
        waterlose.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        waterwin.setBackgroundResource(R.drawable.bg_f5_1);
        waterwin.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        paperbuy.setBackgroundResource(R.drawable.bg_f5_1);
        paperbuy.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        paperReward.setBackgroundResource(R.drawable.bg_f5_1);
        paperReward.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        fuLordAward.setBackgroundResource(R.drawable.bg_f5_1);
        fuLordAward.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        fuLordBreed.setBackgroundResource(R.drawable.bg_f5_1);
        fuLordBreed.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        packagelordPlant.setBackgroundResource(R.drawable.bg_f5_1);
        packagelordPlant.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        packagelordRaise.setBackgroundResource(R.drawable.bg_f5_1);
        packagelordRaise.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        luckyBack.setBackgroundResource(R.drawable.bg_f5_1);
        luckyBack.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        luckyRecv.setBackgroundResource(R.drawable.bg_f5_1);
        luckyRecv.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        luckySend.setBackgroundResource(R.drawable.bg_f5_1);
        luckySend.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        buyBig.setBackgroundResource(R.drawable.bg_f5_1);
        buyBig.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        otcbigFee.setBackgroundResource(R.drawable.bg_f5_1);
        otcbigFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        giftBuy.setBackgroundResource(R.drawable.bg_f5_1);
        giftBuy.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        shopReward.setBackgroundResource(R.drawable.bg_f5_1);
        shopReward.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        shop.setBackgroundResource(R.drawable.bg_f5_1);
        shop.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        shopFee.setBackgroundResource(R.drawable.bg_f5_1);
        shopFee.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }

    /**
     * Carries every data request. Message 0 fetches and ends pull-down refreshing, 1 fetches and
     * ends load-more, 2 only ends load-more, and 3 resets Page to 1 and fetches. Created with the
     * default constructor during activity construction, so messages run on the main thread's
     * looper, the same thread that touches the views.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // endRefreshing is called right after GetRecord returns, not when the response
                    // reaches SetFresh.
                    if (recordpresnter != null) {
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
                    // Ends the load-more state; Page was already raised before this message was
                    // sent.
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }

                    break;
                // Sent when the last page is already shown: no request is made, and only the
                // loading state ends.
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 3:
                    // Resetting Page here means a month picked in the picker, which does not touch
                    // Page itself, still fetches the first page, and SetFresh replaces the list.
                    Page = 1;
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    break;
                default:
                    break;
            }

        }
    };

}
