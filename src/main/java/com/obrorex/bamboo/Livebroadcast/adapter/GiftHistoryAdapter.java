/*
 * Shows the history entries of a settlement as rows, each with a gift count and a built-in icon,
 * in the item_gift_own layout that GiftOwnAdapter also uses. It is display only, with no click
 * handling and no state besides the list given to the constructor.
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

import com.obrorex.bamboo.Livebroadcast.m.SettleListEntity;
import com.obrorex.bamboo.R;

import java.util.List;

public class GiftHistoryAdapter extends RecyclerView.Adapter<GiftHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    private List<SettleListEntity.DataBean.HisListBean> data;

    public GiftHistoryAdapter(Context context, List<SettleListEntity.DataBean.HisListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_own, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The "" + turns count into text so that the CharSequence overload of setText is used.
        holder.giftNum.setText("" + data.get(position).count);
        // The icon is picked by exact match of the giftImgUrl key. An unmatched key sets no image,
        // so a recycled row keeps its previous icon.
        if(data.get(position).giftImgUrl.equals("freshbamboo")){
            holder.giftLogo.setImageResource(R.mipmap.ic_big_bamboo);
        }else if(data.get(position).giftImgUrl.equals("rose")){
            holder.giftLogo.setImageResource(R.mipmap.ic_rose);
        }else if(data.get(position).giftImgUrl.equals("yacht")){
            holder.giftLogo.setImageResource(R.mipmap.ic_yacht);
        }else if(data.get(position).giftImgUrl.equals("airplane")){
            holder.giftLogo.setImageResource(R.mipmap.ic_airplane);
        }
    }



    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView giftLogo;
        TextView giftNum;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            giftLogo=itemView.findViewById(R.id.gift_logo);
            giftNum=itemView.findViewById(R.id.gift_num);
            parentLayout=itemView.findViewById(R.id.parent_layout);
        }
    }
}
