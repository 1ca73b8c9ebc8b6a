/*
 * Lets the user publish a buy or sell order for a bamboo-forest type. The user picks a direction,
 * chooses a type in LargeTypeActivity, sets a price on a seek bar, enters a quantity and confirms
 * with a payment password. onActivityResult stores the chosen type's price range, volume bounds
 * and fee settings in fields, and the quantity watcher, seek-bar listener and submit checks all
 * read those fields. Submitting first loads the user through GetV2UserPresenter; if a trade
 * password is set, the password dialog opens and its completed input calls
 * OtcPulishPresnter.PublishEntrust. Results come back through OnFail and Onsuccess, and for the
 * "慈竹" type every entered quantity is scaled by 1000.
 */
package com.obrorex.bamboo.large;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.large.v.LargePublicImpl;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.ImageLoaderUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.wallet.m.OtcCurrencyEntity;
import com.obrorex.bamboo.wallet.p.OtcPulishPresnter;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;

import java.util.Map;

import static com.obrorex.bamboo.util.UnitUtil.formaTwoString;
import static com.obrorex.bamboo.util.UnitUtil.formatMoney;
import static com.obrorex.bamboo.util.UnitUtil.formatMoneyzero;
import static com.obrorex.bamboo.util.UnitUtil.formatgoodsMoney;
import static com.prilatia.perfectlibrary.util.StringUtils.isBlank;

public class PublishLargeActivity extends BaseActivity {
    @Bind(R.id.buy_into)
    TextView buyInto;
    @Bind(R.id.sell_out)
    TextView sellOut;
    @Bind(R.id.total_Amount)
    TextView totalAmount;
    @Bind(R.id.current_price)
    TextView currentPrice;
    @Bind(R.id.daily_average_price)
    TextView dailyAveragePrice;
    @Bind(R.id.highest_price)
    TextView highestPrice;
    @Bind(R.id.lowest_price)
    TextView lowestPrice;
    @Bind(R.id.publish_num)
    EditText publishNum;
    @Bind(R.id.publish_price)
    TextView publishPrice;
    @Bind(R.id.Premium_rate)
    SeekBar PremiumRate;
    @Bind(R.id.progress_start)
    TextView progressStart;
    @Bind(R.id.progress_end)
    TextView progressEnd;
    @Bind(R.id.tranfer_order)
    TextView tranferOrder;
    @Bind(R.id.choose_tip)
    TextView chooseTip;
    @Bind(R.id.choose_type)
    TextView chooseType;
    @Bind(R.id.plante_type_name)//竹林类型图标
            ImageView planteTypeName;
    @Bind(R.id.icon_growing_image)
    ImageView iconGrowingImage;
    @Bind(R.id.cizhu_spc)//类型信息描述
            TextView cizhuSpc;
    @Bind(R.id.planted_limit)
    TextView plantedLimit;
    @Bind(R.id.planted_num)
    TextView plantedNum;
    @Bind(R.id.buy_num)
    TextView buyNum;
    @Bind(R.id.buy_ly)
    LinearLayout buyLy;
    @Bind(R.id.sell_orderid)
    TextView sellOrderid;
    @Bind(R.id.sell_num)
    TextView sellNum;
    @Bind(R.id.sell_ly)
    LinearLayout sellLy;
    @Bind(R.id.zhulin_type_ly)
    LinearLayout zhulinTypeLy;
    @Bind(R.id.zici_amount)
    TextView ziciAmount;
    /**
     * All of these stay 0 until a type is chosen, and the checks below read 0 as "nothing set". If
     * minrate and maxrate are both 0, the price is forced to 0. A mintransaction or maxtransaction
     * of 0 skips that quantity check. price holds the latest seek-bar or parsed price.
     */
    private double price,growrate,minrate,maxrate,mintransaction,maxtransaction,pricerate,totalprice,plantevol,minvol,maxvol,takerfeerate,takerminfee;
    /**
     * takerstaticfee is shown as the sell fee when disablestaticfee is false. Otherwise the fee is
     * quantity times takerfeerate, with takerminfee as the lowest value shown.
     */
    private double takerstaticfee;
    private boolean disablestaticfee;
    private int ratelangth;
    /**
     * Holds "buy" or "sell". It is changed only through setDirect, and initview sets it to "buy".
     */
    private String Direct;//买入卖出
    private PayingPasswordDialog payPasswordDialog;
    /**
     * Filled from the dialog's onInputFinish just before PublishEntrust is called.
     */
    private String password; //支付密码
    private OtcPulishPresnter pulishpresnter;
    private GetV2UserPresenter getuserpresenter;
    /**
     * Replaced by each user-info response. Only isSetTradePassword is read here.
     */
    private UserInfoEntity.DataBean mData;
    private OtcCurrencyEntity.DataBean dataBean; //订单详情
    private String packagename;//竹株类型 如：猴竹
    private String packageid;//竹株id 如：jhz
    private String exname; //类型详情描述
    private String packageorderid;//竹林ID 如：8888
    @Bind(R.id.zici_amount_ly)
    LinearLayout ziciAmountLy;
    @Bind(R.id.cizhu_type_image)
    SimpleDraweeView cizhuTypeImage;
    @Bind(R.id.large_fee)
    TextView largeFee;
    @Bind(R.id.large_fee_ly)
    LinearLayout largeFeeLy;
    @Bind(R.id.total_amount_ly)
    LinearLayout totalAmountLy;

    /**
     * The layout must be set before ButterKnife.bind, and bind must run before initview, because
     * initview touches the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_large_publish);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(getString(R.string.tranferorder));
    }

    /**
     * Starts with submit disabled and direction "buy", then creates both presenters. The user
     * presenter's callback decides where a submit leads: if no trade password is set, a dialog
     * points to SetTradePsdActivity; otherwise the payment dialog opens. A failed user request
     * only shows its message.
     */
    public void initview(){
        // Submit stays disabled until the quantity watcher sees a non-empty entry with a positive
        // price.
        tranferOrder.setEnabled(false);
        payPasswordDialog = new PayingPasswordDialog(this);
        setDirect("buy");
        payPasswordDialog.SetpaypsdTv("发布委托-买入竹林");
        pulishpresnter = new OtcPulishPresnter();
        pulishpresnter.setModelView(new UploadModelImpl<>(), new LargePublicImpl(this));
        getuserpresenter=new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData=entity.data;
                if (!mData.isSetTradePassword){
                    ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
                }else{
                    showPaypassword();
                }
            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(getContext(),msg);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return PublishLargeActivity.this;
            }
        }));
        inputlistener();
    }

    /*
    发布数量输入与价格滑块监听
     */
    private void inputlistener(){
        publishNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Input that starts with "0" is replaced by the minimum quantity when one is
                // known. For "慈竹" that minimum is divided by 1000; for example, mintransaction
                // 5000 puts the formatted value of 5 into the field. The setText call re-enters
                // this watcher with the new text. If mintransaction is 0, the leading zero is
                // kept.
                if (s.toString().startsWith("0")){
                    //数量不能从小于最小发布数开始输入
                    if (mintransaction != 0){
                        if (packagename.equals("慈竹")){
                            publishNum.setText(formatMoneyzero(mintransaction/1000));
                        }else{
                            publishNum.setText(formatMoneyzero(mintransaction));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total from the displayed price and the typed quantity. Example:
                // price 1.25 and quantity 4 give 5.00000001; for "慈竹" the product is first scaled
                // by 1000, giving 5000.00000001.
                if (s.length()>0){
                    String numvol = publishNum.getText().toString();
                    String strate = publishPrice.getText().toString();
                    price = Double.parseDouble(strate);
                    // A price of 0 means no type or price has been set. The total then shows 0,
                    // and submit is not enabled in this branch.
                    if(price>0) {
                        totalprice = price * Double.parseDouble(numvol.toString()) + 1e-8;
                        if (!isBlank(packagename) && packagename.equals("慈竹")){
                            totalprice=(price * Double.parseDouble(numvol.toString()))*1000 + 1e-8;
                            ziciAmountLy.setVisibility(View.VISIBLE);
                        }
                        totalAmountLy.setVisibility(View.VISIBLE);
                        totalAmount.setText(formatgoodsMoney(totalprice));

                        // The fee line applies only to sell orders. The flat fee is used unless
                        // disablestaticfee is true. Otherwise the fee is quantity (scaled by 1000
                        // for "慈竹") times takerfeerate, floored at takerminfee. Example: 10 × 0.01
                        // = 0.1 against a minimum of 0.5 shows 0.5.
                        if (getDirect().equals("sell")){
                            if (!disablestaticfee){
                                largeFee.setText(formatgoodsMoney(takerstaticfee));
                            }else{
                                double totleNum;
                                if (!isBlank(packagename) && packagename.equals("慈竹")) {
                                    totleNum=Double.parseDouble(numvol.toString())*1000;
                                }else{
                                    totleNum=Double.parseDouble(numvol.toString());
                                }
                                double totlefee=totleNum*takerfeerate;
                                if(totlefee<=takerminfee){
                                    largeFee.setText(formatgoodsMoney(takerminfee));
                                }else{
                                    largeFee.setText(formatgoodsMoney(totlefee));
                                }
                            }

                        }
                        tranferOrder.setEnabled(true);
                    }else{
                        if (!isBlank(packagename) && packagename.equals("慈竹")) {
                            ziciAmountLy.setVisibility(View.GONE);
                            ziciAmount.setVisibility(View.GONE);
                            ziciAmount.setText("="+formatMoneyzero(0));
                        }
                        totalAmountLy.setVisibility(View.VISIBLE);
                        totalAmount.setText(formaTwoString(0));
                    }

                }else{
                    // An emptied field disables submit and resets the fee, the total and the "慈竹"
                    // extra line to zero, hiding them.
                    tranferOrder.setEnabled(false);
                    ziciAmountLy.setVisibility(View.GONE);
                    ziciAmount.setVisibility(View.GONE);
                    largeFee.setText(formaTwoString(0));
                    ziciAmount.setText("="+formatMoneyzero(0));
                    totalAmountLy.setVisibility(View.GONE);
                    totalAmount.setText(formatMoney(0));
                }
            }
        });


        // Progress counts hundredths above minrate, so price = progress/100 + minrate. Example:
        // minrate 1.20 and progress 35 give 1.55. Only the price and total change here; the fee
        // and submit state change only through the quantity watcher.
        PremiumRate.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Both bounds at 0 means no type is loaded, so the bar and price are pinned to 0.
                if (minrate==0&&maxrate==0){
                    pricerate=0;
                    PremiumRate.setProgress(0);
                    publishPrice.setText(formaTwoString(0));
                }else {
                    price = Double.valueOf(progress)/100 + minrate;
                    publishPrice.setText(formaTwoString(price));
                    if(!isBlank(publishNum.getText().toString())){
                        // The total uses the formatted price text, not the raw price field, times
                        // the typed quantity.
                        totalprice=Double.parseDouble(publishPrice.getText().toString())*Double.parseDouble(publishNum.getText().toString()) + 1e-8;
                        //慈竹部份的收益需要算成 标准株数
                        if (!isBlank(packagename) && packagename.equals("慈竹")) {
                            totalAmount.setText(formatgoodsMoney(totalprice*1000));
                        }else{
                            totalAmount.setText(formatgoodsMoney(totalprice));
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Greys out both direction tabs; each caller then darkens the selected one.
     */
    private void initViewOnclick(){
        buyInto.setTextColor(ContextCompat.getColor(this, R.color.color_9999));
        sellOut.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
    }

    /**
     * Clears everything taken from a previously chosen type. The seek-bar max becomes 0, the
     * bounds go back to their "nothing set" zeros, and packagename becomes "" so the "慈竹" checks
     * no longer match. Clearing publishNum runs the watcher's empty branch, which disables submit.
     */
    private void initViewstart(){

        chooseType.setBackgroundResource(R.drawable.bg_greense_10);
        chooseType.setTextColor(ContextCompat.getColor(this,R.color.color_white));

        currentPrice.setText(formaTwoString(0));
        dailyAveragePrice.setText(formaTwoString(0));
        highestPrice.setText(formaTwoString(0));
        lowestPrice.setText(formaTwoString(0));
        progressStart.setText("--");
        progressEnd.setText("--");
        PremiumRate.setProgress(0);
        PremiumRate.setMax(0);
        publishPrice.setText(formaTwoString(0));

        plantedLimit.setText(formaTwoString(0));
        plantedNum.setText(formaTwoString(0));
        buyNum.setText(formaTwoString(0));
        publishNum.setText("");
        packagename = "";
        publishNum.setHint("输入竹林数量");

        minrate=0;
        maxrate=0;
        mintransaction=0;
        maxtransaction=0;
    }

    /**
     * Switching direction resets the form only when the direction actually changes; tapping the
     * active tab only restyles. choose_type opens LargeTypeActivity with the direction as the
     * "type" extra and request code 315.
     */
    @OnClick({R.id.buy_into, R.id.sell_out,R.id.tranfer_order, R.id.choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.buy_into://购竹
                if (getDirect().equals("sell")){
                    zhulinTypeLy.setVisibility(View.GONE);
                    chooseTip.setText("选择买入类型");
                    initViewstart();
                }
                setDirect("buy");
                payPasswordDialog.SetpaypsdTv("发布委托-买入竹林");
                largeFeeLy.setVisibility(View.GONE);
                initViewOnclick();
                buyInto.setTextColor(ContextCompat.getColor(this,R.color.color_black));
                buyInto.setTextSize(20);
                sellOut.setTextSize(15);
                break;
            case R.id.sell_out://售竹
                if (getDirect().equals("buy")){
                    zhulinTypeLy.setVisibility(View.GONE);
                    chooseTip.setText("选择卖出类型");
                    initViewstart();
                }
                setDirect("sell");
                payPasswordDialog.SetpaypsdTv("发布委托-卖出竹林");
                largeFeeLy.setVisibility(View.VISIBLE);
                initViewOnclick();
                sellOut.setTextColor(ContextCompat.getColor(this,R.color.color_black));
                buyInto.setTextSize(15);
                sellOut.setTextSize(20);
                break;
            case R.id.choose_type://选择竹林类型
                startActivityForResult(new Intent(this,LargeTypeActivity.class).putExtra("type",getDirect()),315);
                break;
            case R.id.tranfer_order://提交委托
                // Checks run in this order: empty input, below the minimum (either direction),
                // then above maxtransaction (sell only). getPublishVol scales "慈竹" input first, so
                // with a minimum of 5000, entering 4 gives 4000 and is rejected.
                if(isBlank(publishNum.getText().toString())){
                    T.showShort(this, getString(R.string.num_tip));
                }else if(mintransaction!=0 && getPublishVol()<mintransaction){
                    T.showShort(this,"输入数量要≥"+formaTwoString(mintransaction));
                }else if(getDirect().equals("sell")&&maxtransaction!=0 && getPublishVol()>maxtransaction){
                    T.showShort(this,"输入数量要≤"+formaTwoString(maxtransaction));
                }else {
                    if (packagename.equals("慈竹")){
                        payPasswordDialog.SetpaypsdTv("委托窝数");
                        payPasswordDialog.SetPaypsdSPc(UnitUtil.formatMoneyzero(getPublishVol()/1000));
                    }else{
                        if (getDirect().equals("sell")){
                            payPasswordDialog.SetpaypsdTv("发布委托-卖出竹林");
                        }else{
                            payPasswordDialog.SetpaypsdTv("发布委托-买入竹林");
                        }
                        payPasswordDialog.SetPaypsdSPc(UnitUtil.formatgoodsMoney(getPublishVol()));
                    }
                    // Submit is disabled while the user request runs. It is enabled again by
                    // showPaypassword, OnFail, Onsuccess, or either button of ShowNormaldialog.
                    getuserpresenter.GetUserDate();
                    tranferOrder.setEnabled(false);
                }
                break;
        }
    }

    public String getDirect() {
        return Direct;
    }

    public void setDirect(String direct) {
        Direct = direct;
    }
    //发布数量
    public double getPublishVol(){
        // Callers check for blank text first; Double.parseDouble throws on text that is not a
        // number.
        if (packagename.equals("慈竹")){
            return Double.parseDouble(publishNum.getText().toString())*1000;
        }
        return Double.parseDouble(publishNum.getText().toString());
    }
    //发布价格
    public String getPrice(){
        return publishPrice.getText().toString();
    }
    //竹林类型
    public String getpackageId(){
        return packageid;
    }
    //竹林名称
    public String getpackageName(){
        return packagename;
    }
    public String getexName(){
        // Returns the type description only for "慈竹"; every other type gets a single space.
        return packagename.equals("慈竹")?exname:" ";
    }
    //竹林id
    public String getpackageOrderId(){
        // Returns a single space for buy orders, and for sell orders the forest id from the chosen
        // type.
        return getDirect().equals("buy")?" ":packageorderid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Enables submit again, shows and clears the dialog, and replaces any earlier listener. Once
     * the full password is entered it is stored before PublishEntrust runs, so getPassword returns
     * it from that point on.
     */
    public void showPaypassword() {
        tranferOrder.setEnabled(true);
        payPasswordDialog.show();
        payPasswordDialog.clear();
        payPasswordDialog
                .setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {

                    @Override
                    public void onTextChanged(String psw) {
                    }

                    @Override
                    public void onInputFinish(String psw) {
                        setPassword(psw);
                        payPasswordDialog.dismiss();
                        pulishpresnter.PublishEntrust();
                    }
                });
    }

    /**
     * Enables submit again and clears the dialog. Known server codes open a prompt pointing to the
     * page that completes the missing setup; for example, "UnRealizedAuthetication" leads to
     * RealNameVerifyActivity. "OTCNotOpen" adds a prefix to the server message, and any other code
     * just shows msg.
     */
    public void OnFail(String code,String msg) {
        tranferOrder.setEnabled(true);
        payPasswordDialog.clear();

        if (code.equals("PaymentNotConformity")||code.equals("PaymentNotFound")){
            ShowNormaldialog(getString(R.string.bind_set_payset),getString(R.string.cancel),getString(R.string.go_set),AddPayTypeActivity.class);
        }else if(code.equals("UnRealizedAuthetication")){//未实名认证
            ShowNormaldialog(getString(R.string.bind_set_verfity),getString(R.string.cancel),getString(R.string.go_verfity),RealNameVerifyActivity.class);
        }else if(code.equals("PhoneNumberNotExsit")){//未绑定手机号
            ShowNormaldialog(getString(R.string.bind_set_phone),getString(R.string.cancel),getString(R.string.go_set),BindPhoneActivity.class);
        }else if(code.equals("TradePasswordNotSet")||code.equals("TradePasswordRequit")){//未设置交易密码
            ShowNormaldialog(getString(R.string.bind_set_password),getString(R.string.cancel),getString(R.string.go_set),SetTradePsdActivity.class);
        }else if (code.equals("OTCNotOpen")){
            T.showShort(this,"休市中，"+msg);
        }else{
            T.showShort(this,msg);
        }
    }
    //发布买入/卖出成功
    public void Onsuccess(BaseEntity entity) {
        tranferOrder.setEnabled(true);
        T.showShort(this,"发布成功");
        payPasswordDialog.clear();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK && data!=null){
            currentPrice.setText(formaTwoString(data.getDoubleExtra("price",0)));
            dailyAveragePrice.setText(formaTwoString(data.getDoubleExtra("avgprice",0)));
            highestPrice.setText(formaTwoString(data.getDoubleExtra("maxprice",0)));
            lowestPrice.setText(formaTwoString(data.getDoubleExtra("minprice",0)));
            minrate = data.getDoubleExtra("allowminprice",0);
            maxrate = data.getDoubleExtra("allowmaxprice",0);
            growrate = data.getDoubleExtra("growrate",0);
            mintransaction = data.getDoubleExtra("minpublishvol",0);
            //卖出时作为可发布数量的上限
            maxtransaction = data.getDoubleExtra("buyorsellvol",0);
            plantevol = data.getDoubleExtra("plantedvol",0);
            progressStart.setText(formaTwoString(minrate));
            progressEnd.setText(formaTwoString(maxrate));
            // The seek-bar length is the price range in hundredths: minrate 1.20 and maxrate 2.50
            // give 130 steps. The int cast drops any fraction.
            ratelangth = (int)(maxrate*100-minrate*100);
            PremiumRate.setMax(ratelangth);
            PremiumRate.setProgress(0);

            takerfeerate=data.getDoubleExtra("takerfeerate",0);
            takerminfee=data.getDoubleExtra("takerminfee",0);
            takerstaticfee=data.getDoubleExtra("takerstaticfee",0);
            disablestaticfee=data.getBooleanExtra("disablestaticfee",false);

            // The price resets to minrate to match progress 0 set just above.
            publishPrice.setText(formaTwoString(minrate));
            chooseType.setBackgroundResource(R.drawable.bg_balck_10);
            chooseType.setTextColor(ContextCompat.getColor(this,R.color.color_black));
            zhulinTypeLy.setVisibility(View.VISIBLE);
            ImageLoaderUtils.display(this, planteTypeName, "https://image.media-host.example/image/" + data.getStringExtra("packagenameimg"));
            packagename = data.getStringExtra("packagename");
            packageid = data.getStringExtra("packageid");
            exname = data.getStringExtra("exname");
            packageorderid = data.getStringExtra("packageorderid");

            // In the buy branch, growrate 1 to 9 picks the matching level icon, and any other
            // value, including 0, shows the level-ten icon. For "慈竹", the description and the
            // exnameimg picture replace the type icon, and the input hint changes to nests.
            if (getDirect().equals("buy")){//买入操作
                chooseTip.setText("买入竹林不产生手续费");
                plantedNum.setText(formaTwoString(plantevol));
                if (growrate==1){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_one);
                }else if (growrate==2){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_two);
                }else if (growrate==3){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_three);
                }else if (growrate==4){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_four);
                }else if (growrate==5){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_five);
                }else if (growrate==6){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_six);
                }else if (growrate==7){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_seven);
                }else if (growrate==8){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_eight);
                }else if (growrate==9){
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_nine);
                }else {
                    iconGrowingImage.setImageResource(R.mipmap.icon_growing_lv_ten);
                }
                publishNum.setText("");
                if (packagename.equals("慈竹")) {
                    planteTypeName.setVisibility(View.GONE);
                    iconGrowingImage.setVisibility(View.GONE);
                    cizhuSpc.setVisibility(View.VISIBLE);
                    cizhuTypeImage.setVisibility(View.VISIBLE); //显示不同的布局
                    publishNum.setHint("输入窝数");
                    cizhuTypeImage.setImageURI("https://image.media-host.example/image/" + data.getStringExtra("exnameimg").substring(0));
                    L.v("=====https://image.media-host.example/image/" + data.getStringExtra("exnameimg").substring(0));
                } else {
                    ImageLoaderUtils.display(this, planteTypeName, "https://image.media-host.example/image/" + data.getStringExtra("packagenameimg").substring(0));
                    publishNum.setHint("输入竹林数量");
                    planteTypeName.setVisibility(View.VISIBLE);
                    cizhuSpc.setVisibility(View.GONE);
                    cizhuTypeImage.setVisibility(View.GONE);
                }
                buyLy.setVisibility(View.VISIBLE);
                sellLy.setVisibility(View.GONE);
            }else{
                chooseTip.setText("卖出竹林将产生手续费");
                buyLy.setVisibility(View.GONE);
                sellLy.setVisibility(View.VISIBLE);
                iconGrowingImage.setVisibility(View.GONE);
                sellOrderid.setText(packageorderid);
                sellNum.setText(formaTwoString(maxtransaction));
                publishNum.setText("");
                if (packagename.equals("慈竹")) {
                    planteTypeName.setVisibility(View.GONE);
                    cizhuTypeImage.setVisibility(View.VISIBLE);
                    cizhuSpc.setVisibility(View.VISIBLE);
                    publishNum.setHint("输入窝数");
                    cizhuTypeImage.setImageURI("https://image.media-host.example/image/" + data.getStringExtra("exnameimg").substring(0));
                } else {
                    planteTypeName.setVisibility(View.VISIBLE);
                    cizhuTypeImage.setVisibility(View.GONE);
                    cizhuSpc.setVisibility(View.GONE);
                    ImageLoaderUtils.display(this, planteTypeName, "https://image.media-host.example/image/" + data.getStringExtra("packagenameimg").substring(0));
                    publishNum.setHint("输入竹林数量");
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the publish presenter is unregistered here; the user presenter gets no matching
        // call.
        pulishpresnter.unRegistRx();
    }

    @Override
    protected BasePresenter getPresenter() {
        // Returns null; this activity drives the two presenters it creates in initview.
        return null;
    }

    //弹出提示框，右键跳转到指定页面
    public void ShowNormaldialog(String msg,String leftText, String rightText, final Class mclass){

        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                tranferOrder.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                tranferOrder.setEnabled(true);
                startActivity(new Intent(PublishLargeActivity.this,mclass));
                dialog.dismiss();
            }
        });
    }
}
