package com.belnevo.sfxnet.internal;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;

/**
 * .NET's Decoder: turns bytes (held as shorts from 0 to 255) into characters in one encoding. A
 * character whose bytes are split over two calls is kept until the rest arrives; flush ends the
 * text. Bytes that make no character become U+FFFD.
 */
public class Decoder extends com.belnevo.sfxnet.System.Object
{
	private final Charset charset;
	private final CharsetDecoder decoder;
	private ByteBuffer pending = ByteBuffer.allocate(0);

	public Decoder(Charset charset)
	{
		this.charset = charset;
		this.decoder = newDecoder(charset);
	}

	private static CharsetDecoder newDecoder(Charset charset)
	{
		return charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
	}

	/** How many characters getChars would give for the bytes; the decoder keeps its state. */
	public int getCharCount(short[] bytes, int index, int count)
	{
		CharsetDecoder probe = newDecoder(charset);
		CharBuffer out = CharBuffer.allocate(pending.remaining() + count + 1);
		ByteBuffer in = join(bytes, index, count);
		probe.decode(in, out, true);
		probe.flush(out);
		return out.position();
	}

	/** Decodes the bytes into chars from charIndex on and gives how many were written. */
	public int getChars(short[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
	{
		ByteBuffer in = join(bytes, byteIndex, byteCount);
		CharBuffer out = CharBuffer.wrap(chars, charIndex, chars.length - charIndex);
		decoder.decode(in, out, flush);
		if (flush)
		{
			decoder.flush(out);
			decoder.reset();
			pending = ByteBuffer.allocate(0);
		}
		else
		{
			pending = ByteBuffer.allocate(in.remaining()).put(in);
			pending.flip();
		}
		return out.position() - charIndex;
	}

	private ByteBuffer join(short[] bytes, int index, int count)
	{
		ByteBuffer in = ByteBuffer.allocate(pending.remaining() + count);
		in.put(pending.duplicate());
		for (int i = 0; i < count; i++)
		{
			in.put((byte) bytes[index + i]);
		}
		in.flip();
		return in;
	}
}
