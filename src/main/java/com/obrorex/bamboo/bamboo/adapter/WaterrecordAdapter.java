/*
 * Lists watering records in item_water_record rows and groups them under date headings. A row
 * shows its date and first icon only when its day string differs from the row above. Each row also
 * shows who watered and how much, an icon chosen by whether the friend gained water, and the time
 * of day. Grouping compares neighbours only, so one day's entries must sit next to each other to
 * get a single heading.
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

public class WaterrecordAdapter extends RecyclerView.Adapter<WaterrecordAdapter.ViewHolder> {
    private boolean isown;
    private List<WaterRecordEntity.DataBean.ListBean> data;
    private Context context;

    public WaterrecordAdapter(Context context, List<WaterRecordEntity.DataBean.ListBean> list) {
        this.context = context;
        this.data = list;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public WaterrecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_water_record,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WaterrecordAdapter.ViewHolder holder, final int position) {
        holder.waterDate.setText(TimeUtils.utcfromhalfLocal("" + data.get(position).timeStamp));
        // Compares the day strings of this row and the previous one. If rows 4 and 5 fall on the
        // same day, row 5 has no heading. Position 0 always shows it.
        if (position>0&&TimeUtils.utcfromhalfLocal("" + data.get(position).timeStamp).equals(TimeUtils.utcfromhalfLocal("" + data.get(position-1).timeStamp)))
      {
          holder.waterDate.setVisibility(View.GONE);
          holder.headOne.setVisibility(View.GONE);
      }else {
          // A recycled view may arrive with these hidden from an earlier row, so visibility is set
          // back explicitly here.
          holder.waterDate.setVisibility(View.VISIBLE);
          holder.headOne.setVisibility(View.VISIBLE);
      }
        // isMyWater chooses the wording, the first text for the user's own watering and the other
        // for a friend's; both append the formatted waterVol.
        if (data.get(position).isMyWater) {
            holder.waterspc.setText("我帮助浇水 "+UnitUtil.formaTwoString(data.get(position).waterVol));
        } else {
            holder.waterspc.setText("TA的朋友浇水 "+UnitUtil.formaTwoString(data.get(position).waterVol));
        }
        // Only a positive friendGotVol shows the win icon; zero or negative shows the lose icon.
        if (data.get(position).friendGotVol>0){
            holder.headTwo.setImageResource(R.mipmap.ic_watering_win);
        }else {
            holder.headTwo.setImageResource(R.mipmap.ic_watering_lose);
        }
        holder.waterTime.setText(TimeUtils.utcfromhourLocal("" + data.get(position).timeStamp));


    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data != null ? data.size() : 0;
    }


    //自定义Holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView waterDate;
        TextView waterspc;
        ImageView headOne;
        ImageView headTwo;
        TextView waterTime;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            waterDate = (TextView) itemView.findViewById(R.id.water_date);
            waterspc = (TextView) itemView.findViewById(R.id.water_spc);
            headOne = (ImageView) itemView.findViewById(R.id.head_one);
            headTwo = (ImageView) itemView.findViewById(R.id.head_two);
            waterTime = (TextView) itemView.findViewById(R.id.water_time);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

}
