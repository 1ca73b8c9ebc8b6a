/*
 * Shows a quantity-entry dialog with a text field and cancel and confirm views. The constructor
 * attaches a watcher to quatity straight away, so it relies on the superclass constructor having
 * already bound the @Bind fields. Confirm parses the text and hands the number to the
 * OnSelectionListener given through setListener, then closes the dialog. Cancel just closes it.
 */
package com.obrorex.bamboo.contract.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.StringUtils;

public class ChangeNumDialog extends DialogNohideHolder {
    /**
     * Set through setListener. onClick calls it with no null check, so it has to be set before the
     * confirm view is clicked.
     */
    private OnSelectionListener listener;
    private Context context;
    @Bind(R.id.quatity)
    EditText quatity;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.determine)
    TextView determine;
    @Bind(R.id.tv_input_title)
    TextView tvInputTitle;

    public ChangeNumDialog(Context context) {
        super(context);
        this.context = context;
        quatity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text beginning with a zero is replaced by 1, with the cursor after it, so a
                // leading zero cannot stay. Typing "0" or pasting "05" both leave "1". The nested
                // callback fired by setText then sees "1" and does nothing.
                if (s.toString().startsWith("0")) {
                    quatity.setText("1");
                    quatity.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getWidth() {
        // The width is four fifths of the screen width, dividing first. For 1080 pixels, 1080 / 5
        // = 216, and 216 * 4 = 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_num;
    }


    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.determine, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.determine:
                // Blank input shows a toast and keeps the dialog open. Otherwise the text is
                // parsed as an integer, passed to the listener, and the dialog dismisses.
                if (StringUtils.isBlank(quatity.getText().toString())) {
                    T.showShort(context, "设置数量不能为空");
                } else {
                    listener.SetGoodsNum(Integer.valueOf(quatity.getText().toString()));
                    dismiss();
                }
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    /**
     * Receives the quantity accepted by a confirm click.
     */
    public interface OnSelectionListener {
        void SetGoodsNum(int GoodsNum);
    }
}
