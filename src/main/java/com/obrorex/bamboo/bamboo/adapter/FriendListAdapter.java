/*
 * Lists friends with avatar and nickname, plus a watering icon shown only when the friend's
 * gotoWater flag is set. A tap anywhere on a row reports its position to the OnClickListener,
 * which setListener must supply before the first tap. Photo names without "http" are prefixed with
 * the image host and written back into the item.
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
import com.obrorex.bamboo.bamboo.m.FriendListEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Describe: 好友列表
 */

public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.ViewHolder> {
    private Context context;
    private List<FriendListEntity.DataBean.ListBean> data;
    private OnClickListener listener;

    public FriendListAdapter(Context context, List<FriendListEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_friend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The prefixed value is stored back, so repeated binds of the same item see "http" and
        // don't prefix again; substring(0) keeps the whole name.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://image.app.example/image/" + data.get(position).profilePhoto.substring(0);
        }
        holder.headPortrait.setImageURI(data.get(position).profilePhoto);
        holder.account.setText(data.get(position).nickName);
        // The icon's visibility is set in both branches, so a reused row never keeps the previous
        // friend's state.
        if (data.get(position).gotoWater) {
            holder.goWatering.setVisibility(View.VISIBLE);
        } else {
            holder.goWatering.setVisibility(View.GONE);
        }
        // The whole row is the tap target; the position reported is the one captured at this bind.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


    /**
     * The implementer gets the adapter position and looks the friend up in its own copy of the
     * list.
     */
    public interface OnClickListener {
        void SelectItem(int position);
    }

    /**
     * Row views are looked up once, when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPortrait;
        TextView account;
        TextView waterGain;
        ImageView goWatering;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.head_portrait);
            account = (TextView) itemView.findViewById(R.id.account);
            waterGain = (TextView) itemView.findViewById(R.id.water_gain);
            goWatering = (ImageView) itemView.findViewById(R.id.go_watering);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);

        }
    }

}
