/*
 * Renders one settlement's gifts as item_gift_own cells, each showing a gift count and an icon
 * chosen by the gift's key. SettleRecordAdapter creates one of these for each record to fill that
 * record's horizontal nested list. It has no click handling.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.SettleRecordEntity;
import com.obrorex.bamboo.R;

import java.util.List;

public class SettleListAdapter extends RecyclerView.Adapter<SettleListAdapter.ViewHolder> {

    private Context context;
    private List<SettleRecordEntity.DataBean.ListBean.GiftListBean> data;

    public SettleListAdapter(Context context, List<SettleRecordEntity.DataBean.ListBean.GiftListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_own, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // String concatenation turns the count into text for the label.
        holder.giftNum.setText("" + data.get(position).count);
        // giftImgUrl holds a gift key, not a URL. Only the four keys checked here map to bundled
        // mipmap icons, and any other key sets no icon during this bind.
        if (data.get(position).giftImgUrl.equals("freshbamboo")) {
            holder.giftLogo.setImageResource(R.mipmap.ic_big_bamboo);
        } else if (data.get(position).giftImgUrl.equals("rose")) {
            holder.giftLogo.setImageResource(R.mipmap.ic_rose);
        } else if (data.get(position).giftImgUrl.equals("yacht")) {
            holder.giftLogo.setImageResource(R.mipmap.ic_yacht);
        } else if (data.get(position).giftImgUrl.equals("airplane")) {
            holder.giftLogo.setImageResource(R.mipmap.ic_airplane);
        }
    }

    @Override
    public int getItemCount() {
        // A null gift list shows as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the icon, count and parent views once, when the cell is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView giftLogo;
        TextView giftNum;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            giftLogo = itemView.findViewById(R.id.gift_logo);
            giftNum = itemView.findViewById(R.id.gift_num);
            parentLayout = itemView.findViewById(R.id.parent_layout);
        }
    }
}
