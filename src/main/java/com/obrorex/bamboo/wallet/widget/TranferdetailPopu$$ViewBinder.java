/*
 * Connects TranferdetailPopu's view fields to the views of its inflated layout and detaches them
 * again. bind looks up each id in source, casts the view to the field's type and stores it on
 * target; the determine view also gets a click listener that calls target.onViewClicked. unbind
 * clears every field that bind filled, so the popup no longer holds those views.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class TranferdetailPopu$$ViewBinder<T extends TranferdetailPopu> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with an error naming this description string when the id is
        // absent from source, so every id looked up here must exist in the popup's layout.
        view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
        target.determine = finder.castView(view, R.id.determine, "field 'determine'");
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.code_time, "field 'codeTime'");
        target.codeTime = finder.castView(view, R.id.code_time, "field 'codeTime'");
        view = finder.findRequiredView(source, R.id.currency_type, "field 'currencyType'");
        target.currencyType = finder.castView(view, R.id.currency_type, "field 'currencyType'");
        view = finder.findRequiredView(source, R.id.currency_quatity, "field 'currencyQuatity'");
        target.currencyQuatity = finder.castView(view, R.id.currency_quatity, "field 'currencyQuatity'");
        view = finder.findRequiredView(source, R.id.currency_state, "field 'currencyState'");
        target.currencyState = finder.castView(view, R.id.currency_state, "field 'currencyState'");
        view = finder.findRequiredView(source, R.id.trafer_from, "field 'traferFrom'");
        target.traferFrom = finder.castView(view, R.id.trafer_from, "field 'traferFrom'");
        view = finder.findRequiredView(source, R.id.trafer_to, "field 'traferTo'");
        target.traferTo = finder.castView(view, R.id.trafer_to, "field 'traferTo'");
        view = finder.findRequiredView(source, R.id.trafer_tixd, "field 'traferTixd'");
        target.traferTixd = finder.castView(view, R.id.trafer_tixd, "field 'traferTixd'");
        // sendLy is cast to LinearLayout because the popup shows or hides this sender row as a
        // whole.
        view = finder.findRequiredView(source, R.id.send_ly, "field 'sendLy'");
        target.sendLy = finder.castView(view, R.id.send_ly, "field 'sendLy'");
    }

    @Override
    public void unbind(T target)
    {
        // The fields are cleared in the same set that bind filled; calling setmoremessage after
        // this would dereference null views.
        target.determine = null;
        target.codeTime = null;
        target.currencyType = null;
        target.currencyQuatity = null;
        target.currencyState = null;
        target.traferFrom = null;
        target.traferTo = null;
        target.traferTixd = null;
        target.sendLy = null;
    }
}
