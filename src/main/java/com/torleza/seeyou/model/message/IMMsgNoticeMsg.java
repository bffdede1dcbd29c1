/*
 * Maps JSON for Gson onto a PushMsgEx subclass: "msg" fills an IMMessage and "my_setting_info"
 * fills a UserImSettingInfo, each null if absent.
 */
package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.IMMessage;
import com.torleza.seeyou.model.domain.PushMsgEx;
import com.torleza.seeyou.model.domain.UserImSettingInfo;

public class IMMsgNoticeMsg extends PushMsgEx {
    @SerializedName("msg")
    public IMMessage imMsg;

    @SerializedName("my_setting_info")
    public UserImSettingInfo setting;
}
