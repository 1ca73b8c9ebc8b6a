/*
 * Adds loading show and dismiss hooks and a Context accessor to IBaseView.
 */
package com.prilatia.perfectlibrary.mvp.view;

import android.content.Context;

/**
 * 所有view必须实现loadingview
 * 显示dialog操作
 */
public interface ILoadingView extends IBaseView {
  void loading();

  void dismiss();

  Context getContext();
}
