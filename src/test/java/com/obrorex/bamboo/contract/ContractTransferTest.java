package com.obrorex.bamboo.contract;

import android.content.Intent;

import com.obrorex.bamboo.R;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 9: moving assets between the bamboo and contract accounts. */
public class ContractTransferTest extends ScreenTestBase {

    private ContractTsferActivity openTransfer() {
        signIn();
        server.supply("/host/api/Wallet/WalletOverview", "{\"code\":\"Success\",\"data\":["
                + "{\"accountName\":\"btt\",\"availableAsset\":100},"
                + "{\"accountName\":\"contract\",\"availableAsset\":30.5}]}");
        server.supply("/identity/api/User/V2/BaseInfo",
                "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        ContractTsferActivity activity = open(ContractTsferActivity.class, new Intent());
        await(() -> !text(activity, R.id.account_balance).isEmpty());
        return activity;
    }

    @Test
    public void movesFromContractToBambooAfterThePassword() throws Exception {
        ContractTsferActivity activity = openTransfer();
        assertEquals("100.00", text(activity, R.id.account_balance));
        click(activity, R.id.turn_around);
        assertEquals("30.50", text(activity, R.id.account_balance));
        type(activity, R.id.tranfer_num, "20");
        server.supply("/host/api/Wallet/AssetMove", "{\"code\":\"Success\"}");
        click(activity, R.id.tranfer_order);
        request("/identity/api/User/V2/BaseInfo");
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        enterPassword("123456");
        JSONObject body = body("/host/api/Wallet/AssetMove");
        assertEquals("contract", body.getString("fromAccountName"));
        assertEquals("btt", body.getString("toAccountName"));
        assertEquals(20.0, body.getDouble("vol"), 0);
        assertEquals("123456", body.getString("tradePassword"));
        await(activity::isFinishing);
        assertEquals("划转成功", toast());
    }
}
