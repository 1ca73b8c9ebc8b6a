/*
 * Extends the common WaterEndEntity view with a second request, a delete, by adding its path and
 * its completion callback.
 */
package com.obrorex.bamboo.bamboo.v;

import com.obrorex.bamboo.bamboo.m.WaterEndEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

public interface FriendWaterView extends ICommonView<WaterEndEntity> {
    String getDeleteUrlAction();
    void onDeleteCompleted(WaterEndEntity data);
}
