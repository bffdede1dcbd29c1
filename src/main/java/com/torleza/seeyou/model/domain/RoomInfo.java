/*
 * Room record mapped by Gson, with each field filled from the JSON key named in its SerializedName
 * annotation. The no-arg constructor leaves every field at its default. The copy constructor
 * builds a snapshot of another RoomInfo that shares no mutable objects with it.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class RoomInfo {

    @SerializedName("id")
    public long roomId;

    @SerializedName("name")
    public String name;

    @SerializedName("area_id")
    public int areaId;

    @SerializedName("owner_uid")
    public long ownerUid;

    @SerializedName("lock_status")
    public int lockStatus;

    @SerializedName("logo_url")
    public String logoURL;

    @SerializedName("presenter")
    public RoomUserInfo presenter;

    @SerializedName("presenter_session_id")
    public String presenterSession;

    @SerializedName("count")
    public int count;

    @SerializedName("male_queue_living_type")
    public int maleQueueLivingType;

    @SerializedName("female_queue_living_type")
    public int femaleQueueLivingType;

    @SerializedName("presenter_seat_locked")
    public int presenterSeatLocked;

    @SerializedName("female_queue_locked")
    public int femaleQueueLocked;

    @SerializedName("male_queue_locked")
    public int maleQueueLocked;

    public RoomInfo() {
    }

    /**
     * Copies every field from info, so info must not be null or the first read throws
     * NullPointerException. The primitive and String fields are assigned directly, which is enough
     * because strings are immutable.
     */
    public RoomInfo(RoomInfo info) {
        this.roomId = info.roomId;
        this.name = info.name;
        this.areaId = info.areaId;
        this.ownerUid = info.ownerUid;
        this.lockStatus = info.lockStatus;
        this.logoURL = info.logoURL;
        // The presenter gets its own RoomUserInfo through that class's copy constructor, so
        // editing the copy's presenter leaves the source untouched; a null presenter stays null.
        if (info.presenter != null) {
            this.presenter = new RoomUserInfo(info.presenter);
        }
        // presenterSession is copied here, so the new object keeps the source's session id.
        this.presenterSession = info.presenterSession;
        this.count = info.count;
        this.maleQueueLivingType = info.maleQueueLivingType;
        this.femaleQueueLivingType = info.femaleQueueLivingType;
        this.presenterSeatLocked = info.presenterSeatLocked;
        this.femaleQueueLocked = info.femaleQueueLocked;
        this.maleQueueLocked = info.maleQueueLocked;
    }
}
