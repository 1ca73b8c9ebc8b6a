/*
 * Binds planting package types to cards showing name, image and a state label. Each card forwards
 * a tap to the OnClickListener as its position, but only when the card is pickable. The caller
 * must set the listener through setListener before any pickable card can be tapped.
 */
package com.obrorex.bamboo.plante.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;

import java.util.List;

/**
 * Grid cards of planting package types. A card can be picked only while it is planting, not sold
 * out and not full for this user.
 */
public class planteTypeAdapter extends RecyclerView.Adapter<planteTypeAdapter.ViewHolder> {
    private Context context;
    private List<PlantTypeEntity.DataBean> data;
    private OnClickListener listener;

    public planteTypeAdapter(Context context, List<PlantTypeEntity.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plante_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final PlantTypeEntity.DataBean bean = data.get(position);
        holder.planteName.setText(bean.packageName);
        // The package image is loaded from the entity's packageImg string by the SimpleDraweeView.
        holder.planteImage.setImageURI(bean.packageImg);
        // Labels are checked in priority order: sold out, then user full, then not open, otherwise
        // "去种植". For example, a type that is both sold out and user full shows "已售罄".
        if (bean.isSoldout) {
            holder.planteState.setText("已售罄");
        } else if (bean.isUserFull) {
            holder.planteState.setText("已满额");
        } else if (!bean.isPlanting) {
            holder.planteState.setText("暂未开放");
        } else {
            holder.planteState.setText("去种植");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three flags are checked again here, so only cards labelled "去种植" reach
                // the listener.
                if (bean.isPlanting && !bean.isSoldout && !bean.isUserFull) {
                    // The position passed on is the one captured when this card was bound.
                    listener.SelectItem(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero cards.
        return data != null ? data.size() : 0;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The callback receives the adapter position of the tapped card in the list given to the
     * constructor.
     */
    public interface OnClickListener {
        void SelectItem(int postion);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView planteImage;
        TextView planteName;
        TextView planteState;

        public ViewHolder(View itemView) {
            super(itemView);
            planteImage = (SimpleDraweeView) itemView.findViewById(R.id.plante_image);
            planteName = (TextView) itemView.findViewById(R.id.plante_name);
            planteState = (TextView) itemView.findViewById(R.id.plante_state);
        }
    }
}
