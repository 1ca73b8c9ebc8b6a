/*
 * Renders the goods of one order, used as the nested list inside each order row. Each row shows
 * the cover image, title, specification, unit price with a bamboo or money icon, and the purchased
 * quantity. It has no click handling, and the list is read by reference.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class GoodsOrderListAdapter extends RecyclerView.Adapter<GoodsOrderListAdapter.ViewHolder> {
    private Context context;
    private List<OrderGoodsListEntity.DataBean.OrderBean.GoodsBean> data;
    private Gson gson = new Gson();


    public GoodsOrderListAdapter(Context con, List<OrderGoodsListEntity.DataBean.OrderBean.GoodsBean> da) {
        context = con;
        data = da;
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public GoodsOrderListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_populist, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsOrderListAdapter.ViewHolder holder, final int position) {

        if (!StringUtils.isBlank(data.get(position).goodsCover)) {
            // substring(1) drops the first character of the cover path before it is joined to the
            // image host, so "/a.jpg" becomes the host prefix followed by "a.jpg". Blank covers
            // skip the image load.
            holder.goodsPic.setImageURI("https://files.example/image/" + data.get(position).goodsCover.substring(1));
        }
        holder.goodsName.setText(data.get(position).goodsTitle);
        // A fixed label is put before the specification text.
        holder.goodsAttri.setText("规格 " + data.get(position).productSpecification);

        // Both branches set an icon, so a recycled row always gets the icon for the item now bound
        // to it.
        if (data.get(position).isBubble) {
            holder.goodPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);
        } else {
            holder.goodPrice.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_money, 0, 0, 0);
        }
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).goodsPrice));

        // The quantity follows an "x " prefix, so 3 shows as "x 3".
        holder.buyQuatity.setText("x " + data.get(position).goodsVol);


    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView goodsPic;//商品图片
        TextView goodsName;//商品名称
        TextView goodsAttri;//商品属性
        TextView goodPrice;//商品价格
        TextView buyQuatity;//购买数量
        LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsPic = (SimpleDraweeView) itemView.findViewById(R.id.goods_pic);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsAttri = (TextView) itemView.findViewById(R.id.goods_attri);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            buyQuatity = (TextView) itemView.findViewById(R.id.buy_quatity);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
        }


    }

}
