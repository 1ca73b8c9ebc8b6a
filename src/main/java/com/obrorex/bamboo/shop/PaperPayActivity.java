/*
 * Confirms a payment of the amount passed in the intent and asks for a trade password before
 * sending it. The confirm button opens the password dialog. Once input is complete the password is
 * stored, the dialog is closed and cleared, and the presenter's ParperOut is called. Results come
 * back through Onsuccess, which shows a success dialog that closes the screen, or through payfail.
 * payfail turns two known server messages into prompts leading to real-name verification or to
 * setting a trade password, and shows any other message as a toast. The getters expose the stored
 * password, amount, mid, type and sid.
 */
package com.obrorex.bamboo.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.p.PaperPayPresnter;
import com.obrorex.bamboo.shop.v.PaperPayIpml;
import com.obrorex.bamboo.shop.widget.PaperSuccessDialog;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;

/**
 * @function:纸圈支付
 */

public class PaperPayActivity extends BaseActivity {

    @Bind(R.id.pay_quatity)
    TextView payQuatity;
    @Bind(R.id.confirm_paperpay)
    TextView confirmPaperpay;
    private String password;
    private Double amount;
    private String sid ;// 纸圈id
    private PaperPayPresnter paypresnter;
    private PayingPasswordDialog payingPasswordDialog;
    private PaperSuccessDialog successDialog;
    private String mid;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paper_pay);
        ButterKnife.bind(this);
        initView();
    }
    public void initView() {
        mid = getIntent().getStringExtra("mid");
        type = getIntent().getStringExtra("type");
        // A missing extra gives 0.00; getDoubleExtra returns a primitive, so amount is never null
        // here.
        amount = getIntent().getDoubleExtra("amount",0.00);
        L.v(amount+"");
        // The same two-decimal text is shown on the page and in the password dialog.
        payQuatity.setText(UnitUtil.formaTwoString(amount));
        successDialog = new PaperSuccessDialog(this);
        payingPasswordDialog = new PayingPasswordDialog(this);
        payingPasswordDialog.SetpaypsdTv("购买纸巾");
        payingPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(amount));
        paypresnter = new PaperPayPresnter();
        paypresnter.setModelView(new UploadModelImpl(),new PaperPayIpml(this));
    }
    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("您需要支付");
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * 输入密码界面
     */
    public void showPaypassword() {
        // Clearing right after showing drops any digits left from an earlier attempt.
        payingPasswordDialog.show();
        payingPasswordDialog.clear();
        payingPasswordDialog
                .setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
                    @Override
                    public void onTextChanged(String psw) {

                    }

                    @Override
                    public void onInputFinish(String psw) {
                        // The password is stored before ParperOut is called, so getPassword
                        // already returns the new entry when the request starts.
                        setPassword(psw);
                        payingPasswordDialog.dismiss();
                        payingPasswordDialog.clear();
                        paypresnter.ParperOut();
                    }
                });
    }
    public void Onsuccess(BaseEntity entity) {
       successDialog.show();
        // Only the left button acts, and it closes the whole activity; the right button does
        // nothing.
        successDialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
               PaperPayActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    public void payfail(String msg) {
       // msg must not be null. It is compared by exact text with the localized string resources,
       // so a server message that differs in any character falls through to the toast.
       if(msg.equals(getString(R.string.UnrealizedAuthentication))){
           ShowNormaldialog(getString(R.string.bind_set_verfity),getString(R.string.cancel),getString(R.string.go_verfity),RealNameVerifyActivity.class);
       }else if(msg.equals(getString(R.string.TradePasswordNotSet))){
           ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
       }else{
           T.showShort(this, msg);
       }
    }
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSid() {
        return sid;
    }

    public Double getAmount() {
        return amount;
    }
    public String getMid() {
        return mid;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @OnClick(R.id.confirm_paperpay)
    public void onClick(View view) {
        // Only the confirm button is handled; any other id is ignored.
        switch (view.getId()) {
            case R.id.confirm_paperpay:
                showPaypassword();

                break;
        }
    }
    /**
     * The left button only closes the dialog. The right button opens mclass and then closes the
     * dialog.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass){
        final NormalDialog dialog =new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                    PaperPayActivity.this.startActivity(new Intent(PaperPayActivity.this,mclass));
                dialog.dismiss();
            }
        });
    }
}
