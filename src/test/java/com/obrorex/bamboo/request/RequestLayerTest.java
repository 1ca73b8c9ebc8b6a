package com.obrorex.bamboo.request;

import android.content.Context;

import com.obrorex.bamboo.AppTestBase;
import com.obrorex.bamboo.Livebroadcast.p.SendGiftPresnter;
import com.obrorex.bamboo.base.BaseEntity;
import com.obrorex.bamboo.standin.BackendStandIn;
import com.prilatia.perfectlibrary.LeeJack;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;
import com.prilatia.perfectlibrary.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A presenter's request through UploadModelImpl, ResponseSubscriber and RequestHelper. */
public class RequestLayerTest extends AppTestBase {

    /** Records what reaches the view. */
    static class View implements ICommonView<BaseEntity> {
        BaseEntity entity;
        String errorCode;
        String errorMessage;
        /**
         * Set by both onError and onCompleted, so the wait in send ends on either outcome; the
         * fields of the outcome that did not happen stay null.
         */
        boolean done;

        @Override public Map<String, Object> getParameters() {
            // A new map on each call holding one parameter, which the success test expects to find
            // serialized as the JSON body.
            Map<String, Object> map = new HashMap<>();
            map.put("giftId", "7");
            return map;
        }
        @Override public String getUrlAction() { return "Live1/api/Live/GiveGift"; }
        @Override public Class<BaseEntity> getEClass() { return BaseEntity.class; }
        @Override public void onError(int type, String code, String message) { errorCode = code; errorMessage = message; done = true; }
        @Override public void onCompleted(BaseEntity e) { entity = e; done = true; }
        @Override public void loading() { }
        @Override public void dismiss() { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
    }

    private View send() {
        View view = new View();
        SendGiftPresnter presenter = new SendGiftPresnter();
        presenter.setModelView(new UploadModelImpl<>(), view);
        presenter.GetSendGift();
        // The view learns the outcome only through its callbacks, so the assertions must wait for
        // done.
        await(() -> view.done);
        return view;
    }

    @Test
    public void successReachesOnCompletedAndTheRequestCarriesTokenAndBody() {
        // Stored under LeeJack.TOKEN before sending, so the same value can be looked for in the
        // Authorization header.
        SPUtils.putString(RuntimeEnvironment.getApplication(), LeeJack.TOKEN, "Bearer abc");
        server.supply("/Live1/api/Live/GiveGift", "{\"code\":\"Success\"}");
        View view = send();
        assertEquals("Success", view.entity.code);
        // Index 0 is the only request this test sends.
        BackendStandIn.Request request = server.requests().get(0);
        assertEquals("POST", request.method);
        assertEquals("Bearer abc", request.header("Authorization"));
        assertEquals("Android", request.header("Terminal"));
        assertEquals("{\"giftId\":\"7\"}", request.body);
    }

    @Test
    public void serverFailureReachesOnErrorWithCodeAndMessage() {
        // A body whose code is not Success must end in onError with that code and message, leaving
        // entity null.
        server.supply("/Live1/api/Live/GiveGift", "{\"code\":\"GiftNotEnough\",\"message\":\"礼物不足\"}");
        View view = send();
        assertNull(view.entity);
        assertEquals("GiftNotEnough", view.errorCode);
        assertEquals("礼物不足", view.errorMessage);
    }
}
