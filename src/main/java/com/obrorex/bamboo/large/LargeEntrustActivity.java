/*
 * Shows five tabs of LargeOtcFragment pages, each page created with a status string. initview
 * builds a title list and a fragment list in the same order and hands both to a TabAdapter on the
 * ViewPager. It then links the TabLayout to the pager so each tab label matches its page. The
 * screen supplies no presenter and shows a normal title bar titled large_entrust.
 */
package com.obrorex.bamboo.large;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.large.fragment.LargeOtcFragment;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LargeEntrustActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.publis_order)
    ImageView publisOrder;
    private List<Fragment> fragments;
    private List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_entrust);
        ButterKnife.bind(this);

        initview();

    }

    private void initview() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // Titles and fragments are matched by index, so adding or reordering a tab means changing
        // both lists together.
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.publish_ongoing));
        titles.add(getString(R.string.publish_complete));
        titles.add(getString(R.string.publish_suspended));
        titles.add(getString(R.string.publish_deleted));

        // The first tab passes a single space instead of a status name such as ongoing.
        LargeOtcFragment allFragment =  LargeOtcFragment.newInstance(" ");
        LargeOtcFragment ongoingForFragment = LargeOtcFragment.newInstance("ongoing");
        LargeOtcFragment completeFragment = LargeOtcFragment.newInstance("complete");
        LargeOtcFragment suFragment = LargeOtcFragment.newInstance("suspended");
        LargeOtcFragment deleFragment = LargeOtcFragment.newInstance("deleted");

        fragments.add(allFragment);
        fragments.add(ongoingForFragment);
        fragments.add(completeFragment);
        fragments.add(suFragment);
        fragments.add(deleFragment);

        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(),fragments,titles));
        // This runs after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected BasePresenter getPresenter() {
        // Returning null means no presenter is supplied for this screen.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(R.string.large_entrust);
    }
}
