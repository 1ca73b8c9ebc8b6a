/*
 * Tests ExchangeActivity, which exchanges BTT for a coin, and TranferActivity, which buys BTT
 * through a platform payment. Each test signs in, supplies replies for the price, wallet, quote
 * and user endpoints, and drives the views. It then checks the request bodies and the screen
 * opened next. chooseCoin replays the round trip through WalletActivity: it opens that activity
 * from the recorded intent and hands its result back. The validation tests check the toasts for a
 * missing coin, amounts that are too low or too high, and an uncertified user. They also check
 * that no order request goes out in those cases.
 */
package com.obrorex.bamboo.wallet;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.standin.BackendStandIn;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Exchanging BTT for a coin, and buying BTT with a platform payment method. */
public class ExchangeTest extends WalletTestSupport {

    /**
     * ExchangeActivity and TranferActivity both request this price when they open.
     */
    private static final String PRICE = "/Host/Open/api/Config/Price";
    /**
     * User info whose trade-password and certification flags are read before an order is placed.
     */
    private static final String USER = "/identity/api/User/V2/BaseInfo";

    /**
     * Passes the balance as the bamb extra. Waiting for the price request keeps later steps from
     * racing the screen's startup.
     */
    private ExchangeActivity openExchange(double balance) {
        signIn();
        server.supply(PRICE, "{\"code\":\"Success\",\"data\":2.0}");
        ExchangeActivity activity = open(ExchangeActivity.class, intent(ExchangeActivity.class).putExtra("bamb", balance));
        awaitSent(PRICE);
        return activity;
    }

    /** Picks the coin in the wallet list, as the user does through choose_currency. */
    private void chooseCoin(ExchangeActivity activity) {
        server.supply("/api/Wallet/GetUserWalletAssets", "{\"code\":\"Success\",\"data\":["
                + "{\"coinName\":\"ETH\",\"availableAsset\":3,\"walletAddress\":\"0xabc\"}]}");
        server.supply("/api/Current/spots", "{\"code\":\"Success\",\"data\":[{\"coinName\":\"ETH\",\"last\":\"1000\"}]}");
        click(activity, R.id.choose_currency);
        // choose_currency starts the wallet list for a result. Its intent is reopened here as a
        // real WalletActivity.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        WalletActivity wallets = open(WalletActivity.class, pick);
        awaitSent("/api/Wallet/GetUserWalletAssets");
        // Tapping the first wallet row picks ETH and finishes the list.
        click(row((RecyclerView) wallets.findViewById(R.id.collect_recycler), 0).findViewById(R.id.parent_layout));
        assertTrue(wallets.isFinishing());
        // Hands WalletActivity's result back to the exchange screen, as the framework does after
        // finish.
        shadowOf(activity).receiveResult(pick, shadowOf(wallets).getResultCode(), shadowOf(wallets).getResultIntent());
        // The chosen coin's spot quote, last = 1000, shows as the current price.
        await(() -> text(activity, R.id.currency_price).equals("当前价格：1000"));
    }

    @Test
    public void bttIsExchangedForTheChosenCoin() {
        ExchangeActivity activity = openExchange(500);
        chooseCoin(activity);
        assertEquals("ETH", text(activity, R.id.currency_type));
        // The quote is a GET request with coinName and unit=CNY in the query.
        BackendStandIn.Request quote = awaitSent("/api/Current/spots");
        assertEquals("GET", quote.method);
        assertEquals("ETH", query(quote, "coinName"));
        assertEquals("CNY", query(quote, "unit"));

        type(activity, R.id.currency_quantity, "100");
        // The numbers fit 100 BTT × price 2.0 / ETH at 1000 = 0.2, shown with eight decimals.
        assertTrue(text(activity, R.id.amount_price).contains("0.20000000"));
        // A set trade password and a certified identity let the order go on to the password
        // dialog.
        server.supply(USER, "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true,\"identityStatus\":\"certified\"}}");
        server.supply("/api/Wallet/CoinExchange", "{\"code\":\"Success\"}");
        click(activity, R.id.provide_order);
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.paying_psd_input) != null);
        // Typing the six digits is enough to submit; no confirm button is clicked.
        type(dialog(), R.id.paying_psd_input, "123456");

        JsonObject body = json(awaitSent("/api/Wallet/CoinExchange"));
        assertEquals("ETH", body.get("CoinName").getAsString());
        assertEquals("100", body.get("Vol").getAsString());
        assertEquals("123456", body.get("TradePassword").getAsString());
        // Exchanging out of BTT is sent with Direct BUY.
        assertEquals("BUY", body.get("Direct").getAsString());
        // On success, a dialog offers the order records, and tapping it opens
        // IncomeDetailsActivity.
        await(() -> dialogShows("订单记录"));
        clickText(dialog(), "订单记录");
        assertEquals(IncomeDetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExchangeNeedsACoinEnoughQuantityAndBalance() {
        // A zero balance blocks coin choice with a top-up toast.
        ExchangeActivity empty = openExchange(0);
        click(empty, R.id.choose_currency);
        assertEquals("竹贝不足，请充值", toastText());

        ExchangeActivity activity = openExchange(500);
        // Without a coin, submitting is refused before the amount is checked.
        click(activity, R.id.provide_order);
        assertEquals("您还未选择币种", toastText());
        chooseCoin(activity);
        click(activity, R.id.exchange_out_rl);
        type(activity, R.id.currency_quantity, "50");
        click(activity, R.id.provide_order);
        // 50 is rejected as too low, and 600 is rejected for exceeding the 500 balance passed in
        // bamb.
        assertEquals("数量过低", toastText());
        type(activity, R.id.currency_quantity, "600");
        click(activity, R.id.provide_order);
        assertEquals("兑出数量不能超过资产余额", toastText());
        // Every rejection happens on the device, so user info is never requested.
        assertTrue(sent(USER).isEmpty());
    }

    @Test
    public void bttIsBoughtWithTheChosenPlatformPayment() {
        signIn();
        // At 1.5 per BTT, 20 BTT costs ￥30.00, as checked below.
        server.supply(PRICE, "{\"code\":\"Success\",\"data\":1.5}");
        // WeChat is marked default and is selected on open. BankTransfer carries the bank fields
        // that fill the screen once it is chosen.
        server.supply("/api/OTC/SystemPaymentList", "{\"code\":\"Success\",\"data\":["
                + "{\"userPaymentId\":5,\"paymentType\":\"WeChat\",\"realName\":\"平台\",\"default\":true},"
                + "{\"userPaymentId\":7,\"paymentType\":\"BankTransfer\",\"realName\":\"平台\",\"bankName\":\"农业银行\","
                + "\"openingBankName\":\"城东支行\",\"paymentAccount\":\"6222\"}]}");
        TranferActivity activity = open(TranferActivity.class, intent(TranferActivity.class));
        awaitSent(PRICE);
        awaitSent("/api/OTC/SystemPaymentList");
        await(() -> text(activity, R.id.pay_type).equals(activity.getString(R.string.WeChat)));
        // The WeChat payment shows its QR layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qr_layout).getVisibility());
        type(activity, R.id.ture_name_edit, "20");
        assertEquals("￥30.00", text(activity, R.id.need_pay));

        click(activity, R.id.pay_type);
        click(row((RecyclerView) dialog().findViewById(R.id.recycler_type), 1).findViewById(R.id.pay_layout));
        assertEquals(activity.getString(R.string.BankTransfer), text(activity, R.id.pay_type));
        assertEquals("农业银行", text(activity, R.id.bank_name));
        assertEquals("6222", text(activity, R.id.bank_number));

        server.supply(USER, "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true,\"identityStatus\":\"certified\"}}");
        server.supply("/host/api/OTC/CreateBuyOrder", "{\"code\":\"Success\"}");
        click(activity, R.id.provide_order);
        await(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.paying_psd_input) != null);
        type(dialog(), R.id.paying_psd_input, "123456");
        JsonObject body = json(awaitSent("/host/api/OTC/CreateBuyOrder"));
        assertEquals("20", body.get("TradeVol").getAsString());
        // PaymentCode is the chosen payment's userPaymentId, 7, not its position in the list.
        assertEquals(7, body.get("PaymentCode").getAsInt());
        assertEquals("123456", body.get("TradePassword").getAsString());
        // On success, a dialog offers the order centre, and tapping it opens OtcOrderActivity.
        await(() -> dialogShows("订单中心"));
        clickText(dialog(), "订单中心");
        assertEquals(OtcOrderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPaymentOfAnotherKindDoesNotShiftTheChoice() {
        signIn();
        // UnionPay is listed first and nothing is marked default, yet WeChat is preselected. Row 1
        // of the chooser is still BankTransfer, so the UnionPay entry does not take a row ahead of
        // it.
        server.supply("/api/OTC/SystemPaymentList", "{\"code\":\"Success\",\"data\":["
                + "{\"userPaymentId\":3,\"paymentType\":\"UnionPay\"},{\"userPaymentId\":5,\"paymentType\":\"WeChat\"},"
                + "{\"userPaymentId\":7,\"paymentType\":\"BankTransfer\",\"bankName\":\"农业银行\",\"paymentAccount\":\"6222\"}]}");
        TranferActivity activity = open(TranferActivity.class, intent(TranferActivity.class));
        awaitSent("/api/OTC/SystemPaymentList");
        // Lets the payment reply be applied before the label is read.
        awaitAnswers();
        assertEquals(activity.getString(R.string.WeChat), text(activity, R.id.pay_type));
        click(activity, R.id.pay_type);
        click(row((RecyclerView) dialog().findViewById(R.id.recycler_type), 1).findViewById(R.id.pay_layout));
        assertEquals(activity.getString(R.string.BankTransfer), text(activity, R.id.pay_type));
        assertEquals("6222", text(activity, R.id.bank_number));
    }

    @Test
    public void aPurchaseNeedsAtLeastTenAndACertifiedUser() {
        signIn();
        server.supply("/api/OTC/SystemPaymentList", "{\"code\":\"Success\",\"data\":[{\"userPaymentId\":5,\"paymentType\":\"WeChat\"}]}");
        server.supply(USER, "{\"code\":\"Success\",\"data\":{\"isSetTradePassword\":true,\"identityStatus\":\"not_certified\"}}");
        Activity activity = open(TranferActivity.class, intent(TranferActivity.class));
        // Empty, then 9, then 10: only 10 passes the checks made on the device.
        click(activity, R.id.provide_order);
        assertEquals("购买数量不能为空", toastText());
        type(activity, R.id.ture_name_edit, "9");
        click(activity, R.id.provide_order);
        assertEquals("购买数量不能小于10", toastText());
        type(activity, R.id.ture_name_edit, "10");
        click(activity, R.id.provide_order);
        // not_certified leads to the verification dialog instead of the password dialog, so no buy
        // order is sent.
        await(() -> dialogShows(activity.getString(R.string.go_verfity)));
        assertTrue(sent("/host/api/OTC/CreateBuyOrder").isEmpty());
    }
}
