/*
 * Drives WXEntryActivity.onResp with a denied and then a granted SendAuth response. The denial
 * should only show a toast. The grant should store its code in the static WXEntryActivity.code and
 * post one event under the authorized_success tag on the Apollo bus.
 */
package com.obrorex.bamboo.shop;

import com.lorsalix.apllo.Apollo;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import static org.junit.Assert.assertEquals;

/** WeChat's sign-in answer: the code is kept and the sign-in screens are told on the bus. */
public class WeChatAuthCallbackTest extends AppTestBase {

    @Test
    public void grantedSignInKeepsTheCodeAndAnnouncesIt() {
        // Collects every event posted under the tag, so the counts below show how many posts each
        // response caused.
        List<Object> events = new CopyOnWriteArrayList<>();
        Subscription probe = Apollo.get().toObservable(new String[]{"authorized_success"}, Object.class).subscribe(events::add);
        try {
            WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
            SendAuth.Resp denied = new SendAuth.Resp();
            denied.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
            callback.onResp(denied);
            assertEquals("用户拒绝", toastText());
            // The denial must not post anything, so the later count of 1 belongs to the granted
            // response alone.
            assertEquals(0, events.size());

            SendAuth.Resp granted = new SendAuth.Resp();
            granted.errCode = BaseResp.ErrCode.ERR_OK;
            granted.code = "wx-code-1";
            callback.onResp(granted);

            // The code is read from a static field, so it stays visible after the activity
            // instance is gone.
            assertEquals("wx-code-1", WXEntryActivity.code);
            assertEquals(1, events.size());
        } finally {
            // Unsubscribing in finally stops the probe from outliving the test even when an
            // assertion fails.
            probe.unsubscribe();
        }
    }
}
