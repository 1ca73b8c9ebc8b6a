/*
 * Binds the status screen's views into the activity's fields and wires its re-upload button. bind
 * looks up each view in the given source by resource id, casts it to the field's type and stores
 * it on the target, failing with the quoted field description if a view is absent; unbind clears
 * the same five fields so the activity no longer holds the views.
 */
package com.obrorex.bamboo.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class AgentStatusActivity$$ViewBinder<T extends com.obrorex.bamboo.mine.AgentStatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img_state, "field 'ivImgState'");
    target.ivImgState = finder.castView(view, R.id.iv_img_state, "field 'ivImgState'");
    view = finder.findRequiredView(source, R.id.tv_state_text, "field 'tvStateText'");
    target.tvStateText = finder.castView(view, R.id.tv_state_text, "field 'tvStateText'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tv_id_number, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.tv_re_upload, "field 'tvReUpload' and method 'onViewClicked'");
    target.tvReUpload = finder.castView(view, R.id.tv_re_upload, "field 'tvReUpload'");
    // The debouncing listener drops clicks that arrive in rapid succession, so one tap opens the
    // apply screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivImgState = null;
    target.tvStateText = null;
    target.tvName = null;
    target.tvIdNumber = null;
    target.tvReUpload = null;
  }
}
