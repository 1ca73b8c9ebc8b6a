/*
 * Binds CodedetailPopu's seven text views from the order-detail layout and sends clicks on the
 * determine view to onViewClicked, which takes no argument. unbind drops every stored view, so the
 * popup stops referencing them.
 */
package com.obrorex.bamboo.wallet.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class CodedetailPopu$$ViewBinder<T extends CodedetailPopu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws when source lacks the id and names the field through the quoted text.
        // A layout missing any of these ids therefore fails at bind time rather than later in
        // setmoremessage.
        view = finder.findRequiredView(source, R.id.code_number, "field 'codeNumber'");
        target.codeNumber = finder.castView(view, R.id.code_number, "field 'codeNumber'");
        view = finder.findRequiredView(source, R.id.code_time, "field 'codeTime'");
        target.codeTime = finder.castView(view, R.id.code_time, "field 'codeTime'");
        view = finder.findRequiredView(source, R.id.bamb_quatity, "field 'bambQuatity'");
        target.bambQuatity = finder.castView(view, R.id.bamb_quatity, "field 'bambQuatity'");
        view = finder.findRequiredView(source, R.id.receipt_currency, "field 'receiptCurrency'");
        target.receiptCurrency = finder.castView(view, R.id.receipt_currency, "field 'receiptCurrency'");
        view = finder.findRequiredView(source, R.id.receipt_quatity, "field 'receiptQuatity'");
        target.receiptQuatity = finder.castView(view, R.id.receipt_quatity, "field 'receiptQuatity'");
        view = finder.findRequiredView(source, R.id.code_state, "field 'codeState'");
        target.codeState = finder.castView(view, R.id.code_state, "field 'codeState'");
        view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onViewClicked'");
        target.determine = finder.castView(view, R.id.determine, "field 'determine'");
        // Debounced like the other bound clicks: a second tap that arrives before the re-enable
        // runs is ignored, so dismiss is requested once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Runs when the popup is done with its views; a setter called after this would find null
        // fields.
        target.codeNumber = null;
        target.codeTime = null;
        target.bambQuatity = null;
        target.receiptCurrency = null;
        target.receiptQuatity = null;
        target.codeState = null;
        target.determine = null;
    }
}
