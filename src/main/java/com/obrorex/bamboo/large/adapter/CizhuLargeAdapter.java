/*
 * Shows grid cells for existing stock entries, each with an image, a planted-volume count and a
 * click target. The type given to the constructor chooses the mode: under "sell", entries with
 * zero planted volume get an overlay and no click handler, while in any other mode every entry is
 * clickable. A click passes only the position to the OnClickListener, which must be set before
 * use.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.m.LargeConfign;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class CizhuLargeAdapter extends RecyclerView.Adapter<CizhuLargeAdapter.ViewHolder> {

    private Context context;
    private List<LargeConfign.DataBean.ExistList> data;

    /**
     * Compared with "sell" on every bind, so it must be non-null.
     */
    private  String type;
    public CizhuLargeAdapter(Context context, List<LargeConfign.DataBean.ExistList> data,String type) {
        this.context = context;
        this.data = data;
        this.type=type;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_large_cizhu, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder,final int position) {

        // substring(1) drops the first character of img before appending it to the image base
        // address, e.g. "/a.png" becomes ".../image/a.png". img must therefore be non-null and at
        // least one character long.
        holder.cizhuTypeImage.setImageURI("https://image.forest-shop.example/image/"+ data.get(position).img.substring(1));
        // The planted volume is divided by 1000, formatted by UnitUtil.formatMoneyzero, and shown
        // with a unit suffix appended.
        holder.cizhuNum.setText(UnitUtil.formatMoneyzero(data.get(position).plantingVol/1000)+"窝");
        if (type.equals("sell")){
            // When selling, items with nothing planted are marked and not selectable
            if (data.get(position).plantingVol==0){
                holder.imageLy.setVisibility(View.VISIBLE);
                holder.palnteSpc.setText("未种植");
                holder.parentLayout.setOnClickListener(null);
            }else {
                // Under "sell" the listener is cleared for unplanted items, so a recycled holder
                // does not keep one from an earlier item.
                holder.imageLy.setVisibility(View.GONE);
                holder. parentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        listener.SelectItem(position);
                    }
                });
            }
        }else {
            // Outside "sell" mode, volume does not matter: the overlay is always hidden and every
            // cell reports its position when tapped.
            holder.imageLy.setVisibility(View.GONE);
            holder. parentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    listener.SelectItem(position);
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView cizhuTypeImage;
        TextView ciSpc;
        TextView cizhuNum;
        TextView palnteSpc;
        RelativeLayout imageLy;
        RelativeLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            cizhuTypeImage = (SimpleDraweeView) itemView.findViewById(R.id.cizhu_type_image);
            ciSpc = (TextView) itemView.findViewById(R.id.ci_spc);
            cizhuNum = (TextView) itemView.findViewById(R.id.cizhu_num);
            palnteSpc = (TextView) itemView.findViewById(R.id.palnte_spc);
            imageLy = (RelativeLayout) itemView.findViewById(R.id.image_ly);
            parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        }
    }
     public void setListener(OnClickListener listener){

         this.listener=listener;
     }
    /**
     * Read inside every click handler, so setListener must be called before any cell is tapped.
     */
    private OnClickListener listener;
    public interface OnClickListener{
        void SelectItem(int position);
    }
}
