/*
 * Marker class with no state, so its instances are interchangeable.
 */
package com.torleza.seeyou.model.event;

public class PayEvent {

// 支付事件
}
