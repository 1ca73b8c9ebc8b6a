/*
 * Shows the gifts in a settlement list as rows, each with its count, name and built-in icon, in
 * the item_gift_settle layout. It is display only, with no listeners or selection state.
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

public class GiftSettleAdapter extends RecyclerView.Adapter<GiftSettleAdapter.ViewHolder> {

    private Context context;
    /**
     * The list is held by reference, so the caller must notify the adapter after changing it.
     */
    private List<SettleListEntity.DataBean.ListBean> data;

    public GiftSettleAdapter(Context context, List<SettleListEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_settle, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The "" + turns count into text so that the CharSequence overload of setText is used.
        holder.giftNum.setText("" + data.get(position).count);
        holder.giftName.setText(data.get(position).giftName);
        // Exact key match against four bundled icons. Any other giftImgUrl leaves a recycled
        // ImageView showing its previous icon.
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
        TextView giftName;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            giftLogo=itemView.findViewById(R.id.gift_logo);
            giftNum=itemView.findViewById(R.id.gift_num);
            giftName=itemView.findViewById(R.id.gift_name);
            parentLayout=itemView.findViewById(R.id.parent_layout);
        }
    }
}
