/*
 * Shows a paged list of recruit records with a month picker and a right-hand drawer of three
 * two-choice filters. onCreate binds views, builds the presenter with a view object wrapping this
 * activity, sets default filters and requests the first page; later loads go through a Handler as
 * delayed messages that call presnter.GetRecord. The page number, the three filter strings and the
 * month text live here and are exposed by public getters, and results come back through SetFresh,
 * which replaces the list on page 1 and appends otherwise. Tapping filter chips only stores
 * values; the list reloads on submit, month pick, pull-down or scroll to the end.
 */
package com.obrorex.bamboo.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.adapter.ReRecordAdapter;
import com.obrorex.bamboo.mine.m.ReRecordEntity;
import com.obrorex.bamboo.mine.p.RecruitRecordPresnter;
import com.obrorex.bamboo.mine.v.RecruitRecordImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.pickerview.view.TimePickerView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registered as the refresh delegate, so pull-down and load-more gestures arrive at the two BGA
 * callbacks below.
 */
public class RecruitRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.title_view)
    RelativeLayout titleView;
    @Bind(R.id.collect_recycler)
    RecyclerView collectRecycler;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.check_data)
    TextView checkData;
    @Bind(R.id.tv_fiflter)
    TextView tvFiflter;
    @Bind(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.buy_luck_yes)//摇号通知
            TextView buyLuckYes;
    @Bind(R.id.buy_luck_no)
    TextView buyLuckNo;
    @Bind(R.id.open_plante)
    TextView openPlante;
    @Bind(R.id.close_plante)
    TextView closePlante;
    @Bind(R.id.certification_yse)
    TextView certificationYse;
    @Bind(R.id.certification_no)
    TextView certificationNo;
    @Bind(R.id.reset)
    TextView reset;
    @Bind(R.id.submit)
    TextView submit;
    /**
     * Refresh header and footer view; the load-more callbacks change its footer text and spinner.
     */
    private Myrefreshview giftrefresh = null;
    private ReRecordAdapter adapter;
    /**
     * Handed to the adapter at creation and afterwards only cleared and appended to, never
     * reassigned.
     */
    private List<ReRecordEntity.DataBean.ListBean> data;
    /**
     * 1-based page to request; set back to 1 by every full reload and advanced only in load-more.
     */
    private int Page = 1;
    /**
     * Filter codes are strings: the two chips of each pair set "1" and "2", and the reset button
     * sets all three to "0".
     */
    private String plantType;//开通通知
    private String luckyType;//摇号通知
    private String IdentyType;//是否实名认证


    private RecruitRecordPresnter presnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recruit_record);
        ButterKnife.bind(this);
        // The presenter must exist before initView, which ends by calling GetRecord on it.
        presnter = new RecruitRecordPresnter();
        presnter.setModelView(new UploadModelImpl(), new RecruitRecordImpl(this));
        initView();
    }

    private void initView() {
        // The month text doubles as the date filter, because getDatetime reads it straight from
        // this TextView.
        checkData.setText("2018年12月");
        setPlantType("2");
        setLuckyType("2");
        setIdentyType("0");
        // Built here because the check_data and tv_fiflter clicks use pvTime directly.
        initTimePickerView();
        collectRecycler.setLayoutManager(new LinearLayoutManager(this));
        data = new ArrayList<>();
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        adapter = new ReRecordAdapter(this, data);
        collectRecycler.setAdapter(adapter);
        // The first load runs at once with Page 1 and the defaults above, not through the handler.
        presnter.GetRecord();
    }


    @OnClick({R.id.back_finish, R.id.submit, R.id.check_data, R.id.tv_fiflter, R.id.reset, R.id.buy_luck_yes, R.id.buy_luck_no, R.id.open_plante, R.id.close_plante, R.id.certification_yse, R.id.certification_no})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.submit:
                // Submit closes the drawer and reloads from page 1 with whatever filters the chips
                // stored. Message 3 only fetches, with no refresh animation to end.
                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                }
                Page = 1;
                handler.sendEmptyMessageDelayed(3, 300);
                break;
            case R.id.check_data:
                pvTime.show();
                break;
            case R.id.tv_fiflter:
                // Opening the filter drawer hides the month picker first, so the two are not shown
                // together.
                if (pvTime.isShowing()) {
                    pvTime.dismiss();
                }

                if (drawerlayout.isDrawerOpen(Gravity.RIGHT)) {
                    drawerlayout.closeDrawer(Gravity.RIGHT);
                } else {
                    drawerlayout.openDrawer(Gravity.RIGHT);
                }
                break;
            case R.id.reset:
                // Reset restores the default style on all six chips and stores "0" filters, but it
                // does not reload; submit is still needed.
                initLuckcomment();
                initPlantecomment();
                initcertifycomment();
                setPlantType("0");
                setLuckyType("0");
                setIdentyType("0");
                checkData.setText("2018年12月");
                Page = 1;
                break;
            case R.id.buy_luck_yes:
                // Each chip case follows one pattern: restore both chips of its pair to the
                // default style, store the code, then highlight the tapped chip, leaving it the
                // only highlighted one of its pair.
                initLuckcomment();
                setLuckyType("1");
                buyLuckYes.setBackgroundResource(R.drawable.bg_green_2);
                buyLuckYes.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
            case R.id.buy_luck_no:
                initLuckcomment();
                setLuckyType("2");
                buyLuckNo.setBackgroundResource(R.drawable.bg_green_2);
                buyLuckNo.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
            case R.id.open_plante:
                initPlantecomment();
                setPlantType("1");
                openPlante.setBackgroundResource(R.drawable.bg_green_2);
                openPlante.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
            case R.id.close_plante:
                initPlantecomment();
                setPlantType("2");
                closePlante.setBackgroundResource(R.drawable.bg_green_2);
                closePlante.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
            case R.id.certification_yse:
                initcertifycomment();
                setIdentyType("1");
                certificationYse.setBackgroundResource(R.drawable.bg_green_2);
                certificationYse.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
            case R.id.certification_no:
                initcertifycomment();
                setIdentyType("2");
                certificationNo.setBackgroundResource(R.drawable.bg_green_2);
                certificationNo.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.color_green_fouce));
                break;
        }
    }

    /**
     * 摇号通知默认
     */
    private void initLuckcomment() {
        buyLuckYes.setBackgroundResource(R.drawable.bg_f5_1);
        buyLuckYes.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
        buyLuckNo.setBackgroundResource(R.drawable.bg_f5_1);
        buyLuckNo.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
    }

    /**
     * 开通通知默认
     */
    private void initPlantecomment() {
        openPlante.setBackgroundResource(R.drawable.bg_f5_1);
        openPlante.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
        closePlante.setBackgroundResource(R.drawable.bg_f5_1);
        closePlante.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
    }

    /**
     * 实名认证默认
     */
    private void initcertifycomment() {
        certificationYse.setBackgroundResource(R.drawable.bg_f5_1);
        certificationYse.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
        certificationNo.setBackgroundResource(R.drawable.bg_f5_1);
        certificationNo.setTextColor(ContextCompat.getColor(RecruitRecordActivity.this, R.color.text_color));
    }


    /**
     * These getters expose the query state: the current page, the three filter codes and the
     * chosen month text.
     */
    public int getPage() {
        return Page;
    }

    public String getPlantType() {
        return plantType;
    }

    public String getDatetime() {
        return checkData.getText().toString();
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public String getLuckyType() {
        return luckyType;
    }

    public void setLuckyType(String luckyType) {
        this.luckyType = luckyType;
    }

    public String getIdentyType() {
        return IdentyType;
    }

    public void setIdentyType(String identyType) {
        IdentyType = identyType;
    }


    @Override
    protected BasePresenter getPresenter() {
        // No presenter is given to the base class; this activity creates and drives its own
        // RecruitRecordPresnter.
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    /***
     * 时间选择器相关
     **/
    private TimePickerView pvTime;

    /**
     * Builds a year/month picker that starts at the current date, does not wrap around and is
     * cancelable.
     */
    private void initTimePickerView() {
        //时间选择器，只显示年月
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        pvTime.setRange(false);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(String date, int viewID) {
                // Picking a month reloads the list from page 1, so the result replaces the old
                // list.
                pvTime.dismiss();
                checkData.setText(date);
                Page = 1;
                handler.sendEmptyMessageDelayed(3, 500);
            }
        });
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down puts the footer back into its loading state, since an earlier end-of-list load
        // may have changed its text and hidden its image.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        // Message 0 refetches page 1 after one second and then ends the refresh animation.
        Page = 1;
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with totalPage 3 at Page 3, nothing is fetched and message 2 only closes the
        // footer; at Page 2, Page becomes 3 and message 1 fetches it. Before any result arrives
        // entity is null, so loading more always advances.
        if (entity != null && Page == entity.data.totalPage) {
            giftrefresh.updateLoadingMoreText("没有更多数据");
            giftrefresh.hideLoadingMoreImg();
            handler.sendEmptyMessageDelayed(2, 1000);
        } else {
            Page++;
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // Returning true tells the layout that loading-more has started, so it waits for
        // endLoadingMore from the handler.
        return true;
    }

    /**
     * Message codes: 0 is the pull-down reload, 1 the next page, 2 no more pages, and 3 a reload
     * after a filter or month change. The end calls run right after GetRecord is invoked, not from
     * SetFresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // These checks skip the work when the presenter or the bound view is not set.
                    if (presnter != null) {
                        presnter.GetRecord();
                    }
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    presnter.GetRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 3:
                    if (presnter != null) {
                        presnter.GetRecord();
                    }
                    break;

            }
        }
    };

    /**
     * The last result received; its totalPage decides whether load-more fetches another page.
     */
    private ReRecordEntity entity;

    /**
     * Stores entity first, so load-more sees the new totalPage even when the list itself is not
     * touched.
     */
    public void SetFresh(ReRecordEntity entity) {
        this.entity = entity;
        if (nullLayout != null && collectRecycler != null) {
            if (Page == 1) {
                // Page 1 means a fresh load: old rows are cleared even when the response is empty,
                // and the empty-state layout replaces the list when no rows come back.
                data.clear();
                adapter.notifyDataSetChanged();
                // A null entity on page 1 leaves the list cleared and shown as empty.
                if (entity != null) {
                    if (entity.data.list == null || entity.data.list.size() == 0) {
                        nullLayout.setVisibility(View.VISIBLE);
                        collectRecycler.setVisibility(View.GONE);
                    } else {
                        nullLayout.setVisibility(View.GONE);
                        collectRecycler.setVisibility(View.VISIBLE);
                        data.addAll(entity.data.list);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Later pages only append; an empty or missing page leaves the list and the
                // empty-state view as they are.
                if (entity != null && entity.data.list != null && entity.data.list.size() > 0) {
                    data.addAll(entity.data.list);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the presenter created in onCreate, so this relies on onCreate having run to
        // that point.
        presnter.unRegistRx();
    }
}
