/*
 * Tests ContractTsferActivity moving assets between the "btt" and "contract" accounts through
 * AssetMove, and TranferDetailActivity listing moves from AssetMoveOrder. openTransfer supplies
 * both balances and a BaseInfo saying a trade password is set, then waits for the balance to
 * appear. Transfers start from btt to contract, and turn_around reverses the direction and the
 * balance shown. An amount is checked against the source balance before the password is asked for.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.SetTradePsdActivity;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Moving assets between the bamboo and contract accounts, and its record. */
public class ContractTransferTest extends ScreenTestBase {

    private ContractTsferActivity openTransfer() {
        signIn();
        // btt holds 100 and contract holds 30.5, which the screen shows as 100.00 and 30.50.
        server.supply("/host/api/Wallet/WalletOverview", "{\"code\":\"Success\",\"data\":["
                + "{\"accountName\":\"btt\",\"availableAsset\":100},"
                + "{\"accountName\":\"contract\",\"availableAsset\":30.5}]}");
        server.supply("/identity/api/User/V2/BaseInfo",
                "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true}}");
        ContractTsferActivity activity = open(ContractTsferActivity.class, new Intent());
        // The balance arrives asynchronously, so the test waits for a non-empty text before any
        // assertion.
        await(() -> !text(activity, R.id.account_balance).isEmpty());
        return activity;
    }

    @Test
    public void movesFromContractToBambooAfterThePassword() throws Exception {
        ContractTsferActivity activity = openTransfer();
        assertEquals("100.00", text(activity, R.id.account_balance));
        click(activity, R.id.turn_around);
        // After turn_around the balance shown is the contract account's.
        assertEquals("30.50", text(activity, R.id.account_balance));
        type(activity, R.id.tranfer_num, "20");
        server.supply("/host/api/Wallet/AssetMove", "{\"code\":\"Success\"}");
        click(activity, R.id.tranfer_order);
        enterPassword("123456");

        JSONObject body = body("/host/api/Wallet/AssetMove");
        assertEquals("contract", body.getString("fromAccountName"));
        assertEquals("btt", body.getString("toAccountName"));
        assertEquals(20.0, body.getDouble("vol"), 0);
        assertEquals("123456", body.getString("tradePassword"));
        await(activity::isFinishing);
        // On success the screen finishes and a success toast is shown.
        assertEquals("划转成功", toastText());
    }

    @Test
    public void firstTransferMovesFromBambooToContract() throws Exception {
        ContractTsferActivity activity = openTransfer();
        type(activity, R.id.tranfer_num, "20");
        server.supply("/host/api/Wallet/AssetMove", "{\"code\":\"Success\"}");
        click(activity, R.id.tranfer_order);
        enterPassword("123456");

        JSONObject body = body("/host/api/Wallet/AssetMove");
        assertEquals("btt", body.getString("fromAccountName"));
        assertEquals("contract", body.getString("toAccountName"));
    }

    @Test
    public void amountAboveTheBalanceIsRefusedAndAMissingPasswordRoutesToItsScreen() {
        ContractTsferActivity activity = openTransfer();
        // 150 exceeds the btt balance of 100, so it is refused with a toast naming the limit, and
        // no BaseInfo request has been made at that point.
        type(activity, R.id.tranfer_num, "150");
        click(activity, R.id.tranfer_order);
        assertEquals("输入数量要≤100.0", toastText());
        assertNull(find("/identity/api/User/V2/BaseInfo"));

        type(activity, R.id.tranfer_num, "50");
        // The server answers TradePasswordNotSet, which leads to a dialog whose confirm opens
        // SetTradePsdActivity.
        server.supply("/host/api/Wallet/AssetMove",
                "{\"code\":\"TradePasswordNotSet\",\"message\":\"未设置\"}");
        click(activity, R.id.tranfer_order);
        enterPassword("123456");
        request("/host/api/Wallet/AssetMove");
        await(() -> dialog() != null && dialog().findViewById(R.id.tvRight) != null && dialog().isShowing());
        confirmDialog();
        started(activity, SetTradePsdActivity.class);
    }

    @Test
    public void transferRecordListsTheMoves() throws Exception {
        ContractTsferActivity transfer = openTransfer();
        server.supply("/host/api/Wallet/AssetMoveOrder", "{\"code\":\"Success\",\"data\":{\"totalPage\":1,"
                + "\"list\":[{\"fromAccountName\":\"btt\",\"toAccountName\":\"contract\",\"amount\":12.5,"
                + "\"moveStatus\":\"success\",\"timeStamp\":1500000000}]}}");
        click(transfer, R.id.normal_title_right);
        // The title's right button opens the record screen, which follow then hands back.
        TranferDetailActivity record = follow(transfer, TranferDetailActivity.class);

        JSONObject body = body("/host/api/Wallet/AssetMoveOrder");
        // This endpoint uses capitalised keys, with PageSize as the string "15" and PageNo as the
        // number 1.
        assertEquals("15", body.getString("PageSize"));
        assertEquals(1, body.getInt("PageNo"));
        await(() -> visible(record, R.id.collect_recycler) && !visible(record, R.id.null_layout));
        android.view.View row = row(record, R.id.collect_recycler, 0);
        // Account names are shown as labels, not raw ids: btt becomes 竹子余额 and contract becomes
        // 合约账户; the amount 12.5 is shown as 12.50.
        assertEquals("竹子余额", text(row, R.id.transfer_from));
        assertEquals("合约账户", text(row, R.id.transfer_to));
        assertEquals("12.50", text(row, R.id.transfer_quantity));
        assertEquals("划转成功", text(row, R.id.transfer_state));
    }
}
