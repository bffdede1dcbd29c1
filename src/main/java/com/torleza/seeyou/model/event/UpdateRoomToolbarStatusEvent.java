/*
 * Carries one final int status, which is fixed at construction.
 */
package com.torleza.seeyou.model.event;

public class UpdateRoomToolbarStatusEvent {

    // 房间功能条状态更新的事件

    public final int status;

    public UpdateRoomToolbarStatusEvent(int status) {
        this.status = status;
    }
}
