/*
 * The constructor takes sex first and livingType second, which is the reverse of the field order.
 */
package com.torleza.seeyou.model.event;

public class QueLivingTypeChangedEvent {

    public int livingType;
    public int sex;

    public QueLivingTypeChangedEvent(int sex, int livingType) {
        this.livingType = livingType;
        this.sex = sex;
    }
}
