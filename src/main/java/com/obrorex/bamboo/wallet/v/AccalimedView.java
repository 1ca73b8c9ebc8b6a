/*
 * A common view of UnaccalimedEntity results that adds a route built from a coin string.
 */
package com.obrorex.bamboo.wallet.v;

import com.obrorex.bamboo.wallet.m.UnaccalimedEntity;
import com.prilatia.perfectlibrary.mvp.view.ICommonView;

public interface AccalimedView extends ICommonView<UnaccalimedEntity> {
    String getCuUrlAction(String coin);
}
