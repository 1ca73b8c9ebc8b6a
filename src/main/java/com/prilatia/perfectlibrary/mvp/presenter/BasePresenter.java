package com.prilatia.perfectlibrary.mvp.presenter;

import com.prilatia.perfectlibrary.mvp.model.IBaseModel;
import com.prilatia.perfectlibrary.mvp.view.IBaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter base: holds the model and the view, and the requests in flight so unRegistRx can
 * cancel them when the screen goes away.
 */
public abstract class BasePresenter<M extends IBaseModel, V extends IBaseView> {

  protected M model;
  protected V view;
  private CompositeSubscription subscriptions = new CompositeSubscription();

  public void setModelView(M model, V view) {
    this.model = model;
    this.view = view;
  }

  public void setView(V view) {
    this.view = view;
  }

  public void addSub(Subscription subscription) {
    if (subscription != null) {
      // null is ignored, so a failed or skipped request can be passed as-is.
      subscriptions.add(subscription);
    }
  }

  public void removeSub(Subscription subscription) {
    if (subscription != null) {
      // CompositeSubscription.remove also unsubscribes the one removed.
      subscriptions.remove(subscription);
    }
  }

  /**
   * Cancels every request still running.
   */
  public void unRegistRx() {
    // clear(), not unsubscribe(), so the presenter can add new requests afterwards; after
    // unsubscribe() every later add would be cancelled at once.
    subscriptions.clear();
  }
}
