/*
 * A lazily loaded list page that shows one ranking whose type comes from the fragment arguments.
 * newInstance stores the type under the "Direct" key, and onCreate copies it into a field.
 * onCreateView inflates the layout once, builds the presenter and attaches an adapter to the list
 * created in onCreate. requestData asks the presenter for records, and the presenter reads the
 * ranking type through getParameters when it builds the request. onDestroy releases the
 * presenter's subscriptions.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.RankAdapter;
import com.obrorex.bamboo.bamboo.m.AdpopuEntity;
import com.obrorex.bamboo.bamboo.p.AdpopuPresnter;
import com.obrorex.bamboo.bamboo.v.AdpopuImpl;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.request.GetModelImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankFragment extends LazyLoadFragment {

    private View view;
    /**
     * This is the argument key shared by newInstance and onCreate. Both must use the same string,
     * or the ranking type arrives as null.
     */
    private static final String ARG_PARAM1 = "Direct";
    /**
     * This holds the ranking type sent as RankingType. It is null when the fragment was created
     * without arguments.
     */
    private String Direct;

    RecyclerView collectRecycler;
    BGARefreshLayout collectRefresh;
    LinearLayout nullLayout;

    private RankAdapter codeAdapter;
    /**
     * The list is created in onCreate and handed to RankAdapter in onCreateView, so it must exist
     * before the view is built.
     */
    private List<AdpopuEntity.DataBean> data;
    private AdpopuPresnter presenter;

    /**
     * Stores the type in the argument bundle rather than a field, so onCreate can read it back
     * from getArguments.
     */
    public static RankFragment newInstance(String newsType) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, newsType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        if (getArguments() != null) {
            Direct = getArguments().getString(ARG_PARAM1);
            // The field was just assigned, so this call repeats the same write.
            setDirect(Direct);
        }
    }

    public String getDirect() {
        return Direct;
    }
    public void setDirect(String direct) {
        Direct = direct;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached. A later onCreateView on the same instance returns the same
        // view and does not create a second presenter or adapter.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_record,container,false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            presenter = new AdpopuPresnter();
            // The presenter exists only after onCreateView has run, so requestData must not be
            // called earlier or it hits a null presenter.
            presenter.setModelView(new GetModelImpl<>(),new AdpopuImpl(new ViewCallBack<AdpopuEntity>() {

                @Override
                public void onSuccess(AdpopuEntity entity) {
                    SetFresh(entity);
                }

                @Override
                public void Onfail(String code, String msg) {

                }

                @Override
                public Map<String, Object> getParameters() {
                    // The ranking type is read each time parameters are requested, so a setDirect
                    // call changes what the next request asks for.
                    Map<String,Object> map = new HashMap<>();
                    map.put("RankingType",getDirect());
                    return map;
                }

                @Override
                public Context getContext() {
                    return getActivity();
                }
            }));
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            collectRecycler.setLayoutManager(manager);
            codeAdapter = new RankAdapter(getActivity(),data);
            collectRecycler.setAdapter(codeAdapter);
        }
        return view;
    }


    /**
     * Each call starts a new fetch through GetRecord. Results come back through onSuccess into
     * SetFresh.
     */
    @Override
    public void requestData() {
        presenter.GetRecord();
    }

    public void SetFresh(AdpopuEntity entity){

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView ran, when no presenter
        // was ever made.
        if (presenter != null) {
            presenter.unRegistRx();
        }
    }



}
