/*
 * Shows a list of rewards not yet claimed, one row per entry, using the item_detail_record layout.
 * Each bind fills three text fields from the entry at that position: setupTime turned into text by
 * TimeUtils.utcbamLocal, a localized label chosen by getState from earningsType, and vol formatted
 * by UnitUtil.formatMoney. getState reads string resources through the context held by the
 * adapter.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.UnaccalimedEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * 功能：暂时未领取的奖励
 */

public class UnaccalimedAdapter extends RecyclerView.Adapter<UnaccalimedAdapter.ViewHolder> {
    private Context context;
    /**
     * Holds the caller's list reference, so changes the caller makes show up after a notify call.
     * A null list is allowed and counts as zero rows in getItemCount.
     */
    private List<UnaccalimedEntity.DataBeanX.DataBean> data;

    public UnaccalimedAdapter(Context context, List<UnaccalimedEntity.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base adapter, which gives every position the same type, so one layout
        // serves all rows.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // setupTime is joined with an empty string so that whatever type it has reaches the time
        // converter as a String.
        holder.detailTime.setText(TimeUtils.utcbamLocal( data.get(position).setupTime+""));
        // Codes that getState does not list produce a null label here.
        holder.detailType.setText( getState(data.get(position).earningsType));
        holder.detailQuatity.setText(UnitUtil.formatMoney(data.get(position).vol));
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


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
    /**
     * Maps a reward-type code to a string resource by exact, case-sensitive match, for example
     * "farmer_rent" gives R.string.bamb_farmer_rent. An unlisted code returns null. A null
     * argument throws NullPointerException, because a switch on a String dereferences it.
     */
    public String getState(String state) {
        String msg = null;
        switch (state) {
            case "register": //注册
                msg = context.getString(R.string.bamb_register);
                break;
            case "inviter"://邀请
                msg = context.getString(R.string.bamb_inviter);
                break;
            case "daily"://每日登陆
                msg = context.getString(R.string.bamb_daily);
                break;
            case "planting"://种植
                msg = context.getString(R.string.bamb_planting);
                break;
            case "farmer_rent"://租金
                msg = context.getString(R.string.bamb_farmer_rent);
                break;
            case "activity":
                msg = context.getString(R.string.activity_get);
                break;
            case "identity":
                msg = context.getString(R.string.identity);
                break;
            case "mall_reward":
                msg = context.getString(R.string.mall_reward);
                break;
            case "first_login":
                msg = context.getString(R.string.first_login);
                break;
            case "plant_lord_award":
                msg = context.getString(R.string.plant_lord_award);
                break;
            case "fu_lord_breed":
                msg = context.getString(R.string.fu_lord_breed);
                break;
            case "plant_lord_breed":
                msg = context.getString(R.string.plant_lord_breed);
                break;
            case "fu_lord_award":
                msg = context.getString(R.string.fu_lord_award);
                break;

        }
        return msg;
    }
}
