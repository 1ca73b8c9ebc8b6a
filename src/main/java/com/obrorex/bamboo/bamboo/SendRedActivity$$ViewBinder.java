/*
 * Wires each view id of the red-packet screen into its matching field on the activity and routes
 * clicks to the activity's onClick. bind fetches every required view from the source, casts it to
 * the field's type and attaches debounced click listeners to three views. unbind nulls the same
 * eleven fields, so it should be called only after bind has run on that target.
 */
package com.obrorex.bamboo.bamboo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class SendRedActivity$$ViewBinder<T extends com.obrorex.bamboo.bamboo.SendRedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout;
    // castView then converts the found view to the declared field type.
    view = finder.findRequiredView(source, R.id.red_vol, "field 'redVol'");
    target.redVol = finder.castView(view, R.id.red_vol, "field 'redVol'");
    view = finder.findRequiredView(source, R.id.red_bag_tip, "field 'redbagtip'");
    target.redbagtip = finder.castView(view, R.id.red_bag_tip, "field 'redbagtip'");
    view = finder.findRequiredView(source, R.id.red_bag_tip1, "field 'redbagtip1'");
    target.redbagtip1 = finder.castView(view, R.id.red_bag_tip1, "field 'redbagtip1'");
    view = finder.findRequiredView(source, R.id.friend_num, "field 'friendNum'");
    target.friendNum = finder.castView(view, R.id.friend_num, "field 'friendNum'");
    view = finder.findRequiredView(source, R.id.red_mark, "field 'redMark'");
    target.redMark = finder.castView(view, R.id.red_mark, "field 'redMark'");
    // This view both fills a field and receives a click listener, so the description names both.
    view = finder.findRequiredView(source, R.id.choose_red_mark, "field 'chooseRedMark' and method 'onClick'");
    target.chooseRedMark = finder.castView(view, R.id.choose_red_mark, "field 'chooseRedMark'");
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // reaches target.onClick once; onClick tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.input_num, "field 'inputNum'");
    target.inputNum = finder.castView(view, R.id.input_num, "field 'inputNum'");
    view = finder.findRequiredView(source, R.id.send_red_bag, "field 'sendRedBag' and method 'onClick'");
    target.sendRedBag = finder.castView(view, R.id.send_red_bag, "field 'sendRedBag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.quatity_tip, "field 'quatitytip'");
    target.quatitytip = finder.castView(view, R.id.quatity_tip, "field 'quatitytip'");
    view = finder.findRequiredView(source, R.id.many_ly, "field 'manyLy'");
    target.manyLy = finder.castView(view, R.id.many_ly, "field 'manyLy'");
    view = finder.findRequiredView(source, R.id.exp_time, "field 'expTime'");
    target.expTime = finder.castView(view, R.id.exp_time, "field 'expTime'");
    // Bound for its click only; it has no field, which is why unbind does not list it.
    view = finder.findRequiredView(source, R.id.red_bag_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners stay attached to the views.
    target.redVol = null;
    target.redbagtip = null;
    target.redbagtip1 = null;
    target.friendNum = null;
    target.redMark = null;
    target.chooseRedMark = null;
    target.inputNum = null;
    target.sendRedBag = null;
    target.quatitytip = null;
    target.manyLy = null;
    target.expTime = null;
  }
}
