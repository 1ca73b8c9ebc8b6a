/*
 * Shows the maker and taker of a freedom contract, filled either from cached preferences and
 * intent extras or from a server lookup by contract id. onCreate binds the views before initView,
 * which picks the source from the "contractid" extra. With a blank id the fields are set at once
 * and the screen closes itself after five seconds. Otherwise a presenter is wired to a callback
 * that sends the stored id as "contractId" and then either fills the fields through SetDetail or
 * hides the progress layout and shows the error message. getTitleBar applies the same blank test
 * to choose its title.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.contract.p.FreedomDetailPresnter;
import com.obrorex.bamboo.contract.v.FreedomDetailImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class PublishFreeSuccessActivity extends BaseActivity {

    @Bind(R.id.party_our)
    TextView partyOur;
    @Bind(R.id.party_our_touch)
    TextView partyOurTouch;
    @Bind(R.id.party_our_id)
    TextView partyOurId;
    @Bind(R.id.party_c_name)
    TextView partyCName;
    @Bind(R.id.party_c_information)
    TextView partyCInformation;
    @Bind(R.id.progress_ly)
    LinearLayout progressLy;
    private FreedomDetailPresnter detailpresnter;
    /**
     * Set from the intent before the request is built, and read back through getContractid when
     * the callback builds its parameters.
     */
    private String contractid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_freedom_success);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is handed to the base class; the detail presenter is held in its own field
        // instead.
        return null;
    }

    private void initView() {
        contractid = getIntent().getStringExtra("contractid");
        if (StringUtils.isBlank(contractid)) {
            //全部从缓存里加载
            partyOur.setText(SPUtils.getString(this, "real_name"));

            partyOurTouch.setText(SPUtils.getString(this, "phone_mine"));

            partyOurId.setText(SPUtils.getString(this, "identity_number"));

            //更新接收者数据
            partyCName.setText(getIntent().getStringExtra("takername"));

            partyCInformation.setText(getIntent().getStringExtra("takertouch"));

            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs 5000 ms after initView through the base class handler, closing the
                    // screen with no user action.
                    finish();
                }
            }, 5000);
        } else {
            //通过id查询后台，反馈最新详情
            detailpresnter = new FreedomDetailPresnter();
            detailpresnter.setModelView(new UploadModelImpl<>(), new FreedomDetailImpl(new ViewCallBack<FreedomDetailEntity>() {
                @Override
                public void onSuccess(FreedomDetailEntity entity) {
                    //设置信息
                    SetDetail(entity);
                }

                // On failure the progress layout is hidden and the message is shown; the fields keep
                // their layout defaults.
                @Override
                public void Onfail(String code, String msg) {
                    progressLy.setVisibility(View.GONE);
                    Toast.makeText(PublishFreeSuccessActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public Map<String, Object> getParameters() {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("contractId", getContractid());
                    return map;
                }

                // Returns null, so the request path gets no Context from this callback.
                @Override
                public Context getContext() {
                    return null;
                }
            }));

            // Until a callback arrives, the progress layout and the text fields keep whatever
            // state the layout declares.
            detailpresnter.GetContractDetail();

        }

    }

    /**
     * Runs on a successful lookup: hides the progress layout, then copies the maker's name, phone
     * and identity number and the taker's name and phone from entity.data into the five text
     * fields.
     */
    private void SetDetail(FreedomDetailEntity entity) {
        progressLy.setVisibility(View.GONE);

        partyOur.setText(entity.data.makerName);

        partyOurTouch.setText(entity.data.makerPhoneNumber);

        partyOurId.setText(entity.data.makerIdentityNumber);

        partyCName.setText(entity.data.takerName);

        partyCInformation.setText(entity.data.takerPhoneNumber);
    }

    @Override
    public View getTitleBar() {
        // Uses the same blank test as initView, so a screen opened without a contract id gets the
        // "start contract" title and one opened with an id gets the plain contract title.
        return StringUtils.isBlank(getIntent().getStringExtra("contractid")) ? getNormalTitleBar().setTitle("发起自由合约") : getNormalTitleBar().setTitle("自由合约");
    }

    public String getContractid() {
        return contractid;
    }
}
