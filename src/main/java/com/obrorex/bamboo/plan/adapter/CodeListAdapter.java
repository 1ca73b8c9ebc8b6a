/*
 * RecyclerView adapter that binds each plan code in data to an item_plan_code row and sends its
 * two button taps to an OnDialogListener, along with the row's position. All rows share statecode:
 * the activate button shows only while it is blank. After setStatecode the caller has to rebind
 * the rows, for example with notifyDataSetChanged, before the change shows. The list is held by
 * reference, so the caller's later edits appear after a notify.
 */
package com.obrorex.bamboo.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.plan.m.PlanCodeListEntity;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

/**
 * Lists the user's plan codes, each with an activate and a transfer button. Activating is offered
 * only while the user's plan state is blank (no plan claimed yet).
 */
public class CodeListAdapter extends RecyclerView.Adapter<CodeListAdapter.ViewHolder> {
    private Context context;
    private List<PlanCodeListEntity.DataBean.ListBean> data;
    private String statecode;
    private OnDialogListener listener;

    public CodeListAdapter(Context context, List<PlanCodeListEntity.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_code, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.codeNum.setText(data.get(position).code);
        // Visibility is set on every bind because a recycled holder keeps the visibility of the
        // row it showed last.
        holder.goActivation.setVisibility(StringUtils.isBlank(statecode) ? View.VISIBLE : View.GONE);
        holder.goActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at bind time and is an index into data.
                // setListener must have been called before any tap.
                listener.GoActivation(position);
            }
        });
        holder.goTranfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.GoTranfer(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return data != null ? data.size() : 0;
    }

    public void setStatecode(String statecode) {
        this.statecode = statecode;
    }

    public void setListener(OnDialogListener listener) {
        this.listener = listener;
    }

    public interface OnDialogListener {
        void GoActivation(int position);

        void GoTranfer(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView codeNum;
        TextView goActivation;
        TextView goTranfer;

        public ViewHolder(View itemView) {
            super(itemView);
            codeNum = (TextView) itemView.findViewById(R.id.code_num);
            goActivation = (TextView) itemView.findViewById(R.id.go_activation);
            goTranfer = (TextView) itemView.findViewById(R.id.go_tranfer);
        }
    }
}
