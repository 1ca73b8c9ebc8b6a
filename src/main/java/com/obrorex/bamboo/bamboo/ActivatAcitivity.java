/*
 * Shows a progress screen for three tasks: binding a phone, planting and shopping. Each task is
 * marked done or pending, and the user can jump to a pending one. Completion comes from two
 * boolean intent extras and from a phone number stored in shared preferences. initview turns these
 * into colors, icons and enabled states once, at creation. onClick then opens the bind-phone
 * screen, returns RESULT_OK to the caller, or opens MainActivity with index 1, and it finishes
 * this activity in each case.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

public class ActivatAcitivity extends BaseActivity {
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.activat_progress)
    ProgressBar activatProgress;
    @Bind(R.id.bind_phone)
    TextView bindPhone;
    @Bind(R.id.phone_num)
    TextView phoneNum;
    @Bind(R.id.bind_phone_logo)
    ImageView bindPhoneLogo;
    @Bind(R.id.bind_phone_ly)
    LinearLayout bindPhoneLy;
    @Bind(R.id.bamb_plant)
    TextView bambPlant;
    @Bind(R.id.bamb_plant_logo)
    ImageView bambPlantLogo;
    @Bind(R.id.bamb_plant_ly)
    LinearLayout bambPlantLy;
    @Bind(R.id.shop_luck)
    TextView shopLuck;
    @Bind(R.id.shop_luck_logo)
    ImageView shopLuckLogo;
    @Bind(R.id.shop_luck_ly)
    LinearLayout shopLuckLy;

    /**
     * Phone number read from preferences under phone_mine. Any non-blank value counts as the phone
     * task being done.
     */
    private String phonenum;
    /**
     * Both flags default to false when the starting intent lacks the extra.
     */
    private boolean isshop;
    private boolean isplante;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because bind looks the views up in
        // this layout. initview runs last because it dereferences the bound fields.
        setContentView(R.layout.activity_activat);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        isshop = getIntent().getBooleanExtra("isshop",false);
        isplante = getIntent().getBooleanExtra("isplante",false);
        phonenum = SPUtils.getString(this,"phone_mine");
        // Only the phone task moves the progress bar. With a stored number, progress becomes 50;
        // otherwise progress is not set here at all.
        if(!StringUtils.isBlank(phonenum)) {
            activatProgress.setProgress(50);
            bindPhone.setTextColor(ContextCompat.getColor(this, R.color.bt_color));
            phoneNum.setText(phonenum);
            bindPhoneLogo.setImageResource(R.mipmap.ic_treasure_two);
            bindPhoneLy.setBackgroundResource(R.drawable.bg_gentele_green);
            // A disabled row does not deliver clicks, so a finished task cannot be started again
            // from this screen.
            bindPhoneLy.setEnabled(false);
        } else {
            bindPhone.setTextColor(ContextCompat.getColor(this,R.color.color_D19E14));
            bindPhoneLogo.setImageResource(R.mipmap.ic_treasure_one);
            bindPhoneLy.setBackgroundResource(R.drawable.bg_gentele_orange);
            bindPhoneLy.setEnabled(true);
        }

        // Uses the same done/pending styling as the phone row, driven by the isplante extra. For
        // example, with a stored phone, isplante true and isshop false, progress is 50 and only
        // the shop row stays enabled.
        if(isplante) {
            bambPlant.setTextColor(ContextCompat.getColor(this, R.color.bt_color));
            bambPlantLogo.setImageResource(R.mipmap.ic_treasure_two);
            bambPlantLy.setBackgroundResource(R.drawable.bg_gentele_green);
            bambPlantLy.setEnabled(false);
        } else {
            bambPlant.setTextColor(ContextCompat.getColor(this,R.color.color_D19E14));
            bambPlantLogo.setImageResource(R.mipmap.ic_treasure_one);
            bambPlantLy.setBackgroundResource(R.drawable.bg_gentele_orange);
            bambPlantLy.setEnabled(true);
        }

        if(isshop) {
            shopLuck.setTextColor(ContextCompat.getColor(this, R.color.bt_color));
            shopLuckLogo.setImageResource(R.mipmap.ic_treasure_two);
            shopLuckLy.setBackgroundResource(R.drawable.bg_gentele_green);
            shopLuckLy.setEnabled(false);
        } else {
            shopLuck.setTextColor(ContextCompat.getColor(this,R.color.color_D19E14));
            shopLuckLogo.setImageResource(R.mipmap.ic_treasure_one);
            shopLuckLy.setBackgroundResource(R.drawable.bg_gentele_orange);
            shopLuckLy.setEnabled(true);
        }

    }

    /**
     * Every branch ends with finish(), so this screen closes whichever row or button is tapped.
     */
    @OnClick({R.id.back_finish, R.id.bind_phone_ly, R.id.bamb_plant_ly, R.id.shop_luck_ly})
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.bind_phone_ly:
                startActivity(new Intent(this,BindPhoneActivity.class));
                finish();
                break;
            case R.id.bamb_plant_ly:
                // The plant row hands RESULT_OK back to the activity that started this one for a
                // result. It starts nothing itself.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.shop_luck_ly:
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * This screen supplies BaseActivity with neither a presenter nor a title bar view.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }
}
