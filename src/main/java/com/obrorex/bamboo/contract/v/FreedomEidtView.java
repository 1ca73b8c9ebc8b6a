/*
 * Extends ICommonView with URLs for edit and confirm actions and a separate confirm parameter map,
 * while every action reports through the same PublishSuccessEntity completion callback.
 */
package com.obrorex.bamboo.contract.v;

import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface FreedomEidtView extends ICommonView<PublishSuccessEntity> {
    Map<String, Object> getComfirmParameters();

    void onCompleted(PublishSuccessEntity publishSuccessEntity);

    String getEidtUrlAction();

    String getComfirmUrlAction();
}
