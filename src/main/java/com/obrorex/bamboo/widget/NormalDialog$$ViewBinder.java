/*
 * Connects a NormalDialog's annotated fields to the views in its layout and sends taps on both
 * buttons to onViewClicked. unbind clears the same four fields.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class NormalDialog$$ViewBinder<T extends NormalDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description if the id is absent, and castView checks
    // that the view is a TextView before it is assigned.
    View titleView = (View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(titleView, R.id.tvTitle, "field 'tvTitle'"));
    View tagView = (View)finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = ((TextView)finder.castView(tagView, R.id.tag_tv, "field 'tagTv'"));
    View leftView = (View)finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ((TextView)finder.castView(leftView, R.id.tvLeft, "field 'tvLeft'"));
    // The debouncing listener drops a second tap that arrives while a click is still being
    // handled, so one quick double press cannot run onViewClicked twice.
    leftView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
    View rightView = (View)finder.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = ((TextView)finder.castView(rightView, R.id.tvRight, "field 'tvRight'"));
    rightView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Nulling the fields means the dialog no longer points at these views once unbound.
    target.tvTitle = null;
    target.tagTv = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
