/*
 * Copies the payment fields from wxPayentity.data unchanged into a WeChat SDK PayReq. It then
 * sends the request through an IWXAPI that is created and registered with the app id string.
 */
package com.obrorex.bamboo.wxpay;

import android.app.Activity;

import com.obrorex.bamboo.wxapi.m.WxPayentity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatPay {


    public static void pay(Activity mContext, WxPayentity wxPayentity) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        PayReq req = new PayReq();
        // wxPayentity.data must be non-null, since every field is read from it.
        req.appId = wxPayentity.data.appid;
        req.nonceStr = wxPayentity.data.noncestr;
        req.packageValue = wxPayentity.data.packageX;
        req.partnerId = wxPayentity.data.partnerid;
        req.prepayId = wxPayentity.data.prepayid;
        req.timeStamp = wxPayentity.data.timestamp;
        req.sign = wxPayentity.data.sign;
        msgApi.sendReq(req);
    }


}
