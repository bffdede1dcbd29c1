/*
 * Carries a uid, an int role and a tag, matching VideoViewRequireToDetachEvent field for field.
 */
package com.torleza.seeyou.model.event;

public class VideoViewRequireToAttachEvent {

    public long uid;
    public int role;
    public String tag;

    public VideoViewRequireToAttachEvent(long uid, int role, String tag) {
        this.uid = uid;
        this.role = role;
        this.tag = tag;
    }
}
