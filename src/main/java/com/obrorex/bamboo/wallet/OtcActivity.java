/*
 * Runs the OTC trading list screen. A ViewPager holds a buy tab and a sell tab, each a
 * TraderFragment, and both share one OtcListPresenter that has this activity as its view.
 * getParameters(TransaType, int) builds list requests from the activity's filter state: market
 * type, sort type, payment filter and the minimum volume typed in tradeNum.
 * onCompleted(TransaType, ...) sends each result to the fragment for that status. A right drawer
 * edits the filters, and a left drawer offers navigation and collapsible sections. Filter changes
 * take effect when message 0 posted to handler reloads the selected tab, and user account data
 * loaded at start decides whether publishing first asks the user to apply as agent.
 */
package com.obrorex.bamboo.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.widget.TabOTCView;
import com.obrorex.bamboo.mine.AgentApplyActivity;
import com.obrorex.bamboo.mine.AgentStatusActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetUserPresenter;
import com.obrorex.bamboo.mine.v.GetUserImpl;
import com.obrorex.bamboo.paycenter.PaycenterActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.fragment.Buyfragment;
import com.obrorex.bamboo.wallet.fragment.Sellfragment;
import com.obrorex.bamboo.wallet.fragment.TraderFragment;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;
import com.obrorex.bamboo.wallet.p.OtcListPresenter;
import com.obrorex.bamboo.wallet.v.Itradalist;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 场外交易界面
 *
 */

public class OtcActivity extends BaseActivity implements Itradalist {
    /**
     * These view fields are null until ButterKnife.bind in onCreate fills them from the layout.
     */
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.publis_order)
    ImageView publisOrder;
    @Bind(R.id.otc_more)
    ImageView otcMore;
    @Bind(R.id.rb_normal)
    RadioButton rbNormal;
    @Bind(R.id.rb_large)
    RadioButton rbLarge;
    @Bind(R.id.good_price)
    TextView goodPrice;
    @Bind(R.id.order_center)
    TextView orderCenter;
    @Bind(R.id.otc_fifler)
    TextView otcFifler;
    @Bind(R.id.otc_guide)
    ImageView otcGuide;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Bind(R.id.title_ly)
    RelativeLayout titleLy;
    @Bind(R.id.ly_frist)
    RelativeLayout lyFrist;
    @Bind(R.id.close_right_draw)
    ImageView closeRightDraw;
    @Bind(R.id.rb_num_up)
    TextView rbNumUp;
    @Bind(R.id.rb_rate_up)
    TextView rbRateUp;
    @Bind(R.id.trade_num)
    EditText tradeNum;
    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.WeChat)
    TextView WeChat;
    @Bind(R.id.Alipay)
    TextView Alipay;
    @Bind(R.id.BankTransfer)
    TextView BankTransfer;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.close_left_draw)
    ImageView closeLeftDraw;
    @Bind(R.id.my_order_ceter)
    TextView myOrderCeter;
    @Bind(R.id.set_payment_method)
    TextView setPaymentMethod;
    @Bind(R.id.new_guid)
    TextView newGuid;
    @Bind(R.id.common_problem)
    TextView commonProblem;
    @Bind(R.id.apply_agent)
    TextView applyAgent;
    @Bind(R.id.trading_information)
    TextView tradingInformation;
    @Bind(R.id.my_entrust)
    TextView myEntrust;
    @Bind(R.id.otc_acount)
    TextView otcAcount;
    @Bind(R.id.otc_acount_ly)
    LinearLayout otcAcountLy;
    @Bind(R.id.help_center)
    TextView helpCenter;
    @Bind(R.id.help_center_ly)
    LinearLayout helpCenterLy;
    /**
     * fragments and titles are parallel lists: index 0 is the buy tab and index 1 the sell tab.
     * The tab loops in initview assume both lists have as many entries as tabLayout has tabs.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Both fragments are typed as TraderFragment so the handler and onCompleted can call loadData
     * and onCompleted on either one.
     */
    private TraderFragment buyfragment;
    private TraderFragment sellfragment;
    /**
     * One presenter is shared by both fragments and released in onDestroy.
     */
    private OtcListPresenter presenter;

    /**
     * tradeCollapsed, accountCollapsed and helpCollapsed all start false, so the first click on
     * each section header collapses that section and shows the down arrow.
     */
    private boolean tradeCollapsed;
    /**
     * sortType is remain_max by default and after reset, or order_max or rate_max from the sort
     * buttons. It is sent with every list request, but changing it alone does not reload the list.
     */
    private String sortType;
    /*付款方式*/
    private String paymentFilter;
    //市场类型: large-大宗交易 , normal-正常交易
    private String martetType;
    /**
     * intent is shared by the publish and agent dialogs. It is replaced on each such click and is
     * given a target class only when the dialog's right button chooses AgentApplyActivity.
     */
    private Intent intent;
    /**
     * mData stays null until the user request started in initview succeeds. While it is null, the
     * agent-status checks in onClick are false.
     */
    private UserAccountEntity.DataBean mData;
    /**
     * This is the request code used to start AgentApplyActivity; onActivityResult never compares
     * against it.
     */
    private int RcUserManager = 100;
    private GetUserPresenter getuserpresenter;
    private boolean accountCollapsed;
    private boolean helpCollapsed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otc);
        // Binding must come before initview, which uses tradeNum, tabLayout and viewPager right
        // away.
        ButterKnife.bind(this);
        initview();
    }

    /**
     * Sets the filter defaults first, so the first request already has a market type, sort type
     * and payment filter. It then gives the shared presenter to both fragments before the adapter
     * is attached, so each fragment has it before the pager creates it. Next it builds the custom
     * tabs and finally starts the user data request.
     */
    private void initview() {
        // TextWatch1 keeps tradeNum to at most two decimal places and removes a leading zero
        // before a digit.
        tradeNum.addTextChangedListener(new TextWatch1());
        setMartetType("normal");
        setSortType("remain_max");
        setPaymentFilter("any");
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.my_buy));
        titles.add(getString(R.string.my_sell));
        buyfragment = new Buyfragment();
        sellfragment = new Sellfragment();
        // The presenter receives a request model and this activity as its view, which is why the
        // activity implements Itradalist.
        presenter = new OtcListPresenter();
        //初始化一些依赖
        presenter.setModelView(new UploadModelImpl<>(), this);
        fragments.add(buyfragment);
        fragments.add(sellfragment);
        buyfragment.setPresenter(presenter);
        sellfragment.setPresenter(presenter);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager creates one tab per adapter page, so tabLayout.getTabCount() in the
        // loop below equals the number of fragments.
        tabLayout.setupWithViewPager(viewPager);

        // Each tab gets a TabOTCView labelled from titles. Only tab 0 starts checked, and the
        // pager is set to page 0 so the page matches the checked tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabOTCView customView = new TabOTCView(this, titles.get(i));
            //默认选中第一个Tab
            if (i == 0) {
                customView.check(true);
                viewPager.setCurrentItem(i);
            }
            tabLayout.getTabAt(i).setCustomView(customView);
        }

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Keeps the check state of the custom tab views in step with swipes: the selected
            // page's view is checked and every other index is unchecked. The loop runs over
            // fragments.size() as tab indexes, which relies on one tab per fragment.
            @Override
            public void onPageSelected(int position) {
                //选中指定的position
                ((TabOTCView) tabLayout.getTabAt(position).getCustomView()).check(true);
                for (int i = 0; i < fragments.size(); i++) {
                    if (i != position) {
                        ((TabOTCView) tabLayout.getTabAt(i).getCustomView()).check(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tab tap switches the page without smooth scrolling and checks the tab's view. When the
        // page actually changes, onPageSelected above also runs and applies the same states again.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), false);
                ((TabOTCView) tab.getCustomView()).check(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabOTCView) tab.getCustomView()).check(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //初始化用户信息，判断是否是经纪商
        getuserpresenter = new GetUserPresenter();
        // The callback only stores the account data on success. A failure is ignored and leaves
        // mData as it was, and it returns null request parameters for this call.
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
                    @Override
                    public void onSuccess(UserAccountEntity o) {
                        mData = o.data;
                    }

                    @Override
                    public void Onfail(String code, String msg) {

                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        return null;
                    }

                    @Override
                    public Context getContext() {
                        return OtcActivity.this;
                    }
                })
        );
        // The result reaches onSuccess above; onActivityResult repeats this same call after a
        // RESULT_OK.
        getuserpresenter.GetUserDate();
    }

    /**
     * The handler is created with the activity, on the main thread. Message what 0 reloads the
     * list of whichever tab is selected, using the current filter fields. Message what 1 closes
     * the left drawer if it is open. Any other value does nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Position 0 is the buy tab and position 1 the sell tab, matching the order in
                    // which the fragments were added in initview.
                    if (tabLayout.getSelectedTabPosition() == 0) {
                        buyfragment.loadData();
                    } else if (tabLayout.getSelectedTabPosition() == 1) {
                        sellfragment.loadData();
                    }
                    break;
                case 1:
                    if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                    break;
            }

        }
    };


    /**
     * This is the one handler for every bound click; the view id picks the action. Payment and
     * sort buttons only change filter state and button styling. submit, reset and the two market
     * type buttons schedule a reload by posting message 0 after 300 ms.
     */
    @OnClick({R.id.all, R.id.submit, R.id.reset, R.id.publis_order, R.id.Alipay, R.id.WeChat, R.id.BankTransfer, R.id.otc_more, R.id.rb_normal, R.id.rb_large, R.id.order_center, R.id.otc_fifler,
            R.id.apply_agent, R.id.close_right_draw, R.id.rb_num_up, R.id.rb_rate_up, R.id.close_left_draw, R.id.trading_information, R.id.my_entrust, R.id.otc_acount
            , R.id.my_order_ceter, R.id.set_payment_method, R.id.help_center, R.id.otc_guide, R.id.new_guid, R.id.common_problem})
    public void onClick(View view) {
        switch (view.getId()) {
            // In the payment filter cases, initcomment first restyles all four payment buttons as
            // unselected. The tapped one is then highlighted, and paymentFilter becomes any,
            // alipay, wechat or banktransfer.
            case R.id.all:
                initcomment();
                setPaymentFilter("any");
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.Alipay:
                initcomment();
                setPaymentFilter("alipay");
                Alipay.setBackgroundResource(R.drawable.bg_green_2);
                Alipay.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;

            case R.id.WeChat:
                initcomment();
                setPaymentFilter("wechat");
                WeChat.setBackgroundResource(R.drawable.bg_green_2);
                WeChat.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;

            case R.id.BankTransfer:
                initcomment();
                setPaymentFilter("banktransfer");
                BankTransfer.setBackgroundResource(R.drawable.bg_green_2);
                BankTransfer.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            // Closes the filter drawer, then reloads 300 ms later through message 0, using
            // whatever filter values were already chosen.
            case R.id.submit:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                handler.sendEmptyMessageDelayed(0, 300);
                break;
            // Returns the sort type, payment filter and minimum volume to their defaults but
            // leaves martetType unchanged. Clearing tradeNum makes getMinVol return "0".
            // remain_max has no button of its own, so both sort buttons end up unselected while
            // All is highlighted.
            case R.id.reset:
                setSortType("remain_max");
                setPaymentFilter("any");
                tradeNum.setText(null);
                initcomment();
                initbtcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                handler.sendEmptyMessageDelayed(0, 300);
                break;
            // If account data has loaded and agentStatus is anything other than success, a dialog
            // offers to go to the agent application. Otherwise, including while mData is still
            // null, PublishTraderActivity opens directly.
            case R.id.publis_order:
                intent = new Intent();
                if (mData != null && !mData.agentStatus.equals("success")) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.setTitle("操作提示");
                    dialog.setMsg("以下操作需要申请服务商\n" +
                            "是否前往申请");
                    dialog.setLeftText("取消");
                    dialog.setRightText("前往");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {

                        }

                        @Override
                        public void onRightButtonClick() {
                            // notapply opens AgentApplyActivity for a result so onActivityResult
                            // can refresh mData; any other non-success status opens
                            // AgentStatusActivity instead.
                            if (mData.agentStatus.equals("notapply")) {
                                intent.setClass(OtcActivity.this, AgentApplyActivity.class);
                                startActivityForResult(intent, RcUserManager);
                            } else {
                                startActivity(new Intent(OtcActivity.this, AgentStatusActivity.class));
                            }
                        }
                    });
                } else {
                    startActivity(new Intent(this, PublishTraderActivity.class));
                }
                break;
            // otc_more toggles the left drawer; otc_fifler below toggles the right one in the same
            // way.
            case R.id.otc_more:
                if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerlayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerlayout.openDrawer(Gravity.LEFT);
                }
                break;
            // The market type buttons are the only filter controls that reload by themselves; they
            // use the same 300 ms delay as submit and reset.
            case R.id.rb_normal:
                setMartetType("normal");
                rbNormal.setChecked(true);
                handler.sendEmptyMessageDelayed(0, 300);
                break;
            case R.id.rb_large:
                setMartetType("large");
                rbLarge.setChecked(true);
                handler.sendEmptyMessageDelayed(0, 300);
                break;
            case R.id.order_center:
                startActivity(new Intent(this, OtcOrderActivity.class));
                break;
            case R.id.otc_fifler:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            // Runs the same agent check as publis_order, without a dialog title. When mData is
            // null or agentStatus is success, the click does nothing.
            case R.id.apply_agent:
                intent = new Intent();
                if (mData != null && !mData.agentStatus.equals("success")) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.setMsg("以下操作需要申请服务商\n" +
                            "是否前往申请");
                    dialog.setLeftText("取消");
                    dialog.setRightText("前往");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {

                        }

                        @Override
                        public void onRightButtonClick() {
                            if (mData.agentStatus.equals("notapply")) {
                                intent.setClass(OtcActivity.this, AgentApplyActivity.class);
                                startActivityForResult(intent, RcUserManager);
                            } else {
                                startActivity(new Intent(OtcActivity.this, AgentStatusActivity.class));
                            }
                        }
                    });
                }
                break;
            case R.id.close_right_draw:
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                break;
            // Sort choices only store the sort type and restyle the two sort buttons; the list
            // reloads on submit.
            case R.id.rb_num_up:
                setSortType("order_max");
                initbtcomment();
                rbNumUp.setBackgroundResource(R.drawable.bg_green_2);
                rbNumUp.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;

            case R.id.rb_rate_up:
                setSortType("rate_max");
                initbtcomment();
                rbRateUp.setBackgroundResource(R.drawable.bg_green_2);
                rbRateUp.setTextColor(ContextCompat.getColor(this, R.color.color_green_fouce));
                break;
            case R.id.close_left_draw:
                if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerlayout.closeDrawer(Gravity.LEFT);
                }
                break;
            // Each section header flips its flag. true hides the section and shows the down arrow;
            // false shows it again with the up arrow.
            case R.id.trading_information:
                tradeCollapsed = !tradeCollapsed;
                if (tradeCollapsed) {
                    tradingInformation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_trading_information, 0, R.mipmap.btn_otc_down, 0);
                    myEntrust.setVisibility(View.GONE);
                } else {
                    tradingInformation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_trading_information, 0, R.mipmap.btn_otc_up, 0);
                    myEntrust.setVisibility(View.VISIBLE);
                }
                break;
            // Message 1 closes the left drawer 300 ms after EntrustActivity is started.
            case R.id.my_entrust:
                startActivity(new Intent(OtcActivity.this, EntrustActivity.class));
                handler.sendEmptyMessageDelayed(1,300);
                break;
            case R.id.otc_acount:
                accountCollapsed = !accountCollapsed;
                if (accountCollapsed) {
                    otcAcount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_account, 0, R.mipmap.btn_otc_down, 0);
                    otcAcountLy.setVisibility(View.GONE);
                } else {
                    otcAcount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_account, 0, R.mipmap.btn_otc_up, 0);
                    otcAcountLy.setVisibility(View.VISIBLE);
                }
                break;
            // order_center opens OtcOrderActivity directly, but this entry sends a user who is not
            // logged in to the login screen first.
            case R.id.my_order_ceter:
                if (UserLoginManager.isLogin()) {
                    startActivity(new Intent(OtcActivity.this, OtcOrderActivity.class));
                } else {
                    UserLoginManager.startLogin(OtcActivity.this);
                }
                break;
            case R.id.set_payment_method:
                startActivity(new Intent(OtcActivity.this, PaycenterActivity.class));
                break;
            case R.id.help_center:
                helpCollapsed = !helpCollapsed;
                if (helpCollapsed) {
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_down, 0);
                    helpCenterLy.setVisibility(View.GONE);
                } else {
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_up, 0);
                    helpCenterLy.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    public View getTitleBar() {
        return null;
    }


    @Override
    protected void onDestroy() {
        // The shared presenter is released before the base class finishes its own teardown.
        presenter.unRegistRx();
        super.onDestroy();
    }

    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }


    @Override
    public void onCompleted(OtcTradeListEntity entity) {

    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        T.showShort(getContext(), msg);
    }

    /**
     * Returns the endpoint path for list requests; the two large variants below return null.
     */
    @Override
    public String getUrlAction() {
        return "host/api/OTC/V2/EntrustMarketList";
    }

    @Override
    public Class<OtcTradeListEntity> getEClass() {
        return OtcTradeListEntity.class;
    }

    /**
     * Builds one list request. The direct value is the opposite of the tab: Buyinto sends
     * direct=sell and Saleout sends direct=buy, and any other status omits direct. For example,
     * page 2 of the buy tab with the defaults and an empty tradeNum gives direct=sell,
     * marketType=normal, sortType=remain_max, minTradeVol="0", paymentFilter=any, accountName=btt,
     * pageSize=10, pageNo=2.
     */
    @Override
    public Map<String, Object> getParameters(TransaType status, int page) {
        Map<String, Object> map = new HashMap<>();
        switch (status) {
            case Buyinto:
                map.put("direct", "sell");
                break;
            case Saleout:
                map.put("direct", "buy");
                break;
        }
        map.put("marketType", getMartetType());
        map.put("sortType", getSortType());
        map.put("minTradeVol", getMinVol());
        map.put("paymentFilter", getPaymentFilter());
        map.put("accountName", "btt");
        map.put("pageSize", 10);
        map.put("pageNo", page);
        return map;
    }

    /**
     * Every result updates goodPrice from entity.data.price, whichever tab it belongs to, and then
     * goes to the fragment matching its status. A status other than Buyinto or Saleout only
     * updates the price.
     */
    @Override
    public void onCompleted(TransaType status, OtcTradeListEntity entity) {
        goodPrice.setText(UnitUtil.formaTwoString(entity.data.price));
        switch (status) {
            case Buyinto:
                buyfragment.onCompleted(entity);
                break;
            case Saleout:
                sellfragment.onCompleted(entity);
                break;

        }
    }

    @Override
    public String getLargeUrlAction() {
        return null;
    }


    @Override
    public Map<String, Object> getLargeParameters() {
        return null;
    }


    /**
     * Any RESULT_OK, whatever the request code, fetches the user data again so mData reflects a
     * changed agent status.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && getuserpresenter != null) {
            getuserpresenter.GetUserDate();
        }
    }

    /**
     * Restores all four payment buttons to the unselected look; each caller highlights the chosen
     * button afterwards.
     */
    private void initcomment() {
        all.setBackgroundResource(R.drawable.bg_f5_1);
        all.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        WeChat.setBackgroundResource(R.drawable.bg_f5_1);
        WeChat.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        Alipay.setBackgroundResource(R.drawable.bg_f5_1);
        Alipay.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        BankTransfer.setBackgroundResource(R.drawable.bg_f5_1);
        BankTransfer.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }
    /**
     * Restores both sort buttons to the unselected look; the sort cases in onClick highlight the
     * chosen one afterwards.
     */
    private void initbtcomment() {
        rbNumUp.setBackgroundResource(R.drawable.bg_f5_1);
        rbNumUp.setTextColor(ContextCompat.getColor(this, R.color.text_color));
        rbRateUp.setBackgroundResource(R.drawable.bg_f5_1);
        rbRateUp.setTextColor(ContextCompat.getColor(this, R.color.text_color));
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getPaymentFilter() {
        return paymentFilter;
    }

    public void setPaymentFilter(String paymentFilter) {
        this.paymentFilter = paymentFilter;
    }

    /**
     * Blank input is sent as "0"; any other text is sent as typed, already limited by TextWatch1.
     */
    public String getMinVol() {
        return StringUtils.isBlank(tradeNum.getText().toString())?  "0" :tradeNum.getText().toString();
    }

    public String getMartetType() {
        return martetType;
    }

    public void setMartetType(String martetType) {
        this.martetType = martetType;
    }


    /**
     * Corrects tradeNum while the user types by calling setText from inside onTextChanged. Each
     * setText calls this method again with the corrected text, which passes all three checks, so
     * the nested call makes no further change.
     */
    class TextWatch1 implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Cuts the text to two digits after the first dot. For "12.345" the dot is at index 2
            // and 6 - 1 - 2 = 3 digits follow, so the text becomes "12.34" with the cursor at the
            // end.
            if (s.toString().contains(".")) {
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                    tradeNum.setText(s);
                    tradeNum.setSelection(s.length());
                }
            }
            // A lone dot, ignoring surrounding spaces, gets a leading zero: "." becomes "0." with
            // the cursor placed after the dot at index 2.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                tradeNum.setText(s);
                tradeNum.setSelection(2);
            }
            // A leading zero may only be followed by a dot: "05" becomes "0" with the cursor at 1,
            // while "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    tradeNum.setText(s.subSequence(0, 1));
                    tradeNum.setSelection(1);
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
