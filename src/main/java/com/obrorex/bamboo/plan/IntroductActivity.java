/*
 * Shows the planting introduction under a "种植介绍" title bar. Its only action button sets RESULT_OK
 * and finishes, so a caller that started it for a result learns that the user chose to go on.
 * Leaving with back gives Android's default canceled result instead.
 */
package com.obrorex.bamboo.plan;

import android.os.Bundle;
import android.view.View;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * Planting introduction. "去种植" returns RESULT_OK, and the caller then opens the planting type
 * dialog.
 */
public class IntroductActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduct);
        findViewById(R.id.go_plante).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("种植介绍");
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter, because this screen makes no requests.
        return null;
    }
}
