/*
 * Stand-in for the unpublished "Apollo" event bus library (com.lorsalix.apllo), which is served
 * nowhere. A small working RxJava-1 tag bus written from its callers: send(tag) posts an event,
 * toObservable(tags, type) streams the events of those tags, and bind(object) subscribes the
 * object's @Receive methods through the binder the annotation processor generates
 * (com.lorsalix.apollo.generate.SubscriberBinderImplement), which init() loads by that name.
 */
package com.lorsalix.apllo;

import com.lorsalix.apllo.annotations.Receive;
import com.lorsalix.apllo.entity.SubscriptionBinder;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class Apollo {

    /** Made by the annotation processor: subscribes an object's @Receive methods. */
    public interface SubscriberBinder {
        SubscriptionBinder bind(Object object);
    }

    private static final String GENERATED_BINDER = "com.lorsalix.apollo.generate.SubscriberBinderImplement";
    private static final Apollo INSTANCE = new Apollo();

    private final Subject<String, String> bus = PublishSubject.<String>create().toSerialized();
    private final Map<Receive.Thread, Scheduler> threads = new EnumMap<>(Receive.Thread.class);
    private SubscriberBinder binder;

    private Apollo() {
        threads.put(Receive.Thread.IO, Schedulers.io());
        threads.put(Receive.Thread.MAIN, AndroidSchedulers.mainThread());
    }

    public static Apollo get() {
        return INSTANCE;
    }

    /**
     * Loads the generated binder, found by its fixed name as the processor writes it. Without it
     * (a build that leaves the screens out) bind() binds nothing.
     */
    public static void init() {
        try {
            INSTANCE.binder = (SubscriberBinder) Class.forName(GENERATED_BINDER).getMethod("instance").invoke(null);
        } catch (Exception e) {
            System.err.println("Apollo: no " + GENERATED_BINDER + ": " + e);
        }
    }

    /** Subscribes the object's receivers; unbind the result when the object goes away. */
    public SubscriptionBinder bind(Object object) {
        return binder == null ? new SubscriptionBinder() : binder.bind(object);
    }

    public void send(String tag) {
        bus.onNext(tag);
    }

    /** Events of any of the tags; the event is its tag. */
    public <T> Observable<T> toObservable(final String[] tags, Class<T> type) {
        return bus.filter(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String tag) {
                return Arrays.asList(tags).contains(tag);
            }
        }).ofType(type);
    }

    public Map<Receive.Thread, Scheduler> getThread() {
        return threads;
    }
}
