/*
 * Feeds a RecyclerView with one item_msg_notice row per notice: each holder caches the title,
 * content and time views once, and binding fills them from the entity at that position, turning
 * the stored time into display text through TimeUtils. The adapter keeps the list it was given, so
 * a caller that changes that list must notify the adapter.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

/**
 * Lists the stored system notices in the order given (the fragment puts the newest first).
 */
public class MsgNoticeAdapter extends RecyclerView.Adapter<MsgNoticeAdapter.ViewHolder> {
    private Context context;
    private List<NoticeDateEntity> data;

    public MsgNoticeAdapter(Context context, List<NoticeDateEntity> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_notice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each row reads its entity by position; the time line below appends an empty string to
        // pass the long as decimal text, e.g. 1500000000 becomes "1500000000".
        holder.noticeTitle.setText(data.get(position).Title);
        holder.noticeContent.setText(data.get(position).Content);
        // SetUpTimeLong is in seconds, like the other server times passed to utcfromLocal.
        holder.noticeTime.setText(TimeUtils.utcfromLocal(data.get(position).SetUpTimeLong + ""));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set before any data arrives.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView noticeTitle, noticeContent, noticeTime;

        public ViewHolder(View itemView) {
            super(itemView);
            noticeTitle = (TextView) itemView.findViewById(R.id.notice_title);
            noticeContent = (TextView) itemView.findViewById(R.id.notice_content);
            noticeTime = (TextView) itemView.findViewById(R.id.notice_time);
        }
    }
}
