/*
 * Attaches an int value to a method, kept at runtime so reflection can read it.
 */
package com.torleza.seeyou.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Map {
    int value();
}
