/*
 * Stores the simple name of clazz, so a null clazz throws NullPointerException.
 */
package com.torleza.seeyou.model.event;

public class DismissSelfEvent {

    public final String type;

    public DismissSelfEvent(Class clazz) {
        this.type = clazz.getSimpleName();
    }

}
