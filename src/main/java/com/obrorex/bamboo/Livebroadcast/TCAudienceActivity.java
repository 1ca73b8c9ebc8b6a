/*
 * Plays one live room's stream and lets the viewer send gifts or browse the room's goods. onCreate
 * reads the room id, play URL, title and anchor nick from the intent, then builds the player, two
 * dialogs and three presenters. The gift and goods buttons only ask a presenter for data; each
 * success callback fills its dialog and then shows it. Picking a gift count stores the gift id and
 * count, which the getters expose, and then starts the send request. Playback starts in onStart
 * and stops in onStop.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.Livebroadcast.p.GiftListPresenter;
import com.obrorex.bamboo.Livebroadcast.p.LiveGoodsPresnter;
import com.obrorex.bamboo.Livebroadcast.p.SendGiftPresnter;
import com.obrorex.bamboo.Livebroadcast.v.GiftListIpml;
import com.obrorex.bamboo.Livebroadcast.v.LiveGoodsImpl;
import com.obrorex.bamboo.Livebroadcast.v.SendGiftImpl;
import com.obrorex.bamboo.Livebroadcast.widget.LiveGoodDialog;
import com.obrorex.bamboo.Livebroadcast.widget.SendGiftDialog;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

/**
 * Watching one live room: its stream, a gift sheet to send owned gifts to the anchor and a goods
 * sheet whose items open the shop page with the stream in a small window.
 */
public class TCAudienceActivity extends BaseActivity {

    @Bind(R.id.anchor_video_view)
    TXCloudVideoView anchorVideoView;
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.room_title)
    TextView roomTitle;
    @Bind(R.id.anchor_name)
    TextView anchorName;
    @Bind(R.id.send_gift)
    TextView sendGift;
    @Bind(R.id.live_goods)
    TextView liveGoods;

    /**
     * The one player for this screen; it is created in onCreate and attached to anchorVideoView on
     * each onStart.
     */
    private TXLivePlayer mTXLivePlayer;
    private String mRoomid;
    private String mPlayUrl;
    /**
     * The gift chosen last in the gift dialog. It is set just before a send request and kept
     * afterwards, so it holds the previous choice until the next one.
     */
    private String mGiftId;
    /**
     * The count picked with mGiftId, kept in the same way.
     */
    private int mGiftNum;
    private SendGiftDialog giftDialog;
    private LiveGoodDialog goodDialog;
    private GiftListPresenter giftlistpresenter;
    private SendGiftPresnter sendgiftpresnter;
    private LiveGoodsPresnter livegoodspresnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_audience);
        ButterKnife.bind(this);
        // These extra keys are the ones TCVideoListActivity's adapter puts. A missing play_url
        // leaves mPlayUrl null, and onStart then skips playback.
        mRoomid = getIntent().getStringExtra("room_id");
        mPlayUrl = getIntent().getStringExtra("play_url");
        roomTitle.setText(getIntent().getStringExtra("room_title"));
        anchorName.setText(getIntent().getStringExtra("user_nick"));
        mTXLivePlayer = new TXLivePlayer(this);

        giftDialog = new SendGiftDialog(this);
        giftDialog.setListener(new SendGiftDialog.OnclickListener() {
            @Override
            public void OnClickGiftNum(String giftId, String giftName, String giftImgUrl, int giveCount) {
                // The choice is stored before GetSendGift, so getmGiftId and getmGiftNum already
                // report it while the send is under way.
                mGiftId = giftId;
                mGiftNum = giveCount;
                sendgiftpresnter.GetSendGift();
            }

            @Override
            public void OnClickjump() {
                // Not enough of the gift: go and buy some.
                startActivity(new Intent(TCAudienceActivity.this, BuyGiftActivity.class));
            }
        });
        goodDialog = new LiveGoodDialog(this);
        goodDialog.setListener(new LiveGoodDialog.OnClickListener() {
            @Override
            public void SelectItem(String productId, String mallType) {
                // The shop page gets the stream URL for its small window and a product URL built
                // from the product id, mall type and stored token. For example, productId 12 and
                // mallType 1 give a URL ending in productId=12&mallType=1&token= followed by the
                // token.
                startActivity(new Intent(TCAudienceActivity.this, ShopAudienceActivity.class)
                        .putExtra("playurl", mPlayUrl)
                        .putExtra("shopurl", "https://shop.example/host/h5/v2/productDetail?productId=" + productId
                                + "&mallType=" + mallType + "&token=" + SPUtils.getString(TCAudienceActivity.this, "token")));
            }
        });

        // The presenters are wired in onCreate, before any button can be tapped, because onClick
        // and the gift listener call them directly.
        sendgiftpresnter = new SendGiftPresnter();
        sendgiftpresnter.setModelView(new UploadModelImpl<>(), new SendGiftImpl(this));
        giftlistpresenter = new GiftListPresenter();
        giftlistpresenter.setModelView(new UploadModelImpl<>(), new GiftListIpml(new ViewCallBack<GiftListEntity>() {
            @Override
            public void onSuccess(GiftListEntity entity) {
                // Each load replaces the dialog's data and reopens it, so every tap on the gift
                // button fetches a fresh list.
                giftDialog.setGiftData(entity.data);
                giftDialog.show();
            }

            // A failed gift list load shows nothing and leaves the dialog closed.
            @Override
            public void Onfail(String code, String msg) {
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return TCAudienceActivity.this;
            }
        }));
        livegoodspresnter = new LiveGoodsPresnter();
        livegoodspresnter.setModelView(new UploadModelImpl<>(), new LiveGoodsImpl(new ViewCallBack<RoomGoodsEntity>() {
            @Override
            public void onSuccess(RoomGoodsEntity entity) {
                // entity.data.list is read directly, so a successful answer must carry both data
                // and its list.
                goodDialog.setGoodspopuList(entity.data.list);
                goodDialog.show();
            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(TCAudienceActivity.this, msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                // Asks for the first page of up to 50 goods in this room. No later page is
                // requested from this screen, so a 51st item is never listed.
                Map<String, Object> map = new HashMap<>();
                map.put("roomNumber", mRoomid);
                map.put("pageNo", 1);
                map.put("pageSize", 50);
                return map;
            }

            @Override
            public Context getContext() {
                return TCAudienceActivity.this;
            }
        }));
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /** The stream plays only while the screen is visible, e.g. not behind the shop page. */
    @Override
    protected void onStart() {
        super.onStart();
        if (!StringUtils.isBlank(mPlayUrl)) {
            mTXLivePlayer.setPlayerView(anchorVideoView);
            mTXLivePlayer.startPlay(mPlayUrl, mPlayUrl.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV);
        }
    }

    @Override
    protected void onStop() {
        // Paired with onStart: leaving for the shop page stops this player, and coming back starts
        // it again from mPlayUrl.
        mTXLivePlayer.stopPlay(true);
        super.onStop();
    }

    @OnClick({R.id.back_finish, R.id.send_gift, R.id.live_goods})
    public void onClick(View view) {
        // The gift and goods cases only start a request; their dialogs open later, from the
        // presenters' success callbacks.
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.send_gift:
                giftlistpresenter.GetGiftList();
                break;
            case R.id.live_goods:
                livegoodspresnter.GetGoodsList();
                break;
        }
    }

    public String getmGiftId() {
        return mGiftId;
    }

    public String getmRoomid() {
        return mRoomid;
    }

    public int getmGiftNum() {
        return mGiftNum;
    }

    /**
     * Shows a fixed success text after a gift is sent; the entity's content is not read.
     */
    public void Onsuccess(BaseEntity entity) {
        T.showShort(this, "赠送成功");
    }

    /**
     * Only the cause text is shown; the error code is not used.
     */
    public void OnFail(String errorcode, String cause) {
        T.showShort(this, cause);
    }
}
