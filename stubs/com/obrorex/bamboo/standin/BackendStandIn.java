/*
 * Stand-in for the app's backend (every server the code names, and the chat websocket), which
 * can't be had here. Built on okhttp's MockWebServer: it answers each request path (without the
 * query) with what the run supplied for it, 404 where nothing was; it records every request; at
 * the chat path (/btt) it accepts the websocket, sends what the run supplies and records what the
 * app sends. Supplied answers come after a short delay, as over a network, so that a screen has
 * drawn its first frame before its replies arrive. Point the app at it with the system property
 * bamboo.server = baseUrl().
 */
package com.obrorex.bamboo.standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class BackendStandIn {

    /** The chat websocket's path (WsManager connects to wss://…/btt?n=…). */
    public static final String CHAT_PATH = "/btt";

    /** How long each supplied answer takes to arrive, as over a network. */
    public static final long ANSWER_DELAY_MS = 300;

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        /** Path with query. */
        public final String path;
        public final Headers headers;
        public final String body;

        Request(RecordedRequest r) {
            method = r.getMethod();
            path = r.getPath();
            headers = r.getHeaders();
            body = r.getBody().readUtf8();
        }

        public String header(String name) {
            return headers.get(name);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, MockResponse> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final List<String> chatReceived = new CopyOnWriteArrayList<>();
    private final List<String> chatPending = new ArrayList<>();
    private final List<WebSocket> chatSockets = new CopyOnWriteArrayList<>();

    private final WebSocketListener chatListener = new WebSocketListener() {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            synchronized (chatPending) {
                chatSockets.add(webSocket);
                for (String text : chatPending) {
                    webSocket.send(text);
                }
                chatPending.clear();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            chatReceived.add(text);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            chatSockets.remove(webSocket);
            webSocket.close(1000, null);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            chatSockets.remove(webSocket);
        }
    };

    public void start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                requests.add(new Request(recorded));
                String path = recorded.getRequestUrl().encodedPath();
                if (path.equals(CHAT_PATH)) {
                    return new MockResponse().withWebSocketUpgrade(chatListener);
                }
                MockResponse answer = answers.get(path);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
    }

    /** Answers path (e.g. "/host/api/Wallet/TransferList") with 200 and body. */
    public void supply(String path, String body) {
        supply(path, 200, body);
    }

    public void supply(String path, int code, String body) {
        answers.put(path.startsWith("/") ? path : "/" + path,
                new MockResponse().setResponseCode(code).setBody(body)
                        .setHeadersDelay(ANSWER_DELAY_MS, TimeUnit.MILLISECONDS));
    }

    /** Every request so far, in order. */
    public List<Request> requests() {
        return requests;
    }

    /** Sends text over the chat socket, now if it is open, else once it opens. */
    public void supplyChat(String text) {
        synchronized (chatPending) {
            if (chatSockets.isEmpty()) {
                chatPending.add(text);
            } else {
                for (WebSocket socket : chatSockets) {
                    socket.send(text);
                }
            }
        }
    }

    /** What the app has sent over the chat socket. */
    public List<String> chatReceived() {
        return chatReceived;
    }

    /** e.g. http://127.0.0.1:PORT/ — the value for bamboo.server. */
    public String baseUrl() {
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }
}
