/*
 * Gender codes 1 and 2, with a source-retention Type annotation that is dropped at compile time.
 */
package com.torleza.seeyou.model.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface Gender {
    int MALE = 1;
    int FEMALE = 2;


    @Retention(RetentionPolicy.SOURCE)
    @interface Type{}
}
