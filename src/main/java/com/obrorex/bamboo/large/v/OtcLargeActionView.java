/*
 * Extends the common view with a second request whose parameters, URL and success and error
 * callbacks mirror the base ones under an Action prefix, so one view can both load and update an
 * entrust detail.
 */
package com.obrorex.bamboo.large.v;

import com.obrorex.bamboo.large.m.LargeEntrustDetailEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

import java.util.Map;

public interface OtcLargeActionView extends ICommonView<LargeEntrustDetailEntity> {
    Map<String, Object> getActionParameters();
    void onActionCompleted(LargeEntrustDetailEntity data);
    void onActionError(int errorcode, String code, String msg);
    String getActionUrlAction();
}
