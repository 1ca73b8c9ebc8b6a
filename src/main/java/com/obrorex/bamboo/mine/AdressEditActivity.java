/*
 * Provides the form for adding or editing a shipping address. When the launching intent carries a
 * DataBean JSON extra, the form is filled from it and switches to edit mode with a delete row;
 * otherwise a one-shot location lookup pre-fills the area and street. The area field is chosen
 * from a three-level province, city and district picker built from a bundled province.json asset.
 * The title bar's save text validates the form and asks SaveAdressPresenter to update or save, and
 * the delete row asks it to delete after confirmation. The presenter's view object is handed this
 * activity, whose public getters expose the current form values.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.m.AdressEntity;
import com.obrorex.bamboo.mine.p.SaveAdressPresenter;
import com.obrorex.bamboo.mine.v.SaveAdressTypeImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.shop.m.RegionInfo;
import com.obrorex.bamboo.util.AppUtil;
import com.obrorex.bamboo.util.GetJsonDataUtil;
import com.obrorex.bamboo.util.JsonUtils;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.widget.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 编辑收货地址
 */
public class AdressEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Created in initView and used for save, update and delete; getPresenter returns null, so this
     * screen drives it itself.
     */
    private  SaveAdressPresenter adressPresenter;

    /**
     * Non-null only in edit mode, and its presence decides between update and save in onClick.
     */
    private AdressEntity.DataBean dataBean;
    @Bind(R.id.shipping_person)
    EditText shippingPerson;
    @Bind(R.id.shipping_contact)
    EditText shippingContact;
    @Bind(R.id.contact_adress)
    TextView contactAdress;
    @Bind(R.id.choose_adress)
    LinearLayout chooseAdress;
    @Bind(R.id.adress_detail)
    EditText adressDetail;
    @Bind(R.id.delete_address)
    LinearLayout deleteaddress;
    @Bind(R.id.isdefault)
    SwitchView isdefault;
    private OptionsPickerView pvOptions;
    private NormalTitleBar titleBar;
    /**
     * Stays 0 for a new address, and onViewClicked only offers deletion when it is non-zero.
     */
    private  int Adressid = 0;
    /**
     * The three picker lists are index-aligned: options2Items.get(p) holds the city names of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in that province.
     */
    private ArrayList<RegionInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Starts true, so a new address is marked default unless the switch is turned off.
     */
    private boolean isDefault = true;

    /**
     * Built only inside the permission-granted callback in initlocation.
     */
    private AMapLocationClient mLocationClient = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_adress);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        adressPresenter = new SaveAdressPresenter();
        adressPresenter.setModelView(new UploadModelImpl(), new SaveAdressTypeImpl(this));

       String ob =  getIntent().getStringExtra("DataBean");

       // An absent or empty extra means a new address, which triggers the location lookup instead
       // of edit mode.
       if(!TextUtils.isEmpty(ob)) {
            Gson gson = new Gson();
            dataBean = gson.fromJson(ob, AdressEntity.DataBean.class);
           // titleBar is only assigned in getTitleBar, so that must have run before this line or
           // the call fails.
           titleBar.setTitle(getString(R.string.edit_shipping_address));
           deleteaddress.setVisibility(View.VISIBLE);

        }else{
            initlocation();
        }
        // Copies the stored address into the form and keeps the isDefault flag in step with the
        // switch.
        if (dataBean != null) {
            Adressid = dataBean.locationId;
            shippingPerson.setText(dataBean.contactName);
            shippingContact.setText(dataBean.contactNumber);
            contactAdress.setText(dataBean.area);
            adressDetail.setText(dataBean.detail);
            isdefault.setOpened(dataBean.isDefault);
            isDefault = dataBean.isDefault;
        } else {
            isdefault.isOpened();
        }

        //省市区三级联动
        pvOptions = new OptionsPickerView(this);

        // The lists must be filled before the selection listener below indexes into them.
        initJsonData();
        // The selected positions index the aligned lists. Picking province 0, city 1, district 2
        // yields options1Items.get(0).getPickerViewText() + options2Items.get(0).get(1) +
        // options3Items.get(0).get(1).get(2), concatenated with no separator.
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + options2Items.get(options1).get(option2)
                        + options3Items.get(options1).get(option2).get(options3);
                contactAdress.setText(tx);
            }
        });

        // Both callbacks set the switch state explicitly as well as the flag, so isDefault() and
        // the switch agree after each tap.
        isdefault.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                isDefault = true;
                isdefault.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                isDefault = false;
                isdefault.setOpened(false);
            }
        });
    }

    private void initlocation(){
        // The client is only created once permission is granted; if it is refused, nothing is
        // located and the fields stay empty.
        PermissionsUtils.requestLocation(this, new Runnable() {
            @Override
            public void run() {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                //初始化定位参数
                AMapLocationClientOption mOption = new AMapLocationClientOption();
                //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//获取一次定位结果：
                mOption.setOnceLocation(true);
// 设置定位参数
                mLocationClient.setLocationOption(mOption);
// 设置定位监听
                mLocationClient.setLocationListener(locationListener);
                // One-shot mode is set above, so the listener receives a single result.
                mLocationClient.startLocation();
            }
        });
    }
    /**
     * On success, this overwrites the area with province, city and district, and the detail with
     * street and number. A null result or a non-zero error code leaves both fields as they were.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if(null != loc){
                //解析定位结果
                if (loc.getErrorCode() == 0) {
                    contactAdress.setText(loc.getProvince() + loc.getCity() + loc.getDistrict());
                    adressDetail.setText(loc.getStreet() + loc.getStreetNum());
                }
            }
        }
    };

    /**
     * Returns null for a null location, and an empty string when the fix failed or came from the
     * gps provider. Otherwise it returns province, city and district joined without separators.
     * Being static and synchronized, calls serialize on the class.
     */
    public static synchronized String getLocationStr(AMapLocation location){
        if(null == location){
            return null;
        }
        StringBuffer sb = new StringBuffer();
        //errorCode等于0代表定位成功，其他的为定位失败；只拼接非gps来源的定位结果
        if(location.getErrorCode() == 0 && !location.getProvider().equalsIgnoreCase("gps")){
            sb.append(location.getProvince()+location.getCity()+location.getDistrict());
        }
        return sb.toString();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * The title is the add-address one by default, and initView retitles it in edit mode. The save
     * text's listener is this activity, so taps on it reach onClick.
     */
    @Override
    public View getTitleBar() {
        titleBar = getNormalTitleBar().setTitle(getString(R.string.Add_shipping_address));
        titleBar.setRightText(getString(R.string.Add_save)).
                setRightListener(this);
        return titleBar;
    }

    /**
     * Checks run in order and only the first failure is shown as a toast. For example,
     * "1380013800" fails the phone check because its trimmed length of 10 is under 11. When all
     * checks pass, an existing dataBean means update; otherwise save.
     */
    @Override
    public void onClick(View v) {
       if (StringUtils.isBlank(getAdresssPerson())){
            T.showShort(this,"请填写收货人姓名");
        }else if (StringUtils.isBlank(getAdresssContact())||getAdresssContact().trim().length()<11 ){
            T.showShort(this,"请输入正确的手机号");
        }else if (StringUtils.isBlank(getAdresssArea())){
           T.showShort(this,"请选择所在区域");
        }else if (StringUtils.isBlank(getAdresssDetail())){
           T.showShort(this,"请输入正确的详细地址");
       }else if (dataBean != null){
           adressPresenter.UpdateAdressType();
        }else {
           adressPresenter.SaveAdressType();
       }
    }

    @OnClick({R.id.choose_adress, R.id.delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_adress:
                // The keyboard is hidden first so it does not cover the picker.
                AppUtil.hideKeyboard(chooseAdress);
                pvOptions.show();
                break;
            case R.id.delete_address:
                // A new address has id 0, so tapping delete does nothing there. Otherwise a
                // confirmation dialog appears, and only its right button sends the delete request.
                if (getAdressid() != 0) {
                    NormalDialog dialog = new NormalDialog(this);
                    dialog.setTitle("删除收货方式");
                    dialog.setMsg("是否删除此项收货地址\n若删除将无法找回");
                    dialog.setLeftText(getString(R.string.cancel));
                    dialog.setRightText(getString(R.string.determine));

                    dialog.show();
                    dialog.setButtonClick(new OnDialogButtonClick() {
                        @Override
                        public void onLeftButtonClick() {

                        }

                        @Override
                        public void onRightButtonClick() {
                            adressPresenter.DeleteAdressType();
                        }
                    });

                }
                break;

        }
    }

    public int getAdressid() {
        return Adressid;
    }

    /**
     * These return the raw field text untrimmed; the blank checks in onClick already ignore
     * whitespace.
     */
    public String getAdresssPerson(){
        return shippingPerson.getText().toString();
    }
    public String getAdresssContact(){
        return shippingContact.getText().toString();
    }
    public String getAdresssArea(){
        return contactAdress.getText().toString();
    }
    public String getAdresssDetail(){
        return adressDetail.getText().toString();
    }
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * Builds the three aligned lists from the asset. A city whose area list is null or empty gets
     * a single empty string, so the third column still has one row and the chosen text ends with
     * the city name.
     */
    private void initJsonData() {
        String JsonData = new GetJsonDataUtil().getJson(JsonUtils.getContext(), "province.json");
        ArrayList<RegionInfo> jsonBean = parseData(JsonData);
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++){
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();
            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
                ArrayList<String> City_AreaList = new ArrayList<>();
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                    || jsonBean.get(i).getCityList().get(c).getArea().size() == 0){
                    City_AreaList.add("");
                }else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }

        pvOptions.setPicker(options1Items,options2Items,options3Items,true);
    }

    /**
     * Each array element is parsed into a RegionInfo. Any exception is printed and the list parsed
     * so far is returned, so malformed JSON yields a partial or empty list and the picker shows
     * only those entries. A non-object element makes optJSONObject return null, which stops
     * parsing there.
     */
    public ArrayList<RegionInfo> parseData(String result) {
        ArrayList<RegionInfo> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                RegionInfo entity = gson.fromJson(data.optJSONObject(i).toString(), RegionInfo.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
