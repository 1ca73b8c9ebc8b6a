/*
 * Binds a NoticeTipToast's two text lines and its container layout, and routes taps on the
 * container to onClick. unbind clears the three fields.
 */
package com.obrorex.bamboo.widget;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.obrorex.bamboo.R;

public class NoticeTipToast$$ViewBinder<T extends NoticeTipToast>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // the view type before each assignment.
    View bottomView = (View)finder.findRequiredView(source, R.id.tip_bottom, "field 'tipBottom'");
    target.tipBottom = ((TextView)finder.castView(bottomView, R.id.tip_bottom, "field 'tipBottom'"));
    View topView = (View)finder.findRequiredView(source, R.id.tip_top, "field 'tipTop'");
    target.tipTop = ((TextView)finder.castView(topView, R.id.tip_top, "field 'tipTop'"));
    View noticeView = (View)finder.findRequiredView(source, R.id.notice_ly, "field 'noticeLy' and method 'onClick'");
    target.noticeLy = ((RelativeLayout)finder.castView(noticeView, R.id.notice_ly, "field 'noticeLy'"));
    // The container is both a bound field and the click target, and the debouncing listener
    // ignores a second tap arriving mid-click.
    noticeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    // Nulls the fields that bind set.
    target.tipBottom = null;
    target.tipTop = null;
    target.noticeLy = null;
  }
}
