package com.obrorex.bamboo.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

/**
 * Base popup: inflates getLayoutId(), binds the subclass's views and shows them in a PopupWindow
 * of getWidth() x getHeight(). It wraps the PopupWindow instead of extending it, because
 * subclasses declare getWidth()/getHeight() protected. A touch outside closes it.
 */
public abstract class BasePopupwindow {

    private PopupWindow popupWindow;

    public BasePopupwindow(Context context) {
        // The abstract getters run inside this constructor, before subclass field initialisers, so
        // they must return values that need no subclass fields.
        View contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        ButterKnife.bind(this, contentView);
        // focusable is true, so the popup takes key input and the back key closes it.
        popupWindow = new PopupWindow(contentView, getWidth(), getHeight(), true);
        // A background drawable is what lets outside touches close a PopupWindow on older Android
        // versions. Transparent keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    protected abstract int getWidth();

    protected abstract int getHeight();

    protected abstract int getLayoutId();

    /**
     * Shows the popup below the anchor.
     */
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    public void show(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void show(View anchor, int xoff, int yoff, int gravity) {
        // This showAsDropDown overload with gravity exists only from API 19.
        popupWindow.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
