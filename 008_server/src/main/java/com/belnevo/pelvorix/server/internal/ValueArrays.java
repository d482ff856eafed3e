package com.belnevo.pelvorix.server.internal;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.Array;

/**
 * The arrays of plain values that chart objects pass to the property bags as a property (flag
 * 0x20, e.g. the value grids' "Data", a double[][]), in the binary form (the array's type name, then
 * per level its length and items, a presence byte before each inner array) and the text form of a
 * row of values (items separated by spaces, numbers in the invariant culture).
 */
final class ValueArrays
{
	private ValueArrays()
	{
	}

	/** True for an array whose innermost items are plain values (numbers, booleans, chars). */
	static boolean isValueArray(java.lang.Object array)
	{
		if (array == null || !array.getClass().isArray())
			return false;
		Class<?> type = array.getClass();
		while (type.isArray())
			type = type.getComponentType();
		return type.isPrimitive();
	}

	static void write(DataOutputStream out, java.lang.Object array) throws IOException
	{
		int length = Array.getLength(array);
		out.writeInt(length);
		Class<?> item = array.getClass().getComponentType();
		for (int i = 0; i < length; i++)
		{
			if (item.isArray())
			{
				java.lang.Object inner = Array.get(array, i);
				out.writeBoolean(inner != null);
				if (inner != null)
					write(out, inner);
			}
			else if (item == double.class)
				out.writeDouble(Array.getDouble(array, i));
			else if (item == float.class)
				out.writeFloat(Array.getFloat(array, i));
			else if (item == long.class)
				out.writeLong(Array.getLong(array, i));
			else if (item == int.class)
				out.writeInt(Array.getInt(array, i));
			else if (item == short.class)
				out.writeShort(Array.getShort(array, i));
			else if (item == byte.class)
				out.writeByte(Array.getByte(array, i));
			else if (item == char.class)
				out.writeChar(Array.getChar(array, i));
			else
				out.writeBoolean(Array.getBoolean(array, i));
		}
	}

	static java.lang.Object read(DataInputStream in, Class<?> type) throws IOException
	{
		int length = in.readInt();
		Class<?> item = type.getComponentType();
		java.lang.Object array = Array.newInstance(item, length);
		for (int i = 0; i < length; i++)
		{
			if (item.isArray())
				Array.set(array, i, in.readBoolean() ? read(in, item) : null);
			else if (item == double.class)
				Array.setDouble(array, i, in.readDouble());
			else if (item == float.class)
				Array.setFloat(array, i, in.readFloat());
			else if (item == long.class)
				Array.setLong(array, i, in.readLong());
			else if (item == int.class)
				Array.setInt(array, i, in.readInt());
			else if (item == short.class)
				Array.setShort(array, i, in.readShort());
			else if (item == byte.class)
				Array.setByte(array, i, in.readByte());
			else if (item == char.class)
				Array.setChar(array, i, in.readChar());
			else
				Array.setBoolean(array, i, in.readBoolean());
		}
		return array;
	}

	/** The items of a one-level array as text. */
	static String format(java.lang.Object row)
	{
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < Array.getLength(row); i++)
		{
			if (i > 0)
				text.append(' ');
			text.append(String.valueOf(Array.get(row, i)));
		}
		return text.toString();
	}

	/** A one-level array of the given type read from its text. */
	static java.lang.Object parse(Class<?> type, String text)
	{
		String[] items = text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
		Class<?> item = type.getComponentType();
		java.lang.Object row = Array.newInstance(item, items.length);
		for (int i = 0; i < items.length; i++)
		{
			if (item == double.class)
				Array.setDouble(row, i, Double.parseDouble(items[i]));
			else if (item == float.class)
				Array.setFloat(row, i, Float.parseFloat(items[i]));
			else if (item == long.class)
				Array.setLong(row, i, Long.parseLong(items[i]));
			else if (item == int.class)
				Array.setInt(row, i, Integer.parseInt(items[i]));
			else if (item == short.class)
				Array.setShort(row, i, Short.parseShort(items[i]));
			else if (item == byte.class)
				Array.setByte(row, i, Byte.parseByte(items[i]));
			else if (item == char.class)
				Array.setChar(row, i, items[i].charAt(0));
			else
				Array.setBoolean(row, i, Boolean.parseBoolean(items[i]));
		}
		return row;
	}
}
