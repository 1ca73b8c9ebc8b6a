/*
 * Runs the anchor's side of a live. onCreate shows the room title, number and an optional cover
 * from the intent, and starts pushing to push_url at once through the shared MLVBLiveRoom. A
 * LiveNoticePresenter with an inline view posts CloseLive when the close button or Back is used.
 * Only after the server confirms does the push stop and the screen finish, so a failed close
 * leaves the anchor live with the error shown. The goods button opens the goods screen for this
 * room.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.Livebroadcast.liveroom.MLVBLiveRoom;
import com.obrorex.bamboo.Livebroadcast.p.LiveNoticePresenter;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.Map;

/**
 * The anchor's broadcast: pushes the stream to the push address while open, lets the anchor manage
 * the room's goods, and ends the live through CloseLive (close button or Back).
 */
public class TCCameraAnchorActivity extends BaseActivity {

    @Bind(R.id.anchor_cover)
    SimpleDraweeView anchorCover;
    @Bind(R.id.room_title)
    TextView roomTitle;
    @Bind(R.id.live_room_num)
    TextView liveRoomNum;
    @Bind(R.id.live_goods)
    TextView liveGoods;
    @Bind(R.id.close_live)
    TextView closeLive;

    /**
     * The room number from the intent; it is shown in the header and passed on to the goods
     * screen.
     */
    private String mRoomid;
    private LiveNoticePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_anchor);
        ButterKnife.bind(this);
        // The prepare screen passes the room number under "user_location".
        mRoomid = getIntent().getStringExtra("user_location");
        roomTitle.setText(getIntent().getStringExtra("room_title"));
        liveRoomNum.setText("房间号 " + mRoomid);
        String cover = getIntent().getStringExtra("cover_pic");
        if (!StringUtils.isBlank(cover)) {
            anchorCover.setImageURI(cover);
        }
        // The push starts as soon as the screen is created, without waiting for any server answer;
        // stopPush is reached only from onCompleted.
        MLVBLiveRoom.sharedInstance(this).startPush(getIntent().getStringExtra("push_url"));

        presenter = new LiveNoticePresenter();
        // loading and dismiss show and hide the shared progress dialog around the close request.
        presenter.setModelView(new UploadModelImpl<>(), new ICommonView<BaseEntity>() {
            @Override
            public void loading() {
                LoadingMaker.showProgressDialog(getContext());
            }

            @Override
            public void dismiss() {
                LoadingMaker.dismissProgressDialog();
            }

            @Override
            public Context getContext() {
                return TCCameraAnchorActivity.this;
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public void onCompleted(BaseEntity entity) {
                // The push stops and the screen finishes only on a successful close answer; the
                // entity itself is not read.
                MLVBLiveRoom.sharedInstance(TCCameraAnchorActivity.this).stopPush();
                finish();
            }

            @Override
            public void onError(int errorCode, String code, String errorMsg) {
                // On error the screen stays open and keeps pushing, so the anchor can try closing
                // again.
                T.showShort(getContext(), errorMsg);
            }

            @Override
            public String getUrlAction() {
                return "Live1/api/Live/CloseLive";
            }

            @Override
            public Class<BaseEntity> getEClass() {
                return BaseEntity.class;
            }
        });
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
    public void onBackPressed() {
        presenter.Stoplive();
    }

    @OnClick({R.id.live_goods, R.id.close_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.live_goods:
                // The goods screen receives the room under "roomid", a different key from the
                // "user_location" this screen reads.
                startActivity(new Intent(this, OprateGoodsActivity.class).putExtra("roomid", mRoomid));
                break;
            case R.id.close_live:
                presenter.Stoplive();
                break;
        }
    }
}
