/*
 * Carries one user id, fromUID, which is set by the constructor.
 */
package com.torleza.seeyou.model.event;

public class ClearChatHistoryEvent {

    public long fromUID;

    public ClearChatHistoryEvent(long fromUID) {
        this.fromUID = fromUID;
    }
}
