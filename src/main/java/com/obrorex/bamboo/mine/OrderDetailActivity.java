/*
 * Shows the detail screen for one shop order. An order summary arrives as JSON in the intent extra
 * "DataBean" and fills the number, time, status and goods area straight away. An order-detail
 * request is then sent, and setAdress redraws the status, address, paid amounts, tracking rows and
 * which action buttons show. Taps go through onViewClicked: pay opens the payment screen, while
 * cancel and confirm ask in a shared dialog before calling the receive presenter. A success
 * re-requests the detail, and a failure either toasts or offers to close the screen.
 */
package com.obrorex.bamboo.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.m.OrderDetailEntity;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.mine.p.OrderDetailPresnter;
import com.obrorex.bamboo.mine.p.OrderRecevPresnter;
import com.obrorex.bamboo.mine.v.OrderDetailImpl;
import com.obrorex.bamboo.mine.v.OrderRecevImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.OrderPaycenterActivity;
import com.obrorex.bamboo.shop.adapter.GoodsImageAdapter;
import com.obrorex.bamboo.shop.widget.GoodsmoreDialog;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.NormalOneDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity {


    /**
     * The view fields are filled by ButterKnife.bind in onCreate and cleared on unbind. They must
     * stay non-private so the binder in this package can write them.
     */
    @Bind(R.id.order_num)
    TextView orderNum;
    @Bind(R.id.order_state)
    TextView orderState;
    @Bind(R.id.order_address_name)
    TextView orderAddressName;
    @Bind(R.id.order_address_tel)
    TextView orderAddressTel;
    @Bind(R.id.order_address_place)
    TextView orderAddressPlace;
    @Bind(R.id.order_goods_pic)
    SimpleDraweeView orderGoodsPic;
    @Bind(R.id.order_goods_name)
    TextView orderGoodsName;
    @Bind(R.id.order_goods_attri)
    TextView orderGoodsAttri;
    @Bind(R.id.good_price)
    TextView goodprice;
    @Bind(R.id.goods_quatity)
    TextView goodsQuatity;
    @Bind(R.id.totle_quatity)
    TextView totleQuatity;
    @Bind(R.id.totle_price)
    TextView totlePrice;
    @Bind(R.id.track_number)
    TextView trackNumber;
    @Bind(R.id.track_company)
    TextView trackCompany;
    @Bind(R.id.confirm_receipt)
    TextView confirmReceipt;
    @Bind(R.id.Submit_Order)
    LinearLayout SubmitOrder;
    @Bind(R.id.integrity)
    TextView integrity;
    @Bind(R.id.copy_track_number)
    TextView copyTrackNumber;
    @Bind(R.id.order_time)
    TextView orderTime;
    @Bind(R.id.single_goods_layout)
    LinearLayout singleGoodsLayout;
    @Bind(R.id.more_recycler)
    RecyclerView moreRecycler;
    @Bind(R.id.more_goods_layout)
    LinearLayout moreGoodsLayout;
    @Bind(R.id.now_pay)
    TextView nowPay;
    @Bind(R.id.cancel_order)
    TextView cancelOrder;
    @Bind(R.id.pay_money_quatity)
    TextView payMoneyQuatity;
    @Bind(R.id.pay_money_bam)
    TextView payMoneyBam;
    @Bind(R.id.track_number_ly)
    LinearLayout trackNumberLy;
    @Bind(R.id.track_company_ly)
    LinearLayout trackCompanyLy;

    /**
     * Loads the order detail at startup and is reused by onSuccess to load it again after an
     * action.
     */
    private OrderDetailPresnter presnter;
    //确认收货和取消订单
    private OrderRecevPresnter recevpresnter;


    /**
     * Order summary parsed from the intent. It stays null when the extra is missing or empty,
     * which leaves the header unfilled and makes the pay button do nothing.
     */
    private OrderGoodsListEntity.DataBean.OrderBean dataBean;

    /**
     * Goods popup that gets content only when the order has more than one item; it is shown by
     * tapping the goods strip.
     */
    private GoodsmoreDialog goodslistdialog;
    /**
     * Two-button dialog shared by cancel and confirm. Each tap sets its texts and callback again
     * before the user answers.
     */
    private NormalDialog dialog;


    private String orderid;
    /**
     * Taken from the first item's isBubble. It decides which icons appear and whether the total
     * shows bubbleVol or cashVol.
     */
    private boolean isbamb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and binding must happen before initview,
        // because initview writes to the bound fields right away.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        String entit = getIntent().getStringExtra("DataBean");
        goodslistdialog = new GoodsmoreDialog(this);
        dialog = new NormalDialog(this);
        // An empty or missing extra skips Gson entirely, so dataBean stays null and the whole
        // header block below is skipped.
        if (!TextUtils.isEmpty(entit)) {
            Gson gson = new Gson();
            dataBean = gson.fromJson(entit, OrderGoodsListEntity.DataBean.OrderBean.class);
        }
        if (dataBean != null) {
            orderid = dataBean.mallOrderId;
            orderNum.setText(LeeJack.context.getString(R.string.order_num) + dataBean.mallOrderId);
            // timeStamp is turned into a string before TimeUtils converts it for display.
            orderTime.setText("下单时间 " + TimeUtils.utcfromLocal("" + dataBean.timeStamp));
            orderState.setText(getState(dataBean.orderStatus));
            // setGoodsList reads dataBean's totals and goods count, so it is only called inside
            // this null check.
            setGoodsList(dataBean.goods);
            totleQuatity.setText(Html.fromHtml(String.format(LeeJack.context.getString(R.string.goods_totle_qutity), dataBean.goodsCount)));
        }

        // The detail request is sent even when no order JSON came in. Each presenter is given a
        // view wrapper built around this activity.
        presnter = new OrderDetailPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new OrderDetailImpl(this));
        presnter.GetOrderDetail();
        // The receive presenter is only set up here. It does work only when the user confirms a
        // cancel or a receipt.
        recevpresnter = new OrderRecevPresnter();
        recevpresnter.setModelView(new UploadModelImpl<>(), new OrderRecevImpl(this));

    }

    /**
     * Chooses between the single-item layout and a horizontal picture strip by list size. An empty
     * list matches neither branch, so both layouts keep the visibility from the layout file. The
     * list must not be null, since size() is called on it first.
     */
    public void setGoodsList(List<OrderGoodsListEntity.DataBean.OrderBean.GoodsBean> goodslist) {
        if (goodslist.size() == 1) {
            singleGoodsLayout.setVisibility(View.VISIBLE);
            moreGoodsLayout.setVisibility(View.GONE);
            // A blank cover skips the image. Otherwise the first character of the path is dropped
            // before it is appended to the image host, so a cover of "/a.jpg" loads as the host
            // path plus "a.jpg".
            if(!StringUtils.isBlank(goodslist.get(0).goodsCover))
            orderGoodsPic.setImageURI("https://image.shop.example/image/" + goodslist.get(0).goodsCover.substring(1));
            orderGoodsName.setText(goodslist.get(0).goodsTitle);
            orderGoodsAttri.setText("规格 " + goodslist.get(0).productSpecification);
            goodsQuatity.setText("X" + goodslist.get(0).goodsVol);
            isbamb = goodslist.get(0).isBubble;
            // For bubble payment, the unit price and total carry the bamboo icon and the total
            // shows bubbleVol. Otherwise the price gets the money icon, the total loses its icon,
            // and the total reads "¥" followed by formatMoney(cashVol).
            if (isbamb) {
                goodprice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);
                totlePrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);
                totlePrice.setText(UnitUtil.formatMoney(dataBean.bubbleVol));
            } else {
                goodprice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
                totlePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                totlePrice.setText("¥" + UnitUtil.formatMoney(dataBean.cashVol));
            }
            goodprice.setText(UnitUtil.formatMoney(goodslist.get(0).goodsPrice));

        } else if (goodslist.size() > 1) {
            List<String> piclist = new ArrayList<>();
            singleGoodsLayout.setVisibility(View.GONE);
            moreGoodsLayout.setVisibility(View.VISIBLE);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            moreRecycler.setLayoutManager(linearLayoutManager);
            // The adapter gets the cover paths exactly as stored, without the first-character trim
            // the single-item branch applies.
            for (int i = 0; i < goodslist.size(); i++) {
                piclist.add(goodslist.get(i).goodsCover);
            }
            moreRecycler.setAdapter(new GoodsImageAdapter(this, piclist));
            // The popup gets the full goods list and count from dataBean, so it can list every
            // item rather than only the pictures.
            goodslistdialog.setGoodspopuList(dataBean.goods);
            goodslistdialog.setGoodsNum(dataBean.goodsCount);

            // The currency of the whole order follows the first item. This layout shows no unit
            // price, so only the total's icon and amount change.
            isbamb = goodslist.get(0).isBubble;
            if (isbamb) {
                totlePrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);
                totlePrice.setText(UnitUtil.formatMoney(dataBean.bubbleVol));
            } else {
                totlePrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                totlePrice.setText("¥" + UnitUtil.formatMoney(dataBean.cashVol));
            }

        }

    }

    /**
     * No presenter is given to the base class. This activity creates and releases its own two
     * presenters instead.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.order_detail));
    }


    /**
     * Holds the id taken from the order JSON in initview and is null without it. setOrderid lets
     * other code replace it.
     */
    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String id) {
        this.orderid = id;
    }

    @OnClick({R.id.now_pay, R.id.cancel_order, R.id.more_goods_layout, R.id.copy_track_number, R.id.confirm_receipt})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.now_pay:
                // Pay needs the order passed in by the intent and forwards its id, cashVol and
                // payment type as the bambpaycenter:// link the payment screen reads. Without it
                // the tap does nothing.
                if (dataBean != null)
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("bambpaycenter://paycenter?orderid=" + dataBean.mallOrderId
                            + "&totleprice=" + dataBean.cashVol + "&type=" + dataBean.paymentTypeStr), OrderDetailActivity.this, OrderPaycenterActivity.class));
                break;
            // Cancelling asks for confirmation first. Only the right button calls the presenter,
            // and the left button does nothing.
            case R.id.cancel_order:
                dialog.setTitle(getString(R.string.cancle_order_tip));
                dialog.setMsg(getString(R.string.cancle_order_msg1));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        recevpresnter.GetOrderCancle();
                        // Disabling the button right after sending blocks a second cancel request.
                        // Nothing in this class turns it back on.
                        cancelOrder.setEnabled(false);
                    }
                });
                break;
            // goodslistdialog is always created in initview, before any tap can arrive. It only
            // has content for orders with more than one item.
            case R.id.more_goods_layout:
                if (goodslistdialog != null)
                    goodslistdialog.show();
                break;
            case R.id.copy_track_number:
                // Copies whatever the tracking-number view shows at the moment, which setAdress
                // fills from express.expressNo.
                CopySuccess(trackNumber.getText().toString());
                break;
            case R.id.confirm_receipt:
                // Confirming receipt sends GetOrderConfirm only from the dialog's right button;
                // the left button has no action.
                dialog.setMsg(getString(R.string.accept_order_tip));
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        recevpresnter.GetOrderConfirm();
                    }
                });
                break;
        }
    }


    /**
     * Any success re-requests the order detail through the same presenter used in initview,
     * instead of changing the screen locally.
     */
    public void onSuccess(BaseEntity data) {
        presnter.GetOrderDetail();
    }

    /**
     * A message equal to the InoperableState string means the order's state does not allow the
     * action. A one-button dialog then closes the screen from its right button. Any other message
     * appears as a short toast.
     */
    public void onFail(String msg) {
        if (msg.equals(getString(R.string.InoperableState))) {
            NormalOneDialog onedialog = new NormalOneDialog(this);
            onedialog.setMsg("该状态下不支持此操作");
            onedialog.show();
            onedialog.setButtonClick(new OnDialogButtonClick() {
                @Override
                public void onLeftButtonClick() {
                }

                @Override
                public void onRightButtonClick() {
                    finish();
                }
            });
        } else T.showShort(this, msg);
    }

    /**
     * Fills the fields that come from the detail response. The status is overwritten with the
     * fresh value, and the address is area and detailed joined with no separator.
     */
    public void setAdress(OrderDetailEntity dataBean) {
        orderState.setText(getState(dataBean.data.orderStatus));
        orderAddressName.setText(dataBean.data.adr.contactName);
        orderAddressTel.setText(dataBean.data.adr.contactNumber);
        orderAddressPlace.setText(dataBean.data.adr.area + dataBean.data.adr.detailed);
        payMoneyQuatity.setText("¥ " + UnitUtil.formatMoney(dataBean.data.paidCashVol));
        payMoneyBam.setText(UnitUtil.formatMoney(dataBean.data.paidBubbleVol));
        // The copy button and the tracking-number row both depend on expressNo being non-blank, so
        // a tracking number is never shown without a way to copy it.
        if (!StringUtils.isBlank(dataBean.data.express.expressNo)) {
            copyTrackNumber.setVisibility(View.VISIBLE);
        } else {
            copyTrackNumber.setVisibility(View.GONE);
        }
        if (StringUtils.isBlank(dataBean.data.express.expressNo)) {
            trackNumberLy.setVisibility(View.GONE);
        } else {
            trackNumberLy.setVisibility(View.VISIBLE);
            trackNumber.setText( dataBean.data.express.expressNo);
        }
        if (StringUtils.isBlank(dataBean.data.express.expressName)) {
            trackCompanyLy.setVisibility(View.GONE);
        } else {
            trackCompanyLy.setVisibility(View.VISIBLE);
            trackCompany.setText( dataBean.data.express.expressName);
        }

        integrity.setText(dataBean.data.integrity + getString(R.string.integrity));
        // All three action buttons are hidden first and then shown again by status, so a refresh
        // after a state change does not leave an outdated button visible.
        confirmReceipt.setVisibility(View.GONE);
        nowPay.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        if (dataBean.data.orderStatus.equals("sending")) {
            confirmReceipt.setVisibility(View.VISIBLE);
        }
        if (dataBean.data.orderStatus.equals("waitForPay")) {
            nowPay.setVisibility(View.VISIBLE);
        }
        // Cancel shows for ready or waitForPay only while no cash has been paid. For example,
        // waitForPay with paidCashVol 0 shows both pay and cancel, while ready with paidCashVol 20
        // shows neither. sending shows only confirm receipt.
        if ((dataBean.data.orderStatus.equals("ready") || dataBean.data.orderStatus.equals("waitForPay")) && dataBean.data.paidCashVol == 0) {
            cancelOrder.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Maps the server's status code to a display string. Any code not in the list returns null, so
     * the status view ends up empty.
     */
    public String getState(String orderstate) {
        String state = null;
        switch (orderstate) {
            case "submit":
                state = getString(R.string.order_state_one);
                break;
            case "ready":
                state = getString(R.string.order_state_two);
                break;
            case "sending":
                state = getString(R.string.order_state_three);
                break;
            case "confirm":
                state = getString(R.string.order_state_four);
                break;
            case "cancel":
                state = getString(R.string.order_state_five);
                break;
            case "close":
                state = getString(R.string.order_state_six);
                break;
            case "canceling":
                state = getString(R.string.order_state_nine);
                break;
            case "waitForPay":
                state = getString(R.string.order_state_ten);
                break;
            case "cancelreviewing":
                state = getString(R.string.order_state_elven);
                break;
        }
        return state;
    }

    /**
     * Both presenters are always created in initview, so both are unregistered here as the
     * activity goes away.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presnter.unRegistRx();
        recevpresnter.unRegistRx();
    }

    /**
     * 复制物流单号
     */
    public void CopySuccess(String content) {
        // The clip is plain text with no label, and the success toast is shown after
        // setPrimaryClip returns.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mclip = ClipData.newPlainText(null, content);
        cm.setPrimaryClip(mclip);
        T.showShort(this, getString(R.string.copy_success_tip1));

    }

    /**
     * 根据币种设置
     */
    public void setRightDrawable(TextView view, double money, double bubble) {
        // Picks the icon and text from which amounts are positive. With bubble 10 and money 5 it
        // shows the bamboo icon and formatMoney(10) followed by "¥" and formatMoney(5). With
        // bubble 0 and money 5 it clears the icon and shows "¥" plus formatMoney(5). When both are
        // zero or below, the icon is cleared and the text is left as it was.
        if (bubble > 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);

            if (money > 0)
                view.setText((UnitUtil.formatMoney(bubble)) +
                        "¥" + UnitUtil.formatMoney(money));
            else
                view.setText(UnitUtil.formatMoney(bubble));
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (money > 0)
                view.setText("¥" + UnitUtil.formatMoney(money));

        }
    }

}
