/*
 * Form for starting a freedom contract. The maker's name, phone and identity number come from
 * cached preferences; the user types the taker's phone, looks the taker up, and then publishes.
 * The lookup and publish buttons start disabled. The text watcher enables lookup at 8 to 11
 * characters, and a lookup result handed to setFresh enables publishing and shows the verification
 * panel. Onsuccess then opens the success screen with the taker name and the typed phone, and
 * finishes with RESULT_OK. Both requests go through one FindTakerPresnter wired to a view
 * implementation that receives this activity.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.contract.m.FindTakerEntity;
import com.obrorex.bamboo.contract.p.FindTakerPresnter;
import com.obrorex.bamboo.contract.v.FindTakerImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.AppUtil;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

public class PublishFreedomActivity extends BaseActivity {

    @Bind(R.id.party_our)
    TextView partyOur;
    @Bind(R.id.party_our_touch)
    TextView partyOurTouch;
    @Bind(R.id.party_our_id)
    TextView partyOurId;
    @Bind(R.id.party_c_information)
    EditText partyCInformation;
    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.party_c_name)
    TextView partyCName;
    @Bind(R.id.bamboo_image_state)
    ImageView bambooImageState;
    @Bind(R.id.bamboo_tv_state)
    TextView bambooTvState;
    @Bind(R.id.e_image_state)
    ImageView eImageState;
    @Bind(R.id.e_tv_state)
    TextView eTvState;
    @Bind(R.id.identify_ly)
    LinearLayout identifyLy;
    @Bind(R.id.creat_contract)
    TextView creatContract;
    @Bind(R.id.esign_tip)
    TextView esignTip;
    private FindTakerPresnter presnter;
    /**
     * Filled by setFresh from the lookup result and forwarded as the "takername" extra by
     * Onsuccess.
     */
    private String takername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_freedom);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        chooseType.setEnabled(false);
        creatContract.setEnabled(false);
        partyOur.setText(SPUtils.getString(this, "real_name"));

        partyOurTouch.setText(SPUtils.getString(this, "phone_mine"));

        partyOurId.setText(SPUtils.getString(this, "identity_number"));

        //判断是否可以满足查询条件
        presnter = new FindTakerPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new FindTakerImpl(this));

        partyCInformation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                // Any edit disables publishing until a new lookup succeeds; clearing the field
                // also resets the lookup button and hides the verification panel.
                creatContract.setEnabled(false);
                // Clearing restores the lookup button's initial background and white text, undoing
                // the pressed look set in onClick.
                if (s.length() == 0) {
                    chooseType.setBackgroundResource(R.drawable.bg_greense_10);
                    chooseType.setTextColor(ContextCompat.getColor(PublishFreedomActivity.this, R.color.color_white));
                    chooseType.setEnabled(false);
                    identifyLy.setVisibility(View.GONE);
                } else if (s.length() <= 11 && s.length() >= 8) {
                    // Lengths 1 to 7 leave the lookup button as it was, so it stays enabled when
                    // the user deletes back from 8 characters to 7.
                    chooseType.setEnabled(true);
                } else if (s.length() > 11) {
                    // Cuts the text back to 11 characters, and that deletion fires this watcher
                    // again with length 11, which keeps lookup enabled. For example, a 12th digit
                    // typed after 11 is removed at once.
                    s.delete(11, s.length());
                }
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("发起自由合约");
    }

    @OnClick({R.id.choose_type, R.id.creat_contract})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_type:
                //查询丙方信息
                chooseType.setBackgroundResource(R.drawable.bg_f8_5);
                chooseType.setTextColor(ContextCompat.getColor(this, R.color.color_black));
                presnter.GetFindTaker();
                // The button serves as the anchor view for hiding the keyboard.
                AppUtil.hideKeyboard(chooseType);
                break;
            // Reachable only after setFresh has enabled the button, and any later edit disables it
            // again, so publishing always follows a lookup for the current text.
            case R.id.creat_contract:
                //创建合约
                presnter.GetPublish();
                break;
        }
    }

    public String getAccount() {
        // Returns the raw typed text, which Onsuccess also forwards as the "takertouch" extra.
        return partyCInformation.getText().toString();
    }

    /**
     * Called with the lookup result; only an eUserStatus of exactly "success" switches the e-sign
     * badge to verified, other values clear it and show the tip. A null status throws here.
     */
    public void setFresh(FindTakerEntity entity) {
        creatContract.setEnabled(true);
        identifyLy.setVisibility(View.VISIBLE);
        setTakername(entity.data.takerName);
        partyCName.setText("丙方姓名  " + entity.data.takerName);
        if (entity.data.eUserStatus.equals("success")) {
            eImageState.setImageResource(R.mipmap.ic_esign_yes);
            eTvState.setText("已认证");
            eTvState.setTextColor(ContextCompat.getColor(this, R.color.geeen_black_color));
            eTvState.setBackgroundResource(R.drawable.bg_green_3);
            eTvState.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_contract_confirm, 0, 0, 0);
            esignTip.setVisibility(View.GONE);
        } else {
            eImageState.setImageDrawable(null);
            eTvState.setText("");
            eTvState.setBackground(null);
            eTvState.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            esignTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes a single space as the contract id; the success screen tests that extra with
     * StringUtils.isBlank to choose between showing cached data and running a server lookup.
     */
    public void Onsuccess(FindTakerEntity entity) {
        //打开成功界面并关闭当前界面
        startActivity(new Intent(this, PublishFreeSuccessActivity.class).putExtra("takername", getTakername()).putExtra("contractid", " ")
                .putExtra("takertouch", getAccount()));
        // RESULT_OK reaches the calling activity only if it started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    public String getTakername() {
        return takername;
    }

    public void setTakername(String takername) {
        this.takername = takername;
    }
}
