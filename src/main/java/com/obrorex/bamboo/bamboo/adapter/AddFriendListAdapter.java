/*
 * Shows friend requests as rows of avatar, nickname and mark, one row per item in the list passed
 * to the constructor. Each bind picks either the accept/refuse buttons or a status label from the
 * item's inviteStatus. It shows the add-time header only when its formatted time differs from the
 * row above. Button taps are passed by position to the OnClickListener given through setListener,
 * so setListener has to be called before any button can be tapped.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.FriendRequestEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * Describe: 好友申请
 */

public class AddFriendListAdapter extends RecyclerView.Adapter<AddFriendListAdapter.ViewHolder> {
    private Context context;
    private List<FriendRequestEntity.DataBean.ListBean> data;
    private OnClickListener listener;


    public AddFriendListAdapter(Context context, List<FriendRequestEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;

    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_addfriend_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A photo name without "http" gets the fixed image host prefix, and the result is written
        // back into the item, so later binds of the same item see "http" and leave it alone;
        // substring(0) keeps the whole name.
        if (!data.get(position).profilePhoto.startsWith("http")) {
            data.get(position).profilePhoto = "https://image.app.example/image/" + data.get(position).profilePhoto.substring(0);
        }
        holder.headPortrait.setImageURI(data.get(position).profilePhoto);
        holder.nickname.setText(data.get(position).nickName);
        holder.mark.setText(data.get(position).mark);

        // "asking" is a pending request, which hides the status label and shows the accept/refuse
        // pair; any other status does the opposite.
        if (data.get(position).inviteStatus.equals("asking")) {
            holder.friendState.setVisibility(View.GONE);
            holder.friendOprate.setVisibility(View.VISIBLE);
        } else {
            holder.friendState.setVisibility(View.VISIBLE);
            holder.friendOprate.setVisibility(View.GONE);
            // Only befriend, refuse and delete set label text, and refuse and delete also grey it;
            // any other status leaves the label's text and colour as they were.
            if (data.get(position).inviteStatus.equals("befriend")) {
                holder.friendState.setText("已添加");
            } else if (data.get(position).inviteStatus.equals("refuse")) {
                holder.friendState.setText("已拒绝");
                holder.friendState.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
            } else if (data.get(position).inviteStatus.equals("delete")) {
                holder.friendState.setText("已删除");
                holder.friendState.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
            }
        }

        // The handler reports the position captured at this bind.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.AgreeItem(position);
            }
        });

        holder.refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.RefuseItem(position);
            }
        });
        holder.addTime.setText(TimeUtils.utcfromafterLocal("" + data.get(position).timeStamp));

        // A row whose formatted time equals the previous row's hides its header, so consecutive
        // requests share one. For example, if rows 3 and 4 format to the same string, only row 3
        // shows it. Row 0 has no previous row and always shows it.
        if (position > 0) {
            if (TimeUtils.utcfromafterLocal("" + data.get(position).timeStamp).equals(TimeUtils.utcfromafterLocal("" + data.get(position - 1).timeStamp))) {
                holder.addTime.setVisibility(View.GONE);
            } else {
                holder.addTime.setVisibility(View.VISIBLE);
            }
        } else {
            holder.addTime.setVisibility(View.VISIBLE);
        }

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
     * Both callbacks receive the adapter position of the tapped row, which the implementer uses to
     * find the request in its own list.
     */
    public interface OnClickListener {
        void AgreeItem(int position);

        void RefuseItem(int position);

    }

    /**
     * Row views are looked up by id once, when the row is inflated, and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView headPortrait;
        TextView addTime;
        TextView nickname;
        TextView mark;
        TextView friendState;
        TextView agree;
        TextView refuse;
        LinearLayout friendOprate;

        public ViewHolder(View itemView) {
            super(itemView);
            headPortrait = (SimpleDraweeView) itemView.findViewById(R.id.head_portrait);

            addTime = (TextView) itemView.findViewById(R.id.add_time);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            mark = (TextView) itemView.findViewById(R.id.mark);
            friendState = (TextView) itemView.findViewById(R.id.friend_state);
            agree = (TextView) itemView.findViewById(R.id.agree);
            refuse = (TextView) itemView.findViewById(R.id.refuse);
            friendOprate = (LinearLayout) itemView.findViewById(R.id.friend_oprate);

        }
    }

}
