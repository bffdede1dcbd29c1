/*
 * The constructor takes primitive booleans but stores them in boxed Boolean fields, so neither
 * field is null after construction.
 */
package com.torleza.seeyou.model.event;

public class QueLockStatusChangedEvent {

    public Boolean isFemale;
    public Boolean isLocked;

    public QueLockStatusChangedEvent(boolean isFemale, boolean isLocked) {
        this.isFemale = isFemale;
        this.isLocked = isLocked;
    }
}
