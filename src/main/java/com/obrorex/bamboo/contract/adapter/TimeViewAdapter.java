/*
 * Shows the official-term options from the contract configuration as tappable labels, one per
 * OfficialLimitsBean, styled by each bean's isSelect flag. A tap reports its row position to the
 * OnClickListener given to setListener. Selection lives in the beans, so the caller updates
 * isSelect across the shared list and calls setSelectposition to redraw.
 */
package com.obrorex.bamboo.contract.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.m.MyContractInfoEntity;

import java.util.List;

public class TimeViewAdapter extends RecyclerView.Adapter<TimeViewAdapter.ViewHolder>{
    private Context context;
    private OnClickListener listener;
    private List<MyContractInfoEntity.DataBean.ContractConfigBean.OfficialLimitsBean> data;

    public TimeViewAdapter(Context context, List<MyContractInfoEntity.DataBean.ContractConfigBean.OfficialLimitsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only one view type exists, so all rows share item_time_view.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.topValue.setText(data.get(position).limitMonthStr);
        // Recycled holders keep their last styling, so each branch resets both text color and
        // background, or an unselected row could still show green.
        if (data.get(position).isSelect) {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.topValue.setBackgroundResource(R.drawable.bg_greense_10);
        }else {
            holder.topValue.setBackgroundResource(R.drawable.bg_white_gray);
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
        // A tap before setListener has run reaches a null listener, so the listener is set first;
        // the reported position is the one bound here and is refreshed on the next rebind.
        holder.topValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds all rows, the step that makes new isSelect values show on
     * screen.
     */
    public void setSelectposition() {
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    // 用于持有item中View状态
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView topValue;

        public ViewHolder(View itemView) {
            super(itemView);
            topValue = (TextView) itemView.findViewById(R.id.time_value);
        }
    }


    public interface OnClickListener {
        void SelectItem(int position);
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }
}
