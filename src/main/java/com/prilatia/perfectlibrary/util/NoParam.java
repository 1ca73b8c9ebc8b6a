/*
 * Marker annotation for fields with no elements. It is retained at runtime, so it can be read
 * through reflection.
 */
package com.prilatia.perfectlibrary.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NoParam {
}
