/*
 * Shows the user's avatar, nickname and room number, a horizontal history list and a two-column
 * grid of gifts, and submits a settlement request. SettleListPresnter loads the lists into
 * setGiftData. Confirming opens a prompt. Its right button disables confirm and fetches user info
 * through GetV2UserPresenter. Without a trade password the user is offered SetTradePsdActivity;
 * otherwise the payment-password dialog collects a password and BuyGiftPresnter submits the
 * request. Each shown exit from this chain re-enables the button, and after success the reloaded
 * list sets its state again.
 */
package com.obrorex.bamboo.Livebroadcast;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obrorex.bamboo.Livebroadcast.adapter.GiftHistoryAdapter;
import com.obrorex.bamboo.Livebroadcast.adapter.GiftSettleAdapter;
import com.obrorex.bamboo.Livebroadcast.m.SelectListEntity;
import com.obrorex.bamboo.Livebroadcast.m.SettleListEntity;
import com.obrorex.bamboo.Livebroadcast.p.BuyGiftPresnter;
import com.obrorex.bamboo.Livebroadcast.p.SettleListPresnter;
import com.obrorex.bamboo.Livebroadcast.v.SettleListImpl;
import com.obrorex.bamboo.Livebroadcast.v.SettleOprateImpl;
import com.obrorex.bamboo.R;
import com.obrorex.bamboo.base.BaseActivity;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.SetTradePsdActivity;
import com.obrorex.bamboo.mine.m.UserInfoEntity;
import com.obrorex.bamboo.mine.p.GetV2UserPresenter;
import com.obrorex.bamboo.mine.v.GetV2UserImpl;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.obrorex.bamboo.widget.NormalDialog;
import com.obrorex.bamboo.widget.OnDialogButtonClick;
import com.obrorex.bamboo.widget.PayingPasswordDialog;
import com.obrorex.bamboo.widget.T;
import com.facebook.drawee.view.SimpleDraweeView;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GiftSettleActivity extends BaseActivity {
    @Bind(R.id.iv_head_portrait)
    SimpleDraweeView ivHeadPortrait;
    @Bind(R.id.nick_name)
    TextView nickName;
    @Bind(R.id.live_room_num)
    TextView liveRoomNum;
    @Bind(R.id.history_gift_list)
    RecyclerView historyGiftList;
    @Bind(R.id.sellet_gift_list)
    RecyclerView selletGiftList;
    @Bind(R.id.confirm_settle)
    TextView confirmSettle;
    @Bind(R.id.tip_spc)
    TextView tipSpc;
    /**
     * History rows; this list object goes to giftownadapter and is refilled in place, never
     * replaced.
     */
    private List<SettleListEntity.DataBean.HisListBean> data;
    private GiftHistoryAdapter giftownadapter;
    /**
     * Grid rows; each bean's count is what getGiftList reads as the quantity to settle.
     */
    private List<SettleListEntity.DataBean.ListBean> settledata;
    private GiftSettleAdapter settleAdapter;
    private SettleListPresnter settlelistpresnter;
    private BuyGiftPresnter giftpresnter;

    private NormalDialog dialog;
    private GetV2UserPresenter getuserpresenter;
    private UserInfoEntity.DataBean mData;

    private PayingPasswordDialog payPasswordDialog;
    /**
     * Stays null until the password dialog reports a finished entry; the dismiss listener relies
     * on that.
     */
    private String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_settle);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public View getTitleBar() {
        return null;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void initView() {
        String avatarUrl = SPUtils.getString(this, "header_image");
        if (!TextUtils.isEmpty(avatarUrl)) {
            // Values that do not start with http are taken as relative paths and prefixed with the
            // image host.
            if (!avatarUrl.startsWith("http")) {
                avatarUrl = "https://image.media-host.example/image/" + avatarUrl.substring(0);
            }
            if (ivHeadPortrait != null) {
                ivHeadPortrait.setImageURI(avatarUrl);
            }

        }
        payPasswordDialog = new PayingPasswordDialog(this);
        nickName.setText(SPUtils.getString(this, "NickName"));
        // A missing liveNum extra is concatenated as the text "null".
        liveRoomNum.setText("房间号 " + getIntent().getStringExtra("liveNum"));
        dialog = new NormalDialog(this);
        data = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        historyGiftList.setLayoutManager(linearLayoutManager);
        giftownadapter = new GiftHistoryAdapter(this, data);
        historyGiftList.setAdapter(giftownadapter);
        settledata = new ArrayList<>();
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        selletGiftList.setLayoutManager(manager);
        settleAdapter = new GiftSettleAdapter(this, settledata);
        selletGiftList.setAdapter(settleAdapter);
        // 获取结算礼物列表
        settlelistpresnter = new SettleListPresnter();
        settlelistpresnter.setModelView(new UploadModelImpl(), new SettleListImpl(this));
        // The request starts here; setGiftData fills both lists when it answers.
        settlelistpresnter.GetSettleList();
        giftpresnter = new BuyGiftPresnter();
        giftpresnter.setModelView(new UploadModelImpl(), new SettleOprateImpl(this));
        getuserpresenter = new GetV2UserPresenter();
        //获取用户信息，检查是否已设置交易密码
        getuserpresenter.setModelView(new UploadModelImpl(), new GetV2UserImpl(new ViewCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(UserInfoEntity entity) {
                mData = entity.data;
                if (!mData.isSetTradePassword) {
                    ShowNormaldialog(getString(R.string.bind_set_password), getString(R.string.cancel), getString(R.string.go_set), SetTradePsdActivity.class);
                } else {
                    showPaypassword();
                }

            }

            @Override
            public void Onfail(String code, String msg) {
                T.showShort(getContext(), msg);
                // The flow ends on failure, so the button disabled before the request is restored.
                confirmSettle.setEnabled(true);
            }

            @Override
            public Map<String, Object> getParameters() {
                return null;
            }

            @Override
            public Context getContext() {
                return GiftSettleActivity.this;
            }
        }));
    }

    /**
     * A canApplySpan of 1 enables confirm; any other value disables it. Both lists are cleared and
     * refilled in place, then their adapters are notified.
     */
    public void setGiftData(SettleListEntity entity) {
        tipSpc.setText(entity.data.applyStr);
        if (entity.data.canApplySpan == 1) {
            confirmSettle.setEnabled(true);
            confirmSettle.setText("确认结算");
        } else {
            confirmSettle.setEnabled(false);
            confirmSettle.setText("暂未开放");
        }
        if (data.size() > 0) {
            data.clear();
        }
        data.addAll(entity.data.hisList);
        giftownadapter.notifyDataSetChanged();
        if (settledata.size() > 0) {
            settledata.clear();
        }
        settledata.addAll(entity.data.list);
        settleAdapter.notifyDataSetChanged();
    }

    /**
     * Reused across calls, so a list returned earlier changes on every later getGiftList call.
     */
    private List<SelectListEntity> selectlist = new ArrayList<>();

    /**
     * Collects only beans with a positive count. Example: counts 0, 2 and 5 give two entries, with
     * giftCount 2 and 5.
     */
    public List<SelectListEntity> getGiftList() {
        selectlist.clear();
        if (settledata != null && settledata.size() > 0) {
            for (SettleListEntity.DataBean.ListBean bean : settledata) {
                if (bean.count > 0) {
                    SelectListEntity entity = new SelectListEntity();
                    entity.giftCount = bean.count;
                    entity.giftId = bean.giftId;
                    selectlist.add(entity);
                }
            }
        }
        return selectlist;
    }

    @OnClick({R.id.back_finish, R.id.settle_record, R.id.confirm_settle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_finish:
                this.finish();
                break;
            case R.id.settle_record:
                startActivity(new Intent(this, SettleRecordActivity.class));
                break;
            case R.id.confirm_settle:
                dialog.setTitle("结算提示");
                dialog.setMsg("提交本次结算申请时\n请保持通信畅通");
                dialog.setLeftText(getString(R.string.cancel));
                dialog.setRightText(getString(R.string.determine));
                dialog.show();
                dialog.setButtonClick(new OnDialogButtonClick() {
                    @Override
                    public void onLeftButtonClick() {

                    }

                    @Override
                    public void onRightButtonClick() {
                        // With nothing selected the dialog does nothing and the button stays
                        // enabled. Disabling it before the request blocks a second submission
                        // while the request runs.
                        if (getGiftList().size() > 0) {
                            confirmSettle.setEnabled(false);
                            getuserpresenter.GetUserDate();
                        }

                    }
                });
                break;
        }
    }

    public void showPaypassword() {
        // Clears any earlier entry, so a dismiss without a new finished entry still counts as a
        // cancel.
        setPassword(null);
        // Closing the dialog without a finished entry ends the flow, so the button is restored.
        payPasswordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (getPassword() == null) {
                    confirmSettle.setEnabled(true);
                }
            }
        });
        payPasswordDialog.show();
        payPasswordDialog.setOnPasswordChangedListener(new PayingPasswordDialog.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {

            }

            @Override
            public void onInputFinish(String psw) {
                // The password is stored before dismiss, so the dismiss listener sees it and
                // leaves the button disabled while the request runs. clear then empties the
                // dialog's input for next time.
                setPassword(psw);
                payPasswordDialog.dismiss();
                payPasswordDialog.clear();
                //提交结算申请
                giftpresnter.GetBuyGift();
            }
        });
    }

    /**
     * Reports RESULT_OK to the caller and reloads the list after 1000 ms. The button is not
     * re-enabled here; the reload decides its state through setGiftData.
     */
    public void OnSuccess(BaseEntity entity) {
        this.setResult(RESULT_OK);
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (settlelistpresnter != null) {
                    settlelistpresnter.GetSettleList();
                }
            }
        }, 1000);

    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Ends a failed submission by restoring the button.
     */
    public void OnFail() {
        confirmSettle.setEnabled(true);
    }


    /**
     * Either button ends the settlement flow, so both re-enable confirm. The right button also
     * opens mclas before closing the dialog.
     */
    public void ShowNormaldialog(String msg, String lefttext, String righttext, final Class mclas) {
        final NormalDialog dialog = new NormalDialog(this);
        dialog.setMsg(msg);
        dialog.setTitle(getString(R.string.bing_msg));
        dialog.setLeftText(lefttext);
        dialog.setRightText(righttext);
        dialog.show();
        dialog.setButtonClick(new OnDialogButtonClick() {
            @Override
            public void onLeftButtonClick() {
                confirmSettle.setEnabled(true);
                dialog.dismiss();
            }

            @Override
            public void onRightButtonClick() {
                confirmSettle.setEnabled(true);
                startActivity(new Intent(GiftSettleActivity.this, mclas));
                dialog.dismiss();
            }
        });
    }
}
