/*
 * Shows each string in the list as an image in a row of image cells, one per entry. A null list
 * gives no cells.
 */
package com.obrorex.bamboo.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrorex.bamboo.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

/**
 * Cover images of an order's goods in a row; paths are relative and get the image host that the
 * order detail's single cover uses.
 */
public class GoodsImageAdapter extends RecyclerView.Adapter<GoodsImageAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public GoodsImageAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_goods_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Blank entries set no image.
        if (!StringUtils.isBlank(data.get(position))) {
            // The first character of the path is dropped before it is joined to the image host,
            // e.g. "/a/b.jpg" becomes ".../image/a/b.jpg".
            holder.goodsPic.setImageURI("https://image.shop.example/image/" + data.get(position).substring(1));
        }
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Holds the single image view of a cell, looked up once per inflated cell.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView goodsPic;

        public ViewHolder(View itemView) {
            super(itemView);
            goodsPic = (SimpleDraweeView) itemView.findViewById(R.id.goods_image);
        }
    }
}
