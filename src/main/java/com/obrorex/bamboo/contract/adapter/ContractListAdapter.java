/*
 * Lists contracts and lays out each row one of two ways depending on the market type set on the
 * adapter. Under "official", each row shows the official block with the user name, id, period and
 * fee. Under any other type, it shows a nickname block with the user's profile image. Both layouts
 * end with getState styling the status label and a row tap reported by position to OnlickListener.
 * setMarkettype must be called with a non-null value before the first bind, since binding calls
 * equals on it.
 */
package com.obrorex.bamboo.contract.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.m.ContractListEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

/**
 * 合约列表
 */


public class ContractListAdapter extends RecyclerView.Adapter<ContractListAdapter.ViewHolder> {


    private Context context;
    private List<ContractListEntity.DataBean.ListBean> data;
    /**
     * Selects the row layout. Any value other than "official" takes the nickname layout.
     */
    private String markettype;


    public ContractListAdapter(Context context, List<ContractListEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    public String getMarkettype() {
        return markettype;
    }

    public void setMarkettype(String markettype) {
        this.markettype = markettype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_contract_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Each branch sets all four container visibilities explicitly, so a recycled row never
        // keeps the other layout's parts.
        if (markettype.equals("official")) {

            holder.officialLy.setVisibility(View.VISIBLE);
            holder.officialName.setVisibility(View.VISIBLE);
            holder.nickName.setVisibility(View.GONE);
            holder.freedomLy.setVisibility(View.GONE);

            holder.officialSpc.setText(data.get(position).userName);
            holder.officialId.setText(data.get(position).contractId);
            holder.officialPeriod.setText(data.get(position).limitMonthStr);
            // Fees are shown through UnitUtil.formaTwoString in both layouts.
            holder.officialPerice.setText(UnitUtil.formaTwoString(data.get(position).totalFee));
            holder.head.setImageURI(Uri.parse("res:///2130903192"));
        } else {

            holder.officialLy.setVisibility(View.GONE);
            holder.officialName.setVisibility(View.GONE);
            holder.nickName.setVisibility(View.VISIBLE);
            holder.freedomLy.setVisibility(View.VISIBLE);

            holder.nickName.setText(data.get(position).userName);
            holder.freedomId.setText(data.get(position).contractId);
            holder.freedomPeriod.setText(data.get(position).limitMonthStr);
            holder.freedomPrice.setText(UnitUtil.formaTwoString(data.get(position).totalFee));

            // A relative profile path loses its first character and gets the image host prefixed.
            // The item is rewritten, so later binds leave the now "http" URL alone.
            if (!StringUtils.isBlank(data.get(position).profile) && !data.get(position).profile.startsWith("http")) {
                data.get(position).profile = "https://image.mall.example/image/" + data.get(position).profile.substring(1);
            }


            holder.head.setImageURI(data.get(position).profile);
        }


        // The contract status must not be null, because getState switches on the string.
        getState(holder.tradeSpc, data.get(position).contractStatus);


        holder.dealItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the position is passed on, so the listener looks up the item itself. The
                // listener must be set before rows are tapped.
                listener.Onclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        LinearLayout dealItemLy;
        SimpleDraweeView head;
        TextView nickName;
        TextView officialPeriod;
        TextView officialPerice;
        TextView officialId;
        LinearLayout officialName;
        LinearLayout officialLy;
        LinearLayout freedomLy;

        TextView freedomId;
        TextView freedomPeriod;
        TextView freedomPrice;
        TextView tradeSpc;
        TextView officialSpc;

        public ViewHolder(View itemView) {
            super(itemView);

            dealItemLy = (LinearLayout) itemView.findViewById(R.id.deal_item_ly);
            head = (SimpleDraweeView) itemView.findViewById(R.id.head);
            nickName = (TextView) itemView.findViewById(R.id.nick_name);
            officialPeriod = (TextView) itemView.findViewById(R.id.official_period);
            officialPerice = (TextView) itemView.findViewById(R.id.official_perice);
            officialId = (TextView) itemView.findViewById(R.id.official_id);
            officialName = (LinearLayout) itemView.findViewById(R.id.official_name);
            officialLy = (LinearLayout) itemView.findViewById(R.id.official_ly);
            freedomLy = (LinearLayout) itemView.findViewById(R.id.freedom_ly);
            freedomId = (TextView) itemView.findViewById(R.id.freedom_id);
            freedomPeriod = (TextView) itemView.findViewById(R.id.freedom_period);
            freedomPrice = (TextView) itemView.findViewById(R.id.freedom_price);
            tradeSpc = (TextView) itemView.findViewById(R.id.trade_spc);
            officialSpc = (TextView) itemView.findViewById(R.id.official_spc);
        }
    }

    public void setListener(OnlickListener listener) {
        this.listener = listener;
    }

    private OnlickListener listener;


    /**
     * Receives the adapter position of the tapped contract row.
     */
    public interface OnlickListener {


        void Onclick(int position);
    }


    /**
     * Maps a status string to its label text, background drawable and text color. The "edit",
     * "wait_pay", "wait_sign" and "wait_check" states use the green-gray background with white
     * text. "apply" and "ongoing" use the gray-white background with green text. "close" and
     * "expired" use gray-white with gray text. Any other status changes nothing, so a recycled
     * label keeps the previous row's look.
     */
    private void getState(TextView textView, String state) {
        switch (state) {


            case "edit":
                textView.setText(context.getString(R.string.contract_edit));
                textView.setBackgroundResource(R.drawable.bg_greengray_10);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));

                break;

            case "apply":
                textView.setText(context.getString(R.string.contract_apply));
                textView.setBackgroundResource(R.drawable.bg_graywhite_5);
                textView.setTextColor(ContextCompat.getColor(context, R.color.otc_bg_green));
                break;

            case "close":
                textView.setText(context.getString(R.string.order_state_five));
                textView.setBackgroundResource(R.drawable.bg_graywhite_5);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
                break;


            case "expired":
                textView.setText(context.getString(R.string.contract_expired));
                textView.setBackgroundResource(R.drawable.bg_graywhite_5);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
                break;
            case "wait_pay":
                textView.setText(context.getString(R.string.contract_wait_pay));
                textView.setBackgroundResource(R.drawable.bg_greengray_10);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                break;


            case "wait_sign":
                textView.setText(context.getString(R.string.contract_wait_sign));
                textView.setBackgroundResource(R.drawable.bg_greengray_10);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                break;

            case "wait_check":
                textView.setText(context.getString(R.string.contract_wait_check));
                textView.setBackgroundResource(R.drawable.bg_greengray_10);
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                break;

            case "ongoing":
                textView.setText(context.getString(R.string.contract_ongoing));
                textView.setBackgroundResource(R.drawable.bg_graywhite_5);
                textView.setTextColor(ContextCompat.getColor(context, R.color.otc_bg_green));
                break;
        }
    }


}
