/*
 * A bottom sheet that lists the goods of a live room. The constructor sets up a vertical
 * RecyclerView backed by one list field. setGoodspopuList refills that list, switches between the
 * list and an empty placeholder, and updates the count label. When the user picks an item, the
 * product id and mall type go to the OnClickListener set by the caller, and then the dialog
 * closes. setListener must be called before any item can be tapped.
 */
package com.obrorex.bamboo.Livebroadcast.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.LiveGoodsListAdapter;
import com.obrorex.bamboo.Livebroadcast.m.RoomGoodsEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodDialog extends DialogViewHolder {
    @Bind(R.id.recy_are)
    RecyclerView recyAre;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.close_activity)
    ImageView closeActivity;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private LiveGoodsListAdapter adapter;
    /**
     * This single list is handed to the adapter in the constructor and refilled in place by
     * setGoodspopuList. It is never replaced by a new list.
     */
    private List<RoomGoodsEntity.DataBean.ListBean> List;
    private OnClickListener listener;
    private Context context;

    public LiveGoodDialog(Context context) {
        super(context);
        this.context = context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyAre.setLayoutManager(manager);
        List = new ArrayList<>();
        adapter = new LiveGoodsListAdapter(context, List);
        recyAre.setAdapter(adapter);
    }
    /**
     * goodsList must not be null, since addAll reads it. Each call also replaces the adapter's
     * item listener.
     */
    public void setGoodspopuList(List<RoomGoodsEntity.DataBean.ListBean> goodsList) {
        if (List!=null){
            List.clear();
        }
        List.addAll(goodsList);
        // With 0 goods, the empty layout is shown, the list is hidden and no notify is sent. With
        // 3 goods, the list is shown and refreshed, and the label reads "3 ".
        if (List.size() == 0) {
            nullLayout.setVisibility(View.VISIBLE);
            recyAre.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.GONE);
            recyAre.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        setGoodsNum(List.size());
        adapter.setListener(new LiveGoodsListAdapter.OnClickListener() {
            @Override
            public void SelectItem(String productid,String malltype) {
                // This uses the listener set through setListener, and then the dialog closes after
                // one pick.
                listener.SelectItem(productid,malltype);
                dismiss();
            }

        });
    }

    public void setGoodsNum(int num) {
        // The count is followed by a space, so the value 5 becomes the text "5 ".
        goodsNum.setText(num + " ");
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_live;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick(R.id.close_activity)
    public void onViewClicked() {
        dismiss();
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void SelectItem(String productId, String mallType);
    }

}
