/*
 * Holds one flag, realExit, which is set through the constructor.
 */
package com.torleza.seeyou.model.event;

public class BeforeExitRoomEvent {

    // 退出房间前的事件

    public boolean realExit; // 是否真的要退出房间

    public BeforeExitRoomEvent(boolean realExit) {
        this.realExit = realExit;
    }

}
