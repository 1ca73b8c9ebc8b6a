/*
 * A right-aligned filter popup. The user picks a sort order with two radio buttons, chooses one of
 * four payment options shown as a highlighted single choice, and can type a minimum amount. Clicks
 * only record the choice in sortType and paymentFilter. Nothing is reported until submit or reset
 * call the registered listener and then close the popup, so the listener must read the values back
 * through the getters and getMinVol. An inner TextWatcher keeps the amount to at most two decimals
 * and a single leading zero.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.widget.DialogViewHolder;
import com.prilatia.perfectlibrary.util.StringUtils;

public class OtcFiflterPopu extends DialogViewHolder {


    @Bind(R.id.rb_num_up)
    RadioButton rbNumUp;
    @Bind(R.id.rb_rate_up)
    RadioButton rbRateUp;
    @Bind(R.id.trade_num)
    EditText tradeNum;
    @Bind(R.id.all)
    TextView all;
    @Bind(R.id.WeChat)
    TextView WeChat;
    @Bind(R.id.Alipay)
    TextView Alipay;
    @Bind(R.id.BankTransfer)
    TextView BankTransfer;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.submit)
    TextView submit;


    private OnlickFiflterListener listener;
    /**
     * Null until a sort button or reset is clicked; this class sets it only to "order_max",
     * "rate_max" or "remain_max".
     */
    private String sortType;
    /**
     * Null until a payment option or reset is clicked; this class sets it only to "any", "wechat",
     * "alipay" or "banktransfer".
     */
    private String paymentFilter;
    private Context context;

    public OtcFiflterPopu(Context context) {
        super(context);
        this.context = context;
        // The watcher is attached once and stays for the life of the popup.
        tradeNum.addTextChangedListener(new TextWatch1());
    }


    @Override
    protected int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_otc_fiflter;
    }


    @Override
    protected int getGravity() {
        return Gravity.RIGHT;
    }

    @OnClick({R.id.all, R.id.WeChat, R.id.submit, R.id.reset, R.id.Alipay, R.id.BankTransfer, R.id.rb_num_up, R.id.rb_rate_up})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each payment option first returns all four options to the unselected style through
            // initcomment and then highlights only itself, so just one option looks selected.
            case R.id.all:
                initcomment();
                setPaymentFilter("any");
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(context, R.color.color_green_fouce));
                break;
            case R.id.WeChat:
                initcomment();
                setPaymentFilter("wechat");
                WeChat.setBackgroundResource(R.drawable.bg_green_2);
                WeChat.setTextColor(ContextCompat.getColor(context, R.color.color_green_fouce));
                break;
            case R.id.Alipay:
                initcomment();
                setPaymentFilter("alipay");
                Alipay.setBackgroundResource(R.drawable.bg_green_2);
                Alipay.setTextColor(ContextCompat.getColor(context, R.color.color_green_fouce));
                break;
            case R.id.BankTransfer:
                initcomment();
                setPaymentFilter("banktransfer");
                BankTransfer.setBackgroundResource(R.drawable.bg_green_2);
                BankTransfer.setTextColor(ContextCompat.getColor(context, R.color.color_green_fouce));
                break;
            // Sort buttons record the key and check the button, but do not dismiss the popup or
            // touch the payment options.
            case R.id.rb_num_up:
                setSortType("order_max");
                rbNumUp.setChecked(true);
                break;
            case R.id.rb_rate_up:
                setSortType("rate_max");
                rbRateUp.setChecked(true);
                break;
            // Submit passes no values, so the receiver reads them through getSortType,
            // getPaymentFilter and getMinVol; listener must be set before this button is tapped.
            case R.id.submit:
                listener.Submit();
                dismiss();
                break;
            // Defaults are restored in state and on screen before Reset is called, so a listener
            // reading the getters sees "remain_max" and "any"; the typed amount is left unchanged.
            case R.id.reset:
                setSortType("remain_max");
                setPaymentFilter("any");
                initcomment();
                all.setBackgroundResource(R.drawable.bg_green_2);
                all.setTextColor(ContextCompat.getColor(context, R.color.color_green_fouce));
                listener.Reset();
                dismiss();
                break;
        }
    }


    /**
     * Puts all four payment options back to the unselected background and text color; the radio
     * buttons are left as they are.
     */
    private void initcomment() {
        all.setBackgroundResource(R.drawable.bg_f5_1);
        all.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        WeChat.setBackgroundResource(R.drawable.bg_f5_1);
        WeChat.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        Alipay.setBackgroundResource(R.drawable.bg_f5_1);
        Alipay.setTextColor(ContextCompat.getColor(context, R.color.text_color));
        BankTransfer.setBackgroundResource(R.drawable.bg_f5_1);
        BankTransfer.setTextColor(ContextCompat.getColor(context, R.color.text_color));
    }

    public void setListener(OnlickFiflterListener listener) {
        this.listener = listener;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getPaymentFilter() {
        return paymentFilter;
    }

    public void setPaymentFilter(String paymentFilter) {
        this.paymentFilter = paymentFilter;
    }

    /**
     * 设置可以输入小数位数
     */
    class TextWatch1 implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {


            // Cuts off every digit beyond the second after the first dot: for "12.345", the length
            // 6 minus 1 minus the dot index 2 gives 3, which is above 2, so the text becomes
            // subSequence(0, 5) = "12.34" with the cursor at the end.
            if (s.toString().contains(".")
                    && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                // setText fires this watcher again with the shortened text, which passes every
                // check, so the rewrite settles after one round.
                tradeNum.setText(s);
                tradeNum.setSelection(s.length());
            }

            // A lone "." after trimming becomes "0.", with the cursor placed after the dot.
            if (s.toString().trim().substring(0).equals(".")) {
                s = "0" + s;
                tradeNum.setText(s);
                tradeNum.setSelection(2);
            }

            // A leading zero not followed by a dot collapses the text to "0", so "05" becomes "0"
            // while "0.5" is kept.
            if (s.toString().startsWith("0")
                    && s.toString().trim().length() > 1) {
                if (!s.toString().substring(1, 2).equals(".")) {
                    tradeNum.setText(s.subSequence(0, 1));
                    tradeNum.setSelection(1);
                    return;
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Empty or blank input is reported as "0"; any other text is returned as typed, so "3." stays
     * "3.".
     */
    public String getMinVol() {
        return StringUtils.isBlank(tradeNum.getText().toString()) ? "0" : tradeNum.getText().toString();
    }

    /**
     * Callbacks for the two closing buttons; each one runs before the popup dismisses.
     */
    public interface OnlickFiflterListener {
        void Reset();

        void Submit();
    }


}
