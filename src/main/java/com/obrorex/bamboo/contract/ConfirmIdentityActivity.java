/*
 * Shows the saved real name, phone and identity number read through SPUtils, and offers two ways
 * on. Skipping opens PublishOfficialActivity with the "time" extra when the "type" extra is
 * "official", otherwise PublishFreedomActivity, and then closes this screen. Going to
 * certification starts EsignIdentityActivity for a result with both extras. Any RESULT_OK that
 * comes back is passed on to this screen's caller, and the screen closes.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;

/**
 * 确认身份信息Activity
 */

public class ConfirmIdentityActivity extends BaseActivity {

    @Bind(R.id.ture_name)
    TextView tureName;

    @Bind(R.id.touch_mode)
    TextView touchMode;

    @Bind(R.id.card_id)
    TextView cardId;

    @Bind(R.id.e_logo)
    ImageView eLogo;

    @Bind(R.id.not_certification)
    TextView notCertification;

    @Bind(R.id.go_certification)
    TextView goCertification;


    private String type;
    /**
     * Defaults to 0 when the "time" extra is missing. It is forwarded unchanged to the next
     * screen.
     */
    private int otcfinishtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confrim_indenty);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type=getIntent().getStringExtra("type");
        otcfinishtime=getIntent().getIntExtra("time",0);
        L.v("=="+type);
        tureName.setText(SPUtils.getString(this,"real_name"));
        touchMode.setText(SPUtils.getString(this,"phone_mine"));
        cardId.setText(SPUtils.getString(this,"identity_number"));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.contract_identifying));
    }

    @OnClick({R.id.not_certification, R.id.go_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_certification:

                // The comparison is exact, so any other type value, including a different letter
                // case, leads to PublishFreedomActivity.
                if (type.equals("official")){
                    startActivity(new Intent(this, PublishOfficialActivity.class).putExtra("time",otcfinishtime));
                }else {
                    startActivity(new Intent(this, PublishFreedomActivity.class));
                }

                finish();
                break;
            case R.id.go_certification:
                // Request code 917 is not checked in onActivityResult, which reacts to any
                // RESULT_OK.
                startActivityForResult(new Intent(this, EsignIdentityActivity.class).putExtra("type",type).putExtra("time",otcfinishtime),917);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes, such as a cancel, leave this screen open so the user can choose
        // again.
        if (resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
}
