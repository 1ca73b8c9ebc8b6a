package com.obrorex.bamboo.wxpay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.obrorex.bamboo.widget.T;

import java.util.Map;

/**
 * Hands a server-signed order string to the Alipay SDK on a worker thread (PayTask blocks until
 * Alipay answers) and toasts the answer's resultStatus on the main thread.
 */
public class ALipayUtil {

    private Activity activity;

    public ALipayUtil(Activity activity) {
        this.activity = activity;
    }

    public void aLiPay(final String orderInfo) {
        // payV2 blocks, so it must stay off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // true asks the SDK to show its own loading indicator while it waits.
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Toasts go back to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A missing status is null, so it falls through to the failure toast like
                        // any unknown code.
                        String status = result.get("resultStatus");
                        if ("9000".equals(status)) {
                            T.showShort(activity, "已支付成功");
                        } else if ("6001".equals(status)) {
                            T.showShort(activity, "支付已取消");
                        } else {
                            T.showShort(activity, "支付失败，请检查");
                        }
                    }
                });
            }
        }).start();
    }
}
