/*
 * Shows the details of one published order and lets the user pause, close, resume or refresh it.
 * initView parses the order passed as JSON in the "bean" extra, fills the header from it, keeps
 * its entrustId as the record id and asks the presenter for full details;
 * returnPublishDetaiSuccess then redraws the screen from a detail result. Each action first
 * records its target status through setEntrustStatus and disables its button before calling the
 * presenter. returnOprateSuccess and OprateFail read that status back to choose which button to
 * re-enable, whether to reload, or whether to close. Getstate and hidebutton together decide which
 * action buttons are visible for the current status.
 */
package com.obrorex.bamboo.wallet;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcPublisListEntity;
import com.obrorex.bamboo.wallet.m.PublishDetailEntity;
import com.obrorex.bamboo.wallet.p.OtcPublishDetailPresnter;
import com.obrorex.bamboo.wallet.v.OtcpublishDetaiImpl;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.TimeUtils;

/**
 * The view fields below are filled by ButterKnife.bind in onCreate, so none of them may be used
 * before that call.
 */
public class PublishDetailActivity extends BaseActivity {

    @Bind(R.id.Deal_done)
    TextView DealDone;
    @Bind(R.id.nodeal_done)
    TextView nodealDone;
    @Bind(R.id.cancle_done)
    TextView cancleDone;
    @Bind(R.id.otc_publish_type)
    ImageView otcPublishType;
    @Bind(R.id.entrust_id)
    TextView entrustId;
    @Bind(R.id.otc_publish_state)
    TextView otcPublishState;
    @Bind(R.id.total_Amount)
    TextView totalAmount;
    @Bind(R.id.progress_rate)
    TextView progressRate;
    @Bind(R.id.deal_price)
    TextView dealPrice;
    @Bind(R.id.trader_last)
    TextView traderLast;
    @Bind(R.id.trader_quota)
    TextView traderQuota;
    @Bind(R.id.trader_float)
    TextView traderFloat;
    @Bind(R.id.trading_limit)
    TextView tradingLimit;
    @Bind(R.id.image_transfer)
    ImageView imageTransfer;
    @Bind(R.id.image_apliy)
    ImageView imageApliy;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.publish_data)
    TextView publishData;
    @Bind(R.id.refresh_data)
    TextView refreshData;
    @Bind(R.id.pause_trade)
    TextView pauseTrade;
    @Bind(R.id.stop_trade)
    TextView stoptrade;
    @Bind(R.id.recover_trade)
    TextView recoverTrade;
    @Bind(R.id.refresh_trade)
    TextView refreshTrade;
    @Bind(R.id.refrsh_image)
    ImageView refrshImage;
    @Bind(R.id.refresh_trade_ly)
    LinearLayout refreshTradeLy;

    /**
     * One dialog is reused for both the pause and close confirmations; each use resets its texts
     * and its button handler.
     */
    private NormalDialog dialog;

    private OtcPublishDetailPresnter presnter;

    /**
     * The order parsed from the launching intent; it stays null when the extra is missing or
     * empty.
     */
    private OtcPublisListEntity.DataBean.EntrustBean entrustbean;

    /**
     * The id of the order being shown, copied from entrustbean.entrustId and exposed through
     * getRecordId; it is null if no order was passed.
     */
    private String RecordId;

    /**
     * Holds the status the last action asked for, not the status shown on screen; it is set before
     * each presenter call so the result handlers know which action they answer.
     */
    private String EntrustStatus;

    /**
     * True while a manual refresh is running; returnPublishDetaiSuccess uses it to restore the
     * refresh button and then clears it.
     */
    private boolean isrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before ButterKnife.bind so that the bound ids exist, and
        // initView needs the bound fields.
        setContentView(R.layout.activity_publish_detail);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.publish_detail));
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns no base-class presenter; the detail presenter is created and wired in initView
        // instead.
        return null;
    }

    public void initView() {
        // Starts with every action button hidden; Getstate later reveals only the buttons valid
        // for the loaded status.
        hidebutton();
        dialog = new NormalDialog(this);

        presnter = new OtcPublishDetailPresnter();
        presnter.setModelView(new UploadModelImpl(), new OtcpublishDetaiImpl(this));
        String str = getIntent().getStringExtra("bean");
        // Without the extra, nothing is shown or requested, and the record id stays null.
        if (!TextUtils.isEmpty(str)) {
            Gson gson = new Gson();
            entrustbean = gson.fromJson(str, OtcPublisListEntity.DataBean.EntrustBean.class);
            // Any direction other than "buy" shows the sell icon.
            if (entrustbean.direct.equals("buy")) {
                otcPublishType.setImageResource(R.mipmap.ic_otc_buy);
            } else {
                otcPublishType.setImageResource(R.mipmap.ic_otc_sell);
            }
            entrustId.setText("委托号 " + entrustbean.entrustId);
            Getstate(entrustbean.entrustStatus, otcPublishState);
            dealPrice.setText(UnitUtil.formaTwoString(entrustbean.dealPrice));
            totalAmount.setText(UnitUtil.formaTwoString(entrustbean.publishVol));
            // Progress is the filled share of the published volume. With publishVol 200 and
            // remainVol 50, (200 - 50) / 200 * 100 = 75, which is shown as "/" plus 75 formatted
            // by UnitUtil and a percent sign.
            progressRate.setText("/" + UnitUtil.formaTwoString(UnitUtil.formatDoubleeight((entrustbean.publishVol - entrustbean.remainVol) / entrustbean.publishVol * 100)) + "%");
            traderLast.setText(UnitUtil.formaTwoString(entrustbean.remainVol));
            // The amount already traded is the filled volume times the price: 150 filled at 2.0
            // gives 300.
            traderQuota.setText(UnitUtil.formaTwoString((entrustbean.publishVol - entrustbean.remainVol) * entrustbean.dealPrice));
            RecordId = entrustbean.entrustId;
            // Asks for the full details; the values above, taken from the passed order, stay on
            // screen until returnPublishDetaiSuccess replaces them.
            presnter.Getpublishdetail();
        }


    }

    @OnClick({R.id.pause_trade, R.id.stop_trade, R.id.recover_trade, R.id.refresh_trade_ly})
    public void onViewClicked(View view) {
        // Each action is chosen by the clicked view's id; pause and close ask for confirmation
        // through the dialog, while resume and refresh act at once.
        switch (view.getId()) {
            case R.id.pause_trade:

                dialog.setTitle(getString(R.string.pause_trade_tip));
                dialog.setMsg(getString(R.string.pause_trade_spc));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                // The handler is replaced on every click, so only the latest action runs when the
                // right button is pressed; the left button does nothing here.
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        // The status is stored before the request so the result handlers can tell
                        // this was a pause; the button stays disabled until returnOprateSuccess or
                        // OprateFail re-enables it.
                        setEntrustStatus("suspended");
                        pauseTrade.setEnabled(false);
                        presnter.OpratePublish();
                    }
                });
                break;
            case R.id.stop_trade:
                dialog.setTitle(getString(R.string.close_trade_tip));
                dialog.setMsg(getString(R.string.close_trade_spc));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        // Close follows the same pattern with "deleted"; on success,
                        // returnOprateSuccess finishes the activity.
                        setEntrustStatus("deleted");
                        stoptrade.setEnabled(false);
                        presnter.OpratePublish();
                    }
                });
                break;
            case R.id.recover_trade:
                // Resume skips the confirmation, and its button is re-enabled only by the result
                // handlers.
                setEntrustStatus("ongoing");
                recoverTrade.setEnabled(false);
                presnter.OpratePublish();
                break;
            case R.id.refresh_trade_ly:
                // Marks a manual refresh so that returnPublishDetaiSuccess restores the button
                // when the details arrive.
                isrefresh = true;
                refreshTradeLy.setBackgroundResource(R.drawable.bg_grayse_10);
                if (isrefresh) {
                    refreshTrade.setText("刷新中...");
                    refrshImage.setVisibility(View.VISIBLE);
                    refreshTradeLy.setEnabled(false);
                    startAnimat();
                    // The reload waits one second, matching the one-second spin in startAnimat;
                    // the layout stays disabled until a detail result arrives.
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presnter.Getpublishdetail();
                        }
                    }, 1000);
                }
                break;
        }
    }

    /**
     * Sets the status text and colour and reveals the buttons for that status: "suspended" shows
     * resume and close, "ongoing" shows pause and refresh, and "deleted" and "complete" show none.
     * It only makes views visible, so callers hide the buttons first. An unknown value changes
     * nothing, and a null value throws NullPointerException from the string switch.
     */
    private void Getstate(String dealstate, TextView tv) {
        switch (dealstate) {
            case "deleted":
                tv.setText(getString(R.string.publish_deleted));
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                break;
            case "suspended":
                tv.setText(getString(R.string.publish_suspended));
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_red));
                recoverTrade.setVisibility(View.VISIBLE);
                stoptrade.setVisibility(View.VISIBLE);
                break;
            case "ongoing":
                tv.setText(getString(R.string.publish_ongoing));
                tv.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                pauseTrade.setVisibility(View.VISIBLE);
                refreshTradeLy.setVisibility(View.VISIBLE);
                break;

            case "complete":
                tv.setText(getString(R.string.publish_complete));
                tv.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
                break;

        }
    }

    public String getRecordId() {
        return RecordId;
    }

    public void setRecordId(String recordId) {
        RecordId = recordId;
    }

    /**
     * Returns the pending action's status; the switches in returnOprateSuccess and OprateFail
     * throw NullPointerException if it is read before any action set it.
     */
    public String getEntrustStatus() {
        return EntrustStatus;
    }

    public void setEntrustStatus(String entrustStatus) {
        EntrustStatus = entrustStatus;
    }

    private void hidebutton() {
        recoverTrade.setVisibility(View.GONE);
        pauseTrade.setVisibility(View.GONE);
        stoptrade.setVisibility(View.GONE);
        refreshTradeLy.setVisibility(View.GONE);
    }

    /**
     * Redraws the screen from a fresh detail result; the buttons are hidden first so that Getstate
     * shows only those that fit the new status.
     */
    public void returnPublishDetaiSuccess(PublishDetailEntity entity) {
        hidebutton();
        if (isrefresh) {
            // This stops any spin that startAnimat attached. The animation may already have ended
            // and been cleared.
            refrshImage.clearAnimation();
            refrshImage.setVisibility(View.GONE);
            refreshTradeLy.setBackgroundResource(R.drawable.bg_green_5);
            refreshTrade.setText(getString(R.string.refresh_trade));
            refreshTradeLy.setEnabled(true);
            isrefresh = false;
        }
        DealDone.setText(entity.data.finishCount + "");
        nodealDone.setText(entity.data.ongoingCount + "");
        cancleDone.setText(entity.data.cancelCount + "");
        Getstate(entity.data.entrustStatus, otcPublishState);
        // overFlow is scaled by 100, so 0.05 becomes 5, which is shown formatted by UnitUtil with
        // a percent sign.
        traderFloat.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(entity.data.overFlow * 100)) + "%");
        progressRate.setText("/" + UnitUtil.formaTwoString(UnitUtil.formatDoubleeight((entity.data.publishVol - entity.data.remainVol) / entity.data.publishVol * 100)) + "%");
        traderLast.setText(UnitUtil.formaTwoString(entity.data.remainVol));
        traderQuota.setText(UnitUtil.formaTwoString((entity.data.publishVol - entity.data.remainVol) * entity.data.dealPrice));
        // The trade limit shows the minimum and maximum volume joined by a tilde.
        tradingLimit.setText(UnitUtil.formatMoney(entity.data.minVol) + "~" + UnitUtil.formatMoney(entity.data.maxVol));
        // The timestamps are turned into strings and then converted by TimeUtils.utcfromLocal.
        publishData.setText(TimeUtils.utcfromLocal(entity.data.setupTs + ""));
        refreshData.setText(TimeUtils.utcfromLocal(entity.data.lastUpdTs + ""));
        // Each payment icon is shown or hidden on its own, so any mix of the three may appear.
        if (entity.data.paymentTypes.contains("wechat")) {
            imageWechat.setVisibility(View.VISIBLE);
        } else {
            imageWechat.setVisibility(View.GONE);
        }
        if (entity.data.paymentTypes.contains("alipay")) {
            imageApliy.setVisibility(View.VISIBLE);
        } else {
            imageApliy.setVisibility(View.GONE);
        }
        if (entity.data.paymentTypes.contains("banktransfer")) {
            imageTransfer.setVisibility(View.VISIBLE);
        } else {
            imageTransfer.setVisibility(View.GONE);
        }
    }

    /**
     * Acts on the action recorded in EntrustStatus. A close finishes the activity; a pause or
     * resume re-enables its button and reloads the details, so Getstate redraws the buttons. Any
     * other status does nothing.
     */
    public void returnOprateSuccess(PublishDetailEntity entity) {
        switch (getEntrustStatus()) {
            case "deleted":
                finish();
                break;

            case "suspended":
                pauseTrade.setEnabled(true);
                presnter.Getpublishdetail();
                break;

            case "ongoing":
                recoverTrade.setEnabled(true);
                presnter.Getpublishdetail();
                break;
        }
    }

    /**
     * Re-enables only the button that was disabled for the failed action, so the user can retry;
     * the screen is not reloaded.
     */
    public void OprateFail(String msg) {
        switch (getEntrustStatus()) {
            case "deleted":
                stoptrade.setEnabled(true);
                break;
            case "suspended":
                pauseTrade.setEnabled(true);
                break;

            case "ongoing":
                recoverTrade.setEnabled(true);
                break;
        }
    }


    /**
     * Spins the refresh icon 600 degrees about its centre over one second with an
     * accelerate-decelerate curve; with the default repeat count, the run plays once.
     */
    public void startAnimat() {
        final RotateAnimation rotateanim = new RotateAnimation(0, 600, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateanim.setDuration(1000);
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        refrshImage.startAnimation(rotateanim);
        // The listener acts only when the run ends, setting the repeat count on the finished
        // animation.
        rotateanim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rotateanim.setRepeatCount(30);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
