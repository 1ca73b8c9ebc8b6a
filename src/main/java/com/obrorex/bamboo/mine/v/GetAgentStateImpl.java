/*
 * Serves the agent-detail request without parameters. The reply is parsed into AgentinfoEntity and
 * goes to the supplied ViewCallBack's onSuccess. On an error the adapter closes the progress
 * dialog and shows a toast, and the Context for both comes from the callback.
 */
package com.obrorex.bamboo.mine.v;

import android.content.Context;

import com.obrorex.bamboo.base.ViewCallBack;
import com.obrorex.bamboo.mine.m.AgentinfoEntity;
import com.obrorex.bamboo.widget.LoadingMaker;
import com.obrorex.bamboo.widget.T;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public class GetAgentStateImpl implements ICommonView<AgentinfoEntity> {
    private ViewCallBack<AgentinfoEntity> viewCallBack;
    public GetAgentStateImpl(ViewCallBack<AgentinfoEntity> viewCallBack) {
        this.viewCallBack = viewCallBack;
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
        return viewCallBack.getContext();
    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns null instead of a map because the request carries no parameters.
        return null;
    }

    @Override
    public void onCompleted(AgentinfoEntity entity) {
        viewCallBack.onSuccess(entity);
    }

    @Override
    public void onError(int errorcode, String code, String msg) {
        // The dialog is closed before the toast, and the callback is not told about the failure.
        dismiss();
        T.showShort(getContext(),msg);
    }

    @Override
    public String getUrlAction() {
        return "identity/api/User/AgentDetail";
    }

    @Override
    public Class<AgentinfoEntity> getEClass() {
        return AgentinfoEntity.class;
    }
}
