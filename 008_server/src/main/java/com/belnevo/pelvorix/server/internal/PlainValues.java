package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Color;

/**
 * The plain values chart objects pass to the property bags as a property (an attribute's text,
 * number, flag, enum or color, a label's text): a value that is no object serializing itself is
 * kept as its type's name and its text. A value type holding its value in a public mValue field
 * (the runtime's numbers, strings, booleans and enum holders) is rebuilt by the constructor that
 * takes that value; a color is its ARGB number; a Java string is itself.
 */
final class PlainValues
{
	private PlainValues()
	{
	}

	static boolean isPlain(java.lang.Object value)
	{
		return value != null && !(value instanceof ChangeListener) && isPlainType(value.getClass());
	}

	static boolean isPlainType(Class<?> type)
	{
		if (type == java.lang.String.class || type == Color.class)
			return true;
		try
		{
			Class<?> held = type.getField("mValue").getType();
			type.getConstructor(held);
			return held.isPrimitive() || held == java.lang.String.class;
		}
		catch (NoSuchFieldException | NoSuchMethodException e)
		{
			return false;
		}
	}

	static String format(java.lang.Object value)
	{
		if (value instanceof java.lang.String)
			return (String)value;
		if (value instanceof Color)
			return Integer.toString(((Color)value).toArgb().mValue);
		try
		{
			return String.valueOf(value.getClass().getField("mValue").get(value));
		}
		catch (ReflectiveOperationException e)
		{
			throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds a value that can't be written: " + value.getClass().getName());
		}
	}

	static java.lang.Object parse(String typeName, String text)
	{
		try
		{
			Class<?> type = Class.forName(typeName);
			if (type == java.lang.String.class)
				return text;
			if (type == Color.class)
				return Color.fromArgb(new com.belnevo.sfxnet.System.Int32(Integer.parseInt(text.trim())));
			Class<?> held = type.getField("mValue").getType();
			java.lang.Object value = held == java.lang.String.class ? text
					: held == boolean.class ? Boolean.parseBoolean(text.trim())
					: held == double.class ? Double.parseDouble(text.trim())
					: held == float.class ? Float.parseFloat(text.trim())
					: held == long.class ? Long.parseLong(text.trim())
					: held == short.class ? Short.parseShort(text.trim())
					: held == byte.class ? Byte.parseByte(text.trim())
					: held == char.class ? (java.lang.Object)text.charAt(0)
					: (java.lang.Object)Integer.parseInt(text.trim());
			return type.getConstructor(held).newInstance(value);
		}
		catch (ReflectiveOperationException | RuntimeException e)
		{
			throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds a value that can't be read: " + typeName);
		}
	}
}
