/*
 * Screen for picking contract goods. It reads goods already chosen from the "checkgoods" extra as
 * JSON and asks GoodsListPresenter for the full list, which SetListSuccess then takes in. There,
 * each loaded item whose productId matches a prior choice takes over that choice's quantity and
 * check flag. The adapter's select, add and subtract callbacks all rerun initComment, which
 * rebuilds checklist and the total price. Closing with at least one checked item returns checklist
 * as JSON under the same extra with RESULT_OK.
 */
package com.obrorex.bamboo.contract;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.contract.adapter.CarListAdapter;
import com.obrorex.bamboo.contract.m.GoodsListEntity;
import com.obrorex.bamboo.contract.p.GoodsListPresenter;
import com.obrorex.bamboo.contract.v.GoodsListImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建合约，选择商品
 */

public class ChooseGoodsActivity extends BaseActivity {

    @Bind(R.id.cart_recycler)
    RecyclerView cartRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.tvClose)
    TextView tvClose;
    @Bind(R.id.llCheck)
    LinearLayout llCheck;

    private NormalTitleBar titleBar;

    private CarListAdapter adapter;
    private GoodsListPresenter goodspresenter;

    private List<GoodsListEntity.DataBean> data;
    private Gson gson = new Gson();

    /**
     * Number of checked items from the last initComment run. onClick refuses to close while it is
     * 0.
     */
    private int CheckNum;

    /**
     * Chosen items: first the parsed extra, then the list initComment rebuilds from data. It is
     * returned as JSON on close and exposed by getChecklist.
     */
    private List<GoodsListEntity.DataBean> checklist;
    private GoodsListEntity entity;
    private String checkdata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        titleBar = getNormalTitleBar()
                .setTitle("合约商品");
        return titleBar;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {
        // A missing or blank extra gives an empty checklist, so the first load preselects nothing.
        checkdata = getIntent().getStringExtra("checkgoods");
        if (!StringUtils.isBlank(checkdata)) {
            // The TypeToken keeps the generic element type, so Gson builds DataBean objects rather
            // than maps.
            checklist = gson.fromJson(checkdata,new TypeToken<List<GoodsListEntity.DataBean>>() {}.getType());
        } else {
            checklist = new ArrayList<>();
        }
        data = new ArrayList<>();
        goodspresenter = new GoodsListPresenter();
        // The model and view are set before getList is called at the end, after the adapter is
        // attached to data.
        goodspresenter.setModelView(new UploadModelImpl(), new GoodsListImpl(this));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//控制滚动方向
        cartRecycler.setLayoutManager(manager);
        // The adapter holds this same data list, so SetListSuccess refills it in place and only
        // notifies the adapter.
        adapter = new CarListAdapter(this, data);
        cartRecycler.setAdapter(adapter);
        goodspresenter.getList();
    }

    /**
     * Recomputes the selection from scratch by summing currentPrice times quatity over checked
     * items. For example, checked items at 12.5 x 2 and 3 x 1 give a CheckNum of 2 and a total of
     * 28, which is then formatted by UnitUtil.formatMoney.
     */
    private void initComment() {
        double totalprice = 0;
        CheckNum = 0;
        // Items picked earlier but absent from the loaded data are dropped here, because the list
        // is rebuilt only from data.
        checklist.clear();
        for (GoodsListEntity.DataBean shopOrder : data) {
            if (shopOrder.ischeck) {
                CheckNum++;
                totalprice += (shopOrder.currentPrice * shopOrder.quatity);
                checklist.add(shopOrder);
            }
        }
        adapter.notifyDataSetChanged();
        tvTotalPrice.setText(UnitUtil.formatMoney(totalprice));
    }

    public void SetListSuccess(GoodsListEntity entity) {
        this.entity = entity;
        data.clear();
        // A null or empty result leaves data empty, which shows nullLayout below.
        if (entity.data != null && entity.data.size() > 0) {
            data.addAll(entity.data);
        }
        //根据已经选中的id，来把list中相应的商品选中
        if (checklist.size() > 0) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    for (int j = 0; j < checklist.size(); j++) {
                        if (data.get(i).productId.equals(checklist.get(j).productId)) {
                            data.get(i).quatity = checklist.get(j).quatity;
                            data.get(i).ischeck = checklist.get(j).ischeck;
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // This rebuilds checklist from the merged flags and sets the total. With no prior
                // choices the step is skipped and the total label is not set here.
                initComment();
            }
        }
        if (data.size() > 0) {
            cartRecycler.setVisibility(View.VISIBLE);
            nullLayout.setVisibility(View.GONE);
        } else {
            cartRecycler.setVisibility(View.GONE);
            nullLayout.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        // The listener is replaced on every load. All three callbacks ignore the position and just
        // recompute the selection and total.
        adapter.setListener(new CarListAdapter.OnClickListener() {

            @Override
            public void SelectItem(int postion) {
                initComment();
            }

            @Override
            public void addchange(int postion) {
                initComment();
            }

            @Override
            public void subchange(int postion) {
                initComment();
            }
        });

    }

    @OnClick(R.id.tvClose)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                // CheckNum changes only in initComment, so it stays 0 until an item is checked or
                // a prior choice matches a loaded item.
                if (CheckNum == 0) {
                    T.showShort(this, "请先选择商品");
                } else {
                    // Uses the same key and JSON form as the incoming extra, so the returned text
                    // can be passed back in to preselect the same items.
                    setResult(RESULT_OK, new Intent().putExtra("checkgoods", gson.toJson(checklist)));
                    finish();
                }
                break;
        }
    }

    public List<GoodsListEntity.DataBean> getChecklist() {
        return checklist;
    }
}
