/*
 * Screen that digs out one planting. The dig-out button opens a trade password dialog. A completed
 * password is kept and triggers DigedPresnter.GoDiged through a DigedRemindImpl view built on this
 * activity. The planting id from the "orderId" extra and the password are exposed through public
 * getters. Success toasts, returns RESULT_OK and closes; failure only clears the password dialog,
 * so the user can try again.
 */
package com.obrorex.bamboo.plante;

import android.os.Bundle;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.plante.p.DigedPresnter;
import com.obrorex.bamboo.plante.v.DigedRemindImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * Reminds the user that the planting in the "orderId" extra can be dug out, and digs it out after
 * the trade password. Success returns RESULT_OK.
 */
public class DigRemindActivity extends BaseActivity {
    private String plantingid;
    private String password;
    private PayingPasswordDialog payPasswordDialog;
    private DigedPresnter digedpresnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dig_remind);
        plantingid = getIntent().getStringExtra("orderId");
        digedpresnter = new DigedPresnter();
        digedpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new DigedRemindImpl(this));
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("挖出竹子");
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Stored before GoDiged so getPassword already returns this entry while the
                // request is built.
                password = psw;
                payPasswordDialog.dismiss();
                // Cleared on close, so reopening starts with empty digits.
                payPasswordDialog.clear();
                digedpresnter.GoDiged();
            }
        });
        findViewById(R.id.dig_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payPasswordDialog.show();
            }
        });
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("挖出提醒");
    }

    @Override
    protected BasePresenter getPresenter() {
        // No base presenter: digedpresnter is created and wired in onCreate instead.
        return null;
    }

    public String getPlantingid() {
        return plantingid;
    }

    public String getPassword() {
        return password;
    }

    public void Onsuccess(BaseEntity entity) {
        T.showShort(this, "挖出成功");
        setResult(RESULT_OK);
        finish();
    }

    public void Onfail() {
        // Only the typed digits are reset; the screen stays open for another attempt.
        payPasswordDialog.clear();
    }
}
