/*
 * Shows package-type entries as tappable text chips and highlights those whose ischeck flag is
 * set. The caller supplies the list and an OnClickListener, and a tap reports only the row
 * position. The adapter holds the caller's list without copying it, so the caller flips ischeck
 * flags in that list and then calls setSelectposition to redraw every row.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.m.ZhuTypeEntity;

import java.util.List;

public class BambTypeAdapter extends RecyclerView.Adapter<BambTypeAdapter.ViewHolder> {

    private Context context;
    private List<ZhuTypeEntity.DataBean.TypeListBean> data;
    /**
     * Must be set through setListener before any chip is tapped, because each chip's click handler
     * calls it directly.
     */
    private OnClickListener listener;

    public BambTypeAdapter(Context context, List<ZhuTypeEntity.DataBean.TypeListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_type, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Shows packageName by default, but one specific package name is replaced by the entry's
        // mixName. packageName must be non-null, since equals is called on it.
        holder.bambvalue.setText(data.get(position).packageName);
        if (data.get(position).packageName.equals("慈竹")){
            holder.bambvalue.setText(data.get(position).mixName);
        }
        // Both branches set the text colour and the background, so a recycled holder never keeps
        // the highlight of an earlier row.
        if (data.get(position).ischeck){
            holder.bambvalue.setTextColor(ContextCompat.getColor(context,R.color.color_green_fouce));
            holder.bambvalue.setBackgroundResource(R.drawable.bg_green_2);
        }else {
            holder.bambvalue.setBackgroundResource(R.drawable.bg_f5_1);
            holder.bambvalue.setTextColor(ContextCompat.getColor(context,R.color.text_color));
        }
        holder.bambvalue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The position is the one captured at bind time, so it is correct only while the
               // list is unchanged since the last redraw.
               listener.SelectItem(position);
            }
        });
    }
    /**
     * Rebinds all rows, so every chip's colours follow the current ischeck flags.
     */
    public void setSelectposition(){
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.bamb_value)
        TextView bambvalue;


        public ViewHolder(View itemView) {
            super(itemView);
            // Looks the text view up directly, so the holder works without a separate binding
            // step.
            bambvalue = (TextView) itemView.findViewById(R.id.bamb_value);
        }
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(int poisition);
    }
}
