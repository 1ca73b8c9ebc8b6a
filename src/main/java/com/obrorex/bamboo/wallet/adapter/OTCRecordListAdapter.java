/*
 * Lists the user's OTC orders in a RecyclerView. Each row shows the order time, a buy or sell
 * icon, a coloured status label, and the price, quantity and total. Price and quantity are
 * inserted into HTML string templates. A tap on a row starts OtcOrderDetailActivity for that
 * order, passing only the order id. No listener is involved; the adapter uses its Context to
 * launch the screen itself.
 */
package com.obrorex.bamboo.wallet.adapter;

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
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.OtcOrderDetailActivity;
import com.obrorex.bamboo.wallet.m.orderListEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class OTCRecordListAdapter extends RecyclerView.Adapter<OTCRecordListAdapter.ViewHolder>{
    private List<orderListEntity.DataBean.OrderBean> data;
    private Context context;


    /**
     * The list is held by reference, and the Context is used both for inflation and to start the
     * detail activity.
     */
    public OTCRecordListAdapter(Context context, List<orderListEntity.DataBean.OrderBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_otc_order, parent, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The order_num view receives the timestamp, turned into a string and converted by
        // TimeUtils.utcfromLocal. It does not receive an order number.
        holder.orderNum.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp+""));
        // Any direct other than "buy" shows the sell icon, and direct must be non-null.
        if (data.get(position).direct.equals("buy")){
            holder.orderType.setImageResource(R.mipmap.ic_otc_buy);
        }else {
            holder.orderType.setImageResource(R.mipmap.ic_otc_sell);
        }
        // The helper takes the view first and the status second.
        getState(holder.orderState,data.get(position).orderStatus);
        // The formatted price is substituted into the otc_price template with String.format. The
        // result is then parsed by Html.fromHtml, so markup in the resource is rendered.
        holder.otcPrice.setText(Html.fromHtml(String.format(context.getString(R.string.otc_price), UnitUtil.formatMoney(data.get(position).dealPrice))));
        holder.otcQuatity.setText(Html.fromHtml(String.format(context.getString(R.string.otc_quatity), UnitUtil.formatMoney(data.get(position).orderVol))));
        // The total is shown through formaTwoString with no template, unlike the price and
        // quantity.
        holder.otcTotlePrice.setText(UnitUtil.formaTwoString(data.get(position).totalPrice));
        // The handler reads data.get(position) only when clicked, so it uses whatever entry sits
        // at that index at click time.
        holder.otcParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OtcOrderDetailActivity.class);
                // The detail screen receives the order id under the key "otcOrderid".
                intent.putExtra("otcOrderid",data.get(position).orderId);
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
        TextView otcTotlePrice;
        public ViewHolder(View itemView) {
            super(itemView);
            otcParent=(LinearLayout)itemView.findViewById(R.id.otc_parent);
            orderType=(ImageView)itemView.findViewById(R.id.order_type);
            orderNum=(TextView)itemView.findViewById(R.id.order_num);
            orderState=(TextView)itemView.findViewById(R.id.order_state);
            otcPrice=(TextView)itemView.findViewById(R.id.otc_price);
            otcQuatity=(TextView)itemView.findViewById(R.id.otc_quatity);
            otcTotlePrice=(TextView)itemView.findViewById(R.id.otc_totle_price);
        }
    }
    /**
     * Maps seven order statuses to text and colour. Green is used for submit, pending_payment and
     * payment, grey for complete, orange for appeal, and red for cancel and close. Other statuses
     * leave the view unchanged, and a null status throws in the switch.
     */
    private void getState(TextView textView,String state){
        switch (state){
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
