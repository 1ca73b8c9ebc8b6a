/*
 * Shows one card per item type with its image, a growth-level icon and its planted volume. Each
 * tap hands that row's pricing, volume, naming and fee fields to the OnClickListener as a fixed
 * sequence of twenty arguments. The nested cizu section is always hidden, and only the other-type
 * section is shown and made clickable. setSelectposition rebinds every card after the caller
 * changes the data it passed in, since the list is kept by reference.
 */
package com.obrorex.bamboo.large.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.large.m.LargeConfign;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.UnitUtil;

import java.util.List;

public class LargeTypeAdapter extends RecyclerView.Adapter<LargeTypeAdapter.ViewHolder> {

    private Context context;
    private List<LargeConfign.DataBean> data;
    private CizhuLargeAdapter cizhuadapter;
    private  String type;
    public LargeTypeAdapter(Context context, List<LargeConfign.DataBean> data,String type) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_large_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The image address is the base plus packageNameImg with no characters removed, unlike
        // CizhuLargeAdapter, which drops the first character of its img.
        ImageLoaderUtils.display(context,holder.planteTypeName,"https://image.forest-shop.example/image/"+data.get(position).packageNameImg);
        // growRate values 1 through 9 choose the matching level icon. Every other value, such as
        // 0, 10, a negative number or 2.5, falls through to the level-ten icon.
        if (data.get(position).growRate==1){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_one);
        }else if (data.get(position).growRate==2){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_two);
         }else if (data.get(position).growRate==3){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_three);
         }else if (data.get(position).growRate==4){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_four);
         }else if (data.get(position).growRate==5){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_five);
         }else if (data.get(position).growRate==6){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_six);
         }else if (data.get(position).growRate==7){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_seven);
         }else if (data.get(position).growRate==8){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_eight);
         }else if (data.get(position).growRate==9){
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_nine);
         }else {
            holder.iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_ten);
        }
        // Shows plantingVol formatted by UnitUtil.formaTwoString.
        holder.plantedNum.setText(UnitUtil.formaTwoString(data.get(position).plantingVol));


            // Both visibilities are set on every bind, so the cizu section and its CizhuType list
            // never appear, whatever the row holds.
            holder.cizuLy.setVisibility(View.GONE);
            holder.otherTypeLy.setVisibility(View.VISIBLE);
        holder.otherTypeLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are positional and must match the SelectItem order. Some fields fill
                // two slots: plantingVol goes to PLANTVOL and PLANTEVALUME, packageNameImg to
                // PACKAGEURLIMAGE and MIXNAMEIMAGE, and packageId to PACKAGEID and MIXNAMEID.
                // MIXNAME always gets a single space. Values are read from the list at tap time,
                // using the position captured at bind.
                listener.SelectItem(data.get(position).price,
                        data.get(position).avgPrice,
                        data.get(position).maxPrice,
                        data.get(position).minPrice,
                        data.get(position).allowMinPrice,
                        data.get(position).allowMaxPrice,
                        data.get(position).growRate,
                        data.get(position).plantingVol,
                        data.get(position).plantingVol,
                        data.get(position).minPublishVol,
                        data.get(position).packageName,
                        data.get(position).packageNameImg," ",
                        data.get(position).packageNameImg,
                        data.get(position).packageId,
                        data.get(position).packageId,
                        data.get(position).takerFeeRate,
                        data.get(position).takerMinFee,
                        data.get(position).disableStaticFee,
                        data.get(position).takerStaticFee);
            }
        });
    }

    /**
     * Rebinds all cards so they match the current contents of the shared list.
     */
    public void setSelectposition(){
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return data != null ? data.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView planteTypeName;
        ImageView iconGrowingImage;
        TextView plantedNum;
        TextView zicispc;
        LinearLayout otherTypeLy;
        RecyclerView CizhuType;
        LinearLayout cizuLy;

        public ViewHolder(View itemView) {
            super(itemView);
            planteTypeName = (ImageView) itemView.findViewById(R.id.plante_type_name);
            iconGrowingImage = (ImageView) itemView.findViewById(R.id.icon_growing_image);
            plantedNum = (TextView) itemView.findViewById(R.id.planted_num);
            zicispc = (TextView) itemView.findViewById(R.id.zici_spc);
            otherTypeLy = (LinearLayout) itemView.findViewById(R.id.other_type_ly);
            // CizhuType and cizuLy are looked up here but only ever hidden by this adapter.
            CizhuType = (RecyclerView) itemView.findViewById(R.id.Cizhu_type);
            cizuLy = (LinearLayout) itemView.findViewById(R.id.cizu_ly);
        }
    }
     public void setListener(OnClickListener listener){

         this.listener=listener;
     }
    /**
     * Called from every card's click handler, so setListener must run before the first tap.
     */
    private OnClickListener listener;
    public interface OnClickListener{
        /**
         * Receives a tapped card's values in a fixed order: ten numeric price and volume values,
         * six name, image and id strings, then the fee rate, minimum fee, static-fee flag and
         * static fee.
         */
        void SelectItem(double PRICE,
                        double AVGPRICE,
                        double MAXPRICE,
                        double MINPRICE,
                        double ALLOWMINPRICE,
                        double ALLOWMAXPRICE,
                        double GROWRATE,
                        double PLANTVOL,
                        double PLANTEVALUME,
                        double MINPUBLISHVOL,
                        String PACKAGENAME,
                        String PACKAGEURLIMAGE,
                        String MIXNAME,
                        String MIXNAMEIMAGE,
                        String PACKAGEID,
                        String MIXNAMEID,
                        double takerFeeRate,
                        double takerMinFee,
                        boolean disableStaticFee,
                        double takerStaticFee);
    }
}
