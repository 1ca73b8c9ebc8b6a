/*
 * Shows one full-screen page of a guide: a Fresco image sized to the screen, plus a button that
 * setText or setVisibilty makes visible. Button clicks go to the listener given through
 * setListener.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class GuideItemView extends BaseCombinationView implements View.OnClickListener
{
    private View.OnClickListener listener;
    @Bind(R.id.sdvIcon)
    SimpleDraweeView sdvIcon;
    @Bind(R.id.rlGuide)
    RelativeLayout rlGuide;
    @Bind(R.id.button)
    ImageView button;

    public GuideItemView(Context context)
    {
        super(context);
        // sdvIcon is used right after super returns, so it must already be bound by then; the
        // image is sized to the full screen width and height.
        sdvIcon.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenHeight(context)));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.guide_item;
    }

    public void setGuideBackGroud(int imageResouce)
    {
        sdvIcon.setImageURI(Uri.parse("res:///" + imageResouce));
    }

    public void setText(String text)
    {
        button.setVisibility(VISIBLE);

    }

    public void setVisibilty()
    {
        button.setVisibility(VISIBLE);
    }

    @Override
    @OnClick(R.id.button)
    public void onClick(View view)
    {
        // Clicks that arrive before setListener has been called are ignored.
        if (listener != null)
        {
            listener.onClick(view);
        }
    }

    public void setListener(OnClickListener listener)
    {
        this.listener = listener;
    }
}
