/*
 * Shows a list of SeletBean words, one item_top_view row each, drawn as selected when selecttype
 * is 1 and as plain otherwise. The adapter keeps the caller's list, so a change to selecttype in
 * that list shows once setSelectposition redraws the rows.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.SeletBean;

import java.util.List;

/**
 * Shows the words to tap, in order; a word already tapped (selecttype 1) is drawn as selected.
 */
public class TopViewAdapter extends RecyclerView.Adapter<TopViewAdapter.ViewHolder> {
    private Context context;
    private List<SeletBean> data;

    public TopViewAdapter(Context context, List<SeletBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_top_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.topValue.setText(data.get(position).value);
        // Both branches set text color and background, because a recycled row keeps the look of
        // the word it showed before; e.g. a selecttype of 0 or 2 gets the plain look.
        if (data.get(position).selecttype == 1) {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.topValue.setBackgroundResource(R.drawable.bg_greense_10);
        } else {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.text_color));
            holder.topValue.setBackgroundResource(R.drawable.bg_f8_5);
        }
    }

    public void setSelectposition() {
        // Rebinds every row rather than a single position, so any number of selection changes show
        // at once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView topValue;

        public ViewHolder(View itemView) {
            super(itemView);
            topValue = (TextView) itemView.findViewById(R.id.top_value);
        }
    }
}
