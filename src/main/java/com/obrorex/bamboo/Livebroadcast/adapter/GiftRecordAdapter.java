/*
 * Shows a log of gift records. Each row has a time converted from setupTimeSpan, a label that
 * joins a fixed prefix chosen by recordType with the gift's name, and a count preceded by the
 * record's mark. It is display only, with no listeners or selection.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.GiftRecordEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class GiftRecordAdapter extends RecyclerView.Adapter<GiftRecordAdapter.ViewHolder> {

    private Context context;
    private List<GiftRecordEntity.DataBean.ListBean> data;

    public GiftRecordAdapter(Context context, List<GiftRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the default value, so all rows share one view type and layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gift_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // setupTimeSpan is turned into a string and converted by TimeUtils.utcfromLocal; the shown
        // format depends on that helper.
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).setupTimeSpan+""));
        // Only the exact string "buy" selects the first prefix. Every other value, including a
        // different case, gets the second prefix.
        if (data.get(position).recordType.equals("buy")){
            holder.codeState.setText("购买"+data.get(position).giftName);
        }else {
            holder.codeState.setText("使用"+data.get(position).giftName);
        }
        // mark is placed as-is before the count as formatted by UnitUtil.formatMoneyzero; for
        // example, a mark of "+" gives "+" followed by the formatted count.
        holder.currencyQuantity.setText(data.get(position).mark + UnitUtil.formatMoneyzero(data.get(position).giftCount));
    }



    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView codeTime;
        TextView codeState;
        TextView currencyQuantitySpc;
        TextView currencyQuantity;

        public ViewHolder(View itemView) {
            super(itemView);

            codeTime = (TextView) itemView.findViewById(R.id.code_time);
            codeState = (TextView) itemView.findViewById(R.id.code_state);
            currencyQuantitySpc = (TextView) itemView.findViewById(R.id.currency_quantity_spc);
            currencyQuantity = (TextView) itemView.findViewById(R.id.currency_quantity);

        }
    }
}
