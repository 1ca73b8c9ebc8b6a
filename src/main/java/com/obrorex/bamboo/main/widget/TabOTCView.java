/*
 * A tab label view whose layout comes from getLayoutId. The constructors set the text right after
 * super returns, so the base class must have inflated and bound tvTabName by then. check switches
 * between color_black at size 20 and color_9999 at size 16 by calling setNameColor and
 * setNameSize.
 */
package com.obrorex.bamboo.main.widget;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.BaseCombinationView;

/**
 * 标签按钮，选中时文字加深并放大
 */

public class TabOTCView extends BaseCombinationView {

    @Bind(R.id.tvTabName)
    TextView tvTabName;
    private Context context;
    private Uri uri;

    public TabOTCView(Context context) {
        // With no text given, the label starts empty.
        this(context, "");
    }

    /**
     * Takes a string resource id; unlike the String constructor, it leaves context unset.
     */
    public TabOTCView(Context context, int resName) {
        super(context);
        tvTabName.setText(resName);
    }

    public TabOTCView(Context context,String resName) {
        super(context);
        this.context = context;
        tvTabName.setText(resName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.otc_tab;
    }

    public void setName(String text) {
        tvTabName.setText(text);
    }

    public void setNameColor(int color) {
        // color is a color resource id, resolved through getResources, not a color value.
        tvTabName.setTextColor(getResources().getColor(color));
    }

    public void setNameSize(float size) {
        // The size is in scaled pixels, the unit of TextView's one-argument setTextSize.
        tvTabName.setTextSize(size);
    }

    public void check(boolean check) {
        if (check) {
            setNameColor(R.color.color_black);
            setNameSize(20);
        } else {
            setNameColor(R.color.color_9999);
            setNameSize(16);
        }
    }

    public void setTab(int resIcon, int resStr) {
        // Resolves the string id and delegates to the String overload.
        setTab(resIcon, getResources().getString(resStr));
    }

    public void setTab(int resIcon, String resStr) {

        setName(resStr);
    }
}
