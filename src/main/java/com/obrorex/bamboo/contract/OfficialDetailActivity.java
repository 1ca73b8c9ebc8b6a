/*
 * Shows the details of one official contract. onCreate inflates the layout, binds the views and
 * calls initView, which reads the contract id, sets up a vertical goods list backed by the data
 * list, and asks a ContractDetailPresnter to fetch the detail. SetRefresh takes the resulting
 * ContractDetailEntity. It fills the text views, loads the goods into both checklist and data,
 * stores the signing and download paths, and lets setState show or hide sections for the contract
 * status. onClick relies on that state to fold or unfold the goods list, open the signing page,
 * offer a download or WeChat share of the contract file, or open the full contract page.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.contract.adapter.GoodsListAdapter;
import com.obrorex.bamboo.contract.m.ContractDetailEntity;
import com.obrorex.bamboo.contract.p.ContractDetailPresnter;
import com.obrorex.bamboo.contract.v.ContractDetailImpl;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.DownloadUtil;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OfficialDetailActivity extends BaseActivity {
    @Bind(R.id.party_our)
    TextView partyOur;
    @Bind(R.id.party_our_touch)
    TextView partyOurTouch;
    @Bind(R.id.party_our_id)
    TextView partyOurId;
    @Bind(R.id.party_our_sign)
    ImageView partyOurSign;
    @Bind(R.id.signing_time)
    TextView signingTime;
    @Bind(R.id.starting_time)
    TextView startingTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.contract_bamboo)
    TextView contractBamboo;
    @Bind(R.id.contract_time_limit)
    TextView contractTimeLimit;
    @Bind(R.id.goods_nums)
    TextView goodsNums;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.oprate_list)
    TextView oprateList;
    @Bind(R.id.mortgage_bamboo)
    TextView mortgageBamboo;
    @Bind(R.id.shipping_person)
    TextView shippingPerson;
    @Bind(R.id.touch_mode)
    TextView touchMode;
    @Bind(R.id.shipping_address)
    TextView shippingAddress;
    @Bind(R.id.download_contract)
    TextView downloadContract;
    @Bind(R.id.see_full_story)
    TextView seeFullStory;
    @Bind(R.id.contract_state)
    ImageView contractState;
    @Bind(R.id.otc_state_dec)
    TextView otcStateDec;
    @Bind(R.id.state_dec_ly)
    LinearLayout stateDecLy;
    @Bind(R.id.starting_time_ly)
    LinearLayout startingTimeLy;
    @Bind(R.id.expire_date_ly)
    LinearLayout expireDateLy;
    @Bind(R.id.cancle_reson)
    TextView cancleReson;
    @Bind(R.id.cancle_reson_ly)
    LinearLayout cancleResonLy;
    @Bind(R.id.party_our_sign_ly)
    LinearLayout partyOurSignLy;
    /**
     * Read from the "contractid" intent extra in initView and appended to the full-contract URL
     * built in onClick.
     */
    private String contractid;
    /**
     * Kept apart from getPresenter, which returns null; this instance is created and started in
     * initView.
     */
    private ContractDetailPresnter Presenter;

    private GoodsListAdapter adapter;

    /**
     * The list the adapter draws from; onClick swaps its contents between the first item of
     * checklist and all of checklist.
     */
    private List<ContractDetailEntity.DataBean.MallsBean> data;

    /**
     * All goods loaded by SetRefresh, kept intact so a folded list can be unfolded again.
     */
    private List<ContractDetailEntity.DataBean.MallsBean> checklist;
    /**
     * True while the list is folded to one row. It starts false, which matches the fully unfolded
     * list that SetRefresh shows.
     */
    private boolean isoprate;
    /**
     * Contract file URL taken from signPath; the download button does nothing until it is
     * non-blank.
     */
    private String downloadpath;
    private Bitmap logoBitmap;
    /**
     * Signing page URL taken from makerServicePath; tapping the signature image does nothing until
     * it is non-blank.
     */
    private String esignpath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offcial_detail);
        // Binding must follow setContentView, because every binding is required and would fail on
        // an empty content view.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {

        // Decoded once here and reused as the thumbnail for every WeChat share.
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        Intent intent = getIntent();

        contractid = intent.getStringExtra("contractid");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(manager);
        data = new ArrayList<>();
        checklist = new ArrayList<>();
        // The adapter is given the data list itself, so later edits to data reach the screen once
        // the adapter is notified.
        adapter = new GoodsListAdapter(this, data);
        goodsList.setAdapter(adapter);


        Presenter = new ContractDetailPresnter();
        // setModelView has to run before GetContractDetail, so that the presenter has a model and
        // a view when the fetch starts.
        Presenter.setModelView(new UploadModelImpl(), new ContractDetailImpl(this));
        Presenter.GetContractDetail();

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return this.getNormalTitleBar().setTitle("官方合约");
    }

    @OnClick({R.id.party_our_sign, R.id.oprate_list,R.id.download_contract, R.id.see_full_story})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oprate_list:

                // Ignores taps before any goods have loaded. The folding branch can read
                // checklist.get(0) because data is only ever filled from checklist.
                if (data.size() > 0) {
                    // With three goods, the first tap sets isoprate true and leaves only goods 0
                    // in data; the second tap sets it false and refills data with all three. The
                    // label text swaps with each state.
                    isoprate = !isoprate;
                    data.clear();
                    if (isoprate) {
                        data.add(checklist.get(0));
                        oprateList.setText("点击查看全部");
                        adapter.setSelectposition(true);
                    } else {
                        data.addAll(checklist);
                        oprateList.setText("折叠隐藏");
                        adapter.setSelectposition(false);
                    }
                }

                break;

            case R.id.party_our_sign:

                if(!StringUtils.isBlank(esignpath)){
                    // Opens FinanceActivity with the signing URL and urltype 6; the full-story
                    // case uses urltype 2 for its page.
                    startActivity(new Intent(this,FinanceActivity.class).putExtra("weburl",esignpath).putExtra("urltype",6));
                }

                break;
            case R.id.download_contract:

                if (!StringUtils.isBlank(downloadpath)) {
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.setTitle("提示");
                    dialog.setMsg("下载本地需要在文件管理中查询\n分享到微信可直接打开");
                    dialog.setLeftText("下载本地");
                    dialog.setRightText("分享微信");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                            // DownloadPdf is handed to requestReadWriteStorage as a Runnable
                            // instead of being called directly, so the storage-permission request
                            // comes first.
                            PermissionsUtils.requestReadWriteStorage(OfficialDetailActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    DownloadPdf(downloadpath);
                                }
                            });
                        }

                        @Override
                        public void onRightButtonClick() {
                            // The anonymous class reads the downloadpath field at tap time, and
                            // logoBitmap serves as the share thumbnail.
                            WxShareUtils.shareWeb(OfficialDetailActivity.this, "YOUR_WX_APP_ID", downloadpath, "竹贝", "竹贝合约", logoBitmap);

                        }
                    });

                }
                break;
            case R.id.see_full_story:
                // The URL is built at tap time from the stored token and getContractid, so a
                // changed id or token takes effect on the next tap.
                startActivity(new Intent(this,FinanceActivity.class).putExtra("urltype",2).putExtra("weburl", "https://contract-service.example/host/UserH5/OfficialContractReview?token="+ SPUtils.getString(this,"token")+"&id="+getContractid()));
                break;
        }
    }

    /**
     * 下载到本地
     */
    public void DownloadPdf(String downloadpath) {

        // The success toast is posted through the activity's handler rather than shown directly
        // from the download callback.
        DownloadUtil.get().download(downloadpath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String path) {
                // A success report whose path has no file on disk produces no toast.
                if (new File(path).exists()) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            T.showShort(OfficialDetailActivity.this, "下载成功");
                        }
                    });


                }
            }

            @Override
            public void onDownloadFailed() {

            }
        });


    }

    /**
     * Reads body.data without checks, so both body and body.data must be non-null.
     */
    public void SetRefresh(ContractDetailEntity body) {

        partyOur.setText(body.data.makerName);
        partyOurTouch.setText(body.data.makerPhoneNumber);
        partyOurId.setText(body.data.makerIdentityNumber);
        signingTime.setText(body.data.signTime);
        startingTime.setText(body.data.startTime);
        endTime.setText(body.data.endTime);
        contractBamboo.setText(UnitUtil.formaTwoString(body.data.totalFee));
        contractTimeLimit.setText(body.data.limitMonthStr);
        // Shows mallCount as received; it is not recomputed from the size of malls.
        goodsNums.setText(body.data.mallCount + "");
        // Appends to checklist rather than replacing it, and data then receives the same items.
        // The list therefore starts unfolded, matching isoprate false.
        checklist.addAll(body.data.malls);
        // With a single item there is nothing to fold, so the toggle is hidden. With zero items it
        // stays visible, but tapping it does nothing.
        if (checklist.size() == 1) {
            oprateList.setVisibility(View.GONE);
        }
        data.addAll(checklist);
        adapter.notifyDataSetChanged();
        mortgageBamboo.setText(UnitUtil.formaTwoString(body.data.mallFee));
        shippingPerson.setText(body.data.contractName);
        touchMode.setText(body.data.contractNumber);
        shippingAddress.setText(body.data.locationDetail);



        // setState only reveals or hides sections, and any view it leaves alone keeps the
        // visibility set in the layout.
        setState(body.data.contractStatus);

        downloadpath = body.data.signPath;

        esignpath = body.data.makerServicePath;
        cancleReson.setText(body.data.remark);
    }

    /**
     * equals is called on contractStatus, so it must be non-null. A status that matches no branch
     * leaves every view as laid out.
     */
    private void setState(String contractStatus) {
        // "wait_sign" shows only the download button. "ongoing" adds the signature row and the
        // full-story button. "expired" and "close" hide the start-time row, signature row and
        // download button, and "close" also hides the expiry row and reveals the cancel reason
        // filled by SetRefresh.
        if (contractStatus.equals("wait_sign")) {
            contractState.setImageResource(R.mipmap.ic_contract_seal_one);
            downloadContract.setVisibility(View.VISIBLE);
        } else if (contractStatus.equals("wait_check")) {
            stateDecLy.setVisibility(View.VISIBLE);
            otcStateDec.setText("合约已经提交成功，等待官方审核确认中\n审核通过后合约即时生效");
            contractState.setImageResource(R.mipmap.ic_contract_seal_five);
            seeFullStory.setVisibility(View.VISIBLE);

        } else if (contractStatus.equals("ongoing")) {
            partyOurSignLy.setVisibility(View.VISIBLE);
            contractState.setImageResource(R.mipmap.ic_contract_seal_two);
            downloadContract.setVisibility(View.VISIBLE);

            seeFullStory.setVisibility(View.VISIBLE);

        } else if (contractStatus.equals("expired")) {
            startingTimeLy.setVisibility(View.GONE);
            partyOurSignLy.setVisibility(View.GONE);
            contractState.setImageResource(R.mipmap.ic_contract_seal_three);
            downloadContract.setVisibility(View.GONE);

        } else if (contractStatus.equals("close")) {
            cancleResonLy.setVisibility(View.VISIBLE);
            startingTimeLy.setVisibility(View.GONE);
            expireDateLy.setVisibility(View.GONE);
            partyOurSignLy.setVisibility(View.GONE);
            contractState.setImageResource(R.mipmap.ic_contract_seal_four);
            downloadContract.setVisibility(View.GONE);
        }
    }


    /**
     * Supplies the id used in the full-contract URL.
     */
    public String getContractid() {
        return contractid;
    }

    /**
     * Replaces the id read from the intent; the next full-story tap uses the new value.
     */
    public void setContractid(String contractid) {
        this.contractid = contractid;
    }
}
