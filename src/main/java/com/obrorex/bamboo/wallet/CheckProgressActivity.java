/*
 * Shows an order's number, a buy or sell icon and a list of progress entries loaded through
 * ProgrssPresenter. setRefresh refills the list that the adapter was given. The
 * provide-information button opens ArbitramentActivity with the order number and type, and a
 * RESULT_OK return triggers another load. The presenter's unRegistRx is called in onDestroy.
 */
package com.obrorex.bamboo.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.adapter.ProgressAdapter;
import com.obrorex.bamboo.wallet.m.ProgressEntity;
import com.obrorex.bamboo.wallet.p.ProgressIpml;
import com.obrorex.bamboo.wallet.p.ProgrssPresenter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckProgressActivity extends BaseActivity {
    @Bind(R.id.order_id)
    TextView orderId;
    @Bind(R.id.check_recycler)
    RecyclerView checkRecycler;
    @Bind(R.id.provide_information)
    TextView provideInformation;
    @Bind(R.id.order_type)
    ImageView orderType;
    private ProgressAdapter adapter;
    private List<ProgressEntity.DataBean> data;
    private String OrderNo;
    private ProgrssPresenter presenter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_progress);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // Created before the adapter so that setRefresh and the adapter work on the same list.
        data = new ArrayList<>();
        orderId.setText(getOrderNo());
        ordertype = getIntent().getStringExtra("ordertype");
        // Any type other than 'buy' shows the sell icon.
        if (getIntent().getStringExtra("type").equals("buy")){
            orderType.setImageResource(R.mipmap.ic_otc_buy);
        }else {
            orderType.setImageResource(R.mipmap.ic_otc_sell);
        }
        presenter = new ProgrssPresenter();
        presenter.setModelView(new UploadModelImpl(), new ProgressIpml(this));
        presenter.GetProgressDetail();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        checkRecycler.setLayoutManager(manager);
        adapter = new ProgressAdapter(this, data);
        checkRecycler.setAdapter(adapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.arbitrament_detail));
    }

    public String getOrderNo() {
        if (getIntent().getStringExtra("OrderNo") != null)
            OrderNo = getIntent().getStringExtra("OrderNo");
        return OrderNo;
    }

    private String ordertype;

    public String getOrdertype() {
        return StringUtils.isBlank(ordertype) ? "small" : ordertype;
    }

    public void setRefresh(ProgressEntity result) {
        // Clears and refills the list passed to the adapter instead of replacing it, then notifies
        // the adapter to redraw.
        if (data != null && data.size() > 0)
            data.clear();
        data.addAll(result.data);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.provide_information)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.provide_information:
                // Passes the order number and the ordertype, which defaults to 'small', and waits
                // for a result under request code 200.
                startActivityForResult(new Intent(this, ArbitramentActivity.class).putExtra("OrderNo", getOrderNo()).putExtra("ordertype", getOrdertype()), RcUserManager);
                break;

        }
    }

    private int RcUserManager = 200;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns RESULT_OK reloads the details, because requestCode is not
        // checked.
        if (resultCode == RESULT_OK) {
            if (presenter != null)
                presenter.GetProgressDetail();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.unRegistRx();
    }

    private boolean IsReceivables;

}
