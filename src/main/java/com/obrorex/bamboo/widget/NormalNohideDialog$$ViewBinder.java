/*
 * Binds a NormalNohideDialog's title, message and two button fields to its layout. Taps on both
 * buttons are routed to onViewClicked, and unbind nulls all four fields.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class NormalNohideDialog$$ViewBinder<T extends NormalNohideDialog>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // A missing id makes findRequiredView fail with the quoted field description, and castView
    // checks the type before the TextView is assigned.
    View titleView = (View)finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(titleView, R.id.tvTitle, "field 'tvTitle'"));
    View tagView = (View)finder.findRequiredView(source, R.id.tag_tv, "field 'tagTv'");
    target.tagTv = ((TextView)finder.castView(tagView, R.id.tag_tv, "field 'tagTv'"));
    View leftView = (View)finder.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = ((TextView)finder.castView(leftView, R.id.tvLeft, "field 'tvLeft'"));
    // DebouncingOnClickListener ignores a tap that lands while another click is still being
    // processed, so a fast double tap reaches onViewClicked only once.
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
    // These are the same four fields bind assigned, so the dialog keeps no view references after
    // unbind.
    target.tvTitle = null;
    target.tagTv = null;
    target.tvLeft = null;
    target.tvRight = null;
  }
}
