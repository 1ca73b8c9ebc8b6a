/*
 * Lists payment method labels as clickable rows for a selection dialog. Each label is compared
 * with the localized WeChat, Alipay and bank transfer strings to pick an icon and a fixed
 * subtitle. A tap on a row reports its position to the listener given to setListener. That
 * listener must be set before the first tap, since the click handler calls it without a null
 * check.
 */
package com.obrorex.bamboo.paycenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;

import java.util.List;

public class DialogAdapter  extends RecyclerView.Adapter<DialogAdapter.ViewHolder> {
    private Context context;
    private List<String> data;
    private  OnDialogListener listener;

    public DialogAdapter(Context context, List<String > data ) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_receivable_type,
                parent, false);
        return new DialogAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogAdapter.ViewHolder holder, final int position) {
        holder.textView.setText(data.get(position));
        // Matching uses the localized string resources, so the labels in data must come from those
        // same strings. A label that matches none of the three gets no icon or subtitle set here.
        if (data.get(position).equals(context.getString(R.string.WeChat))){
            holder.payImage.setImageResource(R.mipmap.icon_wechat);
            holder.payTypeSpc.setText("使用微信收款");

        }else  if (data.get(position).equals(context.getString(R.string.Alipay))){
            holder.payImage.setImageResource(R.mipmap.icon_alipay);
            holder.payTypeSpc.setText("使用支付宝收款");
        }else  if (data.get(position).equals(context.getString(R.string.BankTransfer))){
            holder.payImage.setImageResource(R.mipmap.icon_bank_transfer);
            holder.payTypeSpc.setText("使用银行卡收款");
        }

         // A new click listener is made on every bind and captures the position passed in, so a
         // tap reports the index the row had when it was last bound.
         holder.payLayout.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 listener.Onclick(position);
             }
         });

    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;

    }
    public void setListener(OnDialogListener listener){
        this.listener = listener;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView,payTypeSpc;
        ImageView payImage;
        LinearLayout payLayout;


        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.pay_type);
            payTypeSpc = itemView.findViewById(R.id.pay_type_spc);
            payImage = itemView.findViewById(R.id.pay_image);
            payLayout = itemView.findViewById(R.id.pay_layout);

        }

    }
    public interface  OnDialogListener{
        void Onclick(int position);
    }


}
