/*
 * Holds the Code enum of server result codes and converts each constant to and from its wire
 * number, from 1000 for success through 1009. valueOf turns an incoming number into a constant,
 * and getNumber gives the number back for sending. The lookup map delegates to valueOf, so both
 * paths agree on which numbers are known and both yield null for any other.
 */
package com.torleza.push.protocol;

public  final class CodeOuterClass {
  /**
   * The outer class only groups the enum and is never instantiated.
   */
  private CodeOuterClass() {}
  /**
   * Has no extensions to add, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code com.torleza.push.protocol.Code}
   *
   * <pre>
   *server error code
   * </pre>
   */
  public enum Code
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>EC_SUCCESS = 1000;</code>
     */
    EC_SUCCESS(0, 1000),
    /**
     * <code>EC_APP_VER_OUT_OF_DATE = 1001;</code>
     */
    EC_APP_VER_OUT_OF_DATE(1, 1001),
    /**
     * <code>EC_INVALID_DEVICE_INFO = 1002;</code>
     */
    EC_INVALID_DEVICE_INFO(2, 1002),
    /**
     * <code>EC_USER_NOT_EXIST = 1003;</code>
     */
    EC_USER_NOT_EXIST(3, 1003),
    /**
     * <code>EC_INVALID_USER_TOKEN = 1004;</code>
     */
    EC_INVALID_USER_TOKEN(4, 1004),
    /**
     * <code>EC_INVALID_NET_TYPE = 1005;</code>
     */
    EC_INVALID_NET_TYPE(5, 1005),
    /**
     * <code>EC_SERVER_UNAVAILABLE = 1006;</code>
     *
     * <pre>
     * 服务器当前不可用
     * </pre>
     */
    EC_SERVER_UNAVAILABLE(6, 1006),
    /**
     * <code>EC_USER_ALREADY_LOGINED = 1007;</code>
     */
    EC_USER_ALREADY_LOGINED(7, 1007),
    /**
     * <code>EC_FRAQ_LIMIT = 1008;</code>
     *
     * <pre>
     * 请求太频繁
     * </pre>
     */
    EC_FRAQ_LIMIT(8, 1008),
    /**
     * <code>EC_SYSTEM_ERROR = 1009;</code>
     *
     * <pre>
     * 系统错误
     * </pre>
     */
    EC_SYSTEM_ERROR(9, 1009),
    /**
     * The lone semicolon ends the constant list so that fields and methods can follow it.
     */
    ;

    /**
     * <code>EC_SUCCESS = 1000;</code>
     */
    public static final int EC_SUCCESS_VALUE = 1000;
    /**
     * <code>EC_APP_VER_OUT_OF_DATE = 1001;</code>
     */
    public static final int EC_APP_VER_OUT_OF_DATE_VALUE = 1001;
    /**
     * <code>EC_INVALID_DEVICE_INFO = 1002;</code>
     */
    public static final int EC_INVALID_DEVICE_INFO_VALUE = 1002;
    /**
     * <code>EC_USER_NOT_EXIST = 1003;</code>
     */
    public static final int EC_USER_NOT_EXIST_VALUE = 1003;
    /**
     * <code>EC_INVALID_USER_TOKEN = 1004;</code>
     */
    public static final int EC_INVALID_USER_TOKEN_VALUE = 1004;
    /**
     * <code>EC_INVALID_NET_TYPE = 1005;</code>
     */
    public static final int EC_INVALID_NET_TYPE_VALUE = 1005;
    /**
     * <code>EC_SERVER_UNAVAILABLE = 1006;</code>
     *
     * <pre>
     * 服务器当前不可用
     * </pre>
     */
    public static final int EC_SERVER_UNAVAILABLE_VALUE = 1006;
    /**
     * <code>EC_USER_ALREADY_LOGINED = 1007;</code>
     */
    public static final int EC_USER_ALREADY_LOGINED_VALUE = 1007;
    /**
     * <code>EC_FRAQ_LIMIT = 1008;</code>
     *
     * <pre>
     * 请求太频繁
     * </pre>
     */
    public static final int EC_FRAQ_LIMIT_VALUE = 1008;
    /**
     * <code>EC_SYSTEM_ERROR = 1009;</code>
     *
     * <pre>
     * 系统错误
     * </pre>
     */
    public static final int EC_SYSTEM_ERROR_VALUE = 1009;


    /**
     * Returns the wire number, such as 1004 for EC_INVALID_USER_TOKEN, not the declaration
     * position 4.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * Looks up by wire number, not by position. 1008 gives EC_FRAQ_LIMIT, while 0 or 1010 fall to
     * the default and return null, so callers must handle null for codes this enum does not list.
     */
    public static Code valueOf(int value) {
      switch (value) {
        case 1000: return EC_SUCCESS;
        case 1001: return EC_APP_VER_OUT_OF_DATE;
        case 1002: return EC_INVALID_DEVICE_INFO;
        case 1003: return EC_USER_NOT_EXIST;
        case 1004: return EC_INVALID_USER_TOKEN;
        case 1005: return EC_INVALID_NET_TYPE;
        case 1006: return EC_SERVER_UNAVAILABLE;
        case 1007: return EC_USER_ALREADY_LOGINED;
        case 1008: return EC_FRAQ_LIMIT;
        case 1009: return EC_SYSTEM_ERROR;
        default: return null;
      }
    }

    /**
     * Exposes the shared lookup map, which resolves numbers through valueOf.
     */
    public static com.google.protobuf.Internal.EnumLiteMap<Code>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static com.google.protobuf.Internal.EnumLiteMap<Code>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Code>() {
            @Override
            public Code findValueByNumber(int number) {
              return Code.valueOf(number);
            }
          };

    /**
     * The wire number stored for each constant; it is the only state the enum carries.
     */
    private final int value;

    /**
     * The ordinal argument is ignored; only the wire number is kept.
     */
    private Code(int ordinal, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.torleza.push.protocol.Code)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
