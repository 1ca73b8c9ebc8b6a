/*
 * Lists nearby stores found by a keyword search and opens a chosen one in an installed map app.
 * After binding views it sets up a vertical list over the data list, requests location permission,
 * takes a single high-accuracy fix and keeps its longitude and latitude in E and N. The fix, or
 * its failure, starts an asynchronous POI search for the fixed keyword, limited to the fix's city
 * when one is known; Setrefresh turns the results into BambHouseEntity rows with distances from E
 * and N. Tapping a row hands its coordinates and name to the first of three map apps found
 * installed.
 */
package com.obrorex.bamboo.mine;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.adapter.BambHouseAdapter;
import com.obrorex.bamboo.mine.m.BambHouseEntity;
import com.obrorex.bamboo.util.PermissionsUtils;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.L;

import java.util.ArrayList;
import java.util.List;

public class BambHouseActivity extends BaseActivity {
    /**
     * Package names checked by isAppInstalled to choose which map app to launch.
     */
    public static final String BAIDUMAP_PACKAGENAME = "com.baidu.BaiduMap";
    public static final String AUTONAVI_PACKAGENAME = "com.autonavi.minimap";
    public static final String QQMAP_PACKAGENAME = "com.tencent.map";
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.state_spc)
    TextView stateSpc;
    @Bind(R.id.state_tip)
    TextView stateTip;
    private PoiSearch poiSearch;
    private PoiSearch.Query query;
    private List<BambHouseEntity> data;
    private BambHouseAdapter adapter;
    private AnimationDrawable refreshIvmanager;
    /**
     * E holds the user's longitude and N the latitude from the last successful fix; both stay 0.0
     * until one arrives.
     */
    private double E, N;

    private AMapLocationClient mLocationClient = null;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bamb_list);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        data = new ArrayList<>();
        LinearLayoutManager mLinere = new LinearLayoutManager(this);
        mLinere.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinere);
        adapter = new BambHouseAdapter(this, data);
        recyclerView.setAdapter(adapter);
        initlocation();
    }

    private void initlocation() {
        // The client is created and started only inside the Runnable handed to
        // PermissionsUtils.requestLocation; if that Runnable never runs, no search happens.
        PermissionsUtils.requestLocation(this, new Runnable() {
            @Override
            public void run() {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                //设置定位回调监听
                mLocationClient.setLocationListener(locationListener);
                AMapLocationClientOption mOption = new AMapLocationClientOption();
                //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                //设置是否只定位一次,默认为false
                mOption.setOnceLocation(true);
                //设置定位参数
                mLocationClient.setLocationOption(mOption);
                //启动定位
                mLocationClient.startLocation();
            }
        });
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location and a non-zero error code are handled alike: the status text reports
            // the failure and the keyword is searched with an empty city, while E and N keep their
            // earlier values.
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    E = location.getLongitude();
                    N = location.getLatitude();
                    L.v(E + "," + N);
                    query = new PoiSearch.Query("竹贝之家", "", location.getCity());
                } else {
                    //定位失败
                    stateSpc.setText("定位失败");
                    query = new PoiSearch.Query("竹贝之家", "", "");
                }
            } else {
                stateSpc.setText("定位失败");
                query = new PoiSearch.Query("竹贝之家", "", "");
            }
            // Only the first page of at most 10 results is requested, so no more than 10 stores
            // are listed.
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(1);//设置查询页码
            poiSearch = new PoiSearch(BambHouseActivity.this, query);
            poiSearch.searchPOIAsyn();
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int pois) {
                    //poiResult.getPois()	返回POI搜索结果。
                    L.v("===" + gson.toJson(poiResult));
                    // A missing result or POI list leaves the current rows and views untouched.
                    if (poiResult == null || poiResult.getPois() == null) {
                        return;
                    }
                    Setrefresh(poiResult);
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    L.v("==" + gson.toJson(poiItem));
                }
            });
        }
    };

    private void Setrefresh(PoiResult poiResult) {
        // Clearing first makes the new results replace, rather than add to, rows from an earlier
        // search.
        data.clear();
        for (int i = 0; i < poiResult.getPois().size(); i++) {
            BambHouseEntity entity = new BambHouseEntity();
            entity.storename = poiResult.getPois().get(i).getTitle();
            // Province, city, area name and snippet are joined in that order with no separator.
            entity.storeadress = poiResult.getPois().get(i).getProvinceName() + poiResult.getPois().get(i).getCityName() + poiResult.getPois().get(i).getAdName() + poiResult.getPois().get(i).getSnippet();
            // getDistance takes the store's longitude and latitude first, then the user's E and N,
            // and returns kilometres to one decimal.
            entity.distance = getDistance(poiResult.getPois().get(i).getLatLonPoint().getLongitude(), poiResult.getPois().get(i).getLatLonPoint().getLatitude(), E, N);
            entity.E = poiResult.getPois().get(i).getLatLonPoint().getLongitude();
            entity.N = poiResult.getPois().get(i).getLatLonPoint().getLatitude();
            data.add(entity);
        }
        // With no results the empty-state layout is shown in place of the list; otherwise the list
        // is shown.
        if (null != nullLayout && null != recyclerView) {
            if (data.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        // Set again on each refresh; it reads the row from data at tap time. Apps are tried in the
        // order AUTONAVI, BAIDUMAP, QQMAP and only the first installed one is opened, each given
        // latitude N before longitude E; with none installed a short toast says so.
        adapter.setListener(new BambHouseAdapter.OnDialogListener() {
            @Override
            public void Select(int position) {
                if (isAppInstalled(BambHouseActivity.this, AUTONAVI_PACKAGENAME)) {
                    invokeAuToNaveMap(BambHouseActivity.this, data.get(position).N, data.get(position).E, data.get(position).storename);
                } else if (isAppInstalled(BambHouseActivity.this, BAIDUMAP_PACKAGENAME)) {
                    invokeBaiDuMap(BambHouseActivity.this, data.get(position).N, data.get(position).E, data.get(position).storename);
                } else if (isAppInstalled(BambHouseActivity.this, QQMAP_PACKAGENAME)) {
                    invokeQQMap(BambHouseActivity.this, data.get(position).N, data.get(position).E, data.get(position).storename);
                } else{
                    com.obrorex.bamboo.widget.T.showShort(BambHouseActivity.this,"您未安装任何地图软件");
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
        return getNormalTitleBar().setTitle(getString(R.string.house_bamb));
    }

    /**
     * Equatorial radius in kilometres, which puts getDistance's result in kilometres.
     */
    private double EARTH_RADIUS = 6378.137;

    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * The first two arguments are one point's longitude and latitude, the last two the other
     * point's longitude and latitude. The haversine central angle times EARTH_RADIUS gives
     * kilometres, rounded to four decimals and then to one. Example: two equator points 0.01
     * degrees of longitude apart give b ≈ 0.00017453 rad, s ≈ 1.1132 km, and round(11.132) / 10.0
     * = 1.1.
     */
    public double getDistance(double Elong, double Nlat, double Elat, double Nlong) {
        double radLat1 = rad(Nlat);
        double radLat2 = rad(Nlong);
        double a = radLat1 - radLat2;
        double b = rad(Elong) - rad(Elat);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000) / 10000.0;
        return Math.round(s * 1000 / 100) / 10.0;
    }

    //调用百度地图
    private void invokeBaiDuMap(Context context, double Lat, double Lon, String name) {
        try {
            // The geocoder URI carries the destination point and name, marked as gcj02
            // coordinates, and the intent is limited to that app's package; a failure to start it
            // is logged, not thrown.
            Uri uri = Uri.parse("baidumap://map/geocoder?location=" + Lat + "," + Lon + "&name=" + name + "&coord_type=gcj02");
            Intent intent = new Intent();
            intent.setPackage("com.baidu.BaiduMap");
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    //调用高德地图
    private void invokeAuToNaveMap(Context context, double Lat, double Lon, String name) {
        try {
            // Asks the app for a route to the destination latitude, longitude and name through a
            // VIEW intent; the dev, m and t values are sent as fixed zeros, and start failures are
            // only logged.
            Uri uri = Uri.parse("androidamap://route?sourceApplication={你的应用名称}&dlat=" + Lat + "&dlon=" + Lon + "&dname=" + name + "&dev=0&m=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addCategory("android.intent.category.DEFAULT");
            context.startActivity(intent);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    //调用腾讯地图
    private void invokeQQMap(Context context, double Lat, double Lon, String name) {
        try {
            // Requests a driving route to the named point; unlike the other two launchers, this
            // intent sets only its data URI, with no action or package.
            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + Lat + "," + Lon + "&referer={你的应用名称}");
            Intent intent = new Intent();
            intent.setData(uri);
            context.startActivity(intent);
        } catch (Exception e) {
            L.e(e.getMessage());
        }
    }

    /**
     * 是否安装了指定的地图APP
     */
    public boolean isAppInstalled(Context mContext, String packagename) {
        // Reads the full installed-package list on every call, collects the names and checks for
        // an exact match; a null list counts as nothing installed.
        PackageManager pm = mContext.getPackageManager();
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packagename);
    }
}
