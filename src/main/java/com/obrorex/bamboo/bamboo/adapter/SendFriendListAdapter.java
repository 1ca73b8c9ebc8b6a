/*
 * Shows a selectable list of friends in item_sendfriend_list rows, each with an avatar, a nickname
 * and a check mark. The mark image follows each entry's ischeck flag, and taps are passed by index
 * to the listener set with setListener. The adapter never changes ischeck itself, so a caller must
 * update the entry and refresh the row before the mark changes. Relative avatar paths are
 * rewritten into full URLs inside the entries during binding.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.SendFriendEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SendFriendListAdapter extends RecyclerView.Adapter<SendFriendListAdapter.ViewHolder> {

    private Context context;
    private List<SendFriendEntity.DataBean.ListBean> data;
    private OnClickListener listener;

    public SendFriendListAdapter(Context context, List<SendFriendEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public SendFriendListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sendfriend_list, parent, false);
        return new SendFriendListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SendFriendListAdapter.ViewHolder holder, final int position) {

        // Any value that does not start with "http" gets the host prefix, and substring(0) keeps
        // the whole string. The full URL is stored back into the entry, so later binds skip this
        // step. profilePhoto must be non-null.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://image.app.example/image/" + data.get(position).profilePhoto.substring(0);

        }
        holder.headPortrait.setImageURI(data.get(position).profilePhoto);
        holder.account.setText(data.get(position).nickName);
        // Both branches set a background, so a recycled row never shows the previous entry's
        // selection.
        if (data.get(position).ischeck) {
            holder.checkUser.setBackgroundResource(R.mipmap.ic_checked);
        } else {
            holder.checkUser.setBackgroundResource(R.mipmap.ic_check);
        }
        // Passes the index captured at bind time; toggling and redrawing are left to the listener.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Caches the row's views once when it is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPortrait;
        TextView account;
        LinearLayout parentLayout;
        ImageView checkUser;


        public ViewHolder(View itemView) {
            super(itemView);
            headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.head_portrait);
            checkUser = (ImageView) itemView.findViewById(R.id.check_user);
            account = (TextView) itemView.findViewById(R.id.account);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);

        }
    }


    /**
     * Keeps a single tap callback; a later call replaces the earlier one.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int position);

    }
}
