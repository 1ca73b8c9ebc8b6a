/*
 * Lists settlement applications as item_settle_record rows. Each row shows the apply time, colors
 * the state text by applyStatus, and embeds a horizontal RecyclerView whose SettleListAdapter
 * shows that application's gifts. Records whose status is "waiting" hide the settlement section;
 * all others show it with the finish time.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.SettleRecordEntity;
import com.obrorex.bamboo.R;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class SettleRecordAdapter extends RecyclerView.Adapter<SettleRecordAdapter.ViewHolder> {

    private Context context;
    private List<SettleRecordEntity.DataBean.ListBean> data;

    public SettleRecordAdapter(Context context, List<SettleRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_settle_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettleRecordAdapter.ViewHolder holder, final int position) {
        // The apply time span is turned into a string and passed to TimeUtils.utcfromLocal, and
        // the text it returns is shown.
        holder.provideTime.setText(TimeUtils.utcfromLocal("" + data.get(position).applyTimeSpan));
        // Each bind builds a new horizontal layout manager and a new SettleListAdapter over this
        // record's giftList. This way a recycled row always shows the gifts of the record now
        // bound to it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.settleList.setLayoutManager(manager);
        SettleListAdapter adapter = new SettleListAdapter(context, data.get(position).giftList);
        holder.settleList.setAdapter(adapter);

        // Both branches set the color and the section visibility because rows are recycled. For
        // example, a holder reused from a finished record would otherwise keep its settlement
        // section visible. The check is an exact match on "waiting", so any other status takes the
        // finished path and shows applyFinishSpan.
        if (data.get(position).applyStatus.equals("waiting")) {
            holder.settleLy.setVisibility(View.GONE);
            holder.provideState.setTextColor(ContextCompat.getColor(context, R.color.bt_color));
        } else {
            holder.provideState.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
            holder.settleTime.setText(TimeUtils.utcfromLocal("" + data.get(position).applyFinishSpan));
            holder.settleLy.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Holds views looked up once per inflated row. settleList is itself a RecyclerView whose
     * layout manager and adapter are replaced on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView settleList;
        TextView provideTime;
        TextView provideState;
        TextView settleTime;
        LinearLayout settleLy;

        public ViewHolder(View itemView) {
            super(itemView);
            settleList = itemView.findViewById(R.id.settle_list);
            provideTime = itemView.findViewById(R.id.provide_time);
            provideState = itemView.findViewById(R.id.provide_state);
            settleTime = itemView.findViewById(R.id.settle_time);
            settleLy = itemView.findViewById(R.id.settle_ly);

        }
    }


}
