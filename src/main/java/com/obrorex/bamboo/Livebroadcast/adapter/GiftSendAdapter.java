/*
 * Lists gifts that can be sent, each with its count, name and built-in icon, and draws the
 * selected gift on a larger highlight background. As in GiftBuyAdapter, selection is read from
 * each bean's ischeck flag and a tap only reports the position through Select, so the caller
 * updates the flags and refreshes the adapter. setListener must be called before any row is
 * tapped.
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

import com.obrorex.bamboo.Livebroadcast.m.GiftListEntity;
import com.obrorex.bamboo.R;

import java.util.List;

public class GiftSendAdapter extends RecyclerView.Adapter<GiftSendAdapter.ViewHolder> {

    private Context context;
    private List<GiftListEntity.DataBean> data;
    private OnClickListener listener;

    public GiftSendAdapter(Context context, List<GiftListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_send, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.giftNum.setText("" + data.get(position).count);
        holder.giftName.setText(data.get(position).giftName);
        // Both branches set a background so that a recycled row does not keep the highlight of the
        // gift it last showed.
        if(data.get(position).ischeck){
            holder.parentLayout.setBackgroundResource(R.mipmap.ic_live_determine_big);
        }else {
            holder.parentLayout.setBackgroundResource(R.drawable.bg_white_gray);
        }
        // The icon comes from an exact match on the giftImgUrl key. For a key outside the four
        // handled here no image is set, and a reused view keeps its earlier icon.
        if(data.get(position).giftImgUrl.equals("freshbamboo")){
            holder.giftLogo.setImageResource(R.mipmap.ic_big_bamboo);
        }else if(data.get(position).giftImgUrl.equals("rose")){
            holder.giftLogo.setImageResource(R.mipmap.ic_rose);
        }else if(data.get(position).giftImgUrl.equals("yacht")){
            holder.giftLogo.setImageResource(R.mipmap.ic_yacht);
        }else if(data.get(position).giftImgUrl.equals("airplane")){
            holder.giftLogo.setImageResource(R.mipmap.ic_airplane);
        }
    // The whole row is the tap target, and it reports the position captured when the row was
    // bound.
    holder.parentLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            listener.Select(position);
        }
    });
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
            giftName=itemView.findViewById(R.id.gift_name);
            giftNum=itemView.findViewById(R.id.gift_num);
            parentLayout=itemView.findViewById(R.id.parent_layout);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a row tap, which receives the row position.
     */
    public interface OnClickListener {
        void Select(int position);
    }
}
