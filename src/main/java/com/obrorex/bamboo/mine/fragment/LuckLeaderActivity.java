/*
 * Shows a personal count and a team count against configured targets, each with a progress bar and
 * a done or not-done icon, and supports pull to refresh. onCreate binds the views, then initview
 * wires the refresh header and builds a LuckLeaderPresenter whose view wraps this activity, and
 * asks it for data. setDate fills both rows from a LuckLeaderEntity. A pull shows the loading
 * state, and 800 ms later the handler ends it and asks the presenter again. The boolean extra
 * "type" makes both rows show as done.
 */
package com.obrorex.bamboo.mine.fragment;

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
import com.obrorex.bamboo.mine.m.LuckLeaderEntity;
import com.obrorex.bamboo.mine.p.LuckLeaderPresenter;
import com.obrorex.bamboo.mine.v.LuckLeaderIpml;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

/**
 * 幸运大使页面
 */

public class LuckLeaderActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @Bind(R.id.image_planter)
    ImageView imagePlanter;
    @Bind(R.id.self_quatity)
    TextView selfQuatity;
    @Bind(R.id.self_recomment_state)
    ImageView selfRecommentState;
    @Bind(R.id.self_recomment_quatity)
    TextView selfRecommentQuatity;
    @Bind(R.id.self_recomment_totle)
    TextView selfRecommentTotle;
    @Bind(R.id.self_progress)
    ProgressBar selfProgress;
    @Bind(R.id.team_quatity)
    TextView teamQuatity;
    @Bind(R.id.team_state)
    ImageView teamState;
    @Bind(R.id.team_recommend_quatity)
    TextView teamRecommendQuatity;
    @Bind(R.id.team_quatity_totle)
    TextView teamQuatityTotle;
    @Bind(R.id.recommend_progress)
    ProgressBar recommendProgress;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;

    /**
     * The header is kept in a field so the begin-refresh callback can change its loading text and
     * image.
     */
    private Myrefreshview giftrefresh=null;
    private LuckLeaderPresenter presenter ;
    /**
     * Read from the "type" extra, defaulting to false. When true, setDate shows both rows as done
     * whatever the counts.
     */
    private boolean isluck;


    /**
     * Handles only what 0, which is sent after a pull: it closes the refresh animation and then
     * reloads. The null checks cover a message that arrives after the views are cleared or before
     * the presenter exists.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    if(collectRefresh!=null){
                        collectRefresh.endRefreshing();
                    }
                    if(presenter!=null){
                        presenter.GetDate();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_lead);
        ButterKnife.bind(this);
        initview();
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getString(R.string.lucky_leader));
    }

    /**
     * Returns null; this activity keeps its presenter in its own field instead of handing it to
     * the base class.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initview() {
	    // 设置代理
        collectRefresh.setDelegate(this);
	    // 设置刷新样式
        giftrefresh = new Myrefreshview(this, true, true);
	    // 指定下拉刷新样式
        collectRefresh.setRefreshViewHolder(giftrefresh);
        // setModelView must run before GetDate so the presenter has both a model and a view when
        // the request starts.
        presenter= new LuckLeaderPresenter();
        presenter.setModelView(new UploadModelImpl<>(),new LuckLeaderIpml(this));
        presenter.GetDate();
        isluck = getIntent().getBooleanExtra("type",false);
        if(isluck){
            imagePlanter.setImageResource(R.mipmap.ic_tips_yes);
        }
    }

    /**
     * Each row is handled the same way: a label with the target, a progress percentage, the
     * current count, "/" plus the target, and a state icon.
     */
    public void setDate(LuckLeaderEntity data){
        selfQuatity.setText("个人销量"+data.data.cfgLuckyCount+"个福袋");
        // The percentage uses integer arithmetic. For example, 3 of 10 gives 300/10 = 30, and 7 of
        // 30 gives 700/30 = 23, truncated.
        selfProgress.setProgress(data.data.luckyCount*100/data.data.cfgLuckyCount);
        selfRecommentQuatity.setText(""+data.data.luckyCount);
        selfRecommentTotle.setText("/"+data.data.cfgLuckyCount);
        // The row shows as not done only while the count is below the target and isluck is false.
        // Only then does the icon open a detail page.
        if((data.data.luckyCount<data.data.cfgLuckyCount)&&!isluck){
            selfRecommentState.setImageResource(R.mipmap.ic_task_no);
            selfRecommentQuatity.setTextColor(ContextCompat.getColor(this,R.color.otc_orange));
            selfRecommentState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras pass the row's current label, count, total text and progress, so
                    // the detail page shows the same values. "type" is "3" for the personal row
                    // and "4" for the team row, while both send midtype "3".
                    startActivity(new Intent(LuckLeaderActivity.this,LeaderDetailActivity.class).
                            putExtra("type","3").putExtra("topspc",selfQuatity.getText().toString())
                            .putExtra("midtype","3").putExtra("quatity",selfRecommentQuatity.getText().toString())
                            .putExtra("totle",selfRecommentTotle.getText().toString())
                            .putExtra("progress",selfProgress.getProgress()));
                }
            });
        }else{
            selfRecommentState.setImageResource(R.mipmap.ic_task_yes);
            selfRecommentQuatity.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }
        teamQuatity.setText("市场总销量"+data.data.cfgTeamLuckyCount+"个福袋");
        // Same percentage as the personal row but from the team counts. For example, 45 of 60
        // gives 4500/60 = 75.
        recommendProgress .setProgress(data.data.teamLuckyCount*100/data.data.cfgTeamLuckyCount);
        teamRecommendQuatity.setText(""+data.data.teamLuckyCount);
        teamQuatityTotle.setText("/"+data.data.cfgTeamLuckyCount);
        if((data.data.teamLuckyCount<data.data.cfgTeamLuckyCount)&&!isluck){
            teamState.setImageResource(R.mipmap.ic_task_no);
            teamRecommendQuatity.setTextColor(ContextCompat.getColor(this,R.color.otc_orange));
            teamState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LuckLeaderActivity.this,LeaderDetailActivity.class).
                            putExtra("type","4").putExtra("topspc",teamQuatity.getText().toString())
                            .putExtra("midtype","3").putExtra("quatity",teamRecommendQuatity.getText().toString())
                            .putExtra("totle",teamQuatityTotle.getText().toString())
                            .putExtra("progress",recommendProgress.getProgress()));
                }
            });
        }else{
            teamState.setImageResource(R.mipmap.ic_task_yes);
            teamRecommendQuatity.setTextColor(ContextCompat.getColor(this,R.color.color_9999));
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The header switches to its loading text and image. The actual reload waits for message
        // 0, posted 800 ms later.
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        handler. sendEmptyMessageDelayed(0,800);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Returning false starts no load-more work, so only pull-to-refresh triggers a reload.
        return false;
    }
}
