/*
 * Shows the user's profile page inside MainActivity. onCreateView binds the views, and initView
 * fills them from JSON cached in SPUtils under user_info and new_mine_banner before
 * BannerPresenter fetches fresh banner data with this fragment wrapped in AbnnerMineIpml as its
 * view. setUser and SetBanner share mData: the proxy entry in the menu grid depends on a user
 * already set. Clicks go through onViewClicked, which requires a login and then opens a screen, a
 * token-carrying web page or the chat SDK. Pull-to-refresh and the live-entry timeout are finished
 * by the handler through delayed messages 0 and 1.
 */
package com.obrorex.bamboo.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.udesk.UdeskSDKManager;

import com.obrorex.bamboo.Livebroadcast.TCVideoListActivity;
import com.obrorex.bamboo.Livebroadcast.m.TCHTTPMgr;
import com.obrorex.bamboo.Livebroadcast.m.TCUserMgr;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BambwebActivity;
import com.obrorex.bamboo.bamboo.BusinesswebActivity;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.bamboo.adapter.NoticeListAdapter;
import com.obrorex.bamboo.bamboo.m.AbnnerEntity;
import com.obrorex.bamboo.bamboo.p.BannerPresenter;
import com.obrorex.bamboo.bamboo.v.AbnnerMineIpml;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.BambHouseActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.MyProxyActivity;
import com.obrorex.bamboo.mine.SefaCenterActivity;
import com.obrorex.bamboo.mine.UserAnalysisActivity;
import com.obrorex.bamboo.mine.UserManegerActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.widget.MineMoreDialog;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.setting.SettingActivity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.wallet.BambDetailActivity;
import com.obrorex.bamboo.wallet.CaptureQrActivity;
import com.obrorex.bamboo.wallet.IncomeDetailsActivity;
import com.obrorex.bamboo.wallet.TranferinActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.widget.ad.AdBannerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import udesk.core.UdeskCoreConst;

public class MineFragment extends Fragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Cast in onAttach and used for RefreshData and switchtab, so the fragment only works inside
     * MainActivity.
     */
    private MainActivity activity;
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.tv_nick_name)
    TextView tvNickName;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.user_manager)
    LinearLayout userManager;
    private MineMoreDialog minemoredialog;
    @Bind(R.id.is_lane_master)
    ImageView isLaneMaster;
    @Bind(R.id.is_agent)
    ImageView isAgent;
    /**
     * User data from the latest setUser; while null, the user_manager and security_center clicks
     * do nothing and the proxy menu entry is not added.
     */
    private UserAccountEntity.DataBean mData;
    
    /**
     * Request code for the user-manager and security-center screens; onActivityResult does not
     * compare it and reacts to any RESULT_OK.
     */
    private int RcUserManager = 100;
    /**
     * Header view for collectRefresh, created in initView and updated when a refresh begins.
     */
    private Myrefreshview giftrefresh = null;
    @Bind(R.id.nick_name_des)
    TextView nickNameDes;
    @Bind(R.id.image_isorder)
    ImageView imageIsorder;
    @Bind(R.id.image_ispay)
    ImageView imageIspay;
    @Bind(R.id.order_pay)
    RelativeLayout orderPay;
    @Bind(R.id.image_isdelivered)
    ImageView imageIsdelivered;
    @Bind(R.id.order_delivered)
    RelativeLayout orderDelivered;
    @Bind(R.id.image_isaccept)
    ImageView imageIsaccept;
    @Bind(R.id.order_accept)
    RelativeLayout orderAccept;
    @Bind(R.id.customer_service)
    LinearLayout customerService;
    @Bind(R.id.mine_abnner)
    AdBannerView mineAbnner;
    @Bind(R.id.notice_recy)
    RecyclerView noticeRecy;
    @Bind(R.id.sacn_jump)
    ImageView sacnJump;
    
    private NoticeListAdapter noticeAdapter;
    /**
     * Backing list handed to noticeAdapter once; SetBanner clears and refills this same instance,
     * so the adapter never needs a new list.
     */
    private List<AbnnerEntity.DataBean.IndexActivityBean> noticedata;
    @Bind(R.id.bamboo_live)
    LinearLayout bambooLive;
    @Bind(R.id.shop_collect_num)
    TextView shopCollectNum;
    @Bind(R.id.store_collect_num)
    TextView storeCollectNum;
    @Bind(R.id.red_card_num)
    TextView redCardNum;
    @Bind(R.id.discount_activity_num)
    TextView discountActivityNum;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.system_set)
    LinearLayout systemSet;
    /**
     * Set only just before opening the chat, from the stored UserName and useradress values.
     */
    private String nickname, TOKEN;
    private BannerPresenter bannerpresenter;
    private Gson gson = new Gson();
    /**
     * Banner pages built from abnnerdate; cleared and refilled in place on each SetBanner that
     * carries a banner list.
     */
    private ArrayList<View> mViews = new ArrayList<>();
    /**
     * Banner items from the latest SetBanner; the banner click listener reads this field at click
     * time, so it acts on the current list.
     */
    private ArrayList<AbnnerEntity.DataBean.IndexBannerBean> abnnerdate;
    @Bind(R.id.apply_agent)
    LinearLayout applyAgent;
    @Bind(R.id.order_center)
    RelativeLayout orderCenter;
    
    /**
     * Message 0 arrives 800 ms after a pull-to-refresh begins and ends the animation, reloads
     * MainActivity data and refetches the banner. Message 1 arrives 30 s after a live login starts
     * and re-enables bambooLive. The null checks cover messages handled after onDestroyView has
     * cleared the bound views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    activity.RefreshData();
                    if (bannerpresenter != null) {
                        bannerpresenter.GetBanner();
                    }
                    break;
                case 1:
                    if (bambooLive != null) {
                        bambooLive.setEnabled(true);
                    }
                    break;
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host is any other activity, so attaching elsewhere
        // fails here.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding has to come before initView, which uses the bound views right away.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        giftrefresh = new Myrefreshview(getContext(), true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        collectRefresh.setDelegate(this);
        minemoredialog = new MineMoreDialog(getActivity());
        mineAbnner.dotStatue(1);
        // Four columns, so menu entries wrap every four items: with no server activities SetBanner
        // adds four or five fixed entries, giving one or two rows.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4);
        noticedata = new ArrayList<>();
        noticeRecy.setLayoutManager(manager);
        noticeAdapter = new NoticeListAdapter(getContext(), noticedata);
        noticeRecy.setAdapter(noticeAdapter);
        // The cached user JSON lets the header show before any network answer; a blank value
        // leaves the layout defaults.
        String userinfo = SPUtils.getString(getActivity(), "user_info");
        if (!StringUtils.isBlank(userinfo)) {
            UserAccountEntity entity = gson.fromJson(userinfo, UserAccountEntity.class);
            setUser(entity);
        }
        // The presenter must exist before the cached banner is applied, because SetBanner calls
        // bannerpresenter.getViews.
        bannerpresenter = new BannerPresenter();
        bannerpresenter.setModelView(new UploadModelImpl<>(), new AbnnerMineIpml(this));
        
        // Cached banner data fills the page first, then GetBanner asks for fresh data.
        String bannerjson = SPUtils.getString(getContext(), "new_mine_banner");
        if (!StringUtils.isBlank(bannerjson)) {
            AbnnerEntity entity = gson.fromJson(bannerjson, AbnnerEntity.class);
            SetBanner(entity);
        }
        bannerpresenter.GetBanner();
        // Only these three rows get the pressed-colour effect.
        OnTochView(applyAgent);
        OnTochView(customerService);
        OnTochView(systemSet);
    }
    
    /**
     * Paints the view grey on ACTION_DOWN and white again on ACTION_UP or ACTION_CANCEL. Returning
     * false leaves the event unconsumed, so the view's normal click handling, and with it
     * onViewClicked, still runs.
     */
    public void OnTochView(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN: // 按下处理
                        view.setBackgroundResource(R.color.color_eaeae);
                        break;
                    case MotionEvent.ACTION_CANCEL: // 移动到控件外部
                    case MotionEvent.ACTION_UP: // 抬起
                        view.setBackgroundResource(R.color.color_white);
                        break;
                }
                return false;
            }
        });
    }
    
    /**
     * Fills counters, order badges, banner and menu grid from one AbnnerEntity, and a null entity
     * changes nothing. entity.data must not be null. Each call rebuilds the menu list from scratch
     * and replaces the menu and banner click listeners.
     */
    public void SetBanner(AbnnerEntity entity) {
        if (entity != null) {
            // String concatenation turns each value into text, so the CharSequence overload of
            // setText is used whatever the field type.
            shopCollectNum.setText("" + entity.data.proFollow);
            storeCollectNum.setText("" + entity.data.shopFollow);
            redCardNum.setText("" + entity.data.shopDisccount);
            discountActivityNum.setText("" + entity.data.shopActivity);
            // Each wait flag shows the dot on its order button when true and removes it from
            // layout with GONE otherwise.
            if (entity.data.waitPay) imageIspay.setVisibility(View.VISIBLE);
            else imageIspay.setVisibility(View.GONE);
            
            if (entity.data.waitDeliver) imageIsdelivered.setVisibility(View.VISIBLE);
            else imageIsdelivered.setVisibility(View.GONE);
            
            if (entity.data.waitReceipt) imageIsaccept.setVisibility(View.VISIBLE);
            else imageIsaccept.setVisibility(View.GONE);
            
            abnnerdate = entity.data.indexBanner;
            // A null banner list leaves the previous pages in mViews and on the banner.
            if (abnnerdate != null) {
                mViews.clear();
                mViews.addAll(bannerpresenter.getViews(abnnerdate));
                mineAbnner.setBanners(mViews);
            }
            // Autoplay starts only with at least two pages; a single page has nothing to rotate
            // to.
            if (mViews.size() > 1) mineAbnner.startPlay();
            if (noticedata != null) noticedata.clear();
            if (entity.data.indexActivity != null && !entity.data.indexActivity.isEmpty())
                noticedata.addAll(entity.data.indexActivity);
            
            // The fixed entries go after the server activities and hold keywords instead of URLs
            // in linkUrl, which SelectItem matches. For example, two server activities and a user
            // with hasAreaProxy give 2 + 5 = 7 entries, two rows in the grid.
            AbnnerEntity.DataBean.IndexActivityBean bean1 = new AbnnerEntity.DataBean.IndexActivityBean();
            bean1.linkUrl = "data_center";
            bean1.title = getString(R.string.data_center);
            noticedata.add(bean1);
            
            AbnnerEntity.DataBean.IndexActivityBean bean2 = new AbnnerEntity.DataBean.IndexActivityBean();
            bean2.linkUrl = "customer_service";
            bean2.title = getString(R.string.customer_service);
            noticedata.add(bean2);
            
            AbnnerEntity.DataBean.IndexActivityBean bean3 = new AbnnerEntity.DataBean.IndexActivityBean();
            bean3.linkUrl = "Settings";
            bean3.title = getString(R.string.Settings);
            noticedata.add(bean3);
            // Relies on mData, so the proxy entry appears only if setUser ran before this call;
            // otherwise it shows up with the next SetBanner.
            if (mData != null && mData.hasAreaProxy) {
                AbnnerEntity.DataBean.IndexActivityBean bean4 = new AbnnerEntity.DataBean.IndexActivityBean();
                bean4.linkUrl = "proxy";
                bean4.title = "我的代理";
                noticedata.add(bean4);
            }
            
            AbnnerEntity.DataBean.IndexActivityBean bean5 = new AbnnerEntity.DataBean.IndexActivityBean();
            bean5.linkUrl = "housebamb";
            bean5.title = getString(R.string.house_bamb);
            noticedata.add(bean5);
            
            noticeAdapter.notifyDataSetChanged();
            // A blank linkUrl does nothing. A link starting with http opens with the stored token
            // appended as "&token=…": ShopwebActivity when it contains double, FinanceActivity
            // otherwise. Other links are keywords tested with startsWith in a fixed order;
            // anything unmatched opens in FinanceActivity as a URL without token.
            noticeAdapter.setListener(new NoticeListAdapter.OnClickListener() {
                @Override
                public void SelectItem(int postion) {
                    if (!StringUtils.isBlank(noticedata.get(postion).linkUrl)) {
                        if (noticedata.get(postion).linkUrl.startsWith("http")) {
                            
                            if (noticedata.get(postion).linkUrl.contains("double")) {
                                // The token is joined with &, so the link is expected to carry a
                                // query part already.
                                startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", noticedata.get(postion).linkUrl + "&token=" + SPUtils.getString(getActivity(), "token")));
                            } else {
                                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", noticedata.get(postion).linkUrl + "&token=" + SPUtils.getString(getActivity(), "token")).putExtra("urltype", 2));
                            }
                        } else {
                            if (noticedata.get(postion).linkUrl.startsWith("trade")) {
                                activity.switchtab(3);
                            } else if (noticedata.get(postion).linkUrl.startsWith("mall")) {
                                activity.switchtab(1);
                            } else if (noticedata.get(postion).linkUrl.startsWith("data_center")) {
                                startActivity(new Intent(getActivity(), UserAnalysisActivity.class));
                            } else if (noticedata.get(postion).linkUrl.startsWith("customer_service")) {
                                // Same chat entry as the customer_service case in onViewClicked:
                                // the stored user name becomes the SDK token and header_image the
                                // avatar URL.
                                UdeskCoreConst.HTTP = "http://";
                                TOKEN = SPUtils.getString(getActivity(), "UserName");
                                nickname = SPUtils.getString(getActivity(), "useradress");
                                Map<String, String> info = new HashMap<String, String>();
                                info.put("sdk_token", TOKEN);
                                info.put("nick_name", nickname);
                                UdeskSDKManager.getInstance().setUserInfo(getActivity().getApplicationContext(), TOKEN, info);
                                UdeskSDKManager.getInstance().setCustomerUrl(SPUtils.getString(getActivity(), "header_image"));
                                UdeskSDKManager.getInstance().entryChat(getActivity());
                            } else if (noticedata.get(postion).linkUrl.startsWith("Settings")) {
                                startActivity(new Intent(getActivity(), SettingActivity.class));
                            } else if (noticedata.get(postion).linkUrl.startsWith("proxy")) {
                                startActivity(new Intent(getActivity(), MyProxyActivity.class));
                            } else if (noticedata.get(postion).linkUrl.startsWith("housebamb")) {
                                startActivity(new Intent(getActivity(), BambHouseActivity.class));
                            } else {
                                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", noticedata.get(postion).linkUrl).putExtra("urltype", 2));
                            }
                        }
                    }
                }
            });
            // Routes like SelectItem, with two differences: a double link containing /shopList
            // goes to BusinesswebActivity, and only trade and mall are treated as keywords.
            mineAbnner.setOnImageClick(new AdBannerView.OnImageClick() {
                @Override
                public void onImageClick(int position) {
                    // Returns early for a missing or empty list and for blank links; position
                    // comes from the banner view and has to lie within abnnerdate.
                    if (abnnerdate == null || abnnerdate.size() <= 0 || StringUtils.isBlank(abnnerdate.get(position).linkUrl))
                        return;
                    if (abnnerdate.get(position).linkUrl.startsWith("http")) {
                        if (abnnerdate.get(position).linkUrl.contains("double")) {
                            if (abnnerdate.get(position).linkUrl.contains("/shopList")) {
                                startActivity(new Intent(getActivity(), BusinesswebActivity.class).putExtra("shopurl", abnnerdate.get(position).linkUrl + "&token=" + SPUtils.getString(getActivity(), "token")));
                            } else {
                                startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", abnnerdate.get(position).linkUrl + "&token=" + SPUtils.getString(getActivity(), "token")));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", abnnerdate.get(position).linkUrl + "&token=" + SPUtils.getString(getActivity(), "token")).putExtra("urltype", 2));
                        }
                    } else {
                        if (abnnerdate.get(position).linkUrl.startsWith("trade")) {
                            activity.switchtab(3);
                        } else if (abnnerdate.get(position).linkUrl.startsWith("mall")) {
                            activity.switchtab(1);
                        } else {
                            startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", abnnerdate.get(position).linkUrl).putExtra("urltype", 2));
                        }
                    }
                }
            });
        }
    }
    
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refreshing only posts message 0 for 800 ms later; the handler ends the animation then
        // and starts the reload without waiting for it to finish.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        handler.sendEmptyMessageDelayed(0, 800);
    }
    
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells BGARefreshLayout there is nothing more to load, so load-more never
        // starts.
        return false;
    }
    
    /**
     * Shows avatar, badges and names from entity.data, keeps it in mData, and writes header_image,
     * is_basenode and NickName to SPUtils. It must run after initView, because it sets the
     * listener on minemoredialog. entity.data and its agentStatus must be non-null.
     */
    public void setUser(UserAccountEntity entity) {
        mData = entity.data;
        if (!StringUtils.isBlank(mData.profilePhoto)) {
            String avatarUrl = mData.profilePhoto;
            // For a relative path the first character is dropped and the rest is appended to the
            // image host prefix; "/a/b.jpg" becomes the prefix plus "a/b.jpg".
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "https://image.mall-host.example/image/" + avatarUrl.substring(1);
            }
            ivHeadPortrait.setImageURI(avatarUrl);
            // Stored so the chat entry can pass the same avatar as the customer URL.
            SPUtils.putString(getActivity(), "header_image", avatarUrl);
        } else {
            // Without a photo a bundled resource URI is shown and header_image is stored as empty.
            ivHeadPortrait.setImageURI(Uri.parse("res:///2130903265"));
            SPUtils.putString(getActivity(), "header_image", "");
        }
        // The agent badge shows only when agentStatus is exactly success.
        if (mData.agentStatus.equals("success")) {
            isAgent.setVisibility(View.VISIBLE);
        } else {
            isAgent.setVisibility(View.GONE);
        }
        if (mData.isPackageLord) {
            isLaneMaster.setVisibility(View.VISIBLE);
        } else {
            isLaneMaster.setVisibility(View.GONE);
        }
        SPUtils.putBoolean(getActivity(), "is_basenode", entity.data.isBaseNode);
        SPUtils.putString(getActivity(), "NickName", mData.nickName);
        tvNickName.setText(entity.data.nickName);
        nickNameDes.setText(entity.data.userName + "号");
        
        // Each setUser replaces the dialog's listener. Scan and out both open CaptureQrActivity
        // only once PermissionsUtils runs the Runnable after the camera request; out also passes
        // scantype main.
        minemoredialog.setListener(new MineMoreDialog.OnclickListener() {
            @Override
            public void OnClickScan() {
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
                        startActivity(new Intent(getActivity(), CaptureQrActivity.class).putExtra("scantype", "main"));
                    }
                });
            }
            
            @Override
            public void OnClickIn() {
                startActivity(new Intent(getActivity(), TranferinActivity.class));
            }
            
            @Override
            public void OnClickRecord() {
                startActivity(new Intent(getActivity(), BambDetailActivity.class).putExtra("coinname", "btt"));
            }
            
            @Override
            public void OnClickDetail() {
                startActivity(new Intent(getActivity(), IncomeDetailsActivity.class));
            }
        });
    }
    
    
    /**
     * Every bound click lands here. A logged-out user is sent to login whatever was tapped;
     * otherwise the id picks the target. The order ids share BambwebActivity and differ only in
     * the type extra, with an empty type for the full list.
     */
    @OnClick({R.id.user_manager, R.id.order_center, R.id.customer_service, R.id.system_set, R.id.order_pay, R.id.order_delivered, R.id.order_accept, R.id.sacn_jump,
        R.id.bamboo_live, R.id.apply_agent, R.id.shop_collect, R.id.store_collect, R.id.red_card, R.id.discount_activity, R.id.look_whole, R.id.alliance_shop, R.id.security_center
    })
    public void onViewClicked(View view) {
        if (UserLoginManager.isLogin()) {
            switch (view.getId()) {
                case R.id.order_center:
                    startActivity(new Intent(getActivity(), BambwebActivity.class).putExtra("type", ""));
                    break;
                case R.id.apply_agent:
                    startActivity(new Intent(getActivity(), UserAnalysisActivity.class));
                    break;
                case R.id.security_center:
                    if (mData != null) {
                        Intent intent = new Intent(getActivity(), SefaCenterActivity.class);
                        String s = gson.toJson(mData);
                        intent.putExtra("data", s);
                        // The result comes back in onActivityResult, which refreshes on RESULT_OK.
                        startActivityForResult(intent, RcUserManager);
                    }
                    break;
                case R.id.sacn_jump:
                    // Shows the more-actions dialog anchored to the scan icon; its actions use the
                    // listener set in setUser.
                    minemoredialog.show(sacnJump);
                    break;
                case R.id.user_manager:
                    if (mData != null) {
                        Intent intent = new Intent(getActivity(), UserManegerActivity.class);
                        Gson gson = new Gson();
                        String s = gson.toJson(mData);
                        intent.putExtra("data", s);
                        startActivityForResult(intent, RcUserManager);
                    }
                    break;
                case R.id.shop_collect:
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", "https://mall-host.example/host/userH5/profollow?token=" + SPUtils.getString(getActivity(), "token")));
                    break;
                case R.id.store_collect:
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", "https://mall-host.example/host/userH5/ShopFollow?token=" + SPUtils.getString(getActivity(), "token")));
                    break;
                case R.id.red_card:
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", "https://mall-host.example/host/userH5/ShopDiscount?token=" + SPUtils.getString(getActivity(), "token")));
                    break;
                case R.id.discount_activity:
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", "https://mall-host.example/host/userH5/ShopActivity?token=" + SPUtils.getString(getActivity(), "token")));
                    break;
                case R.id.look_whole:
                    startActivity(new Intent(getActivity(), BambwebActivity.class).putExtra("type", ""));
                    break;
                case R.id.order_pay:
                    startActivity(new Intent(getActivity(), BambwebActivity.class).putExtra("type", "pending_payment"));
                    break;
                case R.id.order_delivered:
                    startActivity(new Intent(getActivity(), BambwebActivity.class).putExtra("type", "pending_deliver"));
                    break;
                case R.id.order_accept:
                    startActivity(new Intent(getActivity(), BambwebActivity.class).putExtra("type", "pending_receipt"));
                    break;
                case R.id.alliance_shop:
                    startActivity(new Intent(getActivity(), ShopwebActivity.class).putExtra("shopurl", "https://mall-host.example/host/userH5/ShopList?token=" + SPUtils.getString(getActivity(), "token")));
                    break;
                case R.id.bamboo_live:
                    // Offline, nothing happens and the button stays enabled. Online, the button is
                    // disabled until a login callback or message 1 re-enables it.
                    if (NetWorkUtil.isNetConnected(getActivity())) {
                        login(SPUtils.getString(getActivity(), "user_sub"), "123456");
                        bambooLive.setEnabled(false);
                    }
                    break;
                case R.id.customer_service:
                    UdeskCoreConst.HTTP = "http://";
                    TOKEN = SPUtils.getString(getActivity(), "UserName");
                    nickname = SPUtils.getString(getActivity(), "useradress");
                    Map<String, String> info = new HashMap<String, String>();
                    info.put("sdk_token", TOKEN);
                    info.put("nick_name", nickname);
                    UdeskSDKManager.getInstance().setUserInfo(getActivity().getApplicationContext(), TOKEN, info);
                    UdeskSDKManager.getInstance().setCustomerUrl(SPUtils.getString(getActivity(), "header_image"));
                    UdeskSDKManager.getInstance().entryChat(getActivity());
                    break;
                case R.id.system_set:
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                    break;
            }
        } else {
            UserLoginManager.startLogin(getActivity());
        }
    }
    
    
    /**
     * Any RESULT_OK from a screen started with startActivityForResult triggers
     * MainActivity.RefreshData.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            activity.RefreshData();
        }
    }
    
    /**
     * Resets only the header to its logged-out look; badges, counters, menu entries and mData keep
     * their current values.
     */
    public void clearData() {
        ivHeadPortrait.setImageURI(Uri.parse("res:///2130903265"));
        tvNickName.setText(getString(R.string.Not_logged_in));
        tvUserPhone.setText("*******");
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so code that runs afterwards, like the handler, has to
        // check them for null.
        ButterKnife.unbind(this);
    }
    
    
    /**
     * Shows a progress dialog and logs in through TCUserMgr. Both callbacks re-enable bambooLive
     * and dismiss the dialog, and success also opens TCVideoListActivity.
     */
    private void login(String username, String password) {
        LoadingMaker.showProgressDialog(getContext());
        final TCUserMgr tcLoginMgr = TCUserMgr.getInstance();
        tcLoginMgr.login(username, password, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                startActivity(new Intent(getActivity(), TCVideoListActivity.class));
                bambooLive.setEnabled(true);
                LoadingMaker.dismissProgressDialog();
            }
            
            @Override
            public void onFailure(int code, String msg) {
                T.showShort(getActivity(), msg);
                bambooLive.setEnabled(true);
                LoadingMaker.dismissProgressDialog();
            }
        });
        // Queued alongside the login as a fallback: message 1 re-enables the button after 30 s
        // even if no callback arrives, and it stays queued when a callback comes sooner.
        handler.sendEmptyMessageDelayed(1, 30000);
    }
    
    
}
