/*
 * Lists the goods shown in a live room, each with its picture, number, name and price. Tapping a
 * row passes that product's productId and mallType to the registered listener so the caller can
 * act on that product. Unlike DeleteGoodsAdapter, it builds the image URL on every bind and never
 * writes it back to the bean. setListener must be called before any row is tapped.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class LiveGoodsListAdapter extends RecyclerView.Adapter<LiveGoodsListAdapter.ViewHolder> {

    private Context context;
    private List<RoomGoodsEntity.DataBean.ListBean> data;
    private OnClickListener listener;

    public LiveGoodsListAdapter(Context context, List<RoomGoodsEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default value, so every row uses one view type and the item_goods_live
        // layout.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_live, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The first character of the stored path is dropped and the fixed host prefix is added;
        // for example, "/x.png" becomes the prefix followed by "x.png". When the path is blank no
        // image is set, so a recycled row keeps its previous picture.
        if (!StringUtils.isBlank(data.get(position).imgUrl)) {
            holder.goodsPic.setImageURI("https://image.example/image/" + data.get(position).imgUrl.substring(1));
        }
        // The "" + makes number a string so that the CharSequence overload of setText is used.
        holder.shopNum.setText(""+data.get(position).number);
        holder.goodsName.setText(data.get(position).productName);
        // currentPrice is formatted by UnitUtil.formatMoney before it is shown.
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).currentPrice));
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The bean is read from the list when the tap happens, at the position captured
              // during binding.
              listener.SelectItem(data.get(position).productId,data.get(position).mallType);
            }
        });
    }



    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView goodsPic;
        TextView shopNum;
        TextView goodsName;
        TextView goodsAttri;
        TextView goodPrice;
        LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsPic=itemView.findViewById(R.id.goods_pic);
            shopNum=itemView.findViewById(R.id.shop_num);
            goodsName=itemView.findViewById(R.id.goods_name);
            goodsAttri=itemView.findViewById(R.id.goods_attri);
            goodPrice=itemView.findViewById(R.id.good_price);
            goodsLayout=itemView.findViewById(R.id.goods_layout);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        /**
         * The second argument receives the bean's mallType.
         */
        void SelectItem(String productId,String mallaType);
    }


}
