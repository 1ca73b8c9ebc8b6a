/*
 * Requests the agent state with no body, only the view's URL action, and hands the AgentinfoEntity
 * result or the error code, message and URL action to the view. GetAgentState reads model and
 * view, so both must be attached first. Its subscription goes to addSub, and the raw JSON string
 * is ignored.
 */
package com.obrorex.bamboo.mine.p;

import com.obrorex.bamboo.mine.m.AgentinfoEntity;
import com.obrorex.bamboo.request.ResponseSubscriber;
import com.obrorex.bamboo.request.UploadModelImpl;
import com.prilatia.perfectlibrary.mvp.presenter.BasePresenter;
import com.prilatia.perfectlibrary.mvp.presenter.IPresenterCallback;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import rx.Subscription;

public class GetAgentStatePresenter extends BasePresenter<UploadModelImpl<AgentinfoEntity>, ICommonView<AgentinfoEntity>> {
    public void GetAgentState() {
        Subscription subscrip = model.postHeadnoBody(
                view.getUrlAction(),
                new ResponseSubscriber<AgentinfoEntity>(view.getEClass(), new IPresenterCallback<AgentinfoEntity>() {
                    @Override
                    public void onCompleted(AgentinfoEntity objects) {
                        view.onCompleted(objects);
                    }

                    @Override
                    public void onError(int errorcode, String errormsg, String urlAction) {
                        view.onError(errorcode,errormsg,urlAction);
                    }

                    @Override
                    public void OnStringComplete(String json) {
                    }
                }));
        addSub(subscrip);
    }
}
