package com.belnevo.sfxnet.internal;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Base64;

/**
 * Turns a Serializable object into text and back: Java serialization, preceded by a format byte,
 * in base64 broken into lines of 76 characters with '\n'.
 */
public final class SerializationHelper
{
	private SerializationHelper()
	{
	}

	public static String serialize(Serializable obj, int format)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			bytes.write(format);
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(obj);
			out.close();
			return Base64.getMimeEncoder(76, new byte[] { '\n' }).encodeToString(bytes.toByteArray());
		}
		catch (IOException e)
		{
			throw new SerializationException(e);
		}
	}

	/**
	 * Reads what serialize wrote; the line breaks may be there or not.
	 */
	public static Object deserialize(String text)
	{
		try
		{
			byte[] data = Base64.getMimeDecoder().decode(text);
			ByteArrayInputStream bytes = new ByteArrayInputStream(data);
			bytes.read();
			ObjectInputStream in = new ObjectInputStream(bytes);
			return in.readObject();
		}
		catch (IOException | ClassNotFoundException e)
		{
			throw new SerializationException(e);
		}
	}
}
