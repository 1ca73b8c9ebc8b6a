/*
 * Displays the user's real-name verification state. onCreate binds the views and starts a
 * GetNameStatePresenter request; getIdentityInfoSuccess then chooses an icon and text from the
 * audit status, adds the reject reason on failure, and shows the name with a masked ID number. The
 * title bar's right action and the re-upload text both open RealNameVerifyActivity and close this
 * screen. The spinning icon stops in onPause, and the presenter's Rx subscriptions are released in
 * onDestroy.
 */
package com.obrorex.bamboo.mine;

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
import com.obrorex.bamboo.mine.m.IdentityInfoEntity;
import com.obrorex.bamboo.mine.p.GetNameStatePresenter;
import com.obrorex.bamboo.mine.v.GetNameStateImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

public class RealNameStatusActivity extends BaseActivity {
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
    private NormalTitleBar titlebar;
    private GetNameStatePresenter presenter;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        // The right action starts hidden; getIdentityInfoSuccess shows it only for a failed audit
        // and relies on titlebar already being set here.
        titlebar = getNormalTitleBar();
        titlebar.hideRight();
        return titlebar.setTitle(getString(R.string.name_verified)).setRightText(getString(R.string.re_upload_data)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RealNameStatusActivity.this, RealNameVerifyActivity.class));
                finish();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_realname_status);
        ButterKnife.bind(this);
        initView();
    }
    private void initView() {
        presenter = new GetNameStatePresenter();
        presenter.setModelView(new UploadModelImpl<>(), new GetNameStateImpl(this));
        presenter.GetNameState();
    }
    public void getIdentityInfoSuccess(IdentityInfoEntity data) {
        titlebar.hideRight();
        // Statuses other than the three below leave the icon and text as laid out;
        // "incertification" also starts the endless rotation.
        if(data.data.auditStatus.equals("incertification"))
        {
            ivImgState.setImageResource(R.mipmap.icon_authentication);
            tvStateText.setText(R.string.state_text1);
            startAnimat();
        }
        else if (data.data.auditStatus.equals("success"))
        {
            ivImgState.setImageResource(R.mipmap.icon_authentication_on);
            tvStateText.setText(R.string.state_text2);
        }

        else if (data.data.auditStatus.equals("failed"))
        {
            ivImgState.setImageResource(R.mipmap.icon_authentication_off);
            tvStateText.setText(R.string.state_text3);
            titlebar.showRight();
        }
        
        // For a failed audit that has a remark, the remark replaces the plain failure text,
        // prefixed by the reject-reason label.
        if (data.data.auditStatus.equals("failed")&&!TextUtils.isEmpty(data.data.auditRemark))
        {
            tvStateText.setText(getString(R.string.reject_reason)+data.data.auditRemark);
        }
        // Name and number are filled in only when a number is present, which also keeps hideID
        // from receiving an empty string.
        if (!TextUtils.isEmpty(data.data.identityNumber)) {
            tvIdNumber.setText(hideID(data.data.identityNumber));
            tvName.setText(data.data.identityName);
        }
    }
    /**
     * Keeps the first and last characters with sixteen asterisks between them, whatever the
     * length, so "123456789012345678" becomes "1****************8"; a one-character input repeats
     * that character at both ends.
     */
    public String hideID(String idCard) {
        return idCard.substring(0, 1)+"****************"+idCard.substring(idCard.length() - 1, idCard.length());
    }

    @OnClick(R.id.tv_re_upload)
    public void onViewClicked() {
        startActivity(new Intent(this, RealNameVerifyActivity.class));
        finish();
    }
    public void startAnimat()
    {
        // A full turn about the view's own centre every 1.5 s, eased at both ends, restarting
        // forever until onPause clears it.
        RotateAnimation rotateanim=new RotateAnimation(0,360,RotateAnimation.RELATIVE_TO_SELF,0.5f, RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateanim.setDuration(1500);
        rotateanim.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateanim.setRepeatMode(Animation.RESTART);
        rotateanim.setRepeatCount(Animation.INFINITE);
        ivImgState.startAnimation(rotateanim);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ivImgState.clearAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
    }
}
