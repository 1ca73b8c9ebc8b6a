/*
 * Checks how HTTP error statuses surface through GetPayTypePresenter. send wires a recording View
 * to a fresh UploadModelImpl, calls GetPayType and waits for either callback. The test also
 * subscribes to the Apollo bus under the token_update tag and counts what arrives, unsubscribing
 * in finally so the probe does not outlive the test. The zh-rCN qualifier makes the expected error
 * text the Chinese one.
 */
package com.obrorex.bamboo.request;

import android.content.Context;

import com.lorsalix.apllo.Apollo;
import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.paycenter.bean.GetPayListEntity;
import com.obrorex.bamboo.paycenter.p.GetPayTypePresenter;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** HTTP failures of a request: the mapped text reaches the view; 401 also asks for a new token. */
@Config(qualifiers = "zh-rCN")
public class ResponseFailureTest extends AppTestBase {

    /**
     * Kept with its leading slash for server.supply; getUrlAction strips it with substring(1).
     */
    private static final String PATH = "/identity/api/User/GetUserPayments";

    /** Records what reaches the view. */
    static class View implements ICommonView<GetPayListEntity> {
        GetPayListEntity entity;
        int errorType;
        String errorCode;
        String errorMessage;
        boolean done;

        @Override public Map<String, Object> getParameters() { return null; }
        @Override public String getUrlAction() { return PATH.substring(1); }
        @Override public Class<GetPayListEntity> getEClass() { return GetPayListEntity.class; }
        /**
         * Unlike the view in RequestLayerTest, this one also records the type, which these tests
         * expect to equal the HTTP status (500, 401).
         */
        @Override public void onError(int type, String code, String message) { errorType = type; errorCode = code; errorMessage = message; done = true; }
        @Override public void onCompleted(GetPayListEntity e) { entity = e; done = true; }
        @Override public void loading() { }
        @Override public void dismiss() { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    private View send() {
        View view = new View();
        GetPayTypePresenter presenter = new GetPayTypePresenter();
        presenter.setModelView(new UploadModelImpl<>(), view);
        presenter.GetPayType();
        await(() -> view.done);
        return view;
    }

    @Test
    public void httpErrorsReachTheViewWithTheirTextAndA401AsksForANewToken() {
        List<Object> tokenUpdates = new CopyOnWriteArrayList<>();
        // A thread-safe list, so additions from whichever thread delivers the event do not
        // conflict with reads from the test.
        Subscription probe = Apollo.get().toObservable(new String[]{"token_update"}, Object.class).subscribe(tokenUpdates::add);
        try {
            server.supply(PATH, 500, "oops");
            View failed = send();
            assertNull(failed.entity);
            assertEquals(500, failed.errorType);
            // For an HTTP failure the view is expected to get an empty code, as there is no body
            // code to pass on.
            assertEquals("", failed.errorCode);
            assertEquals("服务器内部错误", failed.errorMessage);
            // A 500 must not ask for a token; only the 401 below does, taking the count from 0 to
            // 1.
            assertEquals(0, tokenUpdates.size());

            server.supply(PATH, 401, "");
            View refused = send();
            assertEquals(401, refused.errorType);
            assertEquals(1, tokenUpdates.size());
        } finally {
            probe.unsubscribe();
        }
    }
}
