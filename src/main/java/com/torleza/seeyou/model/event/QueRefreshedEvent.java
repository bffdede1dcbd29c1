/*
 * Carries a single isFemale flag, which the constructor fixes.
 */
package com.torleza.seeyou.model.event;

public class QueRefreshedEvent {

    public boolean isFemale;

    public QueRefreshedEvent(boolean isFemale) {
        this.isFemale = isFemale;
    }
}
