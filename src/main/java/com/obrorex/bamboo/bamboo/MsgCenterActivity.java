/*
 * Builds the message center screen: after inflating the layout and binding views, it pairs two tab
 * titles with two fragments, hands both lists to a TabAdapter on the pager, and lets the tab strip
 * follow the pager. No presenter is used, and the title bar is the base class's normal bar
 * carrying the message center title.
 */
package com.obrorex.bamboo.bamboo;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.fragment.ShopmsgFragment;
import com.obrorex.bamboo.bamboo.fragment.SystemMsgFragment;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心: the shop chat sessions and the system notices, as two tabs.
 */
public class MsgCenterActivity extends BaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding has to follow setContentView, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        // The titles and fragments lists are matched by index, so the first title labels
        // ShopmsgFragment and the second labels SystemMsgFragment; keep both lists in the same
        // order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.msg_tab_shop));
        titles.add(getString(R.string.msg_tab_system));
        fragments.add(ShopmsgFragment.newInstance());
        fragments.add(SystemMsgFragment.newInstance());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        // The tab strip takes its tabs from the pager's adapter, so this call comes after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.msg_center_title));
    }
}
