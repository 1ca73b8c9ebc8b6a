/*
 * Single callback that a caller implements to react to the photo-icon tap.
 */
package com.obrorex.bamboo.wallet.widget;

/**
 * Description : 选择图标时的点击监听
 */

public interface OnPickPhotoIconClick {

    void onPickPhotoIconClick();

}
