/*
 * Shows the stored real name and identity number after identity confirmation, and closes when
 * determine is tapped.
 */
package com.obrorex.bamboo.contract;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

public class EsignSuccessActivity extends BaseActivity {
    @Bind(R.id.party_our)
    TextView partyOur;
    @Bind(R.id.party_our_id)
    TextView partyOurId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_esign_success);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Both values come from SPUtils under "real_name" and "identity_number". Nothing on this
     * screen writes them.
     */
    private void initView() {
        partyOur.setText(SPUtils.getString(this,"real_name"));
        partyOurId.setText(SPUtils.getString(this,"identity_number"));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return this.getNormalTitleBar().setTitle("身份认证");
    }

    /**
     * Closing is the only action, and no result is set for the caller.
     */
    @OnClick(R.id.determine)
    public void onClick() {
        finish();
    }
}
