/*
 * Shows planting records as two tabs in a ViewPager. Each tab is a plantingFragment built with its
 * status string, and the TabLayout takes its tab labels from the adapter's titles.
 */
package com.obrorex.bamboo.plante;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Planting records in two tabs: packages still planting and packages dug out.
 */
public class PlanteRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plante_record);
        // Titles and fragments are parallel lists, so index 0 ("planting") and index 1 ("digout")
        // must be added in the same order. Otherwise a tab's label would sit over the other
        // status's list.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.planting));
        titles.add(getString(R.string.diged));
        fragments.add(plantingFragment.newInstance("planting"));
        fragments.add(plantingFragment.newInstance("digout"));
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
    }

    @Override
    public View getTitleBar() {
        // The title bar uses the shared normal title bar with a fixed title.
        return getNormalTitleBar().setTitle("种植记录");
    }

    @Override
    protected BasePresenter getPresenter() {
        // The activity makes no request of its own, so it supplies no presenter. The fragments
        // build their own presenters.
        return null;
    }
}
