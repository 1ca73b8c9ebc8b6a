/*
 * Keeps one secure WebSocket per process, relays incoming JSON text to the app by local broadcast
 * and reconnects with a growing delay. Callers set the user id and name, then call init(), which
 * builds the URL and connects asynchronously. The inner listener records the state and, on a
 * connect error or a disconnect, calls reconnect(), which posts init() again after a delay. Market
 * subscriptions are sent as Gson JSON, and the last channels, unit, server and spans are
 * remembered so they can be removed later. Every send method uses the ws field, so init() must
 * have run first.
 */
package com.obrorex.bamboo.ws;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.obrorex.bamboo.App;
import com.obrorex.bamboo.Constant;
import com.obrorex.bamboo.request.RequestHelper;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.HttpsUtil;
import com.prilatia.perfectlibrary.util.L;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.neovisionaries.ws.client.WebSocketState;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WsManager {
    private final String TAG = getClass().getSimpleName();
    private WebSocket ws;
    private static WsManager mInstance = null;
    private Gson gson = new Gson();
    /**
     * Built without a looper argument, so it binds to the thread that first calls getInstance().
     * The reconnect task, and so init(), runs on that thread.
     */
    private Handler mHandler = new Handler();
    private static final int CONNECT_TIMEOUT = 5000;
    /**
     * Ping interval in milliseconds. It is set after each connect attempt and set to 0 when the
     * connection fails or drops.
     */
    private static final long HEARTBEAT_INTERVAL = 20000;
    private String userid;
    private String username;
    private String url;
    private static final int FRAME_QUEUE_SIZE = 5;
    private WebSocketState mStatus;
    private int reconnectCount = 0;    //重连次数 若连接成功 清零
    private long minInterval = 3000;//重连最小时间间隔
    private long maxInterval = 60000;//重连最大时间间隔：1分钟
    /**
     * The default does nothing. setReconnectlistener replaces it, and onConnected calls it on each
     * successful connection.
     */
    private Reconnectlistener reconnectlistener = new Reconnectlistener() {
        public void Reconnect() {
        }
    };

    private String oldserver;
    private String oldunit;

    private WsManager() {
    }

    /**
     * Creates the single instance lazily, locking on the class only while the instance is still
     * null.
     */
    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Call after setUsername and setUserid. Each call builds a new socket and replaces ws, so
     * callbacks and sends act on the newest one. The connect result arrives later through
     * WsListener. An IOException while creating the socket is only printed, and no retry is
     * scheduled.
     */
    public void init() {
        try {
            WebSocketFactory factory = new WebSocketFactory();
            factory.setSSLSocketFactory(HttpsUtil.getWSSSLSocketFactory(App.getInstance()));
            factory.setVerifyHostname(true);
            url = "wss://socket.chat-server.example/btt?n=" + URLEncoder.encode(getUsername()) + "&u=" + getUserid() + "&tm=Android";
            ws = factory
                    .createSocket(RequestHelper.wsUrl(url), CONNECT_TIMEOUT)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(true)
                    .addListener(new WsListener())
                    .connectAsynchronously();
            // Heartbeat pings start every 20 s once the socket connects.
            ws.setPingInterval(HEARTBEAT_INTERVAL);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    class WsListener extends WebSocketAdapter {

        @Override
        public void onStateChanged(WebSocket websocket, WebSocketState newState) throws Exception {
            super.onStateChanged(websocket, newState);
            setStatus(newState);
            Log.d(TAG, newState.name());
        }

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            super.onTextMessage(websocket, text);
            Log.v(TAG, "===" + text);
            // Text that is not valid JSON makes sendContentBroadcast throw, so that text is never
            // broadcast.
            sendContentBroadcast(text, Constant.SOCKET_ACTION);
        }

        @Override
        public void onBinaryFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onBinaryFrame(websocket, frame);

            // Binary payloads are only logged and never broadcast.
            String text = frame.getPayloadText();
            L.v(text);

        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            Log.d(TAG, "连接成功");
            // Tells the listener (no-op unless setReconnectlistener replaced it) the socket is up.
            reconnectlistener.Reconnect();
            setStatus(WebSocketState.CONNECTING);
            // Drops any pending retry and resets the attempt count, so the next failure starts
            // again from the 3 s delay.
            cancelReconnect();
        }

        @Override
        public void onPingFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPingFrame(websocket, frame);
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception)
                throws Exception {
            super.onConnectError(websocket, exception);
            // Stops heartbeats and marks the socket CLOSED before reconnect(). Otherwise its guard
            // would skip scheduling while the status still reads CONNECTING.
            ws.setPingInterval(0);
            Log.d(TAG, "========================连接错误================================");
            exception.printStackTrace();
            Log.d(TAG, "===============================================================");
            setStatus(WebSocketState.CLOSED);
            reconnect();
        }

        @Override
        public void onDisconnected(WebSocket websocket,
                                   WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame,
                                   boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame,
                    closedByServer);
            // This is the same sequence as a connect error: dropping an open connection also
            // schedules a retry.
            ws.setPingInterval(0);
            Log.d(TAG, "断开连接");
            setStatus(WebSocketState.CLOSED);
            reconnect();
        }

        @Override
        public void onPongFrame(WebSocket websocket, WebSocketFrame frame) throws Exception {
            super.onPongFrame(websocket, frame);
            Log.v(TAG, "receiver pong:" + frame.getPayloadText());
            L.d("2==ping");
            // Each pong received triggers a text message "ping" on the socket.
            ws.sendText("ping");
        }
    }

    private void setStatus(WebSocketState status) {
        mStatus = status;
    }

    private WebSocketState getStatus() {
        return mStatus;
    }

    /**
     * 断开连接
     */
    public void disconnect() {
        // clearListeners runs first, so this close never reaches onDisconnected and cannot
        // schedule a reconnect. Any retry already posted is also removed.
        if (ws != null) {
            Log.d(TAG, "关闭连接");
            ws.clearListeners();
            ws.sendClose();
            ws.disconnect();
            cancelReconnect();
        }
    }


    /**
     * 发送聊天内容广播
     */
    private void sendContentBroadcast(String content, String Filter) throws JSONException {
        Intent intent = new Intent();
        intent.setAction(Filter);
        // 内容不是合法JSON时抛出异常
        new JSONObject(content);
        intent.putExtra("content", content);
        // Only receivers registered with LocalBroadcastManager for this action get it, with the
        // raw text under the key "content".
        LocalBroadcastManager.getInstance(App.getInstance()).sendBroadcast(intent);
    }


    /**
     * 重连
     */
    public void reconnect() {
        // With no network, the count returns to 0 and nothing is scheduled. A later call is needed
        // once the network is back.
        if (!isNetConnect()) {
            reconnectCount = 0;
            Log.d(TAG, "重连失败网络不可用");
            return;
        }
        // Schedules only when a socket exists, is not open and no retry is already pending.
        // Setting CONNECTING here stops the error and disconnect callbacks from posting a second
        // task.
        if (ws != null && !ws.isOpen() && (getStatus() != WebSocketState.CONNECTING)) {
            reconnectCount++;
            setStatus(WebSocketState.CONNECTING);
            long reconnectTime = minInterval;
            // Attempts 1 to 3 wait 3000 ms. From attempt 4 the delay is 3000 × (count − 2):
            // attempt 4 waits 6000, attempt 5 waits 9000, and attempt 22 reaches the 60000 cap,
            // which then holds.
            if (reconnectCount > 3) {
                long temp = minInterval * (reconnectCount - 2);
                reconnectTime = temp > maxInterval ? maxInterval : temp;
            }
            Log.d(TAG, String.format("准备开始第%d次重连,重连间隔%d -- url:%s", reconnectCount, reconnectTime, url));
            mHandler.postDelayed(mReconnectTask, reconnectTime);
        }
    }


    /**
     * 取消重连
     */
    private void cancelReconnect() {
        reconnectCount = 0;
        mHandler.removeCallbacks(mReconnectTask);
    }

    private Runnable mReconnectTask = new Runnable() {
        public void run() {
            init();//重新请求socket连接
        }
    };

    private boolean isNetConnect() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo info = manager.getActiveNetworkInfo();
            if (info != null && info.isConnected() && info.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * The last subscribed channels and every span sent since the previous removal.
     */
    private ArrayList<String> oldChannel = new ArrayList<>();
    private ArrayList<String> oldPairChannel = new ArrayList<>();
    private ArrayList<String> oldPairSpan = new ArrayList<>();

    private ArrayList<String> oldSpan = new ArrayList<>();

    /**
     * 更新市场订阅
     */
    public void sendCurrentSpots(ArrayList<String> channel, String unit, String server, String span, String Event) {
        // Removal happens only when channels are recorded and this span was sent before. In that
        // case each recorded span gets a removeChannel for the old channels, and the span list
        // restarts. Example: spans [A] plus a call with B gives [A, B] and removes nothing; a
        // following call with A removes both and leaves [A].
        if (oldChannel.size() > 0 && oldSpan.contains(span)) {
            for (String sp : oldSpan
                    ) {
                sendCurrentSpotsServerChannels(oldChannel, oldunit, oldserver, sp, "removeChannel");
            }
            oldSpan.clear();
        }
        CurrentSpotsServerEntity currentSpotsServerEntity = new CurrentSpotsServerEntity();
        currentSpotsServerEntity.event = Event;
        currentSpotsServerEntity.channel = channel;
        currentSpotsServerEntity.unit = unit;
        currentSpotsServerEntity.server = server;
        currentSpotsServerEntity.span = span;
        String textData = gson.toJson(currentSpotsServerEntity);
        L.d(textData);
        ws.sendText(textData);
        // Copies the elements into oldChannel, so later changes to the caller's list do not change
        // what is removed.
        oldChannel.clear();
        oldChannel.addAll(channel);
        oldSpan.add(span);
        oldunit = unit;
        oldserver = server;
    }


    /**
     * 直接发送原始消息
     */
    public void openPairServer(String prm) {
        // Sends prm unchanged as one text frame; no JSON is built or checked.
        L.v("=====" + prm);
        ws.sendText(prm);
    }

    /**
     * 销毁行情
     */
    public void closeOldSpotChannel() {

        // Sends a removeChannel for each recorded span but keeps the recorded channels and spans.
        for (String span : oldSpan
                ) {
            L.v("销毁行情");
            sendCurrentSpotsServerChannels(oldChannel, oldunit, oldserver, span, "removeChannel");
        }
    }

    /**
     * 按指定事件发送频道消息
     */
    public void sendCurrentSpotsServerChannels(ArrayList<String> channel, String unit, String server, String span, String Event) {
        // Sends one message and records nothing in the old-subscription fields.
        CurrentSpotsServerEntity currentSpotsServerEntity = new CurrentSpotsServerEntity();
        currentSpotsServerEntity.event = Event;
        currentSpotsServerEntity.channel = channel;
        currentSpotsServerEntity.unit = unit;
        currentSpotsServerEntity.server = server;
        currentSpotsServerEntity.span = span;
        String textData = gson.toJson(currentSpotsServerEntity);
        L.d(textData);
        ws.sendText(textData);

    }


    public void sendCurrentPairServerChannels(ArrayList<String> channel, String span, String Event) {
        // unit and server stay null, and Gson leaves null fields out by default.
        CurrentSpotsServerEntity currentSpotsServerEntity = new CurrentSpotsServerEntity();
        currentSpotsServerEntity.event = Event;
        currentSpotsServerEntity.channel = channel;
        currentSpotsServerEntity.span = span;
        String textData = gson.toJson(currentSpotsServerEntity);
        L.d(textData);
        ws.sendText(textData);

    }

    public interface Reconnectlistener {
        void Reconnect();
    }

    public void setReconnectlistener(Reconnectlistener reconnectlistener) {
        this.reconnectlistener = reconnectlistener;
    }

    public String getUsername() {
        return username;
    }

    /**
     * init() reads this when it builds the URL, so a change takes effect at the next connect.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }


}
