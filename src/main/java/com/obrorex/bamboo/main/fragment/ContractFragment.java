/*
 * Drives the contract tab of the main screen: it lists contract orders for the selected market,
 * gates publishing behind login, protocol agreement and certification, and hosts a side drawer
 * with balance, help and transfer entries. ContractListImpl receives this fragment, and SetFresh
 * and SetOnerror apply a list response or an error code. MyContractInfoPresnter fills Infoentity
 * and the open flags through setContractConfig. Pull-to-refresh, paging and market switches post
 * delayed messages to the handler, which resets or advances page and then issues the fetch.
 * Screens started for a result reload the first page on RESULT_OK, and request 917 also refetches
 * the contract info.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.ConfirmIdentityActivity;
import com.obrorex.bamboo.contract.ContractIncomeActivity;
import com.obrorex.bamboo.contract.ContractTsferActivity;
import com.obrorex.bamboo.contract.ContractinActivity;
import com.obrorex.bamboo.contract.EsignIdentityActivity;
import com.obrorex.bamboo.contract.EsignSuccessActivity;
import com.obrorex.bamboo.contract.FreedomDetailActivity;
import com.obrorex.bamboo.contract.FreedomEditActivity;
import com.obrorex.bamboo.contract.OfficialDetailActivity;
import com.obrorex.bamboo.contract.PublishFreeSuccessActivity;
import com.obrorex.bamboo.contract.PublishFreedomActivity;
import com.obrorex.bamboo.contract.PublishOfficialActivity;
import com.obrorex.bamboo.contract.adapter.ContractListAdapter;
import com.obrorex.bamboo.contract.m.AgreeProtocalEntity;
import com.obrorex.bamboo.contract.m.ContractListEntity;
import com.obrorex.bamboo.contract.m.MyContractInfoEntity;
import com.obrorex.bamboo.contract.p.AgreeContractPresenter;
import com.obrorex.bamboo.contract.p.ContractListPresnter;
import com.obrorex.bamboo.contract.p.MyContractInfoPresnter;
import com.obrorex.bamboo.contract.v.AgreeContractConImpl;
import com.obrorex.bamboo.contract.v.ContractListImpl;
import com.obrorex.bamboo.contract.v.MyContractInfoIpml;
import com.obrorex.bamboo.contract.widget.ContractMoreDialog;
import com.obrorex.bamboo.contract.widget.ProtocolDialog;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.BambDetailActivity;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.obrorex.bamboo.wallet.p.WalletInfoPresenter;
import com.obrorex.bamboo.wallet.v.WalletInfoIpml;
import com.obrorex.bamboo.widget.MyScrollView;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Acts as the refresh delegate, so pull-down and load-more gestures on collectRefresh arrive in
 * the two onBGARefreshLayout methods at the end of the class.
 */
public class ContractFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Set in onAttach. It is used only to switch the host to tab 0 when the user cancels the
     * protocol dialog.
     */
    private MainActivity activity;
    private int RcUserManager = 100;
    /**
     * Header and footer view for collectRefresh. The load-more callbacks change its text and
     * spinner to show whether another page exists.
     */
    private Myrefreshview giftrefresh = null;

    @Bind(R.id.otc_more)
    ImageView otcMore;   // 左边抽屉
    @Bind(R.id.contract_official)
    RadioButton contractOfficial;  // 官方合约单选按钮
    @Bind(R.id.contract_freedom)
    RadioButton contractFreedom;  // 自由合约
    @Bind(R.id.contract_accept)
    TextView contractAccept;  //自由买
    @Bind(R.id.contract_send)
    TextView contractSend;   // 自由卖
    @Bind(R.id.freedom_ly)
    LinearLayout freedomLy;  // 自由合约外层线性布局
    @Bind(R.id.contract_quatity)
    TextView contractQuatity;   // 已挂单数
    @Bind(R.id.official_ly)
    LinearLayout officialLy;   //官方挂单头部状态布局
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;  // 挂单列表
    @Bind(R.id.my_scrollview)
    MyScrollView myScrollview;   // 外层滑动
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.ivStatus)
    ImageView ivStatus;  //占位空图
    @Bind(R.id.tvStatus)
    TextView tvStatus;  // 占位文字
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;   // 空数据占位布局
    @Bind(R.id.otc_guide)
    ImageView otcGuide;   //合约流程
    @Bind(R.id.publis_order)
    ImageView publisOrder;   //发布单子
    @Bind(R.id.close_left_draw)
    ImageView closeLeftDraw;   // 关闭按钮
    @Bind(R.id.help_center)
    TextView helpCenter;   // 帮助中心按钮
    @Bind(R.id.new_guid)
    TextView newGuid;  // 新手引导
    @Bind(R.id.common_problem)
    TextView commonProblem;  // 常见问题
    @Bind(R.id.help_center_ly)
    LinearLayout helpCenterLy;  // 帮助中心二级按钮隐藏布局
    @Bind(R.id.contract_identifying)
    TextView contractIdentifying;   // 认证信息二级按钮
    @Bind(R.id.identifying_ly)
    LinearLayout identifyingLy;  // 认证信息隐藏布局
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;  // 抽屉布局
    @Bind(R.id.sacn_jump)
    ImageView sacnJump;  // 扫描跳转
    @Bind(R.id.contract_balance)
    TextView contractBalance;    //查询资产余额
    @Bind(R.id.go_certification)
    TextView goCertification;   // 去认证

    /**
     * Both flags start false, so the first tap on each toggle collapses its section and shows the
     * down arrow.
     */
    private boolean helpCollapsed;  // 是否收起帮助中心按钮布局
    private boolean accountCollapsed;  // 是否收起认证信息布局
    private Intent intent;
    /**
     * The same list instance is handed to ContractListAdapter. Clearing or adding here changes the
     * adapter's rows, and each change is followed by a notify call.
     */
    private List<ContractListEntity.DataBean.ListBean> data;
    private ContractListAdapter contractadapter;
    private ContractListPresnter presenter;  // 获取合约单子presenter
    /**
     * The list page is 1-based. It is reset to 1 on refresh and market switch, incremented by
     * load-more, and compared with totalPage to detect the last page.
     */
    private int page = 1;
    private String direct;  // buy sell 是买还是卖单
    private String selecttype;  // 选择类型
    /**
     * The handler also tests for "large" and treats it like having no network.
     */
    private String martetType;   // 市场类型：official、free_recv、free_send
    private String sortType;   // 排序类型
    /**
     * Last list response received. Load-more compares page with its totalPage, and a null value
     * lets paging continue.
     */
    private ContractListEntity entity;
    private AgreeContractPresenter agreepresenter;
    private MyContractInfoPresnter contractinfopresnter;
    /**
     * Null until the first info response arrives. Publishing and the protocol dialog both do
     * nothing while it is null.
     */
    private MyContractInfoEntity Infoentity;
    private ProtocolDialog protocoldialog;
    private UserAccountEntity.DataBean mData;
    private ContractMoreDialog moredialog;
    private WalletInfoPresenter infopresenter;
    /**
     * Copied from contractConfig. The publish button does nothing for a market whose flag is
     * false; official uses isOfficialOpen and every other market type uses isFreeOpen.
     */
    private boolean isFreeOpen;
    private boolean isOfficialOpen;
    /**
     * fillInfoTimeout from the config, passed on as the "time" extra to the identity, publish and
     * detail screens.
     */
    private int finishtime;
    /**
     * Main-thread handler that runs every list reload and delayed drawer close. Message 0
     * refreshes the first page, 1 fetches the page already advanced by load-more, 2 only ends
     * load-more, 3 closes the drawer, and 5 reloads after a market switch or a returned result.
     * onDestroyView removes every pending message, so none runs after the views are unbound.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // When offline, the old rows are cleared so they are not shown as current. The
                    // fetch is still issued.
                    if (!NetWorkUtil.isNetConnected(getContext())) {
                        data.clear();
                        if (contractadapter != null) {
                            contractadapter.notifyDataSetChanged();
                        }
                    }
                    if (presenter != null) {
                        presenter.GetTradelist();
                    }
                    // endRefreshing runs right after the request is sent, not when its response
                    // arrives.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                // page was already incremented in onBGARefreshLayoutBeginLoadingMore, so this
                // fetch asks for the next page and SetFresh appends it to the rows already shown.
                case 1:
                    if (presenter != null) {
                        presenter.GetTradelist();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                // Sent when the last page is reached. It only closes the load-more footer and
                // makes no request.
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                 case 3:
                     // A close is only attempted when the drawer is open, so this message is
                     // harmless when the user already closed it by hand.
                     if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                         drawerlayout.closeDrawer(Gravity.LEFT);
                     }
                    break;
                // Resetting page to 1 makes SetFresh replace the rows rather than append to them,
                // and the adapter learns the new market type before any rows arrive. For "large"
                // or when offline, the list is emptied and the placeholder shown, yet the request
                // is still sent.
                case 5:
                    page=1;
                    contractadapter.setMarkettype(getMartetType());
                    if (!NetWorkUtil.isNetConnected(getContext())||getMartetType().equals("large")) {   //large表示大宗交易
                        data.clear();
                        if (contractadapter != null) {
                            contractadapter.notifyDataSetChanged();
                        }
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    }
                    if (presenter != null) {
                        presenter.GetTradelist();
                    }
                    break;
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity; any other host makes this cast throw ClassCastException.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contract, null);
        // Fields are bound before initview, which reads them straight away.
        ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void initview() {
        // The defaults are the official market, direction "buy" and select type "sell". The
        // official radio button is checked to match.
        setMartetType("official");
        setDirect("buy");
        setSelecttype("sell");
        moredialog = new ContractMoreDialog(getActivity());
        protocoldialog = new ProtocolDialog(getActivity());
        contractOfficial.setChecked(true);
        contractFreedom.setChecked(false);
        data = new ArrayList<>();
        intent = new Intent();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(getActivity(), true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collectRecycler.setLayoutManager(manager);
        // The adapter receives the same data list that SetFresh and the handler clear and fill.
        contractadapter = new ContractListAdapter(getActivity(), data);
        collectRecycler.setAdapter(contractadapter);
        contractadapter.setMarkettype(getMartetType());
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
        // Presenters start only after the list, adapter and dialogs exist, because their responses
        // write into them.
        initPresenter();  // 初始化
        moredialog.setListener(new ContractMoreDialog.OnclickListener() {
            @Override
            public void OnClickScan() {
                // Both scan entries ask for the camera through PermissionsUtils.requestCamera, and
                // the Runnable passed to it starts the scanner. The "out" entry also tags the scan
                // with scantype "contract".
                PermissionsUtils.requestCamera(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), CaptureQrActivity.class));
                    }
                });
            }

            @Override
            public void OnClickOut() {
                PermissionsUtils.requestCamera(getActivity(), new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(getActivity(), CaptureQrActivity.class).putExtra("scantype","contract"));
                    }
                });
            }

            @Override
            public void OnClickIn() {
                startActivity(new Intent(getActivity(), ContractinActivity.class));
            }

            @Override
            public void OnClickRecord() {
                startActivity(new Intent(getActivity(), BambDetailActivity.class).putExtra("coinname", "contract"));
            }

            @Override
            public void OnClickDetail() {
                startActivity(new Intent(getActivity(), ContractIncomeActivity.class));
            }
        });
    }


    /**
     * Creates four presenters, each paired with an UploadModelImpl model. The info and wallet
     * views use inline callbacks, while the list and agree views receive this fragment itself. The
     * contract info and wallet balance are requested at once.
     */
    private void initPresenter() {
        presenter = new ContractListPresnter();
        presenter.setModelView(new UploadModelImpl<>(), new ContractListImpl(this));
        contractinfopresnter = new MyContractInfoPresnter();   //获取个人合约限制信息
        contractinfopresnter.setModelView(new UploadModelImpl<>(), new MyContractInfoIpml(new ViewCallBack<MyContractInfoEntity>() {
            @Override
            public Context getContext() {
                return getActivity();
            }

            @Override
            public void onSuccess(MyContractInfoEntity entity) {
                setContractConfig(entity);
            }

            // A failed info request leaves Infoentity unchanged, so publishing stays blocked if no
            // response has arrived yet.
            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

        }));
        // The response drives the protocol dialog and publish gating. Until it arrives Infoentity
        // is null, and the go_certification click only refetches it.
        contractinfopresnter.getContractInfo();
        agreepresenter = new AgreeContractPresenter();
        agreepresenter.setModelView(new UploadModelImpl<>(), new AgreeContractConImpl(this));
        infopresenter = new WalletInfoPresenter();
        infopresenter.setModelView(new UploadModelImpl<>(),new WalletInfoIpml(new ViewCallBack<WalletInfoEntity>() {
            @Override
            public void onSuccess(WalletInfoEntity entity) {
                SetWalletInfo(entity);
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
        // The balance is fetched once here and again every time the drawer is opened from
        // otc_more.
        infopresenter.GetWalletInfo();

    }

    /**
     * Scans the accounts for the first one named "contract" and shows its availableAsset through
     * UnitUtil.formatMoney. If no account matches, the balance text keeps its previous value. The
     * null check covers a response that arrives after the views were unbound.
     */
    private void SetWalletInfo(WalletInfoEntity entity) {
        for (int i = 0; i < entity.data.size(); i++) {
            if (entity.data.get(i).accountName.equals("contract")) {
                if (contractBalance!=null){
                    contractBalance.setText("可用  "+UnitUtil.formatMoney(entity.data.get(i).availableAsset));
                }
                break;
            }
        }
    }

    //    设置认证协议
    private void setContractConfig(MyContractInfoEntity entity) {
        // Every info response replaces the cached entity, the open flags and the timeout. When
        // fristAgree is true, the identity name and number are saved to SPUtils and the list is
        // fetched. Otherwise no list is loaded here, and setUserVisibleHint shows the protocol
        // dialog.
        isFreeOpen=entity.data.contractConfig.freeOpen;
        isOfficialOpen=entity.data.contractConfig.officialOpen;
        this.Infoentity = entity;
        finishtime=Infoentity.data.contractConfig.fillInfoTimeout;
        if (Infoentity.data.fristAgree) {
            SPUtils.putString(getActivity(), "real_name", entity.data.identityName);
            SPUtils.putString(getActivity(), "identity_number", entity.data.identityNumber);
            if (presenter != null) {
                presenter.GetTradelist();
            }
        }
        protocoldialog.setIndetifyState(Infoentity.data.identityStatus);
        // The listener is replaced on each response. Verify opens real-name verification under
        // request 917, so a successful result refetches info. Cancel sends the host back to tab 0,
        // and sure submits the agreement through agreepresenter.
        protocoldialog.setListener(new ProtocolDialog.OnSelectionListener() {
            @Override
            public void OnclickIndetify() {
                startActivityForResult(new Intent(getActivity(), RealNameVerifyActivity.class), 917);
            }

            @Override
            public void OnclickCancle() {
                ContractFragment.this.activity.switchtab(0);
            }

            @Override
            public void OnclickSure() {
                agreepresenter.goAgreeContract();
            }

            @Override
            public void OnclickContent() {
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=contratUser").putExtra("urltype", 1));
            }
        });
    }

    /**
     * Saves the identity returned by the agreement, then refetches the contract info so that
     * setContractConfig runs again with the updated flags.
     */
    public void SetAgreeSuccess(AgreeProtocalEntity entity) {
        SPUtils.putString(getActivity(), "real_name", entity.data.identityName);
        SPUtils.putString(getActivity(), "identity_number", entity.data.identityNumber);
        contractinfopresnter.getContractInfo();
    }

    /**
     * Acts only when the tab is visible, the info has loaded and fristAgree is false. It then
     * refreshes the dialog's identity state and shows it unless it is already showing. While
     * identityStatus is not "success", it also refetches the info so the dialog catches up with
     * the status. Before the first info response nothing happens here.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && Infoentity != null && !Infoentity.data.fristAgree) {
            protocoldialog.setIndetifyState(Infoentity.data.identityStatus);
            if (!protocoldialog.isShowing()) {
                protocoldialog.show();
            }
            if (!Infoentity.data.identityStatus.equals("success") && contractinfopresnter != null) {
                contractinfopresnter.getContractInfo();
            }
        }
    }

    /**
     * Single handler for every bound clickable view, dispatched by view id. Several drawer entries
     * post message 3 so the drawer closes 300 ms after the new screen is started.
     */
    @OnClick({R.id.contract_official, R.id.contract_freedom, R.id.contract_accept, R.id.contract_send,R.id.publis_order,R.id.go_certification
            , R.id.otc_more, R.id.otc_guide, R.id.close_left_draw, R.id.help_center, R.id.new_guid, R.id.common_problem, R.id.what_eqianbao,R.id.contract_transfer,
            R.id.contract_identifying,R.id.sacn_jump})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_certification:
                if (UserLoginManager.isLogin()) {
                    // A tap before the info response arrives refetches the info instead of
                    // opening a screen.
                    if (Infoentity == null) {
                        contractinfopresnter.getContractInfo();
                    } else if (Infoentity.data.eUserStatus.equals("not_certified")) {
                        // Request 917 makes a successful result refetch the info, which updates
                        // eUserStatus.
                        startActivityForResult(new Intent(getActivity(), EsignIdentityActivity.class).putExtra("type", "identity"), 917);
                    } else {
                        startActivity(new Intent(getActivity(), EsignSuccessActivity.class));
                    }

                } else {
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.publis_order:    // 发布松单
                if (UserLoginManager.isLogin()) {
                    // Requires loaded info with fristAgree true; otherwise a logged-in tap does
                    // nothing.
                    if (Infoentity != null && Infoentity.data.fristAgree) {
                        // An uncertified user is sent to ConfirmIdentityActivity with the market
                        // type and timeout under request 917. A certified user goes to the publish
                        // screen for the current market, with request 456 for official and 789 for
                        // free.
                        if (Infoentity.data.eUserStatus.equals("not_certified")) {
                            if (getMartetType().equals("official")){
                                if (isOfficialOpen){
                                    startActivityForResult(new Intent(getActivity(), ConfirmIdentityActivity.class).putExtra("type",getMartetType()).putExtra("time",finishtime), 917);
                                }
                            }else {
                                if (isFreeOpen){
                                    startActivityForResult(new Intent(getActivity(), ConfirmIdentityActivity.class).putExtra("type",getMartetType()).putExtra("time",finishtime), 917);
                                }
                            }
                        } else {  //已经签约
                            if (getMartetType().equals("official")){
                                if (isOfficialOpen){
                                    startActivityForResult(new Intent(getActivity(), PublishOfficialActivity.class).putExtra("time",finishtime), 456);
                                }
                            }else {
                                if (isFreeOpen){
                                    startActivityForResult(new Intent(getActivity(), PublishFreedomActivity.class), 789);
                                }
                            }
                        }
                    }

                } else {  //未登录
                    UserLoginManager.startLogin(getActivity());
                }

                break;
            case R.id.otc_more:    //更多
                // Toggles the drawer. Opening it also refetches the wallet balance shown at
                // contract_balance.
                if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerlayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerlayout.openDrawer(Gravity.LEFT);
                    if (infopresenter!=null){
                        infopresenter.GetWalletInfo();
                    }
                }
                break;
            case R.id.otc_guide:   //流程
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "html/contractVideo.html").putExtra("urltype", 1));
                break;
            case R.id.close_left_draw:
                if (drawerlayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerlayout.closeDrawer(Gravity.LEFT);
                }
                break;
            case R.id.help_center:
                // The section is hidden and shows the down arrow when collapsed, and is visible
                // with the up arrow otherwise.
                helpCollapsed = !helpCollapsed;
                if (helpCollapsed) {
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_down, 0);
                    helpCenterLy.setVisibility(View.GONE);
                } else {
                    helpCenter.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_up, 0);
                    helpCenterLy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.new_guid:  //新手引导
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "html/noviceGuide.html?type=contract_guide").putExtra("urltype", 4));
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.common_problem:   //常见问题
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "html/noviceGuide.html?type=contract_comproblem").putExtra("urltype", 4));
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.contract_official:    // 切换到官方挂单
                // Shows the official header and hides the free tabs. Message 5 then resets page
                // and reloads the list for the new market 300 ms later.
                setMartetType("official");
                officialLy.setVisibility(View.VISIBLE);
                freedomLy.setVisibility(View.GONE);
                contractOfficial.setChecked(true);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.contract_freedom:   //切换到自由挂单
                // The free market always opens on the receive side, so the accept tab is
                // highlighted here exactly as in the contract_accept case.
                setMartetType("free_recv");
                officialLy.setVisibility(View.GONE);
                freedomLy.setVisibility(View.VISIBLE);
                contractFreedom.setChecked(true);
                // initViewOnclick greys both tabs first. The active tab is then recoloured and
                // enlarged to 20 while the other shrinks to 15.
                initViewOnclick();
                 contractAccept.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_black));
                 contractAccept.setTextSize(20);
                 contractSend.setTextSize(15);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.sacn_jump:  //更多操作弹窗
                // The more-actions popup is anchored to the scan icon; its entries are handled by
                // the listener set in initview.
                moredialog.show(sacnJump);
                break;
            case R.id.contract_accept: //自由买单
                setMartetType("free_recv");
                initViewOnclick();
                contractAccept.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_black));
                contractAccept.setTextSize(20);
                contractSend.setTextSize(15);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.contract_send:   //自由卖单
                setMartetType("free_send");
                initViewOnclick();
                contractSend.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_black));
                contractSend.setTextSize(20);
                contractAccept.setTextSize(15);
                handler.sendEmptyMessageDelayed(5,300);
                break;
            case R.id.contract_transfer:  //合约转账
                if (UserLoginManager.isLogin()){
                    startActivity(new Intent(getActivity(), ContractTsferActivity.class));
                }else {
                    UserLoginManager.startLogin(getActivity());
                }
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.contract_identifying:   //认证信息
                // Same toggle scheme as the help center section, using accountCollapsed and
                // identifyingLy.
                accountCollapsed=!accountCollapsed;
                if (accountCollapsed){
                    contractIdentifying.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_down, 0);
                    identifyingLy.setVisibility(View.GONE);
                } else {
                    contractIdentifying.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_otc_help_center, 0, R.mipmap.btn_otc_up, 0);
                    identifyingLy.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.what_eqianbao:   //什么是e签宝
                // Opens an external web page in FinanceActivity with urltype 6, then closes the
                // drawer.
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "https://www.esign.cn/").putExtra("urltype", 6));
                handler.sendEmptyMessageDelayed(3, 300);
                break;
        }
    }


    @Override
    public void onDestroy() {
        // presenter is created in initPresenter, which runs from onCreateView, so this call relies
        // on the view having been created.
        presenter.unRegistRx();
        super.onDestroy();
    }


    /**
     * Applies one list response. For the official market the header shows totalCount. On page 1
     * the rows are replaced and the scroll view returns to the top. Later pages are appended to
     * the rows already shown.
     */
    public void SetFresh(ContractListEntity entity) {
        // Resets the placeholder text, since SetOnerror may have left the not-open label in place.
        tvStatus.setText(getString(R.string.No_content));
        this.entity = entity;
        if (getMartetType().equals("official")) {
            officialLy.setVisibility(View.VISIBLE);
            L.v(getMartetType() + "===" + entity.data.totalCount);
            contractQuatity.setText("" + entity.data.totalCount);
        }
        // An empty first page hides the list and shows the placeholder; otherwise it is the
        // reverse.
        if (page == 1) {
            if (data != null) {
                data.clear();
            }
            if (entity!=null){
            if (entity.data.list.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                collectRecycler.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                collectRecycler.setVisibility(View.VISIBLE);
                data.addAll(entity.data.list);
                contractadapter.notifyDataSetChanged();
            }
            }
            // Posting the scroll lets it run after the new rows have been laid out.
            myScrollview.post(new Runnable() {
                @Override
                public void run() {
                    myScrollview.fullScroll(View.FOCUS_UP);
                }
            });

        } else {
            // An empty later page adds nothing. For example, with 10 rows shown and 10 new ones,
            // data grows to 20 and the inserted range starts at 20 - 10 = 10 with count 10.
            if (entity!=null&&entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                contractadapter.notifyItemRangeInserted(data.size() - entity.data.list.size(), entity.data.list.size());
            }
        }
        // The listener is reinstalled on every response and reads data and the market type at tap
        // time. Official rows open OfficialDetailActivity. Free rows in "apply" or "edit" open the
        // edit screen, except "apply" in free_send, which opens PublishFreeSuccessActivity. Rows
        // in other states open the detail screen. Every result comes back under request 456.
        contractadapter.setListener(new ContractListAdapter.OnlickListener() {
            @Override
            public void Onclick(int postion) {
                if (UserLoginManager.isLogin()) {
                    Intent intent = new Intent();
                    if (getMartetType().equals("official")) {
                        intent.setClass(getActivity(), OfficialDetailActivity.class);
                    } else {
                        if (data.get(postion).contractStatus.equals("apply") || data.get(postion).contractStatus.equals("edit")) {
                            if (getMartetType().equals("free_send")&&data.get(postion).contractStatus.equals("apply")){
                                intent.setClass(getActivity(), PublishFreeSuccessActivity.class);
                            }else {
                                intent.setClass(getActivity(), FreedomEditActivity.class);
                            }
                        } else {
                            intent.setClass(getActivity(), FreedomDetailActivity.class);
                        }
                        intent.putExtra("userstate", getMartetType());
                        intent.putExtra("state", data.get(postion).contractStatus);
                    }
                    intent.putExtra("contractid", data.get(postion).contractId);  //传递合约单子的id
                    intent.putExtra("time", finishtime);
                    startActivityForResult(intent,456);
                } else {
                    UserLoginManager.startLogin(getActivity());
                }
            }
        });

    }

    /**
     * Handles a list error. The code "NotOpen" empties the list, hides the official header and
     * shows the placeholder with the not-open text. Any other code only shows msg as a toast and
     * leaves the rows in place.
     */
    public void SetOnerror(String code, String msg) {
        tvStatus.setText(getString(R.string.No_content));
        if (code.equals("NotOpen")){
            data.clear();
            if (contractadapter!=null){
                contractadapter.notifyDataSetChanged();
            }
            if (getMartetType().equals("official")) {
                officialLy.setVisibility(View.GONE);
            }
            tvStatus.setText("暂未开放");
            collectRecycler.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }else {
            T.showShort(getContext(), msg);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from any request reloads the first page after 300 ms. Request 917, used for
        // identity and certification screens, also refetches the contract info.
        if (resultCode == Activity.RESULT_OK ) {
            handler.sendEmptyMessageDelayed(5,300);
            if (requestCode==917&&contractinfopresnter!=null){
                contractinfopresnter.getContractInfo();
            }
        }
    }

    /**
     * Greys both free tabs; each caller then highlights the selected one.
     */
    private void initViewOnclick() {
        //重置自由买单、自由卖单的文字颜色
        contractAccept.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_9999));
        contractSend.setTextColor(ContextCompat.getColor(getActivity(),R.color.color_9999));
    }

    /**
     * Values set in this class are official, free_recv and free_send. The handler also checks for
     * "large", which is never set here.
     */
    public String getMartetType() {
        return martetType;
    }

    public void setMartetType(String martetType) {
        this.martetType = martetType;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getSelecttype() {
        return selecttype;
    }

    public void setSelecttype(String selecttype) {
        this.selecttype = selecttype;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Pull-down always restarts at page 1 and resets the footer to its load-more state. The fetch
     * itself runs one second later through message 0.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
        giftrefresh.showLoadingMoreImg();
        page = 1;
        if (collectRefresh != null) {
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    /**
     * Stops only when page equals totalPage of the last response. For example, with totalPage 3
     * and page 3, message 2 just closes the footer. With page 2, page becomes 3 and message 1
     * fetches it. While entity is null, paging always advances.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (entity != null && page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText(getString(R.string.no_more_data));
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            page++;
            handler.sendEmptyMessageDelayed(1, 1000);
            giftrefresh.updateLoadingMoreText(getString(R.string.load_more));
            giftrefresh.showLoadingMoreImg();
        }
        // Returning true keeps the footer in its loading state until message 1 or 2 ends it.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending messages are removed before ButterKnife.unbind nulls the fields, so a delayed
        // message cannot reach views that are already unbound.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }
}
