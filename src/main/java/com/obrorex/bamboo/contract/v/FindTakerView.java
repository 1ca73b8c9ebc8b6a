/*
 * Extends ICommonView with a second action URL and a matching completion callback for publishing,
 * both reusing the FindTakerEntity result type.
 */
package com.obrorex.bamboo.contract.v;

import com.obrorex.bamboo.contract.m.FindTakerEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

public interface FindTakerView extends ICommonView<FindTakerEntity> {
    void onPublishCompleted(FindTakerEntity findTakerEntity);

    String getPublishUrlAction();
}
