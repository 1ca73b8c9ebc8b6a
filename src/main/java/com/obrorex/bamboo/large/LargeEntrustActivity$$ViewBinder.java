/*
 * Binds LargeEntrustActivity's tabLayout, viewPager and publisOrder fields to the views with ids
 * tabLayout, viewPager and publis_order. Each view is looked up as required and cast to its field
 * type, and unbind nulls all three fields so the activity drops its view references.
 */
package com.obrorex.bamboo.large;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.obrorex.bamboo.R;

public class LargeEntrustActivity$$ViewBinder<T extends LargeEntrustActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.publis_order, "field 'publisOrder'");
        target.publisOrder = finder.castView(view, R.id.publis_order, "field 'publisOrder'");
    }

    @Override
    public void unbind(T target) {
        target.tabLayout = null;
        target.viewPager = null;
        target.publisOrder = null;
    }
}
