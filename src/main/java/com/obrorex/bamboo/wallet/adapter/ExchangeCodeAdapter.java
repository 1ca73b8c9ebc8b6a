/*
 * Lists exchange orders and opens a detail popup for the tapped one. Each row shows a signed
 * amount, a coin name with a status icon, and the order time. One CodedetailPopu is made in the
 * constructor and shared by all rows; a tap fills it with that order's fields and shows it.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.CodeEntity;
import com.obrorex.bamboo.wallet.widget.CodedetailPopu;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class ExchangeCodeAdapter extends RecyclerView.Adapter<ExchangeCodeAdapter.ViewHolder> {
    private Context context;
    private List<CodeEntity.DataBean.TransferBean> data;
    /**
     * Created once per adapter with the adapter's context, so every row reuses it instead of
     * building a popup per tap.
     */
    private CodedetailPopu codedetailPopu;

    public ExchangeCodeAdapter(Context context, List<CodeEntity.DataBean.TransferBean> data) {
        this.context = context;
        this.data = data;
        codedetailPopu = new CodedetailPopu(context);

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Only the exact string "BUY" takes this branch, showing "+" with the formatted targetVol
        // and coinName; any other direct shows "-" with the formatted vol and targetCoinName.
        if (data.get(position).direct.equals("BUY")) {
            holder.codeAmount.setText("+"+UnitUtil.formatMoney(data.get(position).targetVol));
            holder.currencyType.setText(data.get(position).coinName);
        } else {
            holder.codeAmount.setText("-"+UnitUtil.formatMoney(data.get(position).vol));
            holder.currencyType.setText(data.get(position).targetCoinName);
        }
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp+""));
        // The status icon is drawn on the currency text, to the right of the coin name.
        Setcodestate(holder.currencyType,data.get(position).orderStatus);

        holder.parentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from data at tap time using the position captured at bind; the
                // popup gets direction, order id, formatted time, both volumes, both coin names
                // and status.
                codedetailPopu.setmoremessage(data.get(position).direct,data.get(position).exchangeOrderId, TimeUtils.utcfromLocal(data.get(position).timeStamp+""),data.get(position).vol,data.get(position).targetCoinName,data.get(position).coinName,data.get(position).targetVol,data.get(position).orderStatus);
                codedetailPopu.show();
            }
        });
    }

    /**
     * "complete", "close" and "submit" each set a right-hand icon; any other state leaves the
     * view's current drawables as they are.
     */
    private void Setcodestate(TextView currencyType,String state) {
        if (state.equals("complete")){
            currencyType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_ok,0);

        }else if (state.equals("close")){
            currencyType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_no,0);

        }else if (state.equals("submit")){
            currencyType.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_account,0);

        }
    }


    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView codeTime;
        TextView codeAmount;
        TextView currencyType;
        TextView checkMore;
        RelativeLayout parentlayout;

        public ViewHolder(View itemView) {
            super(itemView);
            codeTime = (TextView) itemView.findViewById(R.id.code_time);
            codeAmount = (TextView) itemView.findViewById(R.id.code_amount);
            currencyType = (TextView) itemView.findViewById(R.id.currency_type);
            checkMore = (TextView) itemView.findViewById(R.id.feeVol);
            parentlayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

}
