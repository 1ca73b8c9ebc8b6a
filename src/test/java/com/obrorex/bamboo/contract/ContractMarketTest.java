/*
 * Tests for ContractFragment attached to MainActivity. With an agreed user it requests
 * MyContractInfo, then ContractOrders for the official market, lists the orders and opens a detail
 * screen for result. Switching to the free market's send side reloads the orders with contractType
 * free_send, and a tap on an order opens the matching screen. A user who has not agreed sees a
 * protocol dialog, and orders are requested only after AgreeContract succeeds and the info is
 * fetched a second time.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.fragment.ContractFragment;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contract market. Nothing in the app hosts ContractFragment (it can only be attached
 * to MainActivity), so the test attaches it to MainActivity itself.
 */
public class ContractMarketTest extends ScreenTestBase {

    /**
     * The identity, an enabled contractConfig and fillInfoTimeout 10 are fixed; the 10 reaches the
     * detail intent as "time". fristAgree is toggled per test.
     */
    private static String info(boolean agreed) {
        return "{\"code\":\"Success\",\"data\":{\"identityName\":\"张三\",\"identityNumber\":\"110101199001010011\","
                + "\"identityStatus\":\"success\",\"eUserStatus\":\"success\",\"fristAgree\":" + agreed + ","
                + "\"contractConfig\":{\"fillInfoTimeout\":10,\"officialOpen\":true,\"freeOpen\":true}}}";
    }

    /**
     * One order whose status varies, since the status helps decide which screen a tap on the row
     * opens.
     */
    private static String list(String status) {
        return "{\"code\":\"Success\",\"data\":{\"totalCount\":1,\"totalPage\":1,\"list\":[{\"userName\":\"李四\","
                + "\"contractId\":\"c9\",\"contractStatus\":\"" + status + "\",\"totalFee\":16,\"limitMonthStr\":\"6个月\"}]}}";
    }

    /**
     * commitNow adds the fragment into android.R.id.content at once, so its view exists when this
     * returns.
     */
    private ContractFragment openMarket() {
        signIn();
        MainActivity main = open(MainActivity.class, new Intent());
        ContractFragment market = new ContractFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, market).commitNow();
        idle();
        return market;
    }

    @Test
    public void listsTheMarketsAndOpensTheMatchingScreen() throws Exception {
        server.supply("/host/api/Contract/MyContractInfo", info(true));
        server.supply("/host/api/Contract/ContractOrders", list("ongoing"));
        ContractFragment market = openMarket();
        // The first orders request is for the official market, page 1 with page size 10.
        JSONObject body = body("/host/api/Contract/ContractOrders");
        assertEquals("official", body.getString("contractType"));
        assertEquals(10, body.getInt("pageSize"));
        assertEquals(1, body.getInt("pageNo"));
        View root = market.getView();
        RecyclerView list = (RecyclerView) root.findViewById(R.id.collect_recycler);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("1", text(root, R.id.contract_quatity));
        assertEquals("c9", text(row(list, 0), R.id.official_id));
        // Loading the info stores identityName in the real_name preference.
        assertEquals("张三", SPUtils.getString(RuntimeEnvironment.getApplication(), "real_name"));

        click(row(list, 0).findViewById(R.id.deal_item_ly));
        // The detail screen is started for result, carrying the contract id and the fill-info
        // timeout of 10 as "time".
        ShadowActivity.IntentForResult detail = shadowOf(market.getActivity()).getNextStartedActivityForResult();
        assertEquals(OfficialDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals("c9", detail.intent.getStringExtra("contractid"));
        assertEquals(10, detail.intent.getIntExtra("time", 0));

        // The reply is changed before switching markets, so the free-market row carries status
        // "apply".
        server.supply("/host/api/Contract/ContractOrders", list("apply"));
        click(root.findViewById(R.id.contract_freedom));
        click(root.findViewById(R.id.contract_send));
        later(300);
        // sentWith waits until an orders request carries free_send, which shows that the switch
        // reloaded the list.
        await(() -> sentWith("/host/api/Contract/ContractOrders", "\"contractType\":\"free_send\""));
        await(() -> "c9".equals(text(row(list, 0), R.id.freedom_id)));
        click(row(list, 0).findViewById(R.id.deal_item_ly));
        ShadowActivity.IntentForResult sent = shadowOf(market.getActivity()).getNextStartedActivityForResult();
        // For an "apply" order in the free_send market, a tap opens PublishFreeSuccessActivity
        // with both the market and the status as extras.
        assertEquals(PublishFreeSuccessActivity.class.getName(), sent.intent.getComponent().getClassName());
        assertEquals("free_send", sent.intent.getStringExtra("userstate"));
        assertEquals("apply", sent.intent.getStringExtra("state"));
    }

    @Test
    public void aUserWhoHasNotAgreedMustAcceptTheProtocolFirst() throws Exception {
        server.supply("/host/api/Contract/MyContractInfo", info(false));
        ContractFragment market = openMarket();
        request("/host/api/Contract/MyContractInfo");
        awaitAnswers();
        // The info is answered, but while fristAgree is false no orders request follows.
        assertEquals(null, find("/host/api/Contract/ContractOrders"));
        // Making the fragment visible is what brings up the protocol dialog.
        market.setUserVisibleHint(true);
        await(() -> dialog() != null && dialog().isShowing());
        View tick = dialog().findViewById(R.id.protocol_agree);
        View sure = dialog().findViewById(R.id.tvRight);
        // The confirm button stays disabled until the protocol box is ticked.
        assertTrue(!sure.isEnabled());
        click(tick);
        assertTrue(sure.isEnabled());

        server.supply("/host/api/Contract/AgreeContract", "{\"code\":\"Success\",\"data\":{\"identityName\":\"张三\","
                + "\"identityNumber\":\"110101199001010011\"}}");
        server.supply("/host/api/Contract/MyContractInfo", info(true));
        server.supply("/host/api/Contract/ContractOrders", list("ongoing"));
        click(sure);
        request("/host/api/Contract/AgreeContract");
        request("/host/api/Contract/ContractOrders");
        // After agreeing, the info is fetched again, making a second MyContractInfo request,
        // before orders load.
        assertEquals(2, count("/host/api/Contract/MyContractInfo"));
    }
}
