/*
 * RecyclerView adapter showing one item_plan_record row per transfer in data. It only displays the
 * rows; nothing in them handles clicks. The list is kept by reference, and a null list gives zero
 * rows.
 */
package com.obrorex.bamboo.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.plan.m.PlanRecordEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * Rows of plan code transfers: the code, the user it went to and the time.
 */
public class PlanRecordAdapter extends RecyclerView.Adapter<PlanRecordAdapter.ViewHolder> {
    private Context context;
    private List<PlanRecordEntity.DataBean.ListBean> data;

    public PlanRecordAdapter(Context context, List<PlanRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.codeNum.setText(data.get(position).code);
        holder.userName.setText(data.get(position).userName);
        // timeStamp is an int, so + "" turns it into its decimal text (1500000000 becomes
        // "1500000000") before TimeUtils.utcfromLocal formats it.
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp + ""));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the three text views once per inflated row, so binding never searches the view tree
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView codeNum;
        TextView userName;
        TextView codeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            codeNum = (TextView) itemView.findViewById(R.id.code_num);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            codeTime = (TextView) itemView.findViewById(R.id.code_time);
        }
    }
}
