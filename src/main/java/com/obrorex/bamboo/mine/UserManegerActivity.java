/*
 * Shows and edits the account passed in as JSON under the "data" extra. Avatar and nickname rows
 * are built in code and added to llSetting, while bound layout rows open the address list,
 * security center, payment center or a logout prompt. An avatar change runs pick, then crop, then
 * upload through uploadFilePresenter; uploadSuccess stores the returned path in profile and calls
 * presnter.ChangePhoto. A nickname change stores the name in nickname and calls
 * presnter.ChangeNickname. getUserInfoChangeSuccess then refreshes the row and sets RESULT_OK.
 * Both presenters are created in onCreate and unregistered in onDestroy.
 */
package com.obrorex.bamboo.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.login.LoginTypeActivity;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.m.UserAccountEntity;
import com.obrorex.bamboo.mine.p.UploadFilePresenter;
import com.obrorex.bamboo.mine.p.UserInfoChangePresnter;
import com.obrorex.bamboo.mine.v.UploadFileImpl;
import com.obrorex.bamboo.mine.v.UserInfoChangeImpl;
import com.obrorex.bamboo.mine.widget.ChangeNicknameDialog;
import com.obrorex.bamboo.mine.widget.PickPhotoDialog;
import com.obrorex.bamboo.paycenter.PaycenterActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.OptionTextView;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.io.File;

public class UserManegerActivity extends BaseActivity implements View.OnClickListener, UploadFileImpl.CallBack {
    /**
     * Server path of the uploaded photo, set just before presnter.ChangePhoto is called.
     */
    private String profile;
    /**
     * Name typed in the dialog, set before presnter.ChangeNickname and copied into the nickname
     * row by getUserInfoChangeSuccess.
     */
    private String nickname;
    @Bind(R.id.shipping_address)
    LinearLayout shippingAddress;
    @Bind(R.id.llSetting)
    LinearLayout llSetting;
    @Bind(R.id.llSettingtwo)
    LinearLayout llSettingtwo;
    /**
     * These rows are built in onCreate, not bound, so the binder's unbind leaves them alone.
     */
    OptionTextView avatarView;
    OptionTextView nickNameView;
    OptionTextView shippingaddress;
    private UserInfoChangePresnter presnter;
    private UploadFilePresenter uploadFilePresenter;//上传图片
    private UploadFileImpl uploadFile;
    @Bind(R.id.layout_user)
    TextView layoutUser;
    @Bind(R.id.security_center)
    LinearLayout securityCenter;
    @Bind(R.id.payment_method)
    LinearLayout paymentMethod;

    /**
     * Path of the cropped image, written by the 1024 and 1023 results and read when the 2048 crop
     * result arrives.
     */
    private String imgPath;//头像
    private PickPhotoDialog pickPhotoDialog;

    /**
     * Account record decoded from the launching intent; it stays null when the extra is missing or
     * empty.
     */
    private UserAccountEntity.DataBean mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manager);
        ButterKnife.bind(this);

        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)){
            Gson gson = new Gson();
            mData = gson.fromJson(data, UserAccountEntity.DataBean.class);
        }

        // Fallback resource URI, used when the record has no profile photo.
        String avatarUrl = "res:///2130903265";
        if (!TextUtils.isEmpty(mData.profilePhoto)) {
            avatarUrl = mData.profilePhoto;
            // A value without an http prefix is joined to the image host, so "a/b.jpg" becomes the
            // host prefix followed by "a/b.jpg". Values starting with http or https are used
            // unchanged.
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "https://files.example/image/" + avatarUrl.substring(0);
            }
        }

        // The avatar row shows an image URI and no text, while the nickname row below shows the
        // current name as its value.
        avatarView = new OptionTextView(this, R.mipmap.ic_modify_avatar, getString(R.string.avatar), null, avatarUrl);
        llSetting.addView(avatarView);
        avatarView.setOnClickListener(this);

        nickNameView = new OptionTextView(this, R.mipmap.ic_change_username, getString(R.string.nick_name),
                mData.nickName, null);
        llSetting.addView(nickNameView);
        nickNameView.setOnClickListener(this);

        shippingaddress = new OptionTextView(this, R.mipmap.icon_man_analysis, R.string.user_analysis, null, null);

        presnter = new UserInfoChangePresnter();
        presnter.setModelView(new UploadModelImpl<>(), new UserInfoChangeImpl(this));

        uploadFilePresenter = new UploadFilePresenter();
        // The view impl is kept in a field because onActivityResult sets its data and callback
        // before each upload.
        uploadFile = new UploadFileImpl(this);
        uploadFilePresenter.setModelView(new UploadModelImpl<>(), uploadFile);

        // Adds the press highlight to both code-built rows and the three bound rows.
        OnTochView(avatarView);
        OnTochView(nickNameView);
        OnTochView(securityCenter);
        OnTochView(paymentMethod);
        OnTochView(shippingAddress);
    }


    /**
     * Paints the row grey on press and white again on release or cancel. Returning false leaves
     * the event unconsumed, so the row's click listener still fires.
     */
    public void OnTochView(final View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        view.setBackgroundResource(R.color.color_eaeae);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        view.setBackgroundResource(R.color.color_white);
                        break;
                    default:
                        break;
                }


                return false;
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // Neither presenter goes through this hook; both are built in onCreate and released in
        // onDestroy.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.user_manager));
    }


    /**
     * Reached through the binder's debounced listeners; each branch is chosen by the id of the
     * tapped row.
     */
    @OnClick({R.id.shipping_address, R.id.security_center, R.id.payment_method, R.id.layout_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shipping_address://收货地址
                startActivity(new Intent(UserManegerActivity.this, AdressListActivity.class));
                break;
            case R.id.security_center://安全中心
                // The security screen receives the same record serialized back to JSON. With no
                // record, the tap does nothing.
                if (mData != null) {
                    Intent intent = new Intent(UserManegerActivity.this, SefaCenterActivity.class);
                    Gson gson = new Gson();
                    String s = gson.toJson(mData);
                    intent.putExtra("data", s);
                    startActivity(intent);
                }
                break;
            case R.id.payment_method://支付中心
                startActivity(new Intent(UserManegerActivity.this, PaycenterActivity.class));
                break;
            case R.id.layout_user://退出登录
                final NormalDialog dialog = new NormalDialog(this);
                dialog.setTitle("退出提示");
                dialog.setMsg("是否退出登录？");
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        Intent intent = new Intent(UserManegerActivity.this, LoginTypeActivity.class);
                        // NEW_TASK together with CLEAR_TASK ends every activity in the current
                        // task, so pressing back from the login screen cannot return to signed-in
                        // screens.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        // The login flag and the stored user, wallet, address and socket entries
                        // are cleared after the login screen is started.
                        SPUtils.putBoolean(UserManegerActivity.this, "isLogin", false);
                        SPUtils.putString(UserManegerActivity.this, "user_info", null);
                        SPUtils.putString(UserManegerActivity.this, "newwallet_info", null);
                        SPUtils.putString(UserManegerActivity.this, "useradress", null);
                        SPUtils.putString(UserManegerActivity.this, "socketuser", null);


                    }
                });
                break;
        }
    }

    /**
     * Handles taps on the rows built in code, which are told apart by identity rather than by id.
     */
    @Override
    public void onClick(View v) {
        if (v == avatarView) {
            pickPhotoDialog = new PickPhotoDialog(this);
            pickPhotoDialog.show();
        } else {
            if (v == nickNameView) {
                ChangeNicknameDialog changeNicknameDialog = new ChangeNicknameDialog(this, false) {
                    @Override
                    public void onChangeNickname(String nickName) {
                        // The trim applies only to the emptiness check. The untrimmed text is
                        // stored and sent, so " bob " keeps its spaces, while "   " is rejected.
                        if (!TextUtils.isEmpty(nickName.trim())) {
                            setNickname(nickName);
                            presnter.ChangeNickname();
                        } else {
                            T.showShort(getContext(), getString(R.string.not_null));
                        }
                    }
                };
                // Input is capped at 20 characters.
                changeNicknameDialog.setEditTextMaxLength(20);
                changeNicknameDialog.show();
            } else {
                if (v == shippingaddress) {
                    startActivity(new Intent(UserManegerActivity.this, UserAnalysisActivity.class));
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the avatar and the pending path unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 1024 takes its source URI from the dialog and skips when the dialog is gone, while
            // 1023 takes it from the returned intent. Both start a crop whose result returns under
            // request code 2048.
            case 1024:
                if (pickPhotoDialog == null) return;
                imgPath = PhotoHelper.doCropPhoto(UserManegerActivity.this, pickPhotoDialog.getUri(), 2048, true);
                break;
            case 1023:
                imgPath = PhotoHelper.doCropPhoto(UserManegerActivity.this, data.getData(), 2048, true);
                break;
            // The new avatar is shown from the local file at once. The upload follows, and its
            // server path arrives in uploadSuccess.
            case 2048:
                avatarView.setAvatar(Uri.fromFile(new File(imgPath)));
                uploadFile.setData("profilephoto", imgPath);
                uploadFile.setCallBack(this);
                uploadFilePresenter.startUpload();
                break;
            default:
                break;
        }
    }

    @Override
    public void uploadSuccess(UploadFileEntity file) {
        // Only the first returned path is kept as the new profile photo.
        setProfile(file.data.get(0));
        presnter.ChangePhoto();
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void uploadfail() {

    }

    /**
     * Runs after a nickname or photo change succeeds. The row updates only when a nickname is
     * pending, and RESULT_OK is set so the launching screen receives it when this one finishes.
     */
    public void getUserInfoChangeSuccess() {

        if ( getNickname() != null) {
            nickNameView.setValue(getNickname());
        }
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases both presenters' subscriptions after the base teardown.
        presnter.unRegistRx();
        uploadFilePresenter.unRegistRx();
    }

}
