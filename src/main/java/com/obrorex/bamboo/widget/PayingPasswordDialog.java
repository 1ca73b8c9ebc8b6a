/*
 * A bottom-aligned, full-width dialog for entering the trade password, with text views for what is
 * being paid for and the amount. The dialog watches its own EditText. After each change it reports
 * the whole text to the listener, and it also calls onInputFinish when the text is exactly six
 * characters long. The close button only dismisses the dialog.
 */
package com.obrorex.bamboo.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obrorex.bamboo.R;

/**
 * Bottom sheet for entering the 6-digit trade password, showing what is paid for and the amount.
 * Every change is reported to onTextChanged; the sixth digit also calls onInputFinish.
 */
public class PayingPasswordDialog extends DialogViewHolder implements TextWatcher {

    private static final int PASSWORD_LENGTH = 6;

    private TextView tvPurpose;
    private TextView tvAmount;
    private EditText etPassword;
    private OnPasswordChangedListener listener;

    public PayingPasswordDialog(Context context) {
        // super inflates and sets the layout, so findViewById can find the dialog's views from
        // this point on.
        super(context);
        tvPurpose = (TextView) findViewById(R.id.paying_psd_purpose);
        tvAmount = (TextView) findViewById(R.id.paying_psd_amount);
        etPassword = (EditText) findViewById(R.id.paying_psd_input);
        etPassword.addTextChangedListener(this);
        etPassword.requestFocus();
        // Asks for the soft keyboard to be shown with the window, so that typing can start at once
        // on the focused input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        findViewById(R.id.paying_psd_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.widget_paying_password;
    }

    @Override
    protected int getGravity() {
        // Combined with the MATCH_PARENT width, this places the dialog as a full-width bar at the
        // bottom of the screen.
        return Gravity.BOTTOM;
    }

    public void SetpaypsdTv(String purpose) {
        tvPurpose.setText(purpose);
    }

    public void SetPaypsdSPc(String amount) {
        tvAmount.setText(amount);
    }

    public void clear() {
        // This also triggers afterTextChanged, so a set listener receives onTextChanged("") but
        // not onInputFinish.
        etPassword.setText("");
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Before a listener is set, input is still typed but nothing is reported.
        if (listener == null) {
            return;
        }
        String psw = s.toString();
        listener.onTextChanged(psw);
        // The check is for exact equality. For example, typing the sixth digit of "123456" reports
        // onTextChanged and then onInputFinish with "123456". If the text were longer than six
        // characters, onInputFinish would not be called again.
        if (psw.length() == PASSWORD_LENGTH) {
            listener.onInputFinish(psw);
        }
    }

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }
}
