/*
 * Checks the chat socket's reconnect wait against a local MockWebServer. The dispatcher refuses
 * the first three handshakes with 503 and upgrades the fourth; its listener collects each opened
 * socket and answers a close. RequestHelper.SERVER_PROPERTY points at that server before
 * WsManager.init. advanceUntil moves the main looper clock so the manager's delayed retries can
 * fire, and reports how much virtual time passed. After the good connection is closed, the next
 * attempt must come within 4000 ms.
 */
package com.obrorex.bamboo.request;

import android.os.Looper;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.ws.WsManager;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The chat socket's reconnect backoff starts again from its shortest wait after a good connection. */
public class WsReconnectTest extends AppTestBase {

    /**
     * Counts every handshake the dispatcher sees, refused ones included.
     */
    private final AtomicInteger attempts = new AtomicInteger();
    /**
     * Filled from the server's listener thread and read by the test, hence a concurrent list.
     */
    private final List<WebSocket> open = new CopyOnWriteArrayList<>();

    /** Advances the main looper's clock 100 ms at a time until the condition holds; returns the ms advanced. */
    private long advanceUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long advanced = 0;
        while (!condition.getAsBoolean()) {
            // Checked before each step, so the loop advances up to 30100 ms before failing instead
            // of looping forever.
            if (advanced > 30000) {
                fail("no reconnect within 30 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            advanced += 100;
            // A short real sleep gives the server and socket threads time to act, since advancing
            // the looper clock does not run them.
            Thread.sleep(10);
        }
        return advanced;
    }

    @Test
    public void aDropAfterAGoodConnectionRetriesAfterTheShortestWait() throws Exception {
        MockWebServer chat = new MockWebServer();
        chat.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // the first three handshakes are refused, so the backoff counter reaches 3
                if (attempts.incrementAndGet() <= 3) {
                    return new MockResponse().setResponseCode(503);
                }
                return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open.add(webSocket);
                    }

                    @Override
                    public void onClosing(WebSocket webSocket, int code, String reason) {
                        // Answers the client's close so the closing handshake completes and the
                        // client sees the drop.
                        webSocket.close(1000, null);
                    }
                });
            }
        });
        chat.start();
        System.setProperty(RequestHelper.SERVER_PROPERTY, chat.url("/").toString());
        WsManager ws = WsManager.getInstance();
        try {
            // WsManager is a shared instance, so any earlier connection is dropped before this
            // test sets it up.
            ws.disconnect();
            ws.setUsername("zhulin");
            ws.setUserid("1001");
            ws.init();
            advanceUntil(() -> !open.isEmpty());
            // Three refused handshakes plus the accepted one give 4.
            assertEquals(4, attempts.get());
            // takeRequest hands back the earliest recorded request, so this checks the query of
            // the first attempt.
            assertTrue(chat.takeRequest().getPath().startsWith("/btt?n=zhulin&u=1001&tm=Android"));

            // Closed from the server's socket after the counter has reached 3; the next handshake
            // will be the fifth.
            open.get(0).close(1000, "restart");
            long waited = advanceUntil(() -> attempts.get() == 5);

            // A wait of at most 4000 ms is what this test takes as the shortest backoff, rather
            // than one grown from the three refusals.
            assertTrue("reconnected after " + waited + " ms", waited <= 4000);
        } finally {
            ws.disconnect();
            chat.shutdown();
        }
    }
}
