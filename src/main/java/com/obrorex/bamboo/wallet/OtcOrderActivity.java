/*
 * Shows the user's OTC orders as eight tabs, one for each status filter. onCreate pairs each
 * status string with a title resource by index, creates an OtcOrderFragment for each status, and
 * hands fragments and titles to a TabAdapter behind the ViewPager that the TabLayout follows.
 */
package com.obrorex.bamboo.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.wallet.fragment.OtcOrderFragment;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单中心: the user's OTC orders, one tab per order status; the "all" tab passes a single space,
 * as the entrust list does.
 */
public class OtcOrderActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_tabs);
        ButterKnife.bind(this);
        // status and title are parallel arrays and must keep the same length and order. For
        // example, index 2 pairs "pending_payment" with R.string.Order_submit. If title were
        // shorter, the loop would throw ArrayIndexOutOfBoundsException.
        String[] status = {" ", "submit", "pending_payment", "payment", "complete", "appeal", "cancel", "close"};
        int[] title = {R.string.all, R.string.Order_provide, R.string.Order_submit, R.string.Order_payment, R.string.trade_complete,
                R.string.Order_appeal, R.string.Order_cancel, R.string.Order_close};
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The loop runs over status.length, so adding a tab means adding an entry to both arrays
        // at the same index.
        for (int i = 0; i < status.length; i++) {
            fragments.add(OtcOrderFragment.newInstance(status[i]));
            titles.add(getString(title[i]));
        }
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.otc_order_center));
    }
}
