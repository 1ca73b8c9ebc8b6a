/*
 * Shows a friend's watering screen: their name and avatar, whether they can be watered now with
 * countdowns for rewards about to expire, a head-to-head gain comparison, and a paged list of
 * watering records. onCreate binds the views and builds five presenters, then initview sends the
 * state, PK and first record requests. The public Set* methods apply server replies to the views;
 * SetWaterRecord is fed by the record presenter's callback. Page, data and entity are shared by
 * that callback, the pull-to-refresh delegate and the handler, which delays refresh and load-more
 * requests by one second. A second handler loop moves wateredLy up and down every 12 ms until
 * onDestroy.
 */
package com.obrorex.bamboo.bamboo;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.bamboo.adapter.WaterrecordAdapter;
import com.obrorex.bamboo.bamboo.m.FriendPkEntity;
import com.obrorex.bamboo.bamboo.m.WaterCofigEntity;
import com.obrorex.bamboo.bamboo.m.WaterEndEntity;
import com.obrorex.bamboo.bamboo.m.WaterRecordEntity;
import com.obrorex.bamboo.bamboo.m.WaterStateEntity;
import com.obrorex.bamboo.bamboo.p.FriendPKPresnter;
import com.obrorex.bamboo.bamboo.p.FriendStatePresnter;
import com.obrorex.bamboo.bamboo.p.FriendWaterConfigPresnter;
import com.obrorex.bamboo.bamboo.p.FriendWaterPresnter;
import com.obrorex.bamboo.bamboo.p.WaterRecordPresnter;
import com.obrorex.bamboo.bamboo.v.FriendStateImpl;
import com.obrorex.bamboo.bamboo.v.FriendWaterCofigImpl;
import com.obrorex.bamboo.bamboo.v.FriendWaterImpl;
import com.obrorex.bamboo.bamboo.v.FriendpkImpl;
import com.obrorex.bamboo.bamboo.v.WaterRecordImpl;
import com.obrorex.bamboo.bamboo.widget.WaterSuccessPopu;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack2;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.util.JsonUtils;
import com.obrorex.bamboo.util.UnitUtil;
import com.obrorex.bamboo.widget.Myrefreshview;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Acts as the delegate of collectRefresh, registered in initview, so pull-down and pull-up
 * gestures arrive in the two onBGARefreshLayout methods.
 */
public class WaterFriendActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @Bind(R.id.back_finish)
    ImageView backFinish;
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.friend_name)
    TextView friendName;
    @Bind(R.id.delete_friends)
    ImageView deleteFriends;
    @Bind(R.id.go_watering)
    ImageView goWatering;
    @Bind(R.id.friend_head_portrait)
    SimpleDraweeView friendHeadPortrait;
    @Bind(R.id.friend_gain)
    TextView friendGain;
    @Bind(R.id.my_gain)
    TextView myGain;
    @Bind(R.id.my_head_portrait)
    SimpleDraweeView myHeadPortrait;
    @Bind(R.id.friend_water_list)
    RecyclerView friendWaterList;
    @Bind(R.id.watering_on)
    TextView wateringOn;
    @Bind(R.id.rent_on)
    TextView renton;
    @Bind(R.id.watering_off)
    ImageView wateringOff;
    @Bind(R.id.null_layout)
    LinearLayout nullLayout;
    @Bind(R.id.collect_refresh)
    BGARefreshLayout collectRefresh;
    @Bind(R.id.water_doing)
    ImageView waterDoing;
    @Bind(R.id.watered_ly)
    LinearLayout wateredLy;
    @Bind(R.id.planting_logo)
    LinearLayout plantingLogo;
    @Bind(R.id.farmer_rent_logo)
    LinearLayout farmerRentLogo;
    @Bind(R.id.win_left)
    ImageView winLeft;
    @Bind(R.id.win_right)
    ImageView winRight;
    /**
     * Avatar address taken from the intent. initview puts the image host in front of a value that
     * does not start with "http".
     */
    private String headurl;
    private FriendStatePresnter statepresnter;
    private FriendWaterPresnter waterpresnter;
    private FriendWaterConfigPresnter configPresnter;
    private FriendPKPresnter pkpresnter;
    private String userName;
    private CountDownTimer plantingRewardTimer;
    private CountDownTimer farmerRentTimer;
    private WaterRecordPresnter recordpresnter;
    private Myrefreshview giftrefresh = null;
    /**
     * 1-based page number sent as pageNo. Load-more raises it before the request, Onfail lowers it
     * again, and refresh or a finished watering resets it to 1.
     */
    private int Page = 1;
    /**
     * The same list instance is handed to the adapter. It must be changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<WaterRecordEntity.DataBean.ListBean> data;
    private WaterrecordAdapter adapter;
    private AnimationDrawable refreshIvmanager;
    private WaterSuccessPopu successpopu;
    /**
     * Last record response. Load-more compares Page with its totalPage; it stays null until the
     * first reply.
     */
    private WaterRecordEntity entity;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 0 refresh, 1 load next page, 2 last page reached, 3 one step of the
            // floating animation.
            switch (msg.what) {
                case 0:
                    // Clears the list before page 1 is fetched; onBGARefreshLayoutBeginRefreshing
                    // has already set Page to 1.
                    data.clear();
                    adapter.notifyDataSetChanged();
                    recordpresnter.GetWaterRecord();
                    // collectRefresh is null once the binder has cleared the fields, so each case
                    // checks it before closing the header or footer.
                    if (collectRefresh != null) {
                        collectRefresh.endRefreshing();
                    }
                    break;
                case 1:
                    // Requests the page that onBGARefreshLayoutBeginLoadingMore has already
                    // incremented.
                    recordpresnter.GetWaterRecord();
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 2:
                    // No request is made: the last page is already shown, so only the footer is
                    // closed.
                    if (collectRefresh != null) {
                        collectRefresh.endLoadingMore();
                    }
                    break;
                case 3:
                    // Moves the view one step, then posts message 3 again 12 ms later. This keeps
                    // the loop running until onDestroy removes the message.
                    setAllViewTranslation(wateredLy);
                    handler.sendEmptyMessageDelayed(3, 12);
                    break;
            }
        }
    };

    private float lastViewLocationY;  // 第一范围内运动view竖直方向位置

    //region 随机动效设置相关参数
    // 运动范围,根据需求设置,当前设置为上下15PX的范围
    private final int RANGE_OF_MOTION = 15;
    // 运动速度,可自行添加新值进行调整,值越大移动越快
    private List<Float> randomSpeed = Arrays.asList(0.45F, 0.5F, 0.55F, 0.6F, 0.65F);
    // 速度随机数
    private Random mRandom = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_water_friend);
        // Binding must come first, and initPresnter must run before initview, because initview
        // uses the bound views and sends presenter requests.
        ButterKnife.bind(this);
        initPresnter();
        initview();
    }

    private void initPresnter() {
        //初始化网络请求P层对象
        statepresnter = new FriendStatePresnter();
        // Each presenter is paired with a fresh UploadModelImpl and a view implementation that
        // wraps this activity.
        statepresnter.setModelView(new UploadModelImpl(), new FriendStateImpl(this));
        waterpresnter = new FriendWaterPresnter();
        waterpresnter.setModelView(new UploadModelImpl(), new FriendWaterImpl(this));
        pkpresnter = new FriendPKPresnter();
        pkpresnter.setModelView(new UploadModelImpl(), new FriendpkImpl(this));
        configPresnter = new FriendWaterConfigPresnter();
        configPresnter.setModelView(new UploadModelImpl(), new FriendWaterCofigImpl(this));
        recordpresnter = new WaterRecordPresnter();
        recordpresnter.setModelView(new UploadModelImpl(), new WaterRecordImpl(new ViewCallBack2<WaterRecordEntity>() {
            @Override
            public void onSuccess(WaterRecordEntity entity) {
                SetWaterRecord(entity);
            }

            @Override
            public void Onfail(String msg) {
                // Undoes the increment made by load-more, so the next pull retries the same page.
                // Page 1 is never lowered.
                if (Page > 1) {
                    Page--;
                }
            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                // Request parameters: the friend's userName, the current Page and a fixed pageSize
                // of "10", sent as a string.
                map.put("userName", getUsername());
                map.put("pageNo", getPage());
                map.put("pageSize", "10");
                return map;
            }

            @Override
            public Context getContext() {
                return WaterFriendActivity.this;
            }

            @Override
            public String getUrl() {
                return "host/api/Water/FriendBeWaterOrderList";
            }
        }));
    }

    /**
     * 页面初始化信息
     */
    private void initview() {
        // Both extras may be absent; each later use of them handles null.
        userName = getIntent().getStringExtra("userName");
        headurl = getIntent().getStringExtra("headurl");
        successpopu = new WaterSuccessPopu(this);
        if (headurl != null) {
            // A relative avatar path is turned into a full address; an absolute http or https
            // value is kept unchanged.
            if (!headurl.startsWith("http")) {
                headurl = "https://images.example/image/" + headurl.substring(0);
            }
        }
        // Breaks the name after its fourth character. A shorter or missing name is shown as it is.
        if (userName != null && userName.length() >= 4) {
            friendName.setText(userName.substring(0, 4) + "\n" + userName.substring(4));
        } else {
            friendName.setText(userName);
        }
        ivHeadPortrait.setImageURI(headurl);
        friendHeadPortrait.setImageURI(headurl);
        // The user's own avatar comes from the shared-preferences key "header_image", not from the
        // intent.
        myHeadPortrait.setImageURI(SPUtils.getString(this, "header_image"));
        // The cast requires waterDoing's drawable to be an AnimationDrawable. Setrefesh starts and
        // stops it.
        refreshIvmanager = (AnimationDrawable) waterDoing.getDrawable();
        // post defers the code until wateredLy is laid out, so getY returns its real position.
        // That position becomes the origin for the float loop, which starts one second later.
        wateredLy.post(new Runnable() {
            @Override
            public void run() {
                setViewLocation(wateredLy);
                handler.sendEmptyMessageDelayed(3, 1000);
            }
        });
        //刷新加载控件
        collectRefresh.setDelegate(this);
        giftrefresh = new Myrefreshview(this, true, true);
        collectRefresh.setRefreshViewHolder(giftrefresh);
        // The list is created before the adapter and the first record request, so SetWaterRecord
        // always has a list to fill.
        data = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(JsonUtils.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        friendWaterList.setLayoutManager(manager);
        adapter = new WaterrecordAdapter(this, data);
        friendWaterList.setAdapter(adapter);
        // Three first requests: the friend's watering state, the PK comparison and page 1 of the
        // records.
        statepresnter.GetFriendState();
        pkpresnter.GetFriendState();
        recordpresnter.GetWaterRecord();
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    public String getUsername() {
        return userName;
    }

    public void setUsername(String username) {
        this.userName = username;
    }

    @OnClick({R.id.back_finish, R.id.water_rule, R.id.go_watering, R.id.delete_friends})
    public void onClick(View view) {
        // Dispatches on the ids bound in the binder: back, rules page, water, and delete.
        switch (view.getId()) {
            case R.id.back_finish:
                finish();
                break;
            case R.id.water_rule:
                startActivity(new Intent(this, FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=rule").putExtra("urltype", 1));
                break;
            case R.id.go_watering:
                // The button stays disabled until the config reply arrives. SetWaterConfig and
                // SetWaterConfigFail re-enable it, so repeated taps cannot send several config
                // requests.
                configPresnter.GetWaterCofig();
                goWatering.setEnabled(false);
                break;
            case R.id.delete_friends:
                // Only the right (confirm) button acts, by calling DeleteFriend; SetDeteleSuccess
                // then closes the screen.
                final NormalDialog dialog = new NormalDialog(this);
                dialog.setTitle("删除提示");
                dialog.setMsg("是否删除该好友？");
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {
                    }

                    @Override
                    public void onRightButtonClick() {
                        waterpresnter.DeleteFriend();
                    }
                });
                break;
        }
    }

    /**
     * 浇水成功返回，刷新页面信息
     */
    public void Setrefesh(WaterEndEntity entity) {
        // Plays the watering animation for one second. After that it hides it, reloads the state
        // and page 1 of the records, and shows the result popup.
        waterDoing.setVisibility(View.VISIBLE);
        refreshIvmanager.start();
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                waterDoing.setVisibility(View.GONE);
                refreshIvmanager.stop();
                statepresnter.GetFriendState();
                // Page is reset before the fetch so SetWaterRecord replaces the list instead of
                // appending to it.
                Page = 1;
                recordpresnter.GetWaterRecord();
                // A win shows entity.data.amount formatted by UnitUtil.formaTwoString; otherwise a
                // thank-you message is shown.
                if (entity.data.win) {
                    successpopu.setTvMsg("一分耕耘一分收获" + "\n" + "恭喜你，这位贝主刚刚赠送你" + UnitUtil.formaTwoString(entity.data.amount) + "竹贝作为感谢");
                } else {
                    successpopu.setTvMsg("感谢你的辛勤付出" + "\n" + "很抱歉这次浇水未能获得馈赠" + "\n" + "请下次再来");
                }
                successpopu.show();
            }
        }, 1000);
    }

    /**
     * 更新对战情况
     */
    public void SetPKDate(FriendPkEntity entity) {
        // Both borders go grey and both win marks are hidden first, so a previous result does not
        // remain when neither side wins.
        SetwinState(myHeadPortrait, R.color.color_gray);
        SetwinState(friendHeadPortrait, R.color.color_gray);
        winLeft.setVisibility(View.GONE);
        winRight.setVisibility(View.GONE);
        friendGain.setText(UnitUtil.formaTwoString(entity.data.friendGot));
        myGain.setText(UnitUtil.formaTwoString(entity.data.userGot));
        //如果我大于好友的数值则我赢，反之
        if (entity.data.friendGot > 0 && entity.data.friendGot > entity.data.userGot) {
            winLeft.setVisibility(View.VISIBLE);
            SetwinState(friendHeadPortrait, R.color.color_yellow);
        } else {
            if (entity.data.userGot > 0 && entity.data.userGot > entity.data.friendGot) {
                winRight.setVisibility(View.VISIBLE);
                SetwinState(myHeadPortrait, R.color.color_yellow);
            }
        }
    }

    public void SetwinState(SimpleDraweeView draweeView, int color) {
        // 更新属性，设置圆形框的颜色
        RoundingParams mRoundParams3 = draweeView.getHierarchy().getRoundingParams();
        mRoundParams3.setBorderColor(ContextCompat.getColor(this, color));
        draweeView.getHierarchy().setRoundingParams(mRoundParams3);
    }

    /**
     * 请求成功
     *
     * @param entity
     */
    public void SetWaterConfig(WaterCofigEntity entity) {
        goWatering.setEnabled(true);
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setTitle("温馨提示");
        // The estimated cost shown is waterAsset from the config reply. Only confirming calls
        // WaterFriend.
        dialog.setMsg("您确定帮助" + getUsername() + "浇水？" + "\n" + "预计消耗" + UnitUtil.formaTwoString(entity.data.waterAsset) + "竹贝！");
        dialog.setLeftText(getString(R.string.cancel));
        dialog.setRightText(getString(R.string.determine));
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
            }

            @Override
            public void onRightButtonClick() {
                waterpresnter.WaterFriend();
            }
        });
    }

    /**
     * 请求失败
     */
    public void SetWaterConfigFail() {
        goWatering.setEnabled(true);
    }

    /**
     * 删除成功
     *
     * @param entity
     */
    public void SetDeteleSuccess(WaterEndEntity entity) {
        //删除好友
        finish();
    }

    /**
     * 更改浇水状态
     *
     * @param entity
     */
    public void SetWaterStete(WaterStateEntity entity) {
        // Old countdowns are cancelled before the views are rebuilt, so a timer from an earlier
        // state cannot keep writing to the labels.
        if (plantingRewardTimer != null) {
            plantingRewardTimer.cancel();
        }
        if (farmerRentTimer != null) {
            farmerRentTimer.cancel();
        }
        plantingLogo.setVisibility(View.GONE);
        farmerRentLogo.setVisibility(View.GONE);
        wateringOff.setVisibility(View.GONE);
        // When gotoWater is false, the water button is hidden and wateringOff is shown; no logos
        // or countdowns appear.
        if (entity.data.gotoWater) {
            goWatering.setVisibility(View.VISIBLE);
            wateringOff.setVisibility(View.GONE);
            for (int i = 0; i < entity.data.waters.size(); i++) {
                // Each entry whose type is planting_reward shows its logo. An entry of another
                // type, other than farmer_rent, changes nothing.
                if (entity.data.waters.get(i).earningType.equals("planting_reward")) {
                    plantingLogo.setVisibility(View.VISIBLE);
                    // Seconds left until the entry expires. A countdown is shown only when 0 <
                    // left ≤ 300; otherwise the label is hidden.
                    long fristtime = entity.data.waters.get(i).expiredTime - TimeUtils.getUTCtime();
                    if (fristtime <= 300 && fristtime > 0) {
                        wateringOn.setVisibility(View.VISIBLE);
                        // The timer runs 5 s longer than the time left. For example, 120 s left
                        // gives 125000 ms, and the first tick shows change(125) = "2:5". onFinish
                        // asks for the state again.
                        plantingRewardTimer = new CountDownTimer(fristtime * 1000 + 5000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                wateringOn.setText(change((int) (millisUntilFinished / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                statepresnter.GetFriendState();
                            }
                        }.start();

                    } else {
                        wateringOn.setVisibility(View.GONE);
                    }

                }
                if (entity.data.waters.get(i).earningType.equals("farmer_rent")) {
                    farmerRentLogo.setVisibility(View.VISIBLE);
                    long time = entity.data.waters.get(i).expiredTime - TimeUtils.getUTCtime();
                    if (time <= 300 && time > 0) {
                        renton.setVisibility(View.VISIBLE);
                        // Same rule as planting_reward, applied to farmer_rent entries with the
                        // renton label and their own timer field.
                        farmerRentTimer = new CountDownTimer(time * 1000 + 5000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                renton.setText(change((int) (millisUntilFinished / 1000)));
                            }

                            @Override
                            public void onFinish() {
                                statepresnter.GetFriendState();
                            }
                        }.start();

                    } else {
                        renton.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            goWatering.setVisibility(View.GONE);
            wateringOff.setVisibility(View.VISIBLE);
        }
    }

    public String change(int second) {
        // Splits seconds into minutes and seconds without zero padding. For example, 125 gives
        // "2:5", 60 gives "1:0" and 59 gives "0:59".
        int minutes = second / 60;
        int seconds = 0;
        if (second % 60 != 0) {
            seconds = second % 60;
        }
        return minutes + ":" + seconds;
    }

    /**
     * 浇水记录数据
     *
     * @param entity
     */
    public void SetWaterRecord(WaterRecordEntity entity) {
        // The response is stored before the view check, so load-more can still read totalPage.
        this.entity = entity;
        // The bound views are null after unbinding, so a late reply is dropped here.
        if (nullLayout == null || friendWaterList == null) {
            return;
        }
        if (Page == 1) {
            data.clear();
            // On page 1 the list has already been cleared; a null response stops here.
            if (entity == null) {
                return;
            }
            // An empty page 1 shows the empty-state layout in place of the list.
            if (entity.data.list.size() == 0) {
                nullLayout.setVisibility(View.VISIBLE);
                friendWaterList.setVisibility(View.GONE);
            } else {
                nullLayout.setVisibility(View.GONE);
                friendWaterList.setVisibility(View.VISIBLE);
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Later pages only append. An empty or missing list leaves the shown records as they
            // are.
            if (entity.data.list != null && entity.data.list.size() > 0) {
                data.addAll(entity.data.list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public int getPage() {
        return Page;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Restores the footer text and image, which the last-page branch may have changed to "no
        // more data".
        giftrefresh.updateLoadingMoreText("加载更多......");
        giftrefresh.showLoadingMoreImg();
        Page = 1;
        // Message 0 runs one second later; it clears the list, fetches page 1 and closes the
        // header.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Before any reply arrives, entity is null: the last-page check is skipped and the next
        // page is requested.
        if (entity != null) {
            // With totalPage 3 and Page 3, no request is made; the footer shows "no more data" and
            // closes after a second.
            if (Page == entity.data.totalPage) {
                giftrefresh.updateLoadingMoreText("没有更多数据");
                giftrefresh.hideLoadingMoreImg();
                handler.sendEmptyMessageDelayed(2, 1000);
                return true;
            }
        }
        // Page is raised before the delayed request, and Onfail lowers it again if that request
        // fails.
        Page++;
        handler.sendEmptyMessageDelayed(1, 1000);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Running countdowns are cancelled when the screen is paused. New ones start only when
        // SetWaterStete runs again.
        if (plantingRewardTimer != null) {
            plantingRewardTimer.cancel();
        }
        if (farmerRentTimer != null) {
            farmerRentTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending step so the 12 ms float loop ends with the activity.
        handler.removeMessages(3);
    }

    private void setAllViewTranslation(View view) {
        // Reads the speed, origin Y and direction that setViewLocation stored as view tags; the
        // casts require those tags to be set first.
        float spd = (float) view.getTag(R.string.string_origin_spe);
        float original = (float) view.getTag(R.string.string_origin_location);
        float step = spd;
        boolean isUp = (boolean) view.getTag(R.string.string_origin_direction);
        float translationY;
        if (isUp) {
            // Screen Y grows downward, so "up" subtracts the step. At 0.5 px every 12 ms, the view
            // moves about 42 px per second.
            translationY = view.getY() - step;
        } else {
            translationY = view.getY() + step;
        }
        // Y is clamped to 15 px on either side of the origin, and the direction flips at each
        // limit. For example, with origin 100 at 114.8 moving down by 0.5, Y becomes 115 and the
        // view turns up.
        if (translationY - original > RANGE_OF_MOTION) {
            translationY = original + RANGE_OF_MOTION;
            view.setTag(R.string.string_origin_direction, true);
        } else if (translationY - original < -RANGE_OF_MOTION) {
            translationY = original - RANGE_OF_MOTION;
            // A new random speed from randomSpeed is chosen only at the top limit, when the view
            // turns back down.
            view.setTag(R.string.string_origin_spe, randomSpeed.get(mRandom.nextInt(randomSpeed.size())));
            view.setTag(R.string.string_origin_direction, false);
        }
        view.setY(translationY);
    }

    private void setViewLocation(View view) {
        // Takes the laid-out Y as the origin of the motion; it must run after layout, which the
        // post in initview ensures.
        lastViewLocationY = view.getY();
        view.setY(lastViewLocationY);

        view.setTag(R.string.string_origin_location, lastViewLocationY);
        // Starts in a random direction at speed 0.5, which is the initial step until the first
        // top-limit turn.
        view.setTag(R.string.string_origin_direction, mRandom.nextBoolean());
        view.setTag(R.string.string_origin_spe, 0.5F);
    }

}
