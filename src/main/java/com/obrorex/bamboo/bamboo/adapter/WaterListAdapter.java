/*
 * Shows one row per entry of the supplied list, binding each entry's avatar, nickname, today's
 * water amount and last watering time into an item_water_list view. The list is kept by reference,
 * so the owner changes it and then calls a notify method for rows to update. Row taps are passed
 * by position to the OnClickListener given through setListener. That listener must be set before
 * the first tap, because the click handler calls it directly.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.WaterListEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class WaterListAdapter extends RecyclerView.Adapter<WaterListAdapter.ViewHolder> {

    /**
     * Same list object the caller passed in; the adapter reads it and rewrites avatar paths in
     * place.
     */
    private List<WaterListEntity.DataBean.ListBean> data;
    private Context context;
    private OnClickListener listener;

    public WaterListAdapter(Context context, List<WaterListEntity.DataBean.ListBean> list) {
        this.context = context;
        this.data = list;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public WaterListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_water_list,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WaterListAdapter.ViewHolder holder, final int position) {
        // A relative avatar path is prefixed with the image host and stored back into the entity,
        // so later binds of the same row see a value starting with "http" and leave it unchanged.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://images.app.example/image/" + data.get(position).profilePhoto.substring(0);
        }
        holder.headPortrait.setImageURI(data.get(position).profilePhoto);
        holder.account.setText(data.get(position).nickName);
        // Zero and positive amounts get the first label and a leading "+", so 3 shows "+" before
        // the formatted 3. Negative amounts get the second label and the formatted value with no
        // sign added.
        if (data.get(position).todayWater>=0){
            holder.waterState.setText("收获");
            holder.waterGain.setText("+"+UnitUtil.formaTwoString(data.get(position).todayWater));
        }else {
            holder.waterState.setText("支出");
            holder.waterGain.setText(UnitUtil.formaTwoString(data.get(position).todayWater));
        }

        // The numeric timestamp becomes a string through concatenation before TimeUtils formats
        // it.
        holder.addTime.setText("最近浇水 " + TimeUtils.utcfromLocal("" + data.get(position).timeStamp));
        //设置监听
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.SelectItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return data != null ? data.size() : 0;
    }


    //自定义Holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPortrait;
        TextView account;
        TextView addTime;
        TextView waterGain;
        TextView waterState;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.head_portrait);
            account = (TextView) itemView.findViewById(R.id.account);
            addTime = (TextView) itemView.findViewById(R.id.add_time);
            waterGain = (TextView) itemView.findViewById(R.id.water_gain);
            waterState = (TextView) itemView.findViewById(R.id.water_state);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }


    public interface OnClickListener {
        void SelectItem(int postion);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


}
