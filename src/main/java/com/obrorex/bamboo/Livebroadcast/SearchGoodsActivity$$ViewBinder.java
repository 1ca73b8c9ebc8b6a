/*
 * Attaches SearchGoodsActivity's search box, back button, history container, history list and
 * clear-history icon to their layout ids, and sends taps on back and on clear history to the
 * activity's onClick. Every view is required, so bind throws if the layout lacks one; unbind nulls
 * all five fields.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.bamboo.widget.LineFeedLayout;
import com.obrorex.bamboo.R;

public class SearchGoodsActivity$$ViewBinder<T extends SearchGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The search field gets no listener here; the activity registers its keyboard search action
    // itself.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.back_finish, "field 'backFinish' and method 'onClick'");
    target.backFinish = finder.castView(view, R.id.back_finish, "field 'backFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
    target.historyLayout = finder.castView(view, R.id.history_layout, "field 'historyLayout'");
    view = finder.findRequiredView(source, R.id.history_list, "field 'historyList'");
    target.historyList = finder.castView(view, R.id.history_list, "field 'historyList'");
    // Clear history shares onClick with back, which dispatches by view id.
    view = finder.findRequiredView(source, R.id.delete_history, "field 'deleteHistory' and method 'onClick'");
    target.deleteHistory = finder.castView(view, R.id.delete_history, "field 'deleteHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.backFinish = null;
    target.historyLayout = null;
    target.historyList = null;
    target.deleteHistory = null;
  }
}
