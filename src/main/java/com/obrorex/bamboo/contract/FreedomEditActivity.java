/*
 * Lets the user apply for or edit a free contract; the intent's "state" extra selects the mode. In
 * apply mode the user picks goods and an address and submits through provide. In edit mode the
 * existing contract is loaded, shown, and can be changed, submitted, or confirmed. Startup is a
 * chain: onCreate binds views, initView sets mode-specific visibility, and initPresenter requests
 * the contract configuration. Only when that arrives does setContractConfig fill the time options
 * and request the contract detail, so SetDetail can select the saved duration among the loaded
 * options. Goods and address come back from other screens through onActivityResult, and
 * initComment then recomputes the goods total, the list sent to the server, and the displayed fee.
 */
package com.obrorex.bamboo.contract;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.contract.adapter.CheckListAdapter;
import com.obrorex.bamboo.contract.adapter.TimeFreeAdapter;
import com.obrorex.bamboo.contract.m.ContractGoodsEntity;
import com.obrorex.bamboo.contract.m.FreedomDetailEntity;
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.contract.m.MyContractInfoEntity;
import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.obrorex.bamboo.contract.p.FreedomDetailPresnter;
import com.obrorex.bamboo.contract.p.FreedomEditPresnter;
import com.obrorex.bamboo.contract.p.MyContractInfoPresnter;
import com.obrorex.bamboo.contract.v.FreedomDetailImpl;
import com.obrorex.bamboo.contract.v.FreedomEidtImpl;
import com.obrorex.bamboo.contract.v.MyContractInfoIpml;
import com.obrorex.bamboo.mine.AdressListActivity;
import com.obrorex.bamboo.mine.BindPhoneActivity;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.paycenter.AddPayTypeActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FreedomEditActivity extends BaseActivity {

    /**
     * Request codes for startActivityForResult; onActivityResult tells address results (100) from
     * goods results (121) by these values.
     */
    private static final int SELSCTADRESS = 100;
    private static final int SELSCTGOODS = 121;
    private static final int SELSCTPATH = 131;
    /**
     * Views filled by the generated binder; every id must exist in activity_edit_freedom or
     * binding fails.
     */
    @Bind(R.id.order_second)
    TextView orderSecond;
    @Bind(R.id.second_line)
    View secondLine;
    @Bind(R.id.order_thrid)
    TextView orderThrid;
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
    @Bind(R.id.contract_body_ly)
    LinearLayout contractBodyLy;
    @Bind(R.id.edit_goods_tip)
    TextView editGoodsTip;
    @Bind(R.id.choose_goods)
    LinearLayout chooseGoods;
    @Bind(R.id.goods_list)
    RecyclerView goodsList;
    @Bind(R.id.oprate_list)
    TextView oprateList;
    @Bind(R.id.goods_nums)
    TextView goodsNums;
    @Bind(R.id.modify_list)
    TextView modifyList;
    @Bind(R.id.goods_num_ly)
    LinearLayout goodsNumLy;
    @Bind(R.id.edit_address_tip)
    TextView editAddressTip;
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
    @Bind(R.id.mortgage_bamboo)
    TextView mortgageBamboo;
    @Bind(R.id.contract_totle_ly)
    LinearLayout contractTotleLy;
    @Bind(R.id.time_list)
    RecyclerView timeList;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.additional_ly)
    LinearLayout additionalLy;
    @Bind(R.id.confirm_contract)
    TextView confirmContract;
    @Bind(R.id.provide)
    TextView provide;
    @Bind(R.id.submit_changes)
    TextView submitChanges;
    @Bind(R.id.additional_terms_tip)
    TextView additionaltermstip;
    @Bind(R.id.choose_time_tip)
    TextView chooseTimeTip;
    @Bind(R.id.edit_content_tip)
    TextView editContentTip;
    @Bind(R.id.totle_bamboo)
    TextView totleBamboo;
    @Bind(R.id.edit_content_tv)
    TextView editContentTv;
    @Bind(R.id.edit_quatity)
    TextView editQuatity;
    @Bind(R.id.edit_quatity_ly)
    LinearLayout editQuatityLy;
    /**
     * Goods sent to the server as sku id plus amount. It is rebuilt from the checked items in data
     * whenever the goods change, and the getter returns this same list object.
     */
    private List<ContractGoodsEntity> providelist;
    /**
     * Selected address id; 0 means none yet. After a goods result, provide is enabled only when
     * this is non-zero.
     */
    private int locationid;
    /**
     * Months of the selected time option. It is first set from the first configured option, then
     * overwritten by the contract detail or a user tap.
     */
    private int limitmonth;
    private String contractid;
    private Gson gson = new Gson();
    private FreedomDetailPresnter detailpresnter;
    /**
     * Backing list of the goods adapter. It holds either all of checklist or only its first item
     * when the list is folded.
     */
    private List<GoodsListEntity.DataBean> data;
    /**
     * All chosen goods. A goods result replaces the whole list object with a freshly parsed one.
     */
    private List<GoodsListEntity.DataBean> checklist;
    private int selectposition = 0;//选择时间的位置
    /**
     * Time options from the configuration. The time adapter holds this same list, so the code
     * changes it in place and then notifies the adapter.
     */
    private List<MyContractInfoEntity.DataBean.ContractConfigBean.FreeLimitsBean> timedata;
    private CheckListAdapter listadapter;
    private boolean isoprate;//判断是否展开商品列表
    /**
     * Goods total used for the fee and the minimum check. initComment computes it as the sum of
     * currentPrice times quatity over checked goods; in edit mode it is taken from the detail's
     * mallFee.
     */
    private double totleprice;
    /**
     * Raw JSON from the goods screen. A non-blank value counts as goods chosen when an address
     * result decides whether to enable provide.
     */
    private String checkgoodsdata;
    private TimeFreeAdapter timeadapter;
    /**
     * Minimum goods total from the configuration, checked before provide and submit.
     */
    private double mincount;
    /**
     * Multiplier applied to the total after the level discount when the displayed fee is computed.
     */
    private double FeeRate;
    private MyContractInfoPresnter contractinfopresnter;
    /**
     * "free_send" hides the modify-address button in both SetDetail and the address result.
     */
    private String userstate;
    /**
     * Time options respond to taps only while this is true. Apply mode sets it to true; edit mode
     * copies canEdit from the detail.
     */
    private boolean isedit=false;
    private FreedomEditPresnter editpresenter;
    private String state;
    /**
     * Shared dialog reused by the confirm button; ShowNormaldialog builds its own instead.
     */
    private NormalDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_freedom);
        // Binding must come before initView, because initView reads the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        dialog=new NormalDialog(this);
        // The intent must carry state, because initView calls equals on it; contractid is sent as
        // the detail request's parameter.
        contractid=getIntent().getStringExtra("contractid");
        userstate=getIntent().getStringExtra("userstate");
        state=getIntent().getStringExtra("state");
        providelist=new ArrayList<>();
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsList.setLayoutManager(manager);
        data=new ArrayList<>();
        checklist=new ArrayList<>();
        // The adapter is given the data list itself, so later clear and addAll calls on data
        // change what it shows.
        listadapter=new CheckListAdapter(this,data);
        goodsList.setAdapter(listadapter);
        timedata=new ArrayList<>();
        // The time adapter is only created here; setContractConfig attaches it to timeList after
        // choosing a layout manager.
        timeadapter=new TimeFreeAdapter(this,timedata);
        //判断是申请缴纳免费合约 还是编辑免费合约
        if(state.equals("apply")){
            // Apply mode shows the goods and address pickers and hides the filled-in sections.
            // Provide is visible but disabled until both goods and an address are chosen.
            isedit=true;
            goodsList.setVisibility(View.GONE);
            oprateList.setVisibility(View.GONE);
            goodsNumLy.setVisibility(View.GONE);
            contractTotleLy.setVisibility(View.GONE);
            chooseGoods.setVisibility(View.VISIBLE);
            chooseAdress.setVisibility(View.VISIBLE);
            adressDetailLy.setVisibility(View.GONE);
            provide.setEnabled(false);
            provide.setVisibility(View.VISIBLE);
            additionalLy.setVisibility(View.GONE);
        }else {
            // Edit mode hides the contract body, shows the filled-in goods and address sections,
            // and marks step two of the order indicator with its icon and green color.
            contractBodyLy.setVisibility(View.GONE);
            goodsList.setVisibility(View.VISIBLE);
            oprateList.setVisibility(View.VISIBLE);
            goodsNumLy.setVisibility(View.VISIBLE);
            contractTotleLy.setVisibility(View.VISIBLE);
            chooseGoods.setVisibility(View.GONE);
            chooseAdress.setVisibility(View.GONE);
            adressDetailLy.setVisibility(View.VISIBLE);
            provide.setVisibility(View.GONE);
            orderSecond.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_otc_order_two, 0, 0);
            orderSecond.setTextColor(ContextCompat.getColor(this, R.color.otc_bg_green));
            additionalLy.setVisibility(View.VISIBLE);
        }
        // Presenters are set up last, because their callbacks write into the lists and adapters
        // created above.
        initPresenter();
    }

    private void initPresenter() {
        detailpresnter=new FreedomDetailPresnter();
        // Contract detail callback. A failure is ignored, so the screen keeps its initial layout;
        // the request is sent later, from setContractConfig.
        detailpresnter.setModelView(new UploadModelImpl<>(), new FreedomDetailImpl(new ViewCallBack<FreedomDetailEntity>(){
            @Override
            public void onSuccess(FreedomDetailEntity entity) {
                SetDetail(entity);
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String,Object> map=new HashMap<>();
                map.put("contractId",getContractid());
                return map;
            }

            @Override
            public Context getContext() {
                return FreedomEditActivity.this;
            }
        }));
        //获取合约配置
        contractinfopresnter=new MyContractInfoPresnter();
        // The configuration request takes no parameters, so getParameters returns null.
        contractinfopresnter.setModelView(new UploadModelImpl<>(), new MyContractInfoIpml(new ViewCallBack<MyContractInfoEntity>(){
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
                return FreedomEditActivity.this;
            }
        }));
        // Only the configuration request is sent here. The detail request follows from
        // setContractConfig, so the time options exist before SetDetail matches against them.
        contractinfopresnter.getContractInfo();
        //编辑合约
        editpresenter=new FreedomEditPresnter();
        // The edit presenter's view wraps this activity, which exposes the submission fields
        // through the public getters below.
        editpresenter.setModelView(new UploadModelImpl<>(),new FreedomEidtImpl(this));
    }

    /**
     * Fills the screen from the loaded contract: the parties, the extra terms, which sections may
     * be edited, the goods, and, in edit mode, the address, fees and duration.
     */
    private void SetDetail(FreedomDetailEntity entity) {
        partyOur.setText(entity.data.makerName);
        partyOurTouch.setText(entity.data.makerPhoneNumber);
        partyOurId.setText(entity.data.makerIdentityNumber);
        partyCName.setText(entity.data.takerName);
        partyCInformation.setText(entity.data.takerPhoneNumber);
        partyCId.setText(entity.data.takerIdentityNumber);
        // The hint for extra terms shows only when there is no extra text yet.
        if(StringUtils.isBlank(entity.data.extra)){
            editContentTip.setVisibility(View.VISIBLE);
        }else{
            editContentTip.setVisibility(View.GONE);
        }
        // canEdit chooses between the editable field and the read-only label. Both receive the
        // same text below, so either one shows the current terms.
        if(entity.data.canEdit){
            editContent.setVisibility(View.VISIBLE);
            editContentTv.setVisibility(View.GONE);
        }else{
            editContent.setVisibility(View.GONE);
            editContentTv.setVisibility(View.VISIBLE);
        }
        editContent.setText(entity.data.extra);
        editContentTv.setText(entity.data.extra);
        if(entity.data.canEdit){
            confirmContract.setVisibility(View.VISIBLE);
            submitChanges.setVisibility(View.VISIBLE);
        }else{
            confirmContract.setVisibility(View.GONE);
            submitChanges.setVisibility(View.GONE);
        }
        // The per-section edit tips show only for an editable contract. Otherwise the edit-count
        // row is shown instead.
        if(entity.data.canEdit){
            if(entity.data.isEditMall){
                editGoodsTip.setVisibility(View.VISIBLE);
            }else{
                editGoodsTip.setVisibility(View.GONE);
            }
            if(entity.data.isEditLocation){
                editAddressTip.setVisibility(View.VISIBLE);
            }else{
                editAddressTip.setVisibility(View.GONE);
            }
            if(entity.data.isEditLimit){
                chooseTimeTip.setVisibility(View.VISIBLE);
            }else{
                chooseTimeTip.setVisibility(View.GONE);
            }
            if(entity.data.isEditExtra){
                additionaltermstip.setVisibility(View.VISIBLE);
            }else{
                additionaltermstip.setVisibility(View.GONE);
            }
        }else{
            editQuatityLy.setVisibility(View.VISIBLE);
            editQuatity.setText(""+entity.data.editTimes);
        }

        // Each mall entry becomes a checked goods bean. Its single price is used as both publish
        // and current price, and its amount as both minCount and quantity; the beans are appended
        // to checklist.
        if(entity.data.malls.size()>0){
            goodsList.setVisibility(View.VISIBLE);
            oprateList.setVisibility(View.VISIBLE);
            goodsNumLy.setVisibility(View.VISIBLE);
            contractTotleLy.setVisibility(View.VISIBLE);
            chooseGoods.setVisibility(View.GONE);
            data.clear();
            for(int i=0;i<entity.data.malls.size();i++){
                GoodsListEntity.DataBean goodsentity=new GoodsListEntity.DataBean();
                goodsentity.productId=entity.data.malls.get(i).productId;
                goodsentity.skuId=entity.data.malls.get(i).skuId;
                goodsentity.publishPrice=entity.data.malls.get(i).singleBuyFee;
                goodsentity.currentPrice=entity.data.malls.get(i).singleBuyFee;
                goodsentity.minCount=entity.data.malls.get(i).amount;
                goodsentity.quatity=entity.data.malls.get(i).amount;
                goodsentity.productName=entity.data.malls.get(i).productName;
                goodsentity.description=entity.data.malls.get(i).description;
                goodsentity.imgUrl=entity.data.malls.get(i).imgUrl;
                goodsentity.ischeck=true;
                checklist.add(goodsentity);
            }
            goodsNums.setText(""+checklist.size());
            data.addAll(checklist);
            // With a single item, folding would change nothing, so the fold toggle is hidden.
            if(checklist.size()==1){
                oprateList.setVisibility(View.GONE);
            }
            listadapter.notifyDataSetChanged();
            // The server list is rebuilt from the checked goods. totleprice is not summed here; in
            // edit mode it is taken from mallFee below.
            providelist.clear();;
            for(GoodsListEntity.DataBean product:data){
                ContractGoodsEntity goodsEntity=new ContractGoodsEntity();
                if(product.ischeck){
                    goodsEntity.amount=product.quatity;
                    goodsEntity.skuId=product.skuId;
                    providelist.add(goodsEntity);
                }
            }
        }else{
            contractTotleLy.setVisibility(View.GONE);
            chooseGoods.setVisibility(View.VISIBLE);
            goodsList.setVisibility(View.GONE);
            oprateList.setVisibility(View.GONE);
            goodsNumLy.setVisibility(View.GONE);
        }
        if(state.equals("edit")){
            isedit=entity.data.canEdit;
            if(entity.data.canEdit) {
                if(userstate.equals("free_send")){
                    modifyAdress.setVisibility(View.GONE);
                }else {
                    modifyAdress.setVisibility(View.VISIBLE);
                }
                modifyList.setVisibility(View.VISIBLE);
            }else{
                modifyAdress.setVisibility(View.GONE);
                modifyList.setVisibility(View.GONE);
            }
            // Edit mode restores the saved address id, so later submits resend it unless the user
            // picks a new address.
            locationid=entity.data.locationId;
            shippingPerson.setText(entity.data.contractName);
            touchMode.setText(entity.data.contractNumber);
            shippingAddress.setText(entity.data.locationDetail);
            totleprice=entity.data.mallFee;
            // Until a time tap or a goods change recomputes it, the fee label shows the server's
            // totalFee.
            mortgageBamboo.setText(UnitUtil.formatMoney(entity.data.totalFee));
            totleBamboo.setText(UnitUtil.formatMoney(totleprice));
            setLimitmonth(entity.data.limitMonth);
            //选择时长
            for(int i=0;i<timedata.size();i++){
                if(timedata.get(i).limitMonth==entity.data.limitMonth){
                    selectposition=i;
                    timedata.get(selectposition).isSelect=true;
                }else{
                    timedata.get(i).isSelect=false;
                }
            }
            timeadapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the minimum total and fee rate, shows the time options with the first one
     * preselected, installs the tap handler, and then requests the contract detail.
     */
    private void setContractConfig(MyContractInfoEntity entity) {
        mincount=entity.data.contractConfig.freeMinCount;
        FeeRate=entity.data.contractConfig.feeRate;
        int size=entity.data.contractConfig.freeLimits.size();
        GridLayoutManager manager;
        // One column per option, up to three. With four or more options, rows of three are used.
        // Zero options use one column.
        if(size<=3){
            manager =new GridLayoutManager(this,Math.max(1,size));
            }else{
            manager =new GridLayoutManager(this,3);
        }
        timeList.setLayoutManager(manager);
        // An empty option list leaves limitmonth at 0 and nothing selected.
        if(size>0) {
            entity.data.contractConfig.freeLimits.get(0).isSelect=true;
            setLimitmonth(entity.data.contractConfig.freeLimits.get(0).limitMonth);
        }
        // The options are added to the same list the adapter already holds, then the adapter is
        // attached and notified.
        timedata.addAll(entity.data.contractConfig.freeLimits);
        timeList.setAdapter(timeadapter);
        timeadapter.notifyDataSetChanged();
        timeadapter.setListener(new TimeFreeAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                // Taps do nothing unless editing is allowed. When allowed, exactly the tapped
                // option is selected and its months are stored.
                if(isedit) {
                    //选择时长
                    for (int i = 0; i < timedata.size(); i++) {
                        if (postion == i) {
                            selectposition = postion;
                            timedata.get(postion).isSelect = true;
                        } else {
                            timedata.get(i).isSelect = false;
                        }
                    }
                    setLimitmonth(timedata.get(postion).limitMonth);
                    timeadapter.notifyDataSetChanged();
                    //选择时长计算费用
                    for (int i = 0; i < timedata.get(postion).levelDisccounts.size(); i++) {
                        if (totleprice >= timedata.get(postion).levelDisccounts.get(i).minVol) {
                            if (timedata.get(postion).levelDisccounts.get(i).maxVol != -1 && totleprice <= timedata.get(postion).levelDisccounts.get(i).maxVol) {
                                mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(postion).levelDisccounts.get(i).disccount) * FeeRate)));
                            } else {
                                mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(postion).levelDisccounts.get(i).disccount) * FeeRate)));
                            }
                        }
                    }
                }
            }
        });
        // The detail is requested only after the options are loaded, so SetDetail can select the
        // saved duration.
        detailpresnter.GetContractDetail();
    }

    public List<ContractGoodsEntity> getProvidelist() {
        return providelist;
    }

    public int getLocationid() {
        return locationid;
    }

    public int getLimitmonth() {
        return limitmonth;
    }

    public String getContractid() {
        return contractid;
    }
    /**
     * Reads the editable field even when it is hidden and the read-only label is shown.
     */
    public String getEditContent(){
        return editContent.getText().toString();
    }
    /**
     * Parses the fee back from its label, so the result is whatever the label last showed, and
     * that text must parse as a double.
     */
    public double getPublishVol(){
        return Double.parseDouble(mortgageBamboo.getText().toString());
    }
    public void setLimitmonth(int limitmonth) {
        this.limitmonth = limitmonth;
    }

    /**
     * No base presenter is used; this activity creates and holds its own three presenters.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.contract_freedom));
    }

    @OnClick({R.id.choose_goods, R.id.oprate_list, R.id.modify_list, R.id.choose_adress, R.id.modify_adress,R.id.confirm_contract,R.id.provide,R.id.submit_changes})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.choose_goods:
                startActivityForResult(new Intent(this, ChooseGoodsActivity.class), SELSCTGOODS);
                break;
            case R.id.oprate_list://折叠展开商品
                // Does nothing while no goods are chosen. Folding leaves only the first item in
                // data and passes true to the adapter; unfolding restores all items.
                if(checklist.size()>0) {
                    isoprate = !isoprate;
                    data.clear();
                    if (isoprate) {
                        data.add(checklist.get(0));
                        oprateList.setText("点击查看全部");
                        listadapter.setSelectposition(true);
                    } else {
                        data.addAll(checklist);
                        oprateList.setText("折叠隐藏");
                        listadapter.setSelectposition(false);
                    }
                }
                break;
            case R.id.modify_list:
                // The current selection is sent as JSON, so the goods screen receives what is
                // already chosen.
                startActivityForResult(new Intent(this, ChooseGoodsActivity.class).putExtra("checkgoods",gson.toJson(checklist)), SELSCTGOODS);
                break;

            case R.id.choose_adress:
                Intent intent = new Intent();
                intent.setClass(this, AdressListActivity.class);
                // Both address buttons open the same list with type 1 under the same request code,
                // so their results are handled identically.
                intent.putExtra("type", 1);
                startActivityForResult(intent, SELSCTADRESS);
                break;
            case R.id.modify_adress:
                Intent intent1 = new Intent();
                intent1.setClass(this, AdressListActivity.class);
                intent1.putExtra("type", 1);
                startActivityForResult(intent1, SELSCTADRESS);
                break;
            case R.id.confirm_contract:
                // The right button sends the confirmation through the edit presenter; the left
                // button has no action here.
                dialog.setTitle("确认合约");
                dialog.setMsg("您是否确定本合约信息\n确定后将无法修改");
                dialog.setLeftText("取消");
                dialog.setRightText("确定");
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        editpresenter.GetComfirm();
                    }
                });
                break;
            case R.id.provide:
                // A minimum of zero skips the check. The raw goods total is compared, not the
                // shown fee after discount and rate.
                if(mincount!=0&&totleprice<mincount){
                    T.showShort(this,"合约商品总价要≥"+mincount);
                }else {
                    editpresenter.GetProvide();
                }
                break;
            case R.id.submit_changes:
                // The same minimum check as provide, applied before submitting changes.
                if(mincount!=0&&totleprice<mincount){
                    T.showShort(this,"合约商品总价要≥"+mincount);
                }else {
                    editpresenter.GetEdit();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for both request codes.
        if (resultCode == RESULT_OK&&data!=null) {
            if (SELSCTGOODS == requestCode) {
                checkgoodsdata=data.getStringExtra("checkgoods");
                if(!StringUtils.isBlank(checkgoodsdata)){
                    L.v(checkgoodsdata);
                    // The parsed list replaces checklist. An empty list or a blank result returns
                    // the screen to the choose-goods state.
                    checklist=gson.fromJson(checkgoodsdata,
                            new TypeToken<List<GoodsListEntity.DataBean>>() {
                            }.getType());
                    if(checklist.size()>0) {
                        goodsList.setVisibility(View.VISIBLE);
                        oprateList.setVisibility(View.VISIBLE);
                        goodsNumLy.setVisibility(View.VISIBLE);
                        contractTotleLy.setVisibility(View.VISIBLE);
                        chooseGoods.setVisibility(View.GONE);
                        setGoodsList(checklist);
                        goodsNums.setText(""+checklist.size());
                        if(checklist.size()==1){
                            oprateList.setVisibility(View.GONE);
                        }else {
                            oprateList.setVisibility(View.VISIBLE);
                        }
                        // Provide is enabled only when an address has been picked as well.
                        if(locationid!=0){
                            provide.setEnabled(true);
                        }
                    }else{
                        contractTotleLy.setVisibility(View.GONE);
                        chooseGoods.setVisibility(View.VISIBLE);
                        goodsList.setVisibility(View.GONE);
                        oprateList.setVisibility(View.GONE);
                        goodsNumLy.setVisibility(View.GONE);
                    }
                }else{
                    contractTotleLy.setVisibility(View.GONE);
                    chooseGoods.setVisibility(View.VISIBLE);
                    goodsList.setVisibility(View.GONE);
                    oprateList.setVisibility(View.GONE);
                    goodsNumLy.setVisibility(View.GONE);
                }

            }
            //地址选择
            if (SELSCTADRESS == requestCode) {
                // A result without addressId sets the id to 0.
                locationid=data.getIntExtra("addressId",0);
                chooseAdress.setVisibility(View.GONE);
                adressDetailLy.setVisibility(View.VISIBLE);
                if(userstate.equals("free_send")){
                    modifyAdress.setVisibility(View.GONE);
                }else {
                    modifyAdress.setVisibility(View.VISIBLE);
                }
                shippingPerson.setText(data.getStringExtra("name"));
                touchMode.setText(data.getStringExtra("phone"));
                shippingAddress.setText(data.getStringExtra("area"));
                // Provide is enabled only when goods were chosen as well.
                if(!StringUtils.isBlank(checkgoodsdata)){
                    provide.setEnabled(true);
                }
            }

        }
    }

    /**
     * Shows all new goods unfolded, then recomputes the total, the server list and the fee.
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
     * Example: two checked items at 10 × 3 and 5 × 2 give a total of 40. Unchecked items add
     * nothing and are not sent to the server.
     */
    private void initComment() {
        totleprice=0;
        providelist.clear();
        for(GoodsListEntity.DataBean product:data){
            ContractGoodsEntity goodsEntity=new ContractGoodsEntity();
            if(product.ischeck){
                totleprice+=product.currentPrice*product.quatity;
                goodsEntity.amount=product.quatity;
                goodsEntity.skuId=product.skuId;
                providelist.add(goodsEntity);
            }
        }
        totleBamboo.setText(UnitUtil.formatMoney(totleprice));
        // The fee first shows the raw total; a matching discount level below replaces it.
        mortgageBamboo.setText(UnitUtil.formatMoney(totleprice));
        // Uses the currently selected option's levels, with the same formula as a time tap, and is
        // skipped when no options have loaded.
        if(timedata.size()>0) {
            for (int i = 0; i < timedata.get(selectposition).levelDisccounts.size(); i++) {
                if (totleprice >= timedata.get(selectposition).levelDisccounts.get(i).minVol) {
                    if (timedata.get(selectposition).levelDisccounts.get(i).maxVol != -1 && totleprice <= timedata.get(selectposition).levelDisccounts.get(i).maxVol) {
                        mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(selectposition).levelDisccounts.get(i).disccount) * FeeRate)));
                    } else {
                        mortgageBamboo.setText(UnitUtil.formatMoney(UnitUtil.formatDoubleeight(totleprice * (1 - timedata.get(selectposition).levelDisccounts.get(i).disccount) * FeeRate)));
                    }
                }
            }
        }
    }
    /**
     * Re-enables provide, reports success to the caller through RESULT_OK, and closes the screen.
     */
    public void Onsuccess(PublishSuccessEntity entity){
        provide.setEnabled(true);
        T.showShort(this, "提交成功");
        setResult(RESULT_OK);
        finish();
    }
    public  void OnFail(String code, String msg){
        provide.setEnabled(true);
        // Known account-setup codes open a dialog that leads to the matching settings screen; any
        // other code shows the server message as a toast.
        if (code.equals("PaymentNotConformity")||code.equals("PaymentNotFound")) {
            ShowNormaldialog(getString(R.string.bind_set_payset), getString(R.string.cancel),
                    getString(R.string.go_set), AddPayTypeActivity.class);
        } else if (code.equals("UnRealizedAuthetication")) {
            ShowNormaldialog(getString(R.string.bind_set_verfity), getString(R.string.cancel),
                    getString(R.string.go_verfity), RealNameVerifyActivity.class);
        } else if (code.equals("PhoneNumberNotExsit")) {
            ShowNormaldialog(getString(R.string.bind_set_phone), getString(R.string.cancel),
                    getString(R.string.go_set), BindPhoneActivity.class);
        } else if (code.equals("TradePasswordNotSet")||code.equals("TradePasswordRequit")) {
            ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel),
                    getString(R.string.go_set), SetTradePsdActivity.class);
        } else {
            T.showShort(this, msg);
        }
    }
    /**
     * Builds a new dialog on each call instead of reusing the shared field. The right button opens
     * the given activity class, and both buttons dismiss the dialog.
     */
    public void ShowNormaldialog(String msg, String leftText, String rightText, final Class mclass) {
        final NormalDialog dialog=new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setLeftText(leftText);
        dialog.setRightText(rightText);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                startActivity(new Intent(FreedomEditActivity.this, mclass));
                dialog.dismiss();;
            }
        });
    }
}
