/*
 * Connects TranferOutActivity's layout to the activity. bind looks up views by id in source,
 * stores seven of them in the target's fields and hooks fifteen views to the target's single
 * onClick(View) handler. unbind clears the stored fields. bind needs the views to exist already,
 * and unbind leaves the listeners on the views.
 */
package com.obrorex.bamboo.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Typed on T so that one binder serves any subclass of TranferOutActivity. The activity's bound
 * fields have package visibility, which is what lets this class, in the same package, assign them
 * directly.
 */
public class TranferOutActivity$$ViewBinder<T extends TranferOutActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step looks a view up with findRequiredView, which throws with the description string if
   * the id is absent, then castView converts it to the field's declared type. The single local
   * view is reused for every lookup, so each listener must be attached before the next lookup
   * overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeat
    // clicks, and are forwarded to target.onClick with the clicked view so the activity can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.adress_detail, "field 'adressDetail'");
    target.adressDetail = finder.castView(view, R.id.adress_detail, "field 'adressDetail'");
    view = finder.findRequiredView(source, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    target.ivHeadPortrait = finder.castView(view, R.id.iv_head_portrait, "field 'ivHeadPortrait'");
    view = finder.findRequiredView(source, R.id.tatal_num, "field 'tatalNum'");
    target.tatalNum = finder.castView(view, R.id.tatal_num, "field 'tatalNum'");
    view = finder.findRequiredView(source, R.id.remark_tip, "field 'remarkTip' and method 'onClick'");
    target.remarkTip = finder.castView(view, R.id.remark_tip, "field 'remarkTip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.remark_content, "field 'remarkContent'");
    target.remarkContent = finder.castView(view, R.id.remark_content, "field 'remarkContent'");
    // The digit, dot and delete keys are looked up only to attach listeners. No field keeps them,
    // so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.tv_num_one, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_two, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_three, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_four, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_five, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_six, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_seven, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_eight, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_nine, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_zero, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_dot, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ic_delete, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls only the seven view fields set in bind, dropping the activity's references to those
   * views. The click listeners stay attached to the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.backFinish = null;
    target.adressDetail = null;
    target.ivHeadPortrait = null;
    target.tatalNum = null;
    target.remarkTip = null;
    target.send = null;
    target.remarkContent = null;
  }
}
