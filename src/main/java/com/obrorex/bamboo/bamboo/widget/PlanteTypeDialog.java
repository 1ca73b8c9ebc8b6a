/*
 * A full-width bottom sheet dialog that lists plant types in a two-column grid and reports the
 * tapped position. setData rebuilds the list and its adapter from a PlantTypeEntity. A tap on an
 * item goes from the adapter to the OnSelectionListener, after which the dialog closes. The close
 * image dismisses the dialog without notifying anyone.
 */
package com.obrorex.bamboo.bamboo.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.plante.adapter.planteTypeAdapter;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PlanteTypeDialog extends DialogViewHolder {

    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.plante_type)
    RecyclerView planteType;

    private planteTypeAdapter typeadapter;


    private Context mContext;

    private List<PlantTypeEntity.DataBean> data;

    /**
     * The window animation style is set once here, so it applies to every show of this dialog.
     */
    public PlanteTypeDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);

    }

    /**
     * Each call creates a new layout manager, list and adapter, so a second call replaces the
     * earlier items instead of adding to them.
     */
    public void setData(PlantTypeEntity entity) {


        // The grid has 2 columns, so for example 5 types fill three rows, with the last row half
        // full.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        planteType.setLayoutManager(manager);
        data = new ArrayList<>();
        typeadapter = new planteTypeAdapter(mContext, data);
        planteType.setAdapter(typeadapter);

        // A null or empty entity.data leaves the fresh list empty, and the grid shows nothing.
        if (entity.data != null && entity.data.size() > 0) {
            data.addAll(entity.data);
            typeadapter.notifyDataSetChanged();
        }

        // An item tap passes the adapter position to the selection listener before dismissing. The
        // listener must be set with setSelectionListener before the user taps.
        typeadapter.setListener(new planteTypeAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                PlanteTypeDialog.this.selectionListener.selection(postion);
                PlanteTypeDialog.this.dismiss();
            }

        });
    }


    private OnSelectionListener selectionListener;


    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_plante_type;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    //定义一个自定义的监听器，用于获得Dialog点击的内容
    public interface OnSelectionListener {
        void selection(int postion);
    }

    //监听器回调的方法，参数为自定义监听器定义的返回的参数
    public void setSelectionListener(OnSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }


    /**
     * Closing by this button only dismisses the dialog; the selection listener is not told.
     */
    @OnClick(R.id.close_activity)
    public void onViewClicked() {
        this.dismiss();
    }
}
