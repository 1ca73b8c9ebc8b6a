/*
 * A dialog for entering a short remark. The constructor sets up the text field with a hint, no
 * action icon and a 10-character cap. The caller reads the text through getInput, and the two
 * buttons notify a caller-supplied OnDialogButtonClick before the dialog closes.
 */
package com.obrorex.bamboo.wallet.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.OnDialogButtonClick;

public class RemarkDialog extends DialogNohideHolder {
    @Bind(R.id.etNick)
    EditTextMoreIcon mEtNick;
    @Bind(R.id.mbSure)
    TextView mMbSure;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_input_title)
    TextView tvInputTitel;
    private OnDialogButtonClick mButtonClick;
    private boolean isvisible = false;

    public RemarkDialog(Context context) {
        super(context);
        mEtNick.hideActionIcon();
        mEtNick.setHint("收取方可见，最多10个字");
        mEtNick.setEditTextMaxLength(10);
        mEtNick.addTextChangedListener(null);
    }


    public String getInput() {
        // Returns the field's current text as is, with no trimming.
        return mEtNick.getText().toString();
    }


    /**
     * Replaces the 10-character cap set in the constructor.
     */
    public void setEditTextMaxLength(int editTextMaxLength) {
        mEtNick.setEditTextMaxLength(editTextMaxLength);
    }


    @Override
    protected int getWidth() {
        // Four fifths of the screen width, dividing first: 1080 / 5 = 216, times 4 gives 864;
        // integer division drops the remainder, so 1082 also gives 864.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_remark;
    }

    public void setButtonClick(OnDialogButtonClick buttonClick) {
        mButtonClick = buttonClick;
    }

    /**
     * mButtonClick must be set before either button is tapped; both paths notify it first and then
     * dismiss.
     */
    @OnClick({R.id.tv_cancel, R.id.mbSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                mButtonClick.onLeftButtonClick();
                dismiss();
                break;
            case R.id.mbSure:
                mButtonClick.onRightButtonClick();
                dismiss();
                break;
        }
    }
}
