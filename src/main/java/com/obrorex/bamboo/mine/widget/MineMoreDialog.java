/*
 * A wrap-content popup menu with five entries. Each click is turned, by view id, into one call on
 * the OnclickListener set through setListener, and then the popup dismisses itself. That listener
 * is the only route for results, so it must be set before the popup can be clicked.
 */
package com.obrorex.bamboo.mine.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.BasePopupwindow;

public class MineMoreDialog extends BasePopupwindow {

    @Bind(R.id.scan)
    TextView scan;
    @Bind(R.id.Transfer_out)
    TextView TransferOut;
    @Bind(R.id.Transfer_in)
    TextView TransferIn;
    @Bind(R.id.tranfer_record)
    TextView tranferRecord;
    @Bind(R.id.income_detail)
    TextView incomeDetail;
    private OnclickListener listener;
    private Context context;

    public MineMoreDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_popu;
    }

    /**
     * Replaces any earlier listener; passing null makes the next entry click throw a
     * NullPointerException in onClick.
     */
    public void setListener(OnclickListener listener) {
        this.listener = listener;
    }


    @OnClick({R.id.scan, R.id.Transfer_out, R.id.Transfer_in, R.id.tranfer_record, R.id.income_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each case calls the listener first and dismisses afterwards, so the callback runs
            // while the popup is still showing.
            case R.id.scan:
                listener.OnClickScan();
                dismiss();
                break;
            case R.id.income_detail:
                listener.OnClickDetail();
                dismiss();
                break;
            case R.id.Transfer_out:
                listener.OnClickOut();
                dismiss();
                break;
            case R.id.Transfer_in:
                listener.OnClickIn();
                dismiss();
                break;
            case R.id.tranfer_record:
                listener.OnClickRecord();
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * One method per menu entry: scan calls OnClickScan, income_detail calls OnClickDetail,
     * Transfer_out calls OnClickOut, Transfer_in calls OnClickIn and tranfer_record calls
     * OnClickRecord.
     */
    public interface OnclickListener {
        void OnClickScan();

        void OnClickRecord();

        void OnClickIn();

        void OnClickOut();

        void OnClickDetail();
    }
}
