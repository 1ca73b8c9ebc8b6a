/*
 * A bottom tab made of an icon and a title, whose look check switches between two icon resources
 * and two colours.
 */
package com.obrorex.bamboo.main.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.BaseCombinationView;

/**
 * 首页底部Tab：图标加标题，选中时换选中图标、标题变绿
 */
public class TabView extends BaseCombinationView {

    @Bind(R.id.ivTabIcon)
    ImageView ivTabIcon;
    @Bind(R.id.tvTabName)
    TextView tvTabName;
    private int selectIcon;
    private int unselectIcon;

    public TabView(Context context, int selectIcon, int unselectIcon, String title) {
        super(context);
        this.selectIcon = selectIcon;
        this.unselectIcon = unselectIcon;
        // The bound views are used right after super(context), so they must already be in place
        // when it returns. A new tab starts unselected.
        tvTabName.setText(title);
        check(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_tab_view;
    }

    /**
     * Keeps no selected flag, so unchecking the other tabs is up to the caller.
     */
    public void check(boolean check) {
        if (check) {
            ivTabIcon.setImageResource(selectIcon);
            tvTabName.setTextColor(getResources().getColor(R.color.color_green_fouce));
        } else {
            ivTabIcon.setImageResource(unselectIcon);
            tvTabName.setTextColor(getResources().getColor(R.color.color_9999));
        }
    }
}
