/*
 * Payment screen for an order, filled from a view link whose query carries the order id, the total
 * price and the payment type. It shows the order and marks either Alipay or WeChat as chosen.
 * initView also creates three presenters, each with its own upload model and a view wrapper around
 * this activity. Tapping pay starts Alipay through alipaypresnter, or WeChat through wxpresnter
 * once WeChat is found installed. WeChat prepay data comes back through Onsuccess and is handed to
 * WechatPay. A "pay_completed" event, or the title bar's back button, returns the user to
 * BambwebActivity.
 */
package com.obrorex.bamboo.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.BambwebActivity;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.p.AliPayBeforePresnter;
import com.obrorex.bamboo.shop.v.AliPayImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.wxapi.m.WxPayentity;
import com.obrorex.bamboo.wxapi.p.WxBeforePresnter;
import com.obrorex.bamboo.wxapi.p.WxPresnter;
import com.obrorex.bamboo.wxapi.v.WxpayBeforeImpl;
import com.obrorex.bamboo.wxapi.v.WxpayImpl;
import com.obrorex.bamboo.wxpay.WechatPay;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.lorsalix.apllo.annotations.Receive;

/**
 * @function:支付中心
 */

public class OrderPaycenterActivity extends BaseActivity {

	@Bind(R.id.order_num)
	TextView orderNum;
	@Bind(R.id.order_price)
	TextView orderPrice;
	@Bind(R.id.now_pay)
	TextView nowPay;
	@Bind(R.id.wechat_check)
	ImageView wechatCheck;
	@Bind(R.id.alipay_check)
	ImageView alipayCheck;
	private String orderid;// 订单id
	private String type;
	private WxBeforePresnter brforepresnter;
	private WxPresnter wxpresnter;
	private AliPayBeforePresnter alipaypresnter;
	private String totleprice;// 总价

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_paycenter);
		ButterKnife.bind(this);
		initView();
	}

	public void initView() {
		Intent intent = getIntent();
		String action = intent.getAction();
		// Only ACTION_VIEW intents are read; for any other intent orderid, totleprice and type
		// stay null and the labels keep their layout text.
		if (intent.ACTION_VIEW.equals(action)) {
			Uri uri = intent.getData();
			if(uri!=null){
				orderid = uri.getQueryParameter("orderid");
				totleprice = uri.getQueryParameter("totleprice");
				type = uri.getQueryParameter("type");
				orderNum.setText(orderid);
				orderPrice.setText("¥" + UnitUtil.formatMoney(totleprice));
				// Any type other than exactly "alipay", including null, selects WeChat.
				if ("alipay".equals(type)) {
					nowPay.setText("支付宝支付¥" + UnitUtil.formatMoney(totleprice));
					alipayCheck.setImageResource(R.mipmap.icon_check);
					wechatCheck.setImageResource(R.drawable.dot_check_16);
				} else {
					nowPay.setText("微信支付¥" + UnitUtil.formatMoney(totleprice));
					wechatCheck.setImageResource(R.mipmap.icon_check);
					alipayCheck.setImageResource(R.drawable.dot_check_16);
				}
			}

		}

		// The presenters are created even when no link data was found, so a tap can still reach
		// them with null order fields.
		brforepresnter = new WxBeforePresnter();
		brforepresnter.setModelView(new UploadModelImpl(),
				new WxpayBeforeImpl(this));
		wxpresnter = new WxPresnter();
		wxpresnter.setModelView(new UploadModelImpl(), new WxpayImpl(this));
		alipaypresnter = new AliPayBeforePresnter();
		alipaypresnter.setModelView(new UploadModelImpl(), new AliPayImpl(this));
	}

	@Override
	public View getTitleBar() {
		return getNormalTitleBar().setTitle(getString(R.string.goods_paycenter))
				.setLeftListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Goes back to BambwebActivity with a "type" extra of one space, then
						// closes this screen.
						startActivity(new Intent(OrderPaycenterActivity.this,BambwebActivity.class).putExtra("type", " "));
						finish();
					}
				});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public String getOrderid() {
		return orderid;
	}

	@Override
	protected BasePresenter getPresenter() {
		// Returning null gives the base class no presenter; this activity keeps its three
		// presenters in its own fields.
		return null;
	}

	@OnClick(R.id.now_pay)
	public void onClick() {
		// type is null when the activity was not opened by a link carrying it; that falls back to
		// WeChat Pay, as in initView.
		if ("alipay".equals(type)) {
			alipaypresnter.getALipayResult();
		} else {
			if (!App.api.isWXAppInstalled()) {
				T.showShort(this, "您手机尚未安装微信，请安装后再支付");
				return;
			}
			// Without an order id a WeChat tap does nothing and shows no message.
			if(orderid!=null){
				wxpresnter.getWxData();
			}
		}
	}
	/**
	 * Called when the annotation's event bus delivers the "pay_completed" tag.
	 */
	@Receive(tag = "pay_completed")
	public void onPayCompleted() {
		L.v("走不走");
		// Waits 1000 ms before leaving, then opens BambwebActivity the same way as the title bar's
		// back button.
		getHandler().postDelayed(new Runnable() {
			@Override
			public void run() {
				startActivity(new Intent(OrderPaycenterActivity.this,BambwebActivity.class).putExtra("type", " "));
				finish();
			}
		}, 1000);
	}

	/**
	 * The entity is not read; a success here only starts the WeChat data request.
	 */
	public void OnResultsuccess(BaseEntity entity) {
		wxpresnter.getWxData();
	}

	/**
	 * Logs the app id, partner id and prepay id, then hands the whole entity to WechatPay.pay to
	 * start payment.
	 */
	public void Onsuccess(WxPayentity entity) {
		Log.i("TAG", entity.data.appid + entity.data.partnerid
				+ entity.data.prepayid);
		WechatPay.pay(this, entity);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key keeps the user on this screen. Other keys return false without
		// calling super, so the base class never handles them.
		if (keyCode == KeyEvent.KEYCODE_BACK) { //监控/拦截/屏蔽返回键
			return true;
		}
		return false;
	}

}
