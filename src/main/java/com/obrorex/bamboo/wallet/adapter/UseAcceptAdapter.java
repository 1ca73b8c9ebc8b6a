/*
 * Lists gift transfers, one row per entry, showing the sender's avatar, name, and either the
 * amount or a status text. Which of the last two is shown depends on PayStatus: "success" shows
 * the amount, "cancel" shows a cancelled-gift text, and any other value shows a gift-in-progress
 * text.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.NoticeWsEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 功能：领取的奖励
 */

public class UseAcceptAdapter extends RecyclerView.Adapter<UseAcceptAdapter.ViewHolder> {
    private Context context;
    private List<NoticeWsEntity.TransferBean> data;

    public UseAcceptAdapter(Context context, List<NoticeWsEntity.TransferBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_accept, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Avatar paths that do not start with "http" get the image base URL put in front. The
        // result is written back into the bean, so later binds of the same entry see an absolute
        // URL and do not add the prefix again. substring(0) keeps the whole path, so "a.png"
        // becomes the base URL followed by "a.png".
        if (!data.get(position).FromHeaderUrl.startsWith("http")){
            data.get(position).FromHeaderUrl="https://images.example/image/"+data.get(position).FromHeaderUrl.substring(0);
        }
        holder.userImage.setImageURI(data.get(position).FromHeaderUrl);
        holder.userName.setText(data.get(position).FromUserName);
        // Vol is turned into a double before it is formatted.
        holder.userQuatity.setText(UnitUtil.formaTwoString(data.get(position).Vol.doubleValue()));
        // Exactly one of the state text and the amount is visible in each branch. Both branches
        // must set both views, because recycled holders keep the visibility from their previous
        // entry.
        if(data.get(position).PayStatus.equals("success")){
            holder.userState.setVisibility(View.GONE);
            holder.userQuatity.setVisibility(View.VISIBLE);
        }else{
            holder.userState.setVisibility(View.VISIBLE);
            holder.userQuatity.setVisibility(View.GONE);
            if(data.get(position).PayStatus.equals("cancel")){
                holder.userState.setText("取消赠送");
            }else{
                holder.userState.setText("赠送中...");
            }
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView userImage;
        TextView userName;
        TextView userState;
        TextView userQuatity;
        public ViewHolder(View itemView) {
            super(itemView);
            userImage = (SimpleDraweeView) itemView.findViewById(R.id.user_image);
            userName = (TextView) itemView.findViewById(R.id.user_name);
            userState = (TextView) itemView.findViewById(R.id.user_state);
            userQuatity = (TextView) itemView.findViewById(R.id.user_quatity);
        }
    }
}
