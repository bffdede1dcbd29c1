/*
 * Defines the lite protocol-buffer message types for a login, ping, status and notice exchange,
 * plus FrontendPk, an envelope with one optional slot for each of the six message types. Every
 * message class follows one pattern: a private stream constructor decodes tags into fields and
 * presence bits, the static PARSER runs that constructor, and each static parseFrom or
 * parseDelimitedFrom overload delegates to PARSER. Building goes the other way: a nested Builder
 * collects values and presence bits, buildPartial copies them into a new message, and build also
 * rejects a message that lacks a required field. Each message memoizes its required-field check
 * and its serialized size, and keeps the bytes of unrecognized fields so that writeTo emits them
 * again after the known fields. Nested messages are decoded through the inner types' parsers and
 * merged through their builders, so the inner classes depend on one another only through these
 * static entry points.
 */
package com.torleza.push.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.torleza.push.protocol.CodeOuterClass.Code;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for all message types and their read-only interfaces. The private constructor below means
 * it is never instantiated, so every member is reached through a static nested type.
 */
public final class Frontend {

  private Frontend() {
  }

  /**
   * Read-only view implemented both by AppVer and by AppVer.Builder, so code that only reads
   * version fields can take either one. Each hasX reports a presence bit; each getX returns the
   * stored value, or the field's default when the bit is clear.
   */
  public interface AppVerOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required int32 major = 1;</code>
     */
    boolean hasMajor();

    int getMajor();

    /**
     * <code>required int32 minor = 2;</code>
     */
    boolean hasMinor();

    int getMinor();

    /**
     * <code>required int32 revise = 3;</code>
     */
    boolean hasRevise();

    int getRevise();

    /**
     * <code>required string date = 4;</code>
     */
    boolean hasDate();

    String getDate();

    /**
     * Byte form of the date field. The message and the builder both keep a single slot that holds
     * either a String or a ByteString, and this accessor and getDate convert between the two forms
     * on demand.
     */
    ByteString getDateBytes();

    /**
     * <code>required string stage = 5;</code>
     */
    boolean hasStage();

    String getStage();

    /**
     * Byte form of the stage field, read from the same dual-form slot as getStage.
     */
    ByteString getStageBytes();
  }

  /**
   * Protobuf type {@code AppVer}
   */
  public static final class AppVer extends
      GeneratedMessageLite
      implements AppVerOrBuilder {
    // Use AppVer.newBuilder() to construct.
    private AppVer(GeneratedMessageLite.Builder builder) {
      // Builder-based construction, reached only from buildPartial. The message adopts the
      // builder's accumulated unknown-field bytes, so fields merged in from unrecognized input are
      // carried into the built message and written out again by writeTo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Reached only from the static initializer, which builds the shared default instance. It skips
     * all decoding; initFields then fills the fields, and the unknown-field bytes start empty.
     */
    private AppVer(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * The shared all-default AppVer: every presence bit is clear and every field holds its zero or
     * empty default. Builders and merge methods compare against it by identity, so it must remain
     * a single object for the life of the class.
     */
    private static final AppVer defaultInstance;

    public static AppVer getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default, for library code that holds only a message
     * reference and needs an empty message of the same type.
     */
    public AppVer getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Encoded bytes of every field the switch below does not recognize, in the order they were
     * read. writeTo appends them unchanged after the known fields, and getSerializedSize counts
     * their raw length.
     */
    private final ByteString unknownFields;

    /**
     * Decodes one AppVer from the stream. Each recognized tag stores its value and sets its
     * presence bit; a later occurrence of the same tag overwrites the earlier value, and any other
     * tag is copied into the unknown-field buffer.
     */
    private AppVer(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place before decoding starts: a field that never appears in the input
      // keeps the value set here, and its presence bit stays clear.
      initFields();
      // Unrecognized fields are re-encoded into this in-memory buffer. It becomes unknownFields in
      // the finally block on every path, including a failed parse.
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          // A tag is the field number shifted left three bits, OR the wire type. readTag returns 0
          // at the end of the input, or at the end of the length limit that readMessage sets for a
          // nested message, which is how this loop normally ends.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 = 1<<3 | 0: field 1 with wire type 0 (varint). Bit 0x01 records that major
            // appeared, even when its value is zero.
            case 8: {
              bitField0_ |= 0x00000001;
              major_ = input.readUInt32();
              break;
            }
            // Tag 16 = 2<<3 | 0, field 2 as a varint. Tag 24 below follows the same rule for field
            // 3, 3<<3 | 0.
            case 16: {
              bitField0_ |= 0x00000002;
              minor_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              revise_ = input.readUInt32();
              break;
            }
            // Tag 34 = 4<<3 | 2: field 4, length-delimited. The raw bytes are stored without
            // decoding, and getDate turns them into a String only when first asked.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              date_ = bs;
              break;
            }
            // Tag 42 = 5<<3 | 2, the stage field. Its bytes are stored raw in the same way as
            // date.
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              stage_ = bs;
              break;
            }
            // Any other tag falls through to here. That includes a known field number sent with a
            // different wire type, such as 33 (4<<3 | 1, field 4 as fixed64). parseUnknownField
            // copies the field into the unknown buffer and returns false when the stream signals
            // that this message ends, such as at an end-group tag.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly decoded message is attached to the exception, so Builder.mergeFrom can still
        // merge the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped, so callers only ever see
        // InvalidProtocolBufferException, and it carries the partial message as well.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // The flush moves any buffered unknown-field bytes into unknownFieldsOutput. A flush error
        // is swallowed so that the inner finally always assigns unknownFields; this includes a
        // partial message handed out through an exception.
        try {
          unknownFieldsCodedOutput.flush();
        } catch (IOException e) {
        } finally {
          unknownFields = unknownFieldsOutput.toByteString();
        }
        // Library hook, run last on every path; AppVer declares no extensions for it to freeze.
        makeExtensionsImmutable();
      }
    }

    /**
     * Shared parser behind every static parse method. parsePartialFrom runs the stream constructor
     * without checking required fields; the library's parseFrom variants run that check afterward
     * and throw when it fails.
     */
    public static Parser<AppVer> PARSER =
        new AbstractParser<AppVer>() {
          public AppVer parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new AppVer(input, extensionRegistry);
          }
        };

    /**
     * Lets library code that holds only a message reference reach the same shared PARSER.
     */
    @Override
    public Parser<AppVer> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits in declaration order: 0x01 major, 0x02 minor, 0x04 revise, 0x08 date, 0x10
     * stage. They are set by the stream constructor or by buildPartial, and they decide what
     * writeTo emits and what isInitialized requires.
     */
    private int bitField0_;
    public static final int MAJOR_FIELD_NUMBER = 1;
    private int major_;

    /**
     * <code>required int32 major = 1;</code>
     */
    public boolean hasMajor() {
      // Presence comes from the bit, not from the value, so a major of 0 read from the wire still
      // reports true here.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 major = 1;</code>
     */
    public int getMajor() {
      // Returns 0 when major is absent; only hasMajor tells an absent field from an explicit zero.
      return major_;
    }

    public static final int MINOR_FIELD_NUMBER = 2;
    private int minor_;

    /**
     * <code>required int32 minor = 2;</code>
     */
    public boolean hasMinor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required int32 minor = 2;</code>
     */
    public int getMinor() {
      return minor_;
    }

    public static final int REVISE_FIELD_NUMBER = 3;
    private int revise_;

    /**
     * <code>required int32 revise = 3;</code>
     */
    public boolean hasRevise() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required int32 revise = 3;</code>
     */
    public int getRevise() {
      return revise_;
    }

    public static final int DATE_FIELD_NUMBER = 4;
    /**
     * Holds a String or a ByteString. Parsing stores bytes, and the getters below replace the slot
     * with whichever form they produce, so repeated reads in one form convert only once.
     */
    private Object date_;

    /**
     * <code>required string date = 4;</code>
     */
    public boolean hasDate() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>required string date = 4;</code>
     */
    public String getDate() {
      // A String slot is returned as is. A ByteString slot is decoded as UTF-8, and the String is
      // cached only when the bytes are valid UTF-8. Invalid bytes stay in the slot, so writeTo
      // emits them exactly as received, while the returned String holds replacement characters.
      Object ref = date_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          date_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string date = 4;</code>
     */
    public ByteString getDateBytes() {
      // Turns a cached String back into UTF-8 bytes and stores them in the slot. getSerializedSize
      // and writeTo both call this, so a String is encoded once and not twice.
      Object ref = date_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        date_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int STAGE_FIELD_NUMBER = 5;
    private Object stage_;

    /**
     * <code>required string stage = 5;</code>
     */
    public boolean hasStage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>required string stage = 5;</code>
     */
    public String getStage() {
      // Same lazy cache as getDate. After a valid UTF-8 value is read once, stage_ holds the
      // String, and a later getStageBytes re-encodes it and swaps the slot back to bytes.
      Object ref = stage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          stage_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string stage = 5;</code>
     */
    public ByteString getStageBytes() {
      // Callers that want the wire form get the stored ByteString directly when the slot holds
      // bytes. No copy or validation happens on that path.
      Object ref = stage_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        stage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults that the getters return for absent fields: zero for the three numbers and the empty
     * String for both texts. The presence bits are left untouched.
     */
    private void initFields() {
      major_ = 0;
      minor_ = 0;
      revise_ = 0;
      date_ = "";
      stage_ = "";
    }

    /**
     * Tri-state cache: -1 means not yet computed, 0 means false and 1 means true. A message's
     * field values are fixed once it is constructed, so the first answer is reused on every later
     * call.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // All five fields are required, so a clear bit fails the check even though the field holds a
      // usable default. For example, a message with only major, minor and revise set fails at
      // hasDate, and 0 is cached.
      if (!hasMajor()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMinor()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRevise()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDate()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasStage()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then the unknown bytes. Absent fields are
     * skipped, so writeTo works even on a message that fails isInitialized.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before any bytes are written; the returned value is not needed here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeUInt32 writes the int's bit pattern as an unsigned varint: 5 takes one byte, 300
        // takes two, and a negative int takes five.
        output.writeUInt32(1, major_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, minor_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, revise_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getDateBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getStageBytes());
      }
      // Unknown fields go last, so re-serializing a parsed message may move them after known
      // fields they originally preceded.
      output.writeRawBytes(unknownFields);
    }

    /**
     * -1 until the first call computes the size; a message never changes after that, so the value
     * stays valid.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Adds tag, length and value bytes for each present field. Example: major 1, minor 2, revise
     * 3, date of two bytes, stage of one byte, no unknown bytes. The three varints take 2 each (1
     * tag + 1 value) = 6, date 1 + 1 + 2 = 4, stage 1 + 1 + 1 = 3, so the total is 13.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt32Size(1, major_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeUInt32Size(2, minor_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeUInt32Size(3, revise_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // Goes through getDateBytes, which may swap a cached String for its encoded bytes; the
        // size and the bytes written later come from the same ByteString.
        size += CodedOutputStream
            .computeBytesSize(4, getDateBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
            .computeBytesSize(5, getStageBytes());
      }
      // Unknown bytes are counted at their raw length, because writeTo emits them verbatim.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization of this message is handed to the base class's replacement object; the
     * fields here are never written field by field.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Unlike PARSER.parsePartialFrom, these entry points throw InvalidProtocolBufferException when
     * the decoded message is missing a required field.
     */
    public static AppVer parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static AppVer parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppVer parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static AppVer parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AppVer parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static AppVer parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then that many bytes, so several messages can share one
     * stream. At a clean end of stream it returns null instead of throwing.
     */
    public static AppVer parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static AppVer parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static AppVer parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static AppVer parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder starts with every presence bit clear and every field at its default.
     */
    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies a prototype by merging it into an empty builder. A prototype that is the default
     * instance leaves the builder empty, because mergeFrom skips it.
     */
    public static Builder newBuilder(AppVer prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * The builder starts from this message's present fields and unknown bytes. Later changes to
     * the builder never affect this message.
     */
    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code AppVer}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            AppVer, Builder>
        implements AppVerOrBuilder {
      // Construct using Frontend.AppVer.newBuilder()
      private Builder() {
        // The call below has no work to do for this type; the builder's state comes entirely from
        // its field initializers.
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears the base class state, such as accumulated unknown bytes, then resets every field
       * and clears its presence bit, so the builder matches a freshly created one.
       */
      public Builder clear() {
        super.clear();
        major_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        minor_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        revise_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        date_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        stage_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies through buildPartial, so a clone of a builder that lacks required fields is made
       * without complaint and lacks the same fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public AppVer getDefaultInstanceForType() {
        return AppVer.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception when a required field is absent.
       * Example: a builder with everything but stage set fails here; buildPartial would return
       * that message unchecked.
       */
      public AppVer build() {
        AppVer result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value whether or not its bit is set, but carries over only the bits
       * that are set. An unset field therefore reaches the message as its default with its bit
       * clear. The message shares the builder's String or ByteString objects, which are immutable.
       */
      public AppVer buildPartial() {
        AppVer result = new AppVer(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.major_ = major_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.minor_ = minor_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.revise_ = revise_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.date_ = date_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.stage_ = stage_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Only fields present in other overwrite this builder; absent ones keep their current
       * values. Numbers go through the setters, while the text fields copy the raw slot, so no
       * UTF-8 conversion happens during the merge.
       */
      public Builder mergeFrom(AppVer other) {
        // Identity test: the default instance has no presence bits and no unknown bytes, so
        // merging it would change nothing.
        if (other == AppVer.getDefaultInstance()) {
          return this;
        }
        if (other.hasMajor()) {
          setMajor(other.getMajor());
        }
        if (other.hasMinor()) {
          setMinor(other.getMinor());
        }
        if (other.hasRevise()) {
          setRevise(other.getRevise());
        }
        if (other.hasDate()) {
          bitField0_ |= 0x00000008;
          date_ = other.date_;

        }
        if (other.hasStage()) {
          bitField0_ |= 0x00000010;
          stage_ = other.stage_;

        }
        // Appends other's unknown bytes after those already held, so merging the same message
        // twice holds its unknown bytes twice.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same five-field rule as AppVer.isInitialized, but recomputed on every call because a
       * builder can still change.
       */
      public final boolean isInitialized() {
        if (!hasMajor()) {

          return false;
        }
        if (!hasMinor()) {

          return false;
        }
        if (!hasRevise()) {

          return false;
        }
        if (!hasDate()) {

          return false;
        }
        if (!hasStage()) {

          return false;
        }
        return true;
      }

      /**
       * Parses a whole AppVer from the stream and merges it in. On a parse error the finally block
       * first merges whatever was decoded before the failure, then the exception propagates, so
       * the builder may hold partial data afterward.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        AppVer parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (AppVer) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same bit layout as the message's presence bits; buildPartial copies it bit by bit and the
       * has methods read it.
       */
      private int bitField0_;

      private int major_;

      /**
       * <code>required int32 major = 1;</code>
       */
      public boolean hasMajor() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required int32 major = 1;</code>
       */
      public int getMajor() {
        return major_;
      }

      /**
       * <code>required int32 major = 1;</code>
       */
      public Builder setMajor(int value) {
        // The bit is set even when the value equals the default, so after setMajor(0) hasMajor
        // reports true and the zero is written.
        bitField0_ |= 0x00000001;
        major_ = value;

        return this;
      }

      /**
       * <code>required int32 major = 1;</code>
       */
      public Builder clearMajor() {
        // Clears the bit and restores 0. A build right after this fails the required-field check.
        bitField0_ = (bitField0_ & ~0x00000001);
        major_ = 0;

        return this;
      }

      private int minor_;

      /**
       * <code>required int32 minor = 2;</code>
       */
      public boolean hasMinor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>required int32 minor = 2;</code>
       */
      public int getMinor() {
        return minor_;
      }

      /**
       * <code>required int32 minor = 2;</code>
       */
      public Builder setMinor(int value) {
        bitField0_ |= 0x00000002;
        minor_ = value;

        return this;
      }

      /**
       * <code>required int32 minor = 2;</code>
       */
      public Builder clearMinor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        minor_ = 0;

        return this;
      }

      private int revise_;

      /**
       * <code>required int32 revise = 3;</code>
       */
      public boolean hasRevise() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>required int32 revise = 3;</code>
       */
      public int getRevise() {
        return revise_;
      }

      /**
       * <code>required int32 revise = 3;</code>
       */
      public Builder setRevise(int value) {
        bitField0_ |= 0x00000004;
        revise_ = value;

        return this;
      }

      /**
       * <code>required int32 revise = 3;</code>
       */
      public Builder clearRevise() {
        bitField0_ = (bitField0_ & ~0x00000004);
        revise_ = 0;

        return this;
      }

      /**
       * Starts as the empty String. Like the message's slot it may later hold a ByteString, after
       * setDateBytes, a merge or a getDateBytes call.
       */
      private Object date_ = "";

      /**
       * <code>required string date = 4;</code>
       */
      public boolean hasDate() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>required string date = 4;</code>
       */
      public String getDate() {
        // Same caching rule as AppVer.getDate: the String replaces the bytes only when they are
        // valid UTF-8.
        Object ref = date_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            date_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string date = 4;</code>
       */
      public ByteString getDateBytes() {
        Object ref = date_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          date_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string date = 4;</code>
       */
      public Builder setDate(
          String value) {
        // Null is rejected here. A null slot would otherwise fail later with a
        // NullPointerException inside getDate or during serialization.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        date_ = value;

        return this;
      }

      /**
       * <code>required string date = 4;</code>
       */
      public Builder clearDate() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Takes the default from the shared default instance, whose initFields set it to the empty
        // String.
        date_ = getDefaultInstance().getDate();

        return this;
      }

      /**
       * <code>required string date = 4;</code>
       */
      public Builder setDateBytes(
          ByteString value) {
        // Stores the bytes without checking that they are valid UTF-8. getDate decodes them on
        // demand and keeps the original bytes when they are not valid.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        date_ = value;

        return this;
      }

      private Object stage_ = "";

      /**
       * <code>required string stage = 5;</code>
       */
      public boolean hasStage() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      /**
       * <code>required string stage = 5;</code>
       */
      public String getStage() {
        Object ref = stage_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            stage_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string stage = 5;</code>
       */
      public ByteString getStageBytes() {
        Object ref = stage_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          stage_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string stage = 5;</code>
       */
      public Builder setStage(
          String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        stage_ = value;

        return this;
      }

      /**
       * <code>required string stage = 5;</code>
       */
      public Builder clearStage() {
        bitField0_ = (bitField0_ & ~0x00000010);
        stage_ = getDefaultInstance().getStage();

        return this;
      }

      /**
       * <code>required string stage = 5;</code>
       */
      public Builder setStageBytes(
          ByteString value) {
        // Same null rule as setStage: the slot must always hold a String or a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        stage_ = value;

        return this;
      }
    }

    static {
      // Builds the default instance without any decoding, then gives it zeroes and empty strings.
      // The final static field is assigned here, so getDefaultInstance returns it once class
      // initialization has finished.
      defaultInstance = new AppVer(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by DeviceInfo and its Builder. Four of its fields are required and imei
   * is optional, which isInitialized reflects.
   */
  public interface DeviceInfoOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required int32 platform = 1;</code>
     */
    boolean hasPlatform();

    int getPlatform();

    /**
     * <code>required string vendor = 2;</code>
     */
    boolean hasVendor();

    String getVendor();

    ByteString getVendorBytes();

    /**
     * <code>required string system_ver = 3;</code>
     */
    boolean hasSystemVer();

    String getSystemVer();

    ByteString getSystemVerBytes();

    /**
     * <code>required string token = 4;</code>
     */
    boolean hasToken();

    String getToken();

    ByteString getTokenBytes();

    /**
     * <code>optional string imei = 5;</code>
     */
    boolean hasImei();

    String getImei();

    ByteString getImeiBytes();
  }

  /**
   * Protobuf type {@code DeviceInfo}
   */
  public static final class DeviceInfo extends
      GeneratedMessageLite
      implements DeviceInfoOrBuilder {
    // Use DeviceInfo.newBuilder() to construct.
    private DeviceInfo(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown-field bytes so that fields merged from unrecognized input
      // survive into the built DeviceInfo.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private DeviceInfo(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared all-default DeviceInfo. UserLoginReq uses it as the placeholder for an absent
     * dev_info and compares against it by identity when merging.
     */
    private static final DeviceInfo defaultInstance;

    public static DeviceInfo getDefaultInstance() {
      return defaultInstance;
    }

    public DeviceInfo getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes one DeviceInfo. Every recognized field sets its value and bit, the four text fields
     * are kept as raw bytes until a getter decodes them, and any other tag goes to the unknown
     * buffer.
     */
    private DeviceInfo(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          // Zero marks the end of input or of the enclosing length limit when this runs as a
          // nested message inside UserLoginReq.
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 = 1<<3 | 0, the platform varint; bit 0x01 marks it present.
            case 8: {
              bitField0_ |= 0x00000001;
              platform_ = input.readUInt32();
              break;
            }
            // Tag 18 = 2<<3 | 2: field 2, length-delimited. The vendor bytes are stored raw until
            // getVendor is called.
            case 18: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000002;
              vendor_ = bs;
              break;
            }
            // Tag 26 = 3<<3 | 2, the system version bytes, stored raw and marked by bit 0x04.
            case 26: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000004;
              systemVer_ = bs;
              break;
            }
            // Tag 34 = 4<<3 | 2, the token bytes. Tag 42 below is 5<<3 | 2 for imei.
            case 34: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              token_ = bs;
              break;
            }
            case 42: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000010;
              imei_ = bs;
              break;
            }
            // Tags outside the five cases above, including a known field number sent with another
            // wire type, are copied into the unknown buffer instead of failing the parse.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial DeviceInfo rides on the exception, so a merging builder can keep the fields
        // decoded before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // A flush error is ignored so that unknownFields is always assigned, even when decoding
        // ended in an exception.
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
     * All static parse methods of DeviceInfo go through this parser, and UserLoginReq's stream
     * constructor hands it to readMessage for the nested dev_info.
     */
    public static Parser<DeviceInfo> PARSER =
        new AbstractParser<DeviceInfo>() {
          public DeviceInfo parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new DeviceInfo(input, extensionRegistry);
          }
        };

    @Override
    public Parser<DeviceInfo> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 platform, 0x02 vendor, 0x04 system_ver, 0x08 token, 0x10 imei.
     */
    private int bitField0_;
    public static final int PLATFORM_FIELD_NUMBER = 1;
    private int platform_;

    /**
     * <code>required int32 platform = 1;</code>
     */
    public boolean hasPlatform() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 platform = 1;</code>
     */
    public int getPlatform() {
      // Returns 0 when platform is absent; hasPlatform separates that from an explicit zero.
      return platform_;
    }

    public static final int VENDOR_FIELD_NUMBER = 2;
    /**
     * Dual-form slot, a String or a ByteString, with the same lazy conversion as the other text
     * fields.
     */
    private Object vendor_;

    /**
     * <code>required string vendor = 2;</code>
     */
    public boolean hasVendor() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required string vendor = 2;</code>
     */
    public String getVendor() {
      // Decoded lazily. A valid UTF-8 value replaces the stored bytes; invalid bytes stay put, so
      // the exact input is written back out.
      Object ref = vendor_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          vendor_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string vendor = 2;</code>
     */
    public ByteString getVendorBytes() {
      // Encodes a cached String once and keeps the bytes; the size computation and writeTo both
      // read through here.
      Object ref = vendor_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        vendor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SYSTEM_VER_FIELD_NUMBER = 3;
    private Object systemVer_;

    /**
     * <code>required string system_ver = 3;</code>
     */
    public boolean hasSystemVer() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required string system_ver = 3;</code>
     */
    public String getSystemVer() {
      // Same lazy decode as getVendor, applied to the system version slot.
      Object ref = systemVer_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          systemVer_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string system_ver = 3;</code>
     */
    public ByteString getSystemVerBytes() {
      Object ref = systemVer_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        systemVer_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TOKEN_FIELD_NUMBER = 4;
    private Object token_;

    /**
     * <code>required string token = 4;</code>
     */
    public boolean hasToken() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>required string token = 4;</code>
     */
    public String getToken() {
      // Same lazy decode for the token slot. The String is cached only for valid UTF-8.
      Object ref = token_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          token_ = s;
        }
        return s;
      }
    }

    /**
     * <code>required string token = 4;</code>
     */
    public ByteString getTokenBytes() {
      Object ref = token_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        token_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int IMEI_FIELD_NUMBER = 5;
    private Object imei_;

    /**
     * <code>optional string imei = 5;</code>
     */
    public boolean hasImei() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>optional string imei = 5;</code>
     */
    public String getImei() {
      // Returns the empty String when imei is absent; hasImei is the only way to tell absence from
      // an empty value.
      Object ref = imei_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          imei_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string imei = 5;</code>
     */
    public ByteString getImeiBytes() {
      Object ref = imei_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        imei_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Empty strings for the four texts and zero for platform; these defaults never set a presence
     * bit.
     */
    private void initFields() {
      platform_ = 0;
      vendor_ = "";
      systemVer_ = "";
      token_ = "";
      imei_ = "";
    }

    /**
     * -1 means not yet checked, 0 failed and 1 passed; the answer is computed once per message.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // Only the first four fields are required. A message with bits 0x0F set passes without imei,
      // while one with bits 0x1E (everything except platform) fails at this first check.
      if (!hasPlatform()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVendor()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSystemVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasToken()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Present fields are written in field-number order, followed by the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing; the value itself is not used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getVendorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getSystemVerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTokenBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getImeiBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: platform 2, vendor of 1 byte, system_ver of 1 byte, token of 10 bytes, no imei.
     * That gives 2 + (1 + 1 + 1) + (1 + 1 + 1) + (1 + 1 + 10) = 20 bytes, cached for later calls.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt32Size(1, platform_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeBytesSize(2, getVendorBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeBytesSize(3, getSystemVerBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeBytesSize(4, getTokenBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
            .computeBytesSize(5, getImeiBytes());
      }
      // Unknown bytes count at their raw length because they are copied through unchanged.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization is delegated to the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These library entry points reject a DeviceInfo that lacks platform, vendor, system_ver or
     * token; PARSER.parsePartialFrom would return it unchecked.
     */
    public static DeviceInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static DeviceInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeviceInfo parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static DeviceInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Length-prefixed read, for streams that carry several messages back to back; returns null at
     * a clean end of stream.
     */
    public static DeviceInfo parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static DeviceInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static DeviceInfo parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static DeviceInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Copies the prototype's present fields and unknown bytes into a fresh builder by merging.
     */
    public static Builder newBuilder(DeviceInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code DeviceInfo}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            DeviceInfo, Builder>
        implements DeviceInfoOrBuilder {
      // Construct using Frontend.DeviceInfo.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all five fields to their defaults and clears every presence bit after the base
       * class clears its own state.
       */
      public Builder clear() {
        super.clear();
        platform_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        vendor_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        systemVer_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        token_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        imei_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies through a partial build, so no required-field check happens.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public DeviceInfo getDefaultInstanceForType() {
        return DeviceInfo.getDefaultInstance();
      }

      /**
       * Throws when any of the four required fields is absent; a missing imei never causes a
       * failure.
       */
      public DeviceInfo build() {
        DeviceInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Every value is copied, but only the bits that are set carry over, so an unset field
       * arrives as its default with its bit clear.
       */
      public DeviceInfo buildPartial() {
        DeviceInfo result = new DeviceInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.platform_ = platform_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.vendor_ = vendor_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.systemVer_ = systemVer_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.token_ = token_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.imei_ = imei_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Present fields in other overwrite the builder; absent ones, such as an unset imei, leave
       * the builder's current value in place. Text slots are copied raw, without decoding.
       */
      public Builder mergeFrom(DeviceInfo other) {
        // Merging the shared default would change nothing, so it returns at once.
        if (other == DeviceInfo.getDefaultInstance()) {
          return this;
        }
        if (other.hasPlatform()) {
          setPlatform(other.getPlatform());
        }
        if (other.hasVendor()) {
          bitField0_ |= 0x00000002;
          vendor_ = other.vendor_;

        }
        if (other.hasSystemVer()) {
          bitField0_ |= 0x00000004;
          systemVer_ = other.systemVer_;

        }
        if (other.hasToken()) {
          bitField0_ |= 0x00000008;
          token_ = other.token_;

        }
        if (other.hasImei()) {
          bitField0_ |= 0x00000010;
          imei_ = other.imei_;

        }
        // Keeps both sets of unknown bytes, this builder's first.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same four-field rule as DeviceInfo.isInitialized, evaluated afresh each time because the
       * builder is mutable.
       */
      public final boolean isInitialized() {
        if (!hasPlatform()) {

          return false;
        }
        if (!hasVendor()) {

          return false;
        }
        if (!hasSystemVer()) {

          return false;
        }
        if (!hasToken()) {

          return false;
        }
        return true;
      }

      /**
       * Merges whatever was decoded even when parsing fails partway, then rethrows the exception.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        DeviceInfo parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (DeviceInfo) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Same bit layout as DeviceInfo's presence bits.
       */
      private int bitField0_;

      private int platform_;

      /**
       * <code>required int32 platform = 1;</code>
       */
      public boolean hasPlatform() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public int getPlatform() {
        return platform_;
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder setPlatform(int value) {
        // Any int is accepted. The bit is set even for 0, so the zero is written and counts as
        // present.
        bitField0_ |= 0x00000001;
        platform_ = value;

        return this;
      }

      /**
       * <code>required int32 platform = 1;</code>
       */
      public Builder clearPlatform() {
        // Clears the bit and restores 0; build then fails until platform is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        platform_ = 0;

        return this;
      }

      /**
       * Begins as the empty String; setVendorBytes, a merge or getVendorBytes can turn it into a
       * ByteString.
       */
      private Object vendor_ = "";

      /**
       * <code>required string vendor = 2;</code>
       */
      public boolean hasVendor() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>required string vendor = 2;</code>
       */
      public String getVendor() {
        // Bytes are decoded on demand; the String replaces them only when they are valid UTF-8.
        Object ref = vendor_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            vendor_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string vendor = 2;</code>
       */
      public ByteString getVendorBytes() {
        Object ref = vendor_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          vendor_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string vendor = 2;</code>
       */
      public Builder setVendor(
          String value) {
        // A null vendor is rejected so the slot always holds a String or a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        vendor_ = value;

        return this;
      }

      /**
       * <code>required string vendor = 2;</code>
       */
      public Builder clearVendor() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores the empty String held by the default instance and clears bit 0x02.
        vendor_ = getDefaultInstance().getVendor();

        return this;
      }

      /**
       * <code>required string vendor = 2;</code>
       */
      public Builder setVendorBytes(
          ByteString value) {
        // Accepts any bytes, including invalid UTF-8; the bytes are stored and later written back
        // as given.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        vendor_ = value;

        return this;
      }

      private Object systemVer_ = "";

      /**
       * <code>required string system_ver = 3;</code>
       */
      public boolean hasSystemVer() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>required string system_ver = 3;</code>
       */
      public String getSystemVer() {
        Object ref = systemVer_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            systemVer_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string system_ver = 3;</code>
       */
      public ByteString getSystemVerBytes() {
        Object ref = systemVer_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          systemVer_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string system_ver = 3;</code>
       */
      public Builder setSystemVer(
          String value) {
        // Same null rule as the other text setters; a null slot would fail later inside the
        // getters.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        systemVer_ = value;

        return this;
      }

      /**
       * <code>required string system_ver = 3;</code>
       */
      public Builder clearSystemVer() {
        bitField0_ = (bitField0_ & ~0x00000004);
        systemVer_ = getDefaultInstance().getSystemVer();

        return this;
      }

      /**
       * <code>required string system_ver = 3;</code>
       */
      public Builder setSystemVerBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        systemVer_ = value;

        return this;
      }

      private Object token_ = "";

      /**
       * <code>required string token = 4;</code>
       */
      public boolean hasToken() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>required string token = 4;</code>
       */
      public String getToken() {
        Object ref = token_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            token_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>required string token = 4;</code>
       */
      public ByteString getTokenBytes() {
        Object ref = token_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          token_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>required string token = 4;</code>
       */
      public Builder setToken(
          String value) {
        // Null is refused here, before the presence bit is set.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        token_ = value;

        return this;
      }

      /**
       * <code>required string token = 4;</code>
       */
      public Builder clearToken() {
        // Clearing token makes the builder fail build, since token is required.
        bitField0_ = (bitField0_ & ~0x00000008);
        token_ = getDefaultInstance().getToken();

        return this;
      }

      /**
       * <code>required string token = 4;</code>
       */
      public Builder setTokenBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        token_ = value;

        return this;
      }

      /**
       * The optional imei slot; empty String by default and left unset unless a setter or merge
       * touches it.
       */
      private Object imei_ = "";

      /**
       * <code>optional string imei = 5;</code>
       */
      public boolean hasImei() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      /**
       * <code>optional string imei = 5;</code>
       */
      public String getImei() {
        Object ref = imei_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            imei_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string imei = 5;</code>
       */
      public ByteString getImeiBytes() {
        Object ref = imei_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          imei_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string imei = 5;</code>
       */
      public Builder setImei(
          String value) {
        // Sets bit 0x10. imei is then written by writeTo even though isInitialized never asks for
        // it.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        imei_ = value;

        return this;
      }

      /**
       * <code>optional string imei = 5;</code>
       */
      public Builder clearImei() {
        // Removes imei entirely; the other fields and their bits are untouched.
        bitField0_ = (bitField0_ & ~0x00000010);
        imei_ = getDefaultInstance().getImei();

        return this;
      }

      /**
       * <code>optional string imei = 5;</code>
       */
      public Builder setImeiBytes(
          ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        imei_ = value;

        return this;
      }
    }

    static {
      // The default DeviceInfo gets empty texts and a zero platform with no bits set.
      defaultInstance = new DeviceInfo(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of a login request: two required nested messages, a required 64-bit app id and
   * an optional network type string.
   */
  public interface UserLoginReqOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required .AppVer app_ver = 1;</code>
     */
    boolean hasAppVer();

    AppVer getAppVer();

    boolean hasAppId();

    long getAppId();

    /**
     * <code>required .DeviceInfo dev_info = 3;</code>
     */
    boolean hasDevInfo();

    DeviceInfo getDevInfo();

    /**
     * <code>optional string net_type = 7;</code>
     */
    boolean hasNetType();

    String getNetType();

    ByteString getNetTypeBytes();
  }

  /**
   * Protobuf type {@code UserLoginReq}
   */
  public static final class UserLoginReq extends
      GeneratedMessageLite
      implements UserLoginReqOrBuilder {
    // Use UserLoginReq.newBuilder() to construct.
    private UserLoginReq(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes; nested messages are shared by reference.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private UserLoginReq(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty request, which FrontendPk uses as the placeholder for an absent login request
     * slot.
     */
    private static final UserLoginReq defaultInstance;

    public static UserLoginReq getDefaultInstance() {
      return defaultInstance;
    }

    public UserLoginReq getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes a login request. Nested app_ver and dev_info are read through their own parsers
     * within the length limit of each field; a repeated nested field is merged into the earlier
     * one rather than replacing it.
     */
    private UserLoginReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input, or of the length prefix when this request is itself nested inside
            // FrontendPk.
            case 0: {
              done = true;
              break;
            }
            // Tag 10 = 1<<3 | 2, an embedded AppVer. If app_ver already appeared earlier in the
            // same input, the new copy is merged into it. Fields sent in either copy survive, and
            // the later copy wins wherever both set a field.
            case 10: {
              AppVer.Builder subBuilder = null;
              // A set bit means an earlier app_ver was decoded; its builder keeps that copy's
              // fields for the merge below.
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                subBuilder = appVer_.toBuilder();
              }
              // readMessage limits the nested parse to the field's length prefix and returns a
              // partial AppVer. Its required fields are checked only later, by this request's
              // isInitialized.
              appVer_ = input.readMessage(AppVer.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(appVer_);
                // buildPartial keeps the merged result even when a nested required field is still
                // missing.
                appVer_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            // Tag 16 = 2<<3 | 0, the 64-bit app id varint. A value above Long.MAX_VALUE arrives as
            // a negative long with the same bits.
            case 16: {
              bitField0_ |= 0x00000002;
              appId_ = input.readUInt64();
              break;
            }
            // Tag 26 = 3<<3 | 2, an embedded DeviceInfo, merged across repeats in the same way as
            // app_ver.
            case 26: {
              DeviceInfo.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = devInfo_.toBuilder();
              }
              devInfo_ = input.readMessage(DeviceInfo.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(devInfo_);
                devInfo_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            // Tag 58 = 7<<3 | 2, field 7. No fields 4 to 6 are defined here, so tags with those
            // numbers land in the unknown bytes.
            case 58: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000008;
              netType_ = bs;
              break;
            }
            // Unrecognized tags are preserved for re-serialization rather than dropped.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial request, including any nested messages decoded so far, is attached to the
        // exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is assigned on every path, even when the flush itself fails.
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
     * Used by all static parse methods here and by FrontendPk's stream constructor for the nested
     * login request.
     */
    public static Parser<UserLoginReq> PARSER =
        new AbstractParser<UserLoginReq>() {
          public UserLoginReq parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new UserLoginReq(input, extensionRegistry);
          }
        };

    @Override
    public Parser<UserLoginReq> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 app_ver, 0x02 app_id, 0x04 dev_info, 0x08 net_type.
     */
    private int bitField0_;
    public static final int APP_VER_FIELD_NUMBER = 1;
    /**
     * Never null: it starts as AppVer's shared default, so getAppVer always returns an object, the
     * empty default when the field is absent.
     */
    private AppVer appVer_;

    /**
     * <code>required .AppVer app_ver = 1;</code>
     */
    public boolean hasAppVer() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required .AppVer app_ver = 1;</code>
     */
    public AppVer getAppVer() {
      return appVer_;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    private long appId_;

    /**
     * Reports bit 0x02. An app id of 0 sent on the wire still counts as present.
     */
    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getAppId() {
      return appId_;
    }

    public static final int DEV_INFO_FIELD_NUMBER = 3;
    /**
     * Never null: defaults to DeviceInfo's shared instance until the field is parsed or built.
     */
    private DeviceInfo devInfo_;

    /**
     * <code>required .DeviceInfo dev_info = 3;</code>
     */
    public boolean hasDevInfo() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required .DeviceInfo dev_info = 3;</code>
     */
    public DeviceInfo getDevInfo() {
      return devInfo_;
    }

    public static final int NET_TYPE_FIELD_NUMBER = 7;
    /**
     * Optional string slot holding a String or a ByteString, converted lazily like every text
     * field in this file.
     */
    private Object netType_;

    /**
     * <code>optional string net_type = 7;</code>
     */
    public boolean hasNetType() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional string net_type = 7;</code>
     */
    public String getNetType() {
      // Decoded from UTF-8 on first read; the String is cached only when the bytes are valid.
      Object ref = netType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          netType_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string net_type = 7;</code>
     */
    public ByteString getNetTypeBytes() {
      Object ref = netType_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        netType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Nested fields default to the shared instances of their types rather than null, so getters
     * and the size computation never have to test for null.
     */
    private void initFields() {
      appVer_ = AppVer.getDefaultInstance();
      appId_ = 0L;
      devInfo_ = DeviceInfo.getDefaultInstance();
      netType_ = "";
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // app_ver, app_id and dev_info must be present. net_type is optional and is not checked.
      if (!hasAppVer()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDevInfo()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // The check also recurses into the nested messages. For example, a request whose AppVer
      // lacks stage fails here, even though all three outer bits are set.
      if (!getAppVer().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!getDevInfo().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in order 1, 2, 3, 7, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeMessage writes tag 10, then the nested size as a varint, then the nested bytes; the
        // size comes from AppVer's memoized getSerializedSize.
        output.writeMessage(1, appVer_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, appId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeMessage(3, devInfo_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(7, getNetTypeBytes());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Sums the present fields plus the unknown bytes and caches the total; the nested sizes come
     * from the inner messages' own caches.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // computeMessageSize adds the tag and length-prefix bytes to the nested size, so a 13-byte
        // AppVer costs 1 + 1 + 13 = 15 bytes.
        size += CodedOutputStream
            .computeMessageSize(1, appVer_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Varint sizing: an app id of 300 needs 2 value bytes, 3 with the tag. A negative long
        // needs the full 10.
        size += CodedOutputStream
            .computeUInt64Size(2, appId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeMessageSize(3, devInfo_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        // The net_type bytes come from getNetTypeBytes, which caches the encoding for the
        // following writeTo.
        size += CodedOutputStream
            .computeBytesSize(7, getNetTypeBytes());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects a request whose own required fields or whose nested messages are incomplete, because
     * the library check calls isInitialized, which recurses.
     */
    public static UserLoginReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserLoginReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserLoginReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserLoginReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserLoginReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserLoginReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed request; returns null when the stream is already at its end.
     */
    public static UserLoginReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static UserLoginReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserLoginReq parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserLoginReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    /**
     * Builds a copy by merging. Nested messages are merged through mergeAppVer and mergeDevInfo.
     */
    public static Builder newBuilder(UserLoginReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code UserLoginReq}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserLoginReq, Builder>
        implements UserLoginReqOrBuilder {
      // Construct using Frontend.UserLoginReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Nested slots go back to the shared default instances, which mergeAppVer and mergeDevInfo
       * then treat as empty.
       */
      public Builder clear() {
        super.clear();
        appVer_ = AppVer.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        devInfo_ = DeviceInfo.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        netType_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      /**
       * Partial copy: no required-field or nested check is made.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public UserLoginReq getDefaultInstanceForType() {
        return UserLoginReq.getDefaultInstance();
      }

      /**
       * Also fails when a nested message is incomplete, since isInitialized recurses into app_ver
       * and dev_info.
       */
      public UserLoginReq build() {
        UserLoginReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Nested messages are shared by reference with the result. They never change once built, and
       * later builder calls only reassign the builder's own fields, so the returned request stays
       * as built.
       */
      public UserLoginReq buildPartial() {
        UserLoginReq result = new UserLoginReq(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.appVer_ = appVer_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.devInfo_ = devInfo_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.netType_ = netType_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * app_ver and dev_info are merged field by field through mergeAppVer and mergeDevInfo
       * instead of replaced; app_id and net_type overwrite.
       */
      public Builder mergeFrom(UserLoginReq other) {
        // The shared default has nothing to contribute, so it returns at once.
        if (other == UserLoginReq.getDefaultInstance()) {
          return this;
        }
        if (other.hasAppVer()) {
          mergeAppVer(other.getAppVer());
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasDevInfo()) {
          mergeDevInfo(other.getDevInfo());
        }
        if (other.hasNetType()) {
          bitField0_ |= 0x00000008;
          netType_ = other.netType_;

        }
        // Appends other's unknown bytes after this builder's own.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same rule as the message check, recursion included, recomputed on every call.
       */
      public final boolean isInitialized() {
        if (!hasAppVer()) {

          return false;
        }
        if (!hasAppId()) {

          return false;
        }
        if (!hasDevInfo()) {

          return false;
        }
        if (!getAppVer().isInitialized()) {

          return false;
        }
        if (!getDevInfo().isInitialized()) {

          return false;
        }
        return true;
      }

      /**
       * Merges a parsed request. On failure the partial request, nested parts included, is merged
       * before the exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserLoginReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UserLoginReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      /**
       * Holds the shared empty AppVer until set; mergeAppVer checks for it by identity.
       */
      private AppVer appVer_ = AppVer.getDefaultInstance();

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public boolean hasAppVer() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public AppVer getAppVer() {
        return appVer_;
      }

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public Builder setAppVer(AppVer value) {
        // The value replaces any current app_ver outright; use mergeAppVer to combine fields
        // instead.
        if (value == null) {
          throw new NullPointerException();
        }
        appVer_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public Builder setAppVer(
          AppVer.Builder builderForValue) {
        // Calls build on the given builder, so a nested builder that lacks a required field throws
        // here rather than at the outer build. Only the built message is kept, not the builder.
        appVer_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public Builder mergeAppVer(AppVer value) {
        // Merges into the current value only when one is both present and not the shared default;
        // otherwise the argument is taken as is. Example: current major 1 and minor 2, argument
        // with only minor 5 and stage set, gives major 1, minor 5 and the argument's stage.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            appVer_ != AppVer.getDefaultInstance()) {
          // A temporary AppVer builder does the field-level merge; buildPartial keeps the result
          // even if it still lacks a required field.
          appVer_ =
              AppVer.newBuilder(appVer_).mergeFrom(value).buildPartial();
        } else {
          appVer_ = value;
        }

        // The bit is set on both paths, so a merge always leaves app_ver present.
        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>required .AppVer app_ver = 1;</code>
       */
      public Builder clearAppVer() {
        // Returns the slot to the shared empty AppVer and clears bit 0x01.
        appVer_ = AppVer.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private long appId_;

      public boolean hasAppId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public long getAppId() {
        return appId_;
      }

      /**
       * Any long is accepted, including 0 and negatives, which are written as their 64-bit
       * unsigned pattern.
       */
      public Builder setAppId(long value) {
        bitField0_ |= 0x00000002;
        appId_ = value;

        return this;
      }

      public Builder clearAppId() {
        // Clears bit 0x02 and restores 0; build then fails until an app id is set again.
        bitField0_ = (bitField0_ & ~0x00000002);
        appId_ = 0L;

        return this;
      }

      /**
       * Holds the shared empty DeviceInfo until set, merged or parsed.
       */
      private DeviceInfo devInfo_ = DeviceInfo.getDefaultInstance();

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public boolean hasDevInfo() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public DeviceInfo getDevInfo() {
        return devInfo_;
      }

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public Builder setDevInfo(DeviceInfo value) {
        // Replaces any current dev_info wholesale after rejecting null.
        if (value == null) {
          throw new NullPointerException();
        }
        devInfo_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public Builder setDevInfo(
          DeviceInfo.Builder builderForValue) {
        // build runs the DeviceInfo required-field check, so an incomplete nested builder throws
        // at this call.
        devInfo_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public Builder mergeDevInfo(DeviceInfo value) {
        // Merges only into a present, non-default value. Example: current token and vendor set,
        // argument with a new token and an imei, gives the old vendor, the new token and the imei.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            devInfo_ != DeviceInfo.getDefaultInstance()) {
          devInfo_ =
              DeviceInfo.newBuilder(devInfo_).mergeFrom(value).buildPartial();
        } else {
          devInfo_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>required .DeviceInfo dev_info = 3;</code>
       */
      public Builder clearDevInfo() {
        // Returns the slot to the shared default DeviceInfo and clears bit 0x04.
        devInfo_ = DeviceInfo.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Optional network type slot; empty String by default, with the presence bit clear.
       */
      private Object netType_ = "";

      /**
       * <code>optional string net_type = 7;</code>
       */
      public boolean hasNetType() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>optional string net_type = 7;</code>
       */
      public String getNetType() {
        // Same UTF-8 caching rule as the message's getNetType.
        Object ref = netType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            netType_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string net_type = 7;</code>
       */
      public ByteString getNetTypeBytes() {
        Object ref = netType_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          netType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string net_type = 7;</code>
       */
      public Builder setNetType(
          String value) {
        // Null is refused so the slot always holds a String or a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        netType_ = value;

        return this;
      }

      /**
       * <code>optional string net_type = 7;</code>
       */
      public Builder clearNetType() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Clears the optional field; the builder's isInitialized result does not depend on it.
        netType_ = getDefaultInstance().getNetType();

        return this;
      }

      /**
       * <code>optional string net_type = 7;</code>
       */
      public Builder setNetTypeBytes(
          ByteString value) {
        // Stores raw bytes without validating them as UTF-8.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000008;
        netType_ = value;

        return this;
      }
    }

    static {
      // The default request refers to the shared AppVer and DeviceInfo defaults and has no bits
      // set.
      defaultInstance = new UserLoginReq(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of a login reply: a required ping interval and a required Code.
   */
  public interface UserLoginResOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required int32 next_ping_interval = 1;</code>
     */
    boolean hasNextPingInterval();

    int getNextPingInterval();

    /**
     * <code>required .Code code = 3;</code>
     */
    boolean hasCode();

    Code getCode();
  }

  /**
   * Protobuf type {@code UserLoginRes}
   */
  public static final class UserLoginRes extends
      GeneratedMessageLite
      implements UserLoginResOrBuilder {
    // Use UserLoginRes.newBuilder() to construct.
    private UserLoginRes(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes into the new reply.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private UserLoginRes(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty reply used by FrontendPk for an absent login reply slot.
     */
    private static final UserLoginRes defaultInstance;

    public static UserLoginRes getDefaultInstance() {
      return defaultInstance;
    }

    public UserLoginRes getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes a login reply. The interval is read as a varint, and the code is mapped through
     * Code.valueOf, which yields null for a number it does not know.
     */
    private UserLoginRes(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 = 1<<3 | 0, the ping interval varint, marked by bit 0x01.
            case 8: {
              bitField0_ |= 0x00000001;
              nextPingInterval_ = input.readUInt32();
              break;
            }
            // Tag 24 = 3<<3 | 0, the Code as a varint. Field 2 is not defined here, so tag 16
            // would go to the unknown bytes.
            case 24: {
              int rawValue = input.readEnum();
              Code value = Code.valueOf(rawValue);
              // A number Code.valueOf does not recognize is written back into the unknown buffer
              // as tag plus raw value, so it is re-emitted on serialization. hasCode stays false,
              // and the reply then fails isInitialized.
              if (value == null) {
                unknownFieldsCodedOutput.writeRawVarint32(tag);
                unknownFieldsCodedOutput.writeRawVarint32(rawValue);
              } else {
                bitField0_ |= 0x00000002;
                code_ = value;
              }
              break;
            }
            default: {
              // Tags other than 8 and 24 are preserved for re-serialization.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial reply, including any code decoded so far, rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is assigned even if the flush fails, which matters here because
        // unrecognized codes are written into that buffer.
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
     * Used by the static parse methods and by FrontendPk's constructor for the nested login reply.
     */
    public static Parser<UserLoginRes> PARSER =
        new AbstractParser<UserLoginRes>() {
          public UserLoginRes parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new UserLoginRes(input, extensionRegistry);
          }
        };

    @Override
    public Parser<UserLoginRes> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 next_ping_interval, 0x02 code.
     */
    private int bitField0_;
    public static final int NEXT_PING_INTERVAL_FIELD_NUMBER = 1;
    private int nextPingInterval_;

    /**
     * <code>required int32 next_ping_interval = 1;</code>
     */
    public boolean hasNextPingInterval() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 next_ping_interval = 1;</code>
     */
    public int getNextPingInterval() {
      // Returns 0 when the interval is absent; check hasNextPingInterval to tell the two apart.
      return nextPingInterval_;
    }

    public static final int CODE_FIELD_NUMBER = 3;
    private Code code_;

    /**
     * <code>required .Code code = 3;</code>
     */
    public boolean hasCode() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>required .Code code = 3;</code>
     */
    public Code getCode() {
      // Returns EC_SUCCESS whenever code is absent or carried an unrecognized number, so hasCode
      // must be checked before trusting the value.
      return code_;
    }

    /**
     * EC_SUCCESS is the default only for reading; no presence bit is set here.
     */
    private void initFields() {
      nextPingInterval_ = 0;
      code_ = Code.EC_SUCCESS;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // Both fields are required. A reply holding only an unknown code number fails at hasCode
      // even though bytes for field 3 exist.
      if (!hasNextPingInterval()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing; the return value is unused.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, nextPingInterval_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Writes the enum's wire number from getNumber, not its Java ordinal.
        output.writeEnum(3, code_.getNumber());
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: interval 30 and a code whose number is below 128 give (1 + 1) + (1 + 1) = 4 bytes,
     * plus any unknown bytes such as a preserved unrecognized code.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt32Size(1, nextPingInterval_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeEnumSize(3, code_.getNumber());
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects a reply lacking the interval or a recognized code.
     */
    public static UserLoginRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserLoginRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserLoginRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserLoginRes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserLoginRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserLoginRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed reply, or returns null at a clean end of stream.
     */
    public static UserLoginRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static UserLoginRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserLoginRes parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserLoginRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(UserLoginRes prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code UserLoginRes}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserLoginRes, Builder>
        implements UserLoginResOrBuilder {
      // Construct using Frontend.UserLoginRes.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores interval 0 and EC_SUCCESS and clears both bits.
       */
      public Builder clear() {
        super.clear();
        nextPingInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        code_ = Code.EC_SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies without checking required fields.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public UserLoginRes getDefaultInstanceForType() {
        return UserLoginRes.getDefaultInstance();
      }

      /**
       * Throws when the interval or the code is missing.
       */
      public UserLoginRes build() {
        UserLoginRes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values, and only the bits that are set.
       */
      public UserLoginRes buildPartial() {
        UserLoginRes result = new UserLoginRes(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.nextPingInterval_ = nextPingInterval_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.code_ = code_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Present fields overwrite; an absent code in other leaves the builder's code as it was.
       */
      public Builder mergeFrom(UserLoginRes other) {
        if (other == UserLoginRes.getDefaultInstance()) {
          return this;
        }
        if (other.hasNextPingInterval()) {
          setNextPingInterval(other.getNextPingInterval());
        }
        if (other.hasCode()) {
          setCode(other.getCode());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Both fields must be set; recomputed on each call.
       */
      public final boolean isInitialized() {
        if (!hasNextPingInterval()) {

          return false;
        }
        if (!hasCode()) {

          return false;
        }
        return true;
      }

      /**
       * Merges the partial reply before rethrowing a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserLoginRes parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UserLoginRes) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private int nextPingInterval_;

      /**
       * <code>required int32 next_ping_interval = 1;</code>
       */
      public boolean hasNextPingInterval() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required int32 next_ping_interval = 1;</code>
       */
      public int getNextPingInterval() {
        return nextPingInterval_;
      }

      /**
       * <code>required int32 next_ping_interval = 1;</code>
       */
      public Builder setNextPingInterval(int value) {
        // Any int is accepted, and the bit is set even for 0.
        bitField0_ |= 0x00000001;
        nextPingInterval_ = value;

        return this;
      }

      /**
       * <code>required int32 next_ping_interval = 1;</code>
       */
      public Builder clearNextPingInterval() {
        // Clears the interval and its bit; build fails until it is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        nextPingInterval_ = 0;

        return this;
      }

      /**
       * Default read value for the code slot; its presence bit starts clear.
       */
      private Code code_ = Code.EC_SUCCESS;

      /**
       * <code>required .Code code = 3;</code>
       */
      public boolean hasCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>required .Code code = 3;</code>
       */
      public Code getCode() {
        return code_;
      }

      /**
       * <code>required .Code code = 3;</code>
       */
      public Builder setCode(Code value) {
        // Null is refused, so an unknown code cannot be set through the builder.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        code_ = value;

        return this;
      }

      /**
       * <code>required .Code code = 3;</code>
       */
      public Builder clearCode() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Restores EC_SUCCESS and clears bit 0x02, which makes the builder fail its required-field
        // check.
        code_ = Code.EC_SUCCESS;

        return this;
      }
    }

    static {
      // The default reply holds interval 0 and EC_SUCCESS with no bits set.
      defaultInstance = new UserLoginRes(true);
      defaultInstance.initFields();
    }
  }

  /**
   * A ping request has no fields, so this view adds nothing beyond the base interface.
   */
  public interface UserPingReqOrBuilder
      extends MessageLiteOrBuilder {
  }

  /**
   * Protobuf type {@code UserPingReq}
   */
  public static final class UserPingReq extends
      GeneratedMessageLite
      implements UserPingReqOrBuilder {
    // Use UserPingReq.newBuilder() to construct.
    private UserPingReq(GeneratedMessageLite.Builder builder) {
      // Only unknown bytes pass from the builder into the message.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private UserPingReq(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty ping request, also the placeholder in FrontendPk's ping request slot.
     */
    private static final UserPingReq defaultInstance;

    public static UserPingReq getDefaultInstance() {
      return defaultInstance;
    }

    public UserPingReq getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * With no declared fields, every non-zero tag goes to the unknown buffer. Empty input yields a
     * message with no unknown bytes, equal in content to the default instance.
     */
    private UserPingReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            default: {
              // Any field sent in a ping request is kept as unknown bytes and written again on
              // output.
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message, holding whatever unknown bytes were read, rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields must be assigned on every path because it is the only content this message
        // has.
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
     * Used by the static parse methods and by FrontendPk for the nested ping request.
     */
    public static Parser<UserPingReq> PARSER =
        new AbstractParser<UserPingReq>() {
          public UserPingReq parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new UserPingReq(input, extensionRegistry);
          }
        };

    @Override
    public Parser<UserPingReq> getParserForType() {
      return PARSER;
    }

    /**
     * Nothing to initialize, since the type declares no fields.
     */
    private void initFields() {
    }

    private byte memoizedIsInitialized = -1;

    /**
     * There are no required fields, so this always ends by caching and returning true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes only the unknown bytes. An empty ping request serializes to zero bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Equals the unknown-byte count, 0 for an empty ping; FrontendPk still spends 1 tag byte and 1
     * length byte to hold it.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parsing never fails the required-field check for this type; only malformed bytes cause
     * errors.
     */
    public static UserPingReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserPingReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserPingReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserPingReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserPingReq parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserPingReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Length-prefixed read; a zero length yields an empty ping request.
     */
    public static UserPingReq parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static UserPingReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserPingReq parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserPingReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(UserPingReq prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code UserPingReq}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserPingReq, Builder>
        implements UserPingReqOrBuilder {
      // Construct using Frontend.UserPingReq.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Only the base class's state, such as unknown bytes, needs resetting.
       */
      public Builder clear() {
        super.clear();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public UserPingReq getDefaultInstanceForType() {
        return UserPingReq.getDefaultInstance();
      }

      /**
       * Never throws for missing fields, since isInitialized always returns true.
       */
      public UserPingReq build() {
        UserPingReq result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Nothing to copy besides the unknown bytes, which the message constructor takes from the
       * builder.
       */
      public UserPingReq buildPartial() {
        UserPingReq result = new UserPingReq(this);
        return result;
      }

      /**
       * Merging a non-default ping request only appends its unknown bytes.
       */
      public Builder mergeFrom(UserPingReq other) {
        if (other == UserPingReq.getDefaultInstance()) {
          return this;
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * No required fields, so the builder is always complete.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges the partial message even when parsing fails, then rethrows.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserPingReq parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UserPingReq) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
    }

    static {
      // The default ping request carries no fields and no unknown bytes.
      defaultInstance = new UserPingReq(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of a ping reply with a single required interval.
   */
  public interface UserPingResOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>required int32 next_interval = 1;</code>
     */
    boolean hasNextInterval();

    int getNextInterval();
  }

  /**
   * Protobuf type {@code UserPingRes}
   */
  public static final class UserPingRes extends
      GeneratedMessageLite
      implements UserPingResOrBuilder {
    // Use UserPingRes.newBuilder() to construct.
    private UserPingRes(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes into the new reply.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private UserPingRes(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty ping reply, the placeholder in FrontendPk's ping reply slot.
     */
    private static final UserPingRes defaultInstance;

    public static UserPingRes getDefaultInstance() {
      return defaultInstance;
    }

    public UserPingRes getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes a ping reply; only tag 8 is recognized and everything else is preserved as unknown
     * bytes.
     */
    private UserPingRes(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 = 1<<3 | 0, the interval varint; a later occurrence overwrites an earlier one.
            case 8: {
              bitField0_ |= 0x00000001;
              nextInterval_ = input.readUInt32();
              break;
            }
            // Other tags are copied into the unknown buffer rather than rejected.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial reply is attached so a merging builder keeps the fields read so far.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is set even when the flush fails.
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
     * Shared parser, used by the static parse methods and by FrontendPk for the nested ping reply.
     */
    public static Parser<UserPingRes> PARSER =
        new AbstractParser<UserPingRes>() {
          public UserPingRes parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new UserPingRes(input, extensionRegistry);
          }
        };

    @Override
    public Parser<UserPingRes> getParserForType() {
      return PARSER;
    }

    /**
     * Single presence bit, 0x01, for next_interval.
     */
    private int bitField0_;
    public static final int NEXT_INTERVAL_FIELD_NUMBER = 1;
    private int nextInterval_;

    /**
     * <code>required int32 next_interval = 1;</code>
     */
    public boolean hasNextInterval() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>required int32 next_interval = 1;</code>
     */
    public int getNextInterval() {
      // Returns 0 when absent; hasNextInterval distinguishes this from an explicit zero.
      return nextInterval_;
    }

    private void initFields() {
      nextInterval_ = 0;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // The one required field; without it the reply and any FrontendPk holding it fail their
      // checks.
      if (!hasNextInterval()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, nextInterval_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: interval 60 costs 1 tag byte + 1 varint byte = 2; 300 would cost 3.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt32Size(1, nextInterval_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization is delegated to the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects a ping reply without next_interval.
     */
    public static UserPingRes parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserPingRes parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserPingRes parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static UserPingRes parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserPingRes parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserPingRes parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed ping reply, or returns null at end of stream.
     */
    public static UserPingRes parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static UserPingRes parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static UserPingRes parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static UserPingRes parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(UserPingRes prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code UserPingRes}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            UserPingRes, Builder>
        implements UserPingResOrBuilder {
      // Construct using Frontend.UserPingRes.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Restores interval 0 and clears its bit.
       */
      public Builder clear() {
        super.clear();
        nextInterval_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public UserPingRes getDefaultInstanceForType() {
        return UserPingRes.getDefaultInstance();
      }

      /**
       * Throws unless next_interval has been set.
       */
      public UserPingRes build() {
        UserPingRes result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the interval and its bit when set.
       */
      public UserPingRes buildPartial() {
        UserPingRes result = new UserPingRes(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.nextInterval_ = nextInterval_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * A present interval in other overwrites this builder's value.
       */
      public Builder mergeFrom(UserPingRes other) {
        if (other == UserPingRes.getDefaultInstance()) {
          return this;
        }
        if (other.hasNextInterval()) {
          setNextInterval(other.getNextInterval());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Complete only once next_interval is set; evaluated on every call.
       */
      public final boolean isInitialized() {
        if (!hasNextInterval()) {

          return false;
        }
        return true;
      }

      /**
       * Merges a partial reply before rethrowing a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        UserPingRes parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (UserPingRes) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private int nextInterval_;

      /**
       * <code>required int32 next_interval = 1;</code>
       */
      public boolean hasNextInterval() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>required int32 next_interval = 1;</code>
       */
      public int getNextInterval() {
        return nextInterval_;
      }

      /**
       * <code>required int32 next_interval = 1;</code>
       */
      public Builder setNextInterval(int value) {
        // Accepts any int and marks it present, zero included.
        bitField0_ |= 0x00000001;
        nextInterval_ = value;

        return this;
      }

      /**
       * <code>required int32 next_interval = 1;</code>
       */
      public Builder clearNextInterval() {
        // Clears the interval; build fails until it is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        nextInterval_ = 0;

        return this;
      }
    }

    static {
      // The default ping reply holds 0 with its bit clear.
      defaultInstance = new UserPingRes(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of a status report; both of its fields are optional.
   */
  public interface ReportUserStatusOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>optional string net_type = 1;</code>
     */
    boolean hasNetType();

    String getNetType();

    ByteString getNetTypeBytes();

    /**
     * <code>optional bool background = 2;</code>
     */
    boolean hasBackground();

    boolean getBackground();
  }

  /**
   * Protobuf type {@code ReportUserStatus}
   */
  public static final class ReportUserStatus extends
      GeneratedMessageLite
      implements ReportUserStatusOrBuilder {
    // Use ReportUserStatus.newBuilder() to construct.
    private ReportUserStatus(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private ReportUserStatus(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty report, the placeholder in FrontendPk's status slot.
     */
    private static final ReportUserStatus defaultInstance;

    public static ReportUserStatus getDefaultInstance() {
      return defaultInstance;
    }

    public ReportUserStatus getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes a status report: a network type string as raw bytes and a background flag, with
     * other tags preserved.
     */
    private ReportUserStatus(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 = 1<<3 | 2, the network type bytes, stored raw until getNetType decodes them.
            case 10: {
              ByteString bs = input.readBytes();
              bitField0_ |= 0x00000001;
              netType_ = bs;
              break;
            }
            // Tag 16 = 2<<3 | 0. readBool treats any nonzero varint as true, so 2 decodes the same
            // as 1.
            case 16: {
              bitField0_ |= 0x00000002;
              background_ = input.readBool();
              break;
            }
            // Unrecognized tags go to the unknown buffer for re-serialization.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial report rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is assigned even if the flush fails.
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
     * Used by the static parse methods and by FrontendPk for the nested status report.
     */
    public static Parser<ReportUserStatus> PARSER =
        new AbstractParser<ReportUserStatus>() {
          public ReportUserStatus parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new ReportUserStatus(input, extensionRegistry);
          }
        };

    @Override
    public Parser<ReportUserStatus> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 net_type, 0x02 background.
     */
    private int bitField0_;
    public static final int NET_TYPE_FIELD_NUMBER = 1;
    private Object netType_;

    /**
     * <code>optional string net_type = 1;</code>
     */
    public boolean hasNetType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional string net_type = 1;</code>
     */
    public String getNetType() {
      // Lazy UTF-8 decode; the String is cached only for valid bytes, so invalid input is written
      // back unchanged.
      Object ref = netType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          netType_ = s;
        }
        return s;
      }
    }

    /**
     * <code>optional string net_type = 1;</code>
     */
    public ByteString getNetTypeBytes() {
      // Encodes a cached String once and keeps the bytes for the size computation and writeTo.
      Object ref = netType_;
      if (ref instanceof String) {
        ByteString b =
            ByteString.copyFromUtf8((String) ref);
        netType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BACKGROUND_FIELD_NUMBER = 2;
    private boolean background_;

    /**
     * <code>optional bool background = 2;</code>
     */
    public boolean hasBackground() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional bool background = 2;</code>
     */
    public boolean getBackground() {
      // Returns false both when background is absent and when false was sent; hasBackground tells
      // them apart.
      return background_;
    }

    /**
     * Empty network type and false background; no bits are set.
     */
    private void initFields() {
      netType_ = "";
      background_ = false;
    }

    private byte memoizedIsInitialized = -1;

    /**
     * With no required fields this always ends by caching and returning true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNetTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // A false background is still written when its bit is set, so hasBackground survives a
        // round trip.
        output.writeBool(2, background_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: network type of 4 bytes plus background gives (1 + 1 + 4) + (1 + 1) = 8 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeBytesSize(1, getNetTypeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeBoolSize(2, background_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization is delegated to the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These never fail the required-field check for this type, since both fields are optional.
     */
    public static ReportUserStatus parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReportUserStatus parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReportUserStatus parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ReportUserStatus parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReportUserStatus parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static ReportUserStatus parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed report, or returns null at end of stream.
     */
    public static ReportUserStatus parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static ReportUserStatus parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static ReportUserStatus parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static ReportUserStatus parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(ReportUserStatus prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code ReportUserStatus}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            ReportUserStatus, Builder>
        implements ReportUserStatusOrBuilder {
      // Construct using Frontend.ReportUserStatus.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears both fields and their bits after the base class reset.
       */
      public Builder clear() {
        super.clear();
        netType_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        background_ = false;
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public ReportUserStatus getDefaultInstanceForType() {
        return ReportUserStatus.getDefaultInstance();
      }

      /**
       * Never throws for missing fields, since the builder's isInitialized always returns true.
       */
      public ReportUserStatus build() {
        ReportUserStatus result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values and only the bits that are set.
       */
      public ReportUserStatus buildPartial() {
        ReportUserStatus result = new ReportUserStatus(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.netType_ = netType_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.background_ = background_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * The network type slot is copied raw; background goes through its setter, so a false value
       * in other still overwrites a true one here.
       */
      public Builder mergeFrom(ReportUserStatus other) {
        if (other == ReportUserStatus.getDefaultInstance()) {
          return this;
        }
        if (other.hasNetType()) {
          bitField0_ |= 0x00000001;
          netType_ = other.netType_;

        }
        if (other.hasBackground()) {
          setBackground(other.getBackground());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Always complete, because neither field is required.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Merges a partial report before rethrowing a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        ReportUserStatus parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (ReportUserStatus) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private Object netType_ = "";

      /**
       * <code>optional string net_type = 1;</code>
       */
      public boolean hasNetType() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>optional string net_type = 1;</code>
       */
      public String getNetType() {
        // Decodes stored bytes on demand; the String is cached only for valid UTF-8.
        Object ref = netType_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            netType_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }

      /**
       * <code>optional string net_type = 1;</code>
       */
      public ByteString getNetTypeBytes() {
        Object ref = netType_;
        if (ref instanceof String) {
          ByteString b =
              ByteString.copyFromUtf8((String) ref);
          netType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * <code>optional string net_type = 1;</code>
       */
      public Builder setNetType(
          String value) {
        // Null is refused so the slot always holds a String or a ByteString.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        netType_ = value;

        return this;
      }

      /**
       * <code>optional string net_type = 1;</code>
       */
      public Builder clearNetType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the empty String from the default instance and clears bit 0x01.
        netType_ = getDefaultInstance().getNetType();

        return this;
      }

      /**
       * <code>optional string net_type = 1;</code>
       */
      public Builder setNetTypeBytes(
          ByteString value) {
        // Stores raw bytes without validating them as UTF-8.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        netType_ = value;

        return this;
      }

      private boolean background_;

      /**
       * <code>optional bool background = 2;</code>
       */
      public boolean hasBackground() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>optional bool background = 2;</code>
       */
      public boolean getBackground() {
        return background_;
      }

      /**
       * <code>optional bool background = 2;</code>
       */
      public Builder setBackground(boolean value) {
        // The bit is set for both true and false, so the value is always written once set.
        bitField0_ |= 0x00000002;
        background_ = value;

        return this;
      }

      /**
       * <code>optional bool background = 2;</code>
       */
      public Builder clearBackground() {
        // Clears the flag and its bit; writeTo then omits field 2.
        bitField0_ = (bitField0_ & ~0x00000002);
        background_ = false;

        return this;
      }
    }

    static {
      // The default report has an empty network type, false background and no bits set.
      defaultInstance = new ReportUserStatus(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of a notice: a sequence number, an app id and an opaque byte payload, all
   * required.
   */
  public interface MsgNoticeOrBuilder
      extends MessageLiteOrBuilder {

    boolean hasSeqnum();

    long getSeqnum();

    boolean hasAppId();

    long getAppId();

    /**
     * <code>required bytes data = 3;</code>
     */
    boolean hasData();

    ByteString getData();
  }

  /**
   * Protobuf type {@code MsgNotice}
   */
  public static final class MsgNotice extends
      GeneratedMessageLite
      implements MsgNoticeOrBuilder {
    // Use MsgNotice.newBuilder() to construct.
    private MsgNotice(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private MsgNotice(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty notice, the placeholder in FrontendPk's notice slot.
     */
    private static final MsgNotice defaultInstance;

    public static MsgNotice getDefaultInstance() {
      return defaultInstance;
    }

    public MsgNotice getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes a notice: two 64-bit varints and a byte payload, with any other tag preserved.
     */
    private MsgNotice(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 8 = 1<<3 | 0, the sequence number as an unsigned 64-bit varint; values above
            // Long.MAX_VALUE appear as negative longs.
            case 8: {
              bitField0_ |= 0x00000001;
              seqnum_ = input.readUInt64();
              break;
            }
            // Tag 16 = 2<<3 | 0, the app id varint.
            case 16: {
              bitField0_ |= 0x00000002;
              appId_ = input.readUInt64();
              break;
            }
            // Tag 26 = 3<<3 | 2, the payload. It is stored as raw bytes with no UTF-8 handling,
            // unlike the string fields elsewhere in this file.
            case 26: {
              bitField0_ |= 0x00000004;
              data_ = input.readBytes();
              break;
            }
            // Unknown tags go to the unknown buffer rather than failing the parse.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial notice rides on the exception, with whatever of the payload was already
        // read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is always assigned, even when the flush fails.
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
     * Used by the static parse methods and by FrontendPk for the nested notice.
     */
    public static Parser<MsgNotice> PARSER =
        new AbstractParser<MsgNotice>() {
          public MsgNotice parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new MsgNotice(input, extensionRegistry);
          }
        };

    @Override
    public Parser<MsgNotice> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 seqnum, 0x02 app_id, 0x04 data.
     */
    private int bitField0_;
    public static final int SEQNUM_FIELD_NUMBER = 1;
    private long seqnum_;

    /**
     * Reports bit 0x01; a sequence number of 0 sent on the wire still counts as present.
     */
    public boolean hasSeqnum() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public long getSeqnum() {
      return seqnum_;
    }

    public static final int APP_ID_FIELD_NUMBER = 2;
    private long appId_;

    public boolean hasAppId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    public long getAppId() {
      return appId_;
    }

    public static final int DATA_FIELD_NUMBER = 3;
    /**
     * Always a ByteString; the payload is never converted to text.
     */
    private ByteString data_;

    /**
     * <code>required bytes data = 3;</code>
     */
    public boolean hasData() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>required bytes data = 3;</code>
     */
    public ByteString getData() {
      // Returns ByteString.EMPTY when data is absent; an empty payload that was actually sent also
      // reads as empty, so check hasData.
      return data_;
    }

    /**
     * Zero for both numbers and an empty payload.
     */
    private void initFields() {
      seqnum_ = 0L;
      appId_ = 0L;
      data_ = ByteString.EMPTY;
    }

    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // All three fields are required; a notice with an empty but present payload passes, because
      // only the bit is checked.
      if (!hasSeqnum()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasData()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields 1, 2 and 3 in order, then the unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt64(1, seqnum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt64(2, appId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, data_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: seqnum 1, app id 1 and a 100-byte payload give (1 + 1) + (1 + 1) + (1 + 1 + 100) =
     * 106 bytes. A payload of 128 bytes or more needs a 2-byte length prefix.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeUInt64Size(1, seqnum_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeUInt64Size(2, appId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeBytesSize(3, data_);
      }
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Rejects a notice missing any of its three fields.
     */
    public static MsgNotice parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MsgNotice parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MsgNotice parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MsgNotice parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MsgNotice parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static MsgNotice parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed notice, or returns null at end of stream.
     */
    public static MsgNotice parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static MsgNotice parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static MsgNotice parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static MsgNotice parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(MsgNotice prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code MsgNotice}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            MsgNotice, Builder>
        implements MsgNoticeOrBuilder {
      // Construct using Frontend.MsgNotice.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears all three fields and their bits after the base class reset.
       */
      public Builder clear() {
        super.clear();
        seqnum_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000001);
        appId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        data_ = ByteString.EMPTY;
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public MsgNotice getDefaultInstanceForType() {
        return MsgNotice.getDefaultInstance();
      }

      /**
       * Throws unless seqnum, app_id and data are all set.
       */
      public MsgNotice build() {
        MsgNotice result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all values, and only the bits that are set; the payload ByteString is shared, not
       * copied.
       */
      public MsgNotice buildPartial() {
        MsgNotice result = new MsgNotice(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.seqnum_ = seqnum_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.appId_ = appId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.data_ = data_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Every present field in other overwrites through its setter, including the payload.
       */
      public Builder mergeFrom(MsgNotice other) {
        if (other == MsgNotice.getDefaultInstance()) {
          return this;
        }
        if (other.hasSeqnum()) {
          setSeqnum(other.getSeqnum());
        }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasData()) {
          setData(other.getData());
        }
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Requires all three bits; recomputed on every call.
       */
      public final boolean isInitialized() {
        if (!hasSeqnum()) {

          return false;
        }
        if (!hasAppId()) {

          return false;
        }
        if (!hasData()) {

          return false;
        }
        return true;
      }

      /**
       * Merges the partial notice before rethrowing a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        MsgNotice parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MsgNotice) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private long seqnum_;

      public boolean hasSeqnum() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      public long getSeqnum() {
        return seqnum_;
      }

      /**
       * Any long is accepted and marked present.
       */
      public Builder setSeqnum(long value) {
        bitField0_ |= 0x00000001;
        seqnum_ = value;

        return this;
      }

      public Builder clearSeqnum() {
        bitField0_ = (bitField0_ & ~0x00000001);
        seqnum_ = 0L;

        return this;
      }

      private long appId_;

      public boolean hasAppId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      public long getAppId() {
        return appId_;
      }

      /**
       * Any long is accepted, zero included, and bit 0x02 is set.
       */
      public Builder setAppId(long value) {
        bitField0_ |= 0x00000002;
        appId_ = value;

        return this;
      }

      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        appId_ = 0L;

        return this;
      }

      /**
       * Starts as the empty ByteString, with the presence bit clear.
       */
      private ByteString data_ = ByteString.EMPTY;

      /**
       * <code>required bytes data = 3;</code>
       */
      public boolean hasData() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>required bytes data = 3;</code>
       */
      public ByteString getData() {
        return data_;
      }

      /**
       * <code>required bytes data = 3;</code>
       */
      public Builder setData(ByteString value) {
        // Null is refused; ByteString.EMPTY is the way to send an empty payload.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        data_ = value;

        return this;
      }

      /**
       * <code>required bytes data = 3;</code>
       */
      public Builder clearData() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Restores the empty payload from the default instance and clears bit 0x04, so build then
        // fails.
        data_ = getDefaultInstance().getData();

        return this;
      }
    }

    static {
      // The default notice has zero numbers, an empty payload and no bits set.
      defaultInstance = new MsgNotice(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view of the envelope: six optional nested slots, one for each message type defined
   * above.
   */
  public interface FrontendPkOrBuilder
      extends MessageLiteOrBuilder {

    /**
     * <code>optional .UserLoginReq user_login_req = 1;</code>
     */
    boolean hasUserLoginReq();

    UserLoginReq getUserLoginReq();

    /**
     * <code>optional .UserLoginRes user_login_res = 2;</code>
     */
    boolean hasUserLoginRes();

    UserLoginRes getUserLoginRes();

    /**
     * <code>optional .UserPingReq user_ping_req = 3;</code>
     */
    boolean hasUserPingReq();

    UserPingReq getUserPingReq();

    /**
     * <code>optional .UserPingRes user_ping_res = 4;</code>
     */
    boolean hasUserPingRes();

    UserPingRes getUserPingRes();

    /**
     * <code>optional .MsgNotice msg_notice = 5;</code>
     */
    boolean hasMsgNotice();

    MsgNotice getMsgNotice();

    /**
     * <code>optional .ReportUserStatus report_user_status = 6;</code>
     */
    boolean hasReportUserStatus();

    ReportUserStatus getReportUserStatus();
  }

  /**
   * Protobuf type {@code FrontendPk}
   */
  public static final class FrontendPk extends
      GeneratedMessageLite
      implements FrontendPkOrBuilder {
    // Use FrontendPk.newBuilder() to construct.
    private FrontendPk(GeneratedMessageLite.Builder builder) {
      // Adopts the builder's unknown bytes; nested messages are shared by reference.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    private FrontendPk(boolean noInit) {
      this.unknownFields = ByteString.EMPTY;
    }

    /**
     * Shared empty envelope, with every slot holding its type's default instance and no bits set.
     */
    private static final FrontendPk defaultInstance;

    public static FrontendPk getDefaultInstance() {
      return defaultInstance;
    }

    public FrontendPk getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final ByteString unknownFields;

    /**
     * Decodes an envelope. Nothing here limits the input to one slot, so several may be present at
     * once, and a repeated occurrence of one slot is merged into its earlier copy.
     */
    private FrontendPk(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      ByteString.Output unknownFieldsOutput =
          ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput =
          CodedOutputStream.newInstance(
              unknownFieldsOutput);

      boolean done = false;
      try {
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0: {
              done = true;
              break;
            }
            // Tag 10 = 1<<3 | 2, the login request. Tags 18, 26, 34, 42 and 50 below are fields 2
            // to 6, all length-delimited.
            case 10: {
              UserLoginReq.Builder subBuilder = null;
              if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // The earlier copy's builder keeps its fields, so the second occurrence only adds
                // to or overrides them.
                subBuilder = userLoginReq_.toBuilder();
              }
              // The nested parse is limited to this field's length prefix and returns a partial
              // request; its required fields are checked only by isInitialized.
              userLoginReq_ = input.readMessage(UserLoginReq.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userLoginReq_);
                userLoginReq_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000001;
              break;
            }
            case 18: {
              UserLoginRes.Builder subBuilder = null;
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = userLoginRes_.toBuilder();
              }
              // Login reply slot, field 2; a repeat is merged into the earlier reply the same way.
              userLoginRes_ = input.readMessage(UserLoginRes.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userLoginRes_);
                userLoginRes_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
            case 26: {
              UserPingReq.Builder subBuilder = null;
              if (((bitField0_ & 0x00000004) == 0x00000004)) {
                subBuilder = userPingReq_.toBuilder();
              }
              // Ping request slot, field 3; its content is only unknown bytes, which a merge
              // concatenates.
              userPingReq_ = input.readMessage(UserPingReq.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userPingReq_);
                userPingReq_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000004;
              break;
            }
            case 34: {
              UserPingRes.Builder subBuilder = null;
              if (((bitField0_ & 0x00000008) == 0x00000008)) {
                subBuilder = userPingRes_.toBuilder();
              }
              // Ping reply slot, field 4, merged on repeat.
              userPingRes_ = input.readMessage(UserPingRes.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(userPingRes_);
                userPingRes_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000008;
              break;
            }
            case 42: {
              MsgNotice.Builder subBuilder = null;
              if (((bitField0_ & 0x00000010) == 0x00000010)) {
                subBuilder = msgNotice_.toBuilder();
              }
              // Notice slot, field 5; a repeat's payload replaces the earlier one through the
              // notice merge.
              msgNotice_ = input.readMessage(MsgNotice.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(msgNotice_);
                msgNotice_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000010;
              break;
            }
            case 50: {
              ReportUserStatus.Builder subBuilder = null;
              if (((bitField0_ & 0x00000020) == 0x00000020)) {
                subBuilder = reportUserStatus_.toBuilder();
              }
              // Status report slot, field 6, merged on repeat.
              reportUserStatus_ = input.readMessage(ReportUserStatus.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(reportUserStatus_);
                reportUserStatus_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000020;
              break;
            }
            // Tags for field numbers 7 and above, and other wire types, are kept as unknown bytes.
            default: {
              if (!parseUnknownField(input, unknownFieldsCodedOutput,
                  extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial envelope, with any nested messages decoded so far, rides on the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // unknownFields is assigned even when the flush fails.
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
     * Entry point for decoding a whole envelope; the nested types are reached through the inner
     * parsers it calls.
     */
    public static Parser<FrontendPk> PARSER =
        new AbstractParser<FrontendPk>() {
          public FrontendPk parsePartialFrom(
              CodedInputStream input,
              ExtensionRegistryLite extensionRegistry)
              throws InvalidProtocolBufferException {
            return new FrontendPk(input, extensionRegistry);
          }
        };

    @Override
    public Parser<FrontendPk> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x01 login request, 0x02 login reply, 0x04 ping request, 0x08 ping reply,
     * 0x10 notice, 0x20 status report.
     */
    private int bitField0_;
    public static final int USER_LOGIN_REQ_FIELD_NUMBER = 1;
    private UserLoginReq userLoginReq_;

    /**
     * <code>optional .UserLoginReq user_login_req = 1;</code>
     */
    public boolean hasUserLoginReq() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * <code>optional .UserLoginReq user_login_req = 1;</code>
     */
    public UserLoginReq getUserLoginReq() {
      // Never null: returns the shared empty request when the slot is absent, so check
      // hasUserLoginReq first.
      return userLoginReq_;
    }

    public static final int USER_LOGIN_RES_FIELD_NUMBER = 2;
    private UserLoginRes userLoginRes_;

    /**
     * <code>optional .UserLoginRes user_login_res = 2;</code>
     */
    public boolean hasUserLoginRes() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * <code>optional .UserLoginRes user_login_res = 2;</code>
     */
    public UserLoginRes getUserLoginRes() {
      return userLoginRes_;
    }

    public static final int USER_PING_REQ_FIELD_NUMBER = 3;
    private UserPingReq userPingReq_;

    /**
     * <code>optional .UserPingReq user_ping_req = 3;</code>
     */
    public boolean hasUserPingReq() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    /**
     * <code>optional .UserPingReq user_ping_req = 3;</code>
     */
    public UserPingReq getUserPingReq() {
      // Returns the shared empty ping request when absent; hasUserPingReq is the only way to tell
      // whether a ping was sent.
      return userPingReq_;
    }

    public static final int USER_PING_RES_FIELD_NUMBER = 4;
    private UserPingRes userPingRes_;

    /**
     * <code>optional .UserPingRes user_ping_res = 4;</code>
     */
    public boolean hasUserPingRes() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    /**
     * <code>optional .UserPingRes user_ping_res = 4;</code>
     */
    public UserPingRes getUserPingRes() {
      return userPingRes_;
    }

    public static final int MSG_NOTICE_FIELD_NUMBER = 5;
    private MsgNotice msgNotice_;

    /**
     * <code>optional .MsgNotice msg_notice = 5;</code>
     */
    public boolean hasMsgNotice() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    /**
     * <code>optional .MsgNotice msg_notice = 5;</code>
     */
    public MsgNotice getMsgNotice() {
      return msgNotice_;
    }

    public static final int REPORT_USER_STATUS_FIELD_NUMBER = 6;
    private ReportUserStatus reportUserStatus_;

    /**
     * <code>optional .ReportUserStatus report_user_status = 6;</code>
     */
    public boolean hasReportUserStatus() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    /**
     * <code>optional .ReportUserStatus report_user_status = 6;</code>
     */
    public ReportUserStatus getReportUserStatus() {
      return reportUserStatus_;
    }

    /**
     * Each slot starts as its type's shared default instance, so getters never return null.
     */
    private void initFields() {
      userLoginReq_ = UserLoginReq.getDefaultInstance();
      userLoginRes_ = UserLoginRes.getDefaultInstance();
      userPingReq_ = UserPingReq.getDefaultInstance();
      userPingRes_ = UserPingRes.getDefaultInstance();
      msgNotice_ = MsgNotice.getDefaultInstance();
      reportUserStatus_ = ReportUserStatus.getDefaultInstance();
    }

    private byte memoizedIsInitialized = -1;

    /**
     * A slot matters only when present, and each present slot must pass its own required-field
     * check. The ping request and status report slots are not checked; both of those types'
     * isInitialized always return true.
     */
    @Override
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
        return true;
      }
      if (isInitialized == 0) {
        return false;
      }

      // An absent login request is fine, but a present one must be complete, nested app_ver and
      // dev_info included.
      if (hasUserLoginReq()) {
        if (!getUserLoginReq().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUserLoginRes()) {
        if (!getUserLoginRes().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      if (hasUserPingRes()) {
        if (!getUserPingRes().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      // A present notice must carry its sequence number, app id and payload.
      if (hasMsgNotice()) {
        if (!getMsgNotice().isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the slots in field order 1 to 6, whatever order they were parsed or set in, then the
     * unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
        throws IOException {
      // Fills the size cache before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeMessage(1, userLoginReq_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(2, userLoginRes_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Written only when bit 0x04 is set: an empty ping request still costs 2 bytes on the
        // wire, while an absent one costs none.
        output.writeMessage(3, userPingReq_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeMessage(4, userPingRes_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeMessage(5, msgNotice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeMessage(6, reportUserStatus_);
      }
      output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    /**
     * Example: an envelope holding only an empty ping request gives computeMessageSize(3, empty) =
     * 1 tag byte + 1 length byte + 0 = 2 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) {
        return size;
      }

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
            .computeMessageSize(1, userLoginReq_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
            .computeMessageSize(2, userLoginRes_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
            .computeMessageSize(3, userPingReq_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
            .computeMessageSize(4, userPingRes_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
            .computeMessageSize(5, msgNotice_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
            .computeMessageSize(6, reportUserStatus_);
      }
      // Adds the envelope's own unknown bytes, kept separate from those inside each slot.
      size += unknownFields.size();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;

    /**
     * Java serialization goes through the base class's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * The library check recurses through every present slot, so an incomplete nested message
     * rejects the whole envelope.
     */
    public static FrontendPk parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FrontendPk parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrontendPk parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static FrontendPk parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FrontendPk parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static FrontendPk parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads one length-prefixed envelope, the form to use when several share a stream; returns
     * null at a clean end of stream.
     */
    public static FrontendPk parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    public static FrontendPk parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static FrontendPk parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }

    public static FrontendPk parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public Builder newBuilderForType() {
      return newBuilder();
    }

    public static Builder newBuilder(FrontendPk prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
      return newBuilder(this);
    }

    /**
     * Protobuf type {@code FrontendPk}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            FrontendPk, Builder>
        implements FrontendPkOrBuilder {
      // Construct using Frontend.FrontendPk.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
      }

      private static Builder create() {
        return new Builder();
      }

      /**
       * Returns every slot to its shared default and clears all six bits after the base class
       * reset.
       */
      public Builder clear() {
        super.clear();
        userLoginReq_ = UserLoginReq.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000001);
        userLoginRes_ = UserLoginRes.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000002);
        userPingReq_ = UserPingReq.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000004);
        userPingRes_ = UserPingRes.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000008);
        msgNotice_ = MsgNotice.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000010);
        reportUserStatus_ = ReportUserStatus.getDefaultInstance();
        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }

      /**
       * Partial copy with no required-field checks.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public FrontendPk getDefaultInstanceForType() {
        return FrontendPk.getDefaultInstance();
      }

      /**
       * Throws when any present slot fails its own check, for example a login request whose AppVer
       * lacks stage.
       */
      public FrontendPk build() {
        FrontendPk result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all six slot references and only the bits that are set.
       */
      public FrontendPk buildPartial() {
        FrontendPk result = new FrontendPk(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.userLoginReq_ = userLoginReq_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.userLoginRes_ = userLoginRes_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.userPingReq_ = userPingReq_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.userPingRes_ = userPingRes_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.msgNotice_ = msgNotice_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.reportUserStatus_ = reportUserStatus_;
        result.bitField0_ = to_bitField0_;
        return result;
      }

      /**
       * Each present slot in other is merged into this builder's slot through its merge method, so
       * the slots combine field by field rather than replacing one another.
       */
      public Builder mergeFrom(FrontendPk other) {
        if (other == FrontendPk.getDefaultInstance()) {
          return this;
        }
        if (other.hasUserLoginReq()) {
          mergeUserLoginReq(other.getUserLoginReq());
        }
        if (other.hasUserLoginRes()) {
          mergeUserLoginRes(other.getUserLoginRes());
        }
        if (other.hasUserPingReq()) {
          mergeUserPingReq(other.getUserPingReq());
        }
        if (other.hasUserPingRes()) {
          mergeUserPingRes(other.getUserPingRes());
        }
        if (other.hasMsgNotice()) {
          mergeMsgNotice(other.getMsgNotice());
        }
        if (other.hasReportUserStatus()) {
          mergeReportUserStatus(other.getReportUserStatus());
        }
        // Appends other's envelope-level unknown bytes after this builder's own.
        setUnknownFields(getUnknownFields().concat(other.unknownFields));
        return this;
      }

      /**
       * Same rule as the message check, recomputed on each call because the builder can change.
       */
      public final boolean isInitialized() {
        if (hasUserLoginReq()) {
          if (!getUserLoginReq().isInitialized()) {

            return false;
          }
        }
        if (hasUserLoginRes()) {
          if (!getUserLoginRes().isInitialized()) {

            return false;
          }
        }
        if (hasUserPingRes()) {
          if (!getUserPingRes().isInitialized()) {

            return false;
          }
        }
        if (hasMsgNotice()) {
          if (!getMsgNotice().isInitialized()) {

            return false;
          }
        }
        return true;
      }

      /**
       * Merges the partial envelope, including any nested slots decoded so far, before rethrowing
       * a parse error.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        FrontendPk parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (FrontendPk) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;

      private UserLoginReq userLoginReq_ = UserLoginReq.getDefaultInstance();

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public boolean hasUserLoginReq() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public UserLoginReq getUserLoginReq() {
        return userLoginReq_;
      }

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public Builder setUserLoginReq(UserLoginReq value) {
        // Replaces the slot outright after rejecting null.
        if (value == null) {
          throw new NullPointerException();
        }
        userLoginReq_ = value;

        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public Builder setUserLoginReq(
          UserLoginReq.Builder builderForValue) {
        // build on the nested builder runs the login request's full check, nested messages
        // included, and throws here if it fails.
        userLoginReq_ = builderForValue.build();

        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public Builder mergeUserLoginReq(UserLoginReq value) {
        // Merges only into a present, non-default request. The merge goes through UserLoginReq's
        // builder, which in turn merges app_ver and dev_info instead of replacing them.
        if (((bitField0_ & 0x00000001) == 0x00000001) &&
            userLoginReq_ != UserLoginReq.getDefaultInstance()) {
          userLoginReq_ =
              UserLoginReq.newBuilder(userLoginReq_).mergeFrom(value).buildPartial();
        } else {
          userLoginReq_ = value;
        }

        bitField0_ |= 0x00000001;
        return this;
      }

      /**
       * <code>optional .UserLoginReq user_login_req = 1;</code>
       */
      public Builder clearUserLoginReq() {
        // Returns the slot to the shared empty request and clears bit 0x01.
        userLoginReq_ = UserLoginReq.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000001);
        return this;
      }

      private UserLoginRes userLoginRes_ = UserLoginRes.getDefaultInstance();

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public boolean hasUserLoginRes() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public UserLoginRes getUserLoginRes() {
        return userLoginRes_;
      }

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public Builder setUserLoginRes(UserLoginRes value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userLoginRes_ = value;

        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public Builder setUserLoginRes(
          UserLoginRes.Builder builderForValue) {
        // build runs the login reply's check, so a nested builder with no code throws at this
        // call.
        userLoginRes_ = builderForValue.build();

        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public Builder mergeUserLoginRes(UserLoginRes value) {
        // Merges only into a present, non-default reply; otherwise the argument becomes the slot.
        if (((bitField0_ & 0x00000002) == 0x00000002) &&
            userLoginRes_ != UserLoginRes.getDefaultInstance()) {
          userLoginRes_ =
              UserLoginRes.newBuilder(userLoginRes_).mergeFrom(value).buildPartial();
        } else {
          userLoginRes_ = value;
        }

        bitField0_ |= 0x00000002;
        return this;
      }

      /**
       * <code>optional .UserLoginRes user_login_res = 2;</code>
       */
      public Builder clearUserLoginRes() {
        userLoginRes_ = UserLoginRes.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      private UserPingReq userPingReq_ = UserPingReq.getDefaultInstance();

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public boolean hasUserPingReq() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public UserPingReq getUserPingReq() {
        return userPingReq_;
      }

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public Builder setUserPingReq(UserPingReq value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userPingReq_ = value;

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public Builder setUserPingReq(
          UserPingReq.Builder builderForValue) {
        // A ping request builder always builds, since that type has no required fields.
        userPingReq_ = builderForValue.build();

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public Builder mergeUserPingReq(UserPingReq value) {
        // Merging ping requests only concatenates their unknown bytes.
        if (((bitField0_ & 0x00000004) == 0x00000004) &&
            userPingReq_ != UserPingReq.getDefaultInstance()) {
          userPingReq_ =
              UserPingReq.newBuilder(userPingReq_).mergeFrom(value).buildPartial();
        } else {
          userPingReq_ = value;
        }

        bitField0_ |= 0x00000004;
        return this;
      }

      /**
       * <code>optional .UserPingReq user_ping_req = 3;</code>
       */
      public Builder clearUserPingReq() {
        // Clearing the slot removes the 2-byte empty ping from the output.
        userPingReq_ = UserPingReq.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      private UserPingRes userPingRes_ = UserPingRes.getDefaultInstance();

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public boolean hasUserPingRes() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public UserPingRes getUserPingRes() {
        return userPingRes_;
      }

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public Builder setUserPingRes(UserPingRes value) {
        if (value == null) {
          throw new NullPointerException();
        }
        userPingRes_ = value;

        bitField0_ |= 0x00000008;
        return this;
      }

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public Builder setUserPingRes(
          UserPingRes.Builder builderForValue) {
        // build fails here if the nested builder lacks next_interval.
        userPingRes_ = builderForValue.build();

        bitField0_ |= 0x00000008;
        return this;
      }

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public Builder mergeUserPingRes(UserPingRes value) {
        // Merges only into a present, non-default ping reply.
        if (((bitField0_ & 0x00000008) == 0x00000008) &&
            userPingRes_ != UserPingRes.getDefaultInstance()) {
          userPingRes_ =
              UserPingRes.newBuilder(userPingRes_).mergeFrom(value).buildPartial();
        } else {
          userPingRes_ = value;
        }

        bitField0_ |= 0x00000008;
        return this;
      }

      /**
       * <code>optional .UserPingRes user_ping_res = 4;</code>
       */
      public Builder clearUserPingRes() {
        userPingRes_ = UserPingRes.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      private MsgNotice msgNotice_ = MsgNotice.getDefaultInstance();

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public boolean hasMsgNotice() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public MsgNotice getMsgNotice() {
        return msgNotice_;
      }

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public Builder setMsgNotice(MsgNotice value) {
        if (value == null) {
          throw new NullPointerException();
        }
        msgNotice_ = value;

        bitField0_ |= 0x00000010;
        return this;
      }

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public Builder setMsgNotice(
          MsgNotice.Builder builderForValue) {
        // build fails here unless the notice builder has seqnum, app_id and data.
        msgNotice_ = builderForValue.build();

        bitField0_ |= 0x00000010;
        return this;
      }

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public Builder mergeMsgNotice(MsgNotice value) {
        // On merge, each field present in the argument, the payload included, overwrites the
        // current notice's value.
        if (((bitField0_ & 0x00000010) == 0x00000010) &&
            msgNotice_ != MsgNotice.getDefaultInstance()) {
          msgNotice_ =
              MsgNotice.newBuilder(msgNotice_).mergeFrom(value).buildPartial();
        } else {
          msgNotice_ = value;
        }

        bitField0_ |= 0x00000010;
        return this;
      }

      /**
       * <code>optional .MsgNotice msg_notice = 5;</code>
       */
      public Builder clearMsgNotice() {
        msgNotice_ = MsgNotice.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      private ReportUserStatus reportUserStatus_ = ReportUserStatus.getDefaultInstance();

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public boolean hasReportUserStatus() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public ReportUserStatus getReportUserStatus() {
        return reportUserStatus_;
      }

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public Builder setReportUserStatus(ReportUserStatus value) {
        if (value == null) {
          throw new NullPointerException();
        }
        reportUserStatus_ = value;

        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public Builder setReportUserStatus(
          ReportUserStatus.Builder builderForValue) {
        // A status report builder always builds, since neither of its fields is required.
        reportUserStatus_ = builderForValue.build();

        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public Builder mergeReportUserStatus(ReportUserStatus value) {
        // Merges only into a present, non-default report; a present network type or background in
        // the argument overwrites the current value.
        if (((bitField0_ & 0x00000020) == 0x00000020) &&
            reportUserStatus_ != ReportUserStatus.getDefaultInstance()) {
          reportUserStatus_ =
              ReportUserStatus.newBuilder(reportUserStatus_).mergeFrom(value).buildPartial();
        } else {
          reportUserStatus_ = value;
        }

        bitField0_ |= 0x00000020;
        return this;
      }

      /**
       * <code>optional .ReportUserStatus report_user_status = 6;</code>
       */
      public Builder clearReportUserStatus() {
        // Returns the slot to the shared empty report and clears bit 0x20.
        reportUserStatus_ = ReportUserStatus.getDefaultInstance();

        bitField0_ = (bitField0_ & ~0x00000020);
        return this;
      }
    }

    static {
      // The default envelope points every slot at its type's shared default, with no bits set.
      defaultInstance = new FrontendPk(true);
      defaultInstance.initFields();
    }
  }

  /**
   * No extensions are declared in this file, so the registry is left unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
