/*
 * A popup menu offering five contract actions, each forwarded to an OnclickListener callback
 * before the popup dismisses itself. It uses dialog_contract_popu as its layout and sizes itself
 * to its content. The listener must be set with setListener before any item is clicked, because
 * onClick calls it unguarded.
 */
package com.obrorex.bamboo.contract.widget;

import android.app.ActionBar;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.BasePopupwindow;

public class ContractMoreDialog extends BasePopupwindow {
    @Bind(R.id.scan)
    TextView scan;
    @Bind(R.id.contract_out)
    TextView contractOut;
    @Bind(R.id.contract_in)
    TextView contractIn;
    @Bind(R.id.contract_record)
    TextView contractRecord;
    private Context context;
    private OnclickListener listener;

    public ContractMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        // Width and height both wrap the content, so the popup is only as large as its menu items.
        return ActionBar.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ActionBar.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_contract_popu;
    }

    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.scan, R.id.contract_out, R.id.contract_in, R.id.contract_record, R.id.income_detail})
    public void onClick(View view) {
        // Each branch calls its callback first and dismisses afterwards, so the callback runs
        // while the popup is still showing. The five ids map one to one onto the five
        // OnclickListener methods.
        switch (view.getId()) {
            case R.id.scan:
                listener.OnClickScan();
                dismiss();
                break;
            case R.id.contract_out:
                listener.OnClickOut();
                dismiss();
                break;
            case R.id.contract_in:
                listener.OnClickIn();
                dismiss();
                break;
            case R.id.contract_record:
                listener.OnClickRecord();
                dismiss();
                break;
            case R.id.income_detail:
                listener.OnClickDetail();
                dismiss();
                break;
        }
    }

    /**
     * One method per menu entry. Implementers get no arguments, only which entry was chosen.
     */
    public interface OnclickListener {
        void OnClickScan();

        void OnClickOut();

        void OnClickIn();

        void OnClickRecord();

        void OnClickDetail();
    }
}
