/*
 * Shows a list of remark strings, one item_red_remark row each, and reports a tap on a row's text
 * to the listener given through setListener. Only the row's index is passed, not the text itself.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;

import java.util.List;

/**
 * Lists the red bag remark words to pick from; a tapped row is reported by position.
 */
public class RedRemarkAdapter extends RecyclerView.Adapter<RedRemarkAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private OnDialogListener listener;

    public RedRemarkAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_remark, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.remarkText.setText(data.get(position));
        // The click listener is set again on each bind, replacing the one from the row's earlier
        // position, so a recycled row reports its current position.
        holder.remarkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not at bind time, so
                // setListener may be called after the rows are bound.
                listener.Onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView remarkText;

        public ViewHolder(View itemView) {
            super(itemView);
            remarkText = (TextView) itemView.findViewById(R.id.remark_text);
        }
    }

    public interface OnDialogListener {
        void Onclick(int position);
    }
}
