/*
 * Marker class without fields; receivers learn nothing but its type.
 */
package com.torleza.seeyou.model.event;

public class GiftListRefreshedEvent {

    // 礼物列表刷新事件
}
