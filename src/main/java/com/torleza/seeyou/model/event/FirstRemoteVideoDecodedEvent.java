/*
 * Carries a single long video id, vid, which is set at construction.
 */
package com.torleza.seeyou.model.event;

public class FirstRemoteVideoDecodedEvent {

    public long vid;

    public FirstRemoteVideoDecodedEvent(long vid) {
        this.vid = vid;
    }

}
