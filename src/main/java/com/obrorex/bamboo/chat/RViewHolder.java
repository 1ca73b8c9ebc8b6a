package com.obrorex.bamboo.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row holder for the chat list: looks views up by id once and keeps them.
 */
public class RViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id. An id missing from the row is cached as null and looked up again on
     * every call.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public RViewHolder(Context context, View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: asking for the wrong view type for an id throws ClassCastException in the
        // caller.
        return (T) view;
    }

    /** true shows the view, false removes it from the layout (GONE). */
    public void setVisible(int viewId, boolean visible) {
        // Throws NullPointerException if the row has no view with this id.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
    }

    public SimpleDraweeView getSimpleView(int viewId) {
        return getView(viewId);
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }
}
