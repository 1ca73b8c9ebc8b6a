/*
 * Connects SendGiftDialog's count field, confirm button and gift grid to their layout IDs. bind
 * casts each required view into the target, and unbind nulls the three fields again.
 */
package com.obrorex.bamboo.Livebroadcast.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class SendGiftDialog$$ViewBinder<T extends SendGiftDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_num, "field 'sendNum'");
    target.sendNum = finder.castView(view, R.id.send_num, "field 'sendNum'");
    view = finder.findRequiredView(source, R.id.determine, "field 'determine' and method 'onClick'");
    target.determine = finder.castView(view, R.id.determine, "field 'determine'");
    // A tap on the confirm button is debounced and then calls the dialog's onClick, which checks
    // the selection and the count.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.send_list, "field 'sendList'");
    target.sendList = finder.castView(view, R.id.send_list, "field 'sendList'");
  }

  /**
   * Only fields are nulled here. The confirm button's click listener is not removed.
   */
  @Override public void unbind(T target) {
    target.sendNum = null;
    target.determine = null;
    target.sendList = null;
  }
}
