/*
 * Submits a TransferOut wallet request from a ContractOutActivity. The parameters combine a fixed
 * accountName with the amount, userName, trade password and remark, all read from the activity
 * when the map is built. Success goes to Onsuccess with a plain BaseEntity, and failure goes to
 * payfail with the code and message.
 */
package com.obrorex.bamboo.contract.v;

import android.content.Context;

import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.contract.ContractOutActivity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.HashMap;
import java.util.Map;

public class ContractOutImpl implements ICommonView<BaseEntity> {

    private ContractOutActivity activity;

    public ContractOutImpl(ContractOutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loading() {
        LoadingMaker.showProgressDialog(getContext());
    }

    @Override
    public void dismiss() {
        LoadingMaker.dismissProgressDialog();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> map = new HashMap<>();
        // accountName is always the literal "contract"; only the other four entries come from the
        // activity.
        map.put("accountName", "contract");
        map.put("vol", activity.getTatalNum());
        // The userName key takes its value from getAdressDetail.
        map.put("userName", activity.getAdressDetail());
        // The trade password is put into the map exactly as the activity returns it, with no
        // transformation here.
        map.put("tradePassword", activity.getPassword());
        map.put("remark", activity.getRemark());
        return map;
    }

    @Override
    public void onCompleted(BaseEntity baseEntity) {
        activity.Onsuccess(baseEntity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        activity.payfail(code, msg);
    }

    @Override
    public String getUrlAction() {
        return "host/api/Wallet/TransferOut";
    }

    @Override
    public Class<BaseEntity> getEClass() {
        return BaseEntity.class;
    }
}
