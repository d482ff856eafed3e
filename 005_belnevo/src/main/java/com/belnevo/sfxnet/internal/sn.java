package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Byte;
import com.belnevo.sfxnet.System.String;

import java.nio.charset.StandardCharsets;

/**
 * .NET's Encoding under the name the gauges' licence uses: pX() the UTF-8 encoding, be(text) the
 * bytes of the text.
 */
public class sn extends TextEncoding
{
	private sn()
	{
		super(StandardCharsets.UTF_8);
	}

	public static sn pX()
	{
		return new sn();
	}

	public Byte[] be(String text)
	{
		short[] bytes = getBytes(text);
		Byte[] result = new Byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			result[i] = new Byte(bytes[i]);
		}
		return result;
	}
}
