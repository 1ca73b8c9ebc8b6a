/*
 * Screen for planting a bamboo package. The amount typed in plante_num is checked against minVol
 * and maxVol, then against the coinassets balance, and only after that does the trade password
 * dialog open. The limits come from the "datetype" package when it is present, or otherwise from a
 * PlanteConfigPresnter request; in both cases setLimit stores them. A finished password is stored,
 * and PlantProvidePresnter.ProvideSuccess then sends the order through the view from
 * getProvideView. The public getters hold the values the request needs.
 */
package com.obrorex.bamboo.plante;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.plante.m.PlantConfigEntity;
import com.obrorex.bamboo.plante.m.PlantTypeEntity;
import com.obrorex.bamboo.plante.p.PlantProvidePresnter;
import com.obrorex.bamboo.plante.p.PlanteConfigPresnter;
import com.obrorex.bamboo.plante.v.PlanteConfigIpml;
import com.obrorex.bamboo.plante.v.PlanteProvideImpl;
import com.obrorex.bamboo.plante.widget.noAssetsPopu;
import com.obrorex.bamboo.request.GetModelImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.Map;

/**
 * Plants (buys) a bamboo package with btt. The "datetype" extra is the chosen package type as
 * JSON and gives its per-user limits; without it the general planting config gives them. The
 * amount is checked against the limits and the "coinassets" balance, then the trade password sends
 * the request. Success returns RESULT_OK.
 */
public class PlanteActivity extends BaseActivity {
    private TextView planteName;
    private TextView planteLimit;
    private EditText planteNum;
    private double coinassets;
    private double minVol;
    private double maxVol;
    private PlantTypeEntity.DataBean type;
    private String password;
    private PayingPasswordDialog payPasswordDialog;
    private noAssetsPopu noassetspopu;
    private PlantProvidePresnter presnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plante);
        planteName = (TextView) findViewById(R.id.plante_name);
        planteLimit = (TextView) findViewById(R.id.plante_limit);
        planteNum = (EditText) findViewById(R.id.plante_num);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("种植");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * The view that sends the planting request.
     */
    protected ICommonView<BaseEntity> getProvideView() {
        return new PlanteProvideImpl(this);
    }

    private void initView() {
        // A missing extra gives a balance of 0, so any positive amount reaches the
        // not-enough-assets popup.
        coinassets = getIntent().getDoubleExtra("coinassets", 0);
        ((TextView) findViewById(R.id.coin_assets)).setText(UnitUtil.formaTwoString(coinassets));
        String datetype = getIntent().getStringExtra("datetype");
        if (!StringUtils.isBlank(datetype)) {
            // The extra is the selected PlantTypeEntity.DataBean serialized as JSON, and its
            // userRemainPackageVol serves as the upper limit.
            type = new Gson().fromJson(datetype, PlantTypeEntity.DataBean.class);
            planteName.setText(type.packageName);
            setLimit(type.userMinPackageVol, type.userRemainPackageVol);
        } else {
            // Local presenter. Until its response arrives, minVol and maxVol stay 0, and the
            // submit checks read 0 as no limit.
            PlanteConfigPresnter configpresnter = new PlanteConfigPresnter();
            configpresnter.setModelView(new GetModelImpl<PlantConfigEntity>(), new PlanteConfigIpml(new ViewCallBack<PlantConfigEntity>() {
                @Override
                public void onSuccess(PlantConfigEntity entity) {
                    setLimit(entity.data.minVol, entity.data.maxVol);
                }

                // On failure the limits stay 0, so only the balance check applies.
                @Override
                public void Onfail(String code, String message) {

                }

                @Override
                public Map<String, Object> getParameters() {
                    return null;
                }

                @Override
                public Context getContext() {
                    return PlanteActivity.this;
                }
            }));
            configpresnter.getPlanteConfig();
        }
        noassetspopu = new noAssetsPopu(this);
        presnter = new PlantProvidePresnter();
        // getProvideView is called once, here, so a subclass that overrides it changes the view
        // for every planting request from this screen.
        presnter.setModelView(new UploadModelImpl<BaseEntity>(), getProvideView());
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("种植竹子");
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Kept before ProvideSuccess so getPassword returns it while the request is built.
                // The dialog is cleared for the next attempt.
                password = psw;
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                presnter.ProvideSuccess();
            }
        });
        findViewById(R.id.plante_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: blank or non-numeric text is rejected first, because GetVol would
                // otherwise throw NumberFormatException in the later checks. Example with limits
                // 100 ~ 500 and a balance of 300: 50 hits the minimum toast and 600 the maximum
                // toast. 400 passes both and opens the popup with a shortfall of 400 - 300 = 100.
                // 250 opens the password dialog showing 250.
                if (StringUtils.isBlank(planteNum.getText().toString()) || !isVolValid()) {
                    T.showShort(PlanteActivity.this, "请输入种植数量");
                } else if (minVol != 0 && GetVol() < minVol) {
                    T.showShort(PlanteActivity.this, "种植数量要≥" + UnitUtil.formaTwoString(minVol));
                } else if (maxVol != 0 && GetVol() > maxVol) {
                    T.showShort(PlanteActivity.this, "种植数量要≤" + UnitUtil.formaTwoString(maxVol));
                } else if (GetVol() > coinassets) {
                    noassetspopu.setneedenum(UnitUtil.formaTwoString(GetVol() - coinassets));
                    noassetspopu.show();
                } else {
                    payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(GetVol()));
                    payPasswordDialog.show();
                }
            }
        });
    }

    /**
     * Both limit sources use this. It can also run later from the config callback, so the limits
     * may change after the screen has opened.
     */
    private void setLimit(double min, double max) {
        minVol = min;
        maxVol = max;
        planteLimit.setText("种植数量 " + UnitUtil.formaTwoString(min) + " ~ " + UnitUtil.formaTwoString(max));
    }

    public double GetVol() {
        // Parses the text on every call and throws NumberFormatException on non-numeric input,
        // which is why isVolValid runs before any other check.
        return Double.parseDouble(planteNum.getText().toString());
    }

    private boolean isVolValid() {
        try {
            GetVol();
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String getPassword() {
        return password;
    }

    /**
     * No exchange asset is picked on this screen, so none is sent (null, as OtcFragment does).
     */
    public String getExName() {
        return null;
    }

    public String getPlantplanid() {
        // The packageId of the parsed package, or null when the screen uses the general config.
        return type != null ? type.packageId : null;
    }

    public void Onsuccess(BaseEntity entity) {
        T.showShort(this, "种植成功");
        setResult(RESULT_OK);
        finish();
    }

    public void OnFail(String code, String msg) {
        // Only a toast: the password dialog was already dismissed and cleared, so the user can
        // submit again.
        T.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // initView, which onCreate always runs, sets presnter, so it is non-null here.
        presnter.unRegistRx();
    }
}
