/*
 * Shows the user's live-broadcast home screen: avatar and nickname from SharedPreferences, room
 * details from a live-info request, and the owned gifts in a horizontal list. initView starts two
 * presenter requests. Room details come back through SetDate, which stores the fields that the
 * start-live button later forwards. Gift results arrive through an inline callback and refill the
 * list that backs the adapter. Five navigation buttons share one timestamp that suppresses clicks
 * within a second of each other. A RESULT_OK from either activity started with request code 112
 * reloads the gift list.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.GiftOwnAdapter;
import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.Livebroadcast.m.LiveInfoEntity;
import com.obrorex.bamboo.Livebroadcast.p.GetLiveInfoPresenter;
import com.obrorex.bamboo.Livebroadcast.p.GiftListPresenter;
import com.obrorex.bamboo.Livebroadcast.v.GiftListIpml;
import com.obrorex.bamboo.Livebroadcast.v.LiveInfoIpml;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 我的直播
 */

public class MyLiveActivity extends BaseActivity {
    /**
     * Shared by all five timed buttons in onClick, so a click on any of them blocks all the others
     * for one second, not just publishing.
     */
    private long mLastClickPubTS  = 0L;//发布的最后一个时间戳
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.live_room_num)
    TextView liveRoomNum;
    @Bind(R.id.gift_quatity)
    TextView giftQuatity;
    @Bind(R.id.second_ly)
    LinearLayout secondLy;
    @Bind(R.id.sart_live)
    LinearLayout sartLive;
    @Bind(R.id.pay_gift)
    LinearLayout payGift;
    @Bind(R.id.gift_record)
    LinearLayout giftRecord;
    @Bind(R.id.shop_record)
    LinearLayout shopRecord;
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.title_view)
    RelativeLayout titleView;
    @Bind(R.id.gift_own)
    RecyclerView giftOwn;
    @Bind(R.id.gift_settlement)
    LinearLayout giftSettlement;//礼物结算
    private String liveImgbg;
    private String liveTitle;
    private String liveNum;//房间号
    private String pushurl;//推流地址
    private String lockouttime; //禁播时间
    private String mRoomstate;//房间状态

    private GetLiveInfoPresenter presenter;
    private GiftOwnAdapter giftownadapter;
    private List<GiftListEntity.DataBean> data;
    private GiftListPresenter giftlistpresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_live);
        // Keeps the display awake while this screen is in the foreground.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before initView, which dereferences nickName and giftOwn directly and would
        // fail on unbound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    //初始化数据
    private void initView() {
        // An empty or missing stored image leaves the avatar view unchanged.
        String mimg = SPUtils.getString(this, "header_image");
        if(!TextUtils.isEmpty(mimg)) {
            // A value without an http prefix is treated as a relative path and put behind the
            // fixed image base. Anything starting with http, https included, is used as it is.
            if (!mimg.startsWith("http")) {
                mimg="https://image.app.example/image/" +mimg.substring(0);
            }
            if(ivHeadPortrait!=null){
                ivHeadPortrait.setImageURI(mimg);
            }
        }

        nickName.setText(SPUtils.getString(this,"NickName"));
        // This list object goes to GiftOwnAdapter below, and setGiftData refills this same object
        // rather than replacing it.
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        giftOwn.setLayoutManager(linearLayoutManager);
        giftownadapter = new GiftOwnAdapter(this, data);
        giftOwn.setAdapter(giftownadapter);
        presenter = new GetLiveInfoPresenter();
        presenter.setModelView(new UploadModelImpl<>(), new LiveInfoIpml(this));
        // Room fields stay null until SetDate runs, so tapping start live before then passes null
        // extras.
        presenter.GetUserDate();

        giftlistpresenter = new GiftListPresenter();
        giftlistpresenter.setModelView(new UploadModelImpl<>(), new GiftListIpml(new ViewCallBack<GiftListEntity>() {
            @Override
            public void onSuccess(GiftListEntity mEntity) {
                MyLiveActivity.this.setGiftData(mEntity);
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                // No request parameters are supplied from this callback.
                return null;
            }

            @Override
            public Context getContext() {
                return MyLiveActivity.this;
            }
        }));
        giftlistpresenter.GetGiftList();
    }

    /**
     * Replaces the list contents in place, then tells the adapter to redraw. Repeated successes
     * never accumulate duplicates because the list is cleared first.
     */
    private void setGiftData(GiftListEntity mEntity) {
        if(data.size()>0) {
            data.clear();
        }
        data.addAll(mEntity.data);
        giftownadapter.notifyDataSetChanged();
    }

    /**
     * 设置房间信息
     * */
    public void SetDate(LiveInfoEntity mLivedata) {
        // With null data nothing changes, and the previous values and visibility remain.
        if(mLivedata.data!=null) {
            // The room number label and the settlement button are shown only when a room number
            // exists. The other fields are stored regardless, possibly as null.
            if (mLivedata.data.roomNumber != null) {
                liveRoomNum.setVisibility(View.VISIBLE);
                liveRoomNum.setText("房间号 " + mLivedata.data.roomNumber);
                giftSettlement.setVisibility(View.VISIBLE);
            }
            liveImgbg = mLivedata.data.coverUrl;
            liveTitle = mLivedata.data.roomTitle;
            liveNum = mLivedata.data.roomNumber;
            pushurl = mLivedata.data.pushAddress;//推流地址
            lockouttime = mLivedata.data.unsealTimeSpan+"";//禁播时间
            mRoomstate = mLivedata.data.roomState;
        }
    }

    @OnClick({R.id.back_finish, R.id.sart_live, R.id.pay_gift, R.id.gift_record, R.id.shop_record,R.id.gift_settlement})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.gift_settlement:
                // Example: a tap at 5000 ms stores 5000, and any timed button tapped at 5800 is
                // ignored (800 is not > 1000). A tap at 6001 passes.
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    intent = new Intent(this,GiftSettleActivity.class).putExtra("liveNum",liveNum);
                    startActivityForResult(intent, 112);
                }
                break;
            case R.id.sart_live:
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    // The isBlank check comes first, so a null state skips equals. The timestamp
                    // is already updated, so a refused tap still starts a one-second block.
                    if(!StringUtils.isBlank(mRoomstate)&&mRoomstate.equals("forbid")){
                        T.showShort(this,"您已被禁播，将于"+TimeUtils.utcbamLocal(lockouttime)+"后解封");
                        return;
                    }
                    // Forwards the cover, title, room number and push address stored by SetDate.
                    intent = new Intent(this, TCAnchorPrepareActivity.class).putExtra("roombg",liveImgbg).putExtra("roomtitle",liveTitle).putExtra("liveNum",liveNum).putExtra("pushurl",pushurl);
                    startActivity(intent);
                }
                break;
            case R.id.pay_gift:
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    intent = new Intent(this, BuyGiftActivity.class);
                    // Uses the same request code as gift settlement, and a RESULT_OK from either
                    // one reloads gifts.
                    startActivityForResult(intent, 112);
                }
                break;
            case R.id.gift_record:
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    Intent intent1 = new Intent(this, GiftRecordActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.shop_record:
                if (System.currentTimeMillis() - mLastClickPubTS > 1000) {
                    mLastClickPubTS = System.currentTimeMillis();
                    Intent intent2 = new Intent(this, SellRecordActivity.class);
                    startActivity(intent2);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so a RESULT_OK from any started activity triggers a reload.
        if (resultCode == RESULT_OK) {//请求数据
            giftlistpresenter.GetGiftList();
        }
    }
}
