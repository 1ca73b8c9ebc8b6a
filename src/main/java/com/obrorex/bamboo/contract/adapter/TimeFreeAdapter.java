/*
 * Shows the free-term options of a contract configuration as a list of tappable labels, one per
 * FreeLimitsBean, each drawn selected or unselected from that bean's isSelect flag. Taps go out
 * through the OnClickListener given to setListener, carrying the row position. The adapter never
 * changes isSelect itself, so the caller flips the flags in the shared list and then calls
 * setSelectposition to redraw.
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

public class TimeFreeAdapter extends RecyclerView.Adapter<TimeFreeAdapter.ViewHolder>{
    private Context context;
    private OnClickListener listener;
    private List<MyContractInfoEntity.DataBean.ContractConfigBean.FreeLimitsBean> data;

    public TimeFreeAdapter(Context context, List<MyContractInfoEntity.DataBean.ContractConfigBean.FreeLimitsBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the default type, so every row uses the single item_time_view layout.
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
        // Both branches set color and background because holders are recycled, and a row reused
        // from a selected item would otherwise keep white text on the green background.
        if (data.get(position).isSelect) {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.color_white));
            holder.topValue.setBackgroundResource(R.drawable.bg_greense_10);
        }else {
            holder.topValue.setBackgroundResource(R.drawable.bg_white_gray);
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
        // The listener must be set before any tap, since it is called without a null check; the
        // position sent is the one captured at this bind.
        holder.topValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });
    }

    /**
     * Rebinds every row, which is how changed isSelect flags become visible.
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
