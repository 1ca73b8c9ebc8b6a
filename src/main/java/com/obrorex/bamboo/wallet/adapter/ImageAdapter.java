/*
 * A RecyclerView adapter that shows one image per string in the given list. Each row inflates
 * item_progress_image, and its ViewHolder looks up the progress_image view once. Binding passes
 * the string at that position to the view's setImageURI. The list is kept by reference, so changes
 * made to it by the caller are shown only after the adapter is notified.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.R;

import java.util.List;

/**
 * The photos of one appeal-progress entry, one image per address.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private Context context;
    private List<String> data;

    public ImageAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_progress_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The string is handed unchanged to SimpleDraweeView.setImageURI(String), which parses it
        // as a URI.
        holder.progressImage.setImageURI(data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the data arrives.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView progressImage;

        public ViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once, when the holder is created, and reused on every bind.
            progressImage = (SimpleDraweeView) itemView.findViewById(R.id.progress_image);
        }
    }
}
