/*
 * Lists transfer records of one coin in one direction, each row with amount, status, sender,
 * receiver, remark and time. direct and coinname are fixed at construction and choose the labels:
 * for "transfer_out" the record's userName fills the from field and relUserName the to field, and
 * for any other direction they swap. Each row has an expandable part driven by the record's isShow
 * flag, and a tap on the row is reported to the listener by position.
 */
package com.obrorex.bamboo.wallet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.BambCodeEntity;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.List;

public class BambCodeAdapter extends RecyclerView.Adapter<BambCodeAdapter.ViewHolder> {
    private Context context;
    private List<BambCodeEntity.DataBean.ListBean> data;
    private int selectposition = -1;
    private String direct;
    private String coinname;

    private OnClickListener listener;

    public BambCodeAdapter(Context context, List<BambCodeEntity.DataBean.ListBean> data, String direct, String coinname) {
        this.context = context;
        this.data = data;
        this.direct = direct;
        this.coinname = coinname;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bamb_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // "btt" gets one quantity label and every other coin name gets the other.
        if (coinname.equals("btt")) {
            holder.currencyquantityspc.setText("竹贝数量");
        } else {
            holder.currencyquantityspc.setText("合约竹贝");

        }
        holder.currencyQuantity.setText(UnitUtil.formaTwoString(data.get(position).vol));
        // Only the exact string "transfer_out" counts as outgoing; anything else takes the
        // incoming branch. In both branches the status is "success" against everything else, so
        // any other status shows the failure label.
        if (direct.equals("transfer_out")) {
            if (data.get(position).transferStatus.equals("success")){
                holder.codeState.setText("赠送成功");
            }else{
                holder.codeState.setText("赠送失败");
            }
            holder.traferFrom.setText(data.get(position).userName);
            holder.traferTo.setText(data.get(position).relUserName);
            holder.traferTo.setText(data.get(position).relUserName);

        } else {
            if (data.get(position).transferStatus.equals("success")){
                holder.codeState.setText("收取成功");
            }else{
                holder.codeState.setText("收取失败");
            }
            // Here relUserName goes in the from field and userName in the to field, the reverse of
            // the outgoing branch.
            holder.traferFrom.setText(data.get(position).relUserName);
            holder.traferTo.setText(data.get(position).userName);

        }
        holder.remarkcontent.setText(data.get(position).remark);
        // isShow sets both the visibility of the extra section and the arrow on feeVol: up arrow
        // when shown, down arrow when hidden.
        if (data.get(position).isShow) {
            holder.moreLy.setVisibility(View.VISIBLE);
            holder.feeVol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_otc_up, 0);
        } else {
            holder.moreLy.setVisibility(View.GONE);
            holder.feeVol.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.btn_otc_down, 0);
        }

        // timeStamp is made a string by concatenating it with "" before TimeUtils.utcfromLocal
        // formats it.
        holder.codeTime.setText(TimeUtils.utcfromLocal(data.get(position).timeStamp + ""));
        // The position captured at bind time is passed to SelectItem; a listener must be set
        // through setListener before any row is tapped.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.SelectItem(position);
            }
        });
    }

    /**
     * Stores the position and redraws every row.
     */
    public void setSelectposition(int selectposition) {
        this.selectposition = selectposition;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data != null ? data.size() : 0;
    }

    /**
     * Holds the row's views, looked up once by id in the constructor so binding does not search
     * the tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView codeTime;
        TextView codeState;
        TextView feeVol;
        TextView currencyquantityspc;
        TextView traferFrom;
        TextView traferTo;
        TextView remarkcontent;
        LinearLayout moreLy;
        TextView currencyQuantity;
        LinearLayout parentLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            codeTime = (TextView) itemView.findViewById(R.id.code_time);
            codeState = (TextView) itemView.findViewById(R.id.code_state);
            feeVol = (TextView) itemView.findViewById(R.id.feeVol);
            currencyquantityspc = (TextView) itemView.findViewById(R.id.currency_quantity_spc);
            traferFrom = (TextView) itemView.findViewById(R.id.trafer_from);
            traferTo = (TextView) itemView.findViewById(R.id.trafer_to);
            remarkcontent = (TextView) itemView.findViewById(R.id.remark_content);
            moreLy = (LinearLayout) itemView.findViewById(R.id.more_ly);
            currencyQuantity = (TextView) itemView.findViewById(R.id.currency_quantity);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
        }
    }

    /**
     * Maps "success" and "failed" to a string resource chosen by direction, e.g. "failed" with
     * "transfer_out" gives tranferout_failed; any other state returns null.
     */
    public String getState(String state) {
        String msg = null;
        switch (state) {
            case "success":
                if (direct.equals("transfer_out")) {
                    msg = context.getString(R.string.tranferout_success);
                } else {
                    msg = context.getString(R.string.tranferin_success);
                }
                break;
            case "failed":
                if (direct.equals("transfer_out")) {
                    msg = context.getString(R.string.tranferout_failed);
                } else {
                    msg = context.getString(R.string.tranferin_failed);
                }
                break;

        }
        return msg;
    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Reports row taps by adapter position.
     */
    public interface OnClickListener {
        void SelectItem(int postion);
    }

}
