/*
 * Lets the user change the login password through three masked fields (old, new and repeat) and
 * submits the change through a ChangePsdPresenter. Both the complete button and a title-bar action
 * validate the input before asking the presenter to submit. onCreate binds the views before
 * initView, which builds the presenter and configures the fields before any watcher can fire. Each
 * field's watcher caps its text at 20 characters and enables the complete button only while all
 * three fields hold text. The public getters, clearAllPassword and Onfail let code outside this
 * class read the inputs, clear the new ones or re-enable the button.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.p.ChangePsdPresenter;
import com.obrorex.bamboo.mine.v.ChangePsdViewImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

public class ChangeLoginPsdActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.et_repassword)
    EditTextMoreIcon etRepassword;
    @Bind(R.id.complete_action)
    TextView completeAction;
    @Bind(R.id.old_password)
    EditTextMoreIcon etOldPassword;
    /**
     * Show-in-clear-text state for the new password. It starts false, which matches the hidden
     * state set in initPassword, and each eye-icon tap flips it.
     */
    private boolean isShowPass;
    /**
     * Same toggle state for the repeat field, kept separately so each field is shown or hidden on
     * its own.
     */
    private boolean isreShowPass;
    /**
     * Created in initview and used again in onDestroy, so onDestroy relies on onCreate having run
     * that far.
     */
    private ChangePsdPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_loginpsd);
        // Binding must come before initView, because every step there dereferences the bound
        // fields and they would otherwise be null.
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        initview();
        initPassword();
    }

    private void initview() {
        // Starts disabled because all three fields are empty; the text watchers enable it later.
        completeAction.setEnabled(false);
        presenter = new ChangePsdPresenter();
        // The presenter gets a fresh model and a view built around this activity. ChangePassword
        // is only called after this point.
        presenter.setModelView(new UploadModelImpl<>(), new ChangePsdViewImpl(this));
    }

    /**
     * Only the new and repeat fields get the show/hide toggle further down. Their action and clear
     * icons start hidden and appear once the field holds text.
     */
    private void initPassword() {
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etOldPassword.setHint(getString(R.string.input_old_login_pwd));
        etPassword.setHint(getString(R.string.input_new_login_pwd));
        etRepassword.setHint(getString(R.string.input_new2_login_pwd));
        etPassword.setInPutType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        etRepassword.setInPutType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        etOldPassword.setInPutType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.getEditText().setIsInputPassword(true);
        etRepassword.getEditText().setIsInputPassword(true);
        etOldPassword.getEditText().setIsInputPassword(true);
        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();
        etOldPassword.hideClearIcon();

        // The three watchers share one rule, checked again on every edit to any field: the
        // complete button is enabled only when the old, new and repeat texts are all non-empty.
        // For example, clearing only the repeat field disables the button even while the other two
        // are filled.
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    etOldPassword.hideClearIcon();
                } else if (s.length() > 0) {
                    etOldPassword.showClearIcon();
                }
                if (!TextUtils.isEmpty(etOldPassword.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(true);
                } else {
                    completeAction.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 20 characters by deleting the tail, so pasting 25 characters keeps
                // the first 20. The delete edits s again, so the watchers run once more on the
                // trimmed text.
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the old-password field, the new and repeat fields also show or hide their
                // eye icon along with the text.
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                    etPassword.hideActionIcon();
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                    etPassword.showActionIcon();
                }
                if (!TextUtils.isEmpty(etOldPassword.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(true);
                } else {
                    completeAction.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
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
                if (!TextUtils.isEmpty(etOldPassword.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(true);
                } else {
                    completeAction.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 20) {
                    s.delete(20, s.length());
                }
            }
        });
        // Each tap flips isShowPass and switches the icon and the masking together, so the two
        // stay in step. The first tap shows the text with the open-eye icon; the second tap hides
        // it again.
        etPassword.setOnActionClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * The title bar's right-hand action runs the same blank, length and match checks as
     * onViewClicked before submitting. It leaves the complete button's enabled state unchanged.
     */
    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.change_login_password)).setRightText(getString(R.string.provide)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isBlank(etOldPassword.getText().toString()) || StringUtils.isBlank(etPassword.getText().toString()) || StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordIsNull));
                } else {
                    // Only the old and new passwords are checked against 6 characters. The repeat
                    // field needs no separate check because it must equal the new one next.
                    if (etOldPassword.getText().length() >= 6 && etPassword.getText().length() >= 6) {
                        if (etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                            presenter.ChangePassword();
                        } else {
                            T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordNotEquals));
                            clearAllPassword();
                        }
                    } else {
                        T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordIsTooSimple));
                        clearAllPassword();
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
    }

    /**
     * Returns an empty string instead of null when the field has no text object, so callers can
     * use the result directly.
     */
    public String getRepeatPassword() {
        return etRepassword.getText() == null ? "" : etRepassword.getText().toString();
    }

    public String getOldPassword() {
        return etOldPassword.getText() == null ? "" : etOldPassword.getText().toString();
    }

    /**
     * Clears only the new and repeat fields and keeps the old password. Emptying them fires the
     * watchers, which disable the complete button again.
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }

    /**
     * Re-enables the complete button, which onViewClicked disables right after submitting.
     */
    public void Onfail() {
        completeAction.setEnabled(true);
    }

    /**
     * Checks run in order: a blank field stops with a message; then the old and new passwords must
     * each be at least 6 characters; then new must equal repeat. A 5-character new password fails
     * the length check and clears the new fields before the match test is ever reached.
     */
    @OnClick(R.id.complete_action)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete_action:
                if (StringUtils.isBlank(etOldPassword.getText().toString()) || StringUtils.isBlank(etPassword.getText().toString()) || StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordIsNull));
                } else {
                    if (etOldPassword.getText().length() >= 6 && etPassword.getText().length() >= 6) {
                        if (etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                            presenter.ChangePassword();
                            // Disabling the button after the call stops a second tap from
                            // submitting again until Onfail or an edit re-enables it.
                            completeAction.setEnabled(false);
                        } else {
                            T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordNotEquals));
                            clearAllPassword();
                        }
                    } else {
                        T.showShort(ChangeLoginPsdActivity.this, getString(R.string.passwordIsTooSimple));
                        clearAllPassword();
                    }
                }
                break;
        }
    }
}
