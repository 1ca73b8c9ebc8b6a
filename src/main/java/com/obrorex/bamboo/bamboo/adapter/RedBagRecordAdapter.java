/*
 * Lists red bag records in item_red_record rows in one of two modes, chosen by the RedbagType
 * string. In "send" mode a row shows the total amount, a got/total count and a type label taken
 * from orderType. In any other mode it shows the single amount received, the sender's nickname,
 * and an icon beside the name for random bags. onBindViewHolder calls equals on the mode, so
 * setRedbagType must run before the first bind, and setListener must run before any tap.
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
import com.obrorex.bamboo.bamboo.m.RedBagRecordEntity;
import com.obrorex.bamboo.util.UnitUtil;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class RedBagRecordAdapter extends RecyclerView.Adapter<RedBagRecordAdapter.ViewHolder> {

    private Context context;
    private List<RedBagRecordEntity.DataBean.ListBean> data;
    private RedBagRecordAdapter.OnClickListener listener;
    /**
     * Holds the display mode, which is compared with "send" on every bind; it stays null until
     * setRedbagType is called.
     */
    private String RedbagType;

    public RedBagRecordAdapter(Context context, List<RedBagRecordEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RedBagRecordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_red_record, parent, false);
        return new RedBagRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RedBagRecordAdapter.ViewHolder holder, final int position) {
        //判断红包类型1,发一人发多的红包2，别人发的红包
        if (getRedbagType().equals("send")) {
            // Visibility is set explicitly because a recycled row may come from the other mode,
            // where this view was hidden.
            holder.redBagEnd.setVisibility(View.VISIBLE);
            holder.redBagQuatity.setText(UnitUtil.formaTwoString(data.get(position).totalVol) + "\u7af9\u8d1d");
            // With gotCount 3 and totalCount 10, for example, this shows "3/10" followed by a
            // fixed suffix.
            holder.redBagEnd.setText(data.get(position).gotCount + "/" + data.get(position).totalCount + "\u4e2a");
            // Clears all compound drawables so a row recycled from the other mode does not keep
            // the random-bag icon.
            holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // orderType "random" selects one fixed label and any other value selects the second.
            // orderType must be non-null.
            if (data.get(position).orderType.equals("random")) {
                holder.redBagType.setText("\u62fc\u624b\u6c14\u7ea2\u5305");
            } else {
                holder.redBagType.setText("\u666e\u901a\u7ea2\u5305");
            }
        } else {
            // The got/total count only applies to sent records, so it is hidden in this mode.
            holder.redBagEnd.setVisibility(View.GONE);
            holder.redBagQuatity.setText(UnitUtil.formaTwoString(data.get(position).vol) + "\u7af9\u8d1d");
            holder.redBagType.setText(data.get(position).nickName);
            if (data.get(position).orderType.equals("random")) {
                // The third argument places the icon to the right of the nickname. The else branch
                // clears it so recycled rows drop it.
                holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_spell, 0);
            } else {
                holder.redBagType.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        }
        // Both modes show the time the same way: timeStamp is concatenated into a string and
        // converted by TimeUtils.
        holder.redBagTime.setText(TimeUtils.utcfromredLocal("" + data.get(position).timeStamp));
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the index captured at bind time, not the holder's current position.
                listener.SelectItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView redBagType, redBagQuatity, redBagTime, redBagEnd;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            redBagType = (TextView) itemView.findViewById(R.id.red_bag_type);
            redBagQuatity = (TextView) itemView.findViewById(R.id.red_bag_quatity);
            redBagTime = (TextView) itemView.findViewById(R.id.red_bag_time);
            redBagEnd = (TextView) itemView.findViewById(R.id.red_bag_end);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);

        }
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int position);

    }

    public String getRedbagType() {
        return RedbagType;
    }

    public void setRedbagType(String redbagType) {
        RedbagType = redbagType;
    }
}
