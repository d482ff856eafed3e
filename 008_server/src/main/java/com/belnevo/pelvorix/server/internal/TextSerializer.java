package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FileFormatException;
import com.belnevo.sfxnet.internal.MemoryStream;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reads a chart's properties back from the binary form DataWriter writes (FileFormat BINARY and
 * BINARY_TEMPLATE). The form is positional, so each property is read in the order the chart's
 * serialize methods ask for it and the read value goes into the holder. Data that ends early or
 * does not fit throws FileFormatException.
 */
public final class TextSerializer extends com.belnevo.sfxnet.System.Object implements ChartPropertyBag
{
	private final DataInputStream in;
	private int m_flags = 0;
	private int rowCount = 0;
	private int columnCount = 0;
	private CultureInfo culture = CultureInfo.getInvariantCulture();
	private EventHandler renderSettings = null;
	/** The objects read so far, in the order they were written. */
	private final java.util.List<com.belnevo.sfxnet.System.Object> read = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();

	public TextSerializer(DataStream stream)
	{
		this.in = new DataInputStream(new BufferedInputStream(stream.asInputStream()));
	}

	public int getFlags() { return m_flags; }
	public void setFlags(int flags) { m_flags = flags; }
	public int getRowCount() { return rowCount; }
	public void setRowCount(int value) { rowCount = value; }
	public int getColumnCount() { return columnCount; }
	public void setColumnCount(int value) { columnCount = value; }
	public CultureInfo getCulture() { return culture; }
	public void setCulture(CultureInfo value) { culture = value; }
	public EventHandler getRenderSettings() { return renderSettings; }
	public void setRenderSettings(EventHandler value) { renderSettings = value; }
	/** The file's build, as ChartRenderHelper's palette data names it. */
	public void setVersion(int version) { setColumnCount(version); }

	private static FileFormatException failed(Exception e)
	{
		return new FileFormatException("The chart data is damaged or incomplete.", e);
	}

	private String readText()
	{
		try
		{
			return in.readBoolean() ? in.readUTF() : null;
		}
		catch (IOException e)
		{
			throw failed(e);
		}
	}

	private boolean readFlag()
	{
		try { return in.readBoolean(); } catch (IOException e) { throw failed(e); }
	}

	public boolean setBooleanProperty(ChartPropertyBag.BooleanProperty p)
	{
		p.value = readFlag();
		return true;
	}

	public boolean setShortRangeProperty(ChartPropertyBag.ShortRangeProperty p)
	{
		try { p.value = in.readShort(); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setIntPairProperty(ChartPropertyBag.IntPairProperty p)
	{
		try { p.value = in.readInt(); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setDoubleRangeProperty(ChartPropertyBag.DoubleRangeProperty p)
	{
		try { p.value = in.readDouble(); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setFloatRangeProperty(ChartPropertyBag.FloatRangeProperty p)
	{
		try { p.value = in.readFloat(); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setStringProperty(ChartPropertyBag.StringProperty p)
	{
		p.value = readText();
		return true;
	}

	/** An absent color reads as Color.Empty. */
	public boolean setColorProperty(ChartPropertyBag.ColorProperty p)
	{
		try
		{
			p.color = in.readBoolean() ? Color.fromArgb(new Int32(in.readInt())) : new Color();
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	public boolean setFontProperty(ChartPropertyBag.FontProperty p)
	{
		String family = readText();
		if (family == null)
		{
			p.font = null;
			return true;
		}
		try
		{
			float size = in.readFloat();
			p.font = new Font(family, size, in.readInt());
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	public boolean setImageProperty(ChartPropertyBag.ImageProperty p)
	{
		try
		{
			int length = in.readInt();
			if (length < 0)
			{
				p.image = null;
				return true;
			}
			java.io.ByteArrayOutputStream buffer = new java.io.ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			for (int left = length; left > 0; )
			{
				int n = in.read(chunk, 0, Math.min(left, chunk.length));
				if (n < 0)
					throw new java.io.EOFException();
				buffer.write(chunk, 0, n);
				left -= n;
			}
			byte[] bytes = buffer.toByteArray();
			p.image = com.belnevo.sfxnet.System.Drawing.Image.fromStream(new MemoryStream(bytes));
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	public boolean setStreamProperty(ChartPropertyBag.StreamProperty p)
	{
		try
		{
			int x = in.readInt();
			p.point = new com.belnevo.sfxnet.System.Drawing.Point(x, in.readInt());
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	/** The number read, as a value of the default's enum type. */
	public com.belnevo.sfxnet.System.Enum resolveEnum(String propertyName, com.belnevo.sfxnet.System.Enum inputEnum, com.belnevo.sfxnet.System.Enum resolvedEnum)
	{
		long value;
		try { value = in.readLong(); } catch (IOException e) { throw failed(e); }
		try
		{
			Class<?> type = resolvedEnum.getClass();
			Class<?> field = type.getField("mValue").getType();
			java.lang.Object number = field == long.class ? (java.lang.Object)value
					: field == short.class ? (java.lang.Object)(short)value
					: field == byte.class ? (java.lang.Object)(byte)value
					: (java.lang.Object)(int)value;
			return (com.belnevo.sfxnet.System.Enum)type.getConstructor(field).newInstance(number);
		}
		catch (ReflectiveOperationException e)
		{
			throw failed(e);
		}
	}

	/**
	 * An object written present is read into the object given, which reads its own properties;
	 * without one, an object of the named type in this package is made first. Each object written
	 * carries its type (made when flag 0x40 is set or no type is named) or, when it was written
	 * before, its number: the object read then is given back.
	 */
	public com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale)
	{
		if (!readFlag())
			return inputValue;
		// Flag 0x20: an array of plain values, written as its type and items.
		if ((scale & 0x20) != 0 && !(inputValue instanceof ChangeListener))
		{
			try
			{
				Class<?> type = Class.forName(in.readUTF(), false, TextSerializer.class.getClassLoader());
				if (ChangeListener.class.isAssignableFrom(type.getComponentType()))
					return com.belnevo.sfxnet.System.Array.wrap(readItems(type.getComponentType()));
				return com.belnevo.sfxnet.System.Array.wrap(ValueArrays.read(in, type));
			}
			catch (IOException | ReflectiveOperationException e)
			{
				throw failed(e);
			}
		}
		com.belnevo.sfxnet.System.Object value = inputValue;
		// None given, of the type named (under flag 0x40 the type written is made below).
		if (value == null && formatString != null && (scale & 0x40) == 0)
		{
			try
			{
				value = (com.belnevo.sfxnet.System.Object)Class.forName(TextSerializer.class.getPackage().getName() + "." + formatString).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException | ClassCastException e)
			{
				throw failed(e);
			}
		}
		// Flag 4: a list, written as its count and each item's type and properties.
		if ((scale & 4) != 0 && !(value instanceof ChangeListener) && value instanceof com.belnevo.server.internal.Internal.TraceableCollection)
		{
			readList((com.belnevo.server.internal.Internal.TraceableCollection)value);
			return value;
		}
		// A plain value's type, or the type of an object (its number when it was written before).
		String typeName = readText();
		if (typeName != null && typeName.startsWith("#"))
			return read.get(Integer.parseInt(typeName.substring(1)));
		// A plain value, written as its type and text.
		if ((scale & 0x44) == 0 && formatString == null && isPlainType(typeName))
			return (com.belnevo.sfxnet.System.Object)PlainValues.parse(typeName, readText());
		// Flag 0x40, or no type named: the type written is the one read into.
		if (((scale & 0x40) != 0 || formatString == null) && (value == null || !value.getClass().getName().equals(typeName)))
		{
			try
			{
				Class<?> type = Class.forName(typeName, false, TextSerializer.class.getClassLoader());
				if (!ChangeListener.class.isAssignableFrom(type) || !com.belnevo.sfxnet.System.Object.class.isAssignableFrom(type))
					throw new FileFormatException("The chart data holds an object that can't be read: " + propertyName);
				value = (com.belnevo.sfxnet.System.Object)type.getConstructor().newInstance();
			}
			catch (ReflectiveOperationException | ClassCastException e)
			{
				throw failed(e);
			}
		}
		if (!(value instanceof ChangeListener))
			throw new FileFormatException("The chart data holds an object that can't be read: " + propertyName);
		read.add(value);
		((ChangeListener)value).handleChange(false, this);
		return value;
	}

	/** An array of objects that read themselves, each made of the type written; an empty slot stays null. */
	private java.lang.Object[] readItems(Class<?> type) throws IOException, ReflectiveOperationException
	{
		java.lang.Object[] items = (java.lang.Object[])java.lang.reflect.Array.newInstance(type, in.readInt());
		for (int i = 0; i < items.length; i++)
		{
			String typeName = readText();
			if (typeName == null)
				continue;
			Class<?> itemType = Class.forName(typeName, false, TextSerializer.class.getClassLoader());
			if (!type.isAssignableFrom(itemType))
				throw new FileFormatException("The chart data holds an object that can't be read.");
			items[i] = itemType.getConstructor().newInstance();
			((ChangeListener)items[i]).handleChange(false, this);
		}
		return items;
	}

	/** The list's items in order: one there already of the type read is read into, another is made. */
	@SuppressWarnings("unchecked")
	private void readList(com.belnevo.server.internal.Internal.TraceableCollection list)
	{
		int count;
		try { count = in.readInt(); } catch (IOException e) { throw failed(e); }
		for (int i = 0; i < count; i++)
		{
			String typeName = readText();
			if (typeName == null)
				continue;
			java.lang.Object item = i < list.getCount() ? list.getItem(i) : null;
			if (isPlainType(typeName))
			{
				java.lang.Object plain = PlainValues.parse(typeName, readText());
				if (i < list.getCount())
					list.superSetItem(i, plain);
				else
					list.add(plain);
				continue;
			}
			if (item == null || !item.getClass().getName().equals(typeName))
			{
				try
				{
					Class<?> itemType = Class.forName(typeName, false, TextSerializer.class.getClassLoader());
					if (!ChangeListener.class.isAssignableFrom(itemType))
						throw new FileFormatException("The chart data holds an object that can't be read.");
					item = itemType.getConstructor().newInstance();
				}
				catch (ReflectiveOperationException e)
				{
					throw failed(e);
				}
				if (i < list.getCount())
					list.superSetItem(i, item);
				else
					list.add(item);
			}
			((ChangeListener)item).handleChange(false, this);
		}
	}

	private static boolean isPlainType(String typeName)
	{
		try
		{
			return PlainValues.isPlainType(Class.forName(typeName, false, TextSerializer.class.getClassLoader()));
		}
		catch (ClassNotFoundException e)
		{
			throw failed(e);
		}
	}

	/** True when the signature read is the one given. */
	public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
	{
		return propertyName != null && propertyName.equals(readText());
	}

	/** Whether the next object is present, without reading past it. */
	public boolean supportsProperty(String propertyName)
	{
		try
		{
			in.mark(1);
			boolean present = in.readBoolean();
			in.reset();
			return present;
		}
		catch (IOException e)
		{
			throw failed(e);
		}
	}

	/** Reads the presence byte of a group. */
	public boolean isPropertyLocked(String propertyName)
	{
		return readFlag();
	}

	public void commitChanges()
	{
	}

	/** The stream stays open for its owner. */
	public void dispose()
	{
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
