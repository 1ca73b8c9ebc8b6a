/*
 * Displays the details of one exchange order in a centered popup that is four fifths of the screen
 * wide and is closed by its determine button. setmoremessage fills every field in one call. It
 * swaps which amount and which currency appear where, depending on the order direction.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.DialogViewHolder;

public class CodedetailPopu extends DialogViewHolder {
    @Bind(R.id.code_number)
    TextView codeNumber;
    @Bind(R.id.code_time)
    TextView codeTime;
    @Bind(R.id.bamb_quatity)
    TextView bambQuatity;
    @Bind(R.id.receipt_currency)
    TextView receiptCurrency;
    @Bind(R.id.receipt_quatity)
    TextView receiptQuatity;
    @Bind(R.id.code_state)
    TextView codeState;
    @Bind(R.id.determine)
    TextView determine;

    private Context context;

    public CodedetailPopu(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getWidth() {
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.code_detail_popu;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * direct and state must not be null, because equals is called on them. For "BUY", the first
     * amount is currencyquatity formatted as money, and the received side shows coinname with
     * bambquatity through formateight. Any other direction shows bambquatity first, and currency
     * with currencyquatity.
     */
    public void setmoremessage(String direct,String orderid, String time, double bambquatity, String currency,String coinname,double currencyquatity,String state) {
        codeNumber.setText(orderid);
        codeTime.setText(time);
        if (direct.equals("BUY")){
            bambQuatity.setText(UnitUtil.formatMoney(currencyquatity));
            receiptCurrency.setText(coinname);
            receiptQuatity.setText(UnitUtil.formateight(bambquatity));
        }else {
            bambQuatity.setText(UnitUtil.formatMoney(bambquatity));
            receiptCurrency.setText(currency);
            receiptQuatity.setText(UnitUtil.formateight(currencyquatity));
        }
        // Maps submit, complete and close to in-progress, completed and closed labels. Any other
        // state leaves codeState's earlier text unchanged.
        if (state.equals("submit")){
            codeState.setText("兑换中");
        }else if (state.equals("complete")){
            codeState.setText("已完成");
        }else if (state.equals("close")){
            codeState.setText("已关闭");
        }

    }

    @OnClick(R.id.determine)
    public void onViewClicked() {
        dismiss();
    }
}
