/*
 * Binds integrity point records to rows inflated from item_bamb_detail, each showing a formatted
 * gain time, a kind label with its expiry time, and the points with a plus sign. The list is kept
 * by reference, so a caller that changes it must notify the adapter itself.
 */
package com.obrorex.bamboo.plante.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.IntegrityDetailEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * Integrity point rows: the time gained, the kind with its expiry, and the points.
 */
public class IntegrityDetailAdapter extends RecyclerView.Adapter<IntegrityDetailAdapter.ViewHolder> {
    /**
     * The context is used only to get the inflater for new rows.
     */
    private Context context;
    private List<IntegrityDetailEntity.DataBean.OrderBean> data;

    public IntegrityDetailAdapter(Context context, List<IntegrityDetailEntity.DataBean.OrderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        IntegrityDetailEntity.DataBean.OrderBean bean = data.get(position);
        // Numeric timestamps are turned into strings by concatenation, because
        // TimeUtils.utcfromLocal takes text.
        holder.detailTime.setText(TimeUtils.utcfromLocal(bean.timeStamp + ""));
        // "TASK" is the only kind the server sends; each row also shows when its points expire.
        holder.detailType.setText(("TASK".equals(bean.integrityType) ? "任务奖励" : bean.integrityType)
                + "  有效期至" + TimeUtils.utcfromLocal(bean.expiredTimeStamp + ""));
        // Points are formatted by UnitUtil.formaTwoString and always get a leading "+", because
        // every row is a gain.
        holder.detailQuatity.setText("+" + UnitUtil.formaTwoString(bean.vol));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached and data.get cannot
        // fail on it.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the three text views once per inflated row, so rebinding a recycled row does no
     * view searches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView detailTime;
        TextView detailType;
        TextView detailQuatity;

        public ViewHolder(View itemView) {
            super(itemView);
            detailTime = (TextView) itemView.findViewById(R.id.detail_time);
            detailType = (TextView) itemView.findViewById(R.id.detail_type);
            detailQuatity = (TextView) itemView.findViewById(R.id.detail_quatity);
        }
    }
}
