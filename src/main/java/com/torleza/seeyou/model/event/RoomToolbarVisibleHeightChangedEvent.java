/*
 * Carries one final int height, which cannot change once the event is created.
 */
package com.torleza.seeyou.model.event;

public class RoomToolbarVisibleHeightChangedEvent {

    // 房间Toolbar可见高度的变化
    public final int visibleHeight;

    public RoomToolbarVisibleHeightChangedEvent(int visibleHeight) {
        this.visibleHeight = visibleHeight;
    }
}
