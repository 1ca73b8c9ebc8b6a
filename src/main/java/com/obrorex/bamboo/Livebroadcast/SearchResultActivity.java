/*
 * Shows a paged, selectable list of goods for a search word and lets the user submit the checked
 * ones. onCreate binds views, and initview reads the intent extras, wires the pull-to-refresh
 * layout and presenter, and requests the first page. Results come back through SetListSuccess,
 * which replaces or appends rows depending on Page. The refresh and load-more callbacks change
 * Page and post delayed handler messages that request the list again. Each selection change
 * rebuilds checklist and CheckNum through initComment, and the close button submits them once they
 * pass the count limit; setOnSueccess then ends the screen with RESULT_OK.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.Livebroadcast.adapter.OprateListAdapter;
import com.obrorex.bamboo.Livebroadcast.m.LiveGoodsEntity;
import com.obrorex.bamboo.Livebroadcast.m.SelcetGoods;
import com.obrorex.bamboo.Livebroadcast.p.OprateListPresenter;
import com.obrorex.bamboo.Livebroadcast.v.OprateListImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.T;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.cart_recycler)
    RecyclerView cartRecycler;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private OprateListAdapter adapter;
    private List<LiveGoodsEntity.DataBean.ListBean> data;
    private OprateListPresenter goodspresenter;
    private LiveGoodsEntity entity;
    @Bind(R.id.llCheck)
    LinearLayout llCheck;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.tvTotalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.tvClose)
    TextView tvClose;


    private Myrefreshview giftrefresh = null;
    /**
     * One-based page index, reset to 1 on refresh and advanced by load-more before the delayed
     * fetch.
     */
    private int Page = 1;
    /**
     * Count of checked rows, recomputed by initComment; after each rebuild it equals checklist's
     * size.
     */
    private int CheckNum;
    private List<SelcetGoods> checklist;
    private Gson gson = new Gson();
    private String checkdata;
    /**
     * Upper limit on goods taken from the intent; a value of 0 turns off the limit check in
     * onClick.
     */
    private int maxcount;
    /**
     * Number of goods already present, taken from the intent and counted against maxcount.
     */
    private int currentlenght;
    private String word;

    // 0: 刷新, 1: 加载下一页, 2: 没有更多数据
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is bound to the looper of the thread that builds the activity, so these
            // steps run there one second after a refresh callback posts them. Each fetch branch
            // ends the matching animation right away, and the null checks keep a late message from
            // failing when the fields are null.
            switch (msg.what) {
                case 0:
                    if (goodspresenter != null) {
                        goodspresenter.getList();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    if (goodspresenter != null) {
                        goodspresenter.getList();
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("搜索结果");
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {

        // Missing extras fall back to 0 and null, so without maxcount the limit check is skipped.
        maxcount = getIntent().getIntExtra("maxcount", 0);
        currentlenght = getIntent().getIntExtra("currentlenght", 0);
        word = getIntent().getStringExtra("word");


        // checkdata is parsed as a JSON list of SelcetGoods when it holds text; otherwise an empty
        // list is used.
        if (!StringUtils.isBlank(checkdata)) {
            checklist = gson.fromJson(checkdata, new TypeToken<List<SelcetGoods>>() {
            }.getType());
        } else {
            checklist = new ArrayList<>();
        }

        // Installs the custom refresh view and makes this activity receive the pull-down and
        // load-more callbacks.
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        collectRefresh.setDelegate(this);

        data = new ArrayList<>();
        goodspresenter = new OprateListPresenter();
        goodspresenter.setModelView(new UploadModelImpl<>(), new OprateListImpl(this));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        cartRecycler.setLayoutManager(manager);

        // The adapter keeps the same data list, so later clear and addAll calls followed by
        // notifyDataSetChanged update the screen.
        adapter = new OprateListAdapter(this, data);
        cartRecycler.setAdapter(adapter);
        goodspresenter.getList();
    }

    // 统计已选商品并刷新按钮状态
    private void initComment() {
        // Rebuilds the selection from scratch on every call, so an unchecked row drops out. For
        // example, three rows with ischeck true give CheckNum 3, three SelcetGoods carrying only
        // productId, an enabled close button and the text 3.
        CheckNum = 0;
        checklist.clear();
        for (LiveGoodsEntity.DataBean.ListBean good : data) {
            if (good.ischeck) {
                SelcetGoods item = new SelcetGoods();
                CheckNum++;
                item.productId = good.productId;
                checklist.add(item);
            }
        }

        if (CheckNum > 0) {
            tvClose.setEnabled(true);
        } else {
            tvClose.setEnabled(false);
        }

        tvTotalPrice.setText("" + CheckNum);
        // Redraws all rows so their check marks match data.
        adapter.notifyDataSetChanged();
    }

    /**
     * On page 1 the rows are replaced and the empty view is toggled: an empty list shows
     * nullLayout and hides the recycler. Later pages only append non-empty lists and leave the
     * empty view as it is. A null entity on page 1 leaves data cleared without changing
     * visibility.
     */
    public void SetListSuccess(LiveGoodsEntity entity) {
        this.entity = entity;
        // When the views are null this block is skipped, but the selection is still recomputed
        // below.
        if (nullLayout != null && cartRecycler != null) {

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

        // The listener is replaced on every result, so each SelectItem callback from the adapter
        // recounts the selection.
        initComment();
        adapter.setListener(new OprateListAdapter.OnClickListener() {
            @Override
            public void SelectItem(int postion) {
                initComment();
            }
        });
    }


    @OnClick({R.id.tvClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvClose:
                // Checks run in order: first whether anything is selected, then the limit. For
                // example, currentlenght 8 plus 3 checked against maxcount 10 gives 11 and is
                // refused, while 2 checked gives 10 and goes on to getAddList.
                if (CheckNum == 0) {
                    T.showShort(this, "请先选择商品");
                } else {
                    if (maxcount != 0 && (currentlenght + checklist.size()) > maxcount) {
                        T.showShort(this, "添加商品数量不能超过" + maxcount);
                    } else {
                        goodspresenter.getAddList();
                    }
                }
                break;
        }
    }

    /**
     * Returns the list that initComment rebuilds, as the same instance.
     */
    public List<SelcetGoods> getChecklist() {
        return checklist;
    }

    public int getPage() {
        return Page;
    }

    public String getWord() {
        return word;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the load-more footer text and image, which the last-page branch below hides.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();

        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more stops only when Page equals totalPage. With totalPage 3, two pulls advance
        // Page to 2 and then 3, and the next pull shows the end text. Before any result arrives
        // entity is null, so Page still advances.
        if (entity != null && Page == entity.data.totalPage) {

            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);

        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true starts the loading footer, which endLoadingMore in the handler later
        // closes.
        return true;
    }

    /**
     * Ignores the entity it receives and closes the screen with RESULT_OK for the caller.
     */
    public void setOnSueccess(LiveGoodsEntity entity) {
        setResult(RESULT_OK);
        finish();
    }
}
