/*
 * Writes each value's bit pattern one byte at a time to the DataStream, low byte first. flush only
 * passes through to the stream.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;

/**
 * Writes doubles and floats to a stream as their IEEE 754 bytes, least significant byte first.
 */
public final class DoubleEncoder extends com.belnevo.sfxnet.System.Object {

	private DataStream output = null;

	public DoubleEncoder(DataStream output) {
		this.output = output;
	}

	public void writeDouble(double value) {
		// Example: 1.0 has bits 0x3FF0000000000000, written as 00 00 00 00 00 00 F0 3F.
		writeLittleEndian(Double.doubleToRawLongBits(value), 8);
	}

	public void writeFloat(float value) {
		// The int bits widen with sign extension, which is harmless because only the low four
		// bytes are written.
		writeLittleEndian(Float.floatToRawIntBits(value), 4);
	}

	private void writeLittleEndian(long bits, int count) {
		for (int i = 0; i < count; ++i) {
			this.output.writeByte((short) ((bits >>> (8 * i)) & 0xFF));
		}
	}

	public void flush() {
		this.output.flush();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_Writer_Flash();
	}
}
