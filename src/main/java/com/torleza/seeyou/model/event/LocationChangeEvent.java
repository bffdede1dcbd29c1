/*
 * Wraps one Location in a final field; the reference is stored, not copied.
 */
package com.torleza.seeyou.model.event;

import com.torleza.seeyou.model.domain.Location;

public class LocationChangeEvent {

    public final Location location;

    public LocationChangeEvent(Location location) {
        this.location = location;
    }
}
