/*
 * Binds index activity entries to item_notice_list rows, each showing an image and a title, and
 * reports row taps to a listener. onCreateViewHolder inflates a row and ViewHolder looks up its
 * views once; onBindViewHolder then fills them from the entry at the bound position. The image is
 * first loaded from a URL built from bannerImgUrl, and for five fixed linkUrl values a bundled
 * icon is set after it. The click handler calls the listener directly, so setListener has to be
 * called before any row can be tapped.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.AbnnerEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class NoticeListAdapter extends RecyclerView.Adapter<NoticeListAdapter.ViewHolder> {

    private Context context;
    private List<AbnnerEntity.DataBean.IndexActivityBean> data;
    private NoticeListAdapter.OnClickListener listener;

    public NoticeListAdapter(Context context, List<AbnnerEntity.DataBean.IndexActivityBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public NoticeListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_notice_list, parent, false);
        return new NoticeListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NoticeListAdapter.ViewHolder holder, final int position) {
        // Only a non-null bannerImgUrl is loaded: its first character is dropped by substring(1)
        // and the host prefix is added, e.g. "/a/b.png" becomes prefix + "a/b.png". An empty
        // string would throw at substring(1).
        if (data.get(position).bannerImgUrl != null) {
            holder.noticeImage.setImageURI("https://image.app.example/image/" + data.get(position).bannerImgUrl.substring(1));
        }
        // linkUrl is checked against five fixed keys in order, and a match sets a local icon after
        // the URL load; any other value leaves the URL image alone. linkUrl must be non-null
        // because equals is called on it.
        if (data.get(position).linkUrl.equals("data_center")) {
            holder.noticeImage.setImageResource(R.mipmap.ic_mine_data_center);
        } else if (data.get(position).linkUrl.equals("customer_service")) {
            holder.noticeImage.setImageResource(R.mipmap.ic_mine_customer_service);
        } else if (data.get(position).linkUrl.equals("Settings")) {
            holder.noticeImage.setImageResource(R.mipmap.ic_mine_setting_center);
        } else if (data.get(position).linkUrl.equals("proxy")) {
            holder.noticeImage.setImageResource(R.mipmap.ic_my_agent);
        }else if (data.get(position).linkUrl.equals("housebamb")) {
            holder.noticeImage.setImageResource(R.mipmap.ic_positioning);
        }
        holder.noticeTitle.setText(data.get(position).title);
        // The click handler keeps the position from bind time and passes that index, not the
        // holder's current adapter position.
        holder.goodsParent.setOnClickListener(new View.OnClickListener() {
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
     * Looks up the row's views once per inflated row, so binding only sets their content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView noticeImage;
        RelativeLayout goodsParent;
        TextView noticeTitle,noticeSpc;
        public ViewHolder(View itemView) {
            super(itemView);
            noticeImage = (SimpleDraweeView) itemView.findViewById(R.id.notice_image);
            noticeTitle = (TextView) itemView.findViewById(R.id.notice_title);
            noticeSpc = (TextView) itemView.findViewById(R.id.notice_spc);
            goodsParent = (RelativeLayout) itemView.findViewById(R.id.goods_parent);
        }
    }

    /**
     * Keeps a single tap callback; a later call replaces the earlier one.
     */
    public void setListener(NoticeListAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the list index of a tapped row.
     */
    public interface OnClickListener {
        void SelectItem(int position);

    }

}
