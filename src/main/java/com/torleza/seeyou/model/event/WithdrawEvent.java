/*
 * Empty marker class that holds no fields at all.
 */
package com.torleza.seeyou.model.event;

public class WithdrawEvent {
    // 提现事件
}
