/*
 * Collects recipient, amount and remark, opens the trade-password dialog, and on a complete
 * password disables the send button and asks SendPresnter to submit. Onsuccess and payfail both
 * re-enable the button; a "Success" code opens TranferSuccessActivity with the same scanned
 * content and the amount, then closes this screen.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.contract.v.ContractOutImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.TranferSuccessActivity;
import com.obrorex.bamboo.wallet.p.SendPresnter;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

/**
 * Sends bamboo from the "contract" account to the user named by a scanned contract QR code (the
 * "cotent" extra, '&'-joined: [3] user, [4] avatar), after the trade password.
 */
public class ContractOutActivity extends BaseActivity {
    private TextView adressDetail;
    private EditText tatalNum;
    private EditText remarkContent;
    private TextView send;
    private String content;
    private String password;
    private PayingPasswordDialog payPasswordDialog;
    private SendPresnter sendpresnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_out);
        adressDetail = (TextView) findViewById(R.id.adress_detail);
        tatalNum = (EditText) findViewById(R.id.tatal_num);
        remarkContent = (EditText) findViewById(R.id.remark_content);
        send = (TextView) findViewById(R.id.send);
        // The key is spelled "cotent" and the same key is used when passing the content on at
        // success.
        content = getIntent().getStringExtra("cotent");
        if (!TextUtils.isEmpty(content)) {
            // Example: "a&b&c&alice&img" splits into five parts, so alice is shown as recipient
            // and "img" is loaded as the avatar; a four-part code shows no avatar.
            String[] split = content.split("&");
            adressDetail.setText(split[3]);
            if (split.length > 4) {
                ((SimpleDraweeView) findViewById(R.id.iv_head_portrait)).setImageURI(split[4]);
            }
        }
        sendpresnter = new SendPresnter();
        // The presenter is kept in its own field rather than the base presenter field, since
        // getPresenter returns null here.
        sendpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new ContractOutImpl(this));
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("赠送数量");
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Kept in a field so getPassword can return it once the send is under way.
                password = psw;
                payPasswordDialog.dismiss();
                // Cleared so the next attempt starts with an empty password.
                payPasswordDialog.clear();
                // Stays disabled until Onsuccess or payfail runs, so a second tap cannot start a
                // duplicate send.
                send.setEnabled(false);
                sendpresnter.SendSuccess();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: recipient blank, then amount blank, then amount parse; the
                // first failure shows a toast and the dialog stays closed.
                if (StringUtils.isBlank(getAdressDetail())) {
                    T.showShort(ContractOutActivity.this, "请输入用户名");
                } else if (StringUtils.isBlank(tatalNum.getText().toString())) {
                    T.showShort(ContractOutActivity.this, "赠送数量不能为空");
                } else {
                    try {
                        // getTatalNum uses Double.parseDouble, so text such as "1.2.3" throws here
                        // and the method returns before the dialog opens.
                        payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getTatalNum()));
                    } catch (NumberFormatException e) {
                        T.showShort(ContractOutActivity.this, "赠送数量格式不正确");
                        return;
                    }
                    payPasswordDialog.show();
                }
            }
        });
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("合约转出");
    }

    @Override
    protected BasePresenter getPresenter() {
        // No base presenter; this screen drives SendPresnter directly.
        return null;
    }

    public Double getTatalNum() {
        // Throws NumberFormatException on non-numeric text; it is parsed again in Onsuccess to
        // pass the amount on.
        return Double.parseDouble(tatalNum.getText().toString());
    }

    public String getAdressDetail() {
        return adressDetail.getText().toString();
    }

    public String getPassword() {
        return password;
    }

    public String getRemark() {
        return remarkContent.getText().toString();
    }

    public void Onsuccess(BaseEntity entity) {
        send.setEnabled(true);
        // Only the exact code "Success" leads to the success screen; any other code just
        // re-enables the button with no message.
        if (entity.code.equals("Success")) {
            startActivity(new Intent(this, TranferSuccessActivity.class).putExtra("cotent", content)
                    .putExtra("quatity", getTatalNum()));
            finish();
        }
    }

    public void payfail(String code, String msg) {
        send.setEnabled(true);
        T.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's Rx subscriptions after the base class has unbound its event-bus
        // receivers.
        sendpresnter.unRegistRx();
    }
}
