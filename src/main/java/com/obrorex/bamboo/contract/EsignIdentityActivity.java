/*
 * Collects a real name and an ID number for e-signature identity checks. The certify button is
 * enabled only while both inputs have text. A tap hands the request to EsignPresnter and disables
 * the button. EsignPresnter is wired with an UploadModelImpl and an EsignImpl built around this
 * activity. The outcome comes back through Onsuccess, which returns RESULT_OK to the caller and
 * closes, or through OnFail, which re-enables the button for another try.
 */
package com.obrorex.bamboo.contract;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.contract.p.EsignPresnter;
import com.obrorex.bamboo.contract.v.EsignImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

public class EsignIdentityActivity extends BaseActivity {
    @Bind(R.id.ture_name)
    EditText tureName;
    @Bind(R.id.card_id)
    EditText cardId;
    @Bind(R.id.go_certification)
    TextView goCertification;

    private EsignPresnter presnter;
    private String type;
    private int otcfinishtime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_indenty);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");
        otcfinishtime = getIntent().getIntExtra("time", 0);
        // Starts disabled, since both fields are empty when the screen opens.
        goCertification.setEnabled(false);
        presnter = new EsignPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new EsignImpl(this));
        tureName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A field's own emptiness is tested by length, so a value of only spaces counts as
                // filled here. The other field is tested with StringUtils.isBlank. When this field
                // has text and the other does not, the button keeps whatever state it already had.
                if (s.length() == 0) {
                    goCertification.setEnabled(false);
                } else if (!StringUtils.isBlank(cardId.getText().toString())) {
                    goCertification.setEnabled(true);
                }
            }
        });
        cardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the name watcher, with the two fields swapped.
                if (s.length() == 0) {
                    goCertification.setEnabled(false);
                } else if (!StringUtils.isBlank(tureName.getText().toString())) {
                    goCertification.setEnabled(true);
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
        return this.getNormalTitleBar().setTitle(getString(R.string.contract_identifying));
    }

    @OnClick(R.id.go_certification)
    public void onClick() {
        presnter.GetIdentity();
        goCertification.setEnabled(false);
    }

    /**
     * Trimmed, so surrounding spaces typed in the field are not part of the value returned.
     */
    public String getTrueName() {
        return tureName.getText().toString().trim();
    }

    public String getTrueID() {
        return cardId.getText().toString().trim();
    }

    /**
     * The entity is not read. The caller sees RESULT_OK as the sign that identity was confirmed.
     */
    public void Onsuccess(BaseEntity entity) {
        setResult(RESULT_OK);
        finish();
    }

    public void OnFail() {
        goCertification.setEnabled(true);
    }
}
