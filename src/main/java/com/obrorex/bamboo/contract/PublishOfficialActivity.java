/*
 * Runs the screen for publishing an official contract: the user picks goods and a shipping address
 * through other screens, chooses a term loaded from the contract config, and sees the goods total
 * and the fee derived from it. Results from the goods chooser, the address list and the signing
 * page all come back through onActivityResult, which updates the shared lists and fields that
 * initComment and the term listener read. The next button switches to a read-only confirm step.
 * Submit makes sure a signature path exists, asks for the pay password and then calls the publish
 * presenter, whose outcome is handled by Onsuccess or OnFail. A countdown closes the screen when
 * the allowed time runs out.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.ShopwebActivity;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.adapter.CheckListAdapter;
import com.obrorex.bamboo.contract.adapter.TimeViewAdapter;
import com.obrorex.bamboo.contract.m.ContractGoodsEntity;
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.contract.m.MyContractInfoEntity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.contract.p.MyContractInfoPresnter;
import com.obrorex.bamboo.contract.p.PublishOfficePresnter;
import com.obrorex.bamboo.contract.v.MyContractInfoIpml;
import com.obrorex.bamboo.contract.v.PublishOfficeImpl;
import com.obrorex.bamboo.mine.AdressListActivity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PublishOfficialActivity extends BaseActivity {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the address, goods and
     * signing results apart by them.
     */
    private static final int SELSCTADRESS = 0X64;
    private static final int SELSCTGOODS = 0X79;
    private static final int SELSCTPATH = 0X83;
    @Bind(R.id.party_our)
    TextView partyOur;
    @Bind(R.id.party_our_touch)
    TextView partyOurTouch;
    @Bind(R.id.party_our_id)
    TextView partyOurId;
    @Bind(R.id.goods_nums)
    TextView goodsNums;
    @Bind(R.id.goods_num_ly)
    LinearLayout goodsNumLy;
    @Bind(R.id.choose_goods)
    LinearLayout chooseGoods;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.oprate_list)
    TextView oprateList;
    @Bind(R.id.modify_list)
    TextView modifyList;
    @Bind(R.id.choose_adress)
    LinearLayout chooseAdress;
    @Bind(R.id.shipping_person)
    TextView shippingPerson;
    @Bind(R.id.touch_mode)
    TextView touchMode;
    @Bind(R.id.modify_adress)
    TextView modifyAdress;
    @Bind(R.id.shipping_address)
    TextView shippingAddress;
    @Bind(R.id.adress_detail_ly)
    LinearLayout adressDetailLy;
    @Bind(R.id.next_do)
    TextView nextDo;
    @Bind(R.id.mortgage_bamboo)
    TextView mortgageBamboo;
    @Bind(R.id.time_list)
    RecyclerView timeList;
    @Bind(R.id.no_eidt_ly)
    LinearLayout noEidtLy;
    @Bind(R.id.contract_preview)
    TextView contractPreview;
    @Bind(R.id.contract_submit)
    TextView contractSubmit;
    @Bind(R.id.buy_layout)
    LinearLayout buyLayout;
    @Bind(R.id.order_second)
    TextView orderSecond;
    @Bind(R.id.otc_state_dec)
    TextView otcStateDec;

    @Bind(R.id.totle_bamboo)
    TextView totleBamboo;
    /**
     * The adapter shows data, while checklist keeps the full selection parsed from the chooser so
     * that collapsing and expanding can rebuild data from it.
     */
    private CheckListAdapter listadapter;
    private List<GoodsListEntity.DataBean> data;
    private List<GoodsListEntity.DataBean> checklist;
    /**
     * Address id from the address list; 0 means none has been chosen yet and is also the default
     * when the extra is missing.
     */
    private int locationid;
    /**
     * Checked goods as skuId and amount pairs, rebuilt by initComment on every goods change.
     */
    private List<ContractGoodsEntity> providelist;
    /**
     * True while the goods list is collapsed to its first item.
     */
    private boolean isoprate;
    private Gson gson = new Gson();
    /**
     * Raw JSON of the last goods result; a non-blank value is what lets an address result enable
     * the next button.
     */
    private String checkgoodsdata;
    /**
     * Signature path from the signing page; while it is blank, submit opens that page before
     * asking for the password.
     */
    private String autopath;
    private MyContractInfoPresnter contractinfopresnter;
    /**
     * Term options from the contract config, shared with timeadapter, so adding or flagging items
     * here changes what the grid shows after a notify.
     */
    private List<MyContractInfoEntity.DataBean.ContractConfigBean.OfficialLimitsBean> timedata;
    /**
     * Index into timedata of the chosen term; initComment and the term listener read that term's
     * tiers.
     */
    private int selectposition = 0;
    private TimeViewAdapter timeadapter;
    /**
     * Sum of price times quantity over the checked goods; compared with mincount and fed into the
     * fee tiers.
     */
    private double totleprice;
    private double mincount;
    private int limitmonth;
    private String password;
    private PayingPasswordDialog payPasswordDialog;
    private PublishOfficePresnter publishpresnter;
    /**
     * Fee rate from the contract config, multiplied into every tier result.
     */
    private double FeeRate;
    /**
     * Minutes allowed on this screen, from the time extra; 0 if the extra is absent.
     */
    private int otcfinishtime;
    private CountDownTimer countDownUtil;
    /**
     * False during goods and address entry, true once next passes its check; the countdown text
     * switches wording on it.
     */
    private boolean isonclick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and initView needs the bound
        // fields.
        setContentView(R.layout.activity_send_official);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Our party's name, phone and id number come from stored preferences, not from the server.
        partyOur.setText(SPUtils.getString(this, "real_name"));
        partyOurTouch.setText(SPUtils.getString(this, "phone_mine"));
        partyOurId.setText(SPUtils.getString(this, "identity_number"));
        otcfinishtime = getIntent().getIntExtra("time", 0);
        payPasswordDialog = new PayingPasswordDialog(this);
        payPasswordDialog.SetpaypsdTv("官方合约");
        providelist = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(manager);
        data = new ArrayList<>();
        listadapter = new CheckListAdapter(this, data);
        goodsList.setAdapter(listadapter);
        //合约规则界面初始化
        timedata = new ArrayList<>();
        timeadapter = new TimeViewAdapter(this, timedata);
        contractinfopresnter = new MyContractInfoPresnter();
        // Config request: its success callback sets the minimum, the fee rate and the term
        // options, while a failure leaves them at their defaults, so mincount stays 0 (no minimum
        // check) and the term grid stays empty.
        contractinfopresnter.setModelView(new UploadModelImpl<>(), new MyContractInfoIpml(new ViewCallBack<MyContractInfoEntity>() {
            @Override
            public void onSuccess(MyContractInfoEntity entity) {
                setContractConfig(entity);
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return PublishOfficialActivity.this;
            }
        }));
        contractinfopresnter.getContractInfo();
        publishpresnter = new PublishOfficePresnter();
        publishpresnter.setModelView(new UploadModelImpl<>(), new PublishOfficeImpl(this));
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        // The duration is the allowed minutes plus a five second margin, ticking every second; a
        // time extra of 10 gives (10*60+5)*1000 = 605000 ms, and with 0 the screen closes after
        // about five seconds.
        countDownUtil = new CountDownTimer((otcfinishtime*60+5) * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skips the update once the field has been nulled.
                if (otcStateDec != null) {
                    if (isonclick) {
                        otcStateDec.setText("请在" + change((int) (millisUntilFinished / 1000)) + "内确认合约内容无误并点击确定 并签订，超时自动取消合约");
                    } else {
                        otcStateDec.setText("请在" + change((int) (millisUntilFinished / 1000)) + "内完成商品添加和收货地址填写并点击下一步，超时自动退出");
                    }
                }
            }

            @Override
            public void onFinish() {
                // A timeout closes the screen without setting a result, whatever step the user is
                // in.
                finish();
            }
        };
        countDownUtil.start();
    }

    /**
     * Splits a second count into hours, minutes and seconds and joins them with the localized unit
     * strings; zero parts still print. For 3725: hours 1, remainder 125, minutes 2, seconds 5. For
     * 59: 0 hours, 0 minutes, 59 seconds.
     */
    public String change(int second) {
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        // Seconds left over after the whole hours; only used on the branch for 3600 and above.
        int secondsInHour = second % 3600;
        if (second >= 3600) {
            hours = second / 3600;
            if (secondsInHour != 0) {
                if (secondsInHour >= 60) {
                    minutes = secondsInHour / 60;
                    if (secondsInHour % 60 != 0) {
                        seconds = secondsInHour % 60;
                    }
                } else {
                    seconds = secondsInHour;
                }
            }
        } else {
            minutes = second / 60;
            if (second % 60 != 0) {
                seconds = second % 60;
            }
        }
        return hours + getString(R.string.pickerview_hours) + minutes + getString(R.string.pickerview_minutes)
                + seconds + getString(R.string.pickerview_seconds);
    }

    private void setContractConfig(MyContractInfoEntity entity) {
        // These fields are read by the minimum check and by every fee calculation.
        mincount = entity.data.contractConfig.officialMinCount;
        FeeRate = entity.data.contractConfig.feeRate;
        int size = entity.data.contractConfig.officialLimits.size();
        GridLayoutManager manager;
        // One grid column per term option, up to three. With an empty list one column is used.
        if (size <= 3) {
            manager = new GridLayoutManager(this, Math.max(1, size));
        } else {
            manager = new GridLayoutManager(this, 3);
        }
        timeList.setLayoutManager(manager);
        // The first term is preselected, matching selectposition's initial 0, and its months
        // become limitmonth.
        if (size > 0) {
            entity.data.contractConfig.officialLimits.get(0).isSelect = true;
            setLimitmonth(entity.data.contractConfig.officialLimits.get(0).limitMonth);
        }
        // The items go into the list the adapter was built with; the adapter is then attached and
        // notified.
        timedata.addAll(entity.data.contractConfig.officialLimits);
        timeList.setAdapter(timeadapter);
        timeadapter.notifyDataSetChanged();
        // Tapping a term flags only that item, records it in selectposition and limitmonth, and
        // recomputes the fee for the current total.
        timeadapter.setListener(new TimeViewAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                for (int i = 0; i < timedata.size(); i++) {
                    if (postion == i) {
                        timedata.get(postion).isSelect = true;
                    } else {
                        timedata.get(i).isSelect = false;
                    }
                }
                selectposition = postion;
                setLimitmonth(timedata.get(postion).limitMonth);
                timeadapter.notifyDataSetChanged();
                /**
                 * 切换期限时重新计算手续费
                 */
                for (int i = 0; i < timedata.get(postion).levelDisccounts.size(); i++) {
                    // Each tier whose minVol is at or below the total writes the fee
                    // total*(1-disccount)*FeeRate, so the last such tier in list order decides the
                    // shown value; if none matches, the previous text stays. With total 1000,
                    // FeeRate 0.01 and tiers (minVol 0, disccount 0) then (minVol 500, disccount
                    // 0.2), the text goes to 10 and then to 8.
                    if (totleprice >= timedata.get(postion).levelDisccounts.get(i).minVol) {
                        if (timedata.get(postion).levelDisccounts.get(i).maxVol != -1 && totleprice <= timedata.get(postion).levelDisccounts.get(i).maxVol) {
                            mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(postion).levelDisccounts.get(i).disccount) * FeeRate)));
                        } else {
                            mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(postion).levelDisccounts.get(i).disccount) * FeeRate)));
                        }
                    }
                }
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null; the presenters here are created and wired in initView instead.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.publish_official));
    }


    /**
     * Single handler for every clickable view, chosen by id; the view binder forwards each
     * debounced click here.
     */
    @OnClick({R.id.choose_goods, R.id.oprate_list, R.id.modify_list, R.id.choose_adress, R.id.modify_adress,
            R.id.next_do, R.id.contract_preview, R.id.contract_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_goods:
                Intent opentent = new Intent(this, ChooseGoodsActivity.class);
                // The goods result arrives in onActivityResult under SELSCTGOODS.
                startActivityForResult(opentent, SELSCTGOODS);
                break;
            case R.id.oprate_list:
                // Toggles between showing only the first chosen item and showing all of them; both
                // ways rebuild data from checklist.
                if (checklist.size() > 0) {
                    isoprate = !isoprate;
                    data.clear();
                    if (isoprate) {
                        //仅展示第一项
                        data.add(checklist.get(0));
                        oprateList.setText("点击查看全部");
                        listadapter.setSelectposition(true);
                    } else {
                        //全部展开
                        data.addAll(checklist);
                        oprateList.setText("折叠隐藏");
                        listadapter.setSelectposition(false);
                    }
                }
                break;
            case R.id.modify_list:
                Intent modify = new Intent(this, ChooseGoodsActivity.class);
                // Passes the current selection to the chooser as JSON under checkgoods; the result
                // comes back under the same key.
                modify.putExtra("checkgoods", gson.toJson(checklist));
                startActivityForResult(modify, SELSCTGOODS);
                break;
            case R.id.choose_adress:
            case R.id.modify_adress:
                // Both address views open the address list with type 1 and wait for the
                // SELSCTADRESS result.
                Intent intent = new Intent();
                intent.setClass(this, AdressListActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, SELSCTADRESS);
                break;
            case R.id.next_do:
                // mincount 0 means no minimum. The value checked is the goods total.
                if (mincount != 0 && totleprice < mincount) {
                    T.showShort(this, "合约商品总价要≥" + mincount);
                } else {
                    // Locks editing: the read-only layout, preview and submit replace the edit
                    // controls, step two is highlighted, and isonclick switches the countdown text
                    // on the next tick.
                    noEidtLy.setVisibility(View.VISIBLE);
                    buyLayout.setVisibility(View.GONE);
                    modifyList.setVisibility(View.GONE);
                    modifyAdress.setVisibility(View.GONE);
                    nextDo.setVisibility(View.GONE);
                    contractPreview.setVisibility(View.VISIBLE);
                    contractSubmit.setVisibility(View.VISIBLE);
                    orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
                    orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
                    isonclick = true;
                }
                break;
            case R.id.contract_preview:
                startActivity(new Intent(this, FinanceActivity.class)
                        .putExtra("weburl", "html/officialContractTemplate.html")
                        .putExtra("urltype",1));
                break;
            case R.id.contract_submit:
                //弹出输入支付密码
                if (mincount != 0 && totleprice < mincount) {
                    T.showShort(this, "合约商品总价要≥" + mincount);
                } else {
                    // The dialog shows the publish volume read back from the fee text, formatted
                    // to two decimals.
                    payPasswordDialog.SetPaypsdSPc(UnitUtil.formaTwoString(getPublishVol()));
                    // Without a signature path the signing page opens first; its SELSCTPATH result
                    // stores the path and then shows the password dialog.
                    if (StringUtils.isBlank(autopath)) {
                        startActivityForResult(new Intent(this, ShopwebActivity.class).putExtra("shopurl", "https://contract.example/host/h5/sign"), SELSCTPATH);
                    } else {
                        showPaypassword();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so the screen keeps its previous
        // goods and address.
        if (resultCode == RESULT_OK && null != data) {
            if (SELSCTGOODS == requestCode) {
                checkgoodsdata = data.getStringExtra("checkgoods");
                // A blank goods result leaves the list and the totals untouched.
                if (!StringUtils.isBlank(checkgoodsdata)) {
                    L.v(checkgoodsdata);
                    // The parsed list replaces the earlier selection in checklist.
                    checklist = gson.fromJson(checkgoodsdata, new TypeToken<List<GoodsListEntity.DataBean>>() {
                    }.getType());
                    if (checklist.size() > 0) {
                        goodsList.setVisibility(View.VISIBLE);
                        oprateList.setVisibility(View.VISIBLE);
                        modifyList.setVisibility(View.VISIBLE);
                        goodsNumLy.setVisibility(View.VISIBLE);
                        chooseGoods.setVisibility(View.GONE);
                        setGoodsList(checklist);
                        goodsNums.setText(checklist.size() + "");
                        // With a single item there is nothing to collapse, so the toggle is
                        // hidden.
                        if (checklist.size() == 1) {
                            oprateList.setVisibility(View.GONE);
                        } else {
                            oprateList.setVisibility(View.VISIBLE);
                        }
                        // Next is enabled only once both goods and an address are present; the
                        // address branch below makes the same check the other way round.
                        if (locationid != 0) {
                            nextDo.setEnabled(true);
                        }
                    } else {
                        // An empty list restores the goods chooser and hides the list controls.
                        chooseGoods.setVisibility(View.VISIBLE);
                        goodsList.setVisibility(View.GONE);
                        oprateList.setVisibility(View.GONE);
                        modifyList.setVisibility(View.GONE);
                        goodsNumLy.setVisibility(View.GONE);
                    }
                }
            }
            if (SELSCTADRESS == requestCode) {
                // A missing addressId reads as 0, which the goods branch treats as no address.
                locationid = data.getIntExtra("addressId", 0);
                chooseAdress.setVisibility(View.GONE);
                adressDetailLy.setVisibility(View.VISIBLE);
                shippingPerson.setText(data.getStringExtra("name"));
                touchMode.setText(data.getStringExtra("phone"));
                shippingAddress.setText(data.getStringExtra("area"));
                if (!StringUtils.isBlank(checkgoodsdata)) {
                    nextDo.setEnabled(true);
                }
            }
            if (SELSCTPATH == requestCode) {
                //获取到签名地址后输入支付密码
                autopath = data.getStringExtra("path");
                showPaypassword();
            }
        }
    }

    /**
     * Shows the full selection expanded, using the same text and adapter flag as the toggle's
     * expanded state, then recomputes the totals.
     */
    private void setGoodsList(List<GoodsListEntity.DataBean> checklist) {
        data.clear();
        data.addAll(checklist);
        isoprate = false;
        oprateList.setText("折叠隐藏");
        listadapter.setSelectposition(false);
        listadapter.notifyDataSetChanged();
        initComment();
    }

    /**
     * Recomputes the goods total and providelist from data, which setGoodsList has just filled
     * with every chosen item.
     */
    private void initComment() {
        totleprice = 0;
        providelist.clear();
        for (GoodsListEntity.DataBean product : data) {
            ContractGoodsEntity goodsEntity = new ContractGoodsEntity();
            // Only items flagged ischeck count; each adds price times quantity (price 2.5 and
            // quantity 4 add 10) and becomes a skuId and amount entry.
            if (product.ischeck) {
                totleprice = totleprice + product.currentPrice * product.quatity;
                goodsEntity.amount = product.quatity;
                goodsEntity.skuId = product.skuId;
                providelist.add(goodsEntity);
            }
        }
        totleBamboo.setText(UnitUtil.formatMoney(totleprice));
        // The fee field starts as the total itself and keeps it if no term is loaded or no tier
        // matches.
        mortgageBamboo.setText(UnitUtil.formatMoney(totleprice));
        //总金额计算后手续费自动计算
        if (timedata.size() > 0) {
            // Uses the tiers of the selected term.
            for (int i = 0; i < timedata.get(selectposition).levelDisccounts.size(); i++) {
                // Same tier rule as the term listener: the last tier in list order whose minVol is
                // at or below the total sets the fee.
                if (totleprice >= timedata.get(selectposition).levelDisccounts.get(i).minVol) {
                    if (timedata.get(selectposition).levelDisccounts.get(i).maxVol != -1 &&
                            totleprice <= timedata.get(selectposition).levelDisccounts.get(i).maxVol) {
                        mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(
                                totleprice * (1 - timedata.get(selectposition).levelDisccounts.get(i).disccount) * FeeRate)));
                    } else {
                        mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(
                                totleprice * (1 - timedata.get(selectposition).levelDisccounts.get(i).disccount) * FeeRate)));
                    }
                }
            }
        }
    }

    /**
     * These getters expose the state a publish request needs: the chosen goods, address id, term
     * months, signature path and password.
     */
    public List<ContractGoodsEntity> getProvidelist() {
        return providelist;
    }

    public int getLocationid() {
        return locationid;
    }

    public int getLimitmonth() {
        return limitmonth;
    }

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
     * Reads the fee back from the displayed text, so its value is whatever initComment or the term
     * listener last wrote; Double.parseDouble throws NumberFormatException if that text is not a
     * plain number.
     */
    public double getPublishVol() {
        return Double.parseDouble(mortgageBamboo.getText().toString());
    }


    public void setLimitmonth(int limitmonth) {
        this.limitmonth = limitmonth;
    }

    /**
     * Success handler: re-enables submit, clears the password dialog and closes the screen with
     * RESULT_OK.
     */
    public void Onsuccess(PublishSuccessEntity entity) {
        contractSubmit.setEnabled(true);
        T.showShort(this, "成功");
        payPasswordDialog.clear();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Failure handler: re-enables submit and clears the dialog, then maps known codes to a dialog
     * that offers the matching setup screen; any other code shows msg.
     */
    public void OnFail(String code, String msg) {
        contractSubmit.setEnabled(true);
        payPasswordDialog.clear();
        if (code.equals("PaymentNotConformity") || code.equals("PaymentNotFound")) {
            //提示用户设置支付方式
            ShowNormaldialog(getString(R.string.bind_set_payset), getString(R.string.cancel), getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            //实名认证准备去认证
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel), getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            //未绑定手机跳转绑定手机界面
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel), getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet") || code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(this, msg);
        }
    }

    /**
     * Each call sets a listener on the dialog; after the last digit is entered, the password is
     * stored, the dialog closes and publishpresnter.GetProvide starts the publish.
     */
    public void showPaypassword() {
        contractSubmit.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.clear();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                setPassword(psw);
                payPasswordDialog.dismiss();
                publishpresnter.GetProvide();
            }
        });
    }

    /**
     * Two-button prompt: the left button only closes it and the right one opens mclass; both
     * re-enable submit.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                contractSubmit.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                contractSubmit.setEnabled(true);
                // The target screen is opened without waiting for a result, so this screen keeps
                // its state when the user returns.
                startActivity(new Intent(PublishOfficialActivity.this, mclass));
                dialog.dismiss();
            }
        });
    }
}
