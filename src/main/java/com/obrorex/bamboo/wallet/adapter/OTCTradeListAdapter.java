/*
 * Shows the OTC market's entrusts from other users as tappable rows. Each row shows the avatar,
 * nickname, finished count, completion rate, price and accepted payment icons. Two screen-level
 * values set through setters change the layout: markettype switches the two labelled columns
 * between "large" mode and remaining/limit mode, and direct picks the trade-button caption. Both
 * must be set before the first bind, since onBindViewHolder calls equals on them. A row tap is
 * forwarded to the registered OnlickListener by position.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcTradeListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class OTCTradeListAdapter extends RecyclerView.Adapter<OTCTradeListAdapter.ViewHolder>{
    private List<OtcTradeListEntity.DataBean.EntrustBean> data;
    private Context context;
    private OnlickListener listener;
    /**
     * Compared against "buy" on every bind; any other value gives the sell-to-them caption.
     */
    private String direct;
    /**
     * Only the value "large" selects the planting-type layout; every other value selects the
     * remaining/limit layout.
     */
    private String markettype;

    public OTCTradeListAdapter(Context context, List<OtcTradeListEntity.DataBean.EntrustBean> data) {
        this.context = context;
        this.data = data;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getMarkettype() {
        return markettype;
    }

    public void setMarkettype(String markettype) {
        this.markettype = markettype;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.item_transation, parent, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.nickName.setText(data.get(position).nickName);
        // Relative photo names are made absolute by prefixing a fixed image host. The rewritten
        // value is stored back into the entity, so later binds of the same item see "http" and
        // leave it as is. For example, "a.png" becomes the host prefix plus "a.png" on the first
        // bind only. profilePhoto must be non-null.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://image.photohost.example/image/" + data.get(position).profilePhoto.substring(0);
        }
        holder.head.setImageURI(data.get(position).profilePhoto);
        // The trailing space turns the int count into a String, so the CharSequence overload of
        // setText is used and not the resource-id overload.
        holder.dealNun.setText(data.get(position).otcFinishCount+" ");
        // The completion rate is treated as a fraction. It is scaled by 100, passed through both
        // UnitUtil formatters, and then "%" is appended; a rate of 0.95 enters the formatters as
        // 95.0.
        holder.dealRate.setText( UnitUtil.formatMoney(UnitUtil.formatDoubleeight(data.get(position).completionRate*100))+"%");
        holder.dealPrice.setText( UnitUtil.formatMoney(data.get(position).dealPrice));
        // The large layout relabels the columns as planting type and entrust quantity, and shows
        // the package name plus the remaining volume.
        if(markettype.equals("large")){
            holder.dealNumSpc.setText("种植类型");
            holder.totalAmountSpc.setText("委托数量");
            holder.dealNum.setText(data.get(position).packageName);
            // Only for this one package name is the extra name appended after a hyphen.
            if (data.get(position).packageName.equals("慈竹")){
                holder.dealNum.setText(data.get(position).packageName+"-"+data.get(position).exName);
            }
            holder.totalAmount.setText(UnitUtil.formatMoney(data.get(position).remainVol));
        }else {
            // Labels the columns as remaining and limit. The limit is shown as "min-max", so
            // tradeMinVol 100 and tradeMaxVol 500 show as the two formatted values joined by "-".
            holder.dealNumSpc.setText("剩余");
            holder.totalAmountSpc.setText("限额");
            holder.dealNum.setText(UnitUtil.formatMoney(data.get(position).remainVol));
            holder.totalAmount.setText(UnitUtil.formatMoney(data.get(position).tradeMinVol)+"-"+UnitUtil.formatMoney(data.get(position).tradeMaxVol));
        }
        // Each payment icon is made visible or GONE on every bind, so a recycled row never keeps
        // an icon from its previous item. contains is a substring or element test depending on the
        // type of payments.
        if (data.get(position).payments.contains("wechat")){
            holder.wechat.setVisibility(View.VISIBLE);
        }else {
            holder.wechat.setVisibility(View.GONE);
        }
        if (data.get(position).payments.contains("alipay")){
            holder.Alipay.setVisibility(View.VISIBLE);
        }else {
            holder.Alipay.setVisibility(View.GONE);
        }
        if (data.get(position).payments.contains("banktransfer")){
            holder.transfer.setVisibility(View.VISIBLE);
        }else {
            holder.transfer.setVisibility(View.GONE);
        }

        if(direct.equals("buy")){
            holder.tradespc.setText("买TA的");
        }else {
            holder.tradespc.setText("卖给TA");
        }
        // Reports the bound position to the listener, which must already be set through
        // setListener.
        holder.dealItemLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.Onclick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }
    public void setListener(OnlickListener listener) {
        this.listener = listener;
    }

    public interface OnlickListener {
        void Onclick(int position);
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout dealItemLy;
        SimpleDraweeView head;
        TextView nickName;
        TextView dealNun;
        TextView dealRate;
        ImageView transfer,Alipay,wechat;
        TextView dealPrice;
        TextView dealNum,priceDes,tradespc;
        TextView totalAmount,dealNumSpc,totalAmountSpc;
        /**
         * Each child view is looked up once per inflated row.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            dealItemLy=(LinearLayout)itemView.findViewById(R.id.deal_item_ly);
            head=(SimpleDraweeView) itemView.findViewById(R.id.head);
            nickName=(TextView)itemView.findViewById(R.id.nick_name);
            dealNun=(TextView)itemView.findViewById(R.id.deal_nun);
            dealRate=(TextView)itemView.findViewById(R.id.deal_rate);
            transfer=(ImageView) itemView.findViewById(R.id.transfer);
            Alipay=(ImageView) itemView.findViewById(R.id.Alipay);
            wechat=(ImageView) itemView.findViewById(R.id.wechat);
            dealPrice=(TextView)itemView.findViewById(R.id.deal_price);
            dealNum=(TextView)itemView.findViewById(R.id.deal_num);
            priceDes=(TextView)itemView.findViewById(R.id.price_des);
            tradespc=(TextView)itemView.findViewById(R.id.trade_spc);
            totalAmount=(TextView)itemView.findViewById(R.id.total_Amount);
            dealNumSpc=(TextView)itemView.findViewById(R.id.deal_num_spc);
            totalAmountSpc=(TextView)itemView.findViewById(R.id.total_amount_spc);
        }
    }
}
