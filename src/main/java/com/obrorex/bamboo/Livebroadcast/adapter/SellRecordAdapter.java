/*
 * Shows sale records as item_sell_record rows with a picture, product name and formatted price. A
 * tap on a row's goods layout is reported, with that row's position, to the listener set through
 * setListener. A non-blank image path always has its first character dropped and the fixed image
 * host put in front, and the result is not stored back into the record.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.SellRecordEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class SellRecordAdapter extends RecyclerView.Adapter<SellRecordAdapter.ViewHolder> {

    private Context context;
    private List<SellRecordEntity.DataBean.ListBean> data;
    private OnClickListener listener;

    public SellRecordAdapter(Context context, List<SellRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sell_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SellRecordAdapter.ViewHolder holder, final int position) {

        // This adapter does not check for an existing "http" prefix and does not write the result
        // back, so the entity keeps its relative path. For example, "/x.png" is loaded from host +
        // "x.png" on every bind.
        if (!StringUtils.isBlank(data.get(position).imgUrl)) {
            holder.goodsPic.setImageURI("https://image.media-host.example/image/" + data.get(position).imgUrl.substring(1));
        }
        holder.goodsName.setText(data.get(position).productName);
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).price));

        // The position is captured at bind time and passed to the listener. The click target is
        // goodsLayout, not the row's root view.
        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });


    }


    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the picture, name, price and layout views once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView goodsPic;
        TextView goodsName;
        TextView goodPrice;
        LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsPic = itemView.findViewById(R.id.goods_pic);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodPrice = itemView.findViewById(R.id.good_price);
            goodsLayout = itemView.findViewById(R.id.goods_layout);

        }
    }

    public void setListener(SellRecordAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the position of the tapped sale record.
     */
    public interface OnClickListener {
        void SelectItem(int position);
    }

}
