/*
 * Binds the user's published OTC entrusts into a RecyclerView. Each row shows the entrust id, a
 * coloured status label, the price, the published and remaining volumes, a fill-progress bar and a
 * buy or sell icon. The owning screen passes in the list and registers an OnlickListener. A tap on
 * a row reports that row's position back to the screen. Getstate is the only place that turns a
 * status string into a label and colour.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcPublisListEntity;

import java.util.List;

public class OTCPublishListAdapter extends RecyclerView.Adapter<OTCPublishListAdapter.ViewHolder>{
    private List<OtcPublisListEntity.DataBean.EntrustBean> data;
    private Context context;
    /**
     * Set through setListener, and must be set before any row can be tapped, since the click
     * handler calls it directly.
     */
    private OnlickListener listener;

    /**
     * The list is kept by reference, so changes to it show in the rows after the adapter is
     * notified.
     */
    public OTCPublishListAdapter(Context context, List<OtcPublisListEntity.DataBean.EntrustBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_publish_otc, parent, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Prefixes the id with a Chinese "entrust number" label and a space.
        holder.entrustid.setText("委托号 "+data.get(position).entrustId);
        Getstate(data.get(position).entrustStatus,holder.otcPublishState);
        // dealNum shows the published volume and totalAmount shows the remaining volume, whatever
        // the view ids suggest.
        holder.dealPrice.setText(UnitUtil.formatMoney(data.get(position).dealPrice));
        holder.dealNum.setText(UnitUtil.formatMoney(data.get(position).publishVol));
        holder.totalAmount.setText(UnitUtil.formatMoney(data.get(position).remainVol));
        // Filled share in percent: (publishVol - remainVol) / publishVol * 100, e.g. 100 published
        // and 25 remaining gives 75. The volumes are doubles, so the fraction does not truncate to zero; a
        // publishVol of zero gives NaN or infinity, which the int cast turns into 0 or a clamped
        // extreme.
        holder.plateProgress.setProgress((int)((data.get(position).publishVol-data.get(position).remainVol)/data.get(position).publishVol*100));
        // direct must be non-null because it is the receiver of equals, and any value other than
        // "buy" gets the sell icon.
        if (data.get(position).direct.equals("buy")){
            holder.otcPublishType.setImageResource(R.mipmap.ic_otc_buy);
        }else {
            holder.otcPublishType.setImageResource(R.mipmap.ic_otc_sell);
        }
        // A new listener replaces the one from the holder's previous item on every bind. It
        // reports the position this row was bound with.
        holder.dealItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Onclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows rather than failing.
        return data != null ? data.size() : 0;
    }
    public void setListener(OnlickListener listener) {
        this.listener = listener;
    }

    public interface OnlickListener {
        void Onclick(int position);
    }
    /**
     * Looks up every child view once per inflated row, so binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dealItemLy;
        TextView entrustid;
        ImageView otcPublishType;
        TextView otcPublishState;
        TextView dealPrice;
        ProgressBar plateProgress;
        TextView dealNum;
        TextView totalAmount;
        public ViewHolder(View itemView) {
            super(itemView);
            dealItemLy=(LinearLayout)itemView.findViewById(R.id.deal_item_ly);
            entrustid=(TextView)itemView.findViewById(R.id.entrust_id);
            otcPublishType=(ImageView)itemView.findViewById(R.id.otc_publish_type);
            otcPublishState=(TextView)itemView.findViewById(R.id.otc_publish_state);
            dealPrice=(TextView)itemView.findViewById(R.id.deal_price);
            plateProgress=(ProgressBar) itemView.findViewById(R.id.plate_progress);
            dealNum=(TextView)itemView.findViewById(R.id.deal_num);
            totalAmount=(TextView)itemView.findViewById(R.id.total_Amount);
        }
    }
    /**
     * Maps four entrust statuses to a string resource and colour: red for deleted and suspended,
     * green for ongoing, grey for complete. Any other status matches no case and leaves the
     * TextView as it was. A null status throws NullPointerException, because switch calls equals
     * on it.
     */
    private void Getstate(String dealstate,TextView tv){
        switch(dealstate){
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
