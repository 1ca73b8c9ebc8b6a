/*
 * Receives the callbacks the WeChat SDK routes back into the app after a login authorization or
 * share request, and turns them into app-level outcomes. onCreate and onNewIntent hand the
 * launching intent to an IWXAPI, which then calls onReq or onResp on this activity. A successful
 * login stores the response and its authorization code in the static fields resp and code, then
 * sends the "authorized_success" tag through Apollo so other screens can read them. Denial and
 * cancel show a short toast and close the activity.
 */
package com.obrorex.bamboo.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.L;
import com.lorsalix.apllo.Apollo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = WXEntryActivity.class.getSimpleName();
    private IWXAPI api;
    /**
     * Static so the values outlive this activity, which finishes straight after a login; other
     * components read resp and code once "authorized_success" arrives, and each successful login
     * overwrites both.
     */
    public static BaseResp resp = null;
    public static String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.v(TAG, "onCreate");
        super.onCreate(savedInstanceState);
        // Reuses the application-wide IWXAPI when one exists; otherwise it creates and registers a
        // local one so handleIntent below has an instance.
        api = App.api;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
        }

        try {
            boolean result = api.handleIntent(getIntent(), this);
            // handleIntent returns false when the SDK does not recognize the intent; no callback
            // will follow, so the activity closes.
            if (!result) {
                L.v("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Unlike onCreate, the result of handleIntent is ignored here and the activity finishes
        // right after dispatch whatever it returned.
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.v(TAG, "onReq");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                T.showShort(this, "用户拒绝");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                T.showShort(this, "用户取消");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only a successful response is split by type; any other error code falls to the
                // outer default, which leaves the activity open.
                switch (baseResp.getType()) {
                    // login authorization
                    case 1:
                        //拿到了微信返回的code
                        if (baseResp != null) {
                            resp = baseResp;
                            // The cast treats a type 1 response as a SendAuth.Resp, and code is
                            // stored before the event is sent so listeners find it already set.
                            code = ((SendAuth.Resp) baseResp).code;
                            Apollo.get().send("authorized_success");
                            finish();
                        }
                        break;
                    // share
                    case 2:
                       finish();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

}
