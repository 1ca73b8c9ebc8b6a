/*
 * Shows an order's goods as a full-width dialog that slides up from the bottom, with a count label
 * and a close button. The views are bound through the @Bind fields. The constructor sets up the
 * list's layout manager, so callers only need to supply data through setGoodspopuList and
 * setGoodsNum. A click on the close icon dismisses the dialog.
 */
package com.obrorex.bamboo.shop.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.mine.adapter.GoodsOrderListAdapter;
import com.obrorex.bamboo.mine.m.OrderGoodsListEntity;
import com.obrorex.bamboo.widget.DialogViewHolder;

import java.util.List;

/**
 * 订单商品列表弹窗
 */
public class GoodsmoreDialog extends DialogViewHolder {

    @Bind(R.id.recy_are)
    RecyclerView recyAre;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.close_activity)
    ImageView closeActivity;
    private Context context;

    /**
     * recyAre is used right after super(context), so the bound views must already be set by then,
     * otherwise setLayoutManager would be called on null.
     */
    public GoodsmoreDialog(Context context) {
        super(context);
        this.context=context;
        getWindow().setWindowAnimations(R.style.fromBottomToUp);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A vertical LinearLayoutManager makes the goods list scroll as a single column.
        recyAre.setLayoutManager(manager);
    }
    /**
     * Each call builds a new GoodsOrderListAdapter and replaces the previous one, so the list
     * shows only the latest data.
     */
    public void setGoodspopuList(List<OrderGoodsListEntity.DataBean.OrderBean.GoodsBean> list ){
        GoodsOrderListAdapter adapter=new GoodsOrderListAdapter(context,list);
        recyAre.setAdapter(adapter);
    }
    /**
     * The count is inserted as given, so goodsNum1 = 3 produces "共3件". It is not checked against
     * the list size.
     */
    public void setGoodsNum(int goodsNum1) {
        goodsNum.setText("共"+goodsNum1+"件");
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_goods_list;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick(R.id.close_activity)
    public void onViewClicked() {
        dismiss();
    }
}
