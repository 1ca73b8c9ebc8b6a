/*
 * Renders a vertical timeline of progress steps. Each step has a status icon, a description, a
 * converted timestamp and a horizontal strip of photos. The first row is styled as the current
 * step and every later row as a past step. Each row's photos are shown by a nested RecyclerView
 * backed by a fresh ImageAdapter.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.wallet.m.ProgressEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder>{
    private List<ProgressEntity.DataBean> data;
    private Context context;


    public ProgressAdapter(Context context, List<ProgressEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.progress_item, parent, false);
        return new ViewHolder(mainView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Only position 0 gets the highlighted icon, orange text and black time.
        if(position==0){
            holder.wuliuSate.setImageResource(R.mipmap.ic_appeal_two);
            holder.wuliuMessage.setTextColor(ContextCompat.getColor(context,R.color.otc_orange));
            holder.wuliuTime.setTextColor(ContextCompat.getColor(context,R.color.color_black));
        }else{
            holder.wuliuSate.setImageResource(R.mipmap.ic_appeal_one);
            holder.wuliuMessage.setTextColor(ContextCompat.getColor(context,R.color.text_color));
            holder.wuliuTime.setTextColor(ContextCompat.getColor(context,R.color.text_color));
        }
        holder.wuliuMessage.setText(data.get(position).description);
        // The timestamp is turned into a string and converted with TimeUtils.utcfromLocal before
        // display.
        holder.wuliuTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp+""));
        // A new horizontal LinearLayoutManager is created on every bind and replaces any the
        // recycled holder had.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.imageRecycler.setLayoutManager(linearLayoutManager);
        // Each bind builds a new ImageAdapter over this entry's photos list, so the nested list
        // always shows the current row's images.
        ImageAdapter imageAdapter=new ImageAdapter(context,data.get(position).photos);
        holder.imageRecycler.setAdapter(imageAdapter);

    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView wuliuSate;
        TextView wuliuMessage;
        TextView wuliuTime;
        RecyclerView imageRecycler;
        public ViewHolder(View itemView) {
            super(itemView);
            wuliuSate=(ImageView) itemView.findViewById(R.id.wuliu_sate);
            wuliuMessage=(TextView)itemView.findViewById(R.id.wuliu_message);
            wuliuTime=(TextView)itemView.findViewById(R.id.wuliu_time);
            imageRecycler=(RecyclerView) itemView.findViewById(R.id.image_recycler);
        }
    }

}
