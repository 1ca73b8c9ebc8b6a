/*
 * A dialog for entering a nickname or other short text. The constructor configures the edit field,
 * and callers may set the title and maximum length. Confirming hands the text to the subclass's
 * onChangeNickname and then closes the dialog.
 */
package com.obrorex.bamboo.mine.widget;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.util.ScreenUtils;
import com.obrorex.bamboo.widget.DialogNohideHolder;
import com.obrorex.bamboo.widget.EditTextMoreIcon;

public abstract class ChangeNicknameDialog extends DialogNohideHolder {

    @Bind(R.id.etNick)
    EditTextMoreIcon mEtNick;
    @Bind(R.id.mbSure)
    TextView mMbSure;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_input_title)
    TextView tvInputTitel;

    private boolean isvisible = false;  //是否隐藏输入内容

    public ChangeNicknameDialog(Context context, boolean isvisible) {

        super(context);
        // The edit field is used right after super returns, so the superclass constructor must
        // already have bound the fields, or these calls would fail on a null field.
        mEtNick.hideActionIcon();
        mEtNick.setHint("在此输入昵称");
        mEtNick.addTextChangedListener(null);
        // The constructor parameter, not the field of the same name, decides this: true masks the
        // typed text as a password.
        if (isvisible) {
            mEtNick.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }

    }

    public void setTvInputTitel(String title) {
        tvInputTitel.setText(title);
    }


    public void setEditTextMaxLength(int editTextMaxLength) {
        mEtNick.setEditTextMaxLength(editTextMaxLength);
    }

    @Override
    protected int getWidth() {
        // The int division runs first, so a 1080-pixel screen gives 1080 / 5 * 4 = 864, and 1083
        // also gives 864 because the remainder is dropped.
        return ScreenUtils.getScreenWidth(getContext()) / 5 * 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_change_nickname;
    }

    @OnClick({R.id.tv_cancel, R.id.mbSure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.mbSure:
                // The callback runs before dismiss and receives whatever text the field holds,
                // empty text included, since nothing here checks it.
                onChangeNickname(mEtNick.getText());
                dismiss();
                break;
            default:
                break;
        }
    }

    public abstract void onChangeNickname(String nickname);


}
