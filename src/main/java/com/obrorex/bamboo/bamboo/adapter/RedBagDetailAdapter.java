/*
 * Lists the receivers of one red bag, with one item_red_detail row per received entry. Each row
 * shows the receiver's avatar, nickname, received amount and receive time. Before the avatar
 * loads, onBindViewHolder rewrites a relative profilePhoto into a full URL inside the list entry
 * itself. Later binds of the same entry therefore skip the rewrite.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.RedBagDetailEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class RedBagDetailAdapter extends RecyclerView.Adapter<RedBagDetailAdapter.ViewHolder> {

    private Context context;
    private List<RedBagDetailEntity.DataBean.RecvsBean> data;
    private OnClickListener listener;

    public RedBagDetailAdapter(Context context, List<RedBagDetailEntity.DataBean.RecvsBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RedBagDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_detail, parent, false);
        return new RedBagDetailAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedBagDetailAdapter.ViewHolder holder, final int position) {
        // Any value that does not start with "http" is treated as a relative path and gets the
        // host prefix. substring(0) keeps the whole string, so "a.png" becomes prefix + "a.png".
        // The result is written back into the entry, so rebinding the row never prefixes it twice.
        // profilePhoto must be non-null here.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://image.app.example/image/" + data.get(position).profilePhoto.substring(0);

        }
        holder.headPortrait.setImageURI(data.get(position).profilePhoto);
        holder.account.setText(data.get(position).nickName);
        // vol is formatted by UnitUtil.formaTwoString and then followed by a fixed unit suffix.
        holder.acceptRedQuatity.setText(UnitUtil.formaTwoString(data.get(position).vol)+ "\u7af9\u8d1d");
        // timeStamp is turned into a string by concatenating it with "" before TimeUtils converts
        // it for local display.
        holder.acceptRedTime.setText(TimeUtils.utcfromredLocal("" + data.get(position).timeStamp));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up each row's views once when it is inflated, so binding only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPortrait;
        TextView account, acceptRedQuatity, acceptRedTime;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.head_portrait);
            account = (TextView) itemView.findViewById(R.id.account);
            acceptRedQuatity = (TextView) itemView.findViewById(R.id.accept_red_quatity);
            acceptRedTime = (TextView) itemView.findViewById(R.id.accept_red_time);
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
