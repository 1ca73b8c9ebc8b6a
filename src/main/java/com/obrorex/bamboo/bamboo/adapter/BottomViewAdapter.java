/*
 * Lists SeletBean options as tappable text chips. Each bind sets the value text and styles it by
 * selecttype: 1 gives white text on the green selected background, 2 gives red text, and anything
 * else gives the default background and text colour. Taps report the row position to the
 * OnClickListener. Callers change selecttype in the shared list and then call setSelectposition to
 * redraw.
 */
package com.obrorex.bamboo.bamboo.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.SeletBean;

import java.util.List;

public class BottomViewAdapter extends RecyclerView.Adapter<BottomViewAdapter.ViewHolder> {
    private Context context;
    private List<SeletBean> data;
    private OnClickListener listener;

    public BottomViewAdapter(Context context, List<SeletBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bottom_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.topValue.setText(data.get(position).value);
        // selecttype 2 only changes the text colour; the background stays as the reused view last
        // had it.
        if (data.get(position).selecttype == 1) {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.color_white));//白色
            holder.topValue.setBackgroundResource(R.drawable.bg_greense_10);//选中绿色背景
        } else if (data.get(position).selecttype == 2) {
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.color_red));//红色
        } else {

            holder.topValue.setBackgroundResource(R.drawable.bg_f8_5);//背景
            holder.topValue.setTextColor(ContextCompat.getColor(context, R.color.text_color));//字体颜色

        }

        holder.topValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position from this bind; setListener must have been called before the
                // first tap.
                listener.SelectItem(position);
            }
        });
    }

    /**
     * Redraws every row so changed selecttype values show; it takes no position and stores none.
     */
    public void setSelectposition() {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The constructor also looks the view up by id, so topValue is filled whether or not the
         * binder runs.
         */
        @Bind(R.id.top_value)
        TextView topValue;

        public ViewHolder(View itemView) {
            super(itemView);
            topValue = (TextView) itemView.findViewById(R.id.top_value);

        }
    }

}
