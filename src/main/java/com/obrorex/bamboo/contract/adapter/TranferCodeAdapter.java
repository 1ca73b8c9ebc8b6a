/*
 * Lists transfer records, one row per ListBean, showing source and destination account, amount,
 * time and a status label. Account names pass through getState to become localized labels, the
 * amount goes through UnitUtil.formaTwoString, and the integer timeStamp goes through
 * TimeUtils.utcfromLocal as a decimal string. Rows have no click handling, and the adapter only
 * reads the list it was given.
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
import com.obrorex.bamboo.contract.m.TransferRecordEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class TranferCodeAdapter extends RecyclerView.Adapter<TranferCodeAdapter.ViewHolder>{
    private Context context;
    private List<TransferRecordEntity.DataBean.ListBean> data;

    public TranferCodeAdapter(Context context, List<TransferRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(context).inflate(R.layout.item_transfer_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.transferFrom.setText(getState(data.get(position).fromAccountName));
        holder.transferTo.setText(getState(data.get(position).toAccountName));
        holder.transferQuantity.setText(UnitUtil.formaTwoString(data.get(position).amount));
        // Concatenating with an empty string turns the int into its decimal text, so the sample's
        // 683112 is passed as "683112".
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp + ""));
        // Only an exact, case-sensitive "success" counts as done; every other value gets the
        // pending label, and a null moveStatus throws NullPointerException here.
        if (data.get(position).moveStatus.equals("success")) {
            holder.transferState.setText("划转成功");
            holder.transferState.setTextColor(ContextCompat.getColor(context, R.color.otc_bg_green));
        }else {
            holder.transferState.setText("划转审核中");
            holder.transferState.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Maps an account key to a label: "btt" and "contract" each read a string resource, any other
     * key falls through and returns null, and a null key throws NullPointerException because a
     * switch on a String dereferences it.
     */
    public String getState(String state) {
        String msg = null;
        switch (state) {
            case "btt":
                msg = context.getString(R.string.bamboo_balance1);
                break;
            case "contract":
                msg = context.getString(R.string.contract_balance1);
                break;
        }
        return msg;
    }

    // 用于持有item中View状态
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView transferFrom;  // 由
        TextView transferTo;  // 至
        TextView transferQuantity;  // 数量
        TextView transferState;  // 状态
        TextView codeTime;   // 时间



        /**
         * Looks up the five text views once, so binding only sets text and color.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            transferFrom = (TextView) itemView.findViewById(R.id.transfer_from);
            transferTo = (TextView) itemView.findViewById(R.id.transfer_to);
            transferQuantity = (TextView) itemView.findViewById(R.id.transfer_quantity);
            transferState = (TextView) itemView.findViewById(R.id.transfer_state);
            codeTime = (TextView) itemView.findViewById(R.id.code_time);

        }
    }

}
