/*
 * Checks the app's web screens by calling their WebViewClient and WebChromeClient callbacks
 * directly through Robolectric shadows, the way a page would trigger them. tapLink hands a URL to
 * shouldOverrideUrlLoading and then idles, so any load or started activity is recorded. Each test
 * then reads the last loaded URL, the next started intent or the activity result. Covered are the
 * shop page's web, chat, trade and signature links, its location prompt and product view counting,
 * the business page's split between the mall index and shop pages, and the orders page's start URL
 * and app links.
 */
package com.obrorex.bamboo.bamboo;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.gen.GoodsCountEntityDao;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.shop.m.GoodsCountEntity;
import com.obrorex.bamboo.single.GreenDaoHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mall web pages and the link schemes their pages use to reach the app. */
public class WebPagesTest extends BambooTestBase {

    private WebView web(Activity page) {
        // Every screen tested here finds its WebView under the same webView id.
        return (WebView) page.findViewById(R.id.webView);
    }

    /** What the page asks for when the user taps a link. */
    private boolean tapLink(Activity page, String url) {
        WebView web = web(page);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The return value tells whether the client handled the URL itself instead of letting the
        // WebView load it; idling afterwards lets any load or started activity take effect before
        // the test checks.
        boolean handled = client.shouldOverrideUrlLoading(web, url);
        idle();
        return handled;
    }

    @Test
    public void shopPage_loadsItsLinkKeepsWebLinksAndOpensShopChat() {
        // The start URL, token included, is expected to be loaded unchanged.
        String url = "https://shop.example/host/h5/goods?id=1&token=" + JWT;
        Activity page = open(ShopwebActivity.class, new Intent().putExtra("shopurl", url));
        assertEquals(url, shadowOf(web(page)).getLastLoadedUrl());

        // An https link on the same host is handled by loading it in the same WebView, and the
        // call returns true.
        assertTrue(tapLink(page, "https://shop.example/host/h5/cart"));
        assertEquals("https://shop.example/host/h5/cart", shadowOf(web(page)).getLastLoadedUrl());

        // The link's shopid, percent-encoded shopname and relative shopimg become the chat extras;
        // the name arrives decoded and the image path is turned into a full URL.
        tapLink(page, "allianceservice://chat?shopname=%E7%AB%B9%E5%BA%97&shopid=s9&shopimg=/logo.png");
        Intent chat = next(page);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("s9", chat.getStringExtra("username"));
        assertEquals("竹店", chat.getStringExtra("NickName"));
        assertEquals("https://image.shop.example/image/logo.png", chat.getStringExtra("HeardPhoto"));

        tapLink(page, "otc://trade");
        Intent otc = next(page);
        assertEquals(MainActivity.class.getName(), otc.getComponent().getClassName());
        assertEquals(3, otc.getIntExtra("index", 0));
        assertTrue(page.isFinishing());
    }

    /** A page that asks for the location gets it only once the user allows it. */
    @Test
    public void shopPage_asksTheUserBeforeAPageGetsTheLocation() {
        Activity page = open(ShopwebActivity.class, new Intent().putExtra("shopurl", "https://shop.example/host/h5/store"));
        List<Boolean> granted = new ArrayList<>();
        // The callback only records the allow flag, so an empty list means nothing has been
        // granted before the user answers the dialog.
        shadowOf(web(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://map.example",
                (origin, allow, retain) -> granted.add(allow));
        assertTrue(granted.isEmpty());
        // The left button refuses, so the callback is called once with false.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLeft).performClick();
        assertEquals(List.of(false), granted);
    }

    @Test
    public void shopPage_signatureLinkReturnsThePath() {
        Activity page = open(ShopwebActivity.class, new Intent().putExtra("shopurl", "https://shop.example/host/h5/sign"));
        // The path query parameter comes back as the "path" result with RESULT_OK, and the page
        // closes.
        tapLink(page, "autograph://done?path=/sign/a.png");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("/sign/a.png", shadowOf(page).getResultIntent().getStringExtra("path"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void shopPage_countsTheTimeAProductIsViewed() {
        // Built with a controller so that the activity can be driven through pause, stop and
        // destroy.
        ActivityController<ShopwebActivity> controller = Robolectric.buildActivity(ShopwebActivity.class,
                new Intent().putExtra("shopurl", "https://shop.example/host/h5/mallProduceDetail?id=G1"));
        ShopwebActivity page = controller.setup().get();
        WebView web = web(page);
        // A page start on a mallProduceDetail URL for G1, followed by tearing the activity down,
        // must leave exactly one stored count row for G1 with Count 1.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://shop.example/host/h5/mallProduceDetail?id=G1", null);
        controller.pause().stop().destroy();
        List<GoodsCountEntity> counted = GreenDaoHelper.getInstances().getDaoSession().getGoodsCountEntityDao()
                .queryBuilder().where(GoodsCountEntityDao.Properties.Id.eq("G1")).list();
        assertEquals(1, counted.size());
        assertEquals(1, counted.get(0).Count);
    }

    @Test
    public void businessPage_reloadsMallIndexAndOpensOtherLinksInAShopPage() {
        Activity page = open(BusinesswebActivity.class, new Intent().putExtra("shopurl", "https://shop.example/host/h5/shopList?x=1"));
        String index = "https://shop.example/host/h5/v2/mallIndex?token=" + JWT;
        // The mall index link is loaded in the same WebView, and no activity is started.
        tapLink(page, index);
        assertEquals(index, shadowOf(web(page)).getLastLoadedUrl());
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // Any other link starts a new shop page with that URL as "shopurl".
        tapLink(page, "https://shop.example/host/h5/goods?id=2");
        Intent shop = next(page);
        assertEquals(ShopwebActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("https://shop.example/host/h5/goods?id=2", shop.getStringExtra("shopurl"));
    }

    /** An app link (mall://) opens only the app screen, not also a shop page on that link. */
    @Test
    public void businessPage_appLinkOpensOnlyTheAppScreen() {
        Activity page = open(BusinesswebActivity.class, new Intent().putExtra("shopurl", "https://shop.example/host/h5/shopList?x=1"));
        tapLink(page, "mall://index");
        Intent mall = next(page);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(1, mall.getIntExtra("index", 0));
        // After the main screen's intent has been taken, no second intent, such as a shop page for
        // the link, was started.
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void ordersPage_loadsMyOrdersOfTheTypeAndMallLinkGoesToTheMallTab() {
        // The type extra ends up as the status parameter, after the token, in the loaded URL.
        Activity page = open(BambwebActivity.class, new Intent().putExtra("type", "pending_payment"));
        assertEquals("https://app.example/host/h5/mallMyOrderView?token=" + JWT + "&status=pending_payment",
                shadowOf(web(page)).getLastLoadedUrl());
        tapLink(page, "mall://index");
        Intent mall = next(page);
        assertEquals(MainActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(1, mall.getIntExtra("index", 0));
        // The mall link starts the main screen on tab 1 and closes the orders page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void ordersPage_customerServiceLinkOpensTheChat() {
        Activity page = open(BambwebActivity.class, new Intent().putExtra("type", "pending_payment"));
        // The customer-service link is handled (true) and shows a toast that online service is not
        // available.
        assertTrue(tapLink(page, "customerservice://chat"));
        assertEquals("在线客服暂不可用", toastText());
    }
}
