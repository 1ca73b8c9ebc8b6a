/*
 * Tests of the data centre screen and the web page screen. The data centre test serves one day of
 * latest figures and a two-item history page. It then drives the BGARefreshLayout: load-more asks
 * for the next page, a further load-more sends nothing once the reply's page count is reached, and
 * refresh restarts at page 1. After each gesture, waitFor advances the main looper's clock by a
 * second so delayed work runs. The web tests read the last URL the shadow WebView loaded to see
 * how each urltype turns weburl into an address.
 */
package com.obrorex.bamboo.mine;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Duration;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The data centre and the web page screen. */
public class DataCentreAndWebTest extends MineTestSupport {

    private static final String STATS = "/api/User/UserStatistics";
    private static final String HISTORY = "/api/User/UserStatisticsHistory";

    private static String day(String date) {
        // Every day has the same figures. The checks are about formatting: 12.5 is shown as
        // "12.50", and livePercent 0.25 as "25.00%".
        return "{\"statisticsDate\":\"" + date + "\",\"totalUserCount\":40,\"userMallBuyCount\":3,"
                + "\"userPlantingCount\":12.5,\"livePercent\":0.25}";
    }

    private static void waitFor(long millis) {
        // idleFor moves the looper clock forward and runs tasks posted with delays up to millis,
        // which a plain idle() would leave queued.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Also covers the screen's wiring: it creates its presenters, list and refresh delegate. */
    @Test
    public void dataCentreShowsTheLatestFiguresAndPagesThroughTheHistory() {
        signIn();
        server.supply(STATS, "{\"code\":\"Success\",\"data\":[" + day("2024-05-01") + "]}");
        // The reply's page value 2 acts as the page count: once page 2 has loaded, load-more sends
        // no further request.
        server.supply(HISTORY, "{\"code\":\"Success\",\"data\":{\"page\":2,\"data\":[" + day("2024-04-30") + "," + day("2024-04-29") + "]}}");
        UserAnalysisActivity a = open(UserAnalysisActivity.class);
        await(() -> "2024-05-01".equals(text(a, R.id.analysis_data)));
        assertEquals("12.50", text(a, R.id.group_plante));
        assertEquals("3", text(a, R.id.trade_quatity));
        assertEquals("40", text(a, R.id.group_user));
        assertEquals("25.00%", text(a, R.id.day_activity));
        JsonObject first = json(awaitSent(HISTORY));
        // PageSize is sent as the string "10", while PageNo is a number.
        assertEquals("10", first.get("PageSize").getAsString());
        assertEquals(1, first.get("PageNo").getAsInt());
        RecyclerView rows = (RecyclerView) a.findViewById(R.id.collect_recycler);
        await(() -> rows.getAdapter().getItemCount() == 2);

        BGARefreshLayout refresh = (BGARefreshLayout) a.findViewById(R.id.collect_refresh);
        refresh.beginLoadingMore();
        waitFor(1000);
        // The second history request asks for page 2. The same two-item reply is served again, so
        // the list grows from 2 to 4 rows.
        assertEquals(2, json(awaitSent(HISTORY, 2)).get("PageNo").getAsInt());
        await(() -> rows.getAdapter().getItemCount() == 4);
        refresh.beginLoadingMore();
        waitFor(1000);
        // Still two requests, because the last page was already reached.
        assertEquals(2, sent(HISTORY).size());

        refresh.beginRefreshing();
        waitFor(1000);
        // Refresh asks for page 1 again and replaces the rows, so the count drops back to 2.
        assertEquals(1, json(awaitSent(HISTORY, 3)).get("PageNo").getAsInt());
        await(() -> rows.getAdapter().getItemCount() == 2);
    }

    @Test
    public void baseNodeOpensTheSignedLivePlantingPage() throws Exception {
        signIn();
        // is_basenode makes the title action appear, and user_sub is the id written into the page
        // address.
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_basenode", true);
        SPUtils.putString(RuntimeEnvironment.getApplication(), "user_sub", "1001");
        UserAnalysisActivity a = open(UserAnalysisActivity.class);
        assertEquals("实时种植", text(a, R.id.normal_title_right));
        clickTitleRight(a);
        Intent page = started(a);
        assertEquals(FinanceActivity.class.getName(), page.getComponent().getClassName());
        // The expected signature is the lowercase MD5 hex of user_sub followed by a fixed salt, in
        // UTF-8. %032x restores the leading zeros that BigInteger would drop.
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest("1001YOUR_SIGN_SALT".getBytes("UTF-8"))));
        assertEquals("html/plantingData.html?user=1001," + md5, page.getStringExtra("weburl"));
        assertEquals(1, page.getIntExtra("urltype", 0));
    }

    private FinanceActivity openPage(String url, int type) {
        return open(FinanceActivity.class, intent(FinanceActivity.class).putExtra("weburl", url).putExtra("urltype", type));
    }

    private static String loaded(FinanceActivity a) {
        return shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Full addresses (types 2, 5 and 6) are loaded as given, with no load of null after them. */
    @Test
    public void fullAddressesAreLoadedAsGiven() {
        // For each of these urltypes, the last loaded URL must be the given address itself, so no
        // other load follows it.
        for (int type : new int[]{2, 5, 6}) {
            assertEquals("https://pay.example/h5/order?id=" + type,
                    loaded(openPage("https://pay.example/h5/order?id=" + type, type)));
        }
    }

    @Test
    public void relativePathsLoadFromTheStaticHostAndGobackClosesTheScreen() {
        // With urltype 1, a relative path is prefixed with the static host, and the close button
        // is shown.
        FinanceActivity a = openPage("html/protocol.html?protocalType=agent", 1);
        assertEquals("https://static.webpages.example/html/protocol.html?protocalType=agent", loaded(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.close_activity).getVisibility());

        WebView web = (WebView) a.findViewById(R.id.webView);
        // The client reports the link as handled and loads it in the same WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://static.webpages.example/html/next.html"));
        assertEquals("https://static.webpages.example/html/next.html", loaded(a));
        // The goback address closes the screen instead of being loaded.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://static.webpages.example/goback");
        assertTrue(a.isFinishing());
    }
}
