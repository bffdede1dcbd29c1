package com.torleza.seeyou.model.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 直播状态:
 *      未开播状态   ,没有直播流,没有主持人或者尚未开始创建直播流
 *      准备 开播状态,可以被邀请 上麦过程
 *      全双工开播  , 主持人和游客都在语音
 *      单工开播    ,只有游客在语音,没有主持人
 *      视频 开播状态,主持人 在被人视频语音表演
 *      静音 开播状态
 */
public interface LiveStatus {
    /**
     * Values 0-5 match the states listed above, in the same order.
     */
    int LIVE_STATUS_NO_BROADCASTING = 0;
    int LIVE_STATUS_PREPARING = 1;
    int LIVE_STATUS_FULL_BROADCASTING = 2;
    int LIVE_STATUS_AUDIO_ONLY_BROADCASTING = 3;
    int LIVE_STATUS_VIDEO_ONLY_BROADCASTING = 4;
    int LIVE_STATUS_SILENCE_BROADCASTING = 5;

    /**
     * Source-only marker for int fields that hold a live status value.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type{}

}
