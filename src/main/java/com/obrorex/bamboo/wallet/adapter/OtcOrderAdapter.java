/*
 * Lists OTC orders with their order number, status text, price, quantity and total, using the same
 * row layout as the order record list. Price, quantity and total are each placed into an HTML
 * string template. A tap serialises the tapped order bean to JSON with Gson and starts
 * OtcOrderDetailActivity with it. getState is public, so other code can reuse the status-to-text
 * mapping.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.OtcOrderDetailActivity;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.google.gson.Gson;

import java.util.List;

public class OtcOrderAdapter extends RecyclerView.Adapter<OtcOrderAdapter.ViewHolder>{
    private List<orderListEntity.DataBean.OrderBean> data;
    private Context context;
    private OnClickListener listener;
    /**
     * A single Gson instance is reused for every click serialisation.
     */
    private Gson gson=new Gson();

    public OtcOrderAdapter(Context context, List<orderListEntity.DataBean.OrderBean> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Delegates to the default, so every row has the same view type and uses the one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_otc_order, parent, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // The order_num label string is joined directly to the order id, with no separator
            // added here.
            holder.orderNum.setText(context.getString(R.string.order_num)+data.get(position).orderId);
            // getState returns null for a status it does not know.
            holder.orderState.setText(getState(data.get(position).orderStatus));
            holder.otcPrice.setText(Html.fromHtml(String.format(context.getString(R.string.otc_price), UnitUtil.formatMoney(data.get(position).dealPrice))));
            holder.otcQuatity.setText(Html.fromHtml(String.format(context.getString(R.string.otc_quatity), UnitUtil.formatMoney(data.get(position).orderVol))));
            // Unlike the price and quantity, the total here also goes through an HTML template,
            // totle_price.
            holder.otcTotlePrice.setText(Html.fromHtml(String.format(context.getString(R.string.totle_price), UnitUtil.formatMoney(data.get(position).totalPrice))));
            holder.otcParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is fetched at click time, converted to JSON and passed whole under
                    // the key "DataBean". The detail screen therefore gets the full order without
                    // another lookup.
                    orderListEntity.DataBean.OrderBean dataBeanEntity=data.get(position);
                    String dataBeanEntityJson=gson.toJson(dataBeanEntity);
                    Intent intent = new Intent(context, OtcOrderDetailActivity.class);
                    intent.putExtra("DataBean",dataBeanEntityJson);
                    context.startActivity(intent);
                }
            });

    }

    @Override
    public int getItemCount() {

        return data != null ? data.size() : 0;
    }
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView orderNum;
        TextView orderState;
        TextView otcPrice;
        TextView otcQuatity;
        TextView otcTotlePrice;
        LinearLayout otcParent;
        public ViewHolder(View itemView) {
            super(itemView);
            orderNum=(TextView)itemView.findViewById(R.id.order_num);
            orderState=(TextView)itemView.findViewById(R.id.order_state);
            otcPrice=(TextView)itemView.findViewById(R.id.otc_price);
            otcQuatity=(TextView)itemView.findViewById(R.id.otc_quatity);
            otcTotlePrice=(TextView)itemView.findViewById(R.id.otc_totle_price);
            otcParent=(LinearLayout)itemView.findViewById(R.id.otc_parent);
        }
    }
    /**
     * Maps six statuses (submit, payment, complete, confirm, cancel, close) to string resources.
     * It returns null for any other status and throws on a null status, since switch calls equals
     * on it.
     */
    public String getState(String state){
        String msg=null;
        switch (state){
            case "submit":
                msg= context.getString(R.string.order_state_one);
                break;
            case "payment":
                msg= context.getString(R.string.order_state_seven);
                break;
            case "complete":
                msg= context.getString(R.string.order_state_eight);
                break;
            case "confirm":
                msg= context.getString(R.string.order_state_four);
                break;
            case "cancel":
                msg= context.getString(R.string.order_state_five);
                break;
            case "close":
                msg= context.getString(R.string.order_state_six);
                break;
        }
    return msg;
    }
}
