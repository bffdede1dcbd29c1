/*
 * Integer result codes, grouped by feature: 0–34 for general and account errors, 300–327 for
 * rooms, 200–201 for fans, 400–405 for IM messages and the blacklist, and 100–120 for cash and
 * payment. There are also 302, 501 and three negative ERROR_ values. Every value is unique across
 * the interface, but the groups are not in numeric order, so check all groups for a collision
 * before adding a code. 302 falls inside the room range yet means access denied, and no constant
 * uses 12 or 309. Interface fields are implicitly public static final, so these are compile-time
 * constants.
 */
package com.torleza.seeyou.model.constant;

public interface Code {
    /**
     * Zero is the only success value; any other code here is not a success.
     */
    int HTTP_EC_SUCCESS = 0;
    int HTTP_EC_SYS_ERROR = 1;
    int HTTP_EC_UNKNOWN_ERROR = 2;
    int HTTP_EC_INVALID_ARGS = 3;
    int HTTP_EC_FREQ_LIMIT = 4;
    //验证码错误
    int HTTP_EC_INVALID_VERIFY_CODE = 5;
    //验证码过期
    int HTTP_EC_TOKEN_EXPIRED = 6;
    //非法登陆态，包括jwt验证失败等情况
    int HTTP_EC_INVALID_TOKEN = 7;
    //用户不存在
    int HTTP_EC_USER_NOT_EXIST = 8;
    //用户已经登陆
    int HTTP_EC_USER_ALREADY_LOGINED = 9;
    //用户未登陆
    int HTTP_EC_USER_NOT_LOGINED = 10;
    //账户被冻结
    int HTTP_EC_ACCOUNT_FREEZED = 11;
    //用户已经注册(主要使用手机号码注册)
    int HTTP_EC_USER_ALREADY_REGISTERED = 13;
    //需要输入验证码(密码连续5次错误，需要验证手机号码成功)
    int HTTP_EC_NEED_VERIFY_CODE = 14;
    //密码错误
    int HTTP_EC_INVALID_PASS = 15;
    //账户不允许匿名登陆
    int HTTP_EC_ANONYMOUS_NOT_ALLOW = 16;
    //非法的登陆态
    int HTTP_EC_ILLEGAL_LOGIN = 17;
    //账户名字格式错误
    int HTTP_EC_USER_NAME_FORMATE_ERROR = 18;
    //账户名称已存在
    int HTTP_EC_USER_NAME_EXIST = 19;
    //需要绑定账户名
    int HTTP_EC_NEED_BIND_USERNAME = 20;
    //账户标识已经存在
    int HTTP_EC_USER_BIND_FlAG_EXIST = 21;
    //账户标识不存在(绑定之后未登陆过)
    int HTTP_EC_USER_BIND_FlAG_NOT_EXIST = 22;
    //无效的请求头(使用无法识别的设备)
    int HTTP_EC_INVALID_HEADER = 23;
    // 用户被房间踢人
    int HTTP_EC_ROOM_KICKED = 24;
    /**
     * 25 and 26 are the exists and not-exists pair for a flag's bound user, alongside the pair at
     * 21 and 22 for the user's bind flag.
     */
    int HTTP_EC_FLAG_BIND_USER_EXIST = 25;
    int HTTP_EC_FLAG_BIND_USER_NOT_EXIST = 26;
    //内部程序错误(发送验证码时,发送服务商错误)
    int HTTP_EC_INNER_SEND_VERIFY_CODE_FAIL = 27;
    //旧密码错误
    int HTTP_EC_OLD_PASSWD_INVALID = 28;
    //非法绑定(登陆其他账号)
    int HTTP_EC_ILLEGAL_BIND = 29;
    //需要绑定手机号码(绑定)
    int HTTP_EC_NEED_BIND_PHONE = 30;
    //更改密码需要绑定手机号码
    int HTTP_EC_NEED_BIND_PHONE_AND_PASSWD = 31;
    //限制时间到才能更改密码
    int HTTP_EC_PHONE_BIND_TIME_TOO_SHORT_UPDATE_PASSWD_NOT_ALLOW = 32;
    //验证码未失效
    int HTTP_EC_VALID_TOKEN = 33;
    //获取的验证码超过上限
    int HTTP_EC_VERIFY_CODE_MORE_THAN_MAX = 34;

    //房间已经存在
    int HTTP_EC_ROOM_ALREADY_CREATED = 301;
    //房间不存在
    int HTTP_EC_ROOM_NOT_EXISTS = 300;
    // 用户不在此房间中
    int HTTP_EC_USER_NOT_IN_ROOM = 303;
    // 房间未授与进入权限,需要密码
    int HTTP_EC_NEED_ROOM_PASSWD = 304;
    //无效的房间密码
    int HTTP_EC_INVALID_ROOM_PASSWD = 305;
    //房间已经有主持人
    int HTTP_EC_ROOM_PRESENTER_ALREADY_EXISTS = 306;
    //房间主持人位置被锁定
    int HTTP_EC_ROOM_PRESENT_SEAT_LOCKED = 307;
    //房间还未有主持人
    int HTTP_EC_ROOM_NOT_HAVE_PRESNETER = 308;
    //用户未在直播中
    int HTTP_EC_USER_NOT_ROOM_LIVING = 310;
    //用户没有收到该房间的邀请信息
    int HTTP_EC_USER_NOT_HAVE_ROOM_INVITATION = 311;
    //房间邀请信息已经过期
    int HTTP_EC_USER_ROOM_INVITATION_TIMEOUT = 312;
    //房间排队已满
    int HTTP_EC_ROOM_GUEST_QUEUE_IS_FULLLY = 313;
    // 无效的房间操作
    int HTTP_EC_INVALID_ROOM_OPERATION = 314;
    //排队队列被锁住
    int HTTP_EC_ROOM_GUEST_QUEUE_IS_LOCKED = 315;
    //用户不在排队列表
    int HTTP_EC_USER_NOT_IN_ROOM_GUEST_QUEUE = 316;
    // 目标用户不在房间
    int HTTP_EC_DEST_USER_NOT_IN_ROOM = 317;
    //用户已经在排队列表上
    int HTTP_EC_USER_ALREADY_IN_ROOM_GUEST_QUEUE = 318;
    //无效的位置信息
    int HTTP_EC_INVALID_ROOM_GUEST_QUEUE_POS = 319;
    //等待排麦邀请确认
    int HTTP_EC_WAIT_GUEST_QUEUE_INVITATION_CONFIRM = 320;
    //不允许进行房间操作
    int HTTP_EC_NOT_ALLOW_ROOM_OPERATION = 321;
    //房间包含敏感词汇
    int HTTP_EC_ROOM_BANTEXT = 322;
    //用户拒绝排麦请求
    int HTTP_EC_USER_REFUSE_GUEST_QUEUE_INVITATION = 323;
    //超过最大的关注上限
    int HTTP_EC_USER_ROOM_FAVORITES_IS_FULLY = 324;
    //关注房间不存在
    int HTTP_EC_USER_ROOM_FAVORITE_NOT_EXIST = 325;
    //用户不存在最近访问
    int HTTP_EC_USER_RECENT_ROOM_NOT_EXIST = 326;
    //代表房间名类似含敏感词
    int HTTP_EC_ROOM_NAME_ALREADY_EXIST = 327;

    //粉丝关系已经存在
    int HTTP_EC_FANS_ALREADY_FOLLOWED = 200;
    //无权邀请该用户粉丝互动
    int HTTP_EC_FANS_INVITE_NOT_ALLOW =201;

    // 不存在此IM消息，或者已经被删除
    int HTTP_EC_IM_MSG_NOT_EXISTS = 403;
    // 此用户在你的IM黑名单中
    int HTTP_EC_USER_NOT_IN_IM_BLACLIST = 400;
    // 已经存在于此IM黑名单列表
    int HTTP_EC_USER_ALREADY_IN_IM_BLACKLIST = 401;
    // 此用户在对方的IM黑名单中
    int HTTP_EC_USER_IN_PEER_IM_BLACKLIST = 402;
    // 黑名单列表已满
    int HTTP_EC_USER_IM_BLACKLIST_IS_FULLY = 404;
    // 黑名单不含有此用户
    int HTTP_EC_USER_IM_BLACKLIST_HAS_PEER = 405;

    /**
     * 115 and 116 belong to the 100–120 cash and payment block even though they are listed out of
     * numeric order.
     */
    int HTTP_EC_CASH_ORDER_NOT_EXISTS = 116;
    int HTTP_EC_CASH_APPLY_IN_PROCESS = 115;
    /**
     * 101 is also in the 100–120 block; IVALID is spelled that way in the code, so search for it
     * as written.
     */
    int HTTP_EC_IVALID_TO_UID = 101;


    //根据用户的地址获得所有的地址信息失败
    int HTTP_EC_AREA_NOT_EXISTS = 114;
    //订单已经支付
    int HTTP_EC_PAY_ORDER_PAID = 110;
    //订单已经关闭
    int HTTP_EC_PAY_ORDER_CLOSED = 111;
    //订单处理中
    int HTTP_EC_PAY_ORDER_IN_PROCESS = 112;
    //订单不存在
    int HTTP_EC_PAY_ORDER_NOT_EXISTS =113;
    //充值收据过期
    int HTTP_EC_RECEIPT_DATA_INVALID = 117;
    //充值收据已经存在
    int HTTP_EC_RECEIPT_DATA_EXISTS = 118;
    //身份证非法
    int HTTP_EC_ID_CARD_INVALID = 119;
    //超过提现最大值
    int HTTP_EC_CASH_MORE_THAN_MAX = 120;
    //余额不足
    int HTTP_EC_INSUFFICIENT_BALANCE = 100;


    //无权访问(未激活)
    int HTTP_EC_ACCESS_DENIED = 302;
    //软件版本无法识别
    int HTTP_EC_APP_VER_NOT_EXISTS = 501;

    /**
     * The negative values use the ERROR_ prefix instead of HTTP_EC_ and overlap no non-negative
     * code, so one int can hold either kind without ambiguity.
     */
    int ERROR_UNEXPECTED = -1;
    //网络不可用
    int ERROR_NETWORK = -2;
    /**
     * -3 is the lowest value here; continue downward for a new ERROR_ code so it stays clear of
     * every HTTP_EC_ range.
     */
    int ERROR_MOCKED = -3;

}
