/*
 * Write-only DataStream that hands every written byte to a FlashBitWriter. Both write overloads
 * forward one byte at a time to the writer's writeByte, while read, seek, setLength and
 * setPosition throw NotSupportedException. The length reports the writer's byte count, the
 * position stays 0, and flush and close do nothing, so the writer stays open after the stream is
 * closed.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Int64;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.SeekOrigin;
import com.belnevo.sfxnet.internal.DataStream;

public final class ByteSinkStream extends DataStream
{
	/**
	 * copyFrom shares this reference, so copies of the stream write into the same writer.
	 */
	private FlashBitWriter sink = (FlashBitWriter)null;

	public ByteSinkStream(FlashBitWriter s)
	{
		this.sink = s;
	}

	public Boolean canRead()
	{
		return new Boolean(false);
	}

	public Boolean canWrite()
	{
		return new Boolean(true);
	}

	public Boolean canSeek()
	{
		return new Boolean(false);
	}

	@Override
	public long getLength()
	{
		// The length is the writer's whole byte count, which includes bytes it received from
		// anywhere else, not only through this stream.
		return this.sink.getByteCount().mValue;
	}

	@Override
	public long getPosition()
	{
		// The position stays 0 however many bytes have been written.
		return 0L;
	}

	public void setLength(Int64 value)
	{
		throw new NotSupportedException();
	}

	@Override
	public Int32 read(Byte[] buffer, Int32 offset, Int32 count)
	{
		throw new NotSupportedException();
	}

	@Override
	public Int64 seek(Int64 offset, SeekOrigin.Underlying origin)
	{
		throw new NotSupportedException();
	}

	public void setPosition(Int64 value)
	{
		throw new NotSupportedException();
	}

	@Override
	public void flush()
	{
	}

	@Override
	public void write(Byte[] buffer, Int32 offset, Int32 count)
	{
		Int32 i = offset.copy();
		// Writes buffer[offset] through buffer[offset + count - 1]; when count is 0 nothing is
		// written.
		for (; i.mValue < offset.mValue + count.mValue; Int32.increment(i))
		{
			this.sink.writeByte(buffer[(i.mValue)].getValue());
		}
	}

	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		throw new NotSupportedException();
	}

	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		// The 0xFF mask turns the signed Java byte into 0 to 255, so -1 is passed on as 255 and
		// not as a negative short.
		for (int i = offset; i < offset + count; i++)
			this.sink.writeByte(new Byte((short)(buffer[i] & 0xFF)));
	}

	@Override
	public void close()
	{
	}

	@Override
	public Object copyFrom(Object other)
	{
		super.copyFrom((ByteSinkStream)other);
		this.sink = ((ByteSinkStream)other).sink;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Writer_Flash();
	}
}
