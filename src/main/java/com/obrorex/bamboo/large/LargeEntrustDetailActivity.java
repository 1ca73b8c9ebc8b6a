/*
 * Shows one bulk-trade order: it fills the static part from the JSON order passed in, then loads
 * live prices, timestamps, payment methods and status. initview parses the "bean" extra, fills
 * direction, id, image and amounts, stores the id in RecordId and asks the presenter for the
 * detail. returnPublishDetaiSuccess hides every action button, then lets Getstate show the ones
 * that fit the current status. Pause, close and recover store the requested status in
 * EntrustStatus before calling OpratePublish. returnOprateSuccess and OprateFail read that status
 * back to finish, reload or re-enable the right button. Refresh spins an icon and reloads after
 * one second, and isrefresh tells the next detail result to restore the idle look.
 */
package com.obrorex.bamboo.large;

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
import com.obrorex.bamboo.large.m.LargeEntrustDetailEntity;
import com.obrorex.bamboo.large.m.LargeEntrustEntity;
import com.obrorex.bamboo.large.p.OtcLargeDetailPresnter;
import com.obrorex.bamboo.large.v.LargeEntrustDetaiImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.TimeUtils;

/**
 * 大宗交易委托详情
 */

public class LargeEntrustDetailActivity extends BaseActivity {

    @Bind(R.id.refresh_data)
    TextView refreshData;
    @Bind(R.id.pause_trade)
    TextView pauseTrade;
    @Bind(R.id.stop_trade)
    TextView stoptrade;
    @Bind(R.id.recover_trade)
    TextView recoverTrade;
    @Bind(R.id.refrsh_image)
    ImageView refrshImage;
    @Bind(R.id.refresh_trade)
    TextView refreshTrade;
    @Bind(R.id.refresh_trade_ly)
    LinearLayout refreshTradeLy;
    @Bind(R.id.current_price)
    TextView currentPrice;
    @Bind(R.id.daily_average_price)
    TextView dailyAveragePrice;
    @Bind(R.id.highest_price)
    TextView highestPrice;
    @Bind(R.id.lowest_price)
    TextView lowestPrice;
    @Bind(R.id.otc_publish_type)
    ImageView otcPublishType;
    @Bind(R.id.entrust_id)
    TextView entrustId;
    @Bind(R.id.otc_publish_state)
    TextView otcPublishState;
    @Bind(R.id.plante_type_name)
    ImageView planteTypeName;
    @Bind(R.id.exname_imge)
    SimpleDraweeView exnameImge;
    @Bind(R.id.cizhu_ly)
    LinearLayout cizhuLy;
    @Bind(R.id.price_spc)
    TextView priceSpc;
    @Bind(R.id.deal_price)
    TextView dealPrice;
    @Bind(R.id.total_spc)
    TextView totalSpc;
    @Bind(R.id.total_Amount)
    TextView totalAmount;
    @Bind(R.id.entrust_num)
    TextView entrustNum;
    @Bind(R.id.num_spc)
    TextView numSpc;
    @Bind(R.id.image_transfer)
    ImageView imageTransfer;
    @Bind(R.id.image_apliy)
    ImageView imageApliy;
    @Bind(R.id.image_wechat)
    ImageView imageWechat;
    @Bind(R.id.publish_data)
    TextView publishData;
    /**
     * The order parsed from the intent extra. It stays null when the extra is empty.
     */
    private LargeEntrustEntity.DataBean.EntrustListBean entrustbean;
    /**
     * Built in initview rather than through getPresenter, which returns null.
     */
    private OtcLargeDetailPresnter presnter;
    /**
     * One dialog is shared by the pause and close confirmations. Each click installs a new button
     * callback, which replaces the previous one.
     */
    private NormalDialog dialog;
    /**
     * Copied from entrustbean.entrustId in initview and reachable through getRecordId and
     * setRecordId.
     */
    private String RecordId;
    /**
     * The status the last action asked for: "suspended", "deleted" or "ongoing". It is null until
     * an action runs, and switching on a null String throws, so the result callbacks need an
     * action first.
     */
    private String EntrustStatus;
    /**
     * Set by the refresh click and cleared by the next detail result. While it is set,
     * returnPublishDetaiSuccess resets the refresh controls.
     */
    private boolean isrefresh;

    /**
     * The order of steps matters: the layout must be set before ButterKnife.bind, and binding must
     * come before initview, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_endetial);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.publish_detail));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * hidebutton runs first because Getstate only makes buttons visible and never hides them. With
     * no status yet, no actions are offered.
     */
    public void initview() {

        hidebutton();
        dialog = new NormalDialog(this);
        presnter = new OtcLargeDetailPresnter();
        // Wires the presenter to a model and to a view object that wraps this activity, before any
        // request is made from here.
        presnter.setModelView(new UploadModelImpl<>(), new LargeEntrustDetaiImpl(this));
        String stringExtra = getIntent().getStringExtra("bean");
        // With an empty extra nothing is filled in and no request is sent, so the screen keeps its
        // hidden buttons.
        if (!TextUtils.isEmpty(stringExtra)) {
            Gson gson = new Gson();
            entrustbean = gson.fromJson(stringExtra, LargeEntrustEntity.DataBean.EntrustListBean.class);
            // Only the exact value "buy" picks the buy icon and labels. Any other non-null
            // direction falls to sell, and a null direction throws here.
            if (entrustbean.direct.equals("buy")) {
                otcPublishType.setImageResource(R.mipmap.ic_forest_buy);
                priceSpc.setText("买入单价");
                totalSpc.setText("买入总额");
                numSpc.setText("买入数量");
            } else {
                otcPublishType.setImageResource(R.mipmap.ic_forest_sell);
                priceSpc.setText("卖出单价");
                totalSpc.setText("卖出总额");
                numSpc.setText("卖出数量");
            }
            entrustId.setText("委托号 " + entrustbean.entrustId);
            // Shows the status from the passed order at once. The server's status replaces it
            // later in returnPublishDetaiSuccess.
            Getstate(entrustbean.entrustStatus, otcPublishState);
            // The "慈竹" package shows its image in the drawee inside cizhuLy and hides
            // planteTypeName. Every other package does the opposite and loads the same URL into
            // planteTypeName, so exactly one of the two is visible.
            if (entrustbean.packageName.equals("慈竹")) {
                planteTypeName.setVisibility(View.GONE);
                exnameImge.setImageURI("https://image.app.example/image/" + entrustbean.nameImgUrl);
                cizhuLy.setVisibility(View.VISIBLE);
            } else {
                cizhuLy.setVisibility(View.GONE);
                planteTypeName.setVisibility(View.VISIBLE);
                ImageLoaderUtils.display(this, planteTypeName, "https://image.app.example/image/" + entrustbean.nameImgUrl);
            }
            dealPrice.setText(UnitUtil.formaTwoString(entrustbean.dealPrice));
            // The total is computed locally. For example, a deal price of 2.5 and a volume of 40
            // give 100.0 before UnitUtil.formaTwoString formats it.
            totalAmount.setText(UnitUtil.formaTwoString(entrustbean.dealPrice * entrustbean.publishVol));
            entrustNum.setText(UnitUtil.formaTwoString(entrustbean.publishVol));
            RecordId = entrustbean.entrustId;
            // Loads the live detail. Its result fills the price fields and replaces the action
            // buttons.
            presnter.Getpublishdetail();
        }

    }

    /**
     * Dispatches on the id of the clicked view. The four ids match the listeners attached when the
     * views are bound.
     */
    @OnClick({R.id.pause_trade, R.id.stop_trade, R.id.recover_trade, R.id.refresh_trade_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pause_trade://暂停交易
                // Pausing only asks for confirmation here. The status change and request wait for
                // the right-hand button.
                dialog.setTitle(getString(R.string.pause_trade_tip));
                dialog.setMsg(getString(R.string.pause_trade_spc));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        // The status is stored before the request so the result callbacks know
                        // which action finished. The button is disabled until success or failure
                        // turns it back on.
                        setEntrustStatus("suspended");
                        pauseTrade.setEnabled(false);
                        presnter.OpratePublish();
                    }
                });
                break;
            // Closing follows the same confirm-then-request pattern with "deleted". On success
            // returnOprateSuccess closes the screen.
            case R.id.stop_trade://关闭交易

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
                        setEntrustStatus("deleted");
                        stoptrade.setEnabled(false);
                        presnter.OpratePublish();
                    }
                });
                break;
            // Recovering has no confirmation. The request goes out straight away with "ongoing".
            case R.id.recover_trade://恢复交易
                setEntrustStatus("ongoing");
                recoverTrade.setEnabled(false);
                presnter.OpratePublish();
                break;

            // Puts the refresh area into its busy look: gray background, busy text, visible
            // spinning icon and a disabled layout so it cannot be tapped again. The reload is
            // posted 1000 ms later, the same as the spin duration.
            case R.id.refresh_trade_ly://刷新交易
                isrefresh = true;
                refreshTradeLy.setBackgroundResource(R.drawable.bg_grayse_10);
                if (isrefresh) {
                    refreshTrade.setText("刷新中...");
                    refrshImage.setVisibility(View.VISIBLE);
                    refreshTradeLy.setEnabled(false);
                    startAnimat();
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            presnter.Getpublishdetail();

                        }
                    }, 1000);
                }
            default:
                break;
        }
    }

    /*
    * 挂单状态（取值如下）
    1：deleted ，已删除
    2：suspended ，已暂停
    3：ongoing ，进行中
    4：complete，已经完成
    * */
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


    public String getEntrustStatus() {
        return EntrustStatus;
    }

    public void setEntrustStatus(String entrustStatus) {
        EntrustStatus = entrustStatus;
    }

    /**
     * Hides all four action controls. The detail path calls this before Getstate so buttons left
     * over from the old status disappear.
     */
    private void hidebutton() {
        recoverTrade.setVisibility(View.GONE);
        pauseTrade.setVisibility(View.GONE);
        stoptrade.setVisibility(View.GONE);
        refreshTradeLy.setVisibility(View.GONE);
    }

    /**
     * Hides the buttons first, then Getstate shows the right set. For example, after a successful
     * pause the reload reports "suspended", so pause and refresh stay hidden while recover and
     * close appear.
     */
    public void returnPublishDetaiSuccess(LargeEntrustDetailEntity entity) {
        hidebutton();
        currentPrice.setText(UnitUtil.formaTwoString(entity.data.price));
        dailyAveragePrice.setText(UnitUtil.formaTwoString(entity.data.avgPrice));
        highestPrice.setText(UnitUtil.formaTwoString(entity.data.maxPrice));
        lowestPrice.setText(UnitUtil.formaTwoString(entity.data.minPrice));
        if (isrefresh) {
            refrshImage.clearAnimation();
            // Clearing the rotation started by startAnimat works whether or not refrshImage still
            // carries that animation; this branch runs only when isrefresh is set, which happens only in
            // the refresh click path.
            refrshImage.setVisibility(View.GONE);
            // These lines undo the look set by the refresh click: green background, the normal
            // label and an enabled layout again.
            refreshTradeLy.setBackgroundResource(R.drawable.bg_green_5);
            refreshTrade.setText(getString(R.string.refresh_trade));
            refreshTradeLy.setEnabled(true);
            isrefresh = false;
        }
        Getstate(entity.data.entrustStatus, otcPublishState);

        // The timestamps are turned into strings by concatenation before TimeUtils.utcfromLocal
        // converts them for display.
        publishData.setText(TimeUtils.utcfromLocal("" + entity.data.setupTs));
        refreshData.setText(TimeUtils.utcfromLocal("" + entity.data.lastUpdTs));
        // Each of the three payment icons is checked on its own, so any mix can show. An icon is
        // visible only when paymentTypes contains its key.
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
     * "deleted" closes the screen. The other two statuses re-enable their button and reload, so
     * Getstate swaps the visible actions to fit the new status.
     */
    public void returnOprateSuccess(LargeEntrustDetailEntity entity) {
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
     * Only turns back on the button disabled for the failed action. The page is not reloaded, so
     * the status shown does not change.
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
     * Spins refrshImage from 0 to 600 degrees, one and two-thirds turns, around its own center in
     * 1000 ms, easing in and out.
     */
    public void startAnimat() {
        final RotateAnimation rotateanim = new RotateAnimation(0f, 600f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateanim.setDuration(1000);
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        refrshImage.startAnimation(rotateanim);
        rotateanim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rotateanim.setRepeatCount(30);//设置animation结束后重复次数
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

}
