/*
 * Binds event-bus subscriptions to an object by comparing its runtime class's canonical name with
 * fixed class names, casting it, and subscribing one callback per matching event tag. Each
 * subscription is built from Apollo's observable for a tag and uses Apollo's IO scheduler for
 * subscribing and its MAIN scheduler for observing, so the target method runs on the main
 * scheduler. Every resulting subscription is collected into one SubscriptionBinder that bind
 * returns to the caller. Exceptions from the target method are caught and printed, and stream
 * errors are printed. A single instance is shared through instance().
 */
package com.lorsalix.apollo.generate;

import com.lorsalix.apllo.Apollo;
import com.lorsalix.apllo.annotations.Receive;
import com.lorsalix.apllo.entity.SubscriptionBinder;

import rx.functions.Action1;

/**
 * 自动生成，请勿修改
 */
public final class SubscriberBinderImplement implements Apollo.SubscriberBinder {
    /**
     * Lazily created shared instance, assigned only inside the synchronized instance() method.
     */
    private static Apollo.SubscriberBinder sInstance;
    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized Apollo.SubscriberBinder instance() {
        if (sInstance == null) {
            sInstance = new SubscriberBinderImplement();
        }
        return sInstance;
    }

    /**
     * The object must be non-null, because getClass() is called on it first. The name checks are
     * independent ifs with no else, so every matching block runs and adds its subscription. A
     * class that matches nothing gets an empty binder.
     */
    @Override
    public SubscriptionBinder bind(Object object) {
      // A new binder is created on each call, so subscriptions from separate bind calls are never
      // merged.
      SubscriptionBinder subscriptionBinder = new SubscriptionBinder();
      // The match is on the exact canonical name, so a subclass of this activity does not match
      // and gets no subscription.
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.login.LoginActivity")) {
        final com.obrorex.bamboo.login.LoginActivity com_obrorex_bamboo_login_LoginActivity = ( com.obrorex.bamboo.login.LoginActivity) object;
        // Subscribes to the "authorized_success" tag with payload type Object. The payload is
        // ignored, and the event only triggers onSuccesscompleted().
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "authorized_success" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                // Catching here keeps an exception from the activity out of the Rx chain. In
                // RxJava 1, an exception thrown from the onNext action is routed to onError, which
                // would end this subscription.
                try {
                  com_obrorex_bamboo_login_LoginActivity.onSuccesscompleted();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              // This handler only prints. Once onError is delivered, this subscription receives no
              // further events.
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }

      // This uses the same tag as LoginActivity, so one "authorized_success" event reaches every
      // bound instance of either class.
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.login.LoginTypeActivity")) {
        final com.obrorex.bamboo.login.LoginTypeActivity com_obrorex_bamboo_login_LoginTypeActivity =( com.obrorex.bamboo.login.LoginTypeActivity) object;
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "authorized_success" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                try {
                  com_obrorex_bamboo_login_LoginTypeActivity.onSuccesscompleted();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }

      // MainActivity is matched here and again below. Because both ifs run, one bind call gives it
      // two subscriptions, for "token_update" and "personal_data_clean".
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.main.MainActivity")) {
        final com.obrorex.bamboo.main.MainActivity com_obrorex_bamboo_main_MainActivity =( com.obrorex.bamboo.main.MainActivity) object;
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "token_update" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                try {
                  com_obrorex_bamboo_main_MainActivity.updateTokne();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }

      // This is a second, independent check for the same class, adding the "personal_data_clean"
      // subscription to the same binder.
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.main.MainActivity")) {
        final com.obrorex.bamboo.main.MainActivity com_obrorex_bamboo_main_MainActivity =( com.obrorex.bamboo.main.MainActivity) object;
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "personal_data_clean" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                try {
                  com_obrorex_bamboo_main_MainActivity.cleanPersonalData();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }

      // This is a third receiver of "authorized_success", calling the same-named method on this
      // activity.
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.mine.SefaCenterActivity")) {
        final com.obrorex.bamboo.mine.SefaCenterActivity com_obrorex_bamboo_mine_SefaCenterActivity =( com.obrorex.bamboo.mine.SefaCenterActivity) object;
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "authorized_success" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                try {
                  com_obrorex_bamboo_mine_SefaCenterActivity.onSuccesscompleted();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }

      // The only subscriber to "pay_completed" in this binder. It calls onPayCompleted() on the
      // main scheduler.
      if(object.getClass().getCanonicalName().equals("com.obrorex.bamboo.shop.OrderPaycenterActivity")) {
        final com.obrorex.bamboo.shop.OrderPaycenterActivity com_obrorex_bamboo_shop_OrderPaycenterActivity =( com.obrorex.bamboo.shop.OrderPaycenterActivity) object;
        subscriptionBinder.add(Apollo.get().toObservable(new String[]{ "pay_completed" }, Object.class)
          .subscribeOn(Apollo.get().getThread().get(Receive.Thread.IO))
          .observeOn(Apollo.get().getThread().get(Receive.Thread.MAIN))
          .subscribe(new Action1<Object>(){
              @Override
              public void call(Object object) {
                try {
                  com_obrorex_bamboo_shop_OrderPaycenterActivity.onPayCompleted();
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }, 
            new Action1<Throwable>() {
              @Override
              public void call(Throwable throwable) {
                throwable.printStackTrace();
              }
            }));
      }
      return subscriptionBinder;
    }
}
