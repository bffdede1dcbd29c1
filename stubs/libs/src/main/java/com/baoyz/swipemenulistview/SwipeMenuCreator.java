// Stand-in for com.baoyz:swipemenulistview, which no Maven registry serves.
package com.baoyz.swipemenulistview;

/**
 * Fills the menu of one list row; called each time a row is bound.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
