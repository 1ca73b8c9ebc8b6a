/*
 * Shows the result of a finished transfer or payment from two intent extras, a '&'-separated
 * content string and a numeric quantity. initview splits the content and fills the address and
 * avatar from its fourth and fifth fields. It picks the success tip from the third field and
 * formats the quantity into the total text, and the completion button closes the screen.
 */
package com.obrorex.bamboo.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.util.UnitUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;

import java.net.URLDecoder;

/**
 * 转赠成功
 */

public class TranferSuccessActivity extends BaseActivity {
    @Bind(R.id.total_num)
    TextView totalNum;
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.adress_detail)
    TextView adressDetail;
    @Bind(R.id.complete_action)
    TextView completeAction;
    @Bind(R.id.success_tip)
    TextView successTip;
    private String content;
    private double quatity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tranfer_success);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    private void initview(){
        // The extra keys must match the sender's keys exactly as they are spelled here.
        content=getIntent().getStringExtra("cotent");
        // If the quantity extra is absent, 0.0 is shown.
        quatity=getIntent().getDoubleExtra("quatity",0.0);
        if(!TextUtils.isEmpty(content)){
            L.v(content);
            // For example, "x&y&contract&Addr" splits into four fields, which shows "Addr" with
            // the contract tip and no avatar. The content needs at least four fields because index
            // 3 is read without a check.
            String[] strings=content.split("&");
            adressDetail.setText(strings[3]);
            if (strings.length>4){
                ivHeadPortrait.setImageURI(strings[4]);
            }
            // A third field other than these two values leaves the tip text from the layout
            // unchanged.
            if(strings[2].equals("contract")){
                successTip.setText("赠送合约竹贝成功");
            }else if(strings[2].equals("btthome")){
                successTip.setText("付款成功");
                // For btthome, the fifth field is used as the avatar URI and, after URL decoding,
                // also replaces the address text taken from the fourth field.
                if(strings.length>4){
                    adressDetail.setText(URLDecoder.decode(strings[4]));
                }
            }
        }
        // The total is set even when the content is empty.
        totalNum.setText(UnitUtil.formaTwoString(quatity));
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.complete_action)
    public void onClick() {
        // Closing the activity returns to the screen below it on the back stack.
        finish();
    }
}
