/*
 * Shows the user's saved receiving accounts grouped by payment type, with a header shown only on
 * the first row of each group. Each row's paymentType string picks the icon, type label, white
 * icon and card background. The default badge and the account text come from the same entry.
 * Tapping the card serializes that entry to JSON with Gson and opens AddPayTypeActivity with it
 * under the extra "DataBean".
 */
package com.obrorex.bamboo.paycenter.adapter;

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
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.google.gson.Gson;

import java.util.List;

public class PayTypeAdapter extends RecyclerView.Adapter<PayTypeAdapter.ViewHolder> {
    private Context context;
    /**
     * Entries of one paymentType are expected to be adjacent; if they are not, that type's header
     * appears once for each separate run.
     */
    private List<GetPayListEntity.DataBean> data;
    private OnDialogListener listener;

    public PayTypeAdapter(Context context, List<GetPayListEntity.DataBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pay_type,
                parent, false);
        return new PayTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PayTypeAdapter.ViewHolder holder, final int position) {
        // The header is shown only where paymentType differs from the previous entry. For wechat,
        // wechat, alipay the header is visible at 0, hidden at 1 and visible at 2. Position 0 has
        // no predecessor, so it always shows the header.
        if (position > 0) {

            if (data.get(position - 1).paymentType.equals(data.get(position).paymentType)) {
                holder.payLayout.setVisibility(View.GONE);
            } else {
                holder.payLayout.setVisibility(View.VISIBLE);
            }

        } else {
            holder.payLayout.setVisibility(View.VISIBLE);
        }

        // The type must match "wechat", "alipay" or "banktransfer" exactly, and it must be
        // non-null because equals is called on it. Any other value sets none of these four views.
        if (data.get(position).paymentType.equals("wechat")) {
            holder.payImage.setImageResource(R.mipmap.icon_wechat);
            holder.payType.setText(context.getString(R.string.WeChat));
            holder.paytypeimg.setImageResource(R.mipmap.icon_weichat_white);
            holder.payTypeLayout.setBackgroundResource(R.mipmap.bg_wallet_weichat);

        } else if (data.get(position).paymentType.equals("alipay")) {
            holder.payImage.setImageResource(R.mipmap.icon_alipay);
            holder.payType.setText(context.getString(R.string.Alipay));
            holder.paytypeimg.setImageResource(R.mipmap.icon_alipay_white);
            holder.payTypeLayout.setBackgroundResource(R.mipmap.bg_wallet_alipay);
        } else if (data.get(position).paymentType.equals("banktransfer")) {
            holder.payImage.setImageResource(R.mipmap.icon_bank_transfer);
            holder.payType.setText(context.getString(R.string.BankTransfer));
            holder.paytypeimg.setImageResource(R.mipmap.icon_bank_transfer_white);
            holder.payTypeLayout.setBackgroundResource(R.mipmap.bg_bank_transfer);
        }

        // INVISIBLE rather than GONE keeps the badge's space, so rows without the default mark
        // keep the same layout.
        if (data.get(position).isDefault) {
            holder.isDefault.setVisibility(View.VISIBLE);
        } else {
            holder.isDefault.setVisibility(View.INVISIBLE);
        }
        holder.payTypeName.setText(data.get(position).paymentAccount);

        // The entry is passed as a Gson JSON string rather than as an object, so the receiving
        // activity gets a String under "DataBean" that holds every DataBean field.
        holder.payTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetPayListEntity.DataBean data1 = data.get(position);
                Gson gson = new Gson();
                String jsonString = gson.toJson(data1);
                Intent intent = new Intent(context, AddPayTypeActivity.class);
                intent.putExtra("DataBean", jsonString);
               context.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;

    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView payType;
        TextView isDefault, payTypeName;
        ImageView paytypeimg;
        ImageView payImage;
        LinearLayout payLayout, payTypeLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            payImage = itemView.findViewById(R.id.pay_image);
            paytypeimg = itemView.findViewById(R.id.pay_type_img);
            payType = itemView.findViewById(R.id.pay_type);
            payLayout = itemView.findViewById(R.id.pay_layout);
            isDefault = itemView.findViewById(R.id.is_default);
            payTypeName = itemView.findViewById(R.id.pay_type_name);
            payTypeLayout = itemView.findViewById(R.id.pay_type_layout);
        }

    }

    public interface OnDialogListener {
        void Onclick(int position);
    }


}
