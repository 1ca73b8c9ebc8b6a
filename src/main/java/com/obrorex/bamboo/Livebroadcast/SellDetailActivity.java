/*
 * Shows one product's sales summary in a header, with a paged list of detail records below it.
 * initview parses the product passed as JSON in the intent, fills the header and keeps productId
 * and skuId. It then wires the refresh layout, presenter and adapter and requests the first page.
 * SetListSuccess replaces rows on page 1 and appends them on later pages, while the refresh and
 * load-more callbacks set Page and post delayed handler messages that request again.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.Livebroadcast.adapter.SellDetailAdapter;
import com.obrorex.bamboo.Livebroadcast.m.SellDetailEntity;
import com.obrorex.bamboo.Livebroadcast.m.SellRecordEntity;
import com.obrorex.bamboo.Livebroadcast.p.SellDetailPresnter;
import com.obrorex.bamboo.Livebroadcast.v.SellDetailImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SellDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @Bind(R.id.cart_recycler)
    RecyclerView cartRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private SellDetailAdapter adapter;
    private List<SellDetailEntity.DataBean.ListBean> data;
    private SellDetailPresnter recordpresnter;
    private SellDetailEntity entity;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.goods_pic)
    SimpleDraweeView goodsPic;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.good_price)
    TextView goodPrice;
    @Bind(R.id.sell_user)
    TextView sellUser;
    @Bind(R.id.sell_num)
    TextView sellNum;


    private Myrefreshview giftrefresh = null;
    /**
     * One-based page, reset by refresh and advanced by load-more before the delayed request.
     */
    private int Page = 1;
    private SellRecordEntity.DataBean.ListBean dataBean;
    private Gson gson = new Gson();
    // 0: 刷新, 1: 加载下一页, 2: 没有更多数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is bound to the looper of the thread that creates the activity. Each
            // fetch message requests records again and ends the matching animation at once, and
            // the null checks cover fields that are null when the message runs.
            switch (msg.what) {
                case 0:
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (recordpresnter != null) {
                        recordpresnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };
    /**
     * Both are set from the intent's record and stay null when no record was passed.
     */
    private String productId;
    private String skuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_detail);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("带货详情");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {

        String record = getIntent().getStringExtra("DataBean");
        // Without the extra, the header stays empty and productId and skuId stay null.
        if (!TextUtils.isEmpty(record)) {
            dataBean = gson.fromJson(record, SellRecordEntity.DataBean.ListBean.class);
            productId = dataBean.productId;
            skuId = dataBean.skuId;
            // The first character of imgUrl is dropped before the path is appended to the image
            // base address.
            goodsPic.setImageURI("https://image.shop-media.example/image/" + dataBean.imgUrl.substring(1));
            goodsName.setText(dataBean.productName);
            goodPrice.setText(UnitUtil.formatMoney(dataBean.price));
            // Concatenation with an empty string turns the count into text.
            sellUser.setText("" + dataBean.userCount);
            sellNum.setText(dataBean.totalBuyCount + "件");
        }


        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        collectRefresh.setDelegate(this);

        data = new ArrayList<>();
        recordpresnter = new SellDetailPresnter();
        recordpresnter.setModelView(new UploadModelImpl<>(), new SellDetailImpl(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cartRecycler.setLayoutManager(manager);

        // The adapter shares data, so clear and addAll on it followed by notifyDataSetChanged
        // refresh the list.
        adapter = new SellDetailAdapter(this, data);
        cartRecycler.setAdapter(adapter);
        recordpresnter.GetRecord();

    }

    public void SetListSuccess(SellDetailEntity entity) {
        this.entity = entity;
        // Returns early when the views are null, leaving data unchanged.
        if (nullLayout == null || cartRecycler == null) return;

        // On page 1 an empty result shows nullLayout and hides the list, and a null entity clears
        // data without changing visibility. Later pages only append non-empty lists.
        if (Page == 1) {
            data.clear();
            if (entity != null) {
                if (entity.data.list.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    cartRecycler.setVisibility(View.GONE);

                } else {
                    nullLayout.setVisibility(View.GONE);
                    cartRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }

        } else {
            if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Current page; only the refresh and load-more callbacks change it.
     */
    public int getPage() {
        return Page;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkuId() {
        return skuId;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets the footer, which the last-page branch hides, before starting again from page 1.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();

        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With totalPage 2, the first load-more moves Page from 1 to 2 and the next one lands here
        // and shows the end text. While entity is still null, Page keeps advancing.
        if (entity != null && Page == entity.data.totalPage) {

            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);

        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the loading footer shown until endLoadingMore runs in the handler.
        return true;
    }
}
