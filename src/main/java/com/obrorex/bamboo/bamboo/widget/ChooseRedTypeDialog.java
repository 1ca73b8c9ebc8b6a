/*
 * Shows a full-width dialog at the bottom of the screen that slides up, with buttons to choose
 * sent or received red bags, and reports the choice through OnSelectionListener. Every tap closes
 * the dialog first, and cancel does nothing more.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;

/**
 * Bottom dialog to switch the red bag record between sent and received bags.
 */
public class ChooseRedTypeDialog extends DialogViewHolder {
    private OnSelectionListener selectionListener;

    public ChooseRedTypeDialog(Context context) {
        super(context);
        // The animation style is set on the dialog's window here, so it applies each time the
        // dialog is shown.
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_choose_red_type;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public interface OnSelectionListener {
        void sendRedBag();

        void AcceptRedBag();
    }

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @OnClick({R.id.red_type_send, R.id.red_type_accept, R.id.red_type_cancel})
    public void onClick(View v) {
        // dismiss runs before the callback, so a listener that opens another screen or dialog
        // starts with this one closed; red_type_cancel matches no case and only closes.
        dismiss();
        switch (v.getId()) {
            case R.id.red_type_send:
                selectionListener.sendRedBag();
                break;
            case R.id.red_type_accept:
                selectionListener.AcceptRedBag();
                break;
        }
    }
}
