/*
 * Packs values into a byte stream bit by bit. The typed writers all end in writeBits, which fills
 * currentByte from its high bit downward, passes it to the output once its eight bits are used and
 * counts each emitted byte in byteCount. A finished child writer can be spliced into a parent with
 * writeRecordHeader or appendStream. saveState and restoreState capture the bit state and the
 * stream position so a caller can roll back.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.pelvorix.server.internal.DoubleEncoder;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.TextEncoding;

final public class BitWriter extends com.belnevo.sfxnet.System.Object {

	private long byteCount = 0;
	/**
	 * Free low-order bits left in currentByte, from 1 to 8; 8 means no bits are pending.
	 */
	private long bitsFree = 0;
	private short currentByte = 0;
	private DataStream output = null;
	private com.belnevo.sfxnet.System.Object tag = null;
	private TextEncoding encoder = null;
	private MemoryStream shortBuffer = null;
	private DoubleEncoder doubleEncoder = null;
	private static final int FIXED_ONE = 65536;

	public BitWriter(DataStream output, TextEncoding encoder) {
		// reset must run so that bitsFree starts at 8; with the field's initial 0, the first
		// writeBits call would emit an empty byte before writing anything.
		this.reset();
		this.output = output;
		this.encoder = encoder;
	}

	public BitWriter(TextEncoding encoder) {
		this(new MemoryStream(), encoder);
	}

	public TextEncoding getEncoder() {
		return this.encoder;
	}

	/**
	 * The StyleSpec fields timestamp, duration, kind and value carry byteCount, bitsFree,
	 * currentByte and the stream position, and restoreState reads them back in the same pairing.
	 */
	public StyleSpec saveState() {
		return new StyleSpec(this.byteCount, this.bitsFree, this.currentByte, this.output.getPosition_2());
	}

	public void restoreState(StyleSpec state) {
		this.byteCount = state.timestamp;
		this.bitsFree = state.duration;
		this.currentByte = state.kind;
		this.output.seek(state.value);
	}

	public long getLength() {
		return this.byteCount;
	}

	public DataStream getOutput() {
		return this.output;
	}

	public void setOutput(DataStream output) {
		this.output = output;
	}

	public com.belnevo.sfxnet.System.Object getTag() {
		return this.tag;
	}

	public void setTag(com.belnevo.sfxnet.System.Object obj) {
		this.tag = obj;
	}

	private void reset() {
		this.byteCount = 0;
		this.bitsFree = 8;
		this.currentByte = 0;
	}

	/**
	 * Pending bits are dropped, not flushed, and byteCount restarts at zero, so getLength then
	 * counts only the bytes written after the new position.
	 */
	public void setPosition(long position) {
		this.reset();
		this.output.seek(position);
	}

	public void rewind() {
		this.reset();
		this.output.seek(0);
	}

	// Packs the low nBits of value into the output, most significant bit first
	public void writeBits(long value, long nBits) {
		while (nBits != 0) {
			// Shifting left by 32 - nBits and masking to 32 bits puts the low nBits of value at
			// the top of a word; shifting right by 32 - bitsFree lines them up under the highest
			// free bit. Example: nBits 3 with bitsFree 8 shifts left 29 and right 24, which fills
			// bits 5 to 7.
			int adjBits = 32 - (int) nBits;
			int adjFree = 32 - (int) this.bitsFree;
			this.currentByte = (short) ((int) ((long) this.currentByte | (((value << adjBits) & 0xFFFFFFFFL) >> adjFree)));
			// When more bits remain than fit, only their top bitsFree were placed; the byte is
			// emitted and the next pass places the rest. Example: 8 bits with 3 free write the top
			// 3 now and the low 5 into a fresh byte.
			if (nBits > this.bitsFree) {
				this.output.writeByte(this.currentByte);
				++this.byteCount;
				nBits -= this.bitsFree;
				this.currentByte = 0;
				this.bitsFree = 8;
			} else {
				this.bitsFree -= nBits;
				nBits = 0;
				if (this.bitsFree == 0) {
					this.output.writeByte(this.currentByte);
					++this.byteCount;
					this.currentByte = 0;
					this.bitsFree = 8;
				}
			}
		}

	}

	public void writeByte(short value) {
		this.writeBits((long) value, 8);
	}

	public void writeChar(char value) {
		this.writeBits((long) value, 8);
	}

	public void writeInt16(int value) {
		this.writeUInt16((long) value);
	}

	/**
	 * Little-endian: the low byte goes first. The shifts need not isolate a byte because writeBits
	 * keeps only the low 8 bits, so 0x1234 writes 0x34 and then 0x12.
	 */
	public void writeUInt16(long value) {
		long lowByte = value << 24 >> 24;
		this.writeBits(lowByte, 8);
		long highByte = value << 16 >> 24;
		this.writeBits(highByte, 8);
	}

	public void writeUInt32(long value) {
		long b0 = value << 24 >> 24;
		this.writeBits(b0, 8);
		long b1 = value << 16 >> 24;
		this.writeBits(b1, 8);
		long b2 = value << 8 >> 24;
		this.writeBits(b2, 8);
		long b3 = value >> 24;
		this.writeBits(b3, 8);
	}

	public void writeBoolean(boolean value) {
		long r = value ? 1 : 0;
		this.writeBits(r, 1);
	}

	/**
	 * The 8-byte scratch stream and its DoubleEncoder are created once and then reused; seeking to
	 * 0 makes each value overwrite the previous one from the start.
	 */
	private void prepareDoubleBuffer() {
		if (this.doubleEncoder == null) {
			this.shortBuffer = new MemoryStream(8);
			this.doubleEncoder = new DoubleEncoder(this.shortBuffer);
		}

		this.shortBuffer.seek(0);
	}

	private short[] takeDoubleBytes() {
		this.doubleEncoder.flush();
		return this.shortBuffer.toShortArray();
	}

	public void writeDouble(double value) {
		this.prepareDoubleBuffer();
		this.doubleEncoder.writeDouble(value);
		short[] buffer = this.takeDoubleBytes();
		// The encoder's eight bytes go out with their two 4-byte halves swapped: bytes 4 to 7
		// first, then bytes 0 to 3.
		this.writeByte(buffer[4]);
		this.writeByte(buffer[5]);
		this.writeByte(buffer[6]);
		this.writeByte(buffer[7]);
		this.writeByte(buffer[0]);
		this.writeByte(buffer[1]);
		this.writeByte(buffer[2]);
		this.writeByte(buffer[3]);
	}

	public void writeFloat(float value) {
		this.prepareDoubleBuffer();
		this.doubleEncoder.writeFloat(value);
		short[] buffer = this.takeDoubleBytes();
		this.writeByte(buffer[0]);
		this.writeByte(buffer[1]);
		this.writeByte(buffer[2]);
		this.writeByte(buffer[3]);
	}

	public int getEncodedLength(String value) {
		return this.encoder.getBytes(value).length;
	}

	public void writeCString(String value) {
		if (value != null) {
			short[] buffer = this.encoder.getBytes(value);

			for (int i = 0; i < buffer.length; ++i) {
				this.writeByte(buffer[i]);
			}
		}

		this.writeByte((short) 0);
	}

	public void writeStringBody(String value) {
		if (value != null) {
			short[] buffer = this.encoder.getBytes(value);

			for (int i = 0; i < buffer.length; ++i) {
				this.writeByte(buffer[i]);
			}
		}

	}

	public void writeString(String value, boolean appendZeroByte) {
		// The prefix is the character count from String.getLength, plus one when a terminator
		// follows; a null value writes prefix 0, or prefix 1 followed by the lone terminator.
		int l = value == null ? 0 : com.belnevo.sfxnet.System.String.getLength(value);
		if (appendZeroByte) {
			this.writeInt16(l + 1);
			this.writeCString(value);
		} else {
			this.writeInt16(l);
			this.writeStringBody(value);
		}

	}

	/**
	 * 16.16 fixed point: 98304 / 65536 gives 1.5.
	 */
	public static double fixedToDouble(int value) {
		return (double) value / 65536.0D;
	}

	public static int doubleToFixed(double value) {
		return (int) (65536.0D * value);
	}

	public void alignToByte() {
		if (this.bitsFree != 8) {
			this.output.writeByte(this.currentByte);
			++this.byteCount;
			this.currentByte = 0;
			this.bitsFree = 8;
		}

	}

	// Short headers keep the length in the low 6 bits; long headers store 63 there and follow with a 32-bit length
	public int writeRecordHeader(int type, BitWriter encoder) {
		long length = 0;
		long paramNum = 0;
		length = encoder == null ? 0 : encoder.getLength();
		boolean forceLong =
				type == 20 || type == 36;
		// Types 20 and 36 always take the long form. Other types take it only once the length
		// exceeds 62, because 63 in the 6-bit field marks a long header.
		boolean longMode = forceLong || length > 62;
		if (longMode) {
			paramNum = length;
			length = 63;
		}

		// Example: type 9 with a 3-byte child gives 9 << 6 | 3 = 579, written as two bytes. A
		// 100-byte child gives 9 << 6 | 63, followed by 100 as four bytes, and the method returns
		// 6.
		int header = (short) type << 6 | (int) length;
		this.writeInt16(header);
		if (longMode) {
			this.writeUInt32(paramNum);
		}

		if (encoder != null) {
			this.appendStream(encoder);
		}

		return longMode ? 6 : 2;
	}

	/**
	 * Returns size plus the smallest bit count whose range exceeds number, capped at 33 by the
	 * loop; zero gives size alone. Example: for 5 the loop first reaches 8 at res 3, so the result
	 * is 3 + size.
	 */
	public static long bitsNeeded(long number, int size) {
		if (number == 0L) {
			return size;
		} else {
			long result = 1L;

			long res;
			for (res = 1L; res < 33L; ++res) {
				result <<= 1;
				if (result > number) {
					break;
				}
			}

			return res + (long) size;
		}
	}

	public static long maxBitCount4(int n1, int n2, int n3, int n4) {
		int b1 = MathUtil.bitLength(n1);
		int b2 = MathUtil.bitLength(n2);
		int b3 = MathUtil.bitLength(n3);
		int b4 = MathUtil.bitLength(n4);
		return b1 > b2 ? (b1 > b3 ? (b1 > b4 ? b1 : b4) : (b3 > b4 ? b3 : b4)) : (b2 > b3 ? (b2 > b4 ? b2 : b4) : (b3 > b4 ? b3 : b4));
	}

	public static long maxBitCount(int n1, int n2) {
		int b1 = MathUtil.bitLength(n1);
		int b2 = MathUtil.bitLength(n2);
		return b1 > b2 ? b1 : b2;
	}

	public void writeOffsetAndData(int offset, BitWriter encoder) {
		this.output.seek(offset);
		this.appendStream(encoder);
	}

	/**
	 * Copies the first getLength bytes of the other writer's stream straight into the output in
	 * 128-byte chunks, bypassing currentByte, so any pending bits should be flushed first. The
	 * source stream is left positioned after the bytes it gave.
	 */
	public void appendStream(BitWriter encoder) {
		int num = (int) encoder.getLength();
		if (num != 0) {
			DataStream output = encoder.getOutput();
			output.seek(0);
			short[] buffer = new short[128];

			while (true) {
				int actual = output.read(buffer, 0, MathUtil.min(num, buffer.length));
				this.output.write(buffer, 0, actual);
				this.byteCount += (long) actual;
				if (actual != buffer.length) {
					return;
				}

				num -= actual;
			}
		}
	}

	/**
	 * Shallow copy: both writers then share one output stream and one double scratch buffer.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
		super.copyFrom((BitWriter) obj);
		this.byteCount = ((BitWriter) obj).byteCount;
		this.bitsFree = ((BitWriter) obj).bitsFree;
		this.currentByte = ((BitWriter) obj).currentByte;
		this.output = ((BitWriter) obj).output;
		this.tag = ((BitWriter) obj).tag;
		this.encoder = ((BitWriter) obj).encoder;
		this.shortBuffer = ((BitWriter) obj).shortBuffer;
		this.doubleEncoder = ((BitWriter) obj).doubleEncoder;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Writer_Flash();
	}
}
