package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.MemoryStream;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes a chart's properties to a stream in the binary form (FileFormat BINARY and
 * BINARY_TEMPLATE) that TextSerializer reads back. The form is positional: every property the
 * chart's serialize methods pass is written in the order they pass it, whatever its default, so
 * names are not stored. Values are big-endian; a string is a presence byte and UTF-8 text; a color
 * is a presence byte and its ARGB; a font is its family, size in points and style; an image is the
 * length and bytes of its PNG file; an object or a locked group is a presence byte followed by what
 * it writes itself.
 */
public final class DataWriter extends com.belnevo.sfxnet.System.Object implements ChartPropertyBag
{
	private final DataOutputStream out;
	private int m_flags = 0;
	private int rowCount = 0;
	private int columnCount = 0;
	private CultureInfo culture = CultureInfo.getInvariantCulture();
	private EventHandler renderSettings = null;
	/** The objects written so far, numbered in the order they were written. */
	private final java.util.Map<java.lang.Object, Integer> written = new java.util.IdentityHashMap<java.lang.Object, Integer>();

	public DataWriter(DataStream stream)
	{
		this.out = new DataOutputStream(stream.asOutputStream());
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

	private static IOExceptionWrapper failed(IOException e)
	{
		return new IOExceptionWrapper(e);
	}

	private void writeText(String text)
	{
		try
		{
			out.writeBoolean(text != null);
			if (text != null)
				out.writeUTF(text);
		}
		catch (IOException e)
		{
			throw failed(e);
		}
	}

	public boolean setBooleanProperty(ChartPropertyBag.BooleanProperty p)
	{
		try { out.writeBoolean(p.value); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setShortRangeProperty(ChartPropertyBag.ShortRangeProperty p)
	{
		try { out.writeShort(p.value); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setIntPairProperty(ChartPropertyBag.IntPairProperty p)
	{
		try { out.writeInt(p.value); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setDoubleRangeProperty(ChartPropertyBag.DoubleRangeProperty p)
	{
		try { out.writeDouble(p.value); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setFloatRangeProperty(ChartPropertyBag.FloatRangeProperty p)
	{
		try { out.writeFloat(p.value); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public boolean setStringProperty(ChartPropertyBag.StringProperty p)
	{
		writeText(p.value);
		return true;
	}

	public boolean setColorProperty(ChartPropertyBag.ColorProperty p)
	{
		boolean present = p.color != null && !p.color.isEmpty().mValue;
		try
		{
			out.writeBoolean(present);
			if (present)
				out.writeInt(p.color.toArgb().mValue);
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	public boolean setFontProperty(ChartPropertyBag.FontProperty p)
	{
		writeText(p.font != null ? p.font.getFamilyName().mValue : null);
		if (p.font != null)
		{
			try
			{
				out.writeFloat(p.font.getSize().mValue);
				out.writeInt(p.font.getStyle().mValue);
			}
			catch (IOException e)
			{
				throw failed(e);
			}
		}
		return true;
	}

	public boolean setImageProperty(ChartPropertyBag.ImageProperty p)
	{
		byte[] bytes = null;
		if (p.image != null)
		{
			MemoryStream png = new MemoryStream();
			p.image.save(png, ImageFormat.getPng());
			short[] values = png.toShortArray();
			bytes = new byte[values.length];
			for (int i = 0; i < values.length; i++)
				bytes[i] = (byte)values[i];
		}
		try
		{
			out.writeInt(bytes == null ? -1 : bytes.length);
			if (bytes != null)
				out.write(bytes);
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
			out.writeInt(p.point.getX());
			out.writeInt(p.point.getY());
		}
		catch (IOException e)
		{
			throw failed(e);
		}
		return true;
	}

	/** An enum is written as its number; the value given is returned. */
	public com.belnevo.sfxnet.System.Enum resolveEnum(String propertyName, com.belnevo.sfxnet.System.Enum inputEnum, com.belnevo.sfxnet.System.Enum resolvedEnum)
	{
		try { out.writeLong(inputEnum.toInt64(null).mValue); } catch (IOException e) { throw failed(e); }
		return inputEnum;
	}

	/**
	 * An object that serializes itself (a ChangeListener) is written as a presence byte and then
	 * its own properties; any other object, or none, as an absent one.
	 */
	public com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale)
	{
		// Flag 0x20: an array of plain values is written as its type and items.
		if ((scale & 0x20) != 0 && !(inputValue instanceof ChangeListener))
		{
			java.lang.Object array = com.belnevo.sfxnet.System.Array.unwrap(inputValue instanceof com.belnevo.sfxnet.System.Array ? (com.belnevo.sfxnet.System.Array)inputValue : null);
			// An array of objects that write themselves (a toolbar's items): its type, count and each item's type and properties.
			boolean items = array instanceof java.lang.Object[] && ChangeListener.class.isAssignableFrom(array.getClass().getComponentType());
			try
			{
				out.writeBoolean(ValueArrays.isValueArray(array) || items);
				if (ValueArrays.isValueArray(array))
				{
					out.writeUTF(array.getClass().getName());
					ValueArrays.write(out, array);
				}
				if (items)
				{
					out.writeUTF(array.getClass().getName());
					out.writeInt(((java.lang.Object[])array).length);
					for (java.lang.Object item : (java.lang.Object[])array)
					{
						writeText(item == null ? null : item.getClass().getName());
						if (item != null)
							((ChangeListener)item).handleChange(true, this);
					}
				}
			}
			catch (IOException e)
			{
				throw failed(e);
			}
			return inputValue;
		}
		// Flag 4: a list of objects that serialize themselves is written as its count, then each
		// item's type and properties.
		if ((scale & 4) != 0 && !(inputValue instanceof ChangeListener) && inputValue instanceof com.belnevo.server.internal.Internal.TraceableCollection)
		{
			com.belnevo.server.internal.Internal.TraceableCollection<?> list = (com.belnevo.server.internal.Internal.TraceableCollection<?>)inputValue;
			try
			{
				out.writeBoolean(true);
				out.writeInt(list.getCount());
			}
			catch (IOException e)
			{
				throw failed(e);
			}
			for (int i = 0; i < list.getCount(); i++)
			{
				java.lang.Object item = list.getItem(i);
				writeText(item instanceof ChangeListener || PlainValues.isPlain(item) ? item.getClass().getName() : null);
				if (item instanceof ChangeListener)
					((ChangeListener)item).handleChange(true, this);
				else if (PlainValues.isPlain(item))
					writeText(PlainValues.format(item));
			}
			return inputValue;
		}
		// A plain value (a text, number, flag, enum or color) is written as its type and text.
		if ((scale & 0x44) == 0 && formatString == null && PlainValues.isPlain(inputValue))
		{
			try { out.writeBoolean(true); } catch (IOException e) { throw failed(e); }
			writeText(inputValue.getClass().getName());
			writeText(PlainValues.format(inputValue));
			return inputValue;
		}
		boolean present = inputValue instanceof ChangeListener;
		try { out.writeBoolean(present); } catch (IOException e) { throw failed(e); }
		// The object's own type is written, as the reader makes one of that type (flag 0x40, or no type named);
		// an object written before (a toolbar's commands are the chart's, its docked bars are its toolbar and
		// legend box) is written as its number, and the reader gives back the one it read.
		Integer seen = written.get(inputValue);
		if (present)
			writeText(seen != null ? "#" + seen : inputValue.getClass().getName());
		if (present && seen == null)
		{
			written.put(inputValue, written.size());
			((ChangeListener)inputValue).handleChange(true, this);
		}
		return inputValue;
	}

	/** Writes the signature that TextSerializer checks. */
	public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
	{
		writeText(propertyName);
		return true;
	}

	public boolean supportsProperty(String propertyName)
	{
		return true;
	}

	/** Every group is written: its presence byte is always set. */
	public boolean isPropertyLocked(String propertyName)
	{
		try { out.writeBoolean(true); } catch (IOException e) { throw failed(e); }
		return true;
	}

	public void commitChanges()
	{
		try { out.flush(); } catch (IOException e) { throw failed(e); }
	}

	/** Flushes what is written; the stream stays open for its owner. */
	public void dispose()
	{
		commitChanges();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
