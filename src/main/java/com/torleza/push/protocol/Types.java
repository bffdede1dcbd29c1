/*
 * Holds the MSG_TYPE enum of message kinds and converts between each constant and its wire number:
 * 500 for TEST, 10000 for EXCHANGE_KEY and 10010 for FRONTEND. valueOf and the lookup map resolve
 * numbers the same way and give null for any other number.
 */
package com.torleza.push.protocol;

public  final class Types {
  /**
   * Never instantiated; the class only groups the enum.
   */
  private Types() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code com.torleza.push.protocol.Types.MSG_TYPE}
   *
   * <pre>
   *消息类型
   * </pre>
   */
  public enum MSG_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>TEST = 500;</code>
     */
    TEST(0, 500),
    /**
     * <code>EXCHANGE_KEY = 10000;</code>
     *
     * <pre>
     * 交换密钥
     * </pre>
     */
    EXCHANGE_KEY(1, 10000),
    /**
     * <code>FRONTEND = 10010;</code>
     */
    FRONTEND(2, 10010),
    ;

    /**
     * <code>TEST = 500;</code>
     */
    public static final int TEST_VALUE = 500;
    /**
     * <code>EXCHANGE_KEY = 10000;</code>
     *
     * <pre>
     * 交换密钥
     * </pre>
     */
    public static final int EXCHANGE_KEY_VALUE = 10000;
    /**
     * <code>FRONTEND = 10010;</code>
     */
    public static final int FRONTEND_VALUE = 10010;


    /**
     * Returns the wire number, so EXCHANGE_KEY gives 10000 rather than its position 1.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * The numbers are sparse, so a switch is used instead of indexing by position. For example,
     * 10005 falls between known values and returns null.
     */
    public static MSG_TYPE valueOf(int value) {
      switch (value) {
        case 500: return TEST;
        case 10000: return EXCHANGE_KEY;
        case 10010: return FRONTEND;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MSG_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * The lookup map simply delegates to valueOf, which keeps the number table in one place.
     */
    private static com.google.protobuf.Internal.EnumLiteMap<MSG_TYPE>
        internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MSG_TYPE>() {
            @Override
            public MSG_TYPE findValueByNumber(int number) {
              return MSG_TYPE.valueOf(number);
            }
          };

    private final int value;

    /**
     * Only the wire number is kept; the ordinal argument is dropped.
     */
    private MSG_TYPE(int ordinal, int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:com.torleza.push.protocol.Types.MSG_TYPE)
  }


  // @@protoc_insertion_point(outer_class_scope)
}
