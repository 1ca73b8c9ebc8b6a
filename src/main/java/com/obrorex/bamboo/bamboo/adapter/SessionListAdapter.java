/*
 * Renders the chat session list in item_session_list rows and opens a chat screen when a row is
 * tapped. Each bind fills the avatar, the display name, a preview of the last message, a formatted
 * last time and an unread badge. A tap clears the entry's unread count in memory and starts
 * ChatActivity, passing the store id, avatar URL and nickname as extras. The constructor takes two
 * greenDAO DAOs from the GreenDaoHelper singleton, and the query helpers getDBmsgListlimt and
 * getDBSessionList use them.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ChatActivity;
import com.obrorex.bamboo.bamboo.m.MsgEntity;
import com.obrorex.bamboo.bamboo.m.SessionEntity;
import com.obrorex.bamboo.gen.MsgEntityDao;
import com.obrorex.bamboo.gen.SessionEntityDao;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.ViewHolder>{

    private Context context;

    private List<SessionEntity>data;

    private MsgEntityDao msgentityDao;
    private SessionEntityDao sessionEntityDao;

    public SessionListAdapter(Context context, List<SessionEntity>data) {
        this.context = context;
        this.data = data;

        // Both DAOs are fetched once here from the shared DAO session and reused by every query.
        msgentityDao = GreenDaoHelper.getInstances().getDaoSession().getMsgEntityDao();
        sessionEntityDao = GreenDaoHelper.getInstances().getDaoSession().getSessionEntityDao();

    }


    @Override
    public SessionListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_session_list,parent,false);
        return new SessionListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SessionListAdapter.ViewHolder holder, final int position) {
        if (!StringUtils.isBlank(data.get(position).fromHeadUrl)) {
            if (!data.get(position).fromHeadUrl.startsWith("http")) {
                data.get(position).fromHeadUrl = "https://image.app.example/image/" + data.get(position).fromHeadUrl.substring(1);

            }
            holder.headerImage.setImageURI(data.get(position).fromHeadUrl);
        } else {
            // default header image resource
            holder.headerImage.setImageURI(Uri.parse("res:///" + R.mipmap.ic_chat_default_head));
        }
        // fromUserName is shown when present; when it is null the raw fromUser value is shown.
        if (data.get(position).fromUserName != null){
            holder.friendName.setText(data.get(position).fromUserName);
        }else {
            holder.friendName.setText(data.get(position).fromUser);
        }
        // Image messages show a fixed placeholder label instead of their content. messgaeType must
        // be non-null.
        if (data.get(position).messgaeType.equals("image")){
            holder.lastMessage.setText("[\u56fe\u7247]");
        }else {
            holder.lastMessage.setText(data.get(position).Content);
        }

        // The last activity time is formatted by getfristtime, which shortens it when the date is
        // today.
        holder.lastTime.setText(getfristtime(Long.valueOf(data.get(position).lastTimeSpan)));
        // Badge rule: 0 hides it, 1 to 99 show the number, and anything above 99 shows "99+", so
        // 150 gives "99+". Every branch sets visibility, so a recycled row never keeps a stale
        // badge.
        if (data.get(position).count==0){
            holder.msgCount.setVisibility(View.GONE);
        }else if (data.get(position).count>99){
            holder.msgCount.setVisibility(View.VISIBLE);
            holder.msgCount.setText("99+");
        }else {
            holder.msgCount.setVisibility(View.VISIBLE);
            holder.msgCount.setText(data.get(position).count+"");
        }


        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the in-memory entry is reset here. The badge changes only after the row is
                // rebound.
                data.get(position).count=0;
                // The extra under "username" carries storeid, and the avatar extra carries the URL
                // after the rewrite made during binding.
                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("username", data.get(position).storeid);
                intent.putExtra("HeardPhoto", data.get(position).fromHeadUrl);
                intent.putExtra("NickName", data.get(position).fromUserName);

                context.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data!=null ? data.size():0;
    }

    /**
     * Caches the row's views once when it is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        SimpleDraweeView headerImage;
        TextView friendName,lastMessage,lastTime,msgCount;
        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            headerImage = (SimpleDraweeView) itemView.findViewById(R.id.header_image);
            friendName = (TextView) itemView.findViewById(R.id.friend_name);
            lastMessage = (TextView) itemView.findViewById(R.id.last_message);
            lastTime = (TextView) itemView.findViewById(R.id.last_time);
            msgCount = (TextView) itemView.findViewById(R.id.msg_count);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        }
    }



    /**
     * Returns every stored message whose Sid equals user, newest first by St. The query sets no
     * row limit.
     */
    public List<MsgEntity> getDBmsgListlimt(String user) {
        QueryBuilder<MsgEntity> qb = msgentityDao.queryBuilder();
        qb.where(MsgEntityDao.Properties.Sid.eq(user));
        qb.orderDesc(MsgEntityDao.Properties.St);
        return qb.list();
    }


    /**
     * Returns stored sessions matching both user on Sid and storeid. greenDAO combines the two
     * conditions passed to where with AND.
     */
    public List<SessionEntity> getDBSessionList(String user,String storeid) {
        QueryBuilder<SessionEntity> qb = sessionEntityDao.queryBuilder();
        qb.where(SessionEntityDao.Properties.Sid.eq(user),SessionEntityDao.Properties.Storeid.eq(storeid));
        return qb.list();
    }

    /**
     * Converts a UTC time for local display. When ChatListAdapter.IsToday accepts the result, the
     * part before the first space is replaced by the localized Today string. For example, "<date>
     * <time>" becomes Today + "<time>". A today string with no space would throw at split[1].
     */
    public String getfristtime(Long time) {
        String timebind = TimeUtils.utcfromLocal(time.longValue());
        if (ChatListAdapter.IsToday(timebind)) {
            String[] split = timebind.split(" ");
            timebind = context.getString(R.string.Today) + split[1];
        }
        return timebind;
    }


}
