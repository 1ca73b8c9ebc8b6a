/*
 * Shows a seven-day sign-in streak, the total reward collected and the real-name verification
 * state, all drawn from one activity-list request. onCreate binds the views, disables the
 * seventh-day icon and builds three presenters. The list presenter fetches at once, and its
 * success callback hands the result to setRadersdata, which redraws everything. Tapping sign goes
 * to the sign presenter. Tapping the unlocked seventh day opens a reward dialog, and the chosen
 * award type is stored in a field before the reward presenter is called. Signsuccess and
 * Rewardsuccess both refetch the list, so the screen is always redrawn from server data rather
 * than patched locally.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.m.ActivityListEntity;
import com.obrorex.bamboo.bamboo.p.DaySignPresnter;
import com.obrorex.bamboo.bamboo.p.GetActivityPresenter;
import com.obrorex.bamboo.bamboo.p.RewardPresnter;
import com.obrorex.bamboo.bamboo.v.DaySignImpl;
import com.obrorex.bamboo.bamboo.v.GetActivityImpl;
import com.obrorex.bamboo.bamboo.v.RewardImpl;
import com.obrorex.bamboo.bamboo.widget.RewardDialog;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.RealNameVerifyActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.UnitUtil;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.Map;

public class RaidersActivity extends BaseActivity {

    @Bind(R.id.one_day)
    ImageView oneDay;
    @Bind(R.id.two_day)
    ImageView twoDay;
    @Bind(R.id.three_day)
    ImageView threeDay;
    @Bind(R.id.four_day)
    ImageView fourDay;
    @Bind(R.id.five_day)
    ImageView fiveDay;
    @Bind(R.id.six_day)
    ImageView sixDay;
    @Bind(R.id.seven_day)
    ImageView sevenDay;
    @Bind(R.id.day_sign)
    TextView daySign;
    @Bind(R.id.sign_action)
    LinearLayout signAction;
    @Bind(R.id.gains_bamb)
    TextView gainsBamb;
    @Bind(R.id.name_state)
    TextView nameState;
    @Bind(R.id.go_realname)
    RelativeLayout goRealname;
    @Bind(R.id.show_gift)
    TextView showGift;

    /**
     * The three presenters are held in fields rather than handed out through getPresenter. Each
     * one is created once in initpresneter.
     */
    private DaySignPresnter signpresnter;
    private GetActivityPresenter getactivitypresenter;
    private RewardPresnter rewardpresnter;
    /**
     * This stays null until the first successful fetch. The real-name click checks it so that
     * nothing happens before the status is known.
     */
    private ActivityListEntity entity;
    /**
     * This defaults to false and is only changed by the real-name entry in setRadersdata.
     */
    private boolean isvefrity;
    /**
     * This holds the id of the daily sign-in entry from the last fetch and is exposed through
     * getActivityid. It stays null if no entry matched.
     */
    private String activityid;
    /**
     * This mirrors whether the seventh day is unlocked and is passed to RewardDialog when the
     * dialog opens.
     */
    private boolean isenable;
    /**
     * The reward dialog's listener sets this just before the reward request, and it is exposed
     * through getAwardtype.
     */
    private String awardtype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raiders);
        ButterKnife.bind(this);
        initview();

        // Presenters are created after initview. The fetch started inside ends in setRadersdata,
        // which writes to the views bound just above.
        initpresneter();
    }

    private void initview() {
        // The seventh day starts disabled, so its click listener, which is bound in the
        // ViewBinder, has no effect until a seven-day streak enables it in setRadersdata.
        sevenDay.setEnabled(false);
        showGift.setVisibility(View.GONE);
    }

    private void initpresneter() {

        signpresnter = new DaySignPresnter();
        signpresnter.setModelView(new UploadModelImpl<>(), new DaySignImpl(this));

        rewardpresnter = new RewardPresnter();
        rewardpresnter.setModelView(new UploadModelImpl<>(), new RewardImpl(this));


        getactivitypresenter = new GetActivityPresenter();
        // A success result triggers a full redraw. The request sends no parameters, and failures
        // are ignored, so the screen keeps its last state.
        getactivitypresenter.setModelView(new UploadModelImpl<>(), new GetActivityImpl(new ViewCallBack<ActivityListEntity>() {
            @Override
            public void onSuccess(ActivityListEntity entity) {
                setRadersdata(entity);

            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return RaidersActivity.this;
            }
        }));

        // This is the first fetch. Later fetches come only from Signsuccess and Rewardsuccess.
        getactivitypresenter.GetActivityDate();
    }

    /**
     * Every widget is first reset to its off state, so a refetch that reports a shorter streak
     * does not leave icons from an earlier, longer one. The list is then scanned, and entries are
     * matched by exact activity name. If two entries share a name, the later one wins.
     */
    public void setRadersdata(ActivityListEntity radersdata) {
        oneDay.setImageResource(R.mipmap.icon_raiders_off);
        twoDay.setImageResource(R.mipmap.icon_raiders_off);
        threeDay.setImageResource(R.mipmap.icon_raiders_off);
        fourDay.setImageResource(R.mipmap.icon_raiders_off);
        fiveDay.setImageResource(R.mipmap.icon_raiders_off);
        sixDay.setImageResource(R.mipmap.icon_raiders_off);
        sevenDay.setImageResource(R.mipmap.icon_raiders_treasure_off);
        showGift.setVisibility(View.GONE);
        sevenDay.setEnabled(false);
        isenable = false;

        entity = radersdata;
        // The total comes from the response's grandTotal and is formatted by UnitUtil.formatMoney
        // before the fixed text is added around it.
        gainsBamb.setText("累计领取" + UnitUtil.formatMoney(radersdata.data.grandTotal) + "竹贝");
        for (int i = 0; i < radersdata.data.list.size(); i++) {
            if (radersdata.data.list.get(i).activityName.equals("每日签到")) {
                activityid = radersdata.data.list.get(i).activityId;
                daySign.setText(UnitUtil.formatMoneyzero(radersdata.data.list.get(i).continuous) + "天");
                // For a streak of n from 1 to 6, days before n show the selected icon and day n
                // shows the on icon. For example, 3 gives days one and two selected, day three on,
                // and days four to six left off from the reset. A streak of 0 or less matches no
                // branch, so every day stays off.
                if (radersdata.data.list.get(i).continuous == 1) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous == 2) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous == 3) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_select);
                    threeDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous == 4) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_select);
                    threeDay.setImageResource(R.mipmap.icon_raiders_select);
                    fourDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous == 5) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_select);
                    threeDay.setImageResource(R.mipmap.icon_raiders_select);
                    fourDay.setImageResource(R.mipmap.icon_raiders_select);
                    fiveDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous == 6) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_select);
                    threeDay.setImageResource(R.mipmap.icon_raiders_select);
                    fourDay.setImageResource(R.mipmap.icon_raiders_select);
                    fiveDay.setImageResource(R.mipmap.icon_raiders_select);
                    sixDay.setImageResource(R.mipmap.icon_raiders_on);
                } else if (radersdata.data.list.get(i).continuous >= 7) {
                    oneDay.setImageResource(R.mipmap.icon_raiders_select);
                    twoDay.setImageResource(R.mipmap.icon_raiders_select);
                    threeDay.setImageResource(R.mipmap.icon_raiders_select);
                    fourDay.setImageResource(R.mipmap.icon_raiders_select);
                    fiveDay.setImageResource(R.mipmap.icon_raiders_select);
                    sixDay.setImageResource(R.mipmap.icon_raiders_select);
                    sevenDay.setImageResource(R.mipmap.icon_raiders_treasure_on);
                    showGift.setVisibility(View.VISIBLE);
                    sevenDay.setEnabled(true);
                    isenable = true;
                }
            }

            if (radersdata.data.list.get(i).activityName.equals("实名认证")) {
                // This is the only place isvefrity changes. It decides both the status label and
                // whether tapping the real-name row opens verification.
                isvefrity = radersdata.data.list.get(i).isParticipate;
                if (isvefrity == true) {
                    nameState.setText("已完成");
                } else {
                    nameState.setText("未完成");
                }
            }

        }


    }


    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(getResources().getString(R.string.raiders_center));
    }


    public String getActivityid() {
        return activityid;
    }


    public String getAwardtype() {
        return awardtype;
    }

    public void setAwardtype(String awardtype) {
        this.awardtype = awardtype;
    }

    /**
     * A single handler serves the three clickable views that the ViewBinder wires up, and it
     * branches on the id of the view that was clicked.
     */
    @OnClick({R.id.go_realname, R.id.sign_action, R.id.seven_day})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_action: {
                signpresnter.goSign();
                break;
            }
            case R.id.seven_day: {
                RewardDialog dialog = new RewardDialog(this);
                // The dialog is told whether the reward is unlocked. In the normal case the
                // seventh day is clickable only when that value is true.
                dialog.setIsenbale(isenable);
                dialog.setListener(new RewardDialog.AwardTypeListener() {
                    @Override
                    public void GetAwardType(String awardType) {
                        // The award type is stored before GetRaward runs, so it can be read
                        // through getAwardtype during that request.
                        setAwardtype(awardType);
                        rewardpresnter.GetRaward();
                    }

                    @Override
                    public void recoverd() {

                    }
                });
                dialog.show();
                break;
            }
            case R.id.go_realname: {
                // Verification opens only after data has loaded and the user is unverified.
                // Tapping a completed row does nothing.
                if (entity != null) {
                    if (!isvefrity) {
                        Intent intent = new Intent(this, RealNameVerifyActivity.class);
                        startActivity(intent);
                    }
                }


                break;
            }
        }
    }

    /**
     * After a successful sign-in the list is fetched again, and the streak icons are redrawn from
     * the new count rather than advanced locally.
     */
    public void Signsuccess(BaseEntity entity) {
        getactivitypresenter.GetActivityDate();
    }

    public void OnSignFail(String msg) {

    }

    /**
     * After a successful reward claim the list is also refetched, which redraws the streak and the
     * collected total.
     */
    public void Rewardsuccess(BaseEntity entity) {
        getactivitypresenter.GetActivityDate();
    }

    public void OnRewardFail(String msg) {

    }


}
