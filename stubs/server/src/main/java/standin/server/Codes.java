// Stand-in of the app's server: the result codes the areas share (the app's model.constant.Code).
package standin.server;

public final class Codes {

    public static final int SUCCESS = 0;
    public static final int INVALID_ARGS = 3;
    public static final int INVALID_VERIFY_CODE = 5;
    public static final int INVALID_TOKEN = 7;
    public static final int USER_NOT_EXIST = 8;
    public static final int USER_NOT_LOGINED = 10;
    public static final int USER_ALREADY_REGISTERED = 13;
    public static final int INVALID_PASS = 15;
    public static final int ILLEGAL_LOGIN = 17;
    public static final int USER_NAME_FORMAT_ERROR = 18;
    public static final int USER_NAME_EXIST = 19;
    public static final int ROOM_KICKED = 24;
    public static final int ROOM_NOT_EXISTS = 300;
    public static final int ROOM_ALREADY_CREATED = 301;
    public static final int USER_NOT_IN_ROOM = 303;
    public static final int NEED_ROOM_PASSWD = 304;
    public static final int INVALID_ROOM_PASSWD = 305;
    public static final int ROOM_NOT_HAVE_PRESENTER = 308;
    public static final int DEST_USER_NOT_IN_ROOM = 317;
    public static final int NOT_ALLOW_ROOM_OPERATION = 321;
    public static final int ROOM_FAVORITE_NOT_EXIST = 325;
    public static final int RECENT_ROOM_NOT_EXIST = 326;
    public static final int NEED_BIND_PHONE = 30;
    public static final int INSUFFICIENT_BALANCE = 100;
    public static final int PAY_ORDER_NOT_EXISTS = 113;
    public static final int CASH_ORDER_NOT_EXISTS = 116;
    public static final int ID_CARD_INVALID = 119;
    public static final int CASH_MORE_THAN_MAX = 120;

    private Codes() {
    }
}
