/*
 * Adds to ICommonView a second action with its own URL and parameter map, sharing the
 * PublishSuccessEntity result type.
 */
package com.obrorex.bamboo.contract.v;

import com.obrorex.bamboo.contract.m.PublishSuccessEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface FreedomOprateView extends ICommonView<PublishSuccessEntity> {
    Map<String, Object> getSignParameters();

    String getSignUrlAction();
}
