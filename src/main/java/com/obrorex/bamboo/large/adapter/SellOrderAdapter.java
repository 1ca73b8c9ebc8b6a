/*
 * Binds a list of order records to item_largesell_order rows in a RecyclerView. Each row shows the
 * order id, the total and sellable volumes, a state label, and a bar whose width tracks the
 * sellable share. The host passes the context and list to the constructor, sets the full bar width
 * with setmWidth before rows are bound, and registers an OnClickListener that receives the row
 * position. Taps are forwarded only for rows whose isCanRemove flag is set, and setSelectposition
 * rebinds every row.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.m.LargeTypeDetail;
import com.obrorex.bamboo.util.UnitUtil;

import java.util.List;

public class SellOrderAdapter extends RecyclerView.Adapter<SellOrderAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference, so the caller can change it and then call
     * setSelectposition to redraw.
     */
    private List<LargeTypeDetail.DataBean.OrderListBean> data;
    /**
     * Full width that the sellable bar is scaled against. It stays 0 until setmWidth is called,
     * which gives every bar zero width.
     */
    private int mWidth;
    private Context context;

    public void setmWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    public SellOrderAdapter(Context context, List<LargeTypeDetail.DataBean.OrderListBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public SellOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_largesell_order, parent, false);
        return new SellOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SellOrderAdapter.ViewHolder holder, final int position) {
        holder.idNum.setText(data.get(position).orderId);
        // For the 慈竹 package both volumes are divided by 1000 and given the 窝 suffix, so a
        // packageVol of 2500 is formatted from 2.5. Other packages pass the raw volumes to
        // formaTwoString.
        if (data.get(position).packageName.equals("慈竹")) {
            holder.quatity.setText(UnitUtil.formatMoneyzero(data.get(position).packageVol/1000.0) + "窝");
            holder.sellNum.setText(UnitUtil.formatMoneyzero(data.get(position).canRemoveVol/1000.0)+"窝");
        }else{
            holder.quatity.setText(UnitUtil.formaTwoString(data.get(position).packageVol));
            holder.sellNum.setText(UnitUtil.formaTwoString(data.get(position).canRemoveVol));
        }
        // Only the "planting" status changes the state label, and other statuses show the
        // layout's default text and color.
        if (data.get(position).status.equals("planting")){
            if (data.get(position).isCanRemove){
                holder.planteState.setText("种植中");
                holder.planteState.setTextColor(ContextCompat.getColor(context,R.color.geeen_black_color));
            }else{
                holder.planteState.setText("不可卖出");
                holder.planteState.setTextColor(ContextCompat.getColor(context,R.color.color_9999));
            }
        } else {
            holder.planteState.setText(holder.defaultStateText);
            holder.planteState.setTextColor(holder.defaultStateColor);
        }
        // spursNum is (packageVol minus canRemoveVol) over packageVol, and the bar keeps 1 minus
        // that share. With spursNum 0.75 and mWidth 400, the bar is 100 wide.
        if (data.get(position).isCanRemove) {
            holder.sendLy.setVisibility(View.VISIBLE);
            double spursNum = (data.get(position).packageVol - data.get(position).canRemoveVol) / data.get(position).packageVol;
            ViewGroup.LayoutParams para = holder.sendLy.getLayoutParams();
            para.width = (int) ((mWidth) * ( 1 - spursNum));
            holder.sendLy.setLayoutParams(para);
        } else {
            // Visibility is set in both branches because holders are recycled, and a sellable
            // row's bar would otherwise show on a later row.
            holder.sendLy.setVisibility(View.GONE);
        }

        // A new listener is attached on each bind because holders are reused. It reads isCanRemove
        // when the tap happens and ignores rows that cannot be sold.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.get(position).isCanRemove) {
                    listener.SelectItem(position);
                }
            }
        });

    }

    /**
     * Takes no position and only rebinds every row from the current list.
     */
    public void setSelectposition() {
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView idNum;
        TextView platingTime;
        TextView quatity, planteState, sellNum;
        LinearLayout sendLy, parentLayout;
        /**
         * Captured from the inflated layout before any bind. Rows whose status is not planting can
         * then restore the original label and color after a recycled holder showed a planting
         * text.
         */
        CharSequence defaultStateText;
        int defaultStateColor;

        public ViewHolder(View itemView) {
            super(itemView);
            idNum = (TextView) itemView.findViewById(R.id.id_num);
            platingTime = (TextView) itemView.findViewById(R.id.plating_time);
            quatity = (TextView) itemView.findViewById(R.id.quatity);
            planteState = (TextView) itemView.findViewById(R.id.plante_state);
            defaultStateText = planteState.getText();
            defaultStateColor = planteState.getCurrentTextColor();
            sellNum = (TextView) itemView.findViewById(R.id.sell_num);
            sendLy = (LinearLayout) itemView.findViewById(R.id.send_ly);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * Must be set before a sellable row is tapped, because onClick calls it without a null check.
     */
    private OnClickListener listener;

    public void setListener(SellOrderAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int position);
    }
}
