/*
 * Lists the current user's stored system notices from the local greenDAO notice table, without any
 * network request. onCreate opens the DAO, and onCreateView builds the recycler over the data list
 * once. requestData calls SetFresh, which reloads the list from the table and switches between the
 * list and the empty layout. DeleteGoods removes a user's notices from the table.
 */
package com.obrorex.bamboo.bamboo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.MsgNoticeAdapter;
import com.obrorex.bamboo.base.NoticeDateEntity;
import com.obrorex.bamboo.base.fragment.LazyLoadFragment;
import com.obrorex.bamboo.gen.NoticeDateEntityDao;
import com.obrorex.bamboo.single.GreenDaoHelper;
import com.prilatia.perfectlibrary.util.L;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemMsgFragment extends LazyLoadFragment {
    RecyclerView collectRecycler;
    LinearLayout nullLayout;
    BGARefreshLayout collectRefresh;
    private NoticeDateEntityDao newsEntityDao;
    private List<NoticeDateEntity> data;


    public static SystemMsgFragment newInstance() {
        SystemMsgFragment fragment = new SystemMsgFragment();
        return fragment;
    }

    private View view;
    private MsgNoticeAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and adapter are created only for the first view; later calls reuse them, and
        // SetFresh refills the adapter's data list in place.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_msg_center, container, false);
            collectRefresh = (BGARefreshLayout) view.findViewById(R.id.collect_refresh);
            collectRecycler = (RecyclerView) view.findViewById(R.id.collect_recycler);
            nullLayout = (LinearLayout) view.findViewById(R.id.null_layout);
            collectRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new MsgNoticeAdapter(getActivity(), data);
            collectRecycler.setAdapter(adapter);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        data = new ArrayList<>();
        // On failure the DAO stays null; getDBSessionList then returns null, and SetFresh shows
        // the empty layout.
        try {
            newsEntityDao = GreenDaoHelper.getInstances().getDaoSession().getNoticeDateEntityDao();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestData() {
        SetFresh();
    }

    /**
     * Replaces data with the stored notices. The query runs twice per call.
     */
    public void SetFresh() {
        // Uses the view fields directly, so onCreateView must have run first. data is cleared and
        // refilled rather than replaced because the adapter was built over it.
        data.clear();
        // A null result, which happens when the DAO is missing, leaves data empty.
        if (getDBSessionList(SPUtils.getString(getActivity(), "user_sub"))!=null){
            data.addAll(getDBSessionList(SPUtils.getString(getActivity(), "user_sub")));
        }
        L.v("==" + data.size());
        if (data.size() > 0) {
            collectRecycler.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.VISIBLE);
            collectRecycler.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the user's notices in the reverse of the query's row order, or null when the DAO
     * could not be opened.
     */
    public List<NoticeDateEntity> getDBSessionList(String sub) {
        List<NoticeDateEntity> results = null;
        if (newsEntityDao != null) {
            QueryBuilder<NoticeDateEntity> qb = newsEntityDao.queryBuilder();
            qb.where(NoticeDateEntityDao.Properties.Sub.eq(sub));
            results = qb.list();
            Collections.reverse(results);
        }
        return results;
    }

    /**
     * Deletes every notice with the given sub in one transaction. data and the screen are left as
     * they are until SetFresh runs again.
     */
    public void DeleteGoods(String sub) {
        QueryBuilder<NoticeDateEntity> qb = newsEntityDao.queryBuilder();
        qb.where(NoticeDateEntityDao.Properties.Sub.eq(sub));
        List<NoticeDateEntity> results = qb.list();
        newsEntityDao.deleteInTx(results);
    }
}
