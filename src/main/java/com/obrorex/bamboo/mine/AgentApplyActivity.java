/*
 * Runs the agent application form. On start it asks GetAgentStatePresenter for the user's
 * application state; when no application exists or the last one failed, it shows a node phone
 * number that can be dialled after confirmation. Submitting validates the contact name and number,
 * then calls AgentApplyPresnter and disables the button until OnFail re-enables it or Onsuccess
 * returns RESULT_OK and closes the screen. Both presenters are unsubscribed in onDestroy.
 */
package com.obrorex.bamboo.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.AgentinfoEntity;
import com.obrorex.bamboo.mine.p.AgentApplyPresnter;
import com.obrorex.bamboo.mine.p.GetAgentStatePresenter;
import com.obrorex.bamboo.mine.v.AgentApplyImpl;
import com.obrorex.bamboo.mine.v.GetAgentStateImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.Map;

/**
 * 代理商申请
 */
public class AgentApplyActivity extends BaseActivity {

    @Bind(R.id.ture_name_edit)
    EditText tureNameEdit;
    @Bind(R.id.id_touch_type)
    EditText idTouchType;
    @Bind(R.id.layout_click)
    LinearLayout layoutClick;
    @Bind(R.id.submit)
    TextView submit;
    private boolean isCheckAccepet = false;
    private AgentApplyPresnter presnter;
    @Bind(R.id.apply_agent_phone)
    TextView applyagentphone;
    /**
     * Null until getIdentityInfoSuccess sets it; while it is null, tapping the phone text does
     * nothing.
     */
    private String phonenum;
    /**
     * One dialog instance is reused for every call prompt.
     */
    private NormalDialog dialog;
    private GetAgentStatePresenter getagentstatepresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_apply);
        ButterKnife.bind(this);
        initView();
    }


    private void initView(){
        dialog = new NormalDialog(this);
        presnter  = new AgentApplyPresnter();
        presnter.setModelView(new UploadModelImpl(),new AgentApplyImpl(this));

        getagentstatepresenter  = new GetAgentStatePresenter();
        // Only onSuccess acts; a failure is ignored and leaves phonenum null.
        getagentstatepresenter.setModelView(new UploadModelImpl(),new GetAgentStateImpl(new ViewCallBack<AgentinfoEntity>() {

            @Override
            public void onSuccess(AgentinfoEntity entity) {
                getIdentityInfoSuccess(entity);
            }


            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return AgentApplyActivity.this;
            }
        }));

        // The state request fires as soon as the presenters are set up.
        getagentstatepresenter.GetAgentState();
    }

    @OnClick({R.id.tvLeft, R.id.layout_click, R.id.submit,R.id.apply_agent_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
                finish();
                break;
            case R.id.layout_click:
                // Opens the agent protocol page in FinanceActivity, passing a relative page path
                // and urltype 1.
                startActivity(new Intent(this, FinanceActivity.class)
                       .putExtra("weburl", "html/protocol.html?protocalType=agent")
                       .putExtra("urltype", 1));
                break;
            case R.id.submit:
                // getetName and getIdouch already trim. The number must be non-blank with at least
                // 11 characters, so "1380013800", with its 10 characters, shows the tip.
                if (StringUtils.isBlank(getetName())){
                    T.showShort(this,"请输入联系人");
                }else if (StringUtils.isBlank(getIdouch())||getIdouch().trim().length()<11){
                    T.showShort(this,getString(R.string.et_account_tip1));
                }else {
                    presnter.StartApply();
                    // Disabling the button blocks repeat submissions while the request is pending.
                    submit.setEnabled(false);
                }
                break;
            case R.id.apply_agent_phone:
                if (phonenum!= null)
                    PermissionsUtils.requestCall(this, new Runnable() {
                        @Override
                        public void run() {
                            dialog.setTitle("拨号提示");
                            dialog.setMsg("您确定要拨打" + phonenum);
                            dialog.setLeftText(getString(R.string.cancel));
                            dialog.setRightText(getString(R.string.call));
                            dialog.show();
                            dialog.setButtonClick(new OnDialogButtonClick() {
                                @Override
                                public void onLeftButtonClick() {

                                }

                                @Override
                                public void onRightButtonClick() {
                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    intent.setData(Uri.parse("tel:" + phonenum));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // ACTION_CALL needs CALL_PHONE, so the permission is checked
                                    // again right before dialling; if it has been revoked by then,
                                    // the tap does nothing.
                                    if (ActivityCompat.checkSelfPermission(AgentApplyActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                    });
                break;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    private boolean  checkDataCompleted(){
        return !StringUtils.isBlank(tureNameEdit.getText().toString()) &&
                !StringUtils.isBlank(idTouchType.getText().toString());
    }
    public String getetName(){
        return tureNameEdit.getText().toString().trim();
    }
    public String getIdouch(){
        return idTouchType.getText().toString().trim();
    }
    /**
     * Reports RESULT_OK to the caller and closes the form.
     */
    public void Onsuccess(BaseEntity entity){
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Re-enables submit after a failed apply so the user can retry.
     */
    public void OnFail(){
        submit.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presnter.unRegistRx();
        getagentstatepresenter.unRegistRx();
    }
    public void getIdentityInfoSuccess(AgentinfoEntity entity){
        // Any other status leaves phonenum null and the phone text unchanged.
        if (entity.data.applyStatus.equals("notapply")|| entity.data.applyStatus.equals("failed")){
            phonenum = entity.data.nodeUserPhoneNumber;
            applyagentphone.setText(phonenum);
        }
    }
}
