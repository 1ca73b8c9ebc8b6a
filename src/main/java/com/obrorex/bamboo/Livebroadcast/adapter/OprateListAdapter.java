/*
 * Binds live-broadcast goods entities into checkable item_goods_oprate rows, each showing a
 * picture, name, description and formatted current price. A row's checkbox is set from its
 * entity's ischeck flag, and a click writes the new state back before calling the listener given
 * to setListener with that row's position. setListener therefore has to be called before any row
 * can be clicked. setSelectposition just redraws every row from the entities.
 */
package com.obrorex.bamboo.Livebroadcast.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.Livebroadcast.m.LiveGoodsEntity;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class OprateListAdapter extends  RecyclerView.Adapter<OprateListAdapter.ViewHolder>{

    private Context context;
    /**
     * The caller's list is kept as is, not copied, and binding writes imgUrl and ischeck into its
     * entities, so the caller sees those changes.
     */
    private List<LiveGoodsEntity.DataBean.ListBean> data;
    private OprateListAdapter.OnClickListener listener;


    public OprateListAdapter(Context context, List<LiveGoodsEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;

    }


    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public OprateListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_oprate, parent, false);
        return new OprateListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OprateListAdapter.ViewHolder holder, final int position) {

        // A non-blank relative path loses its first character and gets the fixed image host in
        // front; for example, "/a/b.jpg" becomes host + "a/b.jpg". The result is stored back into
        // the entity, so a later bind of the same row sees the "http" prefix and leaves it as it
        // is. A blank path goes to the image view unchanged.
        if (!StringUtils.isBlank(data.get(position).imgUrl)) {
            if (!data.get(position).imgUrl.startsWith("http")) {
                data.get(position).imgUrl = "https://image.media-host.example/image/" + data.get(position).imgUrl.substring(1);
            }
        }
        holder.goodsPic.setImageURI(data.get(position).imgUrl);
        // The shop count is hidden in every row of this list.
        holder.shopNum.setVisibility(View.GONE);
        holder.goodsName.setText(data.get(position).productName);
        holder.goodsAttri.setText(data.get(position).description);
        holder.goodPrice.setText(UnitUtil.formatMoney(data.get(position).currentPrice));
        // Both branches are needed because holders are recycled: without the explicit false, a
        // reused row would keep the previous row's tick.
        if(data.get(position).ischeck){
            holder.checkTrade.setChecked(true);
        }else{
            holder.checkTrade.setChecked(false);
        }
        // Each bind installs a new listener in place of the old one. On click it copies the
        // checkbox's new state into the entity first, so the callback already sees the updated
        // ischeck value.
        holder.checkTrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.checkTrade.isChecked()){
                    data.get(position).ischeck = true;
                }else{
                    data.get(position).ischeck = false;
                }
                listener.SelectItem(position);
            }
        });


    }


    /**
     * Triggers a full rebind, which reapplies each entity's ischeck flag to its checkbox.
     */
    public void setSelectposition(boolean isedit){


        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    /**
     * Looks up the row's child views once, when the row is inflated, so that binding reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkTrade;
        SimpleDraweeView goodsPic;
        TextView shopNum;
        TextView goodsName;
        TextView goodsAttri;
        TextView goodPrice;
        TextView buyQuatity;
        LinearLayout goodsLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            checkTrade = itemView.findViewById(R.id.check_trade);
            goodsPic = itemView.findViewById(R.id.goods_pic);
            shopNum = itemView.findViewById(R.id.shop_num);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsAttri = itemView.findViewById(R.id.goods_attri);
            goodPrice = itemView.findViewById(R.id.good_price);
            buyQuatity = itemView.findViewById(R.id.buy_quatity);
            goodsLayout = itemView.findViewById(R.id.goods_layout);

        }
    }

    public void setListener(OprateListAdapter.OnClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the position of the row whose checkbox was just toggled.
     */
    public interface OnClickListener {
        void SelectItem(int position);
    }


}
