/*
 * Screen where the user enters a six-character trade password twice and submits it through
 * SetTradePsdPresenter. ButterKnife binds the fields in onCreate before initView runs, because
 * every setup step dereferences them. Text watchers cap both inputs at six characters and enable
 * the completion button only while both hold text. Submission is reachable from the button and
 * from the title bar's right text; both paths run the same checks in the same order, clearing both
 * fields when the length or match check fails, and only input that passes every check reaches
 * presenter.SetPassword.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.p.SetTradePsdPresenter;
import com.obrorex.bamboo.mine.v.SetTradePsdViewImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.EditTextMoreIcon;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

public class SetTradePsdActivity extends BaseActivity {

    @Bind(R.id.et_password)
    EditTextMoreIcon etPassword;
    @Bind(R.id.et_repassword)
    EditTextMoreIcon etRepassword;
    /**
     * Created in initview and used for submission and for unRegistRx in onDestroy; it is separate
     * from getPresenter, which returns null.
     */
    private SetTradePsdPresenter presenter;
    @Bind(R.id.complete_action)
    TextView completeAction;
    private boolean isShowPass = false;
    private boolean isreShowPass = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_tradepsd);

        // Must follow setContentView so the bound ids exist in the layout, and precede initView,
        // which reads every bound field.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        this.initview();
        this.initPassword();
    }

    private void initview() {
        // Starts disabled because both fields are empty; the text watchers enable it once both
        // hold text.
        completeAction.setEnabled(false);
        presenter = new SetTradePsdPresenter();
        // The view wrapper is handed this activity, which exposes getRepeatPassword,
        // clearAllPassword and Onfail as public methods.
        presenter.setModelView(new UploadModelImpl(),
                new SetTradePsdViewImpl(this));
    }

    private void initPassword() {
        etPassword.hidePassword();
        etRepassword.hidePassword();
        etPassword.hideActionIcon();
        etRepassword.hideActionIcon();
        etPassword.setHint(getString(R.string.input_password));
        etRepassword.setHint(getString(R.string.et_repassword));
        etPassword.setInPutType(0x12);
        etRepassword.setInPutType(0x12);
        etPassword.getEditText().setIsInputNumber(true);
        etRepassword.getEditText().setIsInputNumber(true);
        etPassword.hideClearIcon();
        etRepassword.hideClearIcon();

        // 密码输入变化监听：切换清除图标、完成按钮状态，并限制最多6位
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The clear icon is shown only while this field has text.
                if (s.length() == 0) {
                    etPassword.hideClearIcon();
                } else if (s.length() > 0) {
                    etPassword.showClearIcon();
                }

                // The enabled state depends on both fields, so each watcher checks both rather
                // than only the one being edited; typing into the first field while the second is
                // empty keeps the button disabled.
                if (TextUtils.isEmpty(etPassword.getText().toString())
                        || TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(false);
                } else {
                    completeAction.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts anything past six characters, including pasted text: pasting 12345678
                // leaves 123456. The delete re-triggers the watcher, which then sees length 6 and
                // stops.
                if (s.length() > 6) {
                    s.delete(6, s.length());
                }
            }
        });

        // Mirrors the first watcher for the confirmation field, applying the same six-character
        // cap and the same two-field enable rule.
        etRepassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    etRepassword.hideClearIcon();
                } else if (s.length() > 0) {
                    etRepassword.showClearIcon();
                }

                if (TextUtils.isEmpty(etPassword.getText().toString())
                        || TextUtils.isEmpty(etRepassword.getText())) {
                    completeAction.setEnabled(false);
                } else {
                    completeAction.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 6) {
                    s.delete(6, s.length());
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
        // The right-hand text is a second submit path with the same checks as onViewClicked; this
        // path leaves completeAction's enabled state unchanged.
        return getNormalTitleBar().
                setTitle(getString(R.string.set_trade_password)).setRightText(
                getString(R.string.provide)).setRightListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (StringUtils.isBlank(etPassword.getText().toString(
                        ))) {
                            T.showShort(SetTradePsdActivity.this,
                                    getString(R.string.passwordIsNull));
                        } else if (StringUtils.isBlank(etRepassword.getText().toString())) {
                            T.showShort(SetTradePsdActivity.this,
                                    getString(R.string.repasswordIsNull));
                        } else if (etPassword.getText().length() != 6) {
                            T.showShort(SetTradePsdActivity.this,
                                    getString(R.string.passwordIswrong));
                            clearAllPassword();
                        } else if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                            T.showShort(SetTradePsdActivity.this,
                                    getString(R.string.passwordNotEquals));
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
        // Releases the presenter's Rx registrations after the base teardown.
        presenter.unRegistRx();
    }

    /**
     * Yields an empty string rather than null when the field has no text, so callers can compare
     * the result directly.
     */
    public String getRepeatPassword() {
        return etRepassword.getText() == null ? "" : etRepassword.getText()
                .toString();
    }

    /**
     * Setting empty text fires both watchers, which hide the clear icons and disable
     * completeAction.
     */
    public void clearAllPassword() {
        etPassword.setText("");
        etRepassword.setText("");
    }

    /**
     * Re-enables completeAction, undoing the disable that onViewClicked applies after calling
     * SetPassword.
     */
    public void Onfail() {
        completeAction.setEnabled(true);
    }

    @OnClick(R.id.complete_action)
    public void onViewClicked(View view) {
        // The switch has a single case, so a click from any other view id does nothing.
        switch (view.getId()) {
            case R.id.complete_action:
                if (StringUtils.isBlank(etPassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordIsNull));
                } else if (StringUtils.isBlank(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.repasswordIsNull));
                } else if (etPassword.getText().length() != 6) {
                    T.showShort(this, getString(R.string.passwordIswrong));
                    clearAllPassword();
                } else if (!etPassword.getText().toString().equals(etRepassword.getText().toString())) {
                    T.showShort(this, getString(R.string.passwordNotEquals));
                    clearAllPassword();
                } else {
                    //设置密码
                    presenter.SetPassword();
                    // Disabled after the request starts so repeated taps cannot resend it until
                    // Onfail or a text edit enables it again.
                    completeAction.setEnabled(false);
                }
                break;
        }
    }

}
