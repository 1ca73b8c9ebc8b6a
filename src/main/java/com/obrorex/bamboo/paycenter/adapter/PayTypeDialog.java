/*
 * Full-width dialog anchored to the bottom of the screen that lists payment type labels through a
 * DialogAdapter. A tap on a row first dismisses the dialog and then passes the row position to the
 * selection listener, if one is set. Callers map that position back into their own list.
 */
package com.obrorex.bamboo.paycenter.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.List;

public class PayTypeDialog extends DialogViewHolder {
    @Bind(R.id.recycler_type)
    RecyclerView recyclerType;
    List<String> data;
    private DialogAdapter dialogAdapter;
    protected com.obrorex.bamboo.paycenter.adapter.PayTypeDialog.OnSelectionListener selectionListener;

    public void setSelectionListener(com.obrorex.bamboo.paycenter.adapter.PayTypeDialog.OnSelectionListener selectionListener) {
         this.selectionListener = selectionListener;
    }

    public PayTypeDialog(Context context, List<String> data) {
        super(context);
        this.data = data;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        // recyclerType is used right after super(context), so it relies on the views already being
        // bound by then.
        recyclerType.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new DialogAdapter(context,data);
        recyclerType.setAdapter(dialogAdapter);
        dialogAdapter.setListener(new DialogAdapter.OnDialogListener() {
            @Override
            public void Onclick(int position) {
                // Because dismiss runs before the callback, the listener runs while the dialog is
                // already closing. With no listener set, a tap just closes the dialog.
                dismiss();
                if (selectionListener != null){
                    selectionListener.selection(position);
                }

            }
        });
      

    }



    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_receivable_type;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
    public interface OnSelectionListener {
        public void selection(int position);
    }
}
