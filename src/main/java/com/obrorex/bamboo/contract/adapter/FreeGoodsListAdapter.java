/*
 * Renders the numbered product lines of a freedom-contract detail, each with name, description,
 * formatted unit price and amount. A boolean mode set through setSelectposition collapses the list
 * so only the first row's content stays visible.
 */
package com.obrorex.bamboo.contract.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.util.UnitUtil;

import java.util.List;


public class FreeGoodsListAdapter extends RecyclerView.Adapter<FreeGoodsListAdapter.ViewHolder> {


    private Context context;
    private List<FreedomDetailEntity.DataBean.MallsBean> data;
    /**
     * When true, rows after position 0 hide their goods_parent container.
     */
    private boolean isedit;

    public FreeGoodsListAdapter(Context context, List<FreedomDetailEntity.DataBean.MallsBean> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows use item_goods_list.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Shows a 1-based ordinal: position 0 displays "1".
        holder.goodsOrder.setText(position + 1 + "");
        holder.goodsName.setText(data.get(position).productName);
        holder.goodsSpc.setText(data.get(position).description);
        // The price shown is the per-unit singleBuyFee, formatted by UnitUtil.formatMoney.
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).singleBuyFee));
        // The amount is followed by a fixed unit suffix, for example "3件".
        holder.buyQuatity.setText(data.get(position).amount + "件");


        // Visibility is set on every bind because recycled holders keep the earlier row's
        // visibility.
        if (isedit) {

            if (position == 0) {
                holder.goodsparent.setVisibility(View.VISIBLE);
            } else {
                holder.goodsparent.setVisibility(View.GONE);
            }
        } else {
            holder.goodsparent.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Stores the flag and rebinds all rows so the collapse or expand takes effect immediately.
     */
    public void setSelectposition(boolean isedit) {
        this.isedit = isedit;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {

        // A null list yields zero rows.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        TextView goodsOrder;
        TextView goodsName;
        TextView goodsSpc;
        TextView goodPrice;
        TextView buyQuatity;
        LinearLayout goodsparent;


        public ViewHolder(View itemView) {
            super(itemView);

            goodsOrder = (TextView) itemView.findViewById(R.id.goods_order);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsSpc = (TextView) itemView.findViewById(R.id.goods_spc);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            buyQuatity = (TextView) itemView.findViewById(R.id.buy_quatity);
            goodsparent = (LinearLayout) itemView.findViewById(R.id.goods_parent);

        }
    }

}
