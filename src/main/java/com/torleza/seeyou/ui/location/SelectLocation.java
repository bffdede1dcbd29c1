/*
 * Receives the finished Location once a location dialog completes a pick.
 */
package com.torleza.seeyou.ui.location;

import com.torleza.seeyou.model.domain.Location;

public interface SelectLocation {
    void onLocationSelected(Location child);
}
