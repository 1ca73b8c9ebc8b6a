/*
 * Shows room goods as rows with a checkbox, picture, number, name, description and price, and lets
 * the screen track which rows are ticked. The tick state lives in each bean's ischeck flag inside
 * the list passed to the constructor, so the caller can read the choices straight from that list.
 * A checkbox click first updates the flag and then reports the row position through
 * OnClickListener. remove takes a row out of the list and animates it away, and setSelectposition
 * redraws every row. setListener must be called before rows can be clicked, because the click
 * handler calls the listener directly.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class DeleteGoodsAdapter extends RecyclerView.Adapter<DeleteGoodsAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is held by reference, so the caller sees the ischeck changes made here and
     * the rows taken out by remove.
     */
    private List<RoomGoodsEntity.DataBean.ListBean> data;
    private DeleteGoodsAdapter.OnClickListener listener;

    public DeleteGoodsAdapter(Context context, List<RoomGoodsEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Returns the default value, so every row shares one view type and the one layout inflated
     * below.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public DeleteGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_oprate, parent, false);
        return new DeleteGoodsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DeleteGoodsAdapter.ViewHolder holder, final int position) {
        // relative image paths are turned into full URLs once and stored back
        if (!StringUtils.isBlank(data.get(position).imgUrl) && !data.get(position).imgUrl.startsWith("http")) {
            // Example: a stored path "/a/b.jpg" loses its first character and becomes the fixed
            // host prefix plus "a/b.jpg". Because the result is written back, later binds see the
            // http start and skip this step.
            data.get(position).imgUrl = "https://image.example/image/" + data.get(position).imgUrl.substring(1);
        }
        holder.goodsPic.setImageURI(data.get(position).imgUrl);
        // The "" + turns the value into text so that the CharSequence overload of setText is used.
        holder.shopNum.setText("" + data.get(position).number);
        holder.goodsName.setText(data.get(position).productName);
        holder.goodsAttri.setText(data.get(position).description);
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).currentPrice));
        // The checked state is set on every bind because holders are recycled; otherwise a reused
        // row would keep the tick of the row it showed before.
        if (data.get(position).ischeck) {
            holder.checkTrade.setChecked(true);
        } else {
            holder.checkTrade.setChecked(false);
        }
        holder.checkTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CheckBox has already toggled itself when onClick runs, so isChecked gives
                // the new state, which is copied into the bean before the listener is told.
                if (holder.checkTrade.isChecked()) {
                    data.get(position).ischeck = true;
                } else {
                    data.get(position).ischeck = false;
                }
                listener.SelectItem(position);
            }
        });

    }

    /**
     * Rebinds every row so that each checkbox again matches its bean's ischeck flag.
     */
    public void setSelectposition(boolean isedit) {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        CheckBox checkTrade;
        SimpleDraweeView goodsPic;
        TextView shopNum;
        TextView goodsName;
        TextView goodsAttri;
        TextView goodPrice;
        TextView buyQuatity;
        ImageView ivSub;
        ImageView ivAdd;
        LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            checkTrade = (CheckBox) itemView.findViewById(R.id.check_trade);
            goodsPic = (SimpleDraweeView) itemView.findViewById(R.id.goods_pic);
            shopNum = (TextView) itemView.findViewById(R.id.shop_num);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsAttri = (TextView) itemView.findViewById(R.id.goods_attri);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            buyQuatity = (TextView) itemView.findViewById(R.id.buy_quatity);
            ivSub = (ImageView) itemView.findViewById(R.id.ivSub);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
        }
    }

    /**
     * 条目删除
     *
     * @param position
     */
    public void remove(int position) {
        // The item leaves the list before notifyItemRemoved so that the item count is already one
        // smaller when RecyclerView asks for it. Later rows move down one position.
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void setListener(DeleteGoodsAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called after a checkbox click with the row position, once that bean's ischeck already holds
     * the new state.
     */
    public interface OnClickListener {
        void SelectItem(int position);
    }

}
