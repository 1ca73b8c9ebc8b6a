/*
 * Shows the state of an agent application and lets the user resubmit it. On creation it binds
 * views and asks GetAgentStatePresenter to fetch the state; the result comes back through the
 * ViewCallBack, and getIdentityInfoSuccess picks the icon, text and title-bar button from
 * applyStatus. A pending application spins the icon until the activity pauses. Both the re-upload
 * text and the title bar's right button open AgentApplyActivity and close this screen.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.AgentinfoEntity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.GetAgentStatePresenter;
import com.obrorex.bamboo.mine.v.GetAgentStateImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.Map;

public class AgentStatusActivity extends BaseActivity {
    @Bind(R.id.iv_img_state)
    ImageView ivImgState;
    @Bind(R.id.tv_state_text)
    TextView tvStateText;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_id_number)
    TextView tvIdNumber;
    @Bind(R.id.tv_re_upload)
    TextView tvReUpload;
    private UserAccountEntity.DataBean mData;
    private Gson gson = new Gson();
    private NormalTitleBar titlebar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it;
        // initView runs after binding so the response handling can use those fields.
        setContentView(R.layout.activity_apply_status);
        ButterKnife.bind(this);
        initView();
    }

    private GetAgentStatePresenter getagentstatepresenter;

    private void initView() {
        getagentstatepresenter = new GetAgentStatePresenter();
        // Successful responses go to getIdentityInfoSuccess; failures are ignored, getParameters
        // supplies null, and the activity itself serves as the context.
        getagentstatepresenter.setModelView(new UploadModelImpl<>(), new GetAgentStateImpl(new ViewCallBack<AgentinfoEntity>() {
            @Override
            public void onSuccess(AgentinfoEntity data) {
                getIdentityInfoSuccess(data);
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
                return AgentStatusActivity.this;
            }
        }));
        getagentstatepresenter.GetAgentState();
    }

    /**
     * 跳转重新提审页
     */
    @OnClick(R.id.tv_re_upload)
    public void onViewClicked() {
        // finish takes this status screen off the back stack, so leaving the apply screen does not
        // return here.
        startActivity(new Intent(AgentStatusActivity.this, AgentApplyActivity.class));
        finish();
    }

    /**
     * Needs titlebar to have been set by getTitleBar. The right button is hidden first and shown
     * only for "failed"; an applyStatus other than the three handled values leaves icon and text
     * as the layout had them.
     */
    public void getIdentityInfoSuccess(AgentinfoEntity entity) {
        titlebar.hideRight();
        if (entity.data.applyStatus.equals("application")) {
            ivImgState.setImageResource(R.mipmap.icon_authentication);
            tvStateText.setText(R.string.apply_state_text1);
            startAnimat();
        } else if (entity.data.applyStatus.equals("success")) {
            ivImgState.setImageResource(R.mipmap.icon_authentication_on);
            tvStateText.setText(R.string.apply_state_text2);
        } else if (entity.data.applyStatus.equals("failed")) {
            ivImgState.setImageResource(R.mipmap.icon_authentication_off);
            tvStateText.setText(R.string.state_text3);
            titlebar.showRight();
        }
        // For "failed" with a non-empty remark, the generic failure text set above is replaced by
        // the rejection-reason prefix followed by the remark.
        if (entity.data.applyStatus.equals("failed")) {//如果申请失败，显示拒绝理由
            if (!TextUtils.isEmpty(entity.data.remark))
            tvStateText.setText( getString(R.string.reject_reason)+ entity.data.remark);
        }
        // Name and number are filled only when contactName is non-empty; contactNumber is then
        // shown whatever it holds.
        if (!TextUtils.isEmpty(entity.data.contactName)) {
            tvName.setText(entity.data.contactName);
            tvIdNumber.setText(entity.data.contactNumber);
        }
    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // Kept in titlebar so getIdentityInfoSuccess can show the right button later; it starts
        // hidden.
        titlebar = getNormalTitleBar();
        titlebar.hideRight();
        return titlebar.setTitle(getString(R.string.apply_state)).setRightText(getString(R.string.re_upload_data)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AgentStatusActivity.this, AgentApplyActivity.class));
                finish();
            }
        });
    }


    /**
     * 功能：指定旋转动画
     */
    public void startAnimat() {

        /** 第三个参数是以自身为标准,0.5代表旋转中心是自身的中心 */
        RotateAnimation rotateanim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        /** 设置旋转动画的属性：执行时间、重复次数、模式等 */
        rotateanim.setDuration(1500);
        // Each 1500 ms turn eases in and out, and RESTART with INFINITE repeats starts it again
        // from 0 degrees until clearAnimation runs in onPause.
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        /** 重复次数,无限次数 */
        rotateanim.setRepeatCount(Animation.INFINITE);
        /** 设置使用定义好的动画 */
        ivImgState.startAnimation(rotateanim);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the endless rotation that startAnimat starts for a pending application.
        ivImgState.clearAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
