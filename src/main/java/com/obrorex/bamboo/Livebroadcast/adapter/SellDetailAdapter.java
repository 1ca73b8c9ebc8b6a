/*
 * Adapts the list of buyers of one product into rows showing the buyer's name and the number of
 * pieces bought. The list is held by reference, so callers change it and then notify the adapter.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.SellDetailEntity;
import com.obrorex.bamboo.R;

import java.util.List;

/**
 * Buyers of one sold product, one row per buyer with the number of pieces bought.
 */
public class SellDetailAdapter extends RecyclerView.Adapter<SellDetailAdapter.ViewHolder> {

    private Context context;
    private List<SellDetailEntity.DataBean.ListBean> data;

    public SellDetailAdapter(Context context, List<SellDetailEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sell_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.userName.setText(data.get(position).userName);
        // Appends the piece suffix to the count; for example, count 3 shows "3件".
        holder.buyCount.setText(data.get(position).count + "件");
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before data arrives, and
        // onBindViewHolder is never called in that state.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView userName;
        TextView buyCount;

        public ViewHolder(View itemView) {
            super(itemView);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            buyCount = (TextView) itemView.findViewById(R.id.buy_count);
        }
    }
}
