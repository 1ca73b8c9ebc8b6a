/*
 * Shows three task sections (personal planting amount, recommended members who planted, and team
 * planting amount), each with a headline, a progress bar, a current/target text and a done or
 * not-done icon. onCreate inflates the layout, binds the views and calls initView, which wires
 * pull-to-refresh and starts a data request through PlanteLeaderPresenter. setDate fills every
 * section from a PlanteLeaderEntity. A section counts as done when its current value reaches its
 * target or when the "type" intent extra is true. Pull-to-refresh ends after an 800 ms delay and
 * then requests the data again.
 */
package com.obrorex.bamboo.mine.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.m.PlanteLeaderEntity;
import com.obrorex.bamboo.mine.p.PlanteLeaderPresenter;
import com.obrorex.bamboo.mine.v.PlanteLeaderIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * 竹种领袖
 */

public class PlanteLeaderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    /**
     * These fields are null until ButterKnife.bind runs in onCreate, so nothing may touch them
     * before that point.
     */
    @Bind(R.id.image_planter)
    ImageView imagePlanter;//竹种领袖图片
    @Bind(R.id.self_plante)
    TextView selfPlante;//个人种植多少竹贝
    @Bind(R.id.self_plante_state)
    ImageView selfPlanteState;//个人种植完成状态
    @Bind(R.id.self_planted_quatity)
    TextView selfPlantedQuatity;//个人已经种植多少
    @Bind(R.id.self_plante_totle)
    TextView selfPlanteTotle;//个人种植目标数量
    @Bind(R.id.self_progress)
    ProgressBar selfProgress;//个人种植进度
    @Bind(R.id.recommend_quatity)
    TextView recommendQuatity;//个人推荐多少位会员参与种植
    @Bind(R.id.recommend_state)
    ImageView recommendState;//推荐完成状态
    @Bind(R.id.recommend_planted_quatity)
    TextView recommendPlantedQuatity;//已参与种植的推荐会员人数
    @Bind(R.id.recommend_quatity_totle)
    TextView recommendQuatityTotle;//推荐会员目标人数
    @Bind(R.id.recommend_progress)
    ProgressBar recommendProgress;//推荐会员种植进度
    @Bind(R.id.team_quatity)
    TextView teamQuatity;//有效市场种植总量要求
    @Bind(R.id.team_state)
    ImageView teamState;//团队种植完成状态
    @Bind(R.id.team_plante_quatity)
    TextView teamPlanteQuatity;//团队已经种植多少
    @Bind(R.id.team_quatity_totle)
    TextView teamQuatityTotle;//团队种植目标总量
    @Bind(R.id.team_progress)
    ProgressBar teamProgress;//团队种植进度
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;//刷新
    /**
     * The presenter is created in initView and reused by the refresh handler, which checks it for
     * null first.
     */
    private PlanteLeaderPresenter presenter;
    /**
     * This header holder is created in initView and updated when a refresh begins.
     */
    private Myrefreshview giftrefresh = null;
    /**
     * This flag comes from the boolean "type" extra and defaults to false. When it is true, every
     * section shows the done state whatever the numbers are.
     */
    private boolean isplante ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Binding needs the inflated layout, and initView needs the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plante_lead);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.plante_leader));
    }
    /**
     * The base class is handed no presenter. This activity keeps and drives its own in the
     * presenter field instead.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        presenter = new PlanteLeaderPresenter();
        // The presenter needs its model and view attached before GetDate is called.
        presenter.setModelView(new UploadModelImpl<>(), new PlanteLeaderIpml(this));
        presenter.GetDate();
        isplante = getIntent().getBooleanExtra("type",false);
        // Only the header image reacts to the flag here. The task sections check it again in
        // setDate.
        if (isplante){
            imagePlanter.setImageResource(R.mipmap.ic_plant_yes);
        }
    }

    /**
     * The three sections follow the same steps: headline text, progress percentage, current and
     * target texts, and then the state icon with its colour and click handling. A section that is
     * done gets the done icon and grey text and no click listener is set. A section that is not
     * done gets the not-done icon and orange text plus a tap action.
     */
    public void setDate(PlanteLeaderEntity entity){
        selfPlante.setText("个人种植"+ UnitUtil.formatMoneyzero(entity.data.cfgPlantingAmount) +"竹贝");
        // The amount is a double, so a partial total still yields a
        // fraction. For example, 250 planted against a target of 1000 gives 0.25 * 100 = 25. The
        // cast then truncates toward zero.
        selfProgress.setProgress((int) (entity.data.plantingAmount / entity.data.cfgPlantingAmount * 100));
        selfPlantedQuatity.setText(UnitUtil.formaTwoString(entity.data.plantingAmount));
        selfPlanteTotle.setText("/"+UnitUtil.formatMoneyzero(entity.data.cfgPlantingAmount));
        if (entity.data.plantingAmount>=entity.data.cfgPlantingAmount || isplante){
            selfPlanteState.setImageResource(R.mipmap.ic_task_yes);
            selfPlantedQuatity.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }else {
            selfPlanteState.setImageResource(R.mipmap.ic_task_no);
            selfPlantedQuatity.setTextColor(ContextCompat.getColor(this,R.color.otc_orange));
            // Tapping the personal task when it is not done reports RESULT_OK to the caller and
            // closes this screen.
            selfPlanteState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
        recommendQuatity.setText("推荐的会员有"+entity.data.cfgDownPackageCount+"人参与种植");
        // Multiplying before the integer division keeps the percentage exact up to truncation. For
        // example, 2 of 3 members gives 200 / 3 = 66. cfgDownPackageCount must be nonzero, because
        // integer division by zero throws ArithmeticException.
        recommendProgress.setProgress(entity.data.downPackageCount*100/entity.data.cfgDownPackageCount);
        recommendPlantedQuatity.setText(entity.data.downPackageCount+"");
        recommendQuatityTotle.setText("/"+entity.data.cfgDownPackageCount);
        if (entity.data.downPackageCount>=entity.data.cfgDownPackageCount || isplante){
            recommendState.setImageResource(R.mipmap.ic_task_yes);
            recommendPlantedQuatity.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }else {
            recommendState.setImageResource(R.mipmap.ic_task_no);
            recommendPlantedQuatity.setTextColor(ContextCompat.getColor(this,R.color.otc_orange));
            recommendState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the texts exactly as displayed, plus the bar's
                    // progress. Type "1" marks the recommendation task, and the team task sends
                    // "2".
                    startActivity(new Intent(PlanteLeaderActivity.this, LeaderDetailActivity.class)
                            .putExtra("type","1")
                    .putExtra("topspc",recommendQuatity.getText().toString())
                    .putExtra("midtype","1")
                    .putExtra("quatity",recommendPlantedQuatity.getText().toString())
                    .putExtra("totle",recommendQuatityTotle.getText().toString())
                    .putExtra("progress",recommendProgress.getProgress()));
                }
            });
        }
        teamQuatity.setText("有效市场种植总量达到"+ UnitUtil.formatMoneyzero(entity.data.cfgTeamPlantingAmount)+"竹贝");
        // The progress is computed the same way as the personal one, using double division
        // followed by a truncating cast.
        teamProgress.setProgress((int) (entity.data.teamPlantingAmount / entity.data.cfgTeamPlantingAmount * 100));
        teamPlanteQuatity.setText(UnitUtil.formaTwoString(entity.data.teamPlantingAmount));
        teamQuatityTotle.setText("/"+UnitUtil.formatMoneyzero(entity.data.cfgTeamPlantingAmount));
        if (entity.data.teamPlantingAmount>=entity.data.cfgTeamPlantingAmount || isplante){
            teamState.setImageResource(R.mipmap.ic_task_yes);
            teamPlanteQuatity.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }else {
            teamState.setImageResource(R.mipmap.ic_task_no);
            teamPlanteQuatity.setTextColor(ContextCompat.getColor(this,R.color.otc_orange));
            teamState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(PlanteLeaderActivity.this, LeaderDetailActivity.class)
                            .putExtra("type","2")
                            .putExtra("topspc",teamQuatity.getText().toString())
                            .putExtra("midtype","2")
                            .putExtra("quatity",teamPlanteQuatity.getText().toString())
                            .putExtra("totle",teamQuatityTotle.getText().toString())
                            .putExtra("progress",teamProgress.getProgress()));
                }
            });
        }
    }

    /**
     * The refresh header shows its loading state, then message 0 is posted 800 ms later to end the
     * refresh and fetch again.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        handler.sendEmptyMessageDelayed(0, 800);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false turns down load-more, so only pull-to-refresh triggers a reload.
        return false;
    }

    /**
     * Created in a field initializer, this handler is tied to the looper of the thread that builds
     * the activity, which for an Activity is the main thread, so handleMessage may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Both fields are checked before use because the message arrives 800 ms after
                    // it is posted.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    if (presenter != null) {
                        presenter.GetDate();
                    }
                    break;
            }
        }

    };
}
