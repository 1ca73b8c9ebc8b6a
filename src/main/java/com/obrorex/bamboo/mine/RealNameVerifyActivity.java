/*
 * Runs a real-name verification form: the user picks a document type, enters name and document
 * number, picks a validity date or a long-term option, adds a photo and accepts an agreement.
 * Submitting, from the submit view or the title bar's right text, first checks the form, then
 * uploads the photo through UploadFilePresenter. Its uploadSuccess callback stores the returned
 * reference in handPhoto and calls StartIdentity on RealNamePresnter. Onsuccess closes the screen
 * with RESULT_OK, while OnFail and uploadfail re-enable the title bar button. The chosen type,
 * photo path and both toggles live in fields shared by click handlers, picker callbacks and the
 * public getters.
 */
package com.obrorex.bamboo.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.p.RealNamePresnter;
import com.obrorex.bamboo.mine.p.UploadFilePresenter;
import com.obrorex.bamboo.mine.v.RealNameImpl;
import com.obrorex.bamboo.mine.v.UploadFileImpl;
import com.obrorex.bamboo.mine.widget.CheckExplePopu;
import com.obrorex.bamboo.mine.widget.PickPhototypeDialog;
import com.obrorex.bamboo.paycenter.adapter.PayTypeDialog;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.KeyboardUtils;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UriUtils;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 * 实名认证
 */
public class RealNameVerifyActivity extends BaseActivity implements UploadFileImpl.CallBack {
    @Bind(R.id.validity_period_txt)
    TextView etValidDocuments;//有效期

    @Bind(R.id.cbLongTime)
    TextView cbLongTime;//长期

    @Bind(R.id.type_txt)
    TextView typeText;//证件类型

    @Bind(R.id.ture_name_edit)
    EditText etName;//持证人姓名

    @Bind(R.id.id_card_edit)
    EditText etIdCard;//证件号

    @Bind(R.id.iv_alipay_qrcode)
    SimpleDraweeView ivAlipayQrcode;//证件照

    @Bind(R.id.delete_alipay_qrcode)
    ImageButton deleteAlipayQrcode;// 删除证件照

    @Bind(R.id.check_exple)
    TextView checkExple;//提交要求

    @Bind(R.id.certification_off_on)
    ImageView certificationOffOn;//认证协议勾选框

    @Bind(R.id.submit)
    TextView mbNext;//提交

    /**
     * Shows the three entries of typeList; its selection callback, set in initView, updates
     * typeText and IdentityType.
     */
    private PayTypeDialog typeDialog;
    private List<String> typeList;
    /**
     * Code for the document type; starts as "idcard" in initView and changes only when the dialog
     * reports position 0, 1 or 2.
     */
    private String IdentityType;
    /**
     * Holds the last value computed by getValidityTime; nothing else in this class reads it.
     */
    private String validityTime;
    /**
     * True while the long-term option is selected; the click handler and the date picker keep it
     * and a picked date from both applying.
     */
    private boolean isCheck = false;
    /**
     * True once the agreement box is ticked; checkDataCompleted refuses submission while it is
     * false.
     */
    private boolean isCheckAccepet = false;
    /**
     * Local path of the compressed photo; null until one is picked and again after the delete
     * button is used.
     */
    private String mQRPath;
    private TimePickerView pvTime;
    private RealNamePresnter presenter;
    private NormalTitleBar titlebar;//右侧提交按钮通过RightListener监听

    private UploadFileImpl uploadFile;
    private UploadFilePresenter uploadFilePresenter;
    /**
     * Recreated on each tap of the photo view; onActivityResult reads its URI for request code
     * 1024.
     */
    private PickPhototypeDialog pickPhotoDialog;
    private CheckExplePopu checkexplepopu;
    /**
     * Photo reference taken from the upload response in uploadSuccess.
     */
    private String handPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_verify);
        // Binding must come before initView, which calls setInputType on etIdCard, a field that
        // stays null until bound.
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        presenter = new RealNamePresnter();
        // The two presenters get separate views; only uploadFile is kept in a field so its data
        // and callback can be set later.
        presenter.setModelView(new UploadModelImpl<>(), new RealNameImpl(this));
        uploadFilePresenter = new UploadFilePresenter();
        uploadFile = new UploadFileImpl(this);
        uploadFilePresenter.setModelView(new UploadModelImpl<>(), uploadFile);
        // Registering this activity routes upload results to uploadSuccess and uploadfail.
        uploadFile.setCallBack(this);

        checkexplepopu = new CheckExplePopu(this);

        typeList = new ArrayList<>();
        typeList.add(getString(R.string.id_card));
        typeList.add(getString(R.string.passport));
        typeList.add(getString(R.string.tw_card));
        //证件类型默认
        IdentityType = "idcard";
        // The visible-password variation keeps the entered number readable while using a text
        // keyboard.
        etIdCard.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        typeDialog = new PayTypeDialog(this, typeList);
        typeDialog.setSelectionListener(new PayTypeDialog.OnSelectionListener() {
            // Position indexes typeList, so the codes follow its order: choosing the third entry
            // gives position 2 and IdentityType "mtps". Any other position changes the label but
            // keeps the previous code.
            @Override
            public void selection(int position) {
                typeText.setText(typeList.get(position));
                if (position == 0) {
                    IdentityType = "idcard";
                }
                if (position == 1) {
                    IdentityType = "passport";
                }
                if (position == 2) {
                    IdentityType = "mtps";
                }
            }
        });
        //初始化时间选择器
        initTimePickerView();

    }


    @OnClick({R.id.iv_alipay_qrcode, R.id.delete_alipay_qrcode, R.id.submit, R.id.layout_click, R.id.tvRealNameDeal, R.id.verified_type_layout, R.id.validity_period_txt,
            R.id.cbLongTime, R.id.check_exple})
    public void onViewClicked(View view) {
        // Every click wired by the view binder lands here; the view id selects the action.
        switch (view.getId()) {
            case R.id.iv_alipay_qrcode:
                pickPhotoDialog = new PickPhototypeDialog(RealNameVerifyActivity.this);
                pickPhotoDialog.show();
                break;
            // With mQRPath cleared, checkDataCompleted fails until a new photo is picked.
            case R.id.delete_alipay_qrcode:
                ivAlipayQrcode.setImageResource(R.mipmap.icon_add_qr_code);
                mQRPath = null;
                deleteAlipayQrcode.setVisibility(View.GONE);
                break;
            case R.id.submit:
                // mbNext is disabled only after the form passes, so a failed check leaves it
                // usable for another try.
                if (checkDataCompleted()) {
                    uploadQRImg();
                    mbNext.setEnabled(false);
                }
                break;

            case R.id.layout_click:
                // Each tap flips the agreement flag and swaps the box image to match.
                if (isCheckAccepet) {
                    isCheckAccepet = false;
                    certificationOffOn.setBackgroundResource(R.mipmap.ic_check);
                } else {
                    isCheckAccepet = true;
                    certificationOffOn.setBackgroundResource(R.mipmap.ic_checked);
                }
                break;

            case R.id.verified_type_layout:
                typeDialog.show();
                break;

            case R.id.tvRealNameDeal:
                startActivity(new Intent(RealNameVerifyActivity.this, FinanceActivity.class)
                        .putExtra("weburl", "html/protocol.html?protocalType=identity")
                        .putExtra("urltype", 1));
                break;

            case R.id.validity_period_txt:
                KeyboardUtils.hideKeyboard(view);
                // The keyboard is hidden first so it does not cover the picker; the validity
                // field's id is passed to show.
                pvTime.show(R.id.validity_period_txt);
                break;

            case R.id.cbLongTime:
                // Turning long-term on clears any picked date, and a later date pick turns
                // long-term off, so getValidityTime reads exactly one source.
                if (isCheck) {
                    isCheck = false;
                    cbLongTime.setBackgroundResource(R.drawable.bt_green_white);
                    cbLongTime.setTextColor(getResources().getColor(R.color.bt_color));
                } else {
                    isCheck = true;
                    cbLongTime.setBackgroundResource(R.drawable.bg_green_5);
                    cbLongTime.setTextColor(getResources().getColor(R.color.color_white));
                    etValidDocuments.setText(null);
                }

                break;

            case R.id.check_exple:
                if (checkexplepopu != null) {
                    checkexplepopu.show();
                }
                break;

        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Presenters are built directly in initView instead of being returned here.
        return null;
    }

    @Override
    public View getTitleBar() {
        // The right text runs the same check-and-upload as the submit view, but disables the title
        // bar button instead of mbNext.
        titlebar = getNormalTitleBar();
        titlebar.setTitle(getString(R.string.name_verified)).
                setRightText(getString(R.string.provide))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkDataCompleted()) {
                            uploadQRImg();
                            titlebar.SetRightEnble(false);
                        }
                    }
                });
        return titlebar;
    }

    //检查认证信息完整性。
    private boolean checkDataCompleted() {
        // Only the document number, name, photo path and agreement are checked; validity period
        // and document type are not part of this test.
        if (StringUtils.isBlank(etIdCard.getText().toString())
                || StringUtils.isBlank(etName.getText().toString())
                || StringUtils.isBlank(mQRPath)
                || !isCheckAccepet) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取当前的证件有效期
     */
    public String getValidityTime() {
        // With long-term on, the text of cbLongTime is returned; with it off and a date picked,
        // the date string shown in etValidDocuments is returned.
        if (isCheck)
            validityTime = cbLongTime.getText().toString();
        else
            validityTime = etValidDocuments.getText().toString();
        return validityTime;
    }

    public String getIdentityType() {
        return IdentityType;
    }

    public String getetName() {
        return etName.getText().toString();

    }

    public String getIdCard() {
        return etIdCard.getText().toString();
    }


    /*-------------------------------------
                     时间选择器
   -------------------------------------*/
    //时间选择器
    private void initTimePickerView() {
        // Opens on today's date; a pick fills the validity field and switches long-term off so the
        // two choices never both apply.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setRange(true);
        //默认选中当前日期
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(String date, int viewID) {
                // viewID is not used, because only the validity field opens this picker.
                etValidDocuments.setText(date);
                cbLongTime.setBackgroundResource(R.drawable.bt_green_white);
                cbLongTime.setTextColor(getResources().getColor(R.color.bt_color));
                isCheck = false;
            }
        });

    }

    private static String getTime(Date date) {//可根据需要自行更改具体返回时间的格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    public void Onsuccess(BaseEntity mdata) {
        // RESULT_OK is set before finish so the calling screen learns the request went through.
        setResult(RESULT_OK);
        finish();
    }

    public void OnFail() {
        // Re-enables the title bar button so the user can submit again.
        titlebar.SetRightEnble(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.unRegistRx();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early, leaving the previous photo and delete button as they
        // were.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 1024:
                // Without a dialog there is no stored URI, so the method returns before the delete
                // button is shown.
                if (pickPhotoDialog == null) return;
                // Compression yields a new path, which replaces mQRPath and is then previewed
                // through a file URI.
                mQRPath = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                ivAlipayQrcode.setImageURI(Uri.fromFile(new File(mQRPath)));
                break;
            case 1023:
                // For code 1023 the image location comes from the returned intent and is resolved
                // to a file path before compressing.
                String path = UriUtils.getPath(RealNameVerifyActivity.this, data.getData());
                mQRPath = PhotoHelper.doCompressPhoto(path);
                ivAlipayQrcode.setImageURI(Uri.fromFile(new File(mQRPath)));
                break;
            default:
                break;
        }
        // Reached after either branch and for any other request code, so the delete button appears
        // whenever a result arrives with RESULT_OK.
        deleteAlipayQrcode.setVisibility(View.VISIBLE);
    }

    public String getHandPhoto() {
        return handPhoto;
    }

    public void setHandPhoto(String handPhoto) {
        this.handPhoto = handPhoto;
    }

    //图片上传成功
    @Override
    public void uploadSuccess(UploadFileEntity mdata) {
        // Only the first returned entry is kept as the photo reference. It is stored before
        // StartIdentity so that the request can read it through getHandPhoto.
        setHandPhoto(mdata.data.get(0));
        // If data holds no entries, get(0) above throws and this call is never made.
        presenter.StartIdentity();
    }

    /*-------------------------------------
                      上传图片
    -------------------------------------*/
    private void uploadQRImg() {
        // uploadFile is the view handed to uploadFilePresenter in initView, so the "identity" tag
        // and path are set on it before the upload starts.
        uploadFile.setData("identity", mQRPath);
        uploadFilePresenter.startUpload();
    }

    //图片上传失败
    @Override
    public void uploadfail() {
        // Lets the title bar submit again after a failed upload.
        titlebar.SetRightEnble(true);
    }

}
