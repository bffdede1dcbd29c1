package com.torleza.seeyou.model.message;

import com.google.gson.annotations.SerializedName;
import com.torleza.seeyou.model.domain.RoomMsgEx;

/**
 * =====================
 * * description：更新榜单信息
 */

public class TopListChangedMsg extends RoomMsgEx {

    // 榜单类型0 周榜  1日榜
    @SerializedName("top_type")
    public int type;
}
