/*
 * Receives the payment result the WeChat SDK delivers after a pay request and reports it to the
 * user. onCreate creates an IWXAPI for the app id and passes it the launching intent, and
 * onNewIntent does the same for later intents to this instance; the SDK then calls onResp. Only
 * responses of type COMMAND_PAY_BY_WX are handled: the error code picks a toast message, success
 * also sends the "pay_completed" tag through Apollo, and the activity finishes.
 */
package com.obrorex.bamboo.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.TextView;

import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.L;
import com.lorsalix.apllo.Apollo;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI api;
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        final String appId = "YOUR_WECHAT_APP_ID";
        // Created fresh for each activity instance, unlike the login entry, which reuses a shared
        // instance; onNewIntent relies on this field having been set here.
        api = WXAPIFactory.createWXAPI(this, appId);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery before it is dispatched.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d(TAG, "onReq");
    }

    //通常情况下我们会根据返回的errCode来判定支付是否成功
    @Override
    public void onResp(BaseResp baseResp) {
        Log.d(TAG, "onPayFinish, errCode = " + baseResp.errCode);

        // Responses of any other type are ignored, and the activity then stays open.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.d(TAG, "支付结果 = " + baseResp.errCode + ", 原因=" + baseResp.errStr);
            String result = null;
            switch (baseResp.errCode) {
                // Only the success branch notifies listeners; cancel, communication error and
                // every other code just choose a message and go on to the toast below.
                case BaseResp.ErrCode.ERR_OK:
                    result = "已支付成功";
                    try {
                        JSONObject object = new JSONObject();
                        object.put("payresult", true);
                        // Listeners waiting for the outcome receive only this tag, with no payload
                        // attached.
                        Apollo.get().send("pay_completed");
                        L.v("走不走");

                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    result = "支付已取消";
                    try {
                        JSONObject object = new JSONObject();
                        object.put("payresult", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    result = "支付失败，请检查";
                    try {
                        JSONObject object = new JSONObject();
                        object.put("payresult", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        JSONObject object = new JSONObject();
                        object.put("payresult", false);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Runs for every pay-type response, so a cancelled or failed payment shows its message
            // and closes the activity just as success does.
            T.showShort(this,result);
            finish();
        }
    }
}
