/*
 * Packs values into a byte stream bit by bit, keeping a partly filled byte in currentByte, its
 * free bit count in bitsLeft and the number of finished bytes in byteCount. All the typed writers
 * end in writeBits, so fields need not start on byte boundaries. Strings are encoded through the
 * supplied TextEncoding, and doubles and floats pass through a reused memory buffer and
 * BinaryWriter before their bytes are written one at a time. writeTagHeader takes a body built in
 * another FlashBitWriter and copies its finished bytes after the header through appendStream.
 * snapshot and restore save and roll back the bit state together with the stream position.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.pelvorix.server.internal.Writer.Flash.Tag;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt16;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.BinaryWriter;
import com.belnevo.sfxnet.internal.MathHelper;
import com.belnevo.sfxnet.internal.TextEncoding;
import com.belnevo.sfxnet.internal.MemoryStreamAdapter;
import com.belnevo.sfxnet.internal.Stream;

public final class FlashBitWriter extends Object
{
  /**
   * Count of complete bytes this writer has put into output, including bytes copied in by
   * appendStream; writeTagHeader reads it from a body writer as the body length.
   */
  private UInt32 byteCount;
  /**
   * Free bits still open in currentByte; 8 means nothing is pending.
   */
  private UInt32 bitsLeft;
  private Byte currentByte;
  private Stream output;
  /**
   * Opaque value kept for callers; nothing in this class reads it.
   */
  private Object tag;
  private TextEncoding stringTable;
  /**
   * Scratch buffer created by ensureBuffer for floating-point conversion and reused across calls.
   */
  private MemoryStreamAdapter buffer;
  private BinaryWriter bufferWriter;
  /**
   * 16.16 fixed point scale: 1.0 corresponds to 65536.
   */
  private static final int FIXED_SCALE = 65536;
  private static final Int32 FIXED_SCALE_INT = new Int32(65536);

  public FlashBitWriter(Stream output, TextEncoding stringTable)
  {
    this.byteCount = new UInt32(0L);
    this.bitsLeft = new UInt32(0L);
    this.currentByte = new Byte((short)0);
    this.output = ((Stream)null);
    this.tag = ((com.belnevo.sfxnet.System.Object)null);
    this.stringTable = ((TextEncoding)null);
    this.buffer = ((MemoryStreamAdapter)null);
    this.bufferWriter = ((BinaryWriter)null);

    resetState();
    this.output = output;
    this.stringTable = stringTable;
  }

  public FlashBitWriter(TextEncoding stringTable) {
    this(new MemoryStreamAdapter(), stringTable);
  }

  public TextEncoding getStringTable() {
    return this.stringTable;
  }

  public StyleSpec snapshot() {
    // Takes the primitive values, so later writes cannot change the snapshot.
    return new StyleSpec(this.byteCount.mValue, this.bitsLeft.mValue, this.currentByte.mValue, this.output.getStreamPosition().mValue);
  }

  public void restore(StyleSpec header) {
    // timestamp carries byteCount, duration bitsLeft, kind the pending byte and value the stream
    // position, in the order snapshot filled them.
    this.byteCount.mValue = header.timestamp;
    this.bitsLeft.mValue = header.duration;
    this.currentByte.mValue = header.kind;
    this.output.setStreamPosition(new Int64(header.value));
  }

  public UInt32 getByteCount() {
    return this.byteCount;
  }

  public Stream getOutput() {
    return this.output;
  }

  public void setOutput(Stream value) {
    this.output = value;
  }

  public Object getTag() {
    return this.tag;
  }

  public void setTag(Object value) {
    this.tag = value;
  }

  private void resetState() {
    this.byteCount = new UInt32(0L);
    this.bitsLeft = new UInt32(8L);
    this.currentByte = new Byte((short)0);
  }

  public void writeInt64(Int64 value) {
    // Acts as a seek: any pending partial byte is dropped, the count is cleared and output is
    // positioned at value.
    resetState();
    this.output.setStreamPosition(value);
  }

  public void reset() {
    resetState();
    this.output.setStreamPosition(new Int64(0L));
  }

  /**
   * Each pass places as many of the remaining numBits as fit into currentByte: 32 - numBits lifts
   * the field's top bit to bit 31 and 32 - bitsLeft brings it down to the byte's highest free bit.
   * From an empty byte, writing 3 bits leaves bitsLeft 5; writing 10 more fills those 5, hands the
   * byte to output and loops for the other 5, leaving bitsLeft 3.
   */
  public void writeBits(UInt32 value, UInt32 numBits) {
    while (UInt32.greaterThan(numBits, new UInt32(0L)).mValue) {
      Int32 bitsToWrite = Int32.opSubtraction(new Int32(32), Int32.valueOf(numBits)).copy();
      Int32 roomInByte = Int32.opSubtraction(new Int32(32), Int32.valueOf(this.bitsLeft)).copy();

      Byte highPart = Byte.s(UInt32.shiftRightLogical(UInt32.y(value, UInt32.fromValue(bitsToWrite)), UInt32.fromValue(roomInByte)));

      this.currentByte = Byte.r(this.currentByte, highPart);

      // More bits remain than fit, so the byte is complete and the loop continues with the bits
      // not yet placed.
      if (UInt32.greaterThan(numBits, this.bitsLeft).mValue) {
        this.output.j(this.currentByte.getValue());
        UInt32.j(this.byteCount);
        numBits = UInt32.c(numBits, this.bitsLeft);
        this.currentByte = new Byte((short)0);
        this.bitsLeft = new UInt32(8L);
      }
      else {
        this.bitsLeft = UInt32.c(this.bitsLeft, numBits);
        numBits = new UInt32(0L);

        // An exactly filled byte goes out at once, so bitsLeft stays between 1 and 8 between
        // calls.
        if (UInt32.equals2(this.bitsLeft, new UInt32(0L)).mValue) {
          this.output.j(this.currentByte.getValue());
          UInt32.j(this.byteCount);
          this.currentByte = new Byte((short)0);
          this.bitsLeft = new UInt32(8L);
        }
      }
    }
  }

  public void writeByte(Byte value) {
    writeBits(new UInt32(value.mValue), new UInt32(8L));
  }

  public void writeChar(Char value) {
    writeBits(UInt32.fromValue(value.Copy()), new UInt32(8L));
  }

  public void writeInt32(Int32 value) {
    // Only the low 16 bits reach the stream, so the tag header word and string length prefixes
    // take two bytes each; 70000 is written as 4464.
    writeUInt16(UInt32.fromValue(value.copy()));
  }

  // Writes the low two bytes, least significant first.
  public void writeUInt16(UInt32 value) {
    UInt32 temp = new UInt32(0L);

    temp.set(UInt32.shiftRightLogical(UInt32.y(value, new UInt32(24L)), new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));

    temp.set(UInt32.shiftRightLogical(UInt32.y(value, new UInt32(16L)), new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));
  }

  // Writes all four bytes, least significant first.
  public void writeUInt32(UInt32 value) {
    UInt32 temp = new UInt32(0L);

    temp.set(UInt32.shiftRightLogical(UInt32.y(value, new UInt32(24L)), new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));

    temp.set(UInt32.shiftRightLogical(UInt32.y(value, new UInt32(16L)), new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));

    temp.set(UInt32.shiftRightLogical(UInt32.y(value, new UInt32(8L)), new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));

    temp.set(UInt32.shiftRightLogical(value, new UInt32(24L)));
    writeBits(temp.copy(), new UInt32(8L));
  }

  public void writeBoolean(com.belnevo.sfxnet.System.Boolean value)
  {
    // A single bit: 1 for true, 0 for false.
    writeBits(UInt32.fromValue((value.mValue ? new Int32(1) : new Int32(0)).copy()), new UInt32(1L));
  }

  private void ensureBuffer() {
    if (BinaryWriter.equal(this.bufferWriter, (BinaryWriter)null).mValue) {
      this.buffer = new MemoryStreamAdapter(new Int32(8));
      this.bufferWriter = new BinaryWriter(this.buffer);
    }
    // Rewinding makes each conversion overwrite from index 0; after a double the buffer still
    // holds 8 bytes, but writeFloat reads only indices 0 to 3, the float just written.
    this.buffer.setStreamPosition(new Int64(0L));
  }

  private Byte[] takeBytes() {
    // Flushing first ensures bytes held by bufferWriter are in buffer before it is read.
    this.bufferWriter.flush();
    return this.buffer.toArray();
  }

  // The two 4-byte halves of the encoded double are swapped: bytes 4-7 go out before bytes 0-3.
  public void writeDouble(Double value) {
    // Every byte goes through writeByte, so the value follows any pending bits rather than
    // starting on a byte boundary.
    ensureBuffer();
    this.bufferWriter.writeDouble(value.cloneDouble());

    Byte[] bytes = takeBytes();
    writeByte(bytes[4].getValue());
    writeByte(bytes[5].getValue());
    writeByte(bytes[6].getValue());
    writeByte(bytes[7].getValue());
    writeByte(bytes[0].getValue());
    writeByte(bytes[1].getValue());
    writeByte(bytes[2].getValue());
    writeByte(bytes[3].getValue());
  }

  public void writeFloat(Single value) {
    ensureBuffer();
    this.bufferWriter.writeSingle(value.cloneSingle());

    Byte[] bytes = takeBytes();

    writeByte(bytes[0].getValue());
    writeByte(bytes[1].getValue());
    writeByte(bytes[2].getValue());
    writeByte(bytes[3].getValue());
  }

  public Int32 getStringIndex(String value) {
    // Returns the encoded size of value from stringTable, not a position in any table.
    return this.stringTable.getByteCount(value);
  }

  public void writeNullTerminatedString(String s) {
    if (String.notEqual(s, (String)null).mValue) {
      Byte[] bytes = this.stringTable.p(s);
      for (Int32 i = new Int32(0); Int32.less(i, new Int32(bytes.length)).mValue; Int32.at(i)) {
        writeByte(bytes[i.mValue].getValue());
      }
    }
    // A null string writes only this zero byte.
    writeByte(new Byte((short)0));
  }

  public void writeString(String s) {
    if (String.notEqual(s, (String)null).mValue) {
      Byte[] bytes = this.stringTable.p(s);
      // Unlike writeNullTerminatedString, a null string writes nothing and no terminator follows.
      for (Int32 i = new Int32(0); Int32.less(i, new Int32(bytes.length)).mValue; Int32.at(i))
        writeByte(bytes[i.mValue].getValue());
    }
  }

  public void writeLengthPrefixedString(String s, com.belnevo.sfxnet.System.Boolean nullTerminated) {
    // The prefix counts characters via getLength and treats null as 0; with nullTerminated, "abc"
    // is written as prefix 4, its encoded bytes, then a zero byte.
    Int32 length = (String.x(s, (String)null).mValue ? new Int32(0) : s.getLength()).copy();
    if (nullTerminated.mValue) {
      writeInt32(Int32.opAddition(length, new Int32(1)).copy());
      writeNullTerminatedString(s);
    }
    else {
      writeInt32(length.copy());
      writeString(s);
    }
  }

  public static Double fromFixed16(Int32 value) {
    // 98304 becomes 1.5 since 98304 / 65536 = 1.5; toFixed16 goes the other way, 1.5 * 65536 =
    // 98304.
    return Double.opDivision(Double.fromInt(value), Double.fromInt(FIXED_SCALE_INT));
  }

  public static Int32 toFixed16(Double value) {
    return Int32.valueOf(Double.multiply(value, Double.fromInt(FIXED_SCALE_INT)));
  }

  public void flushIfFull()
  {
    if (UInt32.greaterThan(this.bitsLeft, new UInt32(8L)).mValue) {
      this.output.j(this.currentByte.getValue());
      UInt32.j(this.byteCount);
      this.currentByte = new Byte((short)0);
      this.bitsLeft = new UInt32(8L);
    }
  }

  // The tag code is shifted left by 6 and combined with the body length; lossless bitmaps and
  // bodies of 63 bytes or more use the marker 63 followed by a 32-bit length.
  public Int32 writeTagHeader(Tag.Underlying type, FlashBitWriter tagWriter)
  {
    UInt32 longLength = new UInt32(0L);
    com.belnevo.sfxnet.System.Boolean useLongFormat = new com.belnevo.sfxnet.System.Boolean(false);
    // A null tagWriter means an empty body: length 0 and nothing appended after the header.
    UInt32 bodyLength = (equal(tagWriter, (FlashBitWriter)null).mValue ? new UInt32(0L) : tagWriter.getByteCount()).copy();
    com.belnevo.sfxnet.System.Boolean isLossless = new com.belnevo.sfxnet.System.Boolean(false);

    if ((Tag.Underlying.equalTo(type, Tag.DefineBitsLossless_V2.mUnderlyingValue).mValue) || (Tag.Underlying.equalTo(type, Tag.DefineBitsLossless2_V3.mUnderlyingValue).mValue))
    {
      isLossless = new com.belnevo.sfxnet.System.Boolean(true);
    }

    if ((isLossless.mValue) || (UInt32.greaterThan(bodyLength, new UInt32(62L)).mValue))
    {
      useLongFormat = new com.belnevo.sfxnet.System.Boolean(true);
      longLength.set(bodyLength);
      bodyLength = new UInt32(63L);
    }

    // Code 9 with a 20-byte body gives 9 * 64 + 20 = 596 in two bytes; with a 100-byte body it
    // gives 9 * 64 + 63 = 639 followed by the 4-byte length 100.
    writeInt32(Int32.valueOf(
      UInt16.r(
        UInt16.opExplicit(
        Int32.G(Int32.valueOf(Int16.fromPrimitive(Tag.Underlying.toInt(type).mValue)),
        new Int32(6))).duplicate(), 
        new UInt16((int)bodyLength.mValue).duplicate())));

    if (useLongFormat.mValue) {
      writeUInt32(longLength.copy());
    }

    if (notEqual(tagWriter, (FlashBitWriter)null).mValue) {
      appendStream(tagWriter);
    }

    // The result is the header size in bytes: 2 for the short form, 2 plus 4 for the long one.
    return useLongFormat.mValue ? new Int32(6) : new Int32(2);
  }

  /**
   * Returns the largest absolute value of the four, so (-7, 3, 5, 2) gives 7; on a tie a later
   * argument wins because only a strict greater-than picks an earlier one.
   */
  public static UInt32 minOfFour(Int32 a, Int32 b, Int32 c, Int32 d) {
    Int32 a64 = MathHelper.abs(a.copy()).copy();
    Int32 b64 = MathHelper.abs(b.copy()).copy();
    Int32 c64 = MathHelper.abs(c.copy()).copy();
    Int32 d64 = MathHelper.abs(d.copy()).copy();

    if (Int32.greater(a64, b64).mValue) {
      if (Int32.greater(a64, c64).mValue) {
        if (Int32.greater(a64, d64).mValue) {
          return UInt32.fromValue(a64);
        }
        return UInt32.fromValue(d64);
      }
      if (Int32.greater(c64, d64).mValue) {
        return UInt32.fromValue(c64);
      }
      return UInt32.fromValue(d64);
    }
    if (Int32.greater(b64, c64).mValue) {
      if (Int32.greater(b64, d64).mValue) {
        return UInt32.fromValue(b64);
      }
      return UInt32.fromValue(d64);
    }
    if (Int32.greater(c64, d64).mValue) {
      return UInt32.fromValue(c64);
    }
    return UInt32.fromValue(d64);
  }

  /**
   * Returns the larger absolute value, so (-4, 3) gives 4.
   */
  public static UInt32 minOfTwo(Int32 a, Int32 b) {
    Int32 a64 = MathHelper.abs(a.copy()).copy();
    Int32 b64 = MathHelper.abs(b.copy()).copy();

    if (Int32.greater(a64, b64).mValue) {
      return UInt32.fromValue(a64);
    }
    return UInt32.fromValue(b64);
  }

  /**
   * Counts the bits value needs by doubling scale until it exceeds value, then adds maxBits; for
   * 5, scale passes 2 and 4 and stops at 8, giving 3, so maxBits 1 yields 4. Zero returns maxBits
   * alone, and the loop stops after 33 passes.
   */
  public static UInt32 bitLength(UInt32 value, UInt16 maxBits) {
    if (UInt32.equals2(value, new UInt32(0L)).mValue) {
      return UInt32.n(maxBits);
    }

    UInt32 scale = new UInt32(1L);

    UInt32 bits = new UInt32(0L);

    UInt32 b = new UInt32(1L);
    while (UInt32.lessThan(b, new UInt32(33L)).mValue) {
      scale = UInt32.y(scale, new UInt32(1L));

      if (UInt32.greaterThan(scale, value).mValue) {
        break;
      }
      UInt32.j(b);
    }

    return UInt32.add(b, UInt32.n(maxBits));
  }

  public void writeFromStream(Int32 srcOffset, FlashBitWriter srcStream)
  {
    // The copied bytes land at srcOffset; byteCount still grows by the copied length and the
    // pending bits are left as they were.
    this.output.setStreamPosition(Int64.fromValue(srcOffset));
    appendStream(srcStream);
  }

  /**
   * Only srcStream's finished bytes are copied; bits still pending in its currentByte are not.
   */
  public void appendStream(FlashBitWriter srcStream) {
    Int32 remaining = Int32.valueOf(srcStream.getByteCount()).copy();
    if (Int32.equal(remaining, new Int32(0)).mValue) {
      return;
    }

    Stream srcOutput = srcStream.getOutput();
    // The source output is rewound so copying starts at its first byte; 300 bytes then move as
    // 128, 128 and 44.
    srcOutput.setStreamPosition(new Int64(0L));

    Byte[] buffer = Byte.createArray(new Int32(128));

    for (;;)
    {
      Int32 chunkSize = MathHelper.min(remaining.copy(), new Int32(buffer.length).copy()).copy();
      Int32 n = srcOutput.b(buffer, new Int32(0), chunkSize.copy()).copy();
      this.output.d(buffer, new Int32(0), n.copy());
      this.byteCount = UInt32.add(this.byteCount, UInt32.fromValue(n));

      // A chunk shorter than the buffer ends the copy, covering both the last partial chunk and a
      // read that returns fewer bytes.
      if (Int32.notEqual(n, new Int32(buffer.length)).mValue) {
        return;
      }

      remaining = Int32.opSubtraction(remaining, n);
    }
  }

  @Override
  public Object copyFrom(Object src) {
    super.copyFrom((FlashBitWriter)src);

    // The counters are copied into this instance's own objects, while output, stringTable and the
    // scratch buffer become shared references, so both writers then target the same stream.
    this.byteCount.set(((FlashBitWriter)src).byteCount);
    this.bitsLeft.set(((FlashBitWriter)src).bitsLeft);
    this.currentByte.set(((FlashBitWriter)src).currentByte);
    this.output = ((FlashBitWriter)src).output;
    this.tag = ((FlashBitWriter)src).tag;
    this.stringTable = ((FlashBitWriter)src).stringTable;
    this.buffer = ((FlashBitWriter)src).buffer;
    this.bufferWriter = ((FlashBitWriter)src).bufferWriter;
    return this;
  }

  @Override
  public void reinitializeFields() {
    super.reinitializeFields();

    this.byteCount = new UInt32();
    this.bitsLeft = new UInt32();
    this.currentByte = new Byte();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_Writer_Flash();
  }
}
