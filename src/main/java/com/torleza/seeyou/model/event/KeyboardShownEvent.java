/*
 * Bundles the keyboard height, the input bar height and a tag, all stored as the constructor
 * receives them, without checks.
 */
package com.torleza.seeyou.model.event;

public class KeyboardShownEvent {

    public int keyboardHeight; // 键盘高度
    public int inputBarHeight; // 输入条高度
    public String tag;

    public KeyboardShownEvent(int keyboardHeight, int inputBarHeight, String tag) {
        this.keyboardHeight = keyboardHeight;
        this.inputBarHeight = inputBarHeight;
        this.tag = tag;
    }
}
