/*
 * Shows daily user statistics as RecyclerView rows, where each record supplies a date, a planting
 * count, a mall purchase count, a total user count and an active-user fraction. onCreateViewHolder
 * inflates one row layout and the ViewHolder caches its five text views. onBindViewHolder formats
 * the record at that position into them.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.UserAnalysisEntity;
import com.obrorex.bamboo.util.UnitUtil;

import java.util.List;

public class UserAnalysisAdapter extends RecyclerView.Adapter<UserAnalysisAdapter.ViewHolder> {
    private List<UserAnalysisEntity.DataBeanX.DataBean> data;
    private Context context;

    public UserAnalysisAdapter(Context context, List<UserAnalysisEntity.DataBeanX.DataBean> data) {
        super();
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same row layout serves every position, since getItemViewType keeps the default
        // single type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_useranal_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // 设置要显示的数据

        holder.analysisData.setText(data.get(position).statisticsDate);
        // Concatenating with an empty string passes the counts as text, so setText receives a
        // CharSequence rather than a number that setText(int) would take as a resource id.
        holder.groupPlante.setText(data.get(position).userPlantingCount+"");
        holder.tradeQuatity.setText(data.get(position).userMallBuyCount+"");
        holder.groupUser.setText(data.get(position).totalUserCount+"");
        // The fraction is scaled to a percentage before formatting, e.g. 0.25 becomes 25, which
        // UnitUtil.formatMoney formats before the trailing percent sign is added.
        holder.dayActivity.setText(UnitUtil.formatMoney(data.get(position).livePercent*100)+"%");
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.analysis_data)
        TextView analysisData;
        @Bind(R.id.group_plante)
        TextView groupPlante;
        @Bind(R.id.trade_quatity)
        TextView tradeQuatity;
        @Bind(R.id.group_user)
        TextView groupUser;
        @Bind(R.id.day_activity)
        TextView dayActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            analysisData = (TextView) itemView.findViewById(R.id.analysis_data);
            groupPlante = (TextView) itemView.findViewById(R.id.group_plante);
            tradeQuatity = (TextView) itemView.findViewById(R.id.trade_quatity);
            groupUser = (TextView) itemView.findViewById(R.id.group_user);
            dayActivity = (TextView) itemView.findViewById(R.id.day_activity);

        }
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }


}
