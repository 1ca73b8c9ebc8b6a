/*
 * Lists the user's entrust orders in five tabs, each an OtcEntrustfragment filtered by a status
 * string, and gates the publish button on the user's agent status. User info is fetched once on
 * start into mData, and the publish click reads it, so until that response arrives the click does
 * nothing. A user whose agent status is not success is offered a dialog leading to the application
 * or status screen, and a successful return from the application screen fetches the user info
 * again.
 */
package com.obrorex.bamboo.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.AgentApplyActivity;
import com.obrorex.bamboo.mine.AgentStatusActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.wallet.fragment.OtcEntrustfragment;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.T;
import com.obrorex.bamboo.widget.TabAdapter;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//委托单
public class EntrustActivity extends BaseActivity {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.publis_order)
    ImageView publisOrder;
    /**
     * Titles and fragments are matched by index, so both lists must be filled in the same order.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private GetV2UserPresenter getuserpresenter;
    /**
     * Null until the user-info request succeeds; the publish click is ignored while it is null.
     */
    private UserInfoEntity.DataBean mData;
    /**
     * Created on each publish click and used by the dialog's right button.
     */
    private Intent intent;
    /**
     * Request code for the agent application screen.
     */
    private int RcUserManager = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entrust);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.publish_ongoing));
        titles.add(getString(R.string.publish_complete));
        titles.add(getString(R.string.publish_suspended));
        titles.add(getString(R.string.publish_deleted));
        // The all tab passes a single space instead of a status.
        OtcEntrustfragment allFragment = OtcEntrustfragment.newInstance(" ");
        OtcEntrustfragment ongoingForFragment = OtcEntrustfragment.newInstance("ongoing");
        OtcEntrustfragment completeFragment = OtcEntrustfragment.newInstance("complete");
        OtcEntrustfragment suFragment = OtcEntrustfragment.newInstance("suspended");
        OtcEntrustfragment deleFragment = OtcEntrustfragment.newInstance("deleted");
        fragments.add(allFragment);
        fragments.add(ongoingForFragment);
        fragments.add(completeFragment);
        fragments.add(suFragment);
        fragments.add(deleFragment);
        viewPager.setAdapter(new TabAdapter(getSupportFragmentManager(),fragments,titles));
        // The tabs take their labels from the adapter's titles list.
        tabLayout.setupWithViewPager(viewPager);
        getuserpresenter = new GetV2UserPresenter();
        getuserpresenter.setModelView(new UploadModelImpl<>(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity response) {
               mData=response.data;
            }

            // A failure passes the error message to T.showShort and leaves mData as it was.
            @Override
            public void Onfail(String code, String errormsg) {
                T.showShort(getContext(),errormsg);
            }

            // No parameters are supplied for the user-info request.
            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return EntrustActivity.this;
            }
        }));
        getuserpresenter.GetUserDate();
    }

    @OnClick({R.id.publis_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.publis_order:
                intent=new Intent();
                // Example: agentStatus notapply shows the dialog, and its right button opens the
                // application screen for a result; any other non-success value opens the status
                // screen instead; success goes straight to PublishTraderActivity.
                if (mData!=null){
                    if (!mData.agentStatus.equals("success")) {
                        final NormalDialog dialog=new NormalDialog(EntrustActivity.this);
                        dialog.setTitle("操作提示");
                        dialog.setMsg("以下操作需要申请服务商\n是否前往申请");
                        dialog.setLeftText("取消");
                        dialog.setRightText("前往");
                        dialog.show();
                        // The left button does nothing in this listener.
                        dialog.setButtonClick(new OnDialogButtonClick() {
                            @Override
                            public void onLeftButtonClick() {

                            }

                            @Override
                            public void onRightButtonClick() {
                                if (mData.agentStatus.equals("notapply")) {
                                    intent.setClass(EntrustActivity.this, AgentApplyActivity.class);
                                    // Started for a result so that a successful return refreshes
                                    // mData through onActivityResult.
                                    startActivityForResult(intent,RcUserManager);
                                } else {
                                    startActivity(new Intent(EntrustActivity.this, AgentStatusActivity.class));
                                }
                            }
                        });
                    } else {
                        startActivity(new Intent(EntrustActivity.this, PublishTraderActivity.class));
                    }
                }
                break;
        }
    }

    /**
     * No presenter is handed to BaseActivity; the user presenter is held and released by this
     * activity.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public View getTitleBar() {
        return getNormalTitleBar().setTitle(R.string.entrust_order);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's subscriptions before the base class tears down.
        getuserpresenter.unRegistRx();
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK triggers the refresh, so a new agent status is picked up
        // before the next publish click.
        if (resultCode == Activity.RESULT_OK) {
            if(getuserpresenter!=null) {
                getuserpresenter.GetUserDate();
            }
        }
    }
}
