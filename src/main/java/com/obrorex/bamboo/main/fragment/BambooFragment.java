/*
 * Runs the bamboo home screen: it shows the user's balances, a field of collectable balls,
 * planting entry points, a red-envelope inbox and a sliding VIP notice, and opens other screens
 * from taps. onCreateView binds the views, initView then sets up the tickers, dialogs and
 * pull-to-refresh, and initpresnter builds the presenters, fires the first requests and fills the
 * views from the cached user. Results arrive through the public methods such as getBambdata,
 * setUser, setPlanteType, SetUnAccpet, AcceptRedSuccess and SetMsgDate, which update the views and
 * the shared fields verify, data, mList, mData and bambquatity that the tap handlers read later.
 * The handler field schedules the delayed reload behind pull-to-refresh and runs the VIP notice
 * and red-envelope checks passed in by outside callers.
 */
package com.obrorex.bamboo.main.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ActivatAcitivity;
import com.obrorex.bamboo.bamboo.MsgCenterActivity;
import com.obrorex.bamboo.bamboo.RaidersActivity;
import com.obrorex.bamboo.bamboo.RedBagDetailActivity;
import com.obrorex.bamboo.bamboo.SendFriendActivity;
import com.obrorex.bamboo.bamboo.WateringActivity;
import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.bamboo.m.BambEntity;
import com.obrorex.bamboo.bamboo.m.MsgTotleEntity;
import com.obrorex.bamboo.bamboo.m.UnAcceptRedEntity;
import com.obrorex.bamboo.bamboo.p.AcceptRedPresnter;
import com.obrorex.bamboo.bamboo.p.BambGetPresenter;
import com.obrorex.bamboo.bamboo.p.BambReceivePresnter;
import com.obrorex.bamboo.bamboo.p.MsgTotlePresenter;
import com.obrorex.bamboo.bamboo.p.UnAcceptRedPresenter;
import com.obrorex.bamboo.bamboo.v.AcceptRedImpl;
import com.obrorex.bamboo.bamboo.v.BambGetImpl;
import com.obrorex.bamboo.bamboo.v.BambReceiveImpl;
import com.obrorex.bamboo.bamboo.v.MsgTotleImpl;
import com.obrorex.bamboo.bamboo.v.UnAcceptRedImpl;
import com.obrorex.bamboo.bamboo.widget.AcceptRedDialog;
import com.obrorex.bamboo.bamboo.widget.AntForestView;
import com.obrorex.bamboo.bamboo.widget.PlanteTypeDialog;
import com.obrorex.bamboo.bamboo.widget.ReceiveBambDialog;
import com.obrorex.bamboo.bamboo.widget.StrokeTextView;
import com.obrorex.bamboo.bamboo.widget.WaterBallBean;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.NoticeWsEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.RecruitPosterActivity;
import com.obrorex.bamboo.mine.RecruitRecordActivity;
import com.obrorex.bamboo.mine.fragment.LuckLeaderActivity;
import com.obrorex.bamboo.mine.fragment.PlanteLeaderActivity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.plan.IntroductActivity;
import com.obrorex.bamboo.plante.PlanteActivity;
import com.obrorex.bamboo.plante.PlanteRecordActivity;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.plante.p.PlanteTypePresenter;
import com.obrorex.bamboo.plante.v.PlanteTypeIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.IntegrityDetailActivity;
import com.obrorex.bamboo.wallet.m.WalletInfoEntity;
import com.obrorex.bamboo.wallet.p.WalletInfoPresenter;
import com.obrorex.bamboo.wallet.v.WalletInfoIpml;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.robinhood.ticker.TickerUtils;
import com.robinhood.ticker.TickerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 竹子和种树界面
 */

public class BambooFragment extends Fragment {

    /**
     * These fields are filled by the view binder and set back to null in onDestroyView, which is
     * why callbacks that can arrive late check them for null first.
     */
    @Bind(R.id.id_ll_add_assets_anim)
    FrameLayout idLlAddAssetsAnim;
    /**
     * idWaterball holds the collectable balls; its tap listener is set in initpresnter and its
     * content is rebuilt on each getBambdata.
     */
    @Bind(R.id.id_waterball)
    AntForestView idWaterball;
    /**
     * Written by setUser with the integrity value, formatted through UnitUtil.formatMoneyzero.
     */
    @Bind(R.id.bamb_quatity)
    TickerView bambQuatity;
    @Bind(R.id.id_invite_friends)
    ImageView idInviteFriends;
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.plante_quatity)
    TickerView planteQuatity;
    @Bind(R.id.lvzhu)
    StrokeTextView lvzhu;
    @Bind(R.id.frist_ly)
    RelativeLayout fristLy;
    @Bind(R.id.friend_num)
    TextView friendNum;
    @Bind(R.id.finger_cycle)
    ImageView fingerCycle;
    /**
     * receiveGuid is shown only while the bamboo result holds an earning of type "register", and
     * is hidden on the first ball tap.
     */
    @Bind(R.id.receive_guid)
    RelativeLayout receiveGuid;
    /**
     * Shows bambquatity; both setUser and SetWalletInfo write it.
     */
    @Bind(R.id.account_quatity)
    TickerView accountQuatity;
    @Bind(R.id.user_info)
    LinearLayout userInfo;
    @Bind(R.id.image_hoster)
    ImageView imageHoster;
    @Bind(R.id.image_planter)
    ImageView imagePlanter;
    @Bind(R.id.image_luckyer)
    ImageView imageLuckyer;
    @Bind(R.id.message_center)
    ImageView messageCenter;
    @Bind(R.id.raiders_jump)
    TextView raidersJump;
    @Bind(R.id.image_finger)
    ImageView imageFinger;
    @Bind(R.id.image_dragon)
    ImageView imageDragon;
    @Bind(R.id.image_plant)
    ImageView imagePlant;
    @Bind(R.id.planting_list)
    ImageView plantingList;
    @Bind(R.id.go_watering)
    ImageView goWatering;
    @Bind(R.id.go_planting)
    ImageView goPlanting;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;

    @Bind(R.id.vip_notice)
    TextView vipNotice;
    @Bind(R.id.vip_notice_ly)
    RelativeLayout vipNoticeLy;
    @Bind(R.id.bottom_image)
    ImageView bottomImage;
    @Bind(R.id.send_redenvelope)
    ImageView sendRedenvelope;
    @Bind(R.id.accept_red_num)
    TextView acceptRedNum;
    @Bind(R.id.accept_red)
    RelativeLayout acceptRed;

    @Bind(R.id.red_opening)
    ImageView redOpening;
    /**
     * Holds the activation animation, shown only when the user has neither a lucky nor a plant
     * entry.
     */
    @Bind(R.id.svg_image)
    SVGAImageView svgImage;

    @Bind(R.id.msg_num)
    TextView msgNum;

    /**
     * Rebuilt from scratch on every getBambdata, so it always matches the balls currently shown.
     */
    private List<WaterBallBean> waterBallBeanList = new ArrayList<>();
    /**
     * Available balance of the "btt" account, taken from setUser or SetWalletInfo, whichever ran
     * last; it is passed to PlanteActivity as "coinassets".
     */
    private double bambquatity;
    /**
     * Copy of the plant types from the last setPlanteType, cleared and refilled each time, so a
     * dialog position or a loop index from onViewClicked reads the same list.
     */
    private List<PlantTypeEntity.DataBean> data;
    /**
     * True from the moment setVipNotice runs its posted work until the exit slide of the notice
     * ends.
     */
    private boolean isShow;
    /**
     * Gate for pull-to-refresh: a pull schedules a reload only while this is true, and it is
     * cleared when one is scheduled. It starts false, so a pull before the first bamboo result
     * only spins until getBambdata or getBambFail sets it back.
     */
    private boolean isrefresh = false;
    /**
     * AcceptRedSuccess removes the head of mList only while this is false; no shown code sets it
     * true.
     */
    private boolean isSocket=false;
    /**
     * The earning type of the ball last tapped; sent as "earningType" when the collect request
     * asks for its parameters.
     */
    private String banbooid;
    /**
     * The verify entry picked at random on a ball tap; the collect request reads imageurl and
     * keyword back through the getters at send time, so a newer tap replaces them.
     */
    private String imageurl, keyword, keylink;
    /**
     * Order id of the envelope at the head of mList, set when its dialog opens and used to open
     * RedBagDetailActivity after a successful accept.
     */
    private String redorderid;
    /**
     * Null until the first bamboo result, and while null every ball tap is ignored.
     */
    public List<BambEntity.DataBean.VerifyBean> verify;
    private ReceiveBambDialog receivebambdialog;//收能量的dialog
    private BambGetPresenter bampresnter;//获取竹子的p
    private BambReceivePresnter receivepresnter;//收能量的p
    private PlanteTypePresenter plantetypepresenter;
    private PlanteTypeDialog typeDialog;
    private AcceptRedDialog acceptreddialog;
    /**
     * Frame animation taken from redOpening's drawable; it runs while unaccepted envelopes are
     * waiting and stops when none are left.
     */
    private AnimationDrawable openmanager;
    private WalletInfoPresenter infopresenter;//获取account资产的p

    /**
     * Non-null once plant types have arrived; the tap handlers and onActivityResult show
     * typeDialog only after that.
     */
    private PlantTypeEntity typeentity;
    private String shopqiuurl;

    private UnAcceptRedEntity unredentity;//统计个数
    private List<UnAcceptRedEntity.DataBean> mList;//单个红包实体对象

    private UnAcceptRedPresenter unacceptredpresenter;//获取未领取的红包
    private AcceptRedPresnter acceptredpresnter;//领取红包p
    private MsgTotlePresenter msgtotlepresenter;
    private SVGAParser parser;

    private Gson gson = new Gson();
    /**
     * A RESULT_OK under this code lands in the refresh branch of onActivityResult.
     */
    private int PLANTEDCODE = 317;
    /**
     * A RESULT_OK under this code reopens the plant type dialog in onActivityResult instead of
     * refreshing.
     */
    private int PLANTETYPE = 318;
    private View view;
    private MainActivity activity;
    /**
     * Set once setSendRed finds the red-envelope window open; from then on each pull-to-refresh
     * also reloads the unaccepted envelope list.
     */
    private boolean isopen = false;
    /**
     * Null until setUser runs; several tap cases do nothing, or take a different branch, while it
     * is null.
     */
    private UserAccountEntity.DataBean mData;//当前用户数据
    /**
     * Copied from each bamboo result and passed to ActivatAcitivity when the activation animation
     * is tapped.
     */
    private boolean isplante, isshop;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to MainActivity: any other host throws ClassCastException
        // here, and the stored activity is later used for RefreshData and preferences.
        activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached here; the returned view is
        // what the fragment shows.
        view = inflater
                .inflate(R.layout.fragment_bamboo, null);
        // Binding has to come before initView and initpresnter, which both read bound views at
        // once.
        ButterKnife.bind(this, view);
        initView();
        // Presenters are created after initView because their results use the dialogs, list and
        // tickers made there.
        initpresnter();
        return view;
    }

    private void initView() {
        // mList is created before any request is sent, so the envelope methods below find it in
        // place.
        mList = new ArrayList<>();
        accountQuatity.setGravity(Gravity.CENTER);
        // The ticker needs its character lists before any setText, so this runs before setUser or
        // SetWalletInfo can write to it.
        accountQuatity.setCharacterLists(TickerUtils.provideNumberList());
        // The cast requires redOpening's drawable in the layout to be an AnimationDrawable.
        openmanager = (AnimationDrawable) redOpening.getDrawable();

        bambQuatity.setCharacterLists(TickerUtils.provideNumberList());

        planteQuatity.setCharacterLists(TickerUtils.provideNumberList());

        refreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getActivity(), R.color.color_9999),
                ContextCompat.getColor(getActivity(), R.color.geeen_black_color)
        );
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Example: a pull while isrefresh is true sends message 0 after 800 ms and clears
                // the flag, so another pull during that reload is ignored until getBambdata or
                // getBambFail sets it again.
                if (isrefresh) {
                    handler.sendEmptyMessageDelayed(0, 800);
                    isrefresh = false;
                }
            }
        });
        data = new ArrayList<>();
        typeDialog = new PlanteTypeDialog(getActivity());
        acceptreddialog = new AcceptRedDialog(getActivity());
        acceptreddialog.setSelectionListener(new AcceptRedDialog.OnSelectionListener() {
            // Shows the loading image, then waits 1000 ms before asking the accept presenter to
            // claim the envelope; the image is reset by AcceptRedSuccess, AcceptRedSuccessFail or
            // closeRedBag.
            @Override
            public void OpenRedBag() {
                acceptreddialog.setSendImageState(R.drawable.open_red_loading);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        acceptredpresnter.GetAcceptRed();
                    }
                }, 1000);

            }

            @Override
            public void closeRedBag() {
                acceptreddialog.setSendImageState(R.mipmap.btn_red_envelope_open);
            }
        });
        parser = new SVGAParser(getContext());
    }

    /**
     * 加载动画
     *
     * @param gifturl
     */
    private void loadAnimation(String gifturl) {
        // The name gets the ".svga" suffix, so loadAnimation("jihuo") parses "jihuo.svga"; the
        // view becomes visible only once parsing completes.
        try {
            parser.parse(gifturl + ".svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    svgImage.setVisibility(View.VISIBLE);
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    svgImage.setImageDrawable(drawable);
                    svgImage.startAnimation();

                }

                @Override
                public void onError() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取树的数据，种树弹出框的数据源
     *
     * @param entity
     */
    public void setPlanteType(PlantTypeEntity entity) {
        // The dialog gets the whole entity, while data keeps a separate copy of its list for the
        // selection callback.
        typeentity = entity;
        typeDialog.setData(typeentity);

        if (data != null) {
            data.clear();
        }
        // An empty or missing type list leaves data empty after the clear above.
        if (typeentity.data != null && typeentity.data.size() > 0) {
            data.addAll(typeentity.data);
        }
        //回调点击事件
        typeDialog.setSelectionListener(new PlanteTypeDialog.OnSelectionListener() {
            @Override
            public void selection(int postion) {
                // The position is used directly as an index into data; the chosen type goes to
                // PlanteActivity as JSON under "datetype" together with the balance, and a
                // RESULT_OK under PLANTEDCODE refreshes the screen.
                startActivityForResult(new Intent(getActivity(), PlanteActivity.class)
                        .putExtra("coinassets", bambquatity).putExtra("datetype", gson.toJson(data.get(postion))), PLANTEDCODE);
            }
        });
    }

    /**
     * vip公告消息
     *
     * @param msg
     */
    public void setVipNotice(final String msg) {
        // The work is posted to the handler so the views are touched only on that handler's
        // thread, whatever thread calls this method.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // isShow turns true before the null check, so it is set even when the views are
                // already unbound and nothing else happens.
                setShow(true);
                if (vipNotice == null || vipNoticeLy == null) {
                    return;
                }
                // The text is set while the notice is hidden; startVipAnimat makes it visible as
                // the slide-in begins.
                vipNotice.setVisibility(View.GONE);
                vipNotice.setText(msg);
                vipNoticeLy.setVisibility(View.VISIBLE);
                startVipAnimat();
            }
        });
    }

    /**
     * 判断是否开启红包
     *
     * @param entity
     */
    public void setSendRed(AdpopuEntity entity) {
        // Posted to the handler like setVipNotice, so outside callers need not be on the view
        // thread.
        handler.post(new Runnable() {//显示红包广告
            @Override
            public void run() {
                // Both views may already be unbound when this runs late; in that case the whole
                // check is skipped and isopen stays unchanged.
                if (sendRedenvelope == null || acceptRed == null) {
                    return;
                }
                // The red-bag entry shows only while the current UTC time lies strictly between
                // the configured start and end times; without a config or outside that window
                // nothing is changed and isopen stays false.
                if (entity.data.luckyMoneyConfig != null && TimeUtils.getUTCtime() > entity.data.luckyMoneyConfig.startTime && TimeUtils.getUTCtime() < entity.data.luckyMoneyConfig.endTime) {
                    sendRedenvelope.setVisibility(View.VISIBLE);
                    isopen = true;
                    unacceptredpresenter.GetUnacceptlist();//如果广告开启显示，则查未领取的个数

                }
            }
        });

    }

    /**
     * 展示未领取列表
     *
     * @param entity
     */
    public void SetUnAccpet(UnAcceptRedEntity entity) {
        // Replaces the local list with the server's list instead of merging, so envelopes added
        // earlier by setRedpopu are dropped if the server does not return them.
        unredentity = entity;
        if (mList != null) {
            mList.clear();
        }
        // entity.data must be non-null here, since addAll throws on a null collection.
        mList.addAll(unredentity.data);
        // Example: three envelopes show the badge "3", make the entry visible and start the frame
        // animation; an empty list hides the entry and stops the animation.
        if (mList.size() > 0) {
            acceptRedNum.setText(mList.size() + "");
            acceptRed.setVisibility(View.VISIBLE);
            openmanager.start();
        } else {
            acceptRed.setVisibility(View.GONE);
            openmanager.stop();
        }
    }

    /**
     * 领取红包成功
     *
     * @param entity
     */
    public void AcceptRedSuccess(BaseEntity entity) {
        // The accepted envelope is taken to be the head of mList, which is the one the accept_red
        // tap showed. Example: two waiting become one with badge "1"; the last one going hides the
        // entry and stops the animation.
        if(!isSocket){
            mList.remove(0);
            acceptRedNum.setText(mList.size() + "");
            if (mList.size() == 0) {
                acceptRed.setVisibility(View.GONE);
                openmanager.stop();
            }
        }
        // The dialog is closed and its button image reset before the detail screen opens for the
        // order id saved when it was shown.
        acceptreddialog.dismiss();
        acceptreddialog.setSendImageState(R.mipmap.btn_red_envelope_open);
        startActivity(new Intent(getActivity(), RedBagDetailActivity.class).putExtra("orderid", getRedorderid()));
    }

    /**
     * 添加收到的单条红包
     * @param entity
     */
    public void setRedpopu(NoticeWsEntity entity) {
        // Only the first element of the notice's Data is used; any further elements are ignored.
        UnAcceptRedEntity.DataBean redentity=new UnAcceptRedEntity.DataBean();
        redentity.nickName=entity.Data.get(0).Source;
        redentity.orderId=entity.Data.get(0).OrderId;
        // An expiry of 0 makes the accept_red tap skip the expiry check, so this envelope always
        // shows its open button.
        redentity.expriedTime=0;
        redentity.timeStamp=entity.Data.get(0).SetUpTimeLong;
        redentity.remark=entity.Data.get(0).Title;
        redentity.userName=entity.Data.get(0).Source;
        redentity.profilePhoto=entity.Data.get(0).Remark;
        if(mList!=null){
            // New envelopes go to the tail, so the one at the head, which the dialog shows first,
            // stays in place.
            mList.add(redentity);
            if (mList.size() > 0) {
                acceptRedNum.setText(mList.size() + "");
                acceptRed.setVisibility(View.VISIBLE);
                openmanager.start();
            }
        }
    }

    /**
     * 领取红包失败
     *
     * @param msg
     */
    public void AcceptRedSuccessFail(String msg) {
        // Resets the dialog exactly as a success does, but leaves mList and the badge unchanged,
        // so the same envelope is offered again on the next tap; msg is not shown.
        acceptreddialog.dismiss();
        acceptreddialog.setSendImageState(R.mipmap.btn_red_envelope_open);
    }


    //设置头像
    public void SetwinState(SimpleDraweeView draweeView, int color) {
        // The view's current rounding params are changed and set back, so its hierarchy must
        // already have rounding params; color is a colour resource id that is resolved here.
        RoundingParams mRoundParams3 = draweeView.getHierarchy().getRoundingParams();
        mRoundParams3.setBorderColor(ContextCompat.getColor(getActivity(), color));
        mRoundParams3.setBorderWidth(0);
        draweeView.getHierarchy().setRoundingParams(mRoundParams3);
    }

    /**
     * 初始化presnter
     */
    private void initpresnter() {
        // The bamboo balls, plant types and message count are requested at once; the unaccepted
        // envelopes wait for setSendRed, and the wallet is read only after a successful collect.
        bampresnter = new BambGetPresenter();
        bampresnter.setModelView(new UploadModelImpl<>(), new BambGetImpl(BambooFragment.this));
        bampresnter.GetBamb();

        receivepresnter = new BambReceivePresnter();
        // bambReceive is kept as a field because each ball tap gives it a new callback before the
        // collect request is sent.
        bambReceive = new BambReceiveImpl();
        receivepresnter.setModelView(new UploadModelImpl<>(), bambReceive);

        plantetypepresenter = new PlanteTypePresenter();
        plantetypepresenter.setModelView(new UploadModelImpl<>(), new PlanteTypeIpml(BambooFragment.this));
        plantetypepresenter.getPlantelist();

        unacceptredpresenter = new UnAcceptRedPresenter();
        unacceptredpresenter.setModelView(new UploadModelImpl<>(), new UnAcceptRedImpl(BambooFragment.this));

        acceptredpresnter = new AcceptRedPresnter();
        acceptredpresnter.setModelView(new UploadModelImpl<>(), new AcceptRedImpl(BambooFragment.this));

        msgtotlepresenter=new MsgTotlePresenter();
        msgtotlepresenter.setModelView(new UploadModelImpl<>(),new MsgTotleImpl(BambooFragment.this));
        msgtotlepresenter.getDateTotle();

        infopresenter = new WalletInfoPresenter();
        // Wallet failures are ignored, and getParameters returns null, so this request is sent
        // without parameters.
        infopresenter.setModelView(new UploadModelImpl<>(), new WalletInfoIpml(new ViewCallBack<WalletInfoEntity>() {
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

        idWaterball.setOnStopAnimateListener(new AntForestView.OnStopAnimateListener() {
            @Override
            public void onBallDisappearAnimListener(String id, double number) {
            }

            @Override
            public void onExitAnimateListener() {
            }

            @Override
            public void OnClickwaterView(final View view, final WaterBallBean bean, final int position) {
                // Until the first bamboo result sets verify, taps on balls do nothing.
                if (verify != null) {

                    // The first ball tap ends the register guide and its endless pulse.
                    if (receiveGuid.getVisibility() == View.VISIBLE) {
                        receiveGuid.setVisibility(View.GONE);
                        receiveGuid.clearAnimation();
                        fingerCycle.clearAnimation();
                    }

                    // Math.random() is in [0, 1), so the index runs from 0 to size minus one; with
                    // three entries, 0.72 gives 2.16 and so index 2. An empty verify list makes
                    // the get below throw.
                    int dex = (int) (Math.random() * verify.size());
                    L.v(dex + "");

                    // A new dialog is made for each tap, showing the chosen picture, keyword and
                    // link with the tapped ball's amount.
                    receivebambdialog = new ReceiveBambDialog(getActivity());
                    setImageurl(verify.get(dex).imgUrl);
                    setKeyword(verify.get(dex).keyWord);
                    setKeyLink(verify.get(dex).link);
                    setBanbooid(bean.type);
                    receivebambdialog.setData(getImageurl(), getKeyword(), getKeyLink(), bean.number);
                    receivebambdialog.show();
                    // The callback is replaced on every tap, so a result always applies to the
                    // ball tapped last: success removes that ball with its animation, floats
                    // "+amount" and reloads the wallet balance.
                    bambReceive.setViewCallBack(new ViewCallBack<BaseEntity>() {
                        @Override
                        public void onSuccess(BaseEntity entity) {
                            idWaterball.setstartOnClickBallView(view, bean, position);
                            startAssetTextAnimStep1(UnitUtil.formatDouble(bean.number));
                            infopresenter.GetWalletInfo();
                        }

                        @Override
                        public void Onfail(String code, String msg) {
                            // Known failure codes lead to the real-name or phone binding screen
                            // through a dialog, or to a short message; any other code shows the
                            // server's msg.
                            if (code.equals("UnRealizedAuthetication")) {
                                ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
                            } else if (code.equals("IdentityInCertification")) {
                                T.showShort(getActivity(), "实名认证审核中");
                            } else if (code.equals("UserIsLockedOut")) {
                                T.showShort(getActivity(), "用户被冻结，收取失败");
                            } else if (code.equals("PhoneNumberNotExsit")) {
                                ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
                            } else {
                                T.showShort(getActivity(), msg);
                            }
                        }

                        @Override
                        public Map<String, Object> getParameters() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("earningType", getBanbooid());
                            map.put("imgUrl", getImageurl());
                            // Runs of spaces are removed, so "green bamboo" is sent as
                            // "greenbamboo"; the keyword must be non-null here.
                            map.put("keyWord", getKeyword().replaceAll(" +", ""));
                            map.put("Version","20200109");
                            return map;
                        }

                        @Override
                        public Context getContext() {
                            return getActivity();
                        }
                    });
                    // The collect request goes out only after the user confirms in the dialog, and
                    // the dialog is closed first.
                    receivebambdialog.setSelectionListener(new ReceiveBambDialog.OnSelectionListener() {
                        @Override
                        public void selection() {
                            receivebambdialog.dismiss();
                            receivepresnter.ReceiveBamb();
                        }
                    });
                }
            }
        });
        // Runs last so the cached user fills the views before any fresh user data arrives.
        initCache();
    }

    /**
     * 获取account资产
     *
     * @param entity
     */
    private void SetWalletInfo(WalletInfoEntity entity) {
        // Stops at the first account named "btt"; if none matches, both the balance and the ticker
        // keep their old values.
        for (int i = 0; i < entity.data.size(); i++) {
            if (entity.data.get(i).accountName.equals("btt")) {
                bambquatity = entity.data.get(i).availableAsset;
                if (accountQuatity != null) {
                    accountQuatity.setText(UnitUtil.formaTwoString(bambquatity));
                }

                break;
            }
        }
    }

    /**
     * 加载缓存
     */
    private void initCache() {
        // A blank or missing cached string skips setUser, so mData stays null until fresh user
        // data arrives.
        String userinfo = SPUtils.getString(getActivity(), "user_info");
        if (!StringUtils.isBlank(userinfo)) {
            final UserAccountEntity entity = gson.fromJson(userinfo, UserAccountEntity.class);
            setUser(entity);
        }

    }

    /**
     * 设置账户的信息
     *
     * @param entity
     */
    public void setUser(UserAccountEntity entity) {
        // The user name, invite code and nickname are stored in preferences on every call, also
        // when setUser is called from initCache.
        mData = entity.data;
        SPUtils.putString(activity, "useradress", entity.data.userName);
        SPUtils.putString(activity, "phone_number", entity.data.inviteCode);
        SPUtils.putString(activity, "NickName", mData.nickName);
        if (!TextUtils.isEmpty(mData.profilePhoto)) {
            String avatarUrl = mData.profilePhoto;
            // A photo value without an "http" prefix is treated as a relative path and gets the
            // image base put in front; a full URL is used as is.
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "https://cdn.example/image/" + avatarUrl.substring(0);
            }
            if (ivHeadPortrait != null) {
                ivHeadPortrait.setImageURI(avatarUrl);

            }
            // The final URL, prefixed or not, is what gets stored under "header_image".
            SPUtils.putString(getActivity(), "header_image", avatarUrl
            );
        }
        if (friendNum != null) {
            if (mData.hasFriendAsk) {
                friendNum.setVisibility(View.VISIBLE);
            } else {
                friendNum.setVisibility(View.GONE);
            }

        }
        if (imagePlanter != null) {
            if (entity.data.isPackageLord) {
                imagePlanter.setImageResource(R.mipmap.ic_plant_yes);
            } else {
                imagePlanter.setImageResource(R.mipmap.ic_plant_no);
            }
        }
        if (imageLuckyer != null) {
            if (entity.data.isLuckyLord) {
                imageLuckyer.setImageResource(R.mipmap.ic_tips_yes);
            } else {
                imageLuckyer.setImageResource(R.mipmap.ic_tips_no);
            }
        }
        if (imageDragon != null) {
            if (entity.data.hasLongPlant) {
                imageDragon.setBackgroundResource(R.mipmap.ic_dragon_open);
            } else {
                imageDragon.setBackgroundResource(R.mipmap.ic_dragon_default);
            }
        }
        if (imagePlant != null) {
            if (entity.data.hasOtherPlant) {
                imagePlant.setBackgroundResource(R.mipmap.ic_planting_open);
            } else {
                imagePlant.setBackgroundResource(R.mipmap.ic_planting_default);
            }
        }
        // The balance is stored at once but written to the ticker 500 ms later, and the view is
        // checked again then because it may have been unbound in the meantime.
        bambquatity = entity.data.btt;

        if (accountQuatity != null) {
            accountQuatity.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (accountQuatity != null) {
                        accountQuatity.setText(UnitUtil.formaTwoString(bambquatity));
                    }
                }
            }, 500);
        }
        if (lvzhu != null) {
            lvzhu.setText(entity.data.userName);
        }
        if (planteQuatity != null) {
            planteQuatity.setText(UnitUtil.formatMoney(entity.data.totalPlant));
        }
        if (bambQuatity != null) {
            bambQuatity.setText(UnitUtil.formatMoneyzero(entity.data.integrity));
        }

    }


    //获取数据失败回调
    public void getBambFail() {
        // Stops the spinner and re-arms pull-to-refresh so the user can try again.
        refreshLayout.setRefreshing(false);
        isrefresh = true;
    }

    //添加竹子
    public void getBambdata(BambEntity entity) {
        isplante=entity.data.hasPlant;
        isshop=entity.data.hasLucky;
        // The activation animation plays only when the user has neither a lucky nor a plant entry;
        // otherwise it is hidden.
        if (!entity.data.hasLucky & !entity.data.hasPlant) {//需要展示
            loadAnimation("jihuo");
        } else {
            svgImage.setVisibility(View.GONE);
        }
        // Ending the spinner and re-arming the gate here lets the next pull schedule a reload.
        refreshLayout.setRefreshing(false);
        isrefresh = true;
        verify = entity.data.verify;
        // Any running guide is stopped and hidden, and shown again below only if a "register"
        // earning is still present.
        if (receiveGuid.getVisibility() == View.VISIBLE) {
            receiveGuid.clearAnimation();
            fingerCycle.clearAnimation();
            receiveGuid.setVisibility(View.GONE);
        }

        // The old balls are cleared from the list, the view's data and its children before
        // rebuilding, so a reload never shows duplicates.
        waterBallBeanList.clear();
        idWaterball.setDataclaer();
        idWaterball.removeAllViews();
        // Example: two earnings, one of type "register", give two balls and a pulsing guide; a
        // null earning list leaves the field empty.
        if (entity.data.earning != null) {
            for (int i = 0; i < entity.data.earning.size(); i++) {
                WaterBallBean waterBallBean = new WaterBallBean
                        (entity.data.earning.get(i).earningsId, entity.data.earning.get(i).vol, entity.data.earning.get(i).earningType, false);
                waterBallBeanList.add(waterBallBean);
                if (entity.data.earning.get(i).earningType.equals("register")) {
                    receiveGuid.setVisibility(View.VISIBLE);
                    startAnimat();
                }
            }
            idWaterball.setData(waterBallBeanList);
        }
    }

    /**
     * Read by the collect request's getParameters as the earning type.
     */
    public String getBanbooid() {
        return banbooid;
    }

    public void setBanbooid(String banbooid) {
        this.banbooid = banbooid;
    }

    public String getImageurl() {
        return imageurl;
    }

    //获取广告
    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyLink() {
        return keylink;
    }

    //获取广告
    public void setKeyLink(String keylink) {
        this.keylink = keylink;
    }

    /**
     * Created in initpresnter; the per-tap callback is installed on it before each collect
     * request.
     */
    private BambReceiveImpl bambReceive;


    public String getRedorderid() {
        return redorderid;
    }

    public void setRedorderid(String redorderid) {
        this.redorderid = redorderid;
    }

    /**
     * All ids here are also wired by the view binder to this one method; a logged-out user is sent
     * to login whatever was tapped.
     */
    @OnClick({R.id.svg_image,R.id.image_planter, R.id.integrity_layout, R.id.go_watering, R.id.image_hoster, R.id.image_luckyer, R.id.id_invite_friends,
            R.id.message_center, R.id.send_redenvelope, R.id.raiders_jump, R.id.image_dragon, R.id.image_plant,
            R.id.about_introduct, R.id.planting_list, R.id.go_planting, R.id.accept_red})
    public void onViewClicked(View view) {
        if (UserLoginManager.isLogin()) {
            switch (view.getId()) {
                case R.id.svg_image:
                    // The result comes back under PLANTETYPE, so a RESULT_OK reopens the plant
                    // type dialog; the animation is hidden right away.
                    startActivityForResult(new Intent(getActivity(),
                                    ActivatAcitivity.class).putExtra("isshop", isshop).putExtra("isplante",isplante),
                            PLANTETYPE);
                    svgImage.setVisibility(View.GONE);
                    break;
                case R.id.image_planter:
                    if (mData != null) {
                        startActivityForResult(new Intent(getActivity(), PlanteLeaderActivity.class).putExtra("type",
                                mData.isPackageLord), PLANTETYPE);
                    }
                    break;
                case R.id.integrity_layout:
                    startActivity(new Intent(getActivity(), IntegrityDetailActivity.class));
                break;
                case R.id.go_watering://好友互动界面
                    if (mData != null) {
                        startActivity(new Intent(getActivity(), WateringActivity.class).putExtra("friendnum",
                                mData.hasFriendAsk));
                        // The friend badge is hidden locally once the watering screen is opened;
                        // nothing else is reset.
                        friendNum.setVisibility(View.GONE);
                    }
                    break;
                case R.id.image_hoster:
                    startActivity(new Intent(getActivity(), RecruitRecordActivity.class).putExtra("querytype", " "));
                    break;
                case R.id.image_luckyer:
                    if (mData != null) {
                        startActivity(new Intent(getActivity(), LuckLeaderActivity.class).putExtra("type",
                                mData.isLuckyLord));
                    }
                    break;
                case R.id.id_invite_friends:

                    if (mData != null) {
                        startActivity(new Intent(getActivity(), RecruitPosterActivity.class));
                    }
                    break;
                case R.id.message_center:

                    startActivity(new Intent(getActivity(), MsgCenterActivity.class));
                    msgNum.setVisibility(View.GONE);
                    break;
                case R.id.send_redenvelope:

                    if (mData != null) {
                        startActivity(new Intent(getActivity(), SendFriendActivity.class).putExtra("friendnum", mData.hasFriendAsk));
                    }

                    break;
                case R.id.raiders_jump:
                    startActivity(new Intent(getActivity(), RaidersActivity.class));
                    break;
                // When the user has no long plant yet, the loop looks for the first type whose
                // packageName equals the literal here and that is planting; it opens
                // PlanteActivity for it only if that type is not full, and stops at that type
                // either way. With mData null, or once the user has one, the record screen opens.
                case R.id.image_dragon:
                    if (mData != null && !mData.hasLongPlant) {
                        if (typeentity != null && data != null && data.size() > 0) {
                            for (int i = 0; i < data.size(); i++) {
                                boolean equals = data.get(i).packageName.equals("龙竹");
                                if (data.get(i).isPlanting & equals) {
                                    if (!data.get(i).isUserFull){
                                        startActivityForResult(new Intent(getActivity(), PlanteActivity.class).
                                                        putExtra("coinassets", bambquatity).putExtra("datetype", gson.toJson(data.get(i))),
                                                PLANTEDCODE);
                                    }
                                    break;
                                }
                            }

                        }
                    } else {
                        startActivity(new Intent(getActivity(), PlanteRecordActivity.class));
                    }
                    break;
                case R.id.image_plant:
                    // With mData null this goes to the else branch, so the plant type dialog is
                    // offered once types have loaded.
                    if (mData != null && mData.hasOtherPlant) {
                        startActivity(new Intent(getActivity(), PlanteRecordActivity.class));
                    } else {
                        if (typeentity != null) {
                            typeDialog.show();
                        }
                    }
                    break;

                case R.id.about_introduct:
                    startActivityForResult(new Intent(getActivity(), IntroductActivity.class), PLANTETYPE);
                    break;
                case R.id.planting_list:
                    startActivity(new Intent(getActivity(), PlanteRecordActivity.class));
                    break;
                case R.id.go_planting:
                    if (typeentity != null) {
                        typeDialog.show();
                    }
                    break;
                case R.id.accept_red:
                    // Always shows the head of mList, the same envelope AcceptRedSuccess removes
                    // later.
                    if (acceptreddialog != null && mList.size() > 0) {

                        acceptreddialog.setHeadData(mList.get(0).profilePhoto);
                        acceptreddialog.setUseename(mList.get(0).nickName);
                        acceptreddialog.setRedspc(mList.get(0).remark);
                        setRedorderid(mList.get(0).orderId);

                        // An expiry of 0 means no expiry. Otherwise, once the current UTC time is
                        // past it, the text is replaced by the expiry notice and the open button
                        // is hidden, so that envelope cannot be opened from here.
                        if (mList.get(0).expriedTime != 0
                                && TimeUtils.getUTCtime() > mList.get(0).expriedTime) {
                            acceptreddialog.setRedspc("该红包已于" + TimeUtils
                                    .utcfromhalfLocal("" + mList.get(0).expriedTime) + "过期");
                            acceptreddialog.setBTopenGone();
                        } else {
                            acceptreddialog.setBTopenVisible();

                        }

                        acceptreddialog.show();
                    }

                    break;

            }


        } else {
            UserLoginManager.startLogin(getActivity());
        }
    }


    //启动奖励动画
    public void startAnimat() {
        //点击手指
        ScaleAnimation scaleanimation = new ScaleAnimation(1.0f, 1.4f, 1.0f,
                1.4f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Both pulses repeat without end and stop only through clearAnimation when a ball is
        // tapped or a new bamboo result arrives.
        scaleanimation.setDuration(1000);
        scaleanimation
                .setInterpolator(new AccelerateDecelerateInterpolator());
        scaleanimation.setRepeatMode(Animation.RESTART);
        scaleanimation.setRepeatCount(Animation.INFINITE);
        fingerCycle.startAnimation(scaleanimation);
        //红包
        ScaleAnimation translateAnim = new ScaleAnimation(1f, 1.2f, 1f,
                1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        translateAnim.setDuration(1000);
        translateAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnim.setRepeatMode(Animation.RESTART);
        translateAnim.setRepeatCount(Animation.INFINITE);
        receiveGuid.startAnimation(translateAnim);
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Only message 0 is handled. Offline, it stops the spinner and re-arms the gate; online, it
     * reloads the activity data, bamboo, plant types and, while isopen is set, the unaccepted
     * envelopes, and the gate is re-armed later by getBambdata or getBambFail.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (!NetWorkUtil.isNetConnected(getContext())) {
                        refreshLayout.setRefreshing(false);
                        isrefresh = true;

                    } else {
                        activity.RefreshData();
                        bampresnter.GetBamb();
                        plantetypepresenter.getPlantelist();
                        if (isopen) {
                            if (unacceptredpresenter != null) {
                                unacceptredpresenter.GetUnacceptlist();
                            }
                        }
                    }

                    break;
            }
        }
    };

    /**
     * 设置弹窗
     *
     * @param msg
     * @param leftText
     * @param rightText
     * @param mclass
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        // A new dialog on each call; the right button opens the given activity class, and both
        // buttons close the dialog.
        final NormalDialog dialog = new NormalDialog(getActivity());
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(getActivity(), mclass));
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. PLANTETYPE reopens the type dialog once types
        // are loaded; any other code, such as PLANTEDCODE, refreshes the activity data and plant
        // types.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PLANTETYPE) {
                if (typeentity != null) {
                    typeDialog.show();
                }
            } else {
                activity.RefreshData();
                plantetypepresenter.getPlantelist();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every bound field is null, which is why late callbacks check them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only these two presenters are unregistered here; the others are left as they are.
        bampresnter.unRegistRx();
        receivepresnter.unRegistRx();

    }

    /*添加收取资产的文本动画*/
    private void startAssetTextAnimStep1(String number) {//number  表示要添加的金额数
        // The label is added to idLlAddAssetsAnim and removed again when its animation ends, so
        // the amounts of several quick collects can float at once.
        final TextView textView = new TextView(getContext());
        textView.setText("+" + number);
        textView.setTextColor(getResources().getColor(R.color.text_hintcolor));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        idLlAddAssetsAnim.addView(textView);
        startAssetTextAnimStep2(textView);
    }

    private void startAssetTextAnimStep2(final TextView textView) {
        // Moves the label 100 px up and fades it out over 700 ms, then removes it from the
        // container on the activity's UI thread.
        textView.animate().translationY(-100).alpha(0).setDuration(700).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        idLlAddAssetsAnim.removeView(textView);
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).setInterpolator(new DecelerateInterpolator()).start();
    }

    /**
     * 启动公告文本动画
     */
    public void startVipAnimat() {
        // The notice slides in from its right-edge position to 0 over 5 s, waits 20 s after that,
        // then slides to minus that position over another 5 s. Example: with a right edge of 1080
        // px it moves 1080 to 0, then 0 to -1080.
        ObjectAnimator animator = ObjectAnimator.ofFloat(vipNotice, "translationX", vipNotice.getRight(), 0);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(5000);
        animator.start();
        vipNotice.setVisibility(View.VISIBLE);

        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(vipNotice, "translationX", 0, -vipNotice.getRight());
        animator1.setInterpolator(new AccelerateDecelerateInterpolator());
        animator1.setDuration(5000);
        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animator1.start();
                    }
                }, 20000);


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // After the exit slide, both notice views are hidden if still bound and isShow is
                // cleared, so the next setVipNotice starts from a hidden state.
                if (vipNoticeLy != null) {
                    vipNoticeLy.setVisibility(View.GONE);

                }
                if (vipNotice != null) {
                    vipNotice.setVisibility(View.GONE);
                }

                setShow(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    public void SetMsgDate(MsgTotleEntity entity){
        if(msgNum!=null){
            // A count above 99 shows "99+", so 150 shows "99+" and 7 shows "7"; a count of 0
            // leaves the badge as it was.
            if(entity.data.count>0){
                msgNum.setVisibility(View.VISIBLE);
                if(entity.data.count>99){
                    msgNum.setText("99+");
                }else{
                    msgNum.setText(entity.data.count+"");
                }
            }
        }
    }
}
