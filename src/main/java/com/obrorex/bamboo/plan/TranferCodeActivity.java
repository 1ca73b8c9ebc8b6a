/*
 * Transfers an invitation code to a user whose name is typed into tatalNum. The button is enabled
 * only while the field has text. A click checks for a blank name, then shows TranferTipPopu with
 * that name, and confirming the dialog calls ActionCode on the presenter. Onsuccess and payfail
 * are the result callbacks: both re-enable the button, success finishes the activity on a
 * "Success" code, and failure shows the message.
 */
package com.obrorex.bamboo.plan;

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
import com.obrorex.bamboo.plan.m.PlanRecordEntity;
import com.obrorex.bamboo.plan.p.ActivationPresnter;
import com.obrorex.bamboo.plan.v.TranferCodeImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.List;

public class TranferCodeActivity extends BaseActivity {
    @Bind(R.id.tatal_num)
    EditText tatalNum;
    @Bind(R.id.confirm_tranfer)
    TextView confirmTranfer;
    private List<PlanRecordEntity.DataBean.ListBean> data;
    private ActivationPresnter activationpresnter;
    /**
     * Code passed in through the "code" intent extra and returned by getCoinname.
     */
    private String Coinname;
    private TranferTipPopu tranfertippopu;
    private static final int REQUEST_CODE = 127;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_code);
        ButterKnife.bind(this);
        initview();
    }
    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("转让邀请码");
    }
    private void initview() {
        tranfertippopu = new TranferTipPopu(TranferCodeActivity.this);
        Coinname = getIntent().getStringExtra("code");
        activationpresnter = new ActivationPresnter();
        activationpresnter.setModelView(new UploadModelImpl<>(), new TranferCodeImpl(this));
        // Runs only when the dialog's right button is pressed; the dialog dismisses itself
        // afterwards.
        tranfertippopu.setListener(new TranferTipPopu.OnBtnlickListener() {
            @Override
            public void SelectItem() {
                    activationpresnter.ActionCode();
            }
        });
        tatalNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as text here, so "  " enables the button, but onClick then
                // rejects it as blank and shows a prompt.
                if(s.length()>0)
                    confirmTranfer.setEnabled(true);
                else
                    confirmTranfer.setEnabled(false);
            }
        });
    }
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick({R.id.confirm_tranfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_tranfer:
                if(StringUtils.isBlank(getUsername())){
                    T.showShort(TranferCodeActivity.this,"请输入用户名");
                }else{
                    tranfertippopu.setTagTv(getUsername()+"");
                    tranfertippopu.show();
                }
                break;
        }
    }
    public void Onsuccess(BaseEntity entity){
        confirmTranfer.setEnabled(true);
        // RESULT_OK is set before the code check, so the caller gets it even when the activity
        // stays open on another code.
        setResult(RESULT_OK);
        if(entity.code.equals("Success")){
            finish();
        }
    }
    public void payfail(String code, String msg) {
        confirmTranfer.setEnabled(true);
        T.showShort(TranferCodeActivity.this,msg);
    }
    public String getCoinname(){
        return Coinname;
    }
    public String getUsername(){
        // Appending "" turns the Editable into a String.
        return tatalNum.getText()+"";
    }
}
