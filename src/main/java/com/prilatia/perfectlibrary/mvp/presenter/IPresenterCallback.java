/*
 * Three result callbacks: an error with a type code and messages, a typed entity E, or a raw
 * string.
 */
package com.prilatia.perfectlibrary.mvp.presenter;

public interface IPresenterCallback<E> {

  /**
   * 错误回调
   */
  void onError(int errorType, String error, String detailMessage);

  /**
   * 成功回调
   *
   * @param entity biz
   */
  void onCompleted(E entity);

  void OnStringComplete(String string);

}
