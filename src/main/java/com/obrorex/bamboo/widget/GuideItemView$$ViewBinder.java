/*
 * Attaches GuideItemView's image, container and button fields to their views by id, and unbind
 * clears them again. The button also gets a debounced click listener that passes the clicked view
 * to target.onClick.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuideItemView$$ViewBinder<T extends GuideItemView> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.sdvIcon, "field 'sdvIcon'");
        target.sdvIcon = finder.castView(view, R.id.sdvIcon, "field 'sdvIcon'");
        view = finder.findRequiredView(source, R.id.rlGuide, "field 'rlGuide'");
        target.rlGuide = finder.castView(view, R.id.rlGuide, "field 'rlGuide'");
        // The button id must be in the layout, or findRequiredView fails with a message naming
        // both the field and the onClick method.
        view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = finder.castView(view, R.id.button, "field 'button'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // p0 is the clicked button, which onClick hands on to the caller's listener.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target)
    {
        target.sdvIcon = null;
        target.rlGuide = null;
        target.button = null;
    }
}
