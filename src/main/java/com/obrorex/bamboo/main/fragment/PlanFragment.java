/*
 * Shows the user's plan state and lets the user act on it from one screen. After the layout is
 * bound, initView builds a tip popup, an activation dialog and two presenters, and it starts the
 * first state load. When a load ends, SetFresh or Setfail stops the pull-to-refresh spinner.
 * SetFresh also stores the returned status code in statecode and picks which images and the
 * bank-info block are visible. onClick reads statecode and that visibility to choose between the
 * popup, the dialog, other screens or a clipboard copy. A successful activation, a RESULT_OK
 * return from another screen, and a pull to refresh each start a new load.
 */
package com.obrorex.bamboo.main.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.login.UserLoginManager;
import com.obrorex.bamboo.main.MainActivity;
import com.obrorex.bamboo.main.widget.VerticalSwitchTextView;
import com.obrorex.bamboo.mine.FinanceActivity;
import com.obrorex.bamboo.plan.ClaimTipPopu;
import com.obrorex.bamboo.plan.MyplanCodeActivity;
import com.obrorex.bamboo.plan.PlanDialog;
import com.obrorex.bamboo.plan.m.PlanStateEntity;
import com.obrorex.bamboo.plan.p.ActivationPresnter;
import com.obrorex.bamboo.plan.p.PlanStatePresnter;
import com.obrorex.bamboo.plan.v.ActivationImpl;
import com.obrorex.bamboo.plan.v.PlanStateImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.util.NetWorkUtil;
import com.prilatia.perfectlibrary.util.StringUtils;
import com.prilatia.perfectlibrary.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PlanFragment extends Fragment {
    @Bind(R.id.my_plan_code)
    ImageView myPlanCode;
    @Bind(R.id.news_msg)
    TextView newsMsg;
    @Bind(R.id.msg_state)
    TextView msgState;
    @Bind(R.id.check_detail)
    RelativeLayout checkDetail;
    @Bind(R.id.go_plan)
    ImageView goPlan;
    @Bind(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.plan_state)
    ImageView planState;
    @Bind(R.id.switch_tv)
    VerticalSwitchTextView switchTv;
    @Bind(R.id.company_name)
    TextView companyName;
    @Bind(R.id.copy_company_name)
    LinearLayout copyCompanyName;
    @Bind(R.id.bank_name)
    TextView bankName;
    @Bind(R.id.copy_bank_name)
    LinearLayout copyBankName;
    @Bind(R.id.bank_acconut)
    TextView bankAcconut;
    @Bind(R.id.copy_bank_acconut)
    LinearLayout copyBankAcconut;
    @Bind(R.id.bank_num)
    TextView bankNum;
    @Bind(R.id.copy_bank_num)
    LinearLayout copyBankNum;
    @Bind(R.id.bank_info)
    LinearLayout bankInfo;
    @Bind(R.id.plan_application)
    ImageView planApplication;
    private MainActivity activity;
    private PlanStatePresnter planstatepresnter;
    /**
     * Holds the last activationStatus stored by SetFresh; it is null until the first load
     * succeeds, and onClick treats that like a blank code and shows the tip popup.
     */
    private String statecode;
    private ClaimTipPopu claimtipPopu;
    /**
     * Acts as the pull-to-refresh gate. It is false until a load ends in SetFresh or Setfail, and
     * false again once onRefresh schedules a reload, so a second pull before that load ends
     * schedules nothing.
     */
    private boolean isrefresh = false;
    private PlanDialog plandialog;
    private ActivationPresnter activationpresnter;

    /**
     * The host must be MainActivity; any other context makes this cast throw ClassCastException
     * when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wallet, null);
        // Binding has to come before initView, which uses refreshLayout at once.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        claimtipPopu = new ClaimTipPopu(getActivity());
        plandialog = new PlanDialog(getActivity());
        claimtipPopu.setListener(new ClaimTipPopu.OnBtnlickListener() {
            @Override
            public void SelectItem() {
                claimtipPopu.dismiss();
            }
        });
        plandialog.setListener(new PlanDialog.OnSelectionListener() {
            @Override
            public void OnclickSure() {
                // activationpresnter is read when the user confirms, not when this listener is
                // built, so the assignment further down in initView is already done by then.
                activationpresnter.ActionCode();
            }

            @Override
            public void OnclickContent() {
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "html/protocol.html?protocalType=lvzhu").putExtra("urltype", 1));
            }
        });
        planstatepresnter = new PlanStatePresnter();
        planstatepresnter.setModelView(new UploadModelImpl<PlanStateEntity>(), new PlanStateImpl(this));
        // The first load starts as soon as the view is built, with no pull needed.
        planstatepresnter.GetPlantState();

        activationpresnter = new ActivationPresnter();
        activationpresnter.setModelView(new UploadModelImpl<BaseEntity>(), new ActivationImpl(new ViewCallBack<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                // After activation succeeds, the state is loaded again so SetFresh redraws the
                // screen for the new code.
                if (planstatepresnter != null)
                    planstatepresnter.GetPlantState();
            }

            @Override
            public void Onfail(String code, String msg) {

            }

            @Override
            public Map<String, Object> getParameters() {
                Map<String, Object> map = new HashMap<>();
                map.put("Code", "");
                return map;
            }

            @Override
            public Context getContext() {
                return getActivity();
            }
        }));
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.color_9999),
                ContextCompat.getColor(getActivity(), R.color.geeen_black_color));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull while the gate is closed does nothing here; an accepted pull waits 800 ms
                // in handler before the reload.
                if (isrefresh) {
                    handler.sendEmptyMessageDelayed(0, 800);
                    isrefresh = false;
                }
            }
        });
    }

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that creates the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    boolean isconnect = NetWorkUtil.isNetConnected(getContext());
                    // With no network, the spinner stops at once and the gate reopens so the user
                    // can pull again. With network, the gate stays closed until SetFresh or
                    // Setfail.
                    if (isconnect) {
                        if (planstatepresnter != null)
                            planstatepresnter.GetPlantState();
                    } else {
                        refreshLayout.setRefreshing(false);
                        isrefresh = true;
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.copy_bank_name, R.id.check_detail, R.id.my_plan_code, R.id.copy_company_name, R.id.copy_bank_acconut, R.id.copy_bank_num, R.id.go_plan})
    public void onClick(View view) {
        // Every listed button, the copy buttons included, needs a login first; a logged-out tap
        // only opens the login screen.
        if (!UserLoginManager.isLogin()) {
            UserLoginManager.startLogin(getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.copy_company_name:
            case R.id.copy_bank_acconut:
            case R.id.copy_bank_num:
            case R.id.copy_bank_name:
                // SetFresh makes bankInfo visible only for the code application, so in any other
                // state these taps return without copying. Example: with status application, a tap
                // on copy_bank_num copies bankNum's text and shows the toast.
                if (bankInfo.getVisibility() == View.VISIBLE) {
                    if (view.getId() == R.id.copy_company_name) {
                        CopySuccess(companyName.getText().toString());
                    } else if (view.getId() == R.id.copy_bank_name) {
                        CopySuccess(bankName.getText().toString());
                    } else if (view.getId() == R.id.copy_bank_acconut) {
                        CopySuccess(bankAcconut.getText().toString());
                    } else if (view.getId() == R.id.copy_bank_num) {
                        CopySuccess(bankNum.getText().toString());
                    }
                }
                return;
            case R.id.check_detail:
                startActivity(new Intent(getActivity(), FinanceActivity.class).putExtra("weburl", "http://www.yrcc.gov.cn/").putExtra("urltype", 2));
                break;
            case R.id.my_plan_code:
                // onActivityResult ignores the request code 999 and reloads on any RESULT_OK.
                startActivityForResult(new Intent(getActivity(), MyplanCodeActivity.class).putExtra("state", statecode), 999);
                break;
            case R.id.go_plan:
                // A null or blank code shows the tip popup and be_usable shows the activation
                // dialog; any other code shows neither. SetFresh keeps goPlan visible only for
                // those first two cases.
                if (StringUtils.isBlank(statecode)) {
                    claimtipPopu.show();
                } else {
                    if (statecode.equals("be_usable")) {
                        plandialog.show();
                    }
                }
                // also copies the company name while the bank info is shown
                if (bankInfo.getVisibility() == View.VISIBLE) {
                    CopySuccess(companyName.getText().toString());
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends a successful load by stopping the spinner, reopening the gate and storing the code
     * before setting visibility. Example: success hides goPlan, bankInfo and planApplication and
     * shows planState with ic_plan_two. application hides planState and goPlan and shows
     * planApplication and bankInfo.
     */
    public void SetFresh(PlanStateEntity entity) {
        refreshLayout.setRefreshing(false);
        isrefresh = true;
        statecode = entity.data.activationStatus;
        if (StringUtils.isBlank(statecode) || statecode.equals("be_usable")) {//待领取或者无
            planState.setVisibility(View.GONE);
            goPlan.setVisibility(View.VISIBLE);
            planApplication.setVisibility(View.GONE);
            bankInfo.setVisibility(View.GONE);
        } else {
            planState.setVisibility(View.VISIBLE);
            goPlan.setVisibility(View.GONE);
            bankInfo.setVisibility(View.GONE);
            // A non-blank code matching none of these keeps planState visible with whatever image
            // it last had, and planApplication keeps its previous visibility.
            if (statecode.equals("application")) {
                planApplication.setVisibility(View.VISIBLE);
                planState.setVisibility(View.GONE);
                bankInfo.setVisibility(View.VISIBLE);
            } else if (statecode.equals("success")) {
                planApplication.setVisibility(View.GONE);
                planState.setImageResource(R.mipmap.ic_plan_two);
            } else if (statecode.equals("failed")) {
                planApplication.setVisibility(View.GONE);
                planState.setImageResource(R.mipmap.ic_plan_three);
            }
        }

        // Each record becomes one line: its timeStamp formatted by TimeUtils, three spaces, then
        // userName. An empty record list gives switchTv an empty list.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < entity.data.record.size(); i++) {
            list.add(TimeUtils.utcfromLocalshort(entity.data.record.get(i).timeStamp + "") + "   " + entity.data.record.get(i).userName);
        }
        // Both callbacks do nothing, and a new one replaces the old on every load.
        switchTv.setCbInterface(new VerticalSwitchTextView.VerticalSwitchTextViewCbInterface() {
            @Override
            public void showNext(int nowShowIndex) {
            }

            @Override
            public void onItemClick(int nowShowIndex) {
            }
        });
        switchTv.setTextContent(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the state, whatever activity returned it.
        if (resultCode == Activity.RESULT_OK) {
            if (planstatepresnter != null)
                planstatepresnter.GetPlantState();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. Code that runs after this point and touches a view, such
        // as a late presenter callback, finds null. A pending delayed handler message is removed.
        handler.removeMessages(0);
        ButterKnife.unbind(this);
    }

    /**
     * Ends a failed load by stopping the spinner and reopening the gate. statecode and the visible
     * views are left alone, so the screen keeps its last state.
     */
    public void Setfail() {
        refreshLayout.setRefreshing(false);
        isrefresh = true;
    }

    //复制成功
    public void CopySuccess(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(null, content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        // Both the clipboard service and the toast use getActivity(), so this must run while the
        // fragment is attached. The ClipData label is null and only the text is stored.
        T.showShort(getActivity(), getString(R.string.copy_success_tip1));
    }
}
