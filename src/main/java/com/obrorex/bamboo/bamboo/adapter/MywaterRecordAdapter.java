/*
 * Shows watering records grouped by date. Each row gives who watered and how much, what the friend
 * gained with a win or lose icon, and the time of day. The date header and the first icon appear
 * only on the first row of each run of records that share a formatted date. There is no click
 * handling; all text comes from UnitUtil and TimeUtils formatting of the item fields.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.WaterRecordEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * Describe: 我的浇水
 */

public class MywaterRecordAdapter extends RecyclerView.Adapter<MywaterRecordAdapter.ViewHolder> {
    private Context context;
    private List<WaterRecordEntity.DataBean.ListBean> data;
    private boolean isown;

    public MywaterRecordAdapter(Context context, List<WaterRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_water_myrecord, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The header uses utcfromhalfLocal, while the row's own time below uses utcfromhourLocal.
        holder.waterDate.setText(TimeUtils.utcfromhalfLocal("" + data.get(position).timeStamp));
        // A row whose formatted date matches the previous row's hides both the header and headOne,
        // so a run of records on one date shows them only at its first row; row 0 always shows
        // them.
        if (position > 0) {
            if (TimeUtils.utcfromhalfLocal("" + data.get(position).timeStamp).equals(TimeUtils.utcfromhalfLocal("" + data.get(position - 1).timeStamp))) {
                holder.waterDate.setVisibility(View.GONE);
                holder.headOne.setVisibility(View.GONE);
            } else {
                holder.waterDate.setVisibility(View.VISIBLE);
                holder.headOne.setVisibility(View.VISIBLE);
            }
        } else {
            holder.waterDate.setVisibility(View.VISIBLE);
            holder.headOne.setVisibility(View.VISIBLE);
        }

        // The text is the nickname, the literal watering word, then the formatted waterVol.
        holder.waterspc.setText(data.get(position).nickName + "浇水" + UnitUtil.formaTwoString(data.get(position).waterVol));
        // The unsigned value is set first and replaced by a "+" prefixed one when positive. For
        // example, friendGotVol 0 keeps the plain formatted value with the lose icon, while a
        // positive amount shows "+" and the win icon.
        holder.friendgain.setText(UnitUtil.formaTwoString(data.get(position).friendGotVol));


        if (data.get(position).friendGotVol > 0) {
            holder.friendgain.setText("+" + UnitUtil.formaTwoString(data.get(position).friendGotVol));
            holder.headTwo.setImageResource(R.mipmap.ic_watering_win);
        } else {
            holder.headTwo.setImageResource(R.mipmap.ic_watering_lose);
        }
        holder.waterTime.setText(TimeUtils.utcfromhourLocal("" + data.get(position).timeStamp));

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * Row views are looked up once per inflated row and reused on each bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView waterDate;
        TextView waterspc;
        ImageView headOne;
        ImageView headTwo;
        TextView waterTime;
        TextView friendgain;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            waterDate = (TextView) itemView.findViewById(R.id.water_date);
            waterspc = (TextView) itemView.findViewById(R.id.water_spc);
            headOne = (ImageView) itemView.findViewById(R.id.head_one);
            headTwo = (ImageView) itemView.findViewById(R.id.head_two);
            waterTime = (TextView) itemView.findViewById(R.id.water_time);
            friendgain = (TextView) itemView.findViewById(R.id.friend_gain);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);

        }
    }

}
