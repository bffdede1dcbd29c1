/*
 * Attaches a string label to a type, kept at runtime; ChatMgr carries the label im.
 */
package com.torleza.seeyou.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Category {
    String value();
}
