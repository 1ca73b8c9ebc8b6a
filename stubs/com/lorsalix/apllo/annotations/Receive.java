/*
 * Stand-in for the unpublished "Apollo" event bus library (com.lorsalix.apllo): marks a method
 * that runs when an event with one of its tags is sent. The binder for the marked methods is the
 * generated com.lorsalix.apollo.generate.SubscriberBinderImplement.
 */
package com.lorsalix.apllo.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface Receive {

    String[] tag();

    /** The thread a receiver works on. */
    enum Thread {
        IO, MAIN
    }
}
