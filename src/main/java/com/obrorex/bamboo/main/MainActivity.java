/*
 * Runs the app's five-tab main screen and connects it to the socket, the local database and
 * several server calls. onCreate opens the database DAOs and binds views, then initData starts the
 * WebSocket session from the stored token, builds the tab pager, runs an update check and creates
 * the presenters. The update check reports back through the ISettingView methods, and the
 * no-update path requests the home ad. A Handler re-posts itself every five minutes to upload
 * cached cart rows, which ClearList deletes after a successful upload. Socket broadcasts become
 * notice toasts, voice playback, fragment popups and stored chat messages and sessions, and
 * onResume reloads the user profile, which is then pushed into three of the fragments.
 */
package com.obrorex.bamboo.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BusinesswebActivity;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.bamboo.p.AdpopuPresnter;
import com.obrorex.bamboo.bamboo.p.UploadDataPresnter;
import com.obrorex.bamboo.bamboo.v.AdpopuImpl;
import com.obrorex.bamboo.bamboo.v.UploaddateImpl;
import com.obrorex.bamboo.bamboo.widget.AdPopuDialog;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.obrorex.bamboo.base.NoticeWsEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.gen.GoodsCountEntityDao;
import com.obrorex.bamboo.gen.MsgEntityDao;
import com.obrorex.bamboo.gen.NoticeDateEntityDao;
import com.obrorex.bamboo.gen.SessionEntityDao;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.login.m.LoginEntity;
import com.obrorex.bamboo.login.m.TokenEntity;
import com.obrorex.bamboo.login.p.TokenUpdatePresenter;
import com.obrorex.bamboo.login.v.TokenUpdateImpl;
import com.obrorex.bamboo.main.fragment.BambooFragment;
import com.obrorex.bamboo.main.fragment.MineFragment;
import com.obrorex.bamboo.main.fragment.OtcFragment;
import com.obrorex.bamboo.main.fragment.PlanFragment;
import com.obrorex.bamboo.main.fragment.ShopFragment;
import com.obrorex.bamboo.main.widget.MainViewPager;
import com.obrorex.bamboo.main.widget.TabView;
import com.obrorex.bamboo.main.widget.ViewPagerScroller;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.SefaCenterActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetUserPresenter;
import com.obrorex.bamboo.mine.v.GetUserImpl;
import com.obrorex.bamboo.plante.widget.UserIsLockedPopu;
import com.obrorex.bamboo.request.DownloadModelImpl;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.setting.m.CheckUpdateEntity;
import com.obrorex.bamboo.setting.p.DownloadPresenter;
import com.obrorex.bamboo.setting.p.SettingPresenter;
import com.obrorex.bamboo.setting.v.DownloadViewImpl;
import com.obrorex.bamboo.setting.v.ISettingView;
import com.obrorex.bamboo.shop.m.GoodsCountEntity;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.StatusBarUtil;
import com.obrorex.bamboo.util.voice.VoiceUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.NoticeTipToast;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.TabAdapter;
import com.obrorex.bamboo.ws.ChatEntity;
import com.obrorex.bamboo.ws.MsgRespEntity;
import com.obrorex.bamboo.ws.NetStatusReceiver;
import com.obrorex.bamboo.ws.WsManager;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.lorsalix.apllo.annotations.Receive;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Acts as the update check's view: SettingPresenter reads getUrlAction and getEClass from it and
 * answers through showDownLoad or showNotUpdateTip.
 */
public class MainActivity extends BaseActivity implements ISettingView<CheckUpdateEntity> {
    @Bind(R.id.viewPager)
    MainViewPager viewPager;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;


    private TabAdapter adapter;
    private BambooFragment bamboofragment;
    private ShopFragment shopfragment;
    private PlanFragment planfragment;
    private OtcFragment walletfragment;
    private MineFragment minefragment;
    /**
     * Pages in tab order; initView pairs entry i here with mTitles, mIconSelectIds and
     * mIconUnselectIds at the same i, so all four must keep the same order and length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    private NetStatusReceiver netStatusReceiver;

    //底部Tab的图标
    private int[] mIconUnselectIds = {
            R.mipmap.ic_forest_man_no, R.mipmap.ic_market_no,
            R.mipmap.ic_contract_no,R.mipmap.ic_transaction_no, R.mipmap.ic_mountain_no
        };
    /**
     * Selected-state icons, parallel to the unselected array above and to mTitles.
     */
    private int[] mIconSelectIds = {
            R.mipmap.ic_forest_man_yes, R.mipmap.ic_market_yes,
                R.mipmap.ic_contract_yes,R.mipmap.ic_transaction_yes, R.mipmap.ic_mountain_yes
        };
    /**
     * Page to show, read from the launching intent's index extra in initView and onNewIntent; a
     * missing extra means 0.
     */
    private int index=0;


    //下载更新
    private DownloadPresenter mDownloadPresenter;
    /**
     * Both DAOs stay null if the database lookup in onCreate throws, which is why getWholeSList,
     * ClearList and the notice loop check them first.
     */
    private NoticeDateEntityDao newsEntityDao;
    private GoodsCountEntityDao goodsEntityDao;


    private UploadDataPresnter uploadpresnter;
    /**
     * Raw stored token; its decoded payload supplies the user id kept in fromuser.
     */
    private String Sockettoken;
    private Gson gson=new Gson();
    /**
     * Subject claim of the decoded token, used as the local user id when filtering and storing
     * chat rows; null when no token is stored or decoding fails.
     */
    private String fromuser;
    private MsgEntityDao msgentitydao;
    private SessionEntityDao sessionEntityDao;
    /**
     * A second inflation of the main layout, never attached to the window and used only as the
     * anchor passed to NoticeTipToast.show.
     */
    private View rootview;
    private LocalBroadReceiver localBroadReceiver;
    private TokenUpdatePresenter tokenpresenter;
    private GetUserPresenter getuserpresenter;
    private UserAccountEntity.DataBean mData;
    /**
     * Shared dialog for the account-binding prompt, created in initPresneter before the profile
     * request can answer.
     */
    private NormalDialog dialog;
    private SettingPresenter setpresenter;
    private AdPopuDialog adpopudialog;
    private AdpopuPresnter adpopuPresnter;
    private UserIsLockedPopu lockedPopu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // This copy is separate from the content view set on the line above.
        rootview=LayoutInflater.from(this).inflate(R.layout.activity_main,null);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Errors while opening the database are only printed, leaving the DAO fields null for the
        // rest of the activity's life.
        try {
            newsEntityDao = GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao();
            goodsEntityDao=GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao();
            msgentitydao = GreenDaoHelper.getInstances().getDaoSession().getMsgEntityDao();
            sessionEntityDao = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be bound before initData, because initView uses viewPager and tabLayout.
        ButterKnife.bind(this);

        initData();
    }

    /**
     * 初始化WS，并注册网络状态和socket消息的广播接收
     */
    public void initWebsk(){
        // Without a stored token, or when its payload fails to decode, no socket is started and
        // neither receiver is registered; onDestroy checks both receivers for null for this
        // reason.
        Sockettoken=SPUtils.getString(this,"token");
        if(!StringUtils.isBlank(Sockettoken)){
            String tokenPayload = decoded(Sockettoken);
            if (!StringUtils.isBlank(tokenPayload)) {
                // The payload's sub is stored under user_sub for tagging notices and kept in
                // fromuser, and idp is given to WsManager as the user name; both setters run
                // before init.
                TokenEntity entity=gson.fromJson(tokenPayload,TokenEntity.class);
                SPUtils.putString(MainActivity.this,"user_sub",entity.sub);
                fromuser=entity.sub;
               WsManager.getInstance().setUsername(entity.idp);
                WsManager.getInstance().setUserid(entity.sub);
               WsManager.getInstance().init();
                // Connectivity changes go to NetStatusReceiver, registered on the activity, so
                // onDestroy must unregister it.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                netStatusReceiver = new NetStatusReceiver();
                getActivity().registerReceiver(netStatusReceiver, filter);


                // Socket messages arrive as local broadcasts with the action socket_action and the
                // JSON in the content extra, handled by LocalBroadReceiver.
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("socket_action");
                localBroadReceiver = new LocalBroadReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver(localBroadReceiver, intentFilter);
            }

        }

    }

    /**
     * Builds the acknowledgement JSON for a received chat message, event messresponse plus its id,
     * which the receiver sends back through WsManager.
     */
    public String getChatentity(String mssgid){
        MsgRespEntity entity=new MsgRespEntity();
        entity.Event="messresponse";
        entity.MessId=mssgid;
        return gson.toJson(entity);
    }


    //解码token，得到payload部分的JSON，失败时返回null
    public  String decoded(String JWTEncoded) {
        // Takes the second dot-separated segment of the JWT and decodes it; for a token a.b.c only
        // b is decoded. Any exception, such as the index error from a token with no dot, is
        // swallowed and null is returned.
        String StSocket = null;

        try {

            StSocket = getJson(JWTEncoded.split("\\.")[1]);
        } catch (Exception e) {

        }
        return StSocket;
    }

    /**
     * 解析
     * @param strEncoded
     * @return
     * @throws UnsupportedEncodingException
     */
    private  String getJson(String strEncoded) throws UnsupportedEncodingException {
        // URL_SAFE matches the JWT base64url alphabet, which uses - and _ in place of + and /.
        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }

    /**
     * While a clip is already playing, a new thread sleeps 500 ms and calls Play again, repeating
     * until the player is free. If the player stays busy for 1.2 s, checks at 0, 0.5 and 1.0 s
     * each start a thread and the check at 1.5 s plays. The sleep runs outside the lock, so
     * synchronized only guards each check-and-play.
     */
    private synchronized void Play(String voiceContent,String messagetype) {
        //判断是否在播放不
        if(VoiceUtils.with(this).GetIsPlay()){
            System.out.println("正在播放语音 ");
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(500);
                        Play(voiceContent,messagetype);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            System.out.println("不冲突");
            VoiceUtils.with(this).Play(voiceContent,messagetype);
        }


    }

    /**
     * Same retry pattern as Play with a 1000 ms delay: while the first tab reports isShow the call
     * repeats from a new thread, otherwise the message goes to setVipNotice.
     */
    private synchronized void showVipNotice(String msg) {
        if(bamboofragment.isShow()){
            System.out.println("正在展示 ");
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(1000);
                        showVipNotice(msg);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }else {
            System.out.println("展示不冲突");
            bamboofragment.setVipNotice(msg);
        }
    }


    private void initData(){
        // initWebsk runs first so fromuser is set before the socket receiver is registered; the
        // fragment list must be full before initView builds the adapter.
        initWebsk();
        mTitles.add(getString(R.string.tab_bamboo));
        mTitles.add(getString(R.string.tab_shop));
        mTitles.add("扶贫计划");
        mTitles.add(getString(R.string.tab_wallet));
        mTitles.add(getString(R.string.tab_mine));

        bamboofragment=new BambooFragment();
        shopfragment=new ShopFragment();
        planfragment=new PlanFragment();
        walletfragment=new OtcFragment();
        minefragment=new MineFragment();

        mFragments.add(bamboofragment);
        mFragments.add(shopfragment);
        mFragments.add(planfragment);
        mFragments.add(walletfragment);
        mFragments.add(minefragment);

        initView();
        // The download presenter is created before the update check starts, so showDownLoad can
        // use it.
        mDownloadPresenter = new DownloadPresenter();
        mDownloadPresenter.setModelView(new DownloadModelImpl(), new DownloadViewImpl(this, mDownloadPresenter));
        //检查更新
        setpresenter=new SettingPresenter();
        setpresenter.setModelView(new GetModelImpl<>(),this);
        setpresenter.checkUpdate();

        // Creates the remaining presenters and starts the five-minute upload timer.
        initPresneter();
        // Logs the cached cart rows as JSON.
        L.v("===="+gson.toJson(getWholeSList()));


    }


    //首页广告弹窗
    private void SetAdPopu(AdpopuEntity entity){
        // The popup needs a non-null image path and is skipped when home_ad already holds this
        // notice id, which noShowpup stores; a later ad with a new notice id shows again.
        final String jumpurl = entity.data.linkUrl;
        String noticeid = entity.data.noticeId;
        if(SPUtils.getString(this,"home_ad")!=null){

            if (!SPUtils.getString(this,"home_ad").equals(noticeid)) {
                if (entity.data.imagePath != null) {
                    adpopudialog = new AdPopuDialog(this);
                    adpopudialog.setData(entity.data.imagePath);
                    adpopudialog.show();
                }
            }
        }else {
            if (entity.data.imagePath != null) {
                adpopudialog = new AdPopuDialog(this);
                adpopudialog.setData(entity.data.imagePath);
                adpopudialog.show();
            }
        }
        // adpopudialog persists across calls, so the listener goes on whichever dialog the field
        // currently holds.
        if (adpopudialog != null) {
            adpopudialog.setSelectionListener(new AdPopuDialog.OnSelectionListener() {
                @Override
                public void startDetail() {
                    if (!StringUtils.isBlank(jumpurl)) {
                        // Links containing double open a web page: /shopList goes to
                        // BusinesswebActivity and anything else to ShopwebActivity; all other
                        // links open FinanceActivity with urltype 2. Each appends &token= plus the
                        // stored token, so a link ending in ?id=1 becomes ?id=1&token= followed by
                        // the token.
                        if(jumpurl.contains("double")){

                            if(jumpurl.contains("/shopList")){
                                startActivity(new Intent(getActivity(), BusinesswebActivity.class)
                                        .putExtra("shopurl", jumpurl + "&token=" + SPUtils.getString(getActivity(), "token")));
                            }else {
                                startActivity(new Intent(getActivity(), ShopwebActivity.class)
                                        .putExtra("shopurl", jumpurl + "&token=" + SPUtils.getString(getActivity(), "token")));
                            }


                        }else {
                            startActivity(new Intent(getActivity(), FinanceActivity.class)
                                    .putExtra("weburl", jumpurl + "&token=" + SPUtils.getString(getActivity(), "token"))
                                    .putExtra("urltype", 2));
                        }

                    }
                }
                @Override
                public void noShowpup() {
                    SPUtils.putString(MainActivity.this,"home_ad",noticeid);
                }
            });
        }
        // The ad entity is handed to the first tab whether or not a popup was shown.
        if(bamboofragment!=null){
          bamboofragment.setSendRed(entity);
        }

    }



    private void initView(){
        adapter = new TabAdapter(getSupportFragmentManager(), mFragments, mTitles);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager,false);
        viewPager.setHorizontalScrollBarEnabled(false);
        //设置ViewPager切换Item滑动速度
        ViewPagerScroller scroller = new ViewPagerScroller(this);
        // A zero duration makes page changes jump with no scroll animation.
        scroller.setScrollDuration(0);//设置速度，为0
        scroller.initViewPagerScroll(viewPager);

        // Each tab gets a custom TabView built from the parallel icon arrays and titles; only tab
        // 0 starts checked.
        for(int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            TabView tabView = new TabView(this,mIconSelectIds[i],mIconUnselectIds[i],mTitles.get(i));
            if(i==0){
                //设置默认选中第一项
                tabView.check(true);
                viewPager.setCurrentItem(i);
            }
            tab.setCustomView(tabView);
        }
        // A limit of 4 keeps the other four pages retained while one is on screen, so all five
        // fragments stay alive.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // 点击某个Tab选中
                TabView tabView = (TabView) tabLayout.getTabAt(position).getCustomView();
                tabView.check(true);

                //这里就让不是当前选中的项置为非选中状态
                for (int i = 0; i < mFragments.size() ; i++) {
                    if (i != position ) {
                        TabView tabview = (TabView) tabLayout.getTabAt(i).getCustomView();
                        tabview.check(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // A tap moves the pager and sets the check state here, alongside the work onPageSelected
        // does.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                ((TabView) tab.getCustomView()).check(true);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TabView) tab.getCustomView()).check(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // An index extra of -1 leaves the stored index alone, and a missing extra counts as 0.
        if(getIntent().getIntExtra("index",0)!=-1){
            index=getIntent().getIntExtra("index",0);
            viewPager.setCurrentItem(index);

        }

        // Applied again either way, so with -1 the previous index is shown, which is 0 on first
        // launch.
        viewPager.setCurrentItem(index);
    }



    private void initPresneter(){
        dialog=new NormalDialog(getActivity());
        tokenpresenter=new TokenUpdatePresenter();
        tokenpresenter.setModelView(new UploadModelImpl<>(), new TokenUpdateImpl(this));

        uploadpresnter=new UploadDataPresnter();
        uploadpresnter.setModelView(new UploadModelImpl<>(), new UploaddateImpl(this));

        // First cart upload check after one second; handleMessage then re-posts every five
        // minutes.
        handler.sendEmptyMessageDelayed(0,1000);
        /**
         * 获取个人信息
         *
         */
        getuserpresenter=new GetUserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetUserImpl(new ViewCallBack<UserAccountEntity>() {
            @Override
            public void onSuccess(UserAccountEntity entity) {
                setUserInfo(entity);
                mData=entity.data;
                // The prompt appears only while the account is unbound and iswxchat is true, its
                // default. Either button clears the flag, and a double-back exit sets it true
                // again, so the prompt returns after that exit.
                if(!mData.isBindWechat){
                    if(SPUtils.getBoolean(getContext(),"iswxchat",true)){
                        dialog.setTitle("完善信息");
                        dialog.setMsg("检测您的账户安全还未绑定微信，请前往绑定");
                        dialog.setLeftText("取消");
                        dialog.setRightText("去绑定");
                        // isShowing keeps the prompt from being shown twice when onResume reloads
                        // the profile while it is still open.
                        if(!dialog.isShowing()){
                            dialog.show();
                        }
                        dialog.setButtonClick(new OnDialogButtonClick() {
                            @Override
                            public void onLeftButtonClick() {
                                SPUtils.putBoolean(getContext(),"iswxchat",false);
                            }

                            @Override
                            public void onRightButtonClick() {
                                startActivity(new Intent(getActivity(),SefaCenterActivity.class));
                                SPUtils.putBoolean(getContext(),"iswxchat",false);
                            }
                        });
                    }

                }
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

        adpopuPresnter=new AdpopuPresnter();
        // The ad request itself is made in showNotUpdateTip; its result goes to SetAdPopu.
        adpopuPresnter.setModelView(new GetModelImpl<>(), new AdpopuImpl(new ViewCallBack<AdpopuEntity>() {
            @Override
            public void onSuccess(AdpopuEntity entity) {
                SetAdPopu(entity);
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
                return MainActivity.this;
            }
        }));




    }



    /**
     * 有refresh_token时刷新token
     */

    @Receive(tag = "token_update")
    public void updateTokne(){
        //更新TOK
        if(!StringUtils.isBlank(SPUtils.getString(this,"refresh_token"))){
            // Handles the token_update event, and a token refresh is requested only when a
            // refresh_token is stored.
            tokenpresenter.getToken();
        }

    }

    /**
     * 清除"我的"页面的个人数据
     */
    @Receive(tag ="personal_data_clean")
    public void cleanPersonalData() {
        // Handles the personal_data_clean event.
        minefragment.clearData();
    }








    @Override
    public View getTitleBar() {

        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onError(int errorcode, String code, String msg) {

    }

    @Override
    public String getUrlAction() {
        // Endpoint for the update check; the answer is parsed as the class returned by getEClass.
        return "api/Message/AndroidVersion?Language=chinese";
    }

    @Override
    public void showDownLoad(final String url, String desc) {
        // A new dialog each time, separate from the shared field; the cancel button does nothing
        // here.
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setTitle(getString(R.string.hasNewVersion));
        dialog.setMsg(desc);
        dialog.setLeftText(getString(R.string.cancel));
        dialog.setRightText(getString(R.string.update));
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                // The download to bamboo.apk starts only in the Runnable handed to the storage
                // permission request.
                PermissionsUtils.requestReadWriteStorage(MainActivity.this, new Runnable() {
                    @Override
                    public void run() {
                      mDownloadPresenter.download(url, "bamboo.apk");
                    }
                });
            }
        });
    }

    @Override
    public void showNotUpdateTip() {
        // The ad is requested only on this no-update path, so it never follows an update dialog
        // from the same check.
        adpopuPresnter.GetRecord();

    }

    @Override
    public void showCacheSize(String cacheSize) {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Class<CheckUpdateEntity> getEClass() {
        return CheckUpdateEntity.class;
    }

    /**
     * 定时上传本地缓存的购物车数据，每5分钟一次
     */


    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 0:
                    // Uploads only when cached cart rows exist and a user is logged in.
                    if(getWholeSList()!=null&&getWholeSList().size()>0&& UserLoginManager.isLogin()){
                        if(uploadpresnter!=null)
                            uploadpresnter.UpdateData();
                    }

                    // Re-posts itself every 300000 ms, five minutes, whether or not an upload ran;
                    // onDestroy removes pending messages to end the loop.
                    handler.sendEmptyMessageDelayed(0,300000);
                    break;


                default:
                    break;
            }
        }
    };


    public void RefreshData(){
        // Reloads the profile only while online and after initPresneter has created the presenter.
        if(NetWorkUtil.isNetConnected(getActivity())&&getuserpresenter!=null) {
            getuserpresenter.GetUserDate();
        }
    }


    public void refrshToken(LoginEntity entity){
            // access_token gets the Bearer prefix, while token keeps the raw value that initWebsk
            // decodes and ad links append; the profile is then reloaded.
            SPUtils.putString(this,"access_token","Bearer "+entity.access_token);
            SPUtils.putString(this, "UserName", entity.ApiId);
            SPUtils.putString(this, "token", entity.access_token);
            SPUtils.putString(this, "refresh_token", entity.refresh_token);
        if(getuserpresenter!=null){
            getuserpresenter.GetUserDate();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        L.v("=====刷新了吗");
        RefreshData();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent; -1 leaves the page unchanged.
        setIntent(intent);
        if(intent.getIntExtra("index",0)!=-1){
            index=getIntent().getIntExtra("index",0);
            L.v(""+index);
            viewPager.setCurrentItem(index);
        }

    }

    public void setUserInfo(UserAccountEntity entity){
        // Also saves the phone number under phone_mine; the shop and plan fragments do not receive
        // the profile.
        SPUtils.putString(this, "phone_mine", entity.data.phoneNumber);
        bamboofragment.setUser(entity);
        walletfragment.setUser(entity);
        minefragment.setUser(entity);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the upload loop first, then tears down the receivers, the socket and the profile
        // presenter.
        handler.removeCallbacksAndMessages(null);
        if(netStatusReceiver!=null){
            unregisterReceiver(netStatusReceiver);
        }
        WsManager.getInstance().disconnect();
        if (localBroadReceiver != null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(localBroadReceiver);
        }
        if(getuserpresenter!=null){
            getuserpresenter.unRegistRx();
        }



    }

    /**
     * Time of the last back press on the first tab; 0 means none yet.
     */
    long startTime = 0;
    @Override
    public void onBackPressed() {

        // Back from any other tab returns to the first. On the first tab, presses at t and t+1500
        // ms exit, while presses at t and t+2500 ms only show the toast again and restart the
        // window.
        if(tabLayout.getSelectedTabPosition()!=0){
            viewPager.setCurrentItem(0);

        }else {
            long currentTime = System.currentTimeMillis();

            if ((currentTime - startTime) >= 2000) {
                Toast.makeText(MainActivity.this, getString(R.string.again_press), Toast.LENGTH_SHORT).show();
                startTime = currentTime;
            } else {
                // Resets the binding-prompt flag so the prompt can show after this exit.
                SPUtils.putBoolean(MainActivity.this,"iswxchat",true);
                finish();
            }

        }


    }

    public void switchtab(int posttion){
        viewPager.setCurrentItem(posttion);
    }


    //获取本地缓存的购物车数据
    public List<GoodsCountEntity> getWholeSList() {
        // Returns null, not an empty list, when the DAO could not be opened.
        List<GoodsCountEntity> list =null;
        if (goodsEntityDao != null) {
            QueryBuilder<GoodsCountEntity> qb = goodsEntityDao.queryBuilder();
             list = qb.list();
        }
        return list;
    }

    public void upLoadSuccess(BaseEntity entity){
        // Called after a successful upload; every cached cart row is deleted in one transaction.
        ClearList();
    }
    public void ClearList(){
        if (goodsEntityDao != null) {
            QueryBuilder<GoodsCountEntity> qb = goodsEntityDao.queryBuilder();
            List<GoodsCountEntity> list = qb.list();
            goodsEntityDao.deleteInTx(list);
        }

    }
    public String getUseSid(){
        // Null until initWebsk decodes a token.
        return fromuser;

    }

    public List<SessionEntity> getDBSessionList(String userid,String storeid){
        // Sessions for one local user and one peer; the receiver uses the result to choose between
        // inserting and updating a row.
        QueryBuilder<SessionEntity> qb = sessionEntityDao.queryBuilder();
        qb.where(SessionEntityDao.Properties.Sid.eq(userid),SessionEntityDao.Properties.Storeid.eq(storeid));
        return qb.list();

    }


    /**
     * Each socket_action payload is parsed both as NoticeWsEntity and as ChatEntity and then
     * tested in turn for the notice_planttoall, lucky, message and notice events.
     */
    class LocalBroadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String content = intent.getStringExtra("content");
            switch (intent.getAction()) {
                case "socket_action":
                    L.v("===="+content);
                    NoticeWsEntity entity=new Gson().fromJson(content,NoticeWsEntity.class);
                    NoticeTipToast tipToast=new NoticeTipToast(MainActivity.this);

                    if(entity.Event.equals("notice_planttoall")){
                         showVipNotice(entity.Message.Content);
                    }
                    if(entity.Event.equals("lucky")){
                      if(bamboofragment!=null)
                        bamboofragment.setRedpopu(entity);
                    }
                    ChatEntity Chatentity=new Gson().fromJson(content,ChatEntity.class);
                    // A message is stored only when it is addressed to this user, but it is
                    // acknowledged and counted in the session either way.
                    if(Chatentity.Event.equals("message")){
                        //只保存发给当前用户的消息
                        if(getUseSid().equals(Chatentity.ToUser)){
                            MsgEntity msgentity=new MsgEntity();
                            msgentity.Content=Chatentity.Content;
                            msgentity.uuidFromClint=Chatentity.MessId;
                            msgentity.MessageType=Chatentity.MesageType;
                            msgentity.Receiver=Chatentity.ToUser;
                            msgentity.Sender=Chatentity.FromUser;
                            msgentity.Tousername=Chatentity.FromUserName;
                            msgentity.sendstate=0;
                            msgentity.sid=getUseSid();
                            msgentity.storeid=Chatentity.FromUser;
                            msgentity.st=Chatentity.TiemSpan;
                            msgentitydao.insertOrReplace(msgentity);
                        }

                        // Acknowledges the message id to the server.
                        WsManager.getInstance().openPairServer(getChatentity(Chatentity.MessId));

                        SessionEntity sessionEntity=new SessionEntity();
                        sessionEntity.Content=Chatentity.Content;
                        sessionEntity.messgaeType=Chatentity.MesageType;
                        sessionEntity.Receiver=Chatentity.ToUser;
                        sessionEntity.fromUser=Chatentity.FromUser;
                        sessionEntity.fromUserName=Chatentity.FromUserName;
                        sessionEntity.lastTimeSpan=Chatentity.TiemSpan;
                        sessionEntity.storeid=Chatentity.FromUser;
                        sessionEntity.sid=getUseSid();
                        // A new session starts at count 1 with the first message id. An existing
                        // one gets its count raised by one and its content, type, sender name and
                        // time replaced, so a third message from the same peer takes count 2 to 3.
                        sessionEntity.count=1;
                        List<SessionEntity> list = getDBSessionList(getUseSid(), Chatentity.FromUser);
                        if(list.isEmpty()){
                            sessionEntity.uuidFromClint=Chatentity.MessId;
                            sessionEntityDao.insertOrReplace(sessionEntity);
                        }else {
                            SessionEntity entity1 = list.get(0);
                            entity1.Content=Chatentity.Content;
                            entity1.messgaeType=Chatentity.MesageType;
                            entity1.fromUserName=Chatentity.FromUserName;
                            entity1.count=entity1.count+1;
                            L.v("==="+entity1.count);
                            L.v("==="+entity1);
                            entity1.lastTimeSpan=Chatentity.TiemSpan;
                            sessionEntityDao.update(entity1);
                        }

                    }
                    if(entity.Event.equals("notice") && entity.Data!=null && entity.Data.size()>0){

                        // With a single notice it may be spoken, when IsPlay and is_voice are set,
                        // and shown with its own title and content. With several, only a summary
                        // toast carrying the count is shown, for example 3 for three notices,
                        // gated on the first item's IsShow.
                        if(entity.Data.size()==1){//超过一条就不播放了
                            if(entity.Data.get(0).IsPlay&&SPUtils.getBoolean(MainActivity.this,"is_voice",true)){
                                Play(entity.Data.get(0).VoiceContent,entity.Data.get(0).MessageType);

                            }
                            if(SPUtils.getBoolean(MainActivity.this,"is_tip",true)){
                                if(entity.Data.get(0).IsShow){
                                    tipToast.setTipTop(entity.Data.get(0).Title);
                                    tipToast.setTipBottom(entity.Data.get(0).Content);
                                    tipToast.show(rootview);
                                }

                            }
                        }else {

                            if(SPUtils.getBoolean(MainActivity.this,"is_tip",true)){
                                if(entity.Data.get(0).IsShow){
                                    tipToast.setTipTop("新消息提醒");
                                    tipToast.setTipBottom("您有"+entity.Data.size()+"条消息未读，请及时查看");
                                    tipToast.show(rootview);
                                }

                            }

                        }

                        // Each notice is saved tagged with the current user_sub.
                        for(int i=0;i<entity.Data.size();i++){
                            NoticeDateEntity dateentity=entity.Data.get(i);
                            dateentity.sub=SPUtils.getString(MainActivity.this,"user_sub");
                            if(newsEntityDao!=null){
                                newsEntityDao.insert(dateentity);
                            }
                        }

                    }





                    break;

                default:
                    break;
            }
        }
    }











}
