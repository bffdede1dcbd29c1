/*
 * Empty class with no fields, no methods and no explicit constructor.
 */
package com.torleza.seeyou.model.event;

public class NoticeSessionEvent {

}
