/*
 * Shows proxy areas grouped by level: the myProxy entries of an AreaProxyEntity as text chips
 * under province, city and area headings, and the downProxy entries as rows in two vertical lists.
 * onCreate inflates the layout, binds the views and then runs initView. initView builds both lists
 * over the data and areadata lists and starts a GetProxyPresenter load, handing a GetProxyImpl
 * this activity. setfresh writes through those same lists and adapters, so it depends on initView
 * having run.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.widget.LineFeedLayout;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.adapter.AreaproxyAdapter;
import com.obrorex.bamboo.mine.adapter.CityproxyAdapter;
import com.obrorex.bamboo.mine.m.AreaProxyEntity;
import com.obrorex.bamboo.mine.p.GetProxyPresenter;
import com.obrorex.bamboo.mine.v.GetProxyImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的代理页面
 * */
public class MyProxyActivity extends BaseActivity {
    /**
     * Filled by MyProxyActivity$$ViewBinder during ButterKnife.bind, which assigns these fields
     * directly, so they cannot be private. The *Ly containers are only ever switched to VISIBLE in
     * this class.
     */
    @Bind(R.id.province_num)
    TextView provinceNum;
    @Bind(R.id.province_list)
    LineFeedLayout provinceList;
    @Bind(R.id.province_ly)
    LinearLayout provinceLy;
    @Bind(R.id.city_num)
    TextView cityNum;
    @Bind(R.id.city_list)
    LineFeedLayout cityList;
    @Bind(R.id.city_ly)
    LinearLayout cityLy;
    @Bind(R.id.downcity_recycler)
    RecyclerView downcityRecycler;
    @Bind(R.id.downarea_recycler)
    RecyclerView downareaRecycler;
    @Bind(R.id.downproxy_ly)
    TextView downproxyLy;
    @Bind(R.id.downcity_ly)
    LinearLayout downcityLy;
    @Bind(R.id.downarea_ly)
    LinearLayout downareaLy;
    @Bind(R.id.area_num)
    TextView areaNum;
    @Bind(R.id.area_list)
    LineFeedLayout areaList;
    @Bind(R.id.area_ly)
    LinearLayout areaLy;
    private GetProxyPresenter proxyPresenter;
    private CityproxyAdapter cityproxyAdapter;
    /**
     * Same list instances as those given to the two adapters. setfresh appends names to them and
     * notifies the adapter instead of handing it a new list.
     */
    private List<String> data;
    private AreaproxyAdapter areaproxyAdapter;
    private List<String>areadata;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be inflated before ButterKnife.bind looks the views up,
        // and binding must finish before initView touches the two RecyclerViews.
        setContentView(R.layout.activity_my_proxy);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        data=new ArrayList<>();
        cityproxyAdapter = new CityproxyAdapter(this, data);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        downcityRecycler.setLayoutManager(manager);
        downcityRecycler.setAdapter(cityproxyAdapter);

        areadata=new ArrayList<>();
        areaproxyAdapter = new AreaproxyAdapter(this, areadata);
        // A second LayoutManager is needed because RecyclerView rejects a LayoutManager already
        // attached to another RecyclerView.
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setOrientation(LinearLayoutManager.VERTICAL);
        downareaRecycler.setLayoutManager(manager1);
        downareaRecycler.setAdapter(areaproxyAdapter);

        proxyPresenter=new GetProxyPresenter();

        // The presenter gets a model and a GetProxyImpl holding this activity before GetAdressType
        // starts the load.
        proxyPresenter.setModelView(new UploadModelImpl<>(),new GetProxyImpl(this));
        proxyPresenter.GetAdressType();
    }

    /**
     * Returns null; this screen's presenter is held in proxyPresenter instead.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle("我的代理");
    }

    /**
     * entity, entity.data, both lists and every entry's areaLevel must be non-null, since equals
     * is called on areaLevel. Matching is exact and case-sensitive, and other levels are skipped.
     * Nothing is cleared first, so a second call adds chips and rows beside the ones already
     * shown. Two myProxy entries with the same level leave the last entry's count displayed while
     * both entries' names appear.
     */
    public void setfresh(AreaProxyEntity entity){
        if (entity.data.myProxy.size()>0){
            for (int i=0;i<entity.data.myProxy.size();i++){
                if (entity.data.myProxy.get(i).areaLevel.equals("province")){
                    provinceLy.setVisibility(View.VISIBLE);
                    // The count is the number of names as text: names [A, B, C] show "3" and add
                    // three chips to provinceList.
                    provinceNum.setText(entity.data.myProxy.get(i).names.size()+"");
                    for (int j=0;j<entity.data.myProxy.get(i).names.size();j++) {
                        TextView textView = new TextView(this);
                        textView.setGravity(Gravity.CENTER);
                        // Padding values are raw pixels, while setTextSize(14) means 14sp.
                        textView.setPadding(15,10,15,10);
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(this,R.color.text_color));
                        textView.setText(entity.data.myProxy.get(i).names.get(j));
                        provinceList.addView(textView);
                    }
                }
                // Same steps as the province branch, aimed at the city count and city flow layout.
                if (entity.data.myProxy.get(i).areaLevel.equals("city")){
                    cityLy.setVisibility(View.VISIBLE);
                    cityNum.setText(entity.data.myProxy.get(i).names.size()+"");
                    for (int j=0;j<entity.data.myProxy.get(i).names.size();j++) {
                        TextView textView = new TextView(this);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(15,10,15,10);
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(this,R.color.text_color));
                        textView.setText(entity.data.myProxy.get(i).names.get(j));
                        cityList.addView(textView);
                    }
                }
                if (entity.data.myProxy.get(i).areaLevel.equals("area")){
                    areaLy.setVisibility(View.VISIBLE);
                    areaNum.setText(entity.data.myProxy.get(i).names.size()+"");
                    for (int j=0;j<entity.data.myProxy.get(i).names.size();j++) {
                        TextView textView = new TextView(this);
                        textView.setGravity(Gravity.CENTER);
                        textView.setPadding(15,10,15,10);
                        textView.setTextSize(14);
                        textView.setTextColor(ContextCompat.getColor(this,R.color.text_color));
                        textView.setText(entity.data.myProxy.get(i).names.get(j));
                        areaList.addView(textView);
                    }
                }
            }
        }

        // This guard leaves downproxyLy's visibility unchanged when downProxy is empty. Only city
        // and area levels are handled below, so a list of only province entries still shows
        // downproxyLy with neither sub-section.
        if (entity.data.downProxy.size()>0){
            downproxyLy.setVisibility(View.VISIBLE);
            for(int i=0;i<entity.data.downProxy.size();i++) {
                if (entity.data.downProxy.get(i).areaLevel.equals("city")){
                    downcityLy.setVisibility(View.VISIBLE);
                    // Names are appended, not replaced. notifyDataSetChanged runs once per
                    // matching entry, so two city entries refresh the list twice.
                    data.addAll(entity.data.downProxy.get(i).names);
                    cityproxyAdapter.notifyDataSetChanged();
                }
                if (entity.data.downProxy.get(i).areaLevel.equals("area")){
                    downareaLy.setVisibility(View.VISIBLE);
                    areadata.addAll(entity.data.downProxy.get(i).names);
                    areaproxyAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
