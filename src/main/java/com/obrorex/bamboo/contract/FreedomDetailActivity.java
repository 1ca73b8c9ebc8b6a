/*
 * Shows the details of one free-form contract and drives its signing and payment steps. The
 * launching intent supplies the contract id, the contract state and the user's role (userstate).
 * setState first decides which sections are visible. FreedomDetailPresnter then fetches the
 * details using the id, and SetDetail fills the views, the goods list and a countdown that closes
 * the screen when the signing window ends. Clicks open review or signature web pages, a
 * download-or-share dialog, a goods-list collapse toggle, or the sign and pay path. That path
 * collects a signature path in onActivityResult, and FreedomOpratePresnter's outcome arrives in
 * Onsuccess or OnFail.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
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
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.adapter.FreeGoodsListAdapter;
import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.contract.p.FreedomDetailPresnter;
import com.obrorex.bamboo.contract.p.FreedomOpratePresnter;
import com.obrorex.bamboo.contract.v.FreedomDetailImpl;
import com.obrorex.bamboo.contract.v.FreedomOprateImpl;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.DownloadUtil;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.util.WxShareUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreedomDetailActivity extends BaseActivity {
    @Bind(R.id.third_line)
    View thirdLine;
    @Bind(R.id.order_fourth)
    TextView orderFourth;
    @Bind(R.id.progress_ly)
    LinearLayout progressLy;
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
    @Bind(R.id.party_c_id)
    TextView partyCId;
    @Bind(R.id.contact_state)
    ImageView contactState;
    @Bind(R.id.body_ly)
    LinearLayout bodyLy;
    @Bind(R.id.signing_time)
    TextView signingTime;
    @Bind(R.id.starting_time)
    TextView startingTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.other_ly)
    LinearLayout otherLy;
    @Bind(R.id.contract_bamboo)
    TextView contractBamboo;
    @Bind(R.id.contract_time_limit)
    TextView contractTimeLimit;
    @Bind(R.id.totle_pay_ly)
    LinearLayout totlePayLy;
    @Bind(R.id.goods_nums)
    TextView goodsNums;
    @Bind(R.id.goods_num_ly)
    LinearLayout goodsNumLy;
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
    @Bind(R.id.edit_nums)
    TextView editNums;
    @Bind(R.id.edit_content)
    TextView editContent;
    @Bind(R.id.otc_state_dec)
    TextView otcStateDec;
    @Bind(R.id.additional_ly)
    LinearLayout additionalLy;
    @Bind(R.id.see_full_story)
    TextView seeFullStory;
    @Bind(R.id.contract_sign)
    TextView contractSign;
    @Bind(R.id.confirm_pay)
    TextView confirmPay;
    @Bind(R.id.state_dec_ly)
    LinearLayout stateDecLy;
    @Bind(R.id.order_thrid)
    TextView orderThrid;
    @Bind(R.id.sign_tip_ly)
    LinearLayout signTipLy;
    @Bind(R.id.download_contract)
    TextView downloadContract;
    @Bind(R.id.starting_time_ly)
    LinearLayout startingTimeLy;
    @Bind(R.id.expire_date_ly)
    LinearLayout expireDateLy;
    @Bind(R.id.cancle_reson_ly)
    LinearLayout cancleResonLy;
    @Bind(R.id.cancle_reson)
    TextView cancleReson;
    @Bind(R.id.party_our_sign_ly)
    LinearLayout partyOurSignLy;
    @Bind(R.id.party_c_sign_ly)
    LinearLayout partyCSignLy;
    /**
     * Intent extras read once in initView. state and userstate choose the layout in setState and
     * the branches taken in the countdown, click and result handlers. They are compared with
     * equals directly, so the launching intent must supply them.
     */
    private String contractid;
    private String state;
    private String userstate;
    private FreedomDetailPresnter detailpresnter;
    private FreeGoodsListAdapter adapter;
    /**
     * checklist keeps every goods item from the detail response. data is the list the adapter
     * displays: either all of checklist, or only its first item when collapsed.
     */
    private List<FreedomDetailEntity.DataBean.MallsBean> checklist;
    private List<FreedomDetailEntity.DataBean.MallsBean> data;
    /**
     * Collapse flag for the goods list; false means all items are shown, and each oprate_list
     * click flips it.
     */
    private boolean isoprate;
    private PayingPasswordDialog payPasswordDialog;
    private FreedomOpratePresnter opratepresnter;
    /**
     * Pay password typed into the dialog; it is stored before the pay confirmation request is
     * started.
     */
    private String password;
    /**
     * Countdown for the signing limit. It is replaced on each SetDetail call and cancelled in
     * onDestroy.
     */
    private CountDownTimer countDownUtil;
    private Bitmap logoBitmap;
    /**
     * Request code shared by both launches of the signing web page, so that onActivityResult
     * recognises either result.
     */
    private final static int SELSCTPATH = 0x83;

    /**
     * autopath is the signature path returned by the signing page. minepath, otherpath and
     * downloadpath come from the detail response and stay null until it arrives, which is why
     * their click handlers check for blank first.
     */
    private String autopath, minepath, otherpath, downloadpath;

    /**
     * Returns no base presenter; this screen creates and holds its two presenters itself in
     * initPresenter.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freedom_detail);
        // Binding must come before initView, because setState and the list setup use the bound
        // views immediately.
        ButterKnife.bind(this);
        initView();
    }


    /**
     * Reads the intent extras, applies the initial layout for the state, and sets up the goods
     * list with empty lists. It then starts the detail request, which comes last so that the
     * adapter and both lists exist when SetDetail runs.
     */
    private void initView() {
        // The logo is decoded once here and reused as the thumbnail when the contract file is
        // shared.
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_load_logo);
        contractid = getIntent().getStringExtra("contractid");
        userstate = getIntent().getStringExtra("userstate");
        state = getIntent().getStringExtra("state");
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("自由合约");
        // setState reads the state field as well as its parameter, so state must already be
        // assigned on the line above.
        setState(state, userstate);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(manager);
        data = new ArrayList<>();
        checklist = new ArrayList<>();
        // data starts empty; SetDetail fills it and then notifies the adapter.
        adapter = new FreeGoodsListAdapter(this, data);
        goodsList.setAdapter(adapter);
        initPresenter();
    }

    private void initPresenter() {
        detailpresnter = new FreedomDetailPresnter();
        // The detail view callback supplies the request parameters (only contractId) and the
        // context, and passes a successful response to SetDetail.
        detailpresnter.setModelView(new UploadModelImpl<>(), new FreedomDetailImpl(new ViewCallBack<FreedomDetailEntity>() {
            @Override
            public void onSuccess(FreedomDetailEntity entity) {
                SetDetail(entity);
            }

            @Override
            public void Onfail(String errorCode, String errMsg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("contractId", getContractid());
                return map;
            }

            @Override
            public Context getContext() {
                return FreedomDetailActivity.this;
            }
        }));
        // Starts the detail request once its model and view are set; a successful result is
        // delivered to onSuccess above.
        detailpresnter.GetContractDetail();
        // The operation presenter receives this activity through FreedomOprateImpl and is used
        // only later, from the pay password dialog and from onActivityResult.
        opratepresnter = new FreedomOpratePresnter();
        opratepresnter.setModelView(new UploadModelImpl<>(), new FreedomOprateImpl(this));
    }

    /**
     * Copies the response into the views and keeps the three service paths for later clicks. Fee
     * amounts go through UnitUtil.formaTwoString, and counts become text by concatenating with an
     * empty string.
     */
    private void SetDetail(FreedomDetailEntity entity) {
        partyOur.setText(entity.data.makerName);
        partyOurTouch.setText(entity.data.makerPhoneNumber);
        partyOurId.setText(entity.data.makerIdentityNumber);
        partyCName.setText(entity.data.takerName);
        partyCInformation.setText(entity.data.takerPhoneNumber);
        partyCId.setText(entity.data.takerIdentityNumber);
        signingTime.setText(entity.data.signTime);
        startingTime.setText(entity.data.startTime);
        endTime.setText(entity.data.endTime);
        contractBamboo.setText(UnitUtil.formaTwoString(entity.data.totalFee));
        contractTimeLimit.setText(entity.data.limitMonthStr);
        goodsNums.setText(entity.data.mallCount + "");
        // Items are appended to checklist and then copied into data, so the list starts expanded
        // with every item shown.
        checklist.addAll(entity.data.malls);
        data.addAll(checklist);
        // With a single item there is nothing to collapse, so the toggle is hidden.
        if (checklist.size() == 1) {
            oprateList.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        mortgageBamboo.setText(UnitUtil.formaTwoString(entity.data.mallFee));
        editContent.setText(entity.data.extra);
        shippingPerson.setText(entity.data.contractName);
        touchMode.setText(entity.data.contractNumber);
        shippingAddress.setText(entity.data.locationDetail);
        editNums.setText(entity.data.editTimes + "");
        minepath = entity.data.makerServicePath;
        otherpath = entity.data.takerServicePath;
        downloadpath = entity.data.signPath;
        cancleReson.setText(entity.data.remark);
        // Any earlier countdown is cancelled first, so that two timers never write into the same
        // views.
        if (countDownUtil != null)
            countDownUtil.cancel();
        // Count down the remaining signing time; the page closes when it runs out
        if (entity.data.signLimitTime > 0) {
            // Five seconds are added to the limit. For signLimitTime 600 the timer runs for 605000
            // ms, and its first tick shows change(605), which is 10 minutes 5 seconds.
            countDownUtil = new CountDownTimer((entity.data.signLimitTime + 5) * 1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    if (otcStateDec != null) {
                        stateDecLy.setVisibility(View.VISIBLE);
                        otcStateDec.setVisibility(View.VISIBLE);
                        // The text depends on state and role. In wait_pay the free_send role sees
                        // only a waiting notice, while the other role also gets the confirm
                        // payment button. In wait_sign the signing deadline is shown. The
                        // remaining milliseconds are divided by 1000 before being formatted by
                        // change.
                        if (state.equals("wait_pay")) {
                            if (userstate.equals("free_send")) {
                                otcStateDec.setText("待对方确定付款后签订合约，请稍后\n本合约在发起后" + change((int) (millisUntilFinished / 1000)) + "内未完成签订的将自动取消");
                            } else {
                                confirmPay.setVisibility(View.VISIBLE);
                                otcStateDec.setText("合约内容已确认，请点击确认付款抵押合约竹贝\n请在" + change((int) (millisUntilFinished / 1000)) + "内完成付款，超时自动取消");
                            }
                        } else if (state.equals("wait_sign")) {
                            otcStateDec.setText("请在限定时间内签订合同\n本合约在发起后" + change((int) (millisUntilFinished / 1000)) + "未完成签订的将自动取消");
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the window runs out the screen closes with RESULT_OK, the same result
                    // that Onsuccess returns.
                    setResult(RESULT_OK);
                    finish();
                }
            };
            countDownUtil.start();
        }
    }

    /**
     * Formats a number of seconds as hours, minutes and seconds.
     */
    public String change(int time) {
        // Above 3600 the hours come from division, and the remainder temp is split further into
        // minutes and seconds; otherwise the whole value is split into minutes and seconds. For
        // 3725, temp is 125, giving 1 hour, 2 minutes and 5 seconds; for 125 the result is 0
        // hours, 2 minutes and 5 seconds.
        int hours = 0;
        int minutes = 0;
        int second = 0;
        int temp = time % 3600;
        if (time > 3600) {
            hours = time / 3600;
            if (temp != 0) {
                if (temp > 60) {
                    minutes = temp / 60;
                    if (temp % 60 != 0) {
                        second = temp % 60;
                    }
                } else {
                    second = temp;
                }
            }
        } else {
            minutes = time / 60;
            if (time % 60 != 0) {
                second = time % 60;
            }
        }
        // Each number is followed by its unit string resource, and zero parts are still included,
        // so hours always appear even when there are none.
        return hours
                + getString(R.string.pickerview_hours) + minutes
                + getString(R.string.pickerview_minutes) + second
                + getString(R.string.pickerview_seconds);
    }

    /**
     * Read by the detail request's parameter map and by the review page URL.
     */
    public String getContractid() {
        return contractid;
    }

    @Override
    public View getTitleBar() {
        // Uses the standard title bar with the contract_freedom title.
        return getNormalTitleBar().setTitle(getString(R.string.contract_freedom));
    }

    /**
     * Sets section visibility, seal image, progress marker colours and buttons for the contract
     * state; type is the user's role and only matters in wait_sign. Only the views a branch names
     * are changed, and any other state value changes nothing except hiding signTipLy.
     */
    private void setState(String state, String type) {
        signTipLy.setVisibility(View.GONE);
        // This first test reads the field this.state while the later branches read the parameter;
        // initView passes the field, so the two agree there.
        if (this.state.equals("wait_pay")) {
            progressLy.setVisibility(View.VISIBLE);
            additionalLy.setVisibility(View.VISIBLE);
            stateDecLy.setVisibility(View.VISIBLE);
            bodyLy.setVisibility(View.GONE);
            otherLy.setVisibility(View.GONE);
        } else if (state.equals("wait_sign")) {
            // This text carries no remaining time; once the detail arrives, the countdown in
            // SetDetail replaces it on every tick.
            otcStateDec.setText("请在限定时间内签订合同\n本合约在发起后未完成签订的将自动取消");
            bodyLy.setVisibility(View.VISIBLE);
            otherLy.setVisibility(View.VISIBLE);
            progressLy.setVisibility(View.VISIBLE);
            contactState.setImageResource(R.mipmap.ic_contract_seal_one);
            seeFullStory.setVisibility(View.VISIBLE);
            stateDecLy.setVisibility(View.VISIBLE);
            signTipLy.setVisibility(View.VISIBLE);
            // Turns the third connector line and the fourth step's icon and text green; wait_check
            // applies the same three changes.
            thirdLine.setBackgroundResource(R.color.otc_bg_green);
            orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
            orderFourth.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
            // The free_send role gets the signing button. The other role instead gets
            // see_full_story in the filled green style used by the later states.
            if (type.equals("free_send")) {
                contractSign.setVisibility(View.VISIBLE);
            } else {
                seeFullStory.setBackgroundResource(R.drawable.bg_green_5);
                seeFullStory.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            }
        } else if (state.equals("wait_check")) {
            contactState.setImageResource(R.mipmap.ic_contract_seal_five);
            seeFullStory.setVisibility(View.VISIBLE);
            seeFullStory.setBackgroundResource(R.drawable.bg_green_5);
            seeFullStory.setTextColor(ContextCompat.getColor(this, R.color.color_white));
            stateDecLy.setVisibility(View.VISIBLE);
            otcStateDec.setText("本次合约已签订，等待官方审核确认中\n审核通过后合约即时生效");
            thirdLine.setBackgroundResource(R.color.otc_bg_green);
            orderFourth.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
            orderFourth.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
        } else if (state.equals("ongoing")) {
            // ongoing shows both signature rows and the download button. expired and close hide
            // the signature rows and the start date; close also hides the expiry date and shows
            // the cancel reason.
            partyOurSignLy.setVisibility(View.VISIBLE);
            partyCSignLy.setVisibility(View.VISIBLE);
            contactState.setImageResource(R.mipmap.ic_contract_seal_two);
            seeFullStory.setVisibility(View.VISIBLE);
            downloadContract.setVisibility(View.VISIBLE);
            seeFullStory.setBackgroundResource(R.drawable.bg_green_5);
            seeFullStory.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        } else if (state.equals("expired")) {
            startingTimeLy.setVisibility(View.GONE);
            partyOurSignLy.setVisibility(View.GONE);
            partyCSignLy.setVisibility(View.GONE);
            contactState.setImageResource(R.mipmap.ic_contract_seal_three);
            seeFullStory.setVisibility(View.VISIBLE);
            seeFullStory.setBackgroundResource(R.drawable.bg_green_5);
            seeFullStory.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        } else if (state.equals("close")) {
            partyOurSignLy.setVisibility(View.GONE);
            partyCSignLy.setVisibility(View.GONE);
            startingTimeLy.setVisibility(View.GONE);
            expireDateLy.setVisibility(View.GONE);
            cancleResonLy.setVisibility(View.VISIBLE);
            contactState.setImageResource(R.mipmap.ic_contract_seal_four);
            seeFullStory.setVisibility(View.VISIBLE);
            seeFullStory.setBackgroundResource(R.drawable.bg_green_5);
            seeFullStory.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        }
    }

    /**
     * All seven clickable controls share this handler and are told apart by view id.
     */
    @OnClick({R.id.oprate_list, R.id.contract_sign, R.id.confirm_pay, R.id.party_our_sign, R.id.download_contract, R.id.see_full_story, R.id.party_c_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.party_our_sign:
                // A signature page opens only after the detail response has supplied its path;
                // both signature links are opened with urltype 6.
                if (!StringUtils.isBlank(minepath)) {
                    startActivity(new Intent(this, FinanceActivity.class).putExtra("weburl", minepath).putExtra("urltype", 6));
                }
                break;
            case R.id.party_c_sign:
                if (!StringUtils.isBlank(otherpath)) {
                    startActivity(new Intent(this, FinanceActivity.class).putExtra("weburl", otherpath).putExtra("urltype", 6));
                }
                break;
            case R.id.see_full_story:
                // The review page URL is built from the stored token and the contract id, and is
                // opened with urltype 2.
                startActivity(new Intent(this, FinanceActivity.class)
                        .putExtra("urltype", 2)
                        .putExtra("weburl", "https://contract-host.example/host/UserH5/FreeContractReview?token="
                                + SPUtils.getString(this,
                                "token")
                                + "&id=" + getContractid()));
                break;
            case R.id.download_contract:
                // Offers a choice. The left button requests storage read and write permission and
                // then downloads the file; the right button shares the same link through
                // WxShareUtils with the decoded logo.
                if (!StringUtils.isBlank(downloadpath)) {
                    final NormalDialog dialog = new NormalDialog(this);
                    dialog.setTitle("提示");
                    dialog.setMsg("下载本地需要在文件管理中查询\n分享到微信可直接打开");
                    dialog.setLeftText("下载本地");
                    dialog.setRightText("分享微信");
                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {
                            PermissionsUtils.requestReadWriteStorage(FreedomDetailActivity.this, new Runnable() {
                                @Override
                                public void run() {
                                    DownloadPdf(downloadpath);
                                }
                            });
                        }

                        @Override
                        public void onRightButtonClick() {
                            WxShareUtils.shareWeb(FreedomDetailActivity.this, "YOUR_WECHAT_APP_ID", downloadpath, "竹贝", "竹贝合约", logoBitmap);
                        }
                    });
                }
                break;
            case R.id.confirm_pay:
                // The amount shown in the password dialog is read back from the contract total
                // text.
                payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getPublishVol()));
                // With no signature path yet, the signing page opens first, and onActivityResult
                // shows the password dialog once a path comes back. Otherwise the dialog opens
                // right away.
                if (StringUtils.isBlank(autopath)) {
                    startActivityForResult(new Intent(this, ShopwebActivity.class).putExtra("shopurl", "https://contract-host.example/host/h5/sign"), SELSCTPATH);
                } else {
                    showPaypassword();
                }
                break;
            case R.id.contract_sign:
                // The result of this launch goes to onActivityResult, which confirms the signature
                // for the free_send role.
                startActivityForResult(new Intent(this, ShopwebActivity.class).putExtra("shopurl", "https://contract-host.example/host/h5/sign"), SELSCTPATH);
                break;
            case R.id.oprate_list:
                // Does nothing before the detail has filled data. Since data is only ever filled
                // from checklist, a non-empty data means checklist has an element at index 0.
                if (data.size() > 0) {
                    // The first click collapses the list to its first item, and the next click
                    // expands it to all items again; setSelectposition tells the adapter which
                    // mode is active.
                    isoprate = !isoprate;
                    data.clear();
                    L.v("===" + checklist.size());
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
        }
    }

    /**
     * Downloads the file at downloadpath through DownloadUtil. The success toast is posted through
     * getHandler() rather than shown from the listener, and only if the saved file exists.
     */
    public void DownloadPdf(String downloadpath) {
        DownloadUtil.get().download(downloadpath, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(String savePath) {
                if (new File(savePath).exists()) {
                    getHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            T.showShort(FreedomDetailActivity.this, "下载成功");
                        }
                    });
                }
            }

            @Override
            public void onDownloadFailed() {
            }
        });
    }


    public void showPaypassword() {
        // Re-enables the button, opens the dialog with any earlier entry cleared, and then waits
        // for the full password.
        confirmPay.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.clear();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before GetconfrimPay is called, so getPassword returns
                // this entry during that request.
                FreedomDetailActivity.this.setPassword(psw);
                payPasswordDialog.dismiss();
                opratepresnter.GetconfrimPay();
            }
        });
    }

    /**
     * Success callback for FreedomOprateImpl: re-enables the button, clears the password and
     * closes the screen with RESULT_OK.
     */
    public void Onsuccess(PublishSuccessEntity entity) {
        confirmPay.setEnabled(true);
        payPasswordDialog.clear();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * In every case the button is re-enabled and the password cleared first. Known codes then open
     * a dialog leading to the missing setup (payment method, real-name verification, phone binding
     * or trade password); any other code shows msg as a toast.
     */
    public void OnFail(String code, String msg) {
        confirmPay.setEnabled(true);
        payPasswordDialog.clear();
        if (code.equals("PaymentNotConformity") || code.equals("PaymentNotFound")) {
            ShowNormaldialog(getString(R.string.bind_set_payset), getString(R.string.cancel), getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(this, msg);
        }
    }

    /**
     * Signature path from the signing page; null until onActivityResult stores one.
     */
    public String getsignPath() {
        return autopath;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Parses the formatted total back into a number, so it relies on SetDetail having set
     * contractBamboo to a plain decimal string.
     */
    public double getPublishVol() {
        return Double.parseDouble(contractBamboo.getText().toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled returns and results without data are ignored, and only SELSCTPATH results are
        // handled.
        if (resultCode == RESULT_OK && data != null) {
            if (SELSCTPATH == requestCode) {
                // Keeping the path lets a later confirm_pay click skip the signing page.
                autopath = data.getStringExtra("path");
                // The free_send role confirms the signature at once, while the other role
                // continues to the pay password. This matches the two ways into the signing page.
                if (userstate.equals("free_send")) {
                    opratepresnter.GetconfrimSign();
                } else {
                    showPaypassword();
                }
            }
        }
    }

    /**
     * Shows a two-button prompt. Both buttons re-enable confirmPay and dismiss the dialog, and the
     * right button also opens the given activity class.
     */
    public void ShowNormaldialog(String msg, String lef, String right, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setLeftText(lef);
        dialog.setRightText(right);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                confirmPay.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                confirmPay.setEnabled(true);
                startActivity(new Intent(FreedomDetailActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick updates and keeps onFinish from calling setResult and finish
        // after the activity is destroyed.
        if (countDownUtil != null)
            countDownUtil.cancel();
    }
}
