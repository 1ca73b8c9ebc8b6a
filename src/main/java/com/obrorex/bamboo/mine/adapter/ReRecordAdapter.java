/*
 * Binds a list of recruit records into RecyclerView rows, one inflated item layout per record.
 * onCreateViewHolder inflates the row and the ViewHolder caches its child views. onBindViewHolder
 * then reads the record at that position and fills in the avatar, phone number, verification
 * status, three yes/no flags and creation time. The list given to the constructor is kept by
 * reference, so getItemCount and each bind read it directly, and binding also rewrites the photo
 * path stored in that list.
 */
package com.obrorex.bamboo.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.m.ReRecordEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class ReRecordAdapter extends RecyclerView.Adapter<ReRecordAdapter.ViewHolder> {
    /**
     * Rows to show; may be null, in which case getItemCount reports zero.
     */
    private List<ReRecordEntity.DataBean.ListBean> data;
    private Context context;

    public ReRecordAdapter(Context context, List<ReRecordEntity.DataBean.ListBean> data) {
        super();
        this.context = context;
        this.data = data;
    }


    /**
     * Defers to the default, so every position has the same view type and onCreateViewHolder
     * ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recruit_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Relative photo paths are resolved against the image host
        if (!data.get(position).profilePhoto.startsWith("http")) {
            // The prefixed path is written back into the record, so when the row is rebound it
            // already starts with http and is not prefixed twice.
            data.get(position).profilePhoto = "https://images.example/image/" + data.get(position).profilePhoto.substring(0);
        }
        holder.ivHeadPortrait.setImageURI(data.get(position).profilePhoto);
        holder.account.setText(data.get(position).phoneNumber);
        // The raw status is shown first; the four known values below replace it with a localized
        // label, and any other value stays as raw text, e.g. "pending" would appear as is.
        holder.accountRealName.setText(data.get(position).identityStatus);
        if (data.get(position).identityStatus.equals("not_certified")) {
            holder.accountRealName.setText(context.getString(R.string.certification_no));
        } else if (data.get(position).identityStatus.equals("incertification")) {
            holder.accountRealName.setText(context.getString(R.string.certification_ing));
        } else if (data.get(position).identityStatus.equals("success")) {
            holder.accountRealName.setText(context.getString(R.string.certification_yse));
        } else if (data.get(position).identityStatus.equals("failed")) {
            holder.accountRealName.setText(context.getString(R.string.certification_fail));
        }

        // Each flag sets both a label and a text colour, and both branches must set them because a
        // recycled holder keeps the previous row's values.
        if (data.get(position).isPlanting) {
            holder.accountPlante.setText(context.getString(R.string.open_plante));
            holder.accountPlante.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
        } else {
            holder.accountPlante.setText(context.getString(R.string.close_plante));
            holder.accountPlante.setTextColor(ContextCompat.getColor(context, R.color.geeen_black_color));
        }
        if (data.get(position).isLuckyMall) {
            holder.accountluck.setText(context.getString(R.string.buy_luck_yes));
            holder.accountluck.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
        } else {
            holder.accountluck.setText(context.getString(R.string.buy_luck_no));
            holder.accountluck.setTextColor(ContextCompat.getColor(context, R.color.otc_orange));
        }
        // Unlike the two flags above, these labels are literal strings rather than string
        // resources.
        if (data.get(position).isBuyPlant) {
            holder.zhulinstate.setText("已购竹林");
            holder.zhulinstate.setTextColor(ContextCompat.getColor(context, R.color.color_9999));
        } else {
            holder.zhulinstate.setText("未购竹林");
            holder.zhulinstate.setTextColor(ContextCompat.getColor(context, R.color.geeen_black_color));
        }
        // Appending an empty string turns the timestamp into the String that
        // TimeUtils.utcfromhalfLocal takes.
        holder.timeCreate.setText(TimeUtils.utcfromhalfLocal(data.get(position).timeStamp + ""));

    }


    /**
     * Looks up each child view once per inflated row so binds reuse the references; integrity and
     * parentLayout are found here but onBindViewHolder does not fill them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivHeadPortrait;
        TextView account, accountRealName, accountPlante;
        TextView zhulinstate, accountluck, integrity, timeCreate;
        LinearLayout parentLayout;

        public ViewHolder(final View view) {
            super(view);
            ivHeadPortrait = (SimpleDraweeView) view.findViewById(R.id.iv_head_portrait);
            zhulinstate = (TextView) view.findViewById(R.id.zhulin_state);
            account = (TextView) view.findViewById(R.id.account);
            accountRealName = (TextView) view.findViewById(R.id.account_real_name);
            accountPlante = (TextView) view.findViewById(R.id.account_plante);
            integrity = (TextView) view.findViewById(R.id.integrity);
            timeCreate = (TextView) view.findViewById(R.id.time_create);
            accountluck = (TextView) view.findViewById(R.id.account_luck);
            parentLayout = (LinearLayout) view.findViewById(R.id.parent_layout);

        }

    }


    // 创建一个回调接口
    public interface OnClickListener {
        void SelectItem(int position);
    }


    /**
     * Guards against a null list, so an adapter built with null shows no rows.
     */
    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    // 创建成员变量
    private OnClickListener listener;

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }


}
