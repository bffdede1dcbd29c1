/*
 * Three int flags for the IM sound, vibration and new-message notice settings, each bound to the
 * JSON key in its annotation.
 */
package com.torleza.seeyou.model.domain;

import com.google.gson.annotations.SerializedName;

public class UserImSettingInfo {

    @SerializedName("allow_sound_flag")
    public int allowSound; // 是否允许声音提醒

    @SerializedName("allow_vibration_flag")
    public int allowVibration; // 是否允许震动提醒

    @SerializedName("new_msg_notify_flag")
    public int notifyFlag; // 是否通知开关

}
