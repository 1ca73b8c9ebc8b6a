/*
 * Runs the watering screen: one pager holds two tabs, a friend list and the watering page, and a
 * marker for waiting friend requests is shown or hidden from the launching intent. Tapping back
 * closes the screen; tapping add friend opens AddFriendActivity and hides the marker. No presenter
 * is used and getTitleBar returns null.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.fragment.FriendFragment;
import com.obrorex.bamboo.bamboo.fragment.WaterFragment;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 浇水: the friend list and today's watering, as two tabs, with the add-friend entry.
 */
public class WateringActivity extends BaseActivity {

    /**
     * From the "friendnum" extra: true when friend requests are waiting, which shows the
     * is_addfriend marker until add_friend is tapped.
     */
    private boolean friendquatity;

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.is_addfriend)
    ImageView isAddfriend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watering);
        ButterKnife.bind(this);
        // When the intent carries no such extra, the default false applies, so the marker starts
        // hidden.
        friendquatity = getIntent().getBooleanExtra("friendnum", false);
        // GONE rather than INVISIBLE, so a hidden marker takes no space in the layout.
        isAddfriend.setVisibility(friendquatity ? View.VISIBLE : View.GONE);
        // Titles and fragments are paired by index: the friend tab shows FriendFragment and the
        // water tab shows WaterFragment.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.watering_tab_friend));
        titles.add(getString(R.string.watering_tab_water));
        fragments.add(new FriendFragment());
        fragments.add(new WaterFragment());
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, titles));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @OnClick({R.id.back_finish, R.id.add_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                this.finish();
                break;
            case R.id.add_friend:
                startActivity(new Intent(WateringActivity.this, AddFriendActivity.class));
                // Only the marker view is hidden; friendquatity keeps its value, and a recreated
                // activity reads the extra from its intent again.
                isAddfriend.setVisibility(View.GONE);
                break;
        }
    }
}
