/*
 * Carries the left, right and normal video heights, all stored as the constructor receives them.
 * isNormalStatus compares only the left and right heights.
 */
package com.torleza.seeyou.model.event;

public class VideoHeightChangedEvent {

    public int leftVideoHeight;
    public int rightVideoHeight;
    public int normalHeight;

    public VideoHeightChangedEvent(int leftVideoHeight, int rightVideoHeight, int normalHeight) {
        this.leftVideoHeight = leftVideoHeight;
        this.rightVideoHeight = rightVideoHeight;
        this.normalHeight = normalHeight;
    }

    /**
     * normalHeight plays no part here: heights 300, 300, 500 give true, while 300, 400, 300 give
     * false.
     */
    public boolean isNormalStatus() {
        // 正常状态下，两边高度是相等的
        return leftVideoHeight == rightVideoHeight;
    }
}
