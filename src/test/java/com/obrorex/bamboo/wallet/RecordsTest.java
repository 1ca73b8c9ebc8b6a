/*
 * Checks the request bodies and rows of three record screens. IncomeDetailsActivity asks DebitList
 * for the current month with no filter. It asks again with pageNo reset whenever the filter or the
 * month changes, keeping the other choice. IntegrityDetailActivity pages IntegrityList by PageNo
 * until totalPage is reached, appending each page. UnaccalimedActivity takes its endpoint and
 * title from the type extra.
 */
package com.obrorex.bamboo.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.obrorex.bamboo.R;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The monthly statement, the integrity log and the earnings lists. */
public class RecordsTest extends WalletTestSupport {

    private static final String DEBITS = "/host/api/Wallet/V2/DebitList";

    @Test
    public void statementShowsTheMonthAndReloadsForFilterAndMonth() {
        signIn();
        server.supply(DEBITS, "{\"code\":\"Success\",\"data\":{\"totalPage\":1,\"sumIncome\":10,\"sumPay\":5,\"debit\":["
                + "{\"debitType\":\"transferout\",\"mark\":\"-\",\"vol\":5,\"timeStamp\":1560000000}]}}");
        IncomeDetailsActivity activity = open(IncomeDetailsActivity.class, intent(IncomeDetailsActivity.class));
        JsonObject first = json(awaitSent(DEBITS));
        Calendar now = Calendar.getInstance();
        // An empty direct with debitType all is the unfiltered statement.
        assertEquals("", first.get("direct").getAsString());
        assertEquals("btt", first.get("accountName").getAsString());
        assertEquals("all", first.get("debitType").getAsString());
        assertEquals("20", first.get("pageSize").getAsString());
        assertEquals(String.valueOf(now.get(Calendar.YEAR)), first.get("year").getAsString());
        // Calendar.MONTH counts from 0, so the month sent is one more than it.
        assertEquals(String.valueOf(now.get(Calendar.MONTH) + 1), first.get("month").getAsString());
        // The totals come from sumIncome and sumPay, not from adding up the rows: the single row
        // is only -5.
        await(() -> text(activity, R.id.totle_detial).equals("收益：≈10.00  支出：≈5.00"));
        View row = row((RecyclerView) activity.findViewById(R.id.collect_recycler), 0);
        // mark "-" and vol 5 give -5.00; debitType transferout is labelled with the Gift string.
        assertEquals("-5.00", text(row, R.id.detail_quatity));
        assertEquals(activity.getString(R.string.Gift), text(row, R.id.detail_type));

        click(activity, R.id.tv_fiflter);
        click(activity, R.id.expenditure_type);
        click(activity, R.id.gift);
        // Choosing expenditure and gift maps to direct "-" and debitType transferout.
        click(activity, R.id.submit);
        awaitClock(() -> sent(DEBITS).size() == 2);
        JsonObject filtered = json(sent(DEBITS).get(1));
        assertEquals("-", filtered.get("direct").getAsString());
        assertEquals("transferout", filtered.get("debitType").getAsString());
        // A new filter starts again at the first page.
        assertEquals(1, filtered.get("pageNo").getAsInt());

        click(activity, R.id.check_data);
        ((NumberPicker) dialog().findViewById(R.id.picker_month)).setValue(2);
        click(dialog().findViewById(R.id.picker_submit));
        assertEquals(now.get(Calendar.YEAR) + "年3月", text(activity, R.id.check_data));
        awaitClock(() -> sent(DEBITS).size() == 3);
        assertEquals("3", json(sent(DEBITS).get(2)).get("month").getAsString());
        // Changing the month keeps the filter chosen before.
        assertEquals("transferout", json(sent(DEBITS).get(2)).get("debitType").getAsString());
    }

    @Test
    public void integrityLogPagesThroughTheCreditRecords() {
        signIn();
        server.supply("/host/api/Wallet/IntegrityList", "{\"code\":\"Success\",\"data\":{\"totalPage\":2,\"order\":["
                + "{\"integrityType\":\"TASK\",\"vol\":5,\"timeStamp\":1560000000}]}}");
        IntegrityDetailActivity activity = open(IntegrityDetailActivity.class, intent(IntegrityDetailActivity.class));
        JsonObject first = json(awaitSent("/host/api/Wallet/IntegrityList"));
        // This list sends PageSize and PageNo with capital letters, unlike the statement's
        // pageSize and pageNo.
        assertEquals("15", first.get("PageSize").getAsString());
        assertEquals(1, first.get("PageNo").getAsInt());
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.collect_recycler);
        assertTrue(text(row(list, 0), R.id.detail_type).startsWith("任务奖励"));
        // TASK is shown as 任务奖励 and its vol 5 as +5.00.
        assertEquals("+5.00", text(row(list, 0), R.id.detail_quatity));

        // scrolled to the end: the next page is added under the first
        activity.onBGARefreshLayoutBeginLoadingMore(null);
        awaitClock(() -> sent("/host/api/Wallet/IntegrityList").size() == 2);
        assertEquals(2, json(sent("/host/api/Wallet/IntegrityList").get(1)).get("PageNo").getAsInt());
        // Page 2's row is added under page 1's, giving 2 items rather than replacing them.
        await(() -> list.getAdapter().getItemCount() == 2);
        // the last page asks for nothing more
        activity.onBGARefreshLayoutBeginLoadingMore(null);
        // totalPage is 2 and page 2 is already loaded, so this call sends nothing; time is passed
        // to show that no delayed request follows.
        passTime(2000);
        assertEquals(2, sent("/host/api/Wallet/IntegrityList").size());
    }

    @Test
    public void earningsListsAskForTheirKind() {
        signIn();
        server.supply("/api/Wallet/GetTodayRent", "{\"code\":\"Success\",\"data\":{\"total\":1,\"data\":["
                + "{\"earningsType\":\"farmer_rent\",\"vol\":1.5,\"setupTime\":1560000000}]}}");
        UnaccalimedActivity activity = open(UnaccalimedActivity.class,
                intent(UnaccalimedActivity.class).putExtra("type", "rent"));
        // The type rent selects GetTodayRent, asked for with PageSize 15 from page 1.
        JsonObject body = json(awaitSent("/api/Wallet/GetTodayRent"));
        assertEquals("15", body.get("PageSize").getAsString());
        assertEquals(1, body.get("PageNo").getAsInt());
        View row = row((RecyclerView) activity.findViewById(R.id.collect_recycler), 0);
        assertEquals(activity.getString(R.string.bamb_farmer_rent), text(row, R.id.detail_type));
        // Earnings rows show the vol with two decimals and no sign, unlike the integrity log's
        // +5.00.
        assertEquals("1.50", text(row, R.id.detail_quatity));
        assertEquals(activity.getString(R.string.day_rent), text(activity, R.id.normal_title_text));
    }
}
