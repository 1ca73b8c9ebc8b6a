/*
 * Connects an EsignIdentityActivity to its name field, ID-number field and certify button, and
 * sends button clicks to the target's no-argument onClick.
 */
package com.obrorex.bamboo.contract;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class EsignIdentityActivity$$ViewBinder<T extends EsignIdentityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is found with findRequiredView and then cast to its declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ture_name, "field 'tureName'");
    target.tureName = finder.castView(view, R.id.ture_name, "field 'tureName'");
    view = finder.findRequiredView(source, R.id.card_id, "field 'cardId'");
    target.cardId = finder.castView(view, R.id.card_id, "field 'cardId'");
    // go_certification is both stored and clicked. The debouncing listener ignores rapid repeat
    // taps before the target's own disabling takes effect.
    view = finder.findRequiredView(source, R.id.go_certification, "field 'goCertification' and method 'onClick'");
    target.goCertification = finder.castView(view, R.id.go_certification, "field 'goCertification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are cleared, and the click listener stays attached to the button.
   */
  @Override public void unbind(T target) {
    target.tureName = null;
    target.cardId = null;
    target.goCertification = null;
  }
}
