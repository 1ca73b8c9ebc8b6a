/*
 * Data-center screen showing a paged list of analysis records and one row of summary statistics.
 * Two presenters are set up in initView and both fetch at once: UserAnalRecordPresnter for record
 * pages, whose current page number getPage exposes, and AnalyHistoryPresenter for the summary.
 * SetFresh accepts a page of records and getHistory a summary. Pull-to-refresh and load-more
 * callbacks adjust Page and post delayed messages to a Handler, which empties or keeps the list,
 * fetches again and ends the refresh animation. Users flagged as base nodes in stored preferences
 * also get a title-bar action that opens a web page whose URL carries the user id and an MD5
 * signature.
 */
package com.obrorex.bamboo.mine;

import android.content.Intent;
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

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.adapter.UserAnalysisAdapter;
import com.obrorex.bamboo.mine.m.UserAnalysisEntity;
import com.obrorex.bamboo.mine.m.UserNewAnalysisEntity;
import com.obrorex.bamboo.mine.p.AnalyHistoryPresenter;
import com.obrorex.bamboo.mine.p.UserAnalRecordPresnter;
import com.obrorex.bamboo.mine.v.AnalyHistoryImpl;
import com.obrorex.bamboo.mine.v.UserAnalRecordImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.NormalTitleBar;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class UserAnalysisActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private UserAnalysisAdapter adapter;
    private UserAnalysisEntity entity;
    /**
     * Backing list shared with the adapter; it is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned after initView.
     */
    private List<UserAnalysisEntity.DataBeanX.DataBean> data;
    private UserAnalRecordPresnter presnter;

    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    private NormalTitleBar titleBar;
    private Myrefreshview giftrefresh = null;
    /**
     * Page index starting at 1: reset to 1 on refresh, incremented on load-more, and read by
     * SetFresh to choose between replacing and appending.
     */
    private int Page = 1;
    private String userid;
    @Bind(R.id.analysis_data)
    TextView analysisData;
    @Bind(R.id.group_plante)
    TextView groupPlante;
    @Bind(R.id.trade_quatity)
    TextView tradeQuatity;
    @Bind(R.id.group_user)
    TextView groupUser;
    @Bind(R.id.day_activity)
    TextView dayActivity;
    private AnalyHistoryPresenter historypresenter;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 0 finishes a refresh by emptying the list and fetching again, code 1 fetches
            // the next page for load-more, and code 2 only stops the load-more indicator. Each
            // case checks collectRefresh for null because the message is delivered a second after
            // it is posted.
            switch (msg.what) {
                case 0:
                    // Emptying the list before the fetch leaves it blank until SetFresh, with Page
                    // back at 1, fills it again.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    presnter.GetRecord();
                    if (null != collectRefresh) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetRecord();
                    if (null != collectRefresh) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (null != collectRefresh) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_analysis);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        userid = SPUtils.getString(this, "user_sub");
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        adapter = new UserAnalysisAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        presnter = new UserAnalRecordPresnter();
        presnter.setModelView(new UploadModelImpl<>(), new UserAnalRecordImpl(this));
        historypresenter = new AnalyHistoryPresenter();
        historypresenter.setModelView(new UploadModelImpl<>(), new AnalyHistoryImpl(this));
        historypresenter.GetAnalHistory();
        presnter.GetRecord();
        // titleBar must already have been set by getTitleBar before this point, or this
        // dereference fails.
        if (SPUtils.getBoolean(UserAnalysisActivity.this, "is_basenode")) {
            titleBar.setRightText("实时种植").setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The signature is the lowercase MD5 hex of the user id followed by a fixed
                    // suffix, and it follows the id after a comma in the user query parameter.
                    startActivity(new Intent(UserAnalysisActivity.this, FinanceActivity.class).putExtra("weburl", "html/plantingData.html?user=" + userid + "," + md5Decode32(userid + "YOUR_SIGN_SALT")).putExtra("urltype", 1));
                }
            });
        }
    }

    /*32位 小写 md5*/
    public String md5Decode32(String content) {
        byte[] hash;
        /*hash for md5*/
        try {
            // Both checked exceptions are rethrown as unchecked ones, since every Java platform
            // must provide MD5 and UTF-8.
            hash = MessageDigest.getInstance("MD5").digest(content.getBytes(
                    "UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }

        /*turn bytes into hex*/
        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {
            // Integer.toHexString drops leading zeros, so bytes below 0x10 get a zero prefix to
            // keep two digits each; 0x0A becomes "0a" rather than "a", giving 32 characters for
            // the 16-byte digest.
            if ((b & 0xFF) < 0x10) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString().toLowerCase();
    }

    @Override
    protected BasePresenter getPresenter() {

        return null;
    }

    @Override
    public View getTitleBar() {
        titleBar = getNormalTitleBar()
                .setTitle(getString(R.string.data_center));
        return titleBar;
    }

    public int getPage() {
        return this.Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        this.Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Loading stops when Page equals the page value in the last response; otherwise Page is
        // advanced before the delayed fetch. Until the first response arrives entity is null, so
        // the first load-more always advances.
        if (null != entity && Page == entity.data.page) {
            //停止加载
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true keeps the layout in its loading-more state until the handler calls
        // endLoadingMore.
        return true;

    }

    public void SetFresh(UserAnalysisEntity entity) {
        this.entity = entity;
        // entity is stored even when the views are gone, so load-more still sees the latest page
        // value.
        if (null == nullLayout || null == collectRecycler) return;
        // The first page replaces the list and switches between the empty-state layout and the
        // list; later pages only append results that are non-empty.
        if (Page == 1) {
            data.clear();
            if (null != entity) {
                if (entity.data.data.size() == 0) {
                    nullLayout.setVisibility(View.VISIBLE);
                    collectRecycler.setVisibility(View.GONE);
                } else {
                    nullLayout.setVisibility(View.GONE);
                    collectRecycler.setVisibility(View.VISIBLE);
                    data.addAll(entity.data.data);
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            if (null != entity.data.data && entity.data.data.size() > 0) {
                data.addAll(entity.data.data);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both presenters are unregistered before the base teardown.
        presnter.unRegistRx();
        historypresenter.unRegistRx();
        super.onDestroy();
    }

    /**
     * Only the first summary entry is shown; a null or empty list leaves the five text views as
     * they were.
     */
    public void getHistory(UserNewAnalysisEntity entity) {
        if (null == entity) return;
        if (null != entity.data && entity.data.size() > 0) {
            analysisData.setText(entity.data.get(0).statisticsDate);
            groupPlante.setText(UnitUtil.formatMoney(entity.data.get(0).userPlantingCount));
            tradeQuatity.setText(entity.data.get(0).userMallBuyCount + "");
            groupUser.setText(entity.data.get(0).totalUserCount + "");
            // livePercent is multiplied by 100 before formatting, so 0.25 is displayed as the
            // formatted form of 25 followed by a percent sign.
            dayActivity.setText(UnitUtil.formatMoney(entity.data.get(0).livePercent * 100) + "%");

        }
    }
}
