/*
 * Tests OfficialDetailActivity, which loads OfficialOrderDetail by the "contractid" extra and
 * shows the maker, fee, term and a goods list that can be collapsed to one row. It opens
 * FinanceActivity for the e-sign page (urltype 6, makerServicePath) and for the review page
 * (urltype 2, a URL ending with a token and the id). With storage permissions granted, it
 * downloads the signed PDF after a dialog choice.
 */
package com.obrorex.bamboo.contract;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.FinanceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Viewing an official contract, its signed PDF and its review and e-sign pages. */
public class OfficialDetailTest extends ScreenTestBase {

    @Test
    public void showsTheContractAndOpensItsPages() throws Exception {
        signIn();
        server.supply("/host/api/Contract/OfficialOrderDetail", "{\"code\":\"Success\",\"data\":{"
                + "\"contractStatus\":\"ongoing\",\"makerName\":\"张三\",\"totalFee\":16,\"mallFee\":200,"
                + "\"mallCount\":2,\"limitMonthStr\":\"6个月\",\"locationDetail\":\"杭州西湖\","
                + "\"signPath\":\"https://files.example/host/pdf/o1.pdf\",\"makerServicePath\":\"https://esign.example/s/1\","
                + "\"malls\":[{\"productName\":\"竹笋\",\"amount\":2},{\"productName\":\"竹席\",\"amount\":1}]}}");
        OfficialDetailActivity activity = open(OfficialDetailActivity.class,
                new Intent().putExtra("contractid", "o1").putExtra("time", 10));
        // The request's contractId comes from the "contractid" extra.
        assertEquals("o1", body("/host/api/Contract/OfficialOrderDetail").getString("contractId"));
        await(() -> "张三".equals(text(activity, R.id.party_our)));
        // totalFee 16 is shown with two decimals.
        assertEquals("16.00", text(activity, R.id.contract_bamboo));
        assertEquals("6个月", text(activity, R.id.contract_time_limit));
        assertTrue(visible(activity, R.id.download_contract));
        RecyclerView goods = (RecyclerView) activity.findViewById(R.id.goods_list);
        assertEquals(2, goods.getAdapter().getItemCount());
        // Clicking oprate_list collapses the two goods to one and relabels the control.
        click(activity, R.id.oprate_list);
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("点击查看全部", text(activity, R.id.oprate_list));

        click(activity, R.id.party_our_sign);
        Intent esign = started(activity, FinanceActivity.class);
        assertEquals(6, esign.getIntExtra("urltype", 0));
        assertEquals("https://esign.example/s/1", esign.getStringExtra("weburl"));
        click(activity, R.id.see_full_story);
        Intent review = started(activity, FinanceActivity.class);
        assertEquals(2, review.getIntExtra("urltype", 0));
        // Only the ending of the review URL is checked: the path, the token and the id o1.
        assertTrue(review.getStringExtra("weburl").endsWith("/host/UserH5/OfficialContractReview?token="
                + "e30.eyJzdWIiOiIxMDAxIiwiaWRwIjoiemh1bGluIn0.c2ln&id=o1"));

        // Storage permissions are granted first so the download can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The PDF path from signPath is served with a minimal body, and choosing tvLeft in the
        // dialog starts the download that ends in the success toast.
        server.supply("/host/pdf/o1.pdf", "%PDF-1.4");
        click(activity, R.id.download_contract);
        click(dialog().findViewById(R.id.tvLeft));
        await(() -> "下载成功".equals(toastText()));
    }
}
