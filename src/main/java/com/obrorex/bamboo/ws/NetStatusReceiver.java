package com.obrorex.bamboo.ws;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered by MainActivity for connectivity changes: when the network comes back, the websocket
 * reconnects (WsManager.reconnect does nothing while offline or already connected).
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // This runs for every connectivity broadcast, drops included; reconnect itself decides
        // whether to act.
        WsManager.getInstance().reconnect();
    }
}
