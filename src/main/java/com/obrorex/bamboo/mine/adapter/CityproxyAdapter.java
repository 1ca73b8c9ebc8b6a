/*
 * Binds a list of names to RecyclerView rows: each row is inflated from item_down_proxy, and its
 * proxy_name text is set to the name at that position.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;

import java.util.List;

/**
 * One row per downstream city name of the user's proxy; the list is kept by reference, so the
 * owner fills it and calls notifyDataSetChanged.
 */
public class CityproxyAdapter extends RecyclerView.Adapter<CityproxyAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public CityproxyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_down_proxy, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.proxyName.setText(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be made before the data exists.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView proxyName;

        public ViewHolder(View itemView) {
            super(itemView);
            // The row's TextView is looked up once per holder and reused on every bind.
            proxyName = (TextView) itemView.findViewById(R.id.proxy_name);
        }
    }
}
