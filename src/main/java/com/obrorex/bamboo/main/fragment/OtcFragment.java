/*
 * Shows a paged list of OTC entrust orders with a filter drawer on the right and a menu drawer on
 * the left, in either a normal or a large market. Taps in onClick mostly just set state fields:
 * market type, the user's side and its opposite, sort, payment filter, minimum volume, and the
 * chosen type. A reload only happens when a delayed handler message runs and calls the presenter.
 * The fragment exposes its current state to that presenter through getParameters and
 * getLargeParameters. Responses arrive in onCompleted or onError, which replace or append rows in
 * data and switch between the list, empty and rest views. page is shared state: refresh and
 * message 5 reset it to 1, and load more advances it before each request.
 */
package com.obrorex.bamboo.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.large.LargeEntrustActivity;
import com.obrorex.bamboo.large.LargeOrderActivity;
import com.obrorex.bamboo.large.LargeTraderActivity;
import com.obrorex.bamboo.large.PublishLargeActivity;
import com.obrorex.bamboo.large.adapter.BambTypeAdapter;
import com.obrorex.bamboo.large.m.ZhuTypeEntity;
import com.obrorex.bamboo.large.p.ZhuTypePresnter;
import com.obrorex.bamboo.large.v.ZhuTypeIpml;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.AgentApplyActivity;
import com.obrorex.bamboo.mine.AgentStatusActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.paycenter.PaycenterActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.EntrustActivity;
import com.obrorex.bamboo.wallet.OtcOrderActivity;
import com.obrorex.bamboo.wallet.PublishTraderActivity;
import com.obrorex.bamboo.wallet.TraderActionActivity;
import com.obrorex.bamboo.wallet.adapter.OTCTradeListAdapter;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.obrorex.bamboo.wallet.m.TransaType;
import com.obrorex.bamboo.wallet.p.OtcListPresenter;
import com.obrorex.bamboo.wallet.v.Itradalist;
import com.obrorex.bamboo.widget.MyScrollView;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *<pre>
 *     desc   : otc交易
 *     </pre>
 */
public class OtcFragment extends Fragment implements Itradalist,BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * Bound views are valid only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView. Code that reaches them from delayed callbacks must run inside that window.
     */
    @Bind(R.id.publis_order)
    ImageView publisOrder;
    @Bind(R.id.otc_more)
    ImageView otcMore;
    /**
     * These two select the market. onClick checks the tapped one and records martetType, which
     * every request, adapter update and detail launch reads.
     */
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
    /**
     * These are the sort chips. The chosen one is shown by a green background rather than a
     * checked state, and sortType holds the value that is actually sent.
     */
    @Bind(R.id.rb_num_up)
    TextView rbNumUp;
    @Bind(R.id.rb_rate_up)
    TextView rbRateUp;
    /**
     * Minimum trade volume input, limited by TextWatch1 to at most two decimals and read by
     * getMinVol at request time.
     */
    @Bind(R.id.trade_num)
    EditText tradeNum;
    /**
     * These are the payment filter chips. After any chip tap, exactly one shows the green style,
     * matching paymentFilter.
     */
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
    @Bind(R.id.apply_agent) TextView applyAgent;
    @Bind(R.id.trading_information) TextView tradingInformation;
    @Bind(R.id.my_entrust) TextView myEntrust;
    @Bind(R.id.otc_acount) TextView otcAcount;
    @Bind(R.id.otc_acount_ly) LinearLayout otcAcountLy;
    @Bind(R.id.help_center) TextView helpCenter;
    @Bind(R.id.help_center_ly) LinearLayout helpCenterLy;
    /**
     * Collapse flags for the three left drawer sections. All start false, so the first tap on a
     * section header collapses that section, and each header flips only its own flag.
     */
    private boolean tradeCollapsed;
    private boolean helpCollapsed;
    private boolean accountCollapsed;
    @Bind(R.id.buy_into)
    TextView buyInto;
    @Bind(R.id.sell_out)
    TextView sellOut;
    @Bind(R.id.collect_recycler) RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh) BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout) LinearLayout nullLayout;
    @Bind(R.id.my_scrollview) MyScrollView myScrollview;
    @Bind(R.id.rest_time) TextView restTime;
    @Bind(R.id.rest_layout) LinearLayout restLayout;
    @Bind(R.id.bamboo_type_tv) TextView bambooTypeTv;
    @Bind(R.id.bamboo_type_recy) RecyclerView bambooTypeRecy;
    @Bind(R.id.tvStatus) TextView tvStatus;
    private int RcUserManager=100;//申请服务商的请求码
    /**
     * Shared Intent reused for the agent application screen. setClass overwrites its target each
     * time, and no extras are ever put on it.
     */
    private Intent intent;
    /**
     * Backing list handed to otctradelistadapter. It is cleared and refilled in place and only
     * reassigned in initview, together with a new adapter, so the adapter always sees this same
     * list.
     */
    private List<OtcTradeListEntity.DataBean.EntrustBean> data;
    private Myrefreshview giftrefresh=null;
    /**
     * One-based page number sent as pageNo. Pull-to-refresh and message 5 set it to 1, load more
     * advances it, and onCompleted checks it to choose between replacing and appending rows.
     */
    private int page=1;
    private String sortType;
    private String paymentFilter;
    /**
     * Holds "normal" or "large". It picks the endpoint and request map, the order and detail
     * screens, the help and video pages, and whether the type picker is shown.
     */
    private String martetType;
    private OtcListPresenter presenter;
    private OTCTradeListAdapter otctradelistadapter;
    /**
     * Last successful response; load more compares page with its totalPage to decide whether
     * another page exists.
     */
    private OtcTradeListEntity entity;
    /**
     * Timeout seconds from the last response, forwarded to the detail screen as the "time" extra.
     */
    private  int otcfinishtime;
    protected TransaType state;
    private Gson gson=new Gson();
    private MainActivity activity;
    /**
     * direct is the side the user picked, and it goes to the adapter and detail screen. selecttype
     * is always set together with it to the opposite side and is what requests send as "direct".
     * For example, tapping buy_into gives direct "buy" and a request direct of "sell".
     */
    private String direct;
    private UserAccountEntity.DataBean mData;
    /**
     * Only the OTCNotOpen2 error clears this flag, and the next response or any other error sets
     * it again. While it is false, the large market's publish button and video guide do nothing.
     */
    private boolean zhulincode=true;
    private BambTypeAdapter bambtypeadapter;
    private ZhuTypePresnter zhutypepresnter;
    /**
     * typedata backs bambtypeadapter in a two-column grid. Each item carries ischeck, and after a
     * tap at most one item is checked.
     */
    private List<ZhuTypeEntity.DataBean.TypeListBean> typedata;
    private String selecttype;
    /**
     * These hold the type chosen in the picker and are sent only by getLargeParameters. They stay
     * null until a type is tapped, and become "" after reset in the large market.
     */
    private String packageId;
    private String exName;

    /**
     * Keeps the host so onActivityResult can ask it to refresh. Attaching this fragment to any
     * activity other than MainActivity throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) context;
    }

    /**
     * Binding must happen before initview, which dereferences the bound views. Inflating with a
     * null parent means no container supplies layout params for the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_otc, null);
        ButterKnife.bind(this, view);
        initview();
        return view;
    }


    /**
     * Restores the defaults and builds fresh adapters each time the view is created, so filter
     * choices from an earlier view are not kept. The first list load always targets the normal
     * market and is skipped when offline, while the type list is requested unconditionally.
     */
    private void initview() {
        tradeNum.addTextChangedListener(new TextWatch1());
        // Defaults must be in place before the adapter and presenter below read them.
        setMartetType("normal");
        setSortType("remain_max");
        setPaymentFilter("any");
        setDirect("buy");
        setSelecttype("sell");
        rbNormal.setChecked(true);
        rbLarge.setChecked(false);
        data=new ArrayList<>();
        intent=new Intent();
        // This fragment is the delegate, so pull and load-more gestures arrive in the
        // onBGARefreshLayout callbacks further down.
        collectRefresh.setDelegate(this);
        giftrefresh=new Myrefreshview(getActivity(),true,true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        otctradelistadapter=new OTCTradeListAdapter(getActivity(),data);
        collectRecycler.setAdapter(otctradelistadapter);
        // The adapter gets direct and the market type here and again before every reload in
        // message 5, keeping its copies in step with the fragment's fields.
        otctradelistadapter.setDirect(getDirect());
        otctradelistadapter.setMarkettype(getMartetType());

        typedata=new ArrayList<>();
        GridLayoutManager manager1=new GridLayoutManager(getActivity(),2);
        bambooTypeRecy.setLayoutManager(manager1);
        bambtypeadapter=new BambTypeAdapter(getActivity(),typedata);
        bambooTypeRecy.setAdapter(bambtypeadapter);

        presenter=new OtcListPresenter();
        presenter.setModelView(new UploadModelImpl(),this);
        if(NetWorkUtil.isNetConnected(getContext())){
            presenter.GetTradelist();
        }

        // Only the close event is handled: 100 ms after any drawer closes, message 4 hides the
        // soft keyboard.
        drawerlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                handler.sendEmptyMessageDelayed(4,100);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

       zhutypepresnter=new ZhuTypePresnter();
        // Type list failures are ignored, which leaves the picker empty. A successful response
        // replaces the picker contents through SetBambType.
        zhutypepresnter.setModelView(new UploadModelImpl(),new ZhuTypeIpml(new ViewCallBack<ZhuTypeEntity>() {
            @Override
            public void onSuccess(ZhuTypeEntity entity) {
                  SetBambType(entity);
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
                return getActivity();
            }
        }));
        zhutypepresnter.getZhuType();

    }

    /**
     * Replaces the picker contents in place and reinstalls the tap listener. A tap checks only the
     * tapped item and copies its packageId and exName into the fields read by getLargeParameters.
     * For example, tapping position 1 of three items leaves the flags false, true, false. The new
     * type is used at the next reload, not immediately.
     */
    private void SetBambType(ZhuTypeEntity entity) {
        if(typedata!=null){
            typedata.clear();
        }
        typedata.addAll(entity.data.typeList);
        bambtypeadapter.notifyDataSetChanged();
        bambtypeadapter.setListener(new BambTypeAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                for(int i=0;i<typedata.size();i++){
                    if(postion==i){
                        typedata.get(postion).ischeck=true;
                        setPackageId(typedata.get(postion).packageId);
                        setExName(typedata.get(postion).exName);
                    }else{
                        typedata.get(i).ischeck=false;
                    }
                }
                bambtypeadapter.notifyDataSetChanged();
                // otcFifler is passed only as the view argument for hiding the keyboard.
                AppUtil.hideKeyboard(otcFifler);
            }
        });
    }

    /**
     * setUser is the only place mData is set. Until it is called, a logged-in tap on apply_agent,
     * my_entrust or the normal-market publish button opens nothing; the first two still queue the
     * drawer close.
     */
    public void setUser(UserAccountEntity entity){
        mData=entity.data;
    }

    /**
     * Single dispatcher for every bound click, keyed on view id. Filter taps on sort, payment and
     * type chips only change fields. The list reloads only through submit, a market switch or a
     * side switch, each of which posts message 5 after 300 ms. Entries that open another screen
     * from the left drawer post message 3, so the drawer closes 300 ms later.
     */
    @OnClick({R.id.all, R.id.publis_order,R.id.sell_out, R.id.Alipay, R.id.buy_into, R.id.WeChat, R.id.BankTransfer, R.id.otc_more, R.id.rb_normal, R.id.rb_large, R.id.order_center, R.id.otc_fifler, R.id.otc_guide, R.id.close_right_draw, R.id.rb_num_up, R.id.rb_rate_up, R.id.close_left_draw,
            R.id.trading_information,R.id.my_entrust,R.id.otc_acount,R.id.my_order_ceter,R.id.set_payment_method,R.id.help_center,R.id.new_guid,R.id.common_problem,
            R.id.submit,R.id.reset,R.id.apply_agent,R.id.large_entrust,R.id.my_large_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // The reload is posted whether or not the drawer was open. Message 5 restarts at
                // page 1 and reads the current filters at that moment.
                if(drawerlayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.reset:
                // Restores the default sort and payment filter; in the large market it also
                // unchecks every type and blanks packageId and exName. It does not reload, so the
                // list changes only after a later submit.
                setSortType("remain_max");
                setPaymentFilter("any");
                if(getMartetType().equals("large")){
                    for (int i=0;i<typedata.size();i++){
                        typedata.get(i).ischeck=false;
                    }
                    bambtypeadapter.notifyDataSetChanged();
                    setExName("");
                    setPackageId("");
                }
                // With the field cleared, getMinVol sends "0". TextWatch1 leaves the empty string
                // unchanged.
                tradeNum.setText(null);
                initcomment();
                // Both chip groups go grey and then only the all chip is re-highlighted. No sort
                // chip looks selected afterwards, even though sortType is back to remain_max.
                initbtcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
                // Login-gated navigation: a logged-out user gets the login screen instead, and the
                // left drawer closes in either case.
                case R.id.large_entrust:
                if(UserLoginManager.isLogin()){
                    startActivity(new Intent(getActivity(),LargeEntrustActivity.class));
                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);
                break;
            case R.id.my_large_order:
                if(UserLoginManager.isLogin()){
                    startActivity(new Intent(getActivity(),LargeOrderActivity.class));
                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);
                break;
            case R.id.apply_agent:
                // The "notapply" status opens the application screen for a result, so
                // onActivityResult can refresh account data when it returns RESULT_OK. Any other
                // status opens the status screen, and a null mData opens nothing.
                if(UserLoginManager.isLogin()){
                    if(mData!=null){
                        if(mData.agentStatus.equals("notapply")){//申请
                            intent.setClass(getActivity(),AgentApplyActivity.class);
                            startActivityForResult(intent,RcUserManager);
                        }else{//申请服务商状态
                            startActivity(new Intent(getActivity(),AgentStatusActivity.class));
                        }
                    }

                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);
                break;
            case R.id.new_guid:
                // Both help entries open FinanceActivity with a relative weburl and urltype 4.
                // Only the type query in that URL differs between the large and normal markets.
                if(getMartetType().equals("large")){
                    startActivity(new Intent(getActivity(), FinanceActivity.class)
                            .putExtra("weburl","html/noviceGuide.html?type=otcbig_guide")
                            .putExtra("urltype",4));
                }else{
                    startActivity(new Intent(getActivity(), FinanceActivity.class)
                            .putExtra("weburl","html/noviceGuide.html?type=otc_guide")
                            .putExtra("urltype",4));
                }

                break;
            case R.id.common_problem:
                if(getMartetType().equals("large")){
                    startActivity(new Intent(getActivity(), FinanceActivity.class)
                            .putExtra("weburl","html/noviceGuide.html?type=otcbig_comproblem")
                            .putExtra("urltype",4));
                }else{
                    startActivity(new Intent(getActivity(), FinanceActivity.class)
                            .putExtra("weburl","html/noviceGuide.html?type=otc_comproblem")
                            .putExtra("urltype",4));
                }
                break;
            case R.id.trading_information:
                // Flip the flag, then render: true hides both child rows and shows the down arrow,
                // false shows them with the up arrow.
                tradeCollapsed= !tradeCollapsed;
                if(tradeCollapsed){
                    tradingInformation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_trading_information,0,R.mipmap.btn_otc_down,0);
                    myEntrust.setVisibility(View.GONE);
                    myOrderCeter.setVisibility(View.GONE);
                }else{
                    tradingInformation.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_trading_information,0,R.mipmap.btn_otc_up,0);
                    myEntrust.setVisibility(View.VISIBLE);
                    myOrderCeter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.my_entrust:
                if(UserLoginManager.isLogin()){
                    if(mData!=null){
                        // Any status other than "success", including "notapply", shows the apply
                        // dialog. In that branch the drawer close is posted here and again below,
                        // and message 3 does nothing when the drawer is already closed.
                        if(mData.agentStatus.equals("success")){//等于服务商状态
                            startActivity(new Intent(getActivity(),EntrustActivity.class));
                        }else{//申请服务商状态
                            handler.sendEmptyMessageDelayed(3,300);
                            shwodialog();
                        }
                    }

                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);

                break;
            case R.id.otc_acount:
                accountCollapsed= !accountCollapsed;
                if(accountCollapsed){
                    otcAcount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_forest_trading_information,0,R.mipmap.btn_otc_down,0);
                    otcAcountLy.setVisibility(View.GONE);
                }else{
                    otcAcount.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_forest_trading_information,0,R.mipmap.btn_otc_up,0);
                    otcAcountLy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.my_order_ceter:
                if(UserLoginManager.isLogin()){
                    startActivity(new Intent(getActivity(),OtcOrderActivity.class));
                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);
                break;
            case R.id.set_payment_method:
                if(UserLoginManager.isLogin()){
                    startActivity(new Intent(getActivity(), PaycenterActivity.class));
                }else{
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3,300);
                break;
            case R.id.help_center:
                helpCollapsed= !helpCollapsed;
                if(helpCollapsed){
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center,0,R.mipmap.btn_otc_down,0);
                    helpCenterLy.setVisibility(View.GONE);
                }else{
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center,0,R.mipmap.btn_otc_up,0);
                    helpCenterLy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.close_left_draw:
                if(drawerlayout.isDrawerOpen(Gravity.LEFT)){
                    drawerlayout.closeDrawer(Gravity.LEFT);
                }
                break;
            case R.id.close_right_draw:
                if(drawerlayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                    AppUtil.hideKeyboard(otcFifler);
                }

                break;
            // For a logged-in user, the large market opens the large publish screen only while
            // zhulincode is true. The normal market needs agent status "success"; any other status
            // shows the apply dialog. A logged-out user gets the login screen.
            case R.id.publis_order: if(UserLoginManager.isLogin()){
                if(getMartetType().equals("large")){
                    if(zhulincode){
                        startActivity(new Intent(getActivity(),PublishLargeActivity.class));
                    }
                }else{
                    if(mData!=null){
                        if(mData.agentStatus.equals("success")){//等于服务商状态
                            startActivity(new Intent(getActivity(),PublishTraderActivity.class));
                        }else{//申请服务商状态
                            shwodialog();
                        }
                    }

                }
            }else{
                UserLoginManager.startLogin(getActivity());
            }
                break;
            case R.id.Alipay:
                // initcomment greys all four payment chips first so that only the tapped one ends
                // up highlighted. Each payment case below follows the same order.
                initcomment();
                 setPaymentFilter("alipay");
                Alipay.setBackgroundResource(R.drawable.bg_green_2);
                Alipay.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.all:
                initcomment();
                setPaymentFilter("any");
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.WeChat:
                initcomment();
                setPaymentFilter("wechat");
                WeChat.setBackgroundResource(R.drawable.bg_green_2);
                WeChat.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.BankTransfer:
                initcomment();
                setPaymentFilter("banktransfer");
                BankTransfer.setBackgroundResource(R.drawable.bg_green_2);
                BankTransfer.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.rb_num_up:
                // order_max and rate_max are the sort values sent with the next request.
                // initbtcomment greys both sort chips before this one is highlighted.
                setSortType("order_max");
                initbtcomment();
                rbNumUp.setBackgroundResource(R.drawable.bg_green_2);
                rbNumUp.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.rb_rate_up:
                setSortType("rate_max");
                initbtcomment();
                rbRateUp.setBackgroundResource(R.drawable.bg_green_2);
                rbRateUp.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_green_fouce));
                break;
            case R.id.otc_guide:
                // In the large market the video page opens only while zhulincode is true. The if
                // has no braces and guards just the startActivity call.
                if(getMartetType().equals("large")){
                    if(zhulincode)
                    startActivity(new Intent(getActivity(),FinanceActivity.class)
                            .putExtra("weburl","html/bigVideo.html")
                            .putExtra("urltype",1));
                }else{
                    startActivity(new Intent(getActivity(),FinanceActivity.class)
                            .putExtra("weburl","html/OTCvideo.html")
                            .putExtra("urltype",1));
                }

                break;
            case R.id.otc_more:
                // otc_more toggles the left menu drawer and otc_fifler toggles the right filter
                // drawer, closing whichever is open instead of stacking.
                if(drawerlayout.isDrawerOpen(Gravity.LEFT)){
                    drawerlayout.closeDrawer(Gravity.LEFT);
                }else{
                    drawerlayout.openDrawer(Gravity.LEFT);
                }
                break;
            case R.id.otc_fifler:
                if(drawerlayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }else{
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.order_center:
                // Opens the order list for the current market directly, with no login check and no
                // drawer close.
                if(getMartetType().equals("large")){
                    startActivity(new Intent(getActivity(),LargeOrderActivity.class));
                }else{
                    startActivity(new Intent(getActivity(),OtcOrderActivity.class));
                }

                break;
            case R.id.rb_large:
                // Switching market shows the type picker only for the large market and relabels
                // buy and sell with that market's strings. It then reloads from page 1 through
                // message 5, which in the large market first empties the list.
                setMartetType("large");
                bambooTypeTv.setVisibility(View.VISIBLE);
                bambooTypeRecy.setVisibility(View.VISIBLE);
                buyInto.setText(getString(R.string.my_bbuy));
                sellOut.setText(getString(R.string.my_bsell));
                rbLarge.setChecked(true);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.rb_normal:
                setMartetType("normal");
                bambooTypeTv.setVisibility(View.GONE);
                bambooTypeRecy.setVisibility(View.GONE);
                buyInto.setText(getString(R.string.my_buy));
                sellOut.setText(getString(R.string.my_sell));
                rbNormal.setChecked(true);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.buy_into:
                // Sets the user's side and the opposite request side together. Both labels are
                // greyed, then the chosen one is darkened and enlarged to 20 sp against 15 sp,
                // before the reload.
                setDirect("buy");
                setSelecttype("sell");
                initViewOnclick();
                buyInto.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_black));

                buyInto.setTextSize(20.0f);
                sellOut.setTextSize(15.0f);

                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.sell_out: setDirect("sell");
                setSelecttype("buy");
                initViewOnclick();
                sellOut.setTextColor(ContextCompat.getColor(getContext(),R.color.color_black));
                buyInto.setTextSize(15.0f);
                sellOut.setTextSize(20.0f);
                handler.sendEmptyMessageDelayed(5,300);
                break;
        }
    }
    /**
     * Resets both side labels to grey. Callers darken the chosen label afterwards, so calling this
     * after the highlight would undo it.
     */
    private void initViewOnclick(){
        buyInto.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_9999));
        sellOut.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_9999));
    }

    /**
     * This Handler is bound to the main looper; its pending messages are removed in onDestroyView,
     * before the views are unbound.
     */
    private Handler handler=new Handler(){
        // Message codes: 0 reloads after pull-to-refresh, 1 fetches the next page, 2 ends load
        // more at the last page, 3 closes the left drawer, 4 hides the keyboard, 5 resets to page
        // 1 and reloads. Codes 0 to 2 are posted 1 s after the refresh callbacks; codes 3 to 5 are
        // posted 100 to 300 ms after clicks or a drawer close.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Offline, the list is emptied but the request is still issued. endRefreshing runs
                // right after the request call, not when its response arrives.
                case 0: if(!NetWorkUtil.isNetConnected(getContext())){
                    data.clear();
                    if(otctradelistadapter!=null){
                        otctradelistadapter.notifyDataSetChanged();
                    }
                }

                    if(presenter!=null){
                        if(getMartetType().equals("large")){
                            presenter.GetLargeTradelist();
                        }else{
                            presenter.GetTradelist();
                        }
                    }
                    if(collectRefresh!=null){
                        collectRefresh.endRefreshing();
                    }

                    break;
                // page was already advanced by onBGARefreshLayoutBeginLoadingMore, so this request
                // asks for the next page, which onCompleted appends.
                case 1: if(presenter!=null){
                    if(getMartetType().equals("large")){
                        presenter.GetLargeTradelist();
                    }else{
                        presenter.GetTradelist();
                    }

                }
                    if(collectRefresh!=null){
                        collectRefresh.endLoadingMore();
                    }

                    break;
                // Last page reached: this only stops the footer spinner.
                case 2: if(collectRefresh!=null){
                    collectRefresh.endLoadingMore();
                }
                    break;
                case 3:
                    // Nothing happens if the left drawer is already closed, so repeated posts of
                    // message 3 are harmless.
                    if(drawerlayout.isDrawerOpen(Gravity.LEFT)){
                        drawerlayout.closeDrawer(Gravity.LEFT);
                    }
                    break;
                case 4:
                    AppUtil.hideKeyboard(otcFifler);
                    break;
                // Full reload: page returns to 1 and the adapter receives the current side and
                // market before the request. Offline or in the large market, the list is cleared
                // and the empty view shown first, so old rows are not displayed while waiting.
                case 5: page=1;
                otctradelistadapter.setDirect(getDirect());
                otctradelistadapter.setMarkettype(getMartetType());
                if(!NetWorkUtil.isNetConnected(getContext())||getMartetType().equals("large")){
                    data.clear();
                    if(otctradelistadapter!=null){
                        otctradelistadapter.notifyDataSetChanged();
                    }
                    restLayout.setVisibility(View.GONE);
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                }
                if(presenter!=null){
                    if(getMartetType().equals("large")){
                        presenter.GetLargeTradelist();
                    }else{
                        presenter.GetTradelist();
                    }

                }
                    break;
            }
        }
    };

    /**
     * Releases the presenter created in initview before the fragment itself is destroyed.
     */
    @Override
    public void onDestroy() {
        presenter.unRegistRx();
        super.onDestroy();
    }

    /**
     * No progress indicator is shown; loading and dismiss are both empty.
     */
    @Override
    public void loading() {

    }

    @Override
    public void dismiss() {

    }

    /**
     * Overrides Fragment.getContext to return the activity. NetWorkUtil checks use it, and it
     * returns null once the fragment is detached.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Builds the normal-market request from current state at call time. With defaults and an empty
     * amount field, the map is direct "sell", marketType "normal", sortType "remain_max",
     * minTradeVol "0", paymentFilter "any", pageNo 1. accountName and pageSize are fixed, so each
     * page holds up to 10 rows.
     */
    @Override
    public Map<String, Object> getParameters() {
        Map<String,Object> map=new HashMap<>();
        map.put("direct",getSelecttype());
        map.put("marketType",getMartetType());
        map.put("sortType",getSortType());
        map.put("minTradeVol",getMinVol());
        map.put("paymentFilter",getPaymentFilter());
        map.put("accountName","btt");
        map.put("pageSize",10);
        map.put("pageNo",page);
        return map;
    }

    /**
     * Same fields as getParameters plus the picker's packageId and exName, which are null before
     * any type is chosen.
     */
    @Override
    public Map<String, Object> getLargeParameters() {
        Map<String,Object> map=new HashMap<>();
        map.put("direct",getSelecttype());
        map.put("marketType",getMartetType());
        map.put("sortType",getSortType());
        map.put("minTradeVol",getMinVol());
        map.put("paymentFilter",getPaymentFilter());
        map.put("accountName","btt");
        map.put("pageSize",10);
        map.put("pageNo",page);
        map.put("packageId",getPackageId());
        map.put("exName",getExName());
        return map;
    }

    /**
     * Success path for both markets. It re-enables zhulincode, hides the rest panel, resets the
     * status text, stores the response, shows the formatted price and keeps the timeout for detail
     * screens.
     */
    @Override
    public void onCompleted(OtcTradeListEntity entity) {
        zhulincode=true;
        restLayout.setVisibility(View.GONE);
        tvStatus.setText(getString(R.string.No_content));
        this.entity=entity;
        goodPrice.setText(UnitUtil.formaTwoString(entity.data.price));
        otcfinishtime=entity.data.timeOutSeconds;
        // On page 1 the old rows are cleared, then either the empty view or the list is shown,
        // depending on whether entrust is empty.
        if(page==1){
            if(data!=null){
                data.clear();
            }

            if(entity!=null){
                if(entity.data.entrust.size()==0){
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                }else{
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.entrust);
                    otctradelistadapter.notifyDataSetChanged();
                }
            }
            // Posted so that the scroll runs after the new rows are laid out, returning to the top
            // after every first-page load.
            myScrollview.post(new Runnable() {
                @Override
                public void run() {
                    myScrollview.fullScroll(ScrollView.FOCUS_UP);//完全聚焦到父布局的顶端
                }
            });

        }else{
            // Later pages append and notify only the new range. With 10 rows held and 10 arriving,
            // the list reaches 20 and the insert starts at 20 minus 10, position 10, with count
            // 10.
            if(entity!=null&&entity.data.entrust.size()>0){
                data.addAll(entity.data.entrust);
                otctradelistadapter.notifyItemRangeInserted(data.size()-entity.data.entrust.size(),entity.data.entrust.size());
            }
        }
        // The row listener is replaced on each response and reads martetType and direct at tap
        // time, so it follows later switches. The tapped row goes to the detail screen as JSON in
        // "bean", along with "direct" and "time".
        otctradelistadapter.setListener(new OTCTradeListAdapter.OnlickListener() {
            @Override
            public void Onclick(int postion) {
                if(UserLoginManager.isLogin()){
                    OtcTradeListEntity.DataBean.EntrustBean entrustbean=data.get(postion);
                    Intent intent=new Intent();
                    if(getMartetType().equals("large")){
                        intent.setClass(getActivity(),LargeTraderActivity.class);
                    }else{
                        intent.setClass(getActivity(),TraderActionActivity.class);
                    }
                    intent.putExtra("bean",gson.toJson(entrustbean));
                    intent.putExtra("direct",getDirect());
                    intent.putExtra("time",otcfinishtime);
                    startActivity(intent);
                }else{
                    UserLoginManager.startLogin(getActivity());
                }
            }
        });


    }

    /**
     * There are three outcomes by code. OTCNotOpen hides the empty view and shows the rest panel
     * with msg as its text. OTCNotOpen2 clears the list, shows the empty view with a not-open
     * status and sets zhulincode false. Any other code hides the rest panel, passes msg to
     * T.showShort and leaves the current rows.
     */
    @Override
    public void onError(int errorcode, String code, String msg) {
        // Every error first restores zhulincode and the default status text; only OTCNotOpen2
        // overrides both afterwards.
        zhulincode=true;
        tvStatus.setText(getString(R.string.No_content));
        if(code.equals("OTCNotOpen")){
            data.clear();
            if(otctradelistadapter!=null){
                otctradelistadapter.notifyDataSetChanged();
            }
            nullLayout.setVisibility(View.GONE);
            restTime.setText(msg);
            restLayout.setVisibility(View.VISIBLE);
        }else if(code.equals("OTCNotOpen2")){
            data.clear();
            if(otctradelistadapter!=null){
                otctradelistadapter.notifyDataSetChanged();
            }
            zhulincode=false;
            tvStatus.setText("暂未开放");
            nullLayout.setVisibility(View.VISIBLE);
            collectRecycler.setVisibility(View.GONE);
        }else{
            restLayout.setVisibility(View.GONE);
            T.showShort(getContext(),msg);
        }

    }

    /**
     * Relative endpoint for the normal market list; the large market uses getLargeUrlAction
     * instead.
     */
    @Override
    public String getUrlAction() {
        return "host/api/OTC/V2/EntrustMarketList";
    }

    @Override
    public String getLargeUrlAction() {
        return "host/api/OTC/EntrustBigMarketList";
    }

    /**
     * Response class handed to the presenter for the list result.
     */
    @Override
    public Class<OtcTradeListEntity> getEClass() {
        return OtcTradeListEntity.class;
    }
    /**
     * Same fields as getParameters, but pageNo comes from the page argument and the status
     * argument is ignored.
     */
    @Override
    public Map<String, Object> getParameters(TransaType status, int page) {
        Map<String,Object> map=new HashMap<>();
        map.put("direct",getSelecttype());
        map.put("marketType",getMartetType());
        map.put("sortType",getSortType());
        map.put("minTradeVol",getMinVol());
        map.put("paymentFilter",getPaymentFilter());
        map.put("accountName","btt");
        map.put("pageSize",10);
        map.put("pageNo",page);
        return map;
    }

    @Override
    public void onCompleted(TransaType status, OtcTradeListEntity entity) {

    }


    /**
     * requestCode is not checked: any RESULT_OK calls activity.RefreshData. The only result
     * request started here is the agent application under RcUserManager.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ( resultCode == Activity.RESULT_OK) {
            activity.RefreshData();
        }
    }

    /**
     * Greys every payment chip; callers highlight one chip afterwards.
     */
    private void initcomment(){
        all.setBackgroundResource(R.drawable.bg_f5_1);
        all.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
        WeChat.setBackgroundResource(R.drawable.bg_f5_1);
        WeChat.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
        Alipay.setBackgroundResource(R.drawable.bg_f5_1);
        Alipay.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
        BankTransfer.setBackgroundResource(R.drawable.bg_f5_1);
        BankTransfer.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
    }

    /**
     * Greys both sort chips; rb_num_up and rb_rate_up highlight their own chip afterwards, while
     * reset leaves both grey.
     */
    private void initbtcomment(){
        rbNumUp.setBackgroundResource(R.drawable.bg_f5_1);
        rbNumUp.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
        rbRateUp.setBackgroundResource(R.drawable.bg_f5_1);
        rbRateUp.setTextColor(ContextCompat.getColor(getActivity(),R.color.text_color));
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
     * Blank text is sent as "0"; otherwise the raw text goes out, so "12.5" stays "12.5". The
     * field is read when a request map is built, so edits count only at the next reload.
     */
    public String getMinVol() {
        return StringUtils.isBlank(tradeNum.getText().toString())?"0":tradeNum.getText().toString();
    }

    public String getMartetType() {
        return martetType;
    }

    public void setMartetType(String martetType) {
        this.martetType = martetType;
    }

    /**
     * Pull-to-refresh restores the footer text and image, sets page to 1 and reloads through
     * message 0 after 1 s. The null check skips the reload when the views are already unbound.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
        giftrefresh.showLoadingMoreImg();
        page=1;
        if(collectRefresh!=null){
            handler.sendEmptyMessageDelayed(0,1000);
        }
    }

    /**
     * Returns true on both paths, and the footer is ended later when message 1 or 2 calls
     * endLoadingMore. At the last page, for example page 3 with totalPage 3, it shows the no-more
     * text and only ends the footer. Otherwise page 2 becomes 3 and message 1 fetches it. Before
     * any response exists, page still advances.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if(entity!=null){
            if(page==entity.data.totalPage){
                giftrefresh.updateLoadingMoreText(getString(R.string.no_more_data));
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2,1000);
                return true;
            }
        }
            page=page+1;
            handler.sendEmptyMessageDelayed(1,1000);
            giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
            giftrefresh.showLoadingMoreImg();
        return true;
    }

    /**
     * Without clearing the queue, a message posted up to 1 s earlier could run after unbind and
     * reach null view fields such as drawerlayout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    /**
     * Value sent as "direct" in every request; it is always the opposite of getDirect.
     */
    public String getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(String selecttype) {
        this.selecttype = selecttype;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getExName() {
        return exName;
    }

    public void setExName(String exName) {
        this.exName = exName;
    }
    /**
     * Normalizes tradeNum on each change. Each correction calls setText, which runs this watcher
     * again on the corrected text; that text passes every check, so the loop ends.
     */
    class TextWatch1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            /**
             * 小数点后只能输入两位
             */
            if (s.toString().contains(".")) {
                // Digits after the point equal length minus 1 minus the point's index. For "1.234"
                // that is 5 - 1 - 1 = 3, which is more than 2, so the text is cut at index 1 + 3
                // to "1.23" and the cursor moves to the end.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    s = s.toString().subSequence(0,
                            s.toString().indexOf(".") + 3);
                    tradeNum.setText(s);
                    tradeNum.setSelection(s.length());
                }
            }
            //只输入小数点时在前面补0
            if (s.toString().trim().substring(0).equals(".")) {
                // A lone point becomes "0." with the cursor after it, at position 2.
                s = "0" + s;
                tradeNum.setText(s);
                tradeNum.setSelection(2);
            }
            //如果第一位是0则后面只能输入小数点
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                // A leading zero must be followed by a point: "05" becomes "0", while "0.5" passes
                // unchanged.
                if (!s.toString().substring(1, 2).equals(".")) {
                    tradeNum.setText(s.subSequence(0, 1));
                    tradeNum.setSelection(1);
                    return;
                }
            }

        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * 显示申请服务商的对话框
     */
    private void shwodialog(){
        // Only the right button acts: "notapply" opens the application screen for a result, and
        // any other status opens the status screen. The listener is attached after show. Both
        // callers reach this only when mData is non-null, which the right button relies on.
        NormalDialog dialog=new NormalDialog(getActivity());
        dialog.setTitle("操作提示");
        dialog.setMsg("以下操作需要申请服务商\n是否前往申请");
        dialog.setLeftText("取消");
        dialog.setRightText("前往");
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {

            }

            @Override
            public void onRightButtonClick() {
                if(mData.agentStatus.equals("notapply")){//申请
                    intent.setClass(getActivity(),AgentApplyActivity.class);
                    startActivityForResult(intent,RcUserManager);
                }else{//申请服务商状态
                    startActivity(new Intent(getActivity(),AgentStatusActivity.class));
                }
            }
        });
    }
}
