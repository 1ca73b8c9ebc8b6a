/*
 * Shows the user's wallet list and hands the picked wallet back to the screen that started it.
 * onCreate binds the views, then builds a recycler backed by a list that this class and the
 * adapter share, and starts a presenter that requests the list. SetFreshWallet refills that shared
 * list and toggles an empty-state layout; tapping a row returns the coin's asset, name and address
 * as the activity result and closes the screen.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.WalletAdapter;
import com.obrorex.bamboo.wallet.m.WalletListEntity;
import com.obrorex.bamboo.wallet.p.WalletListPresenter;
import com.obrorex.bamboo.wallet.v.WalletListIpml;
import com.obrorex.bamboo.widget.MyScrollView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class WalletActivity extends BaseActivity {
    private static final int NEWWALLET = 212;
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;

    @Bind(R.id.collect_scrollw)
    MyScrollView collectScrollw;

    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;


    @Bind(R.id.null_layout)
    LinearLayout nullLayout;

    private WalletAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so changes made here show once
     * notifyDataSetChanged is called.
     */
    private List<WalletListEntity.DataBean> data;

    private WalletListPresenter walletlistpresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Binding has to come before initview, which uses collectRecycler straight away.
        ButterKnife.bind(this);

        initview();


    }

    private void initview() {
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        adapter = new WalletAdapter(this, data);
        collectRecycler.setAdapter(adapter);

        walletlistpresenter = new WalletListPresenter();
        // The presenter is built and held here rather than through getPresenter, which returns
        // null; onDestroy unregisters it.
        walletlistpresenter.setModelView(new UploadModelImpl<>(), new WalletListIpml(this));
        walletlistpresenter.GetWalletList();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        walletlistpresenter.unRegistRx();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar()
                .setTitle(getString(R.string.adress));
    }

    public void SetFreshWallet(WalletListEntity entity) {
        // The list is cleared only when it has entries, then refilled, so new entries replace the
        // old: 3 old and 2 new leave 2.
        if (data != null && data.size() > 0)
            data.clear();
        data.addAll(entity.data);
        if (data.size() > 0) {
            nullLayout.setVisibility(View.GONE);
        } else {
            nullLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // A new listener is set on each refresh; SelectItem reads from data at click time, so it
        // returns the entry currently at that position.
        adapter.setListener(new WalletAdapter.OnClickListener() {

            @Override
            public void onclick(int postion) {
            }

            @Override
            public void SelectItem(int postion) {
                Intent intent = new Intent();
                intent.putExtra("coinasset", data.get(postion).availableAsset);
                intent.putExtra("coinname", data.get(postion).coinName);
                intent.putExtra("coinadress", data.get(postion).walletAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
