/*
 * View contract that supplies request parameters, an action URL and the class of E, and receives
 * either an error or a typed result.
 */
package com.prilatia.perfectlibrary.mvp.view;

import java.util.Map;

/**
 * 一般使用这个实现
 */
public interface ICommonView<E> extends ILoadingView {

  Map<String, Object> getParameters();

  String getUrlAction();

  Class<E> getEClass();

  void onError(int errorType, String error, String detailMessage);

  void onCompleted(E entity);

}
