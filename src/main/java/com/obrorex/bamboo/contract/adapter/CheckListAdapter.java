/*
 * Shows a read-only list of cart items for review, each with image, name, formatted price and an
 * "x" quantity label. setSelectposition toggles a collapsed mode in which only the first row's
 * content is visible.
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
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ViewHolder> {


    private Context context;
    private List<GoodsListEntity.DataBean> data;
    /**
     * When true, every row except position 0 hides its goods_parent container.
     */
    private boolean isedit;

    public CheckListAdapter(Context context, List<GoodsListEntity.DataBean> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so all rows use item_check_list.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_check_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Relative image paths get their first character dropped and the image host prefixed. The
        // item is rewritten in place, so the rewrite happens at most once per item.
        if (!StringUtils.isBlank(data.get(position).imgUrl) && !data.get(position).imgUrl.startsWith("http")) {
            data.get(position).imgUrl = "https://image.mall.example/image/" + data.get(position).imgUrl.substring(1);
        }
        holder.goodsPic.setImageURI(data.get(position).imgUrl);
        holder.goodsName.setText(data.get(position).productName);
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).currentPrice));
        // Shows the item's quatity as stored, for example "x3", with no minCount adjustment.
        holder.buyQuatity.setText("x" + data.get(position).quatity);

        // Visibility is set in both branches because recycled holders keep the previous row's
        // visibility. With isedit true, only position 0 stays visible.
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
     * Stores the flag and rebinds all rows so the collapse applies at once.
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

        SimpleDraweeView goodsPic;
        TextView goodsName;
        TextView goodPrice;
        TextView buyQuatity;
        LinearLayout goodsparent;


        public ViewHolder(View itemView) {
            super(itemView);

            goodsPic = (SimpleDraweeView) itemView.findViewById(R.id.goods_pic);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            buyQuatity = (TextView) itemView.findViewById(R.id.buy_quatity);
            goodsparent = (LinearLayout) itemView.findViewById(R.id.goods_parent);
        }
    }

}
