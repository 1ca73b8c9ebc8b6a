/*
 * Shows the payment accounts in a RecyclerView whose adapter shares the activity's data list. The
 * presenter is wired to a GetPayListImpl around this activity and asked again in each onResume.
 * returnGetPayTypeSuccess refills the shared list and notifies the adapter, and onDestroy
 * unregisters the presenter.
 */
package com.obrorex.bamboo.paycenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.paycenter.adapter.PayTypeAdapter;
import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.obrorex.bamboo.paycenter.p.GetPayTypePresenter;
import com.obrorex.bamboo.paycenter.v.GetPayListImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款方式: the user's receiving accounts. A card opens AddPayTypeActivity to edit it, the button
 * opens it to add one; the list reloads in onResume, since that screen finishes without a result.
 */
public class PaycenterActivity extends BaseActivity {

    @Bind(R.id.paycenter_recycler)
    RecyclerView paycenterRecycler;
    private GetPayTypePresenter presenter;
    private PayTypeAdapter adapter;
    private List<GetPayListEntity.DataBean> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paycenter);
        ButterKnife.bind(this);
        paycenterRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this same list, so it must be changed in place and never replaced.
        adapter = new PayTypeAdapter(this, data);
        paycenterRecycler.setAdapter(adapter);
        presenter = new GetPayTypePresenter();
        presenter.setModelView(new UploadModelImpl<>(), new GetPayListImpl(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate as well, so it also does the first load.
        presenter.GetPayType();
    }

    public void returnGetPayTypeSuccess(GetPayListEntity entity) {
        // Clearing and adding keeps the adapter's reference valid, and a null data leaves the list
        // empty.
        data.clear();
        if (entity.data != null) {
            data.addAll(entity.data);
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.paycenter_add)
    public void onClick() {
        startActivity(new Intent(this, AddPayTypeActivity.class));
    }

    @Override
    protected BasePresenter getPresenter() {
        // The presenter is kept in the field instead and unregistered in onDestroy.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.paycenter_title));
    }

    @Override
    protected void onDestroy() {
        presenter.unRegistRx();
        super.onDestroy();
    }
}
