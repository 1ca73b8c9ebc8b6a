/*
 * Builds a two-tab screen of transfer records for one coin. onCreate reads the "coinname" extra
 * and creates one RecordFragment for outgoing transfers and one for incoming transfers. It hands
 * them, with matching titles, to a TabAdapter that feeds the ViewPager, and the TabLayout follows
 * the pager.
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
import com.obrorex.bamboo.wallet.fragment.RecordFragment;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 转账记录 of one coin (extra "coinname": "btt" or "contract"), transfers out and in as two tabs.
 */
public class BambDetailActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_tabs);
        // Binding has to come after setContentView, because the tabLayout and viewPager views
        // exist only once the layout is inflated.
        ButterKnife.bind(this);
        String coinname = getIntent().getStringExtra("coinname");
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Fragments and titles are paired by index, so the out tab comes first in both lists.
        // coinname is passed on unchanged, null included, when the extra is missing.
        fragments.add(RecordFragment.newInstance("transfer_out", coinname));
        fragments.add(RecordFragment.newInstance("transfer_in", coinname));
        titles.add(getString(R.string.bambdetail_out));
        titles.add(getString(R.string.bambdetail_in));
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        // The screen itself uses no presenter.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.transfer_record));
    }
}
