/*
 * Lists gifts on offer for purchase, each with its count, a price formatted from signPrice and a
 * built-in icon, and draws the selected gift on a highlight background. Selection is read from
 * each bean's ischeck flag, which this adapter never changes. A tap only reports the position
 * through Select, so the caller sets the flags and refreshes the adapter. setListener must be
 * called before any row is tapped.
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
import com.obrorex.bamboo.util.UnitUtil;

import java.util.List;

public class GiftBuyAdapter extends RecyclerView.Adapter<GiftBuyAdapter.ViewHolder> {

    private Context context;
    private List<GiftListEntity.DataBean> data;
    private OnClickListener listener;

    public GiftBuyAdapter(Context context, List<GiftListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_buy, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.giftNum.setText("" + data.get(position).count);
        // signPrice is formatted by UnitUtil.formaTwoString before it is shown.
        holder.goodPrice.setText(UnitUtil.formaTwoString(data.get(position).signPrice));
        // Both branches set a background because holders are recycled; a reused row must lose the
        // highlight of a gift it showed before.
        if(data.get(position).ischeck){
            holder.parentLayout.setBackgroundResource(R.mipmap.ic_live_determine);
        }else {
            holder.parentLayout.setBackgroundResource(R.drawable.bg_white_gray);
        }
        // giftImgUrl is matched as a fixed key to a bundled drawable, not loaded as a URL. Four
        // keys are handled, and for any other key a recycled ImageView keeps the icon from its
        // earlier bind.
        if(data.get(position).giftImgUrl.equals("freshbamboo")){
            holder.giftLogo.setImageResource(R.mipmap.ic_big_bamboo);
        }else if(data.get(position).giftImgUrl.equals("rose")){
            holder.giftLogo.setImageResource(R.mipmap.ic_rose);
        }else if(data.get(position).giftImgUrl.equals("yacht")){
            holder.giftLogo.setImageResource(R.mipmap.ic_yacht);
        }else if(data.get(position).giftImgUrl.equals("airplane")){
            holder.giftLogo.setImageResource(R.mipmap.ic_airplane);
        }
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the bound position is reported; the caller looks the gift up in its own
                // list.
                listener.Select(position);
            }
        });
    }



    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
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



    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView giftLogo;
        TextView giftNum;
        TextView goodPrice;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            giftLogo=itemView.findViewById(R.id.gift_logo);
            giftNum=itemView.findViewById(R.id.gift_num);
            goodPrice=itemView.findViewById(R.id.good_price);
            parentLayout=itemView.findViewById(R.id.parent_layout);

        }
    }
}
