/*
 * Lists published entrust orders, one row each with an item image, an entrust number, a coloured
 * status, price, published volume and the computed value, plus a buy or sell icon. Getstate turns
 * the status string into text and colour. A tap on a row passes its position to the
 * OnlickListener, which the caller must set beforehand.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.m.LargeEntrustEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class LargeEntrustAdapter extends RecyclerView.Adapter<LargeEntrustAdapter.ViewHolder> {

    private Context context;
    private List<LargeEntrustEntity.DataBean.EntrustListBean> data;

    public LargeEntrustAdapter(Context context, List<LargeEntrustEntity.DataBean.EntrustListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_large_entrust, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // substring(0) returns the whole string, so the image address is the base plus nameImgUrl
        // unchanged.
        holder.plantetypename.setImageURI("https://image.forest-shop.example/image/" + data.get(position).nameImgUrl.substring(0));
        holder.entrustid.setText("委托号 "+data.get(position).entrustId);
        // Must run on every bind, because it rewrites the status view that a recycled holder
        // carries over from another row.
        Getstate(data.get(position).entrustStatus,holder.otcPublishState);
        holder.dealPrice.setText(UnitUtil.formatMoney(data.get(position).dealPrice));
        holder.totalAmount.setText(UnitUtil.formatMoney(data.get(position).publishVol));
        // The value shown is dealPrice times publishVol, e.g. 2.5 × 100 gives 250 before
        // formatting.
        holder.dealNum.setText(UnitUtil.formatMoney(data.get(position).dealPrice*data.get(position).publishVol));
        // Only "buy" selects the buy icon, and any other value, including unknown ones, gets the
        // sell icon. direct must be non-null.
        if (data.get(position).direct.equals("buy")){
            holder.otcPublishType.setImageResource(R.mipmap.ic_forest_buy);
         }else {
            holder.otcPublishType.setImageResource(R.mipmap.ic_forest_sell);
        }

        holder.dealItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Reports the position captured at bind time, and fails if setListener was never
                 // called.
                 listener.Onclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
    public void setListener(OnlickListener listener){
        this.listener=listener;
    }
    /**
     * Set through setListener and used by every row's click handler.
     */
    private OnlickListener listener;
    public interface OnlickListener{
        void Onclick(int positon);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout dealItemLy;
        TextView entrustid;
        ImageView otcPublishType;
        SimpleDraweeView plantetypename;
        TextView  otcPublishState;
        TextView dealPrice;
        TextView dealNum;
        TextView totalAmount;
        public ViewHolder(View itemView) {
            super(itemView);
            dealItemLy =  (LinearLayout) itemView.findViewById(R.id.deal_item_ly);
            entrustid = (TextView) itemView.findViewById(R.id.entrust_id);
            otcPublishType = (ImageView) itemView.findViewById(R.id.otc_publish_type);
            plantetypename = (SimpleDraweeView) itemView.findViewById(R.id.plante_type_name);
            otcPublishState = (TextView) itemView.findViewById(R.id.otc_publish_state);
            dealPrice = (TextView) itemView.findViewById(R.id.deal_price);
            dealNum = (TextView) itemView.findViewById(R.id.deal_num);
            totalAmount = (TextView) itemView.findViewById(R.id.total_Amount);
        }
    }
    /**
     * Maps four known status strings to a label and a colour: deleted and suspended in red,
     * ongoing in green, complete in grey. Any other status leaves the view's previous text and
     * colour in place. A null status throws NullPointerException, as a switch on a null String
     * does.
     */
    private void Getstate(String dealstate, TextView tv){
        switch (dealstate){
            case "deleted":
                tv.setText(context.getString(R.string.publish_deleted));
                tv.setTextColor(ContextCompat.getColor(context,R.color.color_red));
                break;
            case "suspended":
                tv.setText(context.getString(R.string.publish_suspended));
                tv.setTextColor(ContextCompat.getColor(context,R.color.color_red));
                break;
            case "ongoing":
                tv.setText(context.getString(R.string.publish_ongoing));
                tv.setTextColor(ContextCompat.getColor(context,R.color.otc_bg_green));
                break;
            case "complete":
                tv.setText(context.getString(R.string.publish_complete));
                tv.setTextColor(ContextCompat.getColor(context,R.color.color_9999));
                break;
        }
    }
}
