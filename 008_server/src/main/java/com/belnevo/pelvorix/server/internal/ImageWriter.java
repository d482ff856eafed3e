package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.IOExceptionWrapper;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.MemoryStream;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Writes a chart's properties as the XML document (FileFormat XML) that AttributeLookup reads
 * back: one element per property under a root named by the file's signature, holding the value as
 * text. A value equal to its default is left out, so reading it back gives the default. Numbers
 * are written with the invariant culture; a color is #AARRGGBB, a font "family, size", an image the
 * base64 text of its PNG file, a point "x, y" and an enum its name. An object that serializes
 * itself becomes an element holding its own properties. A group (isPropertyLocked) is marked by an
 * empty element of its name, its properties following it, as AttributeLookup looks them up. The
 * document is finished by the last commitChanges outside a group.
 */
public final class ImageWriter extends com.belnevo.sfxnet.System.Object implements ChartPropertyBag
{
	private final XMLStreamWriter out;
	private int m_flags = 0;
	private int rowCount = 0;
	private int columnCount = 0;
	private CultureInfo culture = null;
	private EventHandler renderSettings = null;
	private boolean started = false;
	/** The objects written so far, numbered in the order they were written. */
	private final java.util.Map<java.lang.Object, Integer> written = new java.util.IdentityHashMap<java.lang.Object, Integer>();
	private int openGroups = 0;

	public ImageWriter(DataStream stream, CultureInfo culture, int flags)
	{
		this.culture = culture;
		this.m_flags = flags;
		try
		{
			this.out = XMLOutputFactory.newInstance().createXMLStreamWriter(stream.asOutputStream(), "UTF-8");
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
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

	private void start(String rootName)
	{
		if (started)
			return;
		started = true;
		try
		{
			out.writeStartDocument("UTF-8", "1.0");
			out.writeStartElement(rootName);
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	/** A property with no name or an empty one has no element of its own: it is not written. */
	private void write(String name, String text)
	{
		if (name == null || name.isEmpty())
			return;
		start("Chart");
		try
		{
			out.writeStartElement(name);
			out.writeCharacters(text);
			out.writeEndElement();
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
	}

	public boolean setBooleanProperty(ChartPropertyBag.BooleanProperty p)
	{
		if (p.value != p.defaultValue)
			write(p.propertyName, Boolean.toString(p.value));
		return true;
	}

	public boolean setShortRangeProperty(ChartPropertyBag.ShortRangeProperty p)
	{
		if (p.value != p.defaultValue)
			write(p.propertyName, Short.toString(p.value));
		return true;
	}

	public boolean setIntPairProperty(ChartPropertyBag.IntPairProperty p)
	{
		if (p.value != p.defaultValue)
			write(p.propertyName, Integer.toString(p.value));
		return true;
	}

	public boolean setDoubleRangeProperty(ChartPropertyBag.DoubleRangeProperty p)
	{
		if (p.value != p.defaultValue)
			write(p.propertyName, Double.toString(p.value));
		return true;
	}

	public boolean setFloatRangeProperty(ChartPropertyBag.FloatRangeProperty p)
	{
		if (p.value != p.defaultValue)
			write(p.propertyName, Float.toString(p.value));
		return true;
	}

	public boolean setStringProperty(ChartPropertyBag.StringProperty p)
	{
		if (p.value != null)
			write(p.propertyName, p.value);
		return true;
	}

	public boolean setColorProperty(ChartPropertyBag.ColorProperty p)
	{
		if (p.color != null && !p.color.isEmpty().mValue)
			write(p.propertyName, String.format("#%08X", p.color.toArgb().mValue));
		return true;
	}

	public boolean setFontProperty(ChartPropertyBag.FontProperty p)
	{
		if (p.font != null)
			write(p.propertyName, p.font.getFamilyName().mValue + ", " + Float.toString(p.font.getSize().mValue));
		return true;
	}

	public boolean setImageProperty(ChartPropertyBag.ImageProperty p)
	{
		if (p.image != null)
		{
			MemoryStream png = new MemoryStream();
			p.image.save(png, ImageFormat.getPng());
			short[] values = png.toShortArray();
			byte[] bytes = new byte[values.length];
			for (int i = 0; i < values.length; i++)
				bytes[i] = (byte)values[i];
			write(p.propertyName, java.util.Base64.getEncoder().encodeToString(bytes));
		}
		return true;
	}

	public boolean setStreamProperty(ChartPropertyBag.StreamProperty p)
	{
		if (p.point != null)
			write(p.propertyName, p.point.getX() + ", " + p.point.getY());
		return true;
	}

	/** The enum's name, unless it equals the default; a null name (the content mask) is not written. */
	public com.belnevo.sfxnet.System.Enum resolveEnum(String propertyName, com.belnevo.sfxnet.System.Enum inputEnum, com.belnevo.sfxnet.System.Enum resolvedEnum)
	{
		if (propertyName != null && inputEnum != null && (resolvedEnum == null || inputEnum.toInt64(null).mValue != resolvedEnum.toInt64(null).mValue))
			write(propertyName, inputEnum.toString());
		return inputEnum;
	}

	/**
	 * An object that serializes itself becomes an element of its name holding its properties; with
	 * no name its properties are written inline in the current element.
	 */
	public com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale)
	{
		// Flag 0x20: an array of plain values is an element naming its type, holding its items.
		java.lang.Object array = com.belnevo.sfxnet.System.Array.unwrap(inputValue instanceof com.belnevo.sfxnet.System.Array ? (com.belnevo.sfxnet.System.Array)inputValue : null);
		// An array of objects that write themselves (a toolbar's items): an "Item" element (naming its type) per item.
		boolean items = array instanceof java.lang.Object[] && ChangeListener.class.isAssignableFrom(array.getClass().getComponentType());
		if ((scale & 0x20) != 0 && propertyName != null && (ValueArrays.isValueArray(array) || items))
		{
			start("Chart");
			try
			{
				out.writeStartElement(propertyName);
				out.writeAttribute("_Type", array.getClass().getName());
				if (items)
					for (java.lang.Object item : (java.lang.Object[])array)
					{
						out.writeStartElement("Item");
						if (item != null)
						{
							out.writeAttribute("_Type", item.getClass().getName());
							((ChangeListener)item).handleChange(true, this);
						}
						out.writeEndElement();
					}
				else
					writeArray(array);
				out.writeEndElement();
			}
			catch (XMLStreamException e)
			{
				throw new IOExceptionWrapper(e);
			}
			return inputValue;
		}
		// Flag 4: a list is an element holding an "Item" element (naming its type) per item.
		if ((scale & 4) != 0 && propertyName != null && !(inputValue instanceof ChangeListener) && inputValue instanceof com.belnevo.server.internal.Internal.TraceableCollection)
		{
			com.belnevo.server.internal.Internal.TraceableCollection<?> list = (com.belnevo.server.internal.Internal.TraceableCollection<?>)inputValue;
			start("Chart");
			try
			{
				out.writeStartElement(propertyName);
				for (int i = 0; i < list.getCount(); i++)
				{
					java.lang.Object item = list.getItem(i);
					out.writeStartElement("Item");
					if (item instanceof ChangeListener)
					{
						out.writeAttribute("_Type", item.getClass().getName());
						((ChangeListener)item).handleChange(true, this);
					}
					else if (PlainValues.isPlain(item))
					{
						out.writeAttribute("_Type", item.getClass().getName());
						out.writeCharacters(PlainValues.format(item));
					}
					out.writeEndElement();
				}
				out.writeEndElement();
			}
			catch (XMLStreamException e)
			{
				throw new IOExceptionWrapper(e);
			}
			return inputValue;
		}
		// A plain value (a text, number, flag, enum or color) is an element naming its type, holding its text.
		if ((scale & 0x44) == 0 && formatString == null && propertyName != null && !propertyName.isEmpty() && PlainValues.isPlain(inputValue))
		{
			start("Chart");
			try
			{
				out.writeStartElement(propertyName);
				out.writeAttribute("_Type", inputValue.getClass().getName());
				out.writeCharacters(PlainValues.format(inputValue));
				out.writeEndElement();
			}
			catch (XMLStreamException e)
			{
				throw new IOExceptionWrapper(e);
			}
			return inputValue;
		}
		if (!(inputValue instanceof ChangeListener))
			return inputValue;
		start("Chart");
		// An object written before (a toolbar's commands are the chart's, its docked bars are its toolbar and
		// legend box) is an element giving its number, and the reader gives back the one it read.
		Integer seen = written.get(inputValue);
		if (seen == null)
			written.put(inputValue, written.size());
		try
		{
			// One written inline is marked by an empty "_Inline" element naming its type, for the reader to number it too.
			if (propertyName == null)
			{
				out.writeEmptyElement("_Inline");
				out.writeAttribute("_Type", inputValue.getClass().getName());
				if (seen != null)
					out.writeAttribute("_Ref", seen.toString());
				else
					((ChangeListener)inputValue).handleChange(true, this);
				return inputValue;
			}
			out.writeStartElement(propertyName);
			// Flag 0x40: the object's own type is written, as the reader makes one of that type.
			if ((scale & 0x40) != 0)
				out.writeAttribute("_Type", inputValue.getClass().getName());
			if (seen != null)
				out.writeAttribute("_Ref", seen.toString());
			else
				((ChangeListener)inputValue).handleChange(true, this);
			out.writeEndElement();
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
		return inputValue;
	}

	/** Inner arrays are "Item" elements (an absent one marked "_Null"); a row of values is text. */
	private void writeArray(java.lang.Object array) throws XMLStreamException
	{
		if (!array.getClass().getComponentType().isArray())
		{
			out.writeCharacters(ValueArrays.format(array));
			return;
		}
		for (int i = 0; i < java.lang.reflect.Array.getLength(array); i++)
		{
			java.lang.Object inner = java.lang.reflect.Array.get(array, i);
			out.writeStartElement("Item");
			if (inner == null)
				out.writeAttribute("_Null", "true");
			else
				writeArray(inner);
			out.writeEndElement();
		}
	}

	/** The signature names the root element when it is the first thing written. */
	public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
	{
		start(propertyName);
		return true;
	}

	public boolean supportsProperty(String propertyName)
	{
		return true;
	}

	public boolean isPropertyLocked(String propertyName)
	{
		start("Chart");
		try
		{
			out.writeEmptyElement(propertyName);
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
		openGroups++;
		return true;
	}

	/** Ends the group opened last, or, outside a group, finishes the document. */
	public void commitChanges()
	{
		if (openGroups > 0)
		{
			openGroups--;
			return;
		}
		start("Chart");
		try
		{
			out.writeEndDocument();
			out.flush();
		}
		catch (XMLStreamException e)
		{
			throw new IOExceptionWrapper(e);
		}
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
