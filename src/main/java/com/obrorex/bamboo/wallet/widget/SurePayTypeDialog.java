package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.paycenter.adapter.DialogAdapter;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.List;

/**
 * A centered dialog, four fifths of the screen wide, that lists the given strings as rows. The
 * constructor sets up a vertical list backed by a DialogAdapter over the data. When a row is
 * clicked, the dialog closes first and then passes the row's position to the optional selection
 * listener.
 */
public class SurePayTypeDialog extends DialogViewHolder {
    @Bind(R.id.recycler_type)
    RecyclerView recyclerType;
    List<String> data;
    /**
     * Optional, and may be set after construction, because the click callback reads it only when a
     * row is tapped.
     */
    protected OnSelectionListener selectionListener;
    private DialogAdapter dialogAdapter;

    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public SurePayTypeDialog(Context context, final List<String> data) {
        super(context);
        this.data = data;
        recyclerType.setLayoutManager(new LinearLayoutManager(context));
        dialogAdapter = new DialogAdapter(context, data);
        recyclerType.setAdapter(dialogAdapter);
        dialogAdapter.setListener(new DialogAdapter.OnDialogListener() {
            @Override
            public void Onclick(int position) {
                // Dismisses before notifying, so the listener can open another dialog without this
                // one still showing.
                dismiss();
                // With no listener set, a row click only closes the dialog.
                if (selectionListener != null)
                    selectionListener.selection(position);

            }
        });
    }

    @Override
    protected int getWidth() {
        // Same integer arithmetic as the remark dialog: 1080 / 5 * 4 = 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_surereceivable_type;
    }


    public interface OnSelectionListener {
        public void selection(int position);
    }
}
