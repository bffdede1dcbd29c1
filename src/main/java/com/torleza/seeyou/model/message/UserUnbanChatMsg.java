package com.torleza.seeyou.model.message;

import com.torleza.seeyou.model.domain.PushMsgEx;

/**
 * =====================
 * * description：某用户解除禁言
 */
public class UserUnbanChatMsg extends PushMsgEx {

}
