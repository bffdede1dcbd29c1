/*
 * Pairs a location node with its list of child nodes, both held as given.
 */
package com.torleza.seeyou.model.domain;

import java.util.List;

public class LocationEntry {
    public AtomicLocation location;
    public List<AtomicLocation> children;

    public LocationEntry(AtomicLocation location, List<AtomicLocation> children) {
        this.location = location;
        this.children = children;
    }
}
