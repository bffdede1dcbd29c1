/*
 * Defines three protocol-buffer lite message types and one enum for a key exchange. Each message
 * has an immutable form, a mutable Builder, and a read-only OrBuilder interface that both
 * implement. ExchangeKeyReq carries a bytes field n and an int32 field e, ExchangeKeyRes carries a
 * bytes key and an ENCRYPT_TYPE, and ExchangeKey wraps an optional request and an optional
 * response as nested messages. Data comes in through the static parseFrom overloads, which run
 * each type's PARSER and its private stream constructor, or through a Builder whose build copies
 * fields and presence bits into a new message. Bytes go out through writeTo, which first has
 * getSerializedSize compute and cache the sizes.
 */
package com.torleza.push.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * The private constructor prevents instances, so this class serves only as a namespace for the
 * nested types.
 */
public final class ExchangeKeyOuterClass {
  private ExchangeKeyOuterClass() {}
  /**
   * Adds nothing to the registry, since no extension fields are declared here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Wire enum whose constants map to numbers through getNumber and back through valueOf(int).
   */
  public enum ENCRYPT_TYPE
      implements Internal.EnumLite {
    
    /**
     * The only constant. Its wire number is 1, not its ordinal 0, so encoding must use getNumber
     * rather than ordinal().
     */
    RC4(0, 1),
    ;
    
    
    public final int getNumber() {
      return value; 
    }

    /**
     * Maps a wire number to its constant and returns null for any other number: valueOf(1) gives
     * RC4, while valueOf(0) or valueOf(2) gives null. The ExchangeKeyRes parser relies on that
     * null to spot numbers it cannot represent.
     */
    public static ENCRYPT_TYPE valueOf(int value) {
      switch (value) {
        case 1: return RC4;
        default: return null;
      }
    }

    /**
     * Exposes the number-to-constant lookup that the protobuf runtime uses when it holds only an
     * int.
     */
    public static Internal.EnumLiteMap<ENCRYPT_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Stateless lookup that delegates to valueOf(int), so an unknown number yields null here as
     * well.
     */
    private static Internal.EnumLiteMap<ENCRYPT_TYPE>
        internalValueMap =
          new Internal.EnumLiteMap<ENCRYPT_TYPE>() {
            public ENCRYPT_TYPE findValueByNumber(int number) {
              return ENCRYPT_TYPE.valueOf(number);
            }
          };

    
    ENCRYPT_TYPE(int index, int value) {
      this.value = value;
    }
    
    
    /**
     * Same wire number as RC4.getNumber(), usable in switch labels where an enum constant cannot
     * go.
     */
    public static final int RC4_VALUE = 1;
    
    
    private final int value;
    
  }
  
  
  /**
   * Immutable request message with two required fields, n (field 1, bytes) and e (field 2, int32).
   * isInitialized fails until both are present.
   */
  public static final class ExchangeKeyReq extends
      GeneratedMessageLite
      implements ExchangeKeyReqOrBuilder {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Presence bits: value 1 marks n as set and value 2 marks e. Getters still return defaults
     * when a bit is clear, so use hasN and hasE to tell an unset field from an empty or zero one.
     */
    private int bitField0_;
    
    public static final int N_FIELD_NUMBER = 1;
    private ByteString n_;
    
    
    public boolean hasN() {
      return ((bitField0_ & 1) == 1);
    }
    
    
    public ByteString getN() {
      return n_;
    }
    
    
    public static final int E_FIELD_NUMBER = 2;
    private int e_;
    
    
    public boolean hasE() {
      return ((bitField0_ & 2) == 2);
    }
    
    
    public int getE() {
      return e_;
    }
    
    /**
     * Assigns the defaults that getters return when a field never appeared on the wire. It is
     * called by the parsing constructor and once for the default instance, but not on the builder
     * path, where buildPartial copies values directly.
     */
    private void initFields() {
      n_ = ByteString.EMPTY;
      e_ = 0;
    }
    /**
     * Tri-state cache: -1 means not yet computed, 0 means false, 1 means true. Caching holds
     * because the message never changes after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // A field counts as missing by its presence bit, not its value, so an explicitly set empty n
      // passes while an unset one fails.
      if (!hasN()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasE()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes present fields in field-number order, then replays the unknown fields byte for byte,
     * so data from unrecognized tags survives a parse and re-send.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches sizes before any byte is written; the returned value itself is not
      // used here.
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeBytes(1, n_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeInt32(2, e_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    /**
     * -1 means not yet computed; once stored, the size is reused on every later call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums tag, length prefix and payload for each present field. Example: an n of 3 bytes costs 1
     * tag byte + 1 length byte + 3 = 5, and e = 5 costs 1 tag byte + 1 varint byte = 2, so the
     * total is 7 with no unknown fields. A negative e takes a 10-byte varint, making the total 16.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeBytesSize(1, n_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeInt32Size(2, e_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    /**
     * Hands Java serialization over to the base class's replacement object instead of serializing
     * the fields directly.
     */
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom overload delegates to PARSER, whose AbstractParser methods throw
     * InvalidProtocolBufferException when the input is malformed or when n or e is still absent
     * after parsing.
     */
    public static ExchangeKeyReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKeyReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKeyReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKeyReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKeyReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKeyReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix followed by that many bytes of message, so several messages can
     * share one stream. Returns null when the stream is already at its end.
     */
    public static ExchangeKeyReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ExchangeKeyReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ExchangeKeyReq parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKeyReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Each call returns a fresh Builder. newBuilder(prototype) copies only the fields whose
     * presence bits are set, plus the unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ExchangeKeyReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns an independent Builder seeded from this message; edits to it never affect this
     * instance.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    
    /**
     * Mutable counterpart used to assemble a request. It has no locking and keeps its own presence
     * bits, which buildPartial copies into the message.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExchangeKeyReq, Builder>
        implements ExchangeKeyReqOrBuilder {
      
      
      private int bitField0_;
      
      /**
       * Starts empty rather than null, so getN on a fresh builder never returns null.
       */
      private ByteString n_ = ByteString.EMPTY;
      
      
      public boolean hasN() {
        return ((bitField0_ & 1) == 1);
      }
      
      
      public ByteString getN() {
        return n_;
      }
      
      
      /**
       * Rejects null, because unsetting is done through clearN rather than with a null value. Sets
       * the presence bit before storing the value.
       */
      public Builder setN(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 1;
        n_ = value;
        
        return this;
      }
      
      
      /**
       * Clears the presence bit and restores the default instance's value, which initFields set to
       * the empty ByteString.
       */
      public Builder clearN() {
        bitField0_ = (bitField0_ & ~1);
        n_ = getDefaultInstance().getN();
        return this;
      }
      
      
      /**
       * Defaults to 0 by Java field initialization; hasE, not the value, tells whether 0 was set
       * on purpose.
       */
      private int e_ ;
      
      
      public boolean hasE() {
        return ((bitField0_ & 2) == 2);
      }
      
      
      public int getE() {
        return e_;
      }
      
      
      /**
       * Accepts any int32, including 0 and negatives, and marks e as present.
       */
      public Builder setE(int value) {
        bitField0_ |= 2;
        e_ = value;
        
        return this;
      }
      
      
      /**
       * Resets both presence and value, so hasE turns false even if the value was already 0.
       */
      public Builder clearE() {
        bitField0_ = (bitField0_ & ~2);
        e_ = 0;
        return this;
      }
      
      
      /**
       * Private, so builders come only from the newBuilder factories.
       */
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        
        return builder;
      }
      
      
      
      
      /**
       * Returns the builder to its fresh state: the base class clears its own state, then both
       * values go back to their defaults and both presence bits are cleared.
       */
      public Builder clear() {
        super.clear();
        n_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~1);
        e_ = 0;
        bitField0_ = (bitField0_ & ~2);
        return this;
      }
      
      /**
       * Copies through buildPartial, so a builder still missing required fields can be cloned
       * without an exception.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      
      public ExchangeKeyReq getDefaultInstanceForType() {
        return ExchangeKeyReq.getDefaultInstance();
      }
      
      
      /**
       * Builds, then enforces the required fields. For example, a builder on which only setN was
       * called throws the uninitialized-message exception instead of returning a message without
       * e.
       */
      public ExchangeKeyReq build() {
        ExchangeKeyReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      
      /**
       * Creates the message without checking required fields. Values are copied unconditionally
       * while presence bits are copied bit by bit, so an unset field arrives with its default
       * value and a clear bit. The builder stays usable afterwards.
       */
      public ExchangeKeyReq buildPartial() {
        ExchangeKeyReq result = new ExchangeKeyReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.n_ = n_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.e_ = e_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Overlays the fields present in other onto this builder and leaves the rest untouched; the
       * default instance is recognized by identity and skipped outright. Example: this has n=A,
       * e=1 and other has only e=2, giving n=A, e=2.
       */
      public Builder mergeFrom(ExchangeKeyReq other) {
        if (other == ExchangeKeyReq.getDefaultInstance()) return this;
        if (other.hasN()) {
          setN(other.getN());
        }
        if (other.hasE()) {
          setE(other.getE());
        }
        // Appends rather than replaces, so the unknown fields from both sources are kept, in
        // order.
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Same required-field rule as the message, but evaluated fresh on each call because builder
       * state can change.
       */
      public final boolean isInitialized() {
        if (!hasN()) {
          
          return false;
        }
        if (!hasE()) {
          
          return false;
        }
        return true;
      }
      
      
      /**
       * Parses from the stream and merges the result. The finally block merges whatever was
       * decoded even when parsing fails, so fields read before a malformed byte stay in this
       * builder while the exception still propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ExchangeKeyReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ExchangeKeyReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      
    }
    
    /**
     * Shared empty message with no presence bits set and the defaults from initFields. mergeFrom
     * and ExchangeKey.Builder compare against it by reference.
     */
    private static final ExchangeKeyReq defaultInstance;
    static {
      // The noInit constructor skips initFields, so initFields is called separately right after
      // it.
      defaultInstance = new ExchangeKeyReq(true);
      defaultInstance.initFields();
    }
    
    
    
    
    public static ExchangeKeyReq getDefaultInstance() {
      return defaultInstance;
    }
    
    public ExchangeKeyReq getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Raw bytes of fields this class does not recognize, kept so that writeTo can emit them again.
     */
    private final ByteString unknownFields;
    /**
     * Takes the builder's accumulated unknown fields; buildPartial then fills in the known fields
     * and presence bits.
     */
    private ExchangeKeyReq(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ExchangeKeyReq(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    /**
     * Parsing constructor: applies the defaults, then reads tags until the end of input (tag 0) or
     * until parseUnknownField returns false at an end-group tag. A tag is (field number << 3) |
     * wire type, so 10 is field 1 length-delimited and 16 is field 2 varint. Any other tag,
     * including field 1 sent with wire type 0 (tag 8), is copied into the unknown-field buffer.
     */
    private ExchangeKeyReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
      	  unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // A repeated occurrence of field 1 simply replaces the earlier bytes, so the last
              // value on the wire wins.
              bitField0_ |= 1;
              n_ = input.readBytes();
              break;
            }
            case 16: {
              // Likewise for e: the last int32 read wins.
              bitField0_ |= 2;
              e_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message, so Builder.mergeFrom can still merge what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O errors are rewrapped as the protocol exception type this constructor declares,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        
        // Runs even when parsing fails, so the final unknownFields field is always assigned from
        // whatever reached the in-memory buffer.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
          
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser used by all static parse methods and by ExchangeKey when it reads a nested request.
     * parsePartialFrom performs no required-field check of its own.
     */
    public static Parser<ExchangeKeyReq> PARSER =
        new AbstractParser<ExchangeKeyReq>() {
      public ExchangeKeyReq parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ExchangeKeyReq(input, extensionRegistry);
      }
    };
    
    public Parser<ExchangeKeyReq> getParserForType() {
      return PARSER;
    }
    
    
  }
  
  /**
   * Read-only view implemented by both ExchangeKeyReq and its Builder, so code can inspect either
   * one without knowing which it holds.
   */
  public interface ExchangeKeyReqOrBuilder
      extends MessageLiteOrBuilder {
    
    
    boolean hasN();
    
    ByteString getN();
    
    
    boolean hasE();
    
    int getE();
  }
  
  /**
   * Immutable response message with two required fields, key (field 1, bytes) and type (field 2,
   * ENCRYPT_TYPE sent as its number).
   */
  public static final class ExchangeKeyRes extends
      GeneratedMessageLite
      implements ExchangeKeyResOrBuilder {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Value 1 marks key as set and value 2 marks type. As in the request, getters return defaults
     * when the bits are clear.
     */
    private int bitField0_;
    
    public static final int KEY_FIELD_NUMBER = 1;
    private ByteString key_;
    
    
    public boolean hasKey() {
      return ((bitField0_ & 1) == 1);
    }
    
    
    public ByteString getKey() {
      return key_;
    }
    
    
    public static final int TYPE_FIELD_NUMBER = 2;
    /**
     * Never null: it defaults to RC4, so getType returns RC4 even when hasType is false, and only
     * hasType shows whether the value was actually received or set.
     */
    private ENCRYPT_TYPE type_;
    
    
    public boolean hasType() {
      return ((bitField0_ & 2) == 2);
    }
    
    
    public ENCRYPT_TYPE getType() {
      return type_;
    }
    
    private void initFields() {
      key_ = ByteString.EMPTY;
      type_ = ENCRYPT_TYPE.RC4;
    }
    /**
     * Same -1/0/1 cache as in the request.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (!hasKey()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Encodes type by its wire number, so RC4 is written as varint 1 under tag 16. It then replays
     * the unknown fields, which may include enum numbers the parser could not map.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeBytes(1, key_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeEnum(2, type_.getNumber());
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: a 16-byte key costs 1 + 1 + 16 = 18 bytes, and type RC4 costs 1 tag byte + 1 value
     * byte = 2, so the total is 20 before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeBytesSize(1, key_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeEnumSize(2, type_.getNumber());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * These parse overloads behave as in ExchangeKeyReq. They throw when key or type is absent,
     * which includes the case where the input carried a type number other than 1.
     */
    public static ExchangeKeyRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKeyRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKeyRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKeyRes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKeyRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKeyRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ExchangeKeyRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ExchangeKeyRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ExchangeKeyRes parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKeyRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Factories mirror those of the request: a fresh builder, or one holding a copy of a
     * prototype's present fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ExchangeKeyRes prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    
    /**
     * Builder for the response; its presence bits follow the same layout as the message's.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExchangeKeyRes, Builder>
        implements ExchangeKeyResOrBuilder {
      
      
      private int bitField0_;
      
      private ByteString key_ = ByteString.EMPTY;
      
      
      public boolean hasKey() {
        return ((bitField0_ & 1) == 1);
      }
      
      
      public ByteString getKey() {
        return key_;
      }
      
      
      /**
       * Rejects null; use clearKey to unset. An empty ByteString is accepted and counts as
       * present.
       */
      public Builder setKey(ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 1;
        key_ = value;
        
        return this;
      }
      
      
      public Builder clearKey() {
        bitField0_ = (bitField0_ & ~1);
        key_ = getDefaultInstance().getKey();
        return this;
      }
      
      
      /**
       * Starts at RC4, so an unset type still reads as a constant and never as null.
       */
      private ENCRYPT_TYPE type_ = ENCRYPT_TYPE.RC4;
      
      
      public boolean hasType() {
        return ((bitField0_ & 2) == 2);
      }
      
      
      public ENCRYPT_TYPE getType() {
        return type_;
      }
      
      
      /**
       * Rejects null, so clearType is the only way to unset type.
       */
      public Builder setType(ENCRYPT_TYPE value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 2;
        type_ = value;
        
        return this;
      }
      
      
      /**
       * Clears the presence bit and puts back RC4, the same default initFields uses.
       */
      public Builder clearType() {
        bitField0_ = (bitField0_ & ~2);
        type_ = ENCRYPT_TYPE.RC4;
        return this;
      }
      
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        
        return builder;
      }
      
      
      
      
      /**
       * Resets key and type to their defaults and clears both presence bits.
       */
      public Builder clear() {
        super.clear();
        key_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~1);
        type_ = ENCRYPT_TYPE.RC4;
        bitField0_ = (bitField0_ & ~2);
        return this;
      }
      
      /**
       * Uses buildPartial, so cloning works even before key or type is set.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      
      public ExchangeKeyRes getDefaultInstanceForType() {
        return ExchangeKeyRes.getDefaultInstance();
      }
      
      
      /**
       * Throws if key or type is missing, for example after only setKey was called.
       */
      public ExchangeKeyRes build() {
        ExchangeKeyRes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      
      /**
       * Unchecked build: values are copied as they are and presence bits separately, so an unset
       * type arrives as RC4 with hasType false.
       */
      public ExchangeKeyRes buildPartial() {
        ExchangeKeyRes result = new ExchangeKeyRes(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.key_ = key_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.type_ = type_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Copies only the fields present in other and appends its unknown fields; the default
       * instance short-circuits by identity.
       */
      public Builder mergeFrom(ExchangeKeyRes other) {
        if (other == ExchangeKeyRes.getDefaultInstance()) return this;
        if (other.hasKey()) {
          setKey(other.getKey());
        }
        if (other.hasType()) {
          setType(other.getType());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Recomputed on each call because the builder is mutable.
       */
      public final boolean isInitialized() {
        if (!hasKey()) {
          
          return false;
        }
        if (!hasType()) {
          
          return false;
        }
        return true;
      }
      
      
      /**
       * Merges a parsed response. On failure, the partial message is merged in the finally block
       * before the exception leaves.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ExchangeKeyRes parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ExchangeKeyRes) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      
    }
    
    /**
     * Shared default with no presence bits, an empty key and type RC4.
     */
    private static final ExchangeKeyRes defaultInstance;
    static {
      defaultInstance = new ExchangeKeyRes(true);
      defaultInstance.initFields();
    }
    
    
    
    
    public static ExchangeKeyRes getDefaultInstance() {
      return defaultInstance;
    }
    
    public ExchangeKeyRes getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Also holds enum values the parser could not map, re-encoded as their tag and number.
     */
    private final ByteString unknownFields;
    private ExchangeKeyRes(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ExchangeKeyRes(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    /**
     * Parsing constructor for the response: tag 10 is field 1 length-delimited and tag 16 is field
     * 2 varint; other tags go to the unknown-field buffer.
     */
    private ExchangeKeyRes(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
      	  unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              bitField0_ |= 1;
              key_ = input.readBytes();
              break;
            }
            case 16: {
              // Maps the raw number through valueOf. A number with no constant, such as 7, is
              // written into the unknown-field buffer as tag 16 followed by varint 7. writeTo then
              // re-emits it unchanged, while hasType stays false and the message fails
              // isInitialized.
              int rawValue = input.readEnum();
              ENCRYPT_TYPE value = ENCRYPT_TYPE.valueOf(rawValue);
              if (value == null) {
                unknownFieldsCodedOutput.writeRawVarint32(tag);
                unknownFieldsCodedOutput.writeRawVarint32(rawValue);
              } else {
                bitField0_ |= 2;
                type_ = value;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Carries the partly parsed response for Builder.mergeFrom.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        
        // Ensures unknownFields is assigned, including any re-encoded enum numbers, even when
        // parsing stops early.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
          
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser for standalone responses and for the nested response inside ExchangeKey.
     */
    public static Parser<ExchangeKeyRes> PARSER =
        new AbstractParser<ExchangeKeyRes>() {
      public ExchangeKeyRes parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ExchangeKeyRes(input, extensionRegistry);
      }
    };
    
    public Parser<ExchangeKeyRes> getParserForType() {
      return PARSER;
    }
    
    
  }
  
  /**
   * Read-only view shared by ExchangeKeyRes and its Builder.
   */
  public interface ExchangeKeyResOrBuilder
      extends MessageLiteOrBuilder {
    
    
    boolean hasKey();
    
    ByteString getKey();
    
    
    boolean hasType();
    
    ENCRYPT_TYPE getType();
  }
  
  /**
   * Envelope with two optional nested messages: the request as field 1 and the response as field
   * 2. Either, both or neither may be present; nothing here restricts it to one.
   */
  public static final class ExchangeKey extends
      GeneratedMessageLite
      implements ExchangeKeyOrBuilder {
    
    private static final long serialVersionUID = 0L;
    
    /**
     * Value 1 marks the request as present and value 2 marks the response.
     */
    private int bitField0_;
    
    public static final int EXCHANGE_KEY_REQ_FIELD_NUMBER = 1;
    private ExchangeKeyReq exchangeKeyReq_;
    
    
    public boolean hasExchangeKeyReq() {
      return ((bitField0_ & 1) == 1);
    }
    
    
    /**
     * Returns the request's default instance when hasExchangeKeyReq is false, never null.
     */
    public ExchangeKeyReq getExchangeKeyReq() {
      return exchangeKeyReq_;
    }
    
    
    public static final int EXCHANGE_KEY_RES_FIELD_NUMBER = 2;
    private ExchangeKeyRes exchangeKeyRes_;
    
    
    public boolean hasExchangeKeyRes() {
      return ((bitField0_ & 2) == 2);
    }
    
    
    public ExchangeKeyRes getExchangeKeyRes() {
      return exchangeKeyRes_;
    }
    
    /**
     * Uses the nested types' default instances so the getters never return null.
     */
    private void initFields() {
      exchangeKeyReq_ = ExchangeKeyReq.getDefaultInstance();
      exchangeKeyRes_ = ExchangeKeyRes.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Checks only the sub-messages that are present, so an envelope with neither is valid, while
     * one holding a request without e is not. The verdict is cached like the others.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      if (hasExchangeKeyReq()) {
        if (!getExchangeKeyReq().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasExchangeKeyRes()) {
        if (!getExchangeKeyRes().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * writeMessage prefixes each nested message with its tag and size, and the call above has
     * already computed and cached those sizes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 1) == 1)) {
        output.writeMessage(1, exchangeKeyReq_);
      }
      if (((bitField0_ & 2) == 2)) {
        output.writeMessage(2, exchangeKeyRes_);
      }
      output.writeRawBytes(unknownFields);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Example: a 7-byte request costs 1 tag byte + 1 length byte + 7 = 9, and a 20-byte response
     * costs 1 + 1 + 20 = 22, so both together give 31 before unknown fields.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 1) == 1)) {
        size += CodedOutputStream
          .computeMessageSize(1, exchangeKeyReq_);
      }
      if (((bitField0_ & 2) == 2)) {
        size += CodedOutputStream
          .computeMessageSize(2, exchangeKeyRes_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }
    
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * These parse overloads throw when a present nested message lacks a required field; an
     * envelope with no nested message parses successfully.
     */
    public static ExchangeKey parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKey parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKey parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ExchangeKey parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExchangeKey parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKey parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ExchangeKey parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ExchangeKey parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ExchangeKey parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static ExchangeKey parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Factories as for the inner messages; newBuilder(prototype) merges the nested messages
     * through mergeExchangeKeyReq and mergeExchangeKeyRes.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ExchangeKey prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    
    /**
     * Builder for the envelope; it holds the nested messages as built instances, not as nested
     * builders.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          ExchangeKey, Builder>
        implements ExchangeKeyOrBuilder {
      
      
      private int bitField0_;
      
      private ExchangeKeyReq exchangeKeyReq_ = ExchangeKeyReq.getDefaultInstance();
      
      
      public boolean hasExchangeKeyReq() {
        return ((bitField0_ & 1) == 1);
      }
      
      
      public ExchangeKeyReq getExchangeKeyReq() {
        return exchangeKeyReq_;
      }
      
      
      /**
       * Replaces any current request outright; null is rejected.
       */
      public Builder setExchangeKeyReq(ExchangeKeyReq value) {
        if (value == null) {
    throw new NullPointerException();
  }
  exchangeKeyReq_ = value;
        bitField0_ |= 1;
        return this;
      }
      
      
      /**
       * Calls build on the given builder, so an incomplete request throws here instead of being
       * stored.
       */
      public Builder setExchangeKeyReq(
          ExchangeKeyReq.Builder builderForValue) {
        exchangeKeyReq_ = builderForValue.build();
        bitField0_ |= 1;
        return this;
      }
      
      
      /**
       * Field-wise merge. When a non-default request is already present, value's present fields
       * overlay it through a temporary builder and buildPartial, so required fields are not
       * checked; otherwise value simply replaces the current request. Example: a current n=A, e=1
       * merged with a request holding only e=2 gives n=A, e=2.
       */
      public Builder mergeExchangeKeyReq(ExchangeKeyReq value) {
        if (((bitField0_ & 1) == 1) &&
            exchangeKeyReq_ != ExchangeKeyReq.getDefaultInstance()) {
          exchangeKeyReq_ =
            ExchangeKeyReq.newBuilder(exchangeKeyReq_).mergeFrom(value).buildPartial();
        } else {
          exchangeKeyReq_ = value;
        }
        bitField0_ |= 1;
        return this;
      }
      
      
      /**
       * Restores the request default and clears its presence bit.
       */
      public Builder clearExchangeKeyReq() {
        exchangeKeyReq_ = ExchangeKeyReq.getDefaultInstance();
        bitField0_ = (bitField0_ & ~1);
        return this;
      }
      
      
      private ExchangeKeyRes exchangeKeyRes_ = ExchangeKeyRes.getDefaultInstance();
      
      
      public boolean hasExchangeKeyRes() {
        return ((bitField0_ & 2) == 2);
      }
      
      
      public ExchangeKeyRes getExchangeKeyRes() {
        return exchangeKeyRes_;
      }
      
      
      /**
       * Replaces any current response outright; null is rejected.
       */
      public Builder setExchangeKeyRes(ExchangeKeyRes value) {
        if (value == null) {
    throw new NullPointerException();
  }
  exchangeKeyRes_ = value;
        bitField0_ |= 2;
        return this;
      }
      
      
      /**
       * Builds the given response builder first, so a missing key or type throws here.
       */
      public Builder setExchangeKeyRes(
          ExchangeKeyRes.Builder builderForValue) {
        exchangeKeyRes_ = builderForValue.build();
        bitField0_ |= 2;
        return this;
      }
      
      
      /**
       * Same merge rule as for the request: overlay onto a present non-default response, otherwise
       * replace it.
       */
      public Builder mergeExchangeKeyRes(ExchangeKeyRes value) {
        if (((bitField0_ & 2) == 2) &&
            exchangeKeyRes_ != ExchangeKeyRes.getDefaultInstance()) {
          exchangeKeyRes_ =
            ExchangeKeyRes.newBuilder(exchangeKeyRes_).mergeFrom(value).buildPartial();
        } else {
          exchangeKeyRes_ = value;
        }
        bitField0_ |= 2;
        return this;
      }
      
      
      /**
       * Restores the response default and clears its presence bit.
       */
      public Builder clearExchangeKeyRes() {
        exchangeKeyRes_ = ExchangeKeyRes.getDefaultInstance();
        bitField0_ = (bitField0_ & ~2);
        return this;
      }
      
      
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {
      }
      
      private static Builder create() {
        Builder builder = new Builder();
        
        return builder;
      }
      
      
      
      
      /**
       * Resets both nested messages to their default instances and clears both presence bits.
       */
      public Builder clear() {
        super.clear();
        exchangeKeyReq_ = ExchangeKeyReq.getDefaultInstance();
        bitField0_ = (bitField0_ & ~1);
        exchangeKeyRes_ = ExchangeKeyRes.getDefaultInstance();
        bitField0_ = (bitField0_ & ~2);
        return this;
      }
      
      /**
       * Clones through buildPartial and mergeFrom, which routes the nested messages through the
       * merge methods.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      
      public ExchangeKey getDefaultInstanceForType() {
        return ExchangeKey.getDefaultInstance();
      }
      
      
      /**
       * Checks nested messages only when they are present, using the same rule as isInitialized on
       * the message.
       */
      public ExchangeKey build() {
        ExchangeKey result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      
      /**
       * Unchecked build; the nested message references are passed to the result as they are, and
       * the presence bits are copied bit by bit.
       */
      public ExchangeKey buildPartial() {
        ExchangeKey result = new ExchangeKey(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
          to_bitField0_ |= 1;
        }
        result.exchangeKeyReq_ = exchangeKeyReq_;
        if (((from_bitField0_ & 2) == 2)) {
          to_bitField0_ |= 2;
        }
        result.exchangeKeyRes_ = exchangeKeyRes_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Present nested messages are merged field-wise rather than replaced, so merging two
       * envelopes that both carry a request combines their fields.
       */
      public Builder mergeFrom(ExchangeKey other) {
        if (other == ExchangeKey.getDefaultInstance()) return this;
        if (other.hasExchangeKeyReq()) {
          mergeExchangeKeyReq(other.getExchangeKeyReq());
        }
        if (other.hasExchangeKeyRes()) {
          mergeExchangeKeyRes(other.getExchangeKeyRes());
        }
        this.setUnknownFields(
            this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public final boolean isInitialized() {
        if (hasExchangeKeyReq()) {
          if (!getExchangeKeyReq().isInitialized()) {
            
            return false;
          }
        }
        if (hasExchangeKeyRes()) {
          if (!getExchangeKeyRes().isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      
      /**
       * Merges a parsed envelope, keeping whatever was decoded before a failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ExchangeKey parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ExchangeKey) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      
    }
    
    /**
     * Shared empty envelope whose nested fields point at the inner types' default instances.
     */
    private static final ExchangeKey defaultInstance;
    static {
      defaultInstance = new ExchangeKey(true);
      defaultInstance.initFields();
    }
    
    
    
    
    public static ExchangeKey getDefaultInstance() {
      return defaultInstance;
    }
    
    public ExchangeKey getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final ByteString unknownFields;
    private ExchangeKey(GeneratedMessageLite.Builder builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private ExchangeKey(boolean noInit) { this.unknownFields = ByteString.EMPTY; }
    
    /**
     * Parsing constructor for the envelope: tag 10 is field 1 and tag 18 is field 2, both
     * length-delimited; any other tag goes to the unknown-field buffer.
     */
    private ExchangeKey(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(
      	  unknownFieldsOutput);
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              ExchangeKeyReq.Builder subBuilder = null;
              // If the request already appeared earlier on the wire, its contents are kept in a
              // builder, so the new occurrence is merged into it rather than replacing it.
              if (((bitField0_ & 1) == 1)) {
                subBuilder = exchangeKeyReq_.toBuilder();
              }
              // readMessage reads the length prefix and parses that many bytes with the request's
              // parser, without checking required fields.
              exchangeKeyReq_ = input.readMessage(ExchangeKeyReq.PARSER, extensionRegistry);
              if (subBuilder != null) {
                // Example: a first occurrence with n=A and a second with only e=3 yield n=A, e=3.
                subBuilder.mergeFrom(exchangeKeyReq_);
                exchangeKeyReq_ = subBuilder.buildPartial();
              }
              bitField0_ |= 1;
              break;
            }
            case 18: {
              // Same merge-on-repeat handling for the response, keyed on presence bit 2.
              ExchangeKeyRes.Builder subBuilder = null;
              if (((bitField0_ & 2) == 2)) {
                subBuilder = exchangeKeyRes_.toBuilder();
              }
              exchangeKeyRes_ = input.readMessage(ExchangeKeyRes.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(exchangeKeyRes_);
                exchangeKeyRes_ = subBuilder.buildPartial();
              }
              bitField0_ |= 2;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Keeps the partial envelope on the exception for Builder.mergeFrom.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        
        // Assigns unknownFields even when parsing stops early.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
          
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }
    
    /**
     * Parser behind every static parse method of the envelope.
     */
    public static Parser<ExchangeKey> PARSER =
        new AbstractParser<ExchangeKey>() {
      public ExchangeKey parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ExchangeKey(input, extensionRegistry);
      }
    };
    
    public Parser<ExchangeKey> getParserForType() {
      return PARSER;
    }
    
    
  }
  
  /**
   * Read-only view shared by ExchangeKey and its Builder; its getters return default instances
   * when the fields are absent.
   */
  public interface ExchangeKeyOrBuilder
      extends MessageLiteOrBuilder {
    
    
    boolean hasExchangeKeyReq();
    
    ExchangeKeyReq getExchangeKeyReq();
    
    
    boolean hasExchangeKeyRes();
    
    ExchangeKeyRes getExchangeKeyRes();
  }
  
}
