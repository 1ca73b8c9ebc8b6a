/*
 * Stand-in for cn.udesk.UdeskSDKManager (the Udesk customer-service SDK, which is not on the
 * build's classpath and needs Udesk's own service). The user details are accepted and dropped;
 * entryChat() only says that the online chat is not available here.
 */
package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

public class UdeskSDKManager {

    private static final UdeskSDKManager instance = new UdeskSDKManager();

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void setUserInfo(Context context, String sdkToken, Map<String, String> info) {
    }

    public void setCustomerUrl(String customerUrl) {
    }

    /**
     * Udesk's entryChat opens its chat; this only toasts.
     */
    public void entryChat(Context context) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
