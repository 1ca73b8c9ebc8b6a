/*
 * Builds one LargeOrderFragment per order status string and a matching localized tab title, gives
 * both lists to a TabAdapter on the ViewPager, and links the TabLayout to that pager, so tab
 * titles and pages share one index order.
 */
package com.obrorex.bamboo.large;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.large.fragment.LargeOrderFragment;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's large OTC orders, one LargeOrderFragment tab per order status (" " is all).
 */
public class LargeOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_order);
        // Titles follow LargeRecordListAdapter.getState: "submit" is Order_provide and
        // "pending_payment" is Order_submit.
        String[] status = {" ", "submit", "pending_payment", "payment", "complete", "appeal", "cancel", "close"};
        int[] title = {R.string.all, R.string.Order_provide, R.string.Order_submit, R.string.Order_payment,
                R.string.trade_complete, R.string.Order_appeal, R.string.Order_cancel, R.string.Order_close};
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // status and title are parallel arrays of eight entries read with the same index; a status
        // added without its title would throw ArrayIndexOutOfBoundsException here.
        for (int i = 0; i < status.length; i++) {
            fragments.add(LargeOrderFragment.newInstance(status[i]));
            titles.add(getString(title[i]));
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The adapter gets the lists in loop order, so page i shows status[i] under title[i].
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("大宗订单");
    }

    @Override
    protected BasePresenter getPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
