/*
 * Renders a list of orders. Each row shows the order number, a localized status, the total
 * quantity, the amount paid with a currency icon, and a nested list of the order's goods drawn by
 * GoodsOrderListAdapter. Tapping a row's goods area serializes that order to JSON and opens
 * OrderDetailActivity with it under the "DataBean" extra. The order list is held by reference, so
 * changes to it need the usual notify calls.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.OrderDetailActivity;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.google.gson.Gson;

import java.util.List;

public class GoodsOrderAdapter extends RecyclerView.Adapter<GoodsOrderAdapter.ViewHolder> {
    private Context context;
    private List<OrderGoodsListEntity.DataBean.OrderBean> data;
    private GoodsOrderAdapter.OnClickListener listener;
    /**
     * One Gson instance serves every row's click.
     */
    private Gson gson = new Gson();


    public GoodsOrderAdapter(Context con, List<OrderGoodsListEntity.DataBean.OrderBean> da) {
        context = con;
        data = da;
    }


    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public GoodsOrderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_order, parent, false);

        return new GoodsOrderAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GoodsOrderAdapter.ViewHolder holder, final int position) {
        holder.orderNum.setText(context.getString(R.string.order_num) + data.get(position).mallOrderId);
        holder.orderState.setText(getState(data.get(position).orderStatus));
        // The format string is passed through Html.fromHtml, so markup in the resource is
        // rendered, and goodsCount fills its placeholder.
        holder.totleQuatity.setText(Html.fromHtml(String.format(context.getString(R.string.goods_totle_qutity), data.get(position).goodsCount)));

        // Passes the cash amount and the bamboo amount; see setRightDrawable for how the two
        // combine.
        setRightDrawable(holder.totlePrice, data.get(position).cashVol, data.get(position).paidBubbleVol);


        // Each bind creates a fresh layout manager and adapter, so a recycled row always shows the
        // goods of the order now bound to it.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.goodsRe.setLayoutManager(manager);
        holder.goodsRe.setAdapter(new GoodsOrderListAdapter(context, data.get(position).goods));
        // Freezing after the adapter is set keeps the nested list from scrolling on its own inside
        // the outer list.
        holder.goodsRe.setLayoutFrozen(true);

        holder.goodsParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order is looked up at click time using the position captured at bind time.
                OrderGoodsListEntity.DataBean.OrderBean dataBean = data.get(position);
                String json = gson.toJson(dataBean);
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("DataBean", json);
                context.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNum;
        TextView orderState;//订单状态
        RecyclerView goodsRe;//商品item
        TextView totleQuatity;//总数量
        TextView totlePrice;//总价格
        TextView confirmReceipt;//确认收货
        LinearLayout goodsParent;


        public ViewHolder(View itemView) {
            super(itemView);
            orderNum = (TextView) itemView.findViewById(R.id.order_num);
            orderState = (TextView) itemView.findViewById(R.id.order_state);
            goodsRe = (RecyclerView) itemView.findViewById(R.id.goods_re);
            totleQuatity = (TextView) itemView.findViewById(R.id.totle_quatity);
            totlePrice = (TextView) itemView.findViewById(R.id.totle_price);
            confirmReceipt = (TextView) itemView.findViewById(R.id.confirm_receipt);
            goodsParent = (LinearLayout) itemView.findViewById(R.id.goods_parent);
        }


    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    public interface OnClickListener {
        void SelectItem(int position);
    }


    /**
     * Maps server status codes to string resources. An unmatched code returns null, which
     * TextView.setText shows as empty text.
     */
    public String getState(String state) {
        String msg = null;

        switch (state) {
            case "submit":
                msg = context.getString(R.string.order_state_one);
                break;
            case "ready":
                msg = context.getString(R.string.order_state_two);
                break;
            case "sending":
                msg = context.getString(R.string.order_state_three);
                break;
            case "canceling":
                msg = context.getString(R.string.order_state_nine);
                break;
            case "confirm":
                msg = context.getString(R.string.order_state_four);
                break;
            case "cancel":
                msg = context.getString(R.string.order_state_five);
                break;
            case "close":
                msg = context.getString(R.string.order_state_six);
                break;
            case "waitForPay":
                msg = context.getString(R.string.order_state_ten);
                break;
            case "cancelreviewing":
                msg = context.getString(R.string.order_state_elven);
                break;
        }
        return msg;
    }

    /**
     * The bamboo amount decides the icon. With bamboo 10 and cash 5, the icon is shown with the
     * formatted 10, then "￥", then the formatted 5. With bamboo 10 and cash 0, the icon is shown
     * with the formatted 10 alone. With bamboo 0 and cash 5, there is no icon and the text is "¥"
     * followed by the formatted 5.
     */
    public void setRightDrawable(TextView tv, double cash, double bamboo) {

        if (bamboo > 0) {
            tv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_shopping_bamboo, 0, 0, 0);
            if (cash > 0) {
                tv.setText(UnitUtil.formatMoney(bamboo) + "￥" + UnitUtil.formatMoney(cash));
            } else {

                tv.setText(UnitUtil.formatMoney(bamboo));
            }

        } else {
            // The icon is cleared explicitly because a recycled row may still carry the bamboo
            // icon from an earlier order.
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // When both amounts are zero the text is cleared, so a recycled row keeps no earlier
            // order's price.
            if (cash > 0) {
                tv.setText("¥" + UnitUtil.formatMoney(cash));
            } else {
                tv.setText("");
            }

        }
    }


}
