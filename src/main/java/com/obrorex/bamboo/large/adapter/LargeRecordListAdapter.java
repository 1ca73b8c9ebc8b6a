/*
 * Lists orders, one row each with a timestamp, a buy or sell icon, an item image, a coloured
 * status, and the price, quantity and total. getState turns the order status into label text and
 * colour. Price and total are inserted into string resources and rendered as HTML. Tapping a row
 * opens LargeOrderDetailActivity from the adapter's context, passing the order id as the
 * "otcOrderid" extra.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.LargeOrderDetailActivity;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class LargeRecordListAdapter extends RecyclerView.Adapter<LargeRecordListAdapter.ViewHolder> {

    private Context context;
    private List<orderListEntity.DataBean.OrderBean> data;

    public LargeRecordListAdapter(Context context, List<orderListEntity.DataBean.OrderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_large_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The numeric timeStamp becomes a String by concatenation with "" and goes through
        // TimeUtils.utcfromLocal. The result is shown in the orderNum view.
        holder.orderNum.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp+""));
        // Only "buy" gets the buy icon, and any other direction gets the sell icon. direct must be
        // non-null.
        if (data.get(position).direct.equals("buy")){
            holder.orderType.setImageResource(R.mipmap.ic_forest_buy);
        }else {
            holder.orderType.setImageResource(R.mipmap.ic_forest_sell);
        }
        // substring(0) leaves nameUrl whole, so it is appended to the image base address as is.
        holder.plantetypeimage.setImageURI("https://image.forest-shop.example/image/" + data.get(position).nameUrl.substring(0));
        // Runs on every bind so a recycled row never keeps the status of another order.
        getState(holder.orderState,data.get(position).orderStatus);
        // The otc_price resource is used as a format pattern. The formatted price is substituted
        // into it, and the result is parsed with Html.fromHtml so markup in the resource shows as
        // styling.
        holder.otcPrice.setText(Html.fromHtml(String.format(context.getString(R.string.otc_price), UnitUtil.formatMoney(data.get(position).dealPrice))));
        holder.otcQuatity.setText(UnitUtil.formatMoney(data.get(position).orderVol));
        // Same pattern as the price, but totalPrice is formatted with UnitUtil.formaTwoString and
        // placed into the totle_price resource.
        holder.otcTotlePrice.setText(Html.fromHtml(String.format(context.getString(R.string.totle_price), UnitUtil.formaTwoString(data.get(position).totalPrice))));
        holder.otcParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read at click time from the position captured at bind, so the
                // list should not change between a bind and the tap.
                Intent intent = new Intent(context, LargeOrderDetailActivity.class);
                intent.putExtra("otcOrderid", data.get(position).orderId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout otcParent;
        ImageView orderType;
        TextView orderNum;
        TextView orderState;
        TextView otcPrice;
        TextView otcQuatity;
        TextView quatityspc;
        SimpleDraweeView plantetypeimage;
        TextView otcTotlePrice;

        public ViewHolder(View itemView) {
            super(itemView);
            otcParent = (LinearLayout) itemView.findViewById(R.id.otc_parent);
            orderType = (ImageView) itemView.findViewById(R.id.order_type);
            orderNum = (TextView) itemView.findViewById(R.id.order_num);
            orderState = (TextView) itemView.findViewById(R.id.order_state);
            otcPrice = (TextView) itemView.findViewById(R.id.otc_price);
            otcQuatity = (TextView) itemView.findViewById(R.id.otc_quatity);
            quatityspc = (TextView) itemView.findViewById(R.id.quatity_spc);
            // The image view is found under the plante_type_name id, the same id
            // LargeEntrustAdapter uses for its image.
            plantetypeimage = (SimpleDraweeView) itemView.findViewById(R.id.plante_type_name);
            otcTotlePrice = (TextView) itemView.findViewById(R.id.otc_totle_price);
        }
    }

    /**
     * Maps seven order statuses to labels and colours: submit, pending_payment and payment in
     * green, complete in grey, appeal in orange, cancel and close in red. Any other status leaves
     * the previous text and colour in place. A null state throws NullPointerException, as a switch
     * on a null String does.
     */
    private void getState(TextView textView, String state) {
        switch (state) {
            case "submit":
                textView.setText(context.getString(R.string.Order_provide));
                textView.setTextColor(ContextCompat.getColor(context,R.color.otc_bg_green));
                break;
            case "pending_payment":
                textView.setText(context.getString(R.string.Order_submit));
                textView.setTextColor(ContextCompat.getColor(context,R.color.otc_bg_green));
                break;
            case "payment":
                textView.setText(context.getString(R.string.Order_payment));
                textView.setTextColor(ContextCompat.getColor(context,R.color.otc_bg_green));
                break;
            case "complete":
                textView.setText(context.getString(R.string.trade_complete));
                textView.setTextColor(ContextCompat.getColor(context,R.color.color_9999));
                break;
            case "appeal":
                textView.setText(context.getString(R.string.Order_appeal));
                textView.setTextColor(ContextCompat.getColor(context,R.color.otc_orange));
                break;
            case "cancel":
                textView.setText(context.getString(R.string.Order_cancel));
                textView.setTextColor(ContextCompat.getColor(context,R.color.color_red));
                break;
            case "close":
                textView.setText(context.getString(R.string.Order_close));
                textView.setTextColor(ContextCompat.getColor(context,R.color.color_red));
                break;
        }
    }
}
