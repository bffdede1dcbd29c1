/*
 * Holds a final List of GiftInfo; the list reference is stored, not copied.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.GiftInfo;

import java.util.List;

public class UserSendGiftEvent {

    public final List<GiftInfo> data;

    public UserSendGiftEvent(List<GiftInfo> data) {
        this.data = data;
    }
}
