/*
 * Codes 1–4 for the kind of live stream a queued guest has, with no constant for 0, plus a
 * source-only Type annotation.
 */
package com.torleza.seeyou.model.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface QueueLiveType {
    //表示游客的双向语言直播
    int QUEUE_LIVE_TYPE_FULL = 1;
    //代表游客的语音直播
    int QUEUE_LIVE_TYPE_AUDIO_ONLY = 2;
    //代表游客的图像直播（无声）
    int QUEUE_LIVE_TYPE_VIDEO_ONLY = 3;
    //直播流未开始创建或者已经终止
    int QUEUE_LIVE_TYPE_NO_AV = 4;

    @Retention(RetentionPolicy.SOURCE)
    @interface Type {

    }
}
