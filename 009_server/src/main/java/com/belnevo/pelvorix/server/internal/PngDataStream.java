/*
 * Filters a PNG byte stream that arrives in pieces of any size and tracks chunk boundaries across
 * write calls. pendingCount counts the bytes of the current chunk still to come, inChunk says
 * whether they are written or skipped, and headerBytes holds the one to seven bytes of a chunk
 * header cut off at a buffer's end. Each write first completes a held header, then the pending
 * chunk, then walks whole chunks, using readChunkType to size each one and decide whether it is
 * kept. Once an IDAT chunk is seen, idatFound stays set and later bytes go straight to the base
 * stream.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Stream;

/**
 * Write-only stream wrapper that passes PNG data through to the base stream,
 * dropping gAMA and cHRM chunks that appear before the first IDAT chunk.
 */
public final class PngDataStream extends Stream
{
  /**
   * Receives every kept byte; copyFrom shares this reference, so a copied stream writes to the
   * same target.
   */
  private Stream baseStream = null;
  /**
   * position and length are read from the base stream at construction; afterwards only
   * setStreamPosition changes position.
   */
  private Int64 position = new Int64(0L);
  private Int64 length = new Int64(0L);
  private Boolean idatFound = new Boolean(false);
  /**
   * Bytes of the current chunk still expected; zero means the next input byte starts a chunk
   * header.
   */
  private Int32 pendingCount = new Int32(0);
  /**
   * Whether the pending bytes are forwarded (true) or dropped (false).
   */
  private Boolean inChunk = new Boolean(false);
  /**
   * Start of a chunk header split across writes; headerCount bytes are held until the next write.
   */
  private Byte[] headerBytes = new Byte[8];
  /**
   * Count of valid bytes in headerBytes, nonzero only between a write that ended inside a header
   * and the next write.
   */
  private Int32 headerCount = new Int32(0);

  /**
   * Starts with the signature pending and kept, so the first chunk header is expected at byte 8.
   */
  public PngDataStream(Stream baseStream) {
    this.baseStream = baseStream;
    this.position.set(this.baseStream.getStreamPosition());
    this.length.set(this.baseStream.getStreamLength());
    // the 8-byte PNG signature is passed through unchanged
    this.pendingCount = new Int32(8);
    this.inChunk = new Boolean(true);
  }

  public Boolean canWrite() {
    return new Boolean(false);
  }

  public Boolean canRead() {
    return new Boolean(true);
  }

  public Boolean canSeek() {
    return new Boolean(false);
  }

  @Override
  public Int64 getStreamLength() {
    return this.length;
  }

  @Override
  public Int64 getStreamPosition() {
    return this.position;
  }

  /**
   * Sets the reported position and moves the base stream to the same value.
   */
  @Override
  public void setStreamPosition(Int64 value) {
    this.position.set(value);
    this.baseStream.setStreamPosition(value);
  }

  /**
   * Writes count bytes from buffer starting at offset; they are filtered while idatFound is false
   * and passed on unchanged afterwards.
   */
  @Override
  public void d(Byte[] buffer, Int32 offset, Int32 count) {
    if (!this.idatFound.mValue) {
      // Tops up the held header from this buffer and returns without writing if eight bytes are
      // still not reached. The completed header is parsed at offset 0 and forwarded only if kept,
      // and pendingCount becomes the rest of the chunk after its eight header bytes.
      if (this.headerCount.mValue > 0) {
        // complete the chunk header held back from the previous write
        int taken = Math.min(8 - this.headerCount.mValue, count.mValue);
        for (int i = 0; i < taken; i++) {
          // A new Byte is made for each slot before set, so a stream copied by copyFrom, whose
          // shallow-cloned array shares the old elements, keeps its own held bytes.
          this.headerBytes[this.headerCount.mValue + i] = new Byte((short) 0);
          this.headerBytes[this.headerCount.mValue + i].set(buffer[offset.mValue + i]);
        }
        this.headerCount = new Int32(this.headerCount.mValue + taken);
        if (this.headerCount.mValue < 8) return;
        this.headerCount = new Int32(0);
        ChunkBuffer header = new ChunkBuffer(this.headerBytes, new Int32(0), new Int32(0));
        this.inChunk = readChunkType(header).copyBoolean();
        if (this.inChunk.mValue) this.baseStream.d(this.headerBytes, new Int32(0), new Int32(8));
        this.pendingCount = new Int32(header.chunkLength.mValue - 8);
        offset = new Int32(offset.mValue + taken);
        count = new Int32(count.mValue - taken);
        // If the completed header was IDAT, the rest of this buffer is forwarded in one piece.
        if (this.idatFound.mValue) {
          this.baseStream.d(buffer, offset.copy(), count.copy());
          return;
        }
      }
      Int32 chunkStart = new Int32(0);
      Int32 chunkSize = new Int32(0);
      // remaining counts the unprocessed bytes from chunkStart on; count has already been reduced
      // by any header bytes taken above.
      Int32 remaining = count.copy();
      // If count is at most pendingCount, the whole buffer belongs to the current chunk. Otherwise
      // only pendingCount bytes finish it: with pendingCount 5 and count 20, five bytes are
      // forwarded or skipped and parsing resumes at offset+5 with 15 remaining.
      if (Int32.notEqual(this.pendingCount, new Int32(0)).mValue) {
        // finish the chunk left over from the previous write
        if (Int32.lessOrEqual(count, this.pendingCount).mValue) {
          if (this.inChunk.mValue) this.baseStream.d(buffer, offset.copy(), count.copy());
          this.pendingCount = Int32.opSubtraction(this.pendingCount, count);
          return;
        }
        if (this.inChunk.mValue) this.baseStream.d(buffer, offset.copy(), this.pendingCount.copy());
        remaining = Int32.opSubtraction(remaining, this.pendingCount);
        chunkStart.assign(Int32.opAddition(offset, this.pendingCount));
        this.pendingCount = new Int32(0);
      } else {
        chunkStart.assign(offset);
      }

      while (true)
      {
        if (remaining.mValue <= 0) return;
        // Fewer than eight bytes cannot hold both length and type, so these one to seven bytes are
        // held in headerBytes and completed on the next write.
        if (remaining.mValue < 8) {
          // hold the partial chunk header until the next write completes it
          for (int i = 0; i < remaining.mValue; i++) {
            this.headerBytes[i] = new Byte((short) 0);
            this.headerBytes[i].set(buffer[chunkStart.mValue + i]);
          }
          this.headerCount = remaining.copy();
          return;
        }
        // chunkSize is passed as the ChunkBuffer's chunkLength object, so readChunkType writes the
        // size straight into it; the ChunkBuffer's offset is a separate Int32, so reading leaves
        // chunkStart where it is.
        ChunkBuffer chunk = new ChunkBuffer(buffer, chunkStart, chunkSize);
        Boolean keep = readChunkType(chunk).copyBoolean();
        chunkSize.assign(chunk.chunkLength);
        if (keep.mValue) {
          // readChunkType has just set idatFound for this chunk, so the IDAT chunk and everything
          // after it in the buffer are forwarded together.
          if (this.idatFound.mValue) {
            this.baseStream.d(buffer, chunkStart.copy(), remaining.copy());
            return;
          }
          // A kept chunk that lies wholly inside the buffer, such as a 25-byte IHDR with data
          // length 13, is written and the loop moves on. Otherwise the available part is written
          // and the rest becomes pendingCount with inChunk true; when chunkSize equals remaining,
          // pendingCount ends at 0.
          if (Int32.less(chunkSize, remaining).mValue) {
            this.baseStream.d(buffer, chunkStart.copy(), chunkSize.copy());
            chunkStart = Int32.opAddition(chunkStart, chunkSize);
            remaining = Int32.opSubtraction(remaining, chunkSize);
            continue;
          }
          this.baseStream.d(buffer, chunkStart.copy(), remaining.copy());
          this.pendingCount.assign(Int32.opSubtraction(chunkSize, remaining));
          this.inChunk = new Boolean(true);
          return;
        }
        // A dropped chunk that reaches or passes the end of the buffer leaves its unread part as
        // pendingCount with inChunk false; otherwise parsing jumps past it.
        if (!Int32.less(chunkSize, remaining).mValue) {
          this.pendingCount.assign(Int32.opSubtraction(chunkSize, remaining));
          this.inChunk = new Boolean(false);
          return;
        }
        chunkStart = Int32.opAddition(chunkStart, chunkSize);
        remaining = Int32.opSubtraction(remaining, chunkSize);
      }
    }
    this.baseStream.d(buffer, offset.copy(), count.copy());
  }

  /**
   * Reads the chunk header at the buffer offset and stores the whole chunk size.
   * Returns false for chunks that are dropped.
   */
  public Boolean readChunkType(ChunkBuffer chunk)
  {
    // Reads eight bytes from chunk.offset following the PNG chunk layout: a four-byte big-endian
    // data length, whose first byte is the most significant, then four type bytes.
    Int32 lowByte = new Int32(0);
    Int32 middleByte = new Int32(0);
    Int32 highByte = new Int32(0);
    Int32 topByte = new Int32(0);
    topByte.assign(Int32.valueOf(chunk.buffer[(Int32.at(chunk.offset).mValue)]));
    highByte.assign(Int32.valueOf(chunk.buffer[(Int32.at(chunk.offset).mValue)]));
    middleByte.assign(Int32.valueOf(chunk.buffer[(Int32.at(chunk.offset).mValue)]));
    lowByte.assign(Int32.valueOf(chunk.buffer[(Int32.at(chunk.offset).mValue)]));
    // data length plus 12 bytes for the length, type and CRC fields
    chunk.chunkLength.assign(Int32.opAddition(Int32.opAddition(Int32.opAddition(Int32.opAddition(new Int32(12), lowByte), Int32.G(middleByte, new Int32(8))), Int32.G(highByte, new Int32(16))), Int32.G(topByte, new Int32(24))));
    Byte type1 = new Byte((short) 0);
    Byte type2 = new Byte((short) 0);
    Byte type3 = new Byte((short) 0);
    Byte type4 = new Byte((short) 0);
    type1.set(chunk.buffer[(Int32.at(chunk.offset).mValue)]);
    type2.set(chunk.buffer[(Int32.at(chunk.offset).mValue)]);
    type3.set(chunk.buffer[(Int32.at(chunk.offset).mValue)]);
    type4.set(chunk.buffer[(Int32.at(chunk.offset).mValue)]);
    // The type bytes are compared as characters: gAMA and cHRM return false, IDAT sets idatFound
    // and returns true, and any other type returns true.
    if ((Char.areEqual(Char.fromUnsignedByte(type1), new Char('g')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type2), new Char('A')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type3), new Char('M')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type4), new Char('A')).mValue))
    {
      return new Boolean(false);
    }
    if ((Char.areEqual(Char.fromUnsignedByte(type1), new Char('c')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type2), new Char('H')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type3), new Char('R')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type4), new Char('M')).mValue))
    {
      return new Boolean(false);
    }
    if ((Char.areEqual(Char.fromUnsignedByte(type1), new Char('I')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type2), new Char('D')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type3), new Char('A')).mValue) && (Char.areEqual(Char.fromUnsignedByte(type4), new Char('T')).mValue))
    {
      this.idatFound = new Boolean(true);
      return new Boolean(true);
    }
    return new Boolean(true);
  }

  /**
   * setLength, seekStream and b throw NotSupportedException on every call.
   */
  public void setLength(Int64 value) {
    throw new NotSupportedException();
  }

  @Override
  public Int64 seekStream(Int64 offset, com.belnevo.sfxnet.internal.SeekOrigin.Underlying origin) {
    throw new NotSupportedException();
  }

  @Override
  public Int32 b(Byte[] buffer, Int32 offset, Int32 count) {
    throw new NotSupportedException();
  }

  /**
   * Nothing is flushed here; a partial chunk header held back waits for the next write call.
   */
  @Override
  public void flushStream()
  {
  }

  /**
   * Copies the full filter state, so the copy carries on mid-chunk; baseStream is shared, while
   * headerBytes becomes a separate array.
   */
  @Override
  public Object copyFrom(Object source)
  {
    super.copyFrom((PngDataStream)source);
    this.baseStream = ((PngDataStream)source).baseStream;
    this.position.set(((PngDataStream)source).position);
    this.length.set(((PngDataStream)source).length);
    this.idatFound.setBool(((PngDataStream)source).idatFound);
    this.pendingCount.assign(((PngDataStream)source).pendingCount);
    this.inChunk.setBool(((PngDataStream)source).inChunk);
    this.headerBytes = ((PngDataStream)source).headerBytes.clone();
    this.headerCount.assign(((PngDataStream)source).headerCount);
    return this;
  }

  /**
   * Replaces every state field except baseStream with a new default instance, and headerBytes with
   * a fresh eight-slot array.
   */
  @Override
  public void reinitializeFields()
  {
    super.reinitializeFields();
    this.position = new Int64();
    this.length = new Int64();
    this.idatFound = new Boolean();
    this.pendingCount = new Int32();
    this.inChunk = new Boolean();
    this.headerBytes = new Byte[8];
    this.headerCount = new Int32();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms();
  }

  /**
   * Carries the read position into readChunkType and the size back out: offset is assigned into
   * this object's own Int32, while chunkLength keeps the caller's Int32 object, which is how the
   * size reaches the caller.
   */
  public static class ChunkBuffer
  {
    public Byte[] buffer = (Byte[])null;
    public Int32 offset = new Int32(0);
    public Int32 chunkLength = new Int32(0);

    public ChunkBuffer(Byte[] buffer, Int32 offset, Int32 chunkLength)
    {
      this.buffer = buffer;
      this.offset.assign(offset);
      this.chunkLength = chunkLength;
    }
  }
}
