/*
 * Marks a one-argument method that EventMgr.register maps to its parameter's event class.
 */
package com.torleza.seeyou.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Observer {
    String value();
}
