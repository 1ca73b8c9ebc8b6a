/*
 * Shows the detail of one task from values passed in the launching Intent: a title, a progress
 * label and image chosen by midtype, quantity and total text, a progress value, and a description
 * chosen by type. onCreate sets the layout, binds the annotated views and then fills them from the
 * extras. Tapping go_work opens RecruitPosterActivity.
 */
package com.obrorex.bamboo.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.mine.RecruitPosterActivity;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

public class LeaderDetailActivity extends BaseActivity {


    @Bind(R.id.self_totle)
    TextView selfTotle;
    @Bind(R.id.self_spc)
    TextView selfSpc;
    @Bind(R.id.self_quatity)
    TextView selfQuatity;
    @Bind(R.id.self_recomment_totle)
    TextView selfRecommentTotle;
    @Bind(R.id.self_progress)
    ProgressBar selfProgress;
    @Bind(R.id.detial_spc)
    TextView detialSpc;
    @Bind(R.id.go_work)
    TextView goWork;

    private String type;
    private String midtype;
    @Bind(R.id.image_detail)
    ImageView imageDetail;

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; every value shown comes from the Intent.
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle("详情");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_detail);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated, and must come before initview, which writes to them.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        type = getIntent().getStringExtra("type");
        midtype = getIntent().getStringExtra("midtype");
        selfTotle.setText(getIntent().getStringExtra("topspc"));
        // Codes other than 1, 2 or 3 leave the label and image at their layout defaults.
        if (midtype.equals("1")) {
            selfSpc.setText("已推荐");
            imageDetail.setImageResource(R.mipmap.ic_detail_three);
        } else if (midtype.equals("2")) {
            selfSpc.setText("已种植");
            imageDetail.setImageResource(R.mipmap.ic_detail_one);

        } else if (midtype.equals("3")) {
            selfSpc.setText("已销售");
            imageDetail.setImageResource(R.mipmap.ic_detail_two);
        }

        selfQuatity.setText(getIntent().getStringExtra("quatity"));
        selfRecommentTotle.setText(getIntent().getStringExtra("totle"));
        // A missing progress extra defaults to 0, an empty bar.
        selfProgress.setProgress(getIntent().getIntExtra("progress", 0));
        // Selects one of four fixed task descriptions; any other type leaves the text as laid out.
        if (type.equals("1")) {
            detialSpc.setText("通过您的邀请码注册，并且种植竹贝数量达到1000，可成为种植贝主。\n邀请10位种植贝主即完成推荐会员任务。");
        } else if (type.equals("2")) {
            detialSpc.setText("通过您的邀请码邀请注册成功的用户群称作市场，共同种植竹贝的数量为市场种植量（系统会扣除一个最大的市场）。\n通过您的邀请码成功注册的用户数越多，你的市场种植量就越大。");
        } else if (type.equals("3")) {
            detialSpc.setText("通过您的邀请码成功注册的用户达到20人，每人至少购买1个福袋。福袋发货后，即完成任务。\n注：需自购福袋");
        } else if (type.equals("4")) {
            detialSpc.setText("通过您的邀请码注册成功的用户以及他们邀请注册的用户都是您的团队成员。\n团队成员达到200人并且每人购买1个福袋，即市场总销量（团队总销量）福袋数达到200，任务完成。\n注：需自购福袋");
        }
    }


    /**
     * Opens the poster screen with no extras; the debounced listener installed in the binder calls
     * this.
     */
    @OnClick(R.id.go_work)
    public void onClick() {
        startActivity(new Intent(LeaderDetailActivity.this, RecruitPosterActivity.class)
        );
    }
}
