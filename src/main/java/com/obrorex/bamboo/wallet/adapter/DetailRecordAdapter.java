/*
 * Lists balance changes, each row showing time, a type label and a signed amount. onBindViewHolder
 * reads one record, formats its timeStamp through TimeUtils.utcbambLocal, turns its debitType into
 * a label with getState, and prefixes the formatted vol with a sign taken from mark. The list is
 * held by reference, so changes its owner makes to it show once the adapter is notified.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.DetailRecordEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class DetailRecordAdapter extends RecyclerView.Adapter<DetailRecordAdapter.ViewHolder> {
    private Context context;
    /**
     * Kept as the caller's own list and not copied here; getItemCount treats a null list as empty.
     */
    private List<DetailRecordEntity.DataBean.DebitBean> data;

    public DetailRecordAdapter(Context context, List<DetailRecordEntity.DataBean.DebitBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, since getItemViewType only returns the default type.
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // timeStamp is made a string by concatenating it with ""; this adapter formats with
        // utcbambLocal, whereas the other list adapters use utcfromLocal.
        holder.detailTime.setText(TimeUtils.utcbambLocal(data.get(position).timeStamp + ""));
        holder.detailType.setText(getState(data.get(position).debitType));
        // Only a mark of exactly "-" gives a minus sign; any other mark, "+" included, gives a
        // plus. For vol 12.5 with mark "-" the text is "-" followed by what formaTwoString returns
        // for 12.5.
        if (data.get(position).mark.equals("-")) {
            holder.detailQuatity.setText("-" + UnitUtil.formaTwoString(data.get(position).vol));
        } else {
            holder.detailQuatity.setText("+" + UnitUtil.formaTwoString(data.get(position).vol));
        }

    }



    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    /**
     * Views are found once when the holder is made and reused as rows are recycled.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView detailTime;
        TextView detailType;
        TextView detailQuatity;

        public ViewHolder(View itemView) {
            super(itemView);
            detailTime = (TextView) itemView.findViewById(R.id.detail_time);
            detailType = (TextView) itemView.findViewById(R.id.detail_type);
            detailQuatity = (TextView) itemView.findViewById(R.id.detail_quatity);

        }
    }

    /**
     * Turns a debitType code into a localized label by matching it exactly, case included, against
     * the codes below; each match reads one string resource from context.
     */
    public String getState(String state) {
        String msg;
        // Every branch assigns msg and breaks, so exactly one resource is read per call.
        switch (state) {
            // Several early codes read a resource with a bamb_ prefix, e.g. register gives
            // bamb_register and farmer_rent gives bamb_farmer_rent.
            case "register":
                msg = context.getString(R.string.bamb_register);
                break;
            case "inviter":
                msg = context.getString(R.string.bamb_inviter);
                break;
            case "daily":
                msg = context.getString(R.string.daily);
                break;
            case "planting":
                msg = context.getString(R.string.bamb_planting);
                break;
            case "farmer_rent":
                msg = context.getString(R.string.bamb_farmer_rent);
                break;
            case "buy":
                msg = context.getString(R.string.bamb_buy);
                break;
            case "sell":
                msg = context.getString(R.string.bamb_sell);
                break;
            // Incoming and outgoing transfers read the Charge and Gift resources, not resources
            // named after their codes.
            case "transferin":
                msg = context.getString(R.string.Charge);
                break;
            case "transferout":
                msg = context.getString(R.string.Gift);
                break;
            case "mall":
                msg = context.getString(R.string.mall);
                break;
            case "mall_cancel":
                msg = context.getString(R.string.mall_cancel);
                break;
            // Codes and resource names do not always match: diggout reads digging_out and
            // diggout_fee reads digging_out_fee.
            case "diggout":
                msg = context.getString(R.string.digging_out);
                break;
            case "diggout_fee":
                msg = context.getString(R.string.digging_out_fee);
                break;
            case "activity":
                msg = context.getString(R.string.activity_get);
                break;
            case "identity":
                msg = context.getString(R.string.identity);
                break;
            // planting_reward reads planting_earnings.
            case "planting_reward":
                msg = context.getString(R.string.planting_earnings);
                break;
            case "mall_reward":
                msg = context.getString(R.string.mall_reward);
                break;
            case "first_login":
                msg = context.getString(R.string.first_login);
                break;
            case "plant_lord_award":
                msg = context.getString(R.string.plant_lord_award);
                break;
            // Both lucklord codes read fu_lord resources: lucklord_raise gives fu_lord_breed and
            // lucklord_reward gives fu_lord_award.
            case "lucklord_raise":
                msg = context.getString(R.string.fu_lord_breed);
                break;
            case "plant_lord_breed":
                msg = context.getString(R.string.plant_lord_breed);
                break;
            case "lucklord_reward":
                msg = context.getString(R.string.fu_lord_award);
                break;

            // login reads login_send; from here on each code reads the resource with its own name.
            case "login":
                msg = context.getString(R.string.login_send);
                break;
            case "otc_fee":
                msg = context.getString(R.string.otc_fee);
                break;
            case "otcback":
                msg = context.getString(R.string.otcback);
                break;
            case "sign_in":
                msg = context.getString(R.string.sign_in);
                break;
            case "expired":
                msg = context.getString(R.string.expired);
                break;
            case "packagelord_plant":
                msg = context.getString(R.string.packagelord_plant);
                break;
            case "packagelord_raise":
                msg = context.getString(R.string.packagelord_raise);
                break;
            case "waterwin":
                msg = context.getString(R.string.waterwin);
                break;
            case "waterlose":
                msg = context.getString(R.string.waterlose);
                break;
            case "planting_system":
                msg = context.getString(R.string.planting_system);
                break;
            case "paperbuy":
                msg = context.getString(R.string.paperbuy);
                break;
            case "paper_reward":
                msg = context.getString(R.string.paper_reward);
                break;
            case "lucky_send":
                msg = context.getString(R.string.lucky_send);
                break;

            case "lucky_recv":
                msg = context.getString(R.string.lucky_recv);
                break;


            case "lucky_back":
                msg = context.getString(R.string.lucky_back);
                break;
            case "agent_deliver":
                msg = context.getString(R.string.agent_deliver);
                break;
            case "buy_big":
                msg = context.getString(R.string.buy_big);
                break;
            case "sell_big":
                msg = context.getString(R.string.sell_big);
                break;
            case "otcbig_fee":
                msg = context.getString(R.string.otcbig_fee);
                break;

            case "contract_cancel":
                msg = context.getString(R.string.contract_cancel);
                break;
            case "contract_create":
                msg = context.getString(R.string.contract_create);
                break;
            case "contract_reward":
                msg = context.getString(R.string.contract_reward);
                break;

            case "contract_expried":
                msg = context.getString(R.string.contract_expried);
                break;
            case "shop_fee":
                msg = context.getString(R.string.shop_fee);
                break;
            case "shop":
                msg = context.getString(R.string.shop);
                break;
            case "gift_buy":
                msg = context.getString(R.string.gift_buy);
                break;
            case "house_buy":
                msg = context.getString(R.string.house_buy);
                break;
            case "house_sell":
                msg = context.getString(R.string.house_sell);
                break;
            case "shop_reward":
                msg = context.getString(R.string.shop_reward);
                break;
            case "proxy_reward":
                msg = context.getString(R.string.proxy_reward);
                break;

            case "claim_planting":
                msg = context.getString(R.string.claim_planting);
                break;

            // Any unmatched code gets the other_type label instead of null, so adding a new type
            // means adding a case and its string resource.
            default:
                msg = context.getString(R.string.other_type);
                break;

        }
        return msg;
    }

}
