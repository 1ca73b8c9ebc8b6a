/*
 * Stand-in for the unpublished "Apollo" event bus library (com.lorsalix.apllo): the subscriptions
 * made for one bound object, ended together by unbind().
 */
package com.lorsalix.apllo.entity;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionBinder {

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void add(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public void unbind() {
        subscriptions.unsubscribe();
    }
}
