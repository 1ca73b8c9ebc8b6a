/*
 * Shows the shopping-cart rows and lets the user edit each row's quantity and checked state,
 * writing every change straight back into the shared list of GoodsListEntity.DataBean items.
 * onBindViewHolder fills a row from its item and attaches click handlers for the checkbox, the
 * minus and plus buttons, the quantity text and the row body. Each handler first updates the
 * item's quatity or ischeck field and then reports the position through the registered
 * CarListAdapter.OnClickListener. The quantity text of the row is the working value: handlers read
 * it back with getNumber before storing it. Quantity changes never go below the item's minCount.
 */
package com.obrorex.bamboo.contract.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.contract.widget.ChangeNumDialog;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {


    private Context context;
    private List<GoodsListEntity.DataBean> data;
    /**
     * One dialog is created per adapter and shared by every row. Whichever row was tapped last
     * supplies the callback that receives the entered number.
     */
    private ChangeNumDialog numdialog;

    public CarListAdapter(Context context, List<GoodsListEntity.DataBean> data) {
        this.context = context;
        this.data = data;
        this.numdialog = new ChangeNumDialog(context);
    }


    /**
     * Returns the default type, so all rows share the single item_goods_cart layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_cart, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A non-blank image path that does not start with "http" is treated as relative. Its first
        // character is dropped and the image host is prefixed, so "/a/b.jpg" becomes the host plus
        // "a/b.jpg". The item itself is rewritten, so later binds see an "http" URL and skip this
        // step.
        if (!StringUtils.isBlank(data.get(position).imgUrl) && !data.get(position).imgUrl.startsWith("http")) {
            data.get(position).imgUrl = "https://image.mall.example/image/" + data.get(position).imgUrl.substring(1);
        }
        holder.goodsPic.setImageURI(data.get(position).imgUrl);
        holder.goodsName.setText(data.get(position).productName);
        holder.goodsAttri.setText(data.get(position).description);
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).currentPrice));
        // Shows the larger of quatity and minCount. With quatity 0 and minCount 2 the row shows
        // "2", while the item's quatity stays 0 until a handler copies the shown value back.
        if (data.get(position).quatity > data.get(position).minCount) {
            holder.buyQuatity.setText("" + data.get(position).quatity);
        } else {
            holder.buyQuatity.setText("" + data.get(position).minCount);
        }

        //设置数量


        holder.buyQuatity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is shown only if it is not already open. The callback is then
                // replaced on every tap, so it always targets this row's holder and position.
                if (!numdialog.isShowing()) {
                    numdialog.show();
                }

                numdialog.setListener(new ChangeNumDialog.OnSelectionListener() {
                    @Override
                    public void SetGoodsNum(int input) {

                        // Any input at or below minCount is clamped to minCount. With minCount 2,
                        // entering 1 shows "2" and entering 5 shows "5".
                        if (input <= data.get(position).minCount) {
                            holder.buyQuatity.setText(String.valueOf(data.get(position).minCount));
                        } else {
                            holder.buyQuatity.setText(String.valueOf(input));
                        }

                        // The stored quantity is read back from the text, so it matches exactly
                        // what the row displays. The change is then reported as a decrease-type
                        // event through subchange.
                        data.get(position).quatity = getNumber(holder.buyQuatity);
                        listener.subchange(position);
                    }
                });
            }
        });

        holder.checkTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Mirrors the checkbox into the item so the state survives recycling and can be
                // read by the listener.
                if (holder.checkTrade.isChecked()) {
                    data.get(position).ischeck = true;
                } else {
                    data.get(position).ischeck = false;
                }

                // Also copies the displayed quantity into the item. This picks up a minCount shown
                // at bind time that was never stored.
                data.get(position).quatity = getNumber(holder.buyQuatity);
                listener.SelectItem(position);
            }
        });

        holder.ivSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // getNumber gives 0 for empty text and Integer.MAX_VALUE for text that is not an
                // integer.
                int num = getNumber(holder.buyQuatity);

                L.v("===" + num);

                // The minus button never goes below minCount. With minCount 2, showing 3 becomes
                // 2, and showing 2 stays 2.
                if (num <= data.get(position).minCount) {
                    holder.buyQuatity.setText(String.valueOf(data.get(position).minCount));


                } else {

                    holder.buyQuatity.setText(String.valueOf(num - 1));
                }


                data.get(position).quatity = getNumber(holder.buyQuatity);

                listener.subchange(position);

            }
        });


        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = getNumber(holder.buyQuatity);
                // The plus button has no upper limit here. The new value is stored as num + 1
                // directly rather than re-read from the text.
                holder.buyQuatity.setText(String.valueOf(num + 1));

                data.get(position).quatity = num + 1;

                listener.addchange(position);
            }
        });


        // The checkbox is set on every bind, because a recycled holder still shows the previous
        // row's checked state.
        if (data.get(position).ischeck) {

            holder.checkTrade.setChecked(true);
        } else {

            holder.checkTrade.setChecked(false);
        }


        holder.goodsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the product detail page in ShopwebActivity, passing a URL built from
                // productId under the "shopurl" extra.
                context.startActivity(new Intent(context, ShopwebActivity.class).putExtra("shopurl", "https://mall.example/host/h5/ContractMallDetail?id=" + data.get(position).productId));

            }
        });
    }


    /**
     * Redraws every row from the current data; the boolean argument is not kept by this adapter.
     */
    public void setSelectposition(boolean isedit) {
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return data != null ? data.size() : 0;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {


        CheckBox checkTrade;
        SimpleDraweeView goodsPic;
        TextView goodsName;
        TextView goodsAttri;
        TextView goodPrice;
        TextView buyQuatity;
        ImageView ivSub;
        ImageView ivAdd;
        LinearLayout goodsLayout;


        public ViewHolder(View itemView) {
            super(itemView);

            checkTrade = (CheckBox) itemView.findViewById(R.id.check_trade);
            goodsPic = (SimpleDraweeView) itemView.findViewById(R.id.goods_pic);
            goodsName = (TextView) itemView.findViewById(R.id.goods_name);
            goodsAttri = (TextView) itemView.findViewById(R.id.goods_attri);
            goodPrice = (TextView) itemView.findViewById(R.id.good_price);
            buyQuatity = (TextView) itemView.findViewById(R.id.buy_quatity);
            ivSub = (ImageView) itemView.findViewById(R.id.ivSub);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            goodsLayout = (LinearLayout) itemView.findViewById(R.id.goods_layout);
        }
    }


    /**
     * Parses the quantity text. Blank text returns 0, "12" returns 12, and unparseable text
     * returns the Integer.MAX_VALUE default because the parse exception is swallowed.
     */
    public int getNumber(TextView tv) {


        if (StringUtils.isBlank(tv.getText().toString())) {
            return 0;
        } else {
            int number = Integer.MAX_VALUE;
            try {
                number = Integer.parseInt(tv.getText().toString());

            } catch (Exception e) {

            }
            return number;
        }

    }


    
    /**
     * This must be set before any row is tapped, because every click handler calls it without a
     * null check.
     */
    private CarListAdapter.OnClickListener listener;

    public void setListener(CarListAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the adapter position whose item was just updated.
     */
    public interface OnClickListener {
        void addchange(int ischool);


        void subchange(int school);

        void SelectItem(int school);


    }
    
}
