/*
 * Lets the user set a login password in two masked fields, each capped at 20 characters. The
 * complete button is enabled only while both fields hold text. Both the title bar's right text and
 * the complete button run the same checks: neither field blank, the two equal, and at least 6
 * characters. They then call presenter.SetPassword. The presenter's view wrapper receives this
 * activity, which exposes getRepeatPassword, clearAllPassword and Onfail.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.p.SetPsdPresenter;
import com.obrorex.bamboo.mine.v.SetPsdViewImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

/**
 * 功能：设置登录密码
 */

public class SetLoginPsdActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.et_repassword)
    EditTextMoreIcon etRepassword;
    @Bind(R.id.complete_action)
    TextView completeAction;
    /**
     * The toggle flags start as false, which matches the hidden state set in initPassword; each
     * eye tap flips one flag.
     */
    private boolean isShowPass;
    private boolean isreShowPass;
    private SetPsdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_loginpsd);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initview();
        initPassword();
    }

    private void initview() {
        // Starts disabled because both fields start empty; the text watchers enable it.
        completeAction.setEnabled(false);
        presenter=new SetPsdPresenter();
        presenter.setModelView(new UploadModelImpl<>(),new SetPsdViewImpl(this));
    }
    private void initPassword() {
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint(getString(R.string.input_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        // Text input type combined with the password variation, so typed characters are masked.
        etPassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etRepassword.setInPutType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputPassword(true);
        etRepassword.getEditText().setIsInputPassword(true);

        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear and eye icons are shown only while the field holds text.
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                }
                // Both fields are checked whenever either one changes; for example "abc" in the
                // first field and an empty second field keeps the button disabled.
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(false);
                } else {
                    completeAction.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text to 20 characters: pasting 25 deletes positions 20 to 24. The
                // delete fires the watcher again, but the length is then 20, so nothing more is
                // removed.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etRepassword.hideClearIcon();
                    etRepassword.hideActionIcon();
                } else if (s.length() > 0) {
                    etRepassword.showClearIcon();
                    etRepassword.showActionIcon();
                }
                if (TextUtils.isEmpty(etPassword.getText().toString()) || TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(false);
                } else {
                    completeAction.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the state: when true the icon shows an open eye and the text is
                // shown; when false the icon shows a closed eye and the text is masked again.
                isShowPass = !isShowPass;
                if (isShowPass) {
                    etPassword.setActionIcon(R.mipmap.icon_eye_open);
                    etPassword.showPassword();
                } else {
                    etPassword.setActionIcon(R.mipmap.icon_eye_close);
                    etPassword.hidePassword();
                }
            }
        });
        etRepassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isreShowPass = !isreShowPass;
                if (isreShowPass) {
                    etRepassword.setActionIcon(R.mipmap.icon_eye_open);
                    etRepassword.showPassword();
                } else {
                    etRepassword.setActionIcon(R.mipmap.icon_eye_close);
                    etRepassword.hidePassword();
                }
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // The right text repeats the complete button's checks but does not disable the button
        // after submitting.
        return getNormalTitleBar().setTitle(getString(R.string.set_login_password))
                .setRightText(getString(R.string.provide))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order: blank, mismatch, then shorter than 6; a
                        // mismatch or a short password clears both fields. For example "12345" in
                        // both fields passes the first two checks, fails because 5 < 6, and both
                        // fields are cleared.
                        if (StringUtils.isBlank(etPassword.getText().toString()) || StringUtils.isBlank(etRepassword.getText().toString())) {
                            T.showShort(SetLoginPsdActivity.this, getString(R.string.passwordIsNull));
                        } else if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                            T.showShort(SetLoginPsdActivity.this, getString(R.string.passwordNotEquals));
                            clearAllPassword();
                        } else if (etPassword.getText().length() < 6) {
                            T.showShort(SetLoginPsdActivity.this, getString(R.string.passwordIsTooSimple));
                            clearAllPassword();
                        } else {
                            presenter.SetPassword();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the screen closes.
        presenter.unRegistRx();
    }

    /**
     * 功能：获取重复输入的密码
     */
    public String getRepeatPassword() {
        // Returns an empty string instead of failing when the field has no text.
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }

    /**
     * 功能：清空密码
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }

    /**
     * 功能：错误返回
     */
    public void Onfail() {
        // Re-enables the complete button, which onViewClicked disables after submitting, so the
        // user can try again.
        completeAction.setEnabled(true);
    }
    @OnClick(R.id.complete_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_action:
                // isBlank also rejects whitespace, so "   " in both fields enables the button but
                // is refused here.
                if (StringUtils.isBlank(etPassword.getText().toString()) || StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordIsNull));
                } else if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordNotEquals));
                    clearAllPassword();
                } else if (etPassword.getText().length() < 6) {
                    T.showShort(this, getString(R.string.passwordIsTooSimple));
                    clearAllPassword();
                } else {
                    presenter.SetPassword();
                    // Disabled after submitting so the request is not sent again until Onfail
                    // re-enables the button.
                    completeAction.setEnabled(false);
                }
                break;
        }
    }
}
