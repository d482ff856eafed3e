/*
 * Picks a text converter by the exact Java class of a type. TimeSpan gets one that formats with
 * formatDefault and parses with TimeSpan.parse, and Cursor gets one that maps names to AWT cursor
 * types through two parallel tables. Any other class, including a subclass, is refused with
 * NotSupportedException. Each call returns a new converter.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.TimeSpan;
import com.belnevo.sfxnet.System.Type;

/**
 * The text converters of the types whose values are saved as text: a time span as .NET writes it
 * ("[-][d.]hh:mm:ss[.fffffff]"), a cursor by its .NET name (Default, Hand, Cross, ...).
 */
public final class TypeConverters
{
	private TypeConverters()
	{
	}

	public static Converter getConverter(Type type)
	{
		if (type.getJavaClass() == TimeSpan.class)
		{
			return new TimeSpanConverter();
		}
		if (type.getJavaClass() == Cursor.class)
		{
			return new CursorConverter();
		}
		throw new NotSupportedException("No converter for " + type.getJavaClass().getName() + ".");
	}

	private static final class TimeSpanConverter extends Converter
	{
		public String convertToString(com.belnevo.sfxnet.System.Object value)
		{
			return ((TimeSpan) value).formatDefault();
		}

		public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object text)
		{
			return TimeSpan.parse((String) text);
		}
	}

	private static final class CursorConverter extends Converter
	{
		/**
		 * names[i] pairs with types[i], so the two arrays must keep the same length and order.
		 * Default and Arrow share DEFAULT_CURSOR.
		 */
		private static final java.lang.String[] names = { "Default", "Arrow", "Hand", "Cross", "SizeAll", "SizeNS", "SizeWE", "SizeNWSE", "SizeNESW", "IBeam", "WaitCursor" };
		private static final int[] types = { java.awt.Cursor.DEFAULT_CURSOR, java.awt.Cursor.DEFAULT_CURSOR, java.awt.Cursor.HAND_CURSOR, java.awt.Cursor.CROSSHAIR_CURSOR,
			java.awt.Cursor.MOVE_CURSOR, java.awt.Cursor.N_RESIZE_CURSOR, java.awt.Cursor.E_RESIZE_CURSOR, java.awt.Cursor.NW_RESIZE_CURSOR,
			java.awt.Cursor.NE_RESIZE_CURSOR, java.awt.Cursor.TEXT_CURSOR, java.awt.Cursor.WAIT_CURSOR };

		public String convertToString(com.belnevo.sfxnet.System.Object value)
		{
			int type = ((Cursor) value).getAwtCursor().getType();
			// The search stops at the first match, so a default cursor always writes "Default",
			// never "Arrow". A type missing from the table also writes "Default".
			for (int i = 0; i < types.length; i++)
			{
				if (types[i] == type)
				{
					return new String(names[i]);
				}
			}
			return new String(names[0]);
		}

		public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object text)
		{
			// The name is trimmed and compared without case, so " hand " yields a HAND_CURSOR
			// cursor. A name that matches nothing throws ArgumentException.
			java.lang.String name = ((String) text).mValue.trim();
			for (int i = 0; i < names.length; i++)
			{
				if (names[i].equalsIgnoreCase(name))
				{
					return new Cursor(types[i]);
				}
			}
			throw new ArgumentException(new String("\"" + name + "\" is not a cursor name."));
		}
	}
}
