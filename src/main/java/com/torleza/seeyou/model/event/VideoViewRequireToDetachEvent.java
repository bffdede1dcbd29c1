/*
 * Has the same fields as VideoViewRequireToAttachEvent, a uid, an int role and a tag, all stored
 * as given.
 */
package com.torleza.seeyou.model.event;

public class VideoViewRequireToDetachEvent {

    public long uid;
    public int role;
    public String tag;

    public VideoViewRequireToDetachEvent(long uid, int role, String tag) {
        this.uid = uid;
        this.role = role;
        this.tag = tag;
    }
}
