/*
 * Shows the user's wallets as one card per coin, with the coin name, wallet address, available
 * balance (via UnitUtil.formateight), and an icon and card background looked up by coin name in
 * CurrencyUtil. Tapping a card reports its position through the OnClickListener set by
 * setListener. The transfer-in and transfer-out buttons start TranferinActivity and
 * TranferOutActivity directly, passing that wallet's values as intent extras. setListener has to
 * be called before a card can be tapped, because the card click calls the listener with no null
 * check.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.CurrencyUtil;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.TranferOutActivity;
import com.obrorex.bamboo.wallet.TranferinActivity;
import com.obrorex.bamboo.wallet.m.WalletListEntity;

import java.util.List;

/**
 *
 * 功能：我的钱包
 */

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.ViewHolder> {
    private Context context;
    private List<WalletListEntity.DataBean> data;

    public WalletAdapter(Context context, List<WalletListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base type for every position, so all cards use item_wallet.
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_wallet, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.wallectName.setText(data.get(position).coinName);
        holder.wallectAdress.setText(data.get(position).walletAddress);
        holder.wallectNum.setText(UnitUtil.formateight(data.get(position).availableAsset));
        // The same coin name picks both the small coin icon and the large card background. An
        // unknown name gets whatever resource CurrencyUtil returns for it.
        holder.coinImage.setBackgroundResource(CurrencyUtil.getCurrencyIcon(data.get(position).coinName));
        holder.parentLayout.setBackgroundResource(CurrencyUtil.getCurrencyBigIcon(data.get(position).coinName));
        // Each click handler captures the position it was bound with. New handlers are attached on
        // every bind, so a recycled card always reports the index from its latest bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only SelectItem is called from this adapter. The interface's onclick callback is
                // never invoked here.
                listener.SelectItem(position);
            }
        });
        holder.exchangeIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the address under "coinadress" and the name under "coinname". These key
                // strings must match exactly wherever the extras are read.
                context.startActivity(new Intent(context, TranferinActivity.class)
                        .putExtra("coinadress",data.get(position).walletAddress)
                        .putExtra("coinname",data.get(position).coinName)
                );
            }
        });
        holder.exchangeOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends no address for a transfer out, only the coin name and the available
                // balance under "coinassets".
                context.startActivity(new Intent(context, TranferOutActivity.class)
                        .putExtra("coinname",data.get(position).coinName)
                        .putExtra("coinassets",data.get(position).availableAsset)
                );
            }
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Stays null until setListener is called.
     */
    private OnClickListener listener;
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for wallet cards. The position argument is the adapter index captured when the card
     * was bound.
     */
    public interface OnClickListener {
        void onclick(int postion);
        void SelectItem(int postion);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView wallectName;
        TextView wallectNum;
        TextView wallectAdress;
        ImageView coinImage;
        LinearLayout parentLayout;
        LinearLayout exchangeOut;
        LinearLayout exchangeIn;
        public ViewHolder(View itemView) {
            super(itemView);
            wallectName = (TextView) itemView.findViewById(R.id.wallect_name);
            wallectNum = (TextView) itemView.findViewById(R.id.wallect_num);
            wallectAdress = (TextView) itemView.findViewById(R.id.wallect_adress);
            coinImage = (ImageView) itemView.findViewById(R.id.coin_image);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
            exchangeOut = (LinearLayout) itemView.findViewById(R.id.exchange_out);
            exchangeIn = (LinearLayout) itemView.findViewById(R.id.exchange_in);
        }
    }
}
