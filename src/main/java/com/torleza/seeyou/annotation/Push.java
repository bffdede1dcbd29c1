/*
 * Attaches a label and an int code to a method, kept at runtime; onMsgNotice carries code 1.
 */
package com.torleza.seeyou.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Push {
    String value();

    int code();
}
