package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.StringAlignment;

/**
 * A text alignment as the 008 server keeps it, a plain int of StringAlignment (Near 0, Center 1,
 * Far 2), with the holder its titles and point labels read, write and hash it through.
 */
public final class TextAlignment
{
	private TextAlignment()
	{
	}

	public static class Underlying extends StringAlignment.Underlying
	{
		public Underlying(int value)
		{
			super(value);
		}

		public static Underlying fromInt(int value)
		{
			return new Underlying(value);
		}

		/** The alignment as the enum value a settings reader takes. */
		public static com.belnevo.sfxnet.System.Enum toObject(int value)
		{
			return new Underlying(value);
		}

		/** The alignment a settings reader gave back, as its int. */
		public static int fromObject(com.belnevo.sfxnet.System.Enum value)
		{
			return value.toInt32(null).mValue;
		}

		public int hashCodeValue()
		{
			return getHash().mValue;
		}
	}
}
