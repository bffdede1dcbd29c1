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
    public static final int NEED_BIND_PHONE = 30;
    public static final int INSUFFICIENT_BALANCE = 100;
    public static final int PAY_ORDER_NOT_EXISTS = 113;
    public static final int CASH_ORDER_NOT_EXISTS = 116;
    public static final int ID_CARD_INVALID = 119;
    public static final int CASH_MORE_THAN_MAX = 120;

    private Codes() {
    }
}
