/*
 * Carries a final count value that is fixed when the event is built.
 */
package com.torleza.seeyou.model.event;

public class CollectionChangeEvent {

    public final int count;

    public CollectionChangeEvent(int count) {
        this.count = count;
    }
}
