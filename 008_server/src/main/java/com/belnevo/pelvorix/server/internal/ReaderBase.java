package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Reads a chart's properties from a tree of named nodes (an XML settings document). A subclass
 * supplies the tree: it finds a child of the current node by name, reads a node's text or an
 * attribute of the current node, and moves the current node down and back. A typed property is
 * looked up first as an attribute of the current node, then as the text of a child node; when
 * neither is there the holder gets its default and the call returns false. Numbers are read with
 * the invariant culture.
 */
public abstract class ReaderBase extends com.belnevo.sfxnet.System.Object implements ChartPropertyBag
{
	private int m_flags = 0;
	private int rowCount = 0;
	private int columnCount = 0;
	private CultureInfo culture = null;
	private EventHandler renderSettings = null;
	private String prefix = null;
	/** What the reader was opened for (a flags value or the object being read), as given. */
	private com.belnevo.sfxnet.System.Object scope = null;

	protected ReaderBase(com.belnevo.sfxnet.System.Object scope, CultureInfo culture)
	{
		this.scope = scope;
		this.culture = culture;
	}

	protected abstract com.belnevo.sfxnet.internal.Enumerable createChildren();

	protected abstract com.belnevo.sfxnet.System.Object findNode(String name);

	protected abstract String getNodeText(String name);

	protected abstract com.belnevo.sfxnet.System.Object swapNode(com.belnevo.sfxnet.System.Object node);

	protected abstract void setNode(com.belnevo.sfxnet.System.Object node);

	protected abstract String getNodeName(com.belnevo.sfxnet.System.Object node);

	protected abstract String getAttribute(String name);

	protected abstract void releaseNode(com.belnevo.sfxnet.System.Object node);

	/** Text glued in front of every name looked up, or null. */
	public String getPrefix()
	{
		return prefix;
	}

	public void setPrefix(String value)
	{
		prefix = value;
	}

	/** The attribute of that name on the current node, else the text of the child of that name, else null. */
	private String readText(String name)
	{
		String text = getAttribute(prefix != null ? prefix + name : name);
		return text != null ? text : getNodeText(name);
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

	public boolean setBooleanProperty(ChartPropertyBag.BooleanProperty p)
	{
		String text = readText(p.propertyName);
		p.value = text == null ? p.defaultValue : Boolean.parseBoolean(text.trim());
		return text != null;
	}

	public boolean setShortRangeProperty(ChartPropertyBag.ShortRangeProperty p)
	{
		String text = readText(p.propertyName);
		p.value = text == null ? p.defaultValue : Short.parseShort(text.trim());
		return text != null;
	}

	public boolean setIntPairProperty(ChartPropertyBag.IntPairProperty p)
	{
		String text = readText(p.propertyName);
		p.value = text == null ? p.defaultValue : Integer.parseInt(text.trim());
		return text != null;
	}

	public boolean setDoubleRangeProperty(ChartPropertyBag.DoubleRangeProperty p)
	{
		String text = readText(p.propertyName);
		p.value = text == null ? p.defaultValue : Double.parseDouble(text.trim());
		return text != null;
	}

	public boolean setFloatRangeProperty(ChartPropertyBag.FloatRangeProperty p)
	{
		String text = readText(p.propertyName);
		p.value = text == null ? p.defaultValue : Float.parseFloat(text.trim());
		return text != null;
	}

	/** A missing string leaves the holder's value as it is. */
	public boolean setStringProperty(ChartPropertyBag.StringProperty p)
	{
		String text = readText(p.propertyName);
		if (text != null)
			p.value = text;
		return text != null;
	}

	/** A color is a known color name or #RRGGBB / #AARRGGBB. */
	public boolean setColorProperty(ChartPropertyBag.ColorProperty p)
	{
		String text = readText(p.propertyName);
		if (text == null)
			return false;
		text = text.trim();
		if (text.startsWith("#"))
		{
			long argb = Long.parseLong(text.substring(1), 16);
			if (text.length() <= 7)
				argb |= 0xFF000000L;
			p.color = Color.fromArgb((int)(argb >> 24) & 0xFF, (int)(argb >> 16) & 0xFF, (int)(argb >> 8) & 0xFF, (int)argb & 0xFF);
		}
		else
			p.color = Color.fromName(new com.belnevo.sfxnet.System.String(text));
		return true;
	}

	/** A font is "family, size" (size in points). */
	public boolean setFontProperty(ChartPropertyBag.FontProperty p)
	{
		String text = readText(p.propertyName);
		if (text == null)
			return false;
		int comma = text.lastIndexOf(',');
		p.font = comma < 0 ? new Font(text.trim(), 8f) : new Font(text.substring(0, comma).trim(), Float.parseFloat(text.substring(comma + 1).trim().replace("pt", "")));
		return true;
	}

	/** An image is the base64 text of its file. */
	public boolean setImageProperty(ChartPropertyBag.ImageProperty p)
	{
		String text = readText(p.propertyName);
		if (text == null)
			return false;
		p.image = com.belnevo.sfxnet.System.Drawing.Image.fromStream(new com.belnevo.sfxnet.internal.MemoryStream(java.util.Base64.getMimeDecoder().decode(text.trim())));
		return true;
	}

	/** A point is "x, y". */
	public boolean setStreamProperty(ChartPropertyBag.StreamProperty p)
	{
		String text = readText(p.propertyName);
		if (text == null)
			return false;
		String[] parts = text.split(",");
		p.point = new com.belnevo.sfxnet.System.Drawing.Point(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
		return true;
	}

	/** The enum named by the text, matched without regard to case; the default when absent. */
	public com.belnevo.sfxnet.System.Enum resolveEnum(String propertyName, com.belnevo.sfxnet.System.Enum inputEnum, com.belnevo.sfxnet.System.Enum resolvedEnum)
	{
		String text = readText(propertyName);
		if (text == null)
			return resolvedEnum;
		return (com.belnevo.sfxnet.System.Enum)com.belnevo.sfxnet.System.Enum.parse(resolvedEnum.GetType(), new com.belnevo.sfxnet.System.String(text), new com.belnevo.sfxnet.System.Boolean(true));
	}

	/**
	 * An object is read from the child node of its name: the reader moves into that node, lets the
	 * object read its own properties, and moves back. Without such a node the object is kept.
	 */
	public com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale)
	{
		com.belnevo.sfxnet.System.Object child = findNode(propertyName);
		if (child == null || !(inputValue instanceof ChangeListener))
			return inputValue;
		com.belnevo.sfxnet.System.Object previous = swapNode(child);
		try
		{
			((ChangeListener)inputValue).handleChange(false, this);
		}
		finally
		{
			setNode(previous);
			releaseNode(child);
		}
		return inputValue;
	}

	/** A node tree carries no file signature: a document that loaded is accepted. */
	public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
	{
		return true;
	}

	public boolean supportsProperty(String propertyName)
	{
		return readText(propertyName) != null || findNode(propertyName) != null;
	}

	/** A property is locked when the document names it. */
	public boolean isPropertyLocked(String propertyName)
	{
		return supportsProperty(propertyName);
	}

	/** Reading changes nothing, so there is nothing to commit. */
	public void commitChanges()
	{
	}

	public void dispose()
	{
	}

	public com.belnevo.sfxnet.System.Object assignFrom(ReaderBase source)
	{
		m_flags = source.m_flags;
		rowCount = source.rowCount;
		columnCount = source.columnCount;
		culture = source.culture;
		renderSettings = source.renderSettings;
		prefix = source.prefix;
		scope = source.scope;
		return this;
	}

	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object source)
	{
		return assignFrom((ReaderBase)source);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
