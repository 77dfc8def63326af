/*
 * Runtime-retained marker allowed only on methods; its single string value defaults to "DebugLog"
 * when not given.
 */
package com.sy.am.aop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Logs the method entry and exit. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface DebugLog {
    String value() default "DebugLog";
}
