/*
 * Carries one isFemale flag, which is given to the constructor.
 */
package com.torleza.seeyou.model.event;

public class QueRevertEvent {
    public boolean isFemale;

    public QueRevertEvent(boolean isFemale) {
        this.isFemale = isFemale;
    }
}
