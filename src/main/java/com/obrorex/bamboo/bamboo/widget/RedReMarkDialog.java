/*
 * Shows a full-width bottom list of strings and reports which row the user picked. The constructor
 * wires a RedRemarkAdapter over the given list. A row tap closes the dialog and then passes the
 * row position to the OnSelectionListener if one is set.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.RedRemarkAdapter;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.List;

public class RedReMarkDialog extends DialogViewHolder {
    private Context mContext;
    private RedRemarkAdapter dialogAdapter;
    @Bind(R.id.recycler_type)
    RecyclerView recyclerType;
    List<String> data;


    public RedReMarkDialog(Context context, List<String> data) {
        super(context);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        this.data = data;
        // Runs right after super(context), so recyclerType must already be bound by the time the
        // superclass constructor returns.
        recyclerType.setLayoutManager(new LinearLayoutManager(mContext));
        dialogAdapter = new RedRemarkAdapter(mContext, data);
        recyclerType.setAdapter(dialogAdapter);
        dialogAdapter.setListener(new RedRemarkAdapter.OnDialogListener() {
            @Override
            public void Onclick(int position) {
                // Dismisses first, then reports; with no listener set, a tap only closes the
                // dialog.
                dismiss();
                if (null != selectionListener) {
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
        return R.layout.dialog_red_ramrk;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    protected OnSelectionListener selectionListener;

    public interface OnSelectionListener {
        void selection(int position);
    }
    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


}
