/*
 * Screen for creating a receiving payment method, or editing one passed in as a JSON "DataBean"
 * extra. onCreate binds views, builds the upload, save and type-list presenters, then initView
 * either fills the form from the record or asks for the available types, which
 * returnPayTypeSuccess turns into a picker dialog. The title bar's save action checks the form by
 * type. The "wechat" and "alipay" types upload the picked QR image first, and uploadSuccess then
 * saves or updates. "banktransfer" saves or updates directly. getPayParameters gathers paytype,
 * PaymentPhoto, UserPaymentId and isDefault into a map, so these must be set before a save call.
 */
package com.obrorex.bamboo.paycenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.UploadFileEntity;
import com.obrorex.bamboo.mine.p.UploadFilePresenter;
import com.obrorex.bamboo.mine.v.UploadFileImpl;
import com.obrorex.bamboo.mine.widget.PickPhototypeDialog;
import com.obrorex.bamboo.paycenter.adapter.PayTypeDialog;
import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.obrorex.bamboo.paycenter.bean.PayTypeEntity;
import com.obrorex.bamboo.paycenter.p.GetReceivablesTypePresenter;
import com.obrorex.bamboo.paycenter.p.SavePayTypePresenter;
import com.obrorex.bamboo.paycenter.v.GetReceivablesTypeImpl;
import com.obrorex.bamboo.paycenter.v.SavePayTypeImpl;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageUtil;
import com.obrorex.bamboo.util.PhotoHelper;
import com.obrorex.bamboo.util.UriUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the upload callback so that a finished QR upload can go on to the save or update
 * request.
 */
public class AddPayTypeActivity extends BaseActivity implements UploadFileImpl.CallBack{
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.pay_name)
    EditText payName;
    @Bind(R.id.pay_account)
    EditText payAccount;
    @Bind(R.id.bank_type)
    EditText bankType;
    @Bind(R.id.bank_type_layout)
    LinearLayout bankTypeLayout;
    @Bind(R.id.open_name)
    EditText openName;
    @Bind(R.id.open_name_layout)
    LinearLayout openNameLayout;
    @Bind(R.id.iv_alipay_qrcode)
    SimpleDraweeView ivAlipayQrcode;
    @Bind(R.id.delete_alipay_qrcode)
    ImageButton deleteAlipayQrcode;
    @Bind(R.id.qr_layout)
    RelativeLayout qrLayout;
    @Bind(R.id.isdefault)
    SwitchView isdefault;
    @Bind(R.id.tv_del_user_receivable_type)
    TextView tvDelUserReceivableType;
    @Bind(R.id.iv_more)
    ImageView ivMore;
    /**
     * initView calls setTitle on this, so it depends on getTitleBar having been called before
     * initView.
     */
    private NormalTitleBar titleBar;

    /**
     * Stays null until the type list arrives, and edit mode never creates it; until then a tap on
     * iv_more does nothing.
     */
    private PayTypeDialog paytypedialog;

    private UploadFileImpl uploadFile;
    private UploadFilePresenter uploadFilePresenter;
    private SavePayTypePresenter savepaytypepresenter;
    private GetReceivablesTypePresenter typePresenter;

    private PickPhototypeDialog pickPhotoDialog;

    /**
     * Holds one of the codes "wechat", "alipay" or "banktransfer"; the save checks and
     * setVisibleGone callers branch on it.
     */
    private String paytype;
    private String PaymentPhoto;//二维码图片
    /**
     * 0 marks a new entry; anewListener offers deletion only when it is nonzero.
     */
    private int UserPaymentId = 0;//支付方式Id
    /**
     * A new entry starts as the default method; edit mode overwrites this from the record.
     */
    private boolean isDefault = true;

    /**
     * Local path of the compressed QR image. A non-blank value means a newly picked image that
     * still has to be uploaded.
     */
    private String mQRPath;
    private List<String> paytypeList;

    /**
     * Non-null only in edit mode; it decides between UpdatePayType and SavePayType.
     */
    private GetPayListEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pay_type);
        // Views are bound before initPresenter and initView run, because initView writes to them
        // and initView also uses typePresenter, which initPresenter creates.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    public View getTitleBar() {
        // The right-hand title action is the save button. It checks the form for the current type
        // and then either uploads the QR image or sends the request.
        titleBar = getNormalTitleBar().setTitle(getString(R.string.add_pay_type))
                .setRightText(getString(R.string.Add_save)).setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //"wechat", "alipay", "banktransfer"
                if (dataBean != null){
                    // A type that matches no case does nothing.
                    switch (getPaytype()) {
                        case "wechat":
                            // Three edit-mode traces. Stored photo kept and nothing new picked:
                            // both tests are false, so the stored path is reused and the record
                            // updated. Photo deleted and nothing picked: a toast asks for an
                            // image. New image picked: it is uploaded, and uploadSuccess updates
                            // the record.
                            if (StringUtils.isBlank(dataBean.paymentPhoto) || !StringUtils.isBlank(mQRPath)) {
                                if (StringUtils.isBlank(mQRPath)) {
                                    T.showShort(AddPayTypeActivity.this, getString(R.string.upload_receivables_qrcode));
                                } else {
                                    uploadQRImg();
                                }
                            } else {
                                // The stored image path is reused so the update keeps the current
                                // QR image without uploading it again.
                                setPaymentPhoto(dataBean.paymentPhoto);
                                savepaytypepresenter.UpdatePayType();
                            }
                            break;
                        case "alipay":
                            if (StringUtils.isBlank(dataBean.paymentPhoto) || !StringUtils.isBlank(mQRPath)) {
                                if (StringUtils.isBlank(mQRPath)) {
                                    T.showShort(AddPayTypeActivity.this, getString(R.string.upload_receivables_qrcode));
                                } else {
                                    uploadQRImg();
                                }
                            } else {
                                setPaymentPhoto(dataBean.paymentPhoto);
                                savepaytypepresenter.UpdatePayType();
                            }
                            break;
                        case "banktransfer":
                            // A bank transfer needs no image, so it goes straight to the request
                            // once the bank name and opening bank pass the checks.
                            if (StringUtils.isBlank(getBankName())) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.bankname_tip));
                            } else if (StringUtils.isBlank(getOpeningBank())) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.bankopen_tip));
                            } else {
                                savepaytypepresenter.UpdatePayType();
                            }
                            break;
                    }
                }else {
                    // A new QR-based entry always needs a picked image; the save itself happens
                    // later, in uploadSuccess.
                    switch (getPaytype()) {
                        case "wechat":
                            if (StringUtils.isBlank(mQRPath)) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.upload_receivables_qrcode));
                            } else {
                                uploadQRImg();
                            }
                            break;
                        case "alipay":
                            if (StringUtils.isBlank(mQRPath)) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.upload_receivables_qrcode));
                            } else {
                                uploadQRImg();
                            }
                            break;
                        case "banktransfer":
                            if (StringUtils.isBlank(getBankName())) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.bankname_tip));
                            } else if (StringUtils.isBlank(getOpeningBank())) {
                                T.showShort(AddPayTypeActivity.this, getString(R.string.bankopen_tip));
                            } else {
                                savepaytypepresenter.SavePayType();
                            }
                            break;
                    }
                }
            }
        });
        return titleBar;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null because this screen creates and manages its three presenters itself in
        // initPresenter.
        return null;
    }

    public void initPresenter() {
        uploadFilePresenter = new UploadFilePresenter();
        uploadFile = new UploadFileImpl(this);
        // The upload view object reports back to this activity through setCallBack, which is how
        // uploadSuccess gets called.
        uploadFilePresenter.setModelView(new UploadModelImpl<>(), uploadFile);
        uploadFile.setCallBack(this);

        savepaytypepresenter = new SavePayTypePresenter();
        savepaytypepresenter.setModelView(new UploadModelImpl<>(), new SavePayTypeImpl(this));

        typePresenter = new GetReceivablesTypePresenter();
        // A failed type fetch is ignored, so the picker dialog is never built and iv_more stays
        // inert.
        typePresenter.setModelView(new GetModelImpl<>(), new GetReceivablesTypeImpl(new ViewCallBack<PayTypeEntity>() {
            @Override
            public Context getContext() {
                return AddPayTypeActivity.this;
            }

            @Override
            public void onSuccess(PayTypeEntity data) {
                returnPayTypeSuccess(data);
            }

            @Override
            public void Onfail(String message, String info) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }
        }));

    }

    public void initView() {
        // An empty or absent extra means add mode; otherwise the JSON is parsed into the record
        // being edited.
        String dataBeanjson = getIntent().getStringExtra("DataBean");
        if (!TextUtils.isEmpty(dataBeanjson)) {
            Gson gson = new Gson();
            dataBean = gson.fromJson(dataBeanjson, GetPayListEntity.DataBean.class);
            titleBar.setTitle(getString(R.string.update_user_receivables_type));
        }
        // "wechat" is the starting type; edit mode replaces it with the record's type.
        setPaytype("wechat");//默认微信支付

        if (dataBean != null) {
            // When editing, the type cannot be changed: the picker icon is hidden and the delete
            // action is shown instead.
            ivMore.setVisibility(View.INVISIBLE);
            tvDelUserReceivableType.setVisibility(View.VISIBLE);
            setPaytype(dataBean.paymentType);
            if (dataBean.paymentType.equals("wechat")) {
                setVisibleGone();
                qrLayout.setVisibility(View.VISIBLE);
                payType.setText(getString(R.string.WeChat));
                payAccount.setHint(getString(R.string.input_weixin_tip));
                if (!TextUtils.isEmpty(dataBean.paymentPhoto)) {
                    // substring(1) drops the first character of the stored path before it is
                    // appended to the image base address, so "/q.png" adds "q.png". The isEmpty
                    // check above keeps substring from failing on an empty value.
                    String url = "https://image.payhost.example/image/" + dataBean.paymentPhoto.substring(1);
                    L.v(url);
                    ImageUtil.showImage(url, ivAlipayQrcode);
                    // The delete button is shown only when a stored image exists to remove.
                    deleteAlipayQrcode.setVisibility(View.VISIBLE);
                }
            } else if (dataBean.paymentType.equals("alipay")) {
                setVisibleGone();
                qrLayout.setVisibility(View.VISIBLE);
                payType.setText(getString(R.string.Alipay));
                payAccount.setHint(getString(R.string.input_apily_tip));
                if (!TextUtils.isEmpty(dataBean.paymentPhoto)) {
                    String url = "https://image.payhost.example/image/" + dataBean.paymentPhoto.substring(1);
                    L.v(url);
                    ImageUtil.showImage(url, ivAlipayQrcode);
                    deleteAlipayQrcode.setVisibility(View.VISIBLE);
                }
            } else if (dataBean.paymentType.equals("banktransfer")) {
                setVisibleGone();
                bankTypeLayout.setVisibility(View.VISIBLE);
                openNameLayout.setVisibility(View.VISIBLE);
                payType.setText(getString(R.string.BankTransfer));
                payAccount.setHint(getString(R.string.input_bank_tip));
                // Only the bank transfer layout fills the bank name and opening bank fields from
                // the record.
                bankType.setText(dataBean.bankName);
                openName.setText(dataBean.openingBankName);
            }
            // A nonzero id enables deletion, and it is sent as paymentId so the update targets
            // this record.
            this.UserPaymentId = dataBean.paymentId;
            payName.setText(dataBean.realName);
            payAccount.setText(dataBean.paymentAccount);
            setPaytype(dataBean.paymentType);
            isDefault = dataBean.isDefault;
            // The switch is set to match isDefault so that the display and the parameter agree.
            isdefault.setOpened(dataBean.isDefault);
        } else {
            isdefault.isOpened();
            // Add mode: request the available types; the answer arrives in returnPayTypeSuccess.
            typePresenter.getCurrencyType();
        }

        paytypeList = new ArrayList<>();

        // Each toggle updates isDefault and then calls setOpened so the switch shows the new
        // state.
        isdefault.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isDefault = true;
                isdefault.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isDefault = false;
                isdefault.setOpened(false);
            }
        });

    }


    /**
     * Uploads the file at mQRPath under the "payment" category. The result comes back in
     * uploadSuccess or uploadfail.
     */
    private void uploadQRImg() {
        uploadFile.setData("payment", mQRPath);
        uploadFilePresenter.startUpload();
    }

    /**
     * Hides every type-specific section; each caller then shows only the sections its type needs.
     */
    private void setVisibleGone() {
        bankTypeLayout.setVisibility(View.GONE);
        openNameLayout.setVisibility(View.GONE);
        qrLayout.setVisibility(View.GONE);

    }

    @OnClick({R.id.pay_type, R.id.iv_more, R.id.iv_alipay_qrcode, R.id.delete_alipay_qrcode, R.id.tv_del_user_receivable_type, R.id.save})
    public void onViewClicked(View view) {
        // Handles clicks by view id; an id with no case here does nothing.
        switch (view.getId()) {
            case R.id.iv_more:
                if (paytypedialog != null)
                    paytypedialog.show();
                break;
            case R.id.iv_alipay_qrcode:
                pickPhotoDialog = new PickPhototypeDialog(this);
                pickPhotoDialog.show();
                break;
            case R.id.delete_alipay_qrcode:
                // Removes the image: the placeholder is restored and both the pending path and the
                // stored photo are cleared. In edit mode the next save for a QR type then shows
                // the upload toast until a new image is picked.
                ivAlipayQrcode.setImageResource(R.mipmap.icon_add_qr_code);
                mQRPath = null;
                deleteAlipayQrcode.setVisibility(View.GONE);
                if (dataBean != null){
                    dataBean.paymentPhoto = null;
                }
                break;
            case R.id.tv_del_user_receivable_type:
                anewListener();
                break;
        }
    }
    /**
     * Shows a confirmation dialog only for a stored record. Cancel does nothing, and confirm sends
     * DeletePayType.
     */
    private void anewListener() {
        if (getUserPaymentId() != 0){
            NormalDialog dialog = new NormalDialog(this);
            dialog.setTitle("删除收款方式");
            dialog.setMsg("是否删除此项收款方式\n若删除将无法找回");
            dialog.setLeftText(getString(R.string.cancel));
            dialog.setRightText(getString(R.string.determine));
            dialog.show();
            dialog.setButtonClick(new OnDialogButtonClick() {
                @Override
                public void onLeftButtonClick() {

                }

                @Override
                public void onRightButtonClick() {
                    savepaytypepresenter.DeletePayType();
                }
            });
        }
    }
    public void returnPayTypeSuccess(final PayTypeEntity entity) {
        // A wechat or alipay entry that is disabled is skipped, but banktransfer is added
        // regardless. Skipped entries are removed from entity.data, so list positions keep
        // matching entity.data indices in the selection callback below.
        for (int i = 0; i < entity.data.size(); i++) {
            if (entity.data.get(i).paymentType.equals("wechat") && !entity.data.get(i).disable) {
                paytypeList.add(getString(R.string.WeChat));
            } else if (entity.data.get(i).paymentType.equals("alipay") && !entity.data.get(i).disable) {
                paytypeList.add(getString(R.string.Alipay));
            } else if (entity.data.get(i).paymentType.equals("banktransfer")) {
                paytypeList.add(getString(R.string.BankTransfer));
            } else {
                // The i-- undoes the shift caused by remove. For data [disabled "wechat",
                // "banktransfer"]: at i=0 the first entry is removed, i goes to -1 and then back
                // to 0, and "banktransfer" is checked at index 0.
                entity.data.remove(i--);
            }
        }
        paytypedialog = new PayTypeDialog(this, paytypeList);
        paytypedialog.setSelectionListener(new PayTypeDialog.OnSelectionListener() {
            @Override
            public void selection(int position) {
                // position indexes both paytypeList and the filtered entity.data, which hold the
                // same entries in the same order.
                if (entity.data.get(position).paymentType.equals("wechat")) {
                    setVisibleGone();
                    payAccount.setHint(getString(R.string.input_weixin_tip));
                    qrLayout.setVisibility(View.VISIBLE);
                } else if (entity.data.get(position).paymentType.equals("alipay")) {
                    setVisibleGone();
                    payAccount.setHint(getString(R.string.input_apily_tip));
                    qrLayout.setVisibility(View.VISIBLE);
                } else if (entity.data.get(position).paymentType.equals("banktransfer")) {
                    setVisibleGone();
                    payAccount.setHint(getString(R.string.input_bank_tip));
                    bankTypeLayout.setVisibility(View.VISIBLE);
                    openNameLayout.setVisibility(View.VISIBLE);
                }
                // Stores the chosen type code for the save checks and shows its label in the type
                // field.
                setPaytype(entity.data.get(position).paymentType);
                payType.setText(paytypeList.get(position));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);
        // A cancelled pick changes nothing; only an OK result replaces the image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // picked from the gallery
                case 1023:
                    Uri uri = imageData.getData();
                    String realPath = UriUtils.getPath(this, uri);
                    // The gallery file is compressed first, and the compressed copy's path is what
                    // uploadQRImg later sends.
                    mQRPath = PhotoHelper.doCompressPhoto(realPath);
                    Uri uri1 = Uri.fromFile(new File(mQRPath));
                    ivAlipayQrcode.setImageURI(uri1);
                    break;
                // taken with the camera
                case 1024:
                    // This relies on pickPhotoDialog still holding the camera Uri from the dialog
                    // that launched the capture; it is null after a recreation.
                    if (pickPhotoDialog == null) return;
                    mQRPath = PhotoHelper.doCompressPhoto(pickPhotoDialog.getUri());
                    ivAlipayQrcode.setImageURI(Uri.fromFile(new File(mQRPath)));
                    break;
            }
            // The delete button appears once an image has been picked by either route.
            deleteAlipayQrcode.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void uploadSuccess(UploadFileEntity entity) {
        // The first path returned by the upload becomes PaymentPhoto; the request is then an
        // update or a new save depending on whether a record is being edited.
        setPaymentPhoto(entity.data.get(0));
        if (dataBean != null){
            savepaytypepresenter.UpdatePayType();
        }else {
            savepaytypepresenter.SavePayType();
        }
    }

    @Override
    public void uploadfail() {

    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }

    public String getPaymentPhoto() {
        return PaymentPhoto;
    }

    public void setPaymentPhoto(String paymentPhoto) {
        PaymentPhoto = paymentPhoto;
    }

    public String getBankName() {
        // Returns the field's text, or a single space " " when that text is blank; getOpeningBank
        // below does the same for the opening bank field.
        return !StringUtils.isBlank(bankType.getText().toString()) ? bankType.getText().toString() : " ";
    }

    public String getOpeningBank() {
        return !StringUtils.isBlank(openName.getText().toString()) ? openName.getText().toString() : " ";
    }

    public int getUserPaymentId() {
        return UserPaymentId;
    }

    /**
     * Gathers the form into a request map. For a new entry paymentId is 0, and paymentPhoto is
     * null until an upload or a reused stored path sets it.
     */
    public Map<String, Object> getPayParameters() {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("paymentId", getUserPaymentId());
        parameters.put("paymentType", getPaytype());
        parameters.put("realName", payName.getText().toString());
        parameters.put("paymentAccount", payAccount.getText().toString());
        parameters.put("bankName", getBankName());
        parameters.put("openBank", getOpeningBank());
        // The switch listener keeps isDefault up to date; for edits it starts from the record.
        parameters.put("isDefault", isDefault);
        parameters.put("paymentPhoto", getPaymentPhoto());
        return parameters;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Rx subscriptions of the save and upload presenters so that late results do not
        // reach a destroyed activity.
        savepaytypepresenter.unRegistRx();
        uploadFilePresenter.unRegistRx();
    }
}
