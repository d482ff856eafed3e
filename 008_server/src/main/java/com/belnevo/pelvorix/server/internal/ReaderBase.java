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
	/**
	 * The child nodes already read. A name written more than once in a row (a list's "_Pos" items)
	 * is read from its next node, in the order it was written.
	 */
	private java.util.Set<java.lang.Object> readNodes = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
	/** The key of the child node read last. */
	private java.lang.Object lastRead = null;
	/** The objects read so far, in the order they were written. */
	private final java.util.List<com.belnevo.sfxnet.System.Object> read = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();

	/** True when the node was read already; lookups by name pass over it. */
	protected boolean isRead(java.lang.Object node)
	{
		return readNodes.contains(nodeKey(node));
	}

	/** What tells one node from another (a subclass whose nodes are views of a tree names the tree's node). */
	protected java.lang.Object nodeKey(java.lang.Object node)
	{
		return node;
	}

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

	/**
	 * The attribute of that name on the current node, else the text of the child of that name, else
	 * null. A property with no name (the content mask) has no node: it reads as absent.
	 */
	private String readText(String name)
	{
		if (name == null)
			return null;
		String text = getAttribute(prefix != null ? prefix + name : name);
		if (text != null)
			return text;
		com.belnevo.sfxnet.System.Object child = findNode(name);
		text = getNodeText(name);
		if (child != null)
			readNodes.add(lastRead = nodeKey(child));
		return text;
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
	 * object read its own properties, and moves back. Without such a node the object is kept. With
	 * no name the object reads its properties inline from the current node.
	 */
	public com.belnevo.sfxnet.System.Object resolveValue(String propertyName, com.belnevo.sfxnet.System.Object inputValue, String formatString, int scale)
	{
		// Flag 0x20: an array of plain values, from the node naming its type.
		if ((scale & 0x20) != 0 && !(inputValue instanceof ChangeListener))
		{
			com.belnevo.sfxnet.System.Object node = propertyName == null ? null : findNode(propertyName);
			if (node == null)
				return inputValue;
			readNodes.add(lastRead = nodeKey(node));
			com.belnevo.sfxnet.System.Object previous = swapNode(node);
			try
			{
				String typeName = getAttribute("_Type");
				if (typeName != null && ChangeListener.class.isAssignableFrom(Class.forName(typeName, false, ReaderBase.class.getClassLoader()).getComponentType()))
					return com.belnevo.sfxnet.System.Array.wrap(readItems(Class.forName(typeName, false, ReaderBase.class.getClassLoader()).getComponentType()));
				return typeName == null ? inputValue : com.belnevo.sfxnet.System.Array.wrap(readArray(Class.forName(typeName, false, ReaderBase.class.getClassLoader())));
			}
			catch (ReflectiveOperationException e)
			{
				throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds an object that can't be read: " + propertyName);
			}
			finally
			{
				setNode(previous);
				releaseNode(node);
			}
		}
		// Flag 4: a list, from the node holding an "Item" node per item.
		if ((scale & 4) != 0 && !(inputValue instanceof ChangeListener) && inputValue instanceof com.belnevo.server.internal.Internal.TraceableCollection)
		{
			com.belnevo.sfxnet.System.Object node = propertyName == null ? null : findNode(propertyName);
			if (node == null)
				return inputValue;
			readNodes.add(lastRead = nodeKey(node));
			com.belnevo.sfxnet.System.Object previous = swapNode(node);
			try
			{
				readList((com.belnevo.server.internal.Internal.TraceableCollection)inputValue);
			}
			catch (ReflectiveOperationException e)
			{
				throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds an object that can't be read: " + propertyName);
			}
			finally
			{
				setNode(previous);
				releaseNode(node);
			}
			return inputValue;
		}
		// Inline: the "_Inline" mark numbers the object (or gives the number of one read before); with none (a
		// document of an earlier build) the object given reads its properties.
		com.belnevo.sfxnet.System.Object mark = propertyName == null ? findMark(inputValue != null ? inputValue.getClass().getName() : formatString != null ? TextSerializer.class.getPackage().getName() + "." + formatString : null) : null;
		if (mark != null)
		{
			readNodes.add(lastRead = nodeKey(mark));
			com.belnevo.sfxnet.System.Object previous = swapNode(mark);
			String ref = getAttribute("_Ref");
			setNode(previous);
			releaseNode(mark);
			if (ref != null)
				return read.get(Integer.parseInt(ref));
			try
			{
				if (inputValue == null && formatString != null) // none yet: one of the class the caller names, as TextSerializer makes it
					inputValue = (com.belnevo.sfxnet.System.Object)Class.forName(TextSerializer.class.getPackage().getName() + "." + formatString).getConstructor().newInstance();
			}
			catch (ReflectiveOperationException e)
			{
				throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds an object that can't be read: " + formatString);
			}
			read.add(inputValue);
		}
		if (propertyName == null && inputValue instanceof ChangeListener)
		{
			((ChangeListener)inputValue).handleChange(false, this);
			return inputValue;
		}
		com.belnevo.sfxnet.System.Object child = findNode(propertyName);
		// A plain value, from the node naming its type.
		if (child != null && (scale & 0x44) == 0 && formatString == null && !(inputValue instanceof ChangeListener))
		{
			com.belnevo.sfxnet.System.Object previous = swapNode(child);
			try
			{
				String typeName = getAttribute("_Type");
				if (typeName != null && PlainValues.isPlainType(Class.forName(typeName, false, ReaderBase.class.getClassLoader())))
				{
					readNodes.add(lastRead = nodeKey(child));
					return (com.belnevo.sfxnet.System.Object)PlainValues.parse(typeName, getNodeText(null));
				}
			}
			catch (ClassNotFoundException e)
			{
				throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds a value that can't be read: " + propertyName);
			}
			finally
			{
				setNode(previous);
			}
		}
		// Flag 0x40: an object of its own type is the next node that names one, whatever its name.
		if (child == null && (scale & 0x40) != 0)
			child = findTypedNode();
		// An object written before: the node gives its number, and the one read then is given back.
		if (child != null)
		{
			com.belnevo.sfxnet.System.Object previous = swapNode(child);
			String ref = getAttribute("_Ref");
			setNode(previous);
			if (ref != null)
			{
				readNodes.add(lastRead = nodeKey(child));
				releaseNode(child);
				return read.get(Integer.parseInt(ref));
			}
		}
		if (child == null || !(inputValue instanceof ChangeListener) && (scale & 0x40) == 0 && (inputValue != null || formatString == null))
			return inputValue;
		readNodes.add(nodeKey(child));
		com.belnevo.sfxnet.System.Object previous = swapNode(child);
		try
		{
			// Flag 0x40: the node names the type of the object read into.
			String typeName = (scale & 0x40) != 0 ? getAttribute("_Type") : null;
			if (typeName != null && (inputValue == null || !inputValue.getClass().getName().equals(typeName)))
			{
				Class<?> type = Class.forName(typeName, false, ReaderBase.class.getClassLoader());
				if (!ChangeListener.class.isAssignableFrom(type) || !com.belnevo.sfxnet.System.Object.class.isAssignableFrom(type))
					throw new ClassNotFoundException(typeName);
				inputValue = (com.belnevo.sfxnet.System.Object)type.getConstructor().newInstance();
			}
			if (inputValue == null && formatString != null) // none yet: one of the class the caller names, as TextSerializer makes it
				inputValue = (com.belnevo.sfxnet.System.Object)Class.forName(TextSerializer.class.getPackage().getName() + "." + formatString).getConstructor().newInstance();
			if (!(inputValue instanceof ChangeListener))
				return inputValue;
			read.add(inputValue);
			((ChangeListener)inputValue).handleChange(false, this);
		}
		catch (ReflectiveOperationException e)
		{
			throw new com.belnevo.sfxnet.internal.FileFormatException("The chart data holds an object that can't be read: " + propertyName);
		}
		finally
		{
			setNode(previous);
			lastRead = nodeKey(child);
			releaseNode(child);
		}
		return inputValue;
	}

	/** The array of the current node: its "Item" children (inner arrays) or its text (a row of values). */
	private java.lang.Object readArray(Class<?> type)
	{
		if (!type.getComponentType().isArray())
			return ValueArrays.parse(type, getNodeText(null));
		java.util.List<java.lang.Object> items = new java.util.ArrayList<java.lang.Object>();
		for (com.belnevo.sfxnet.internal.Enumerator children = createChildren().getEnumerator(); children.moveNext().mValue;)
		{
			com.belnevo.sfxnet.System.Object previous = swapNode((com.belnevo.sfxnet.System.Object)children.getCurrent());
			items.add(getAttribute("_Null") != null ? null : readArray(type.getComponentType()));
			setNode(previous);
		}
		java.lang.Object array = java.lang.reflect.Array.newInstance(type.getComponentType(), items.size());
		for (int i = 0; i < items.size(); i++)
			java.lang.reflect.Array.set(array, i, items.get(i));
		return array;
	}

	/** The current node's "Item" children as an array of objects that read themselves; one naming no type stays null. */
	private java.lang.Object[] readItems(Class<?> type) throws ReflectiveOperationException
	{
		java.util.List<com.belnevo.sfxnet.System.Object> children = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
		for (com.belnevo.sfxnet.internal.Enumerator e = createChildren().getEnumerator(); e.moveNext().mValue;)
			children.add((com.belnevo.sfxnet.System.Object)e.getCurrent());
		java.lang.Object[] items = (java.lang.Object[])java.lang.reflect.Array.newInstance(type, children.size());
		for (int i = 0; i < items.length; i++)
		{
			com.belnevo.sfxnet.System.Object previous = swapNode(children.get(i));
			try
			{
				String typeName = getAttribute("_Type");
				if (typeName == null)
					continue;
				Class<?> itemType = Class.forName(typeName, false, ReaderBase.class.getClassLoader());
				if (!type.isAssignableFrom(itemType))
					throw new ClassNotFoundException(typeName);
				items[i] = itemType.getConstructor().newInstance();
				((ChangeListener)items[i]).handleChange(false, this);
			}
			finally
			{
				setNode(previous);
			}
		}
		return items;
	}

	/** The items of the current node's list in order: one there already of the type named is read into, another is made. */
	@SuppressWarnings("unchecked")
	private void readList(com.belnevo.server.internal.Internal.TraceableCollection list) throws ReflectiveOperationException
	{
		java.util.List<com.belnevo.sfxnet.System.Object> children = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
		for (com.belnevo.sfxnet.internal.Enumerator e = createChildren().getEnumerator(); e.moveNext().mValue;)
			children.add((com.belnevo.sfxnet.System.Object)e.getCurrent());
		for (int i = 0; i < children.size(); i++)
		{
			com.belnevo.sfxnet.System.Object previous = swapNode(children.get(i));
			try
			{
				String typeName = getAttribute("_Type");
				if (typeName == null)
					continue;
				java.lang.Object item = i < list.getCount() ? list.getItem(i) : null;
				if (PlainValues.isPlainType(Class.forName(typeName, false, ReaderBase.class.getClassLoader())))
				{
					java.lang.Object plain = PlainValues.parse(typeName, getNodeText(null));
					if (i < list.getCount())
						list.superSetItem(i, plain);
					else
						list.add(plain);
					continue;
				}
				if (item == null || !item.getClass().getName().equals(typeName))
				{
					Class<?> itemType = Class.forName(typeName, false, ReaderBase.class.getClassLoader());
					if (!ChangeListener.class.isAssignableFrom(itemType))
						throw new ClassNotFoundException(typeName);
					item = itemType.getConstructor().newInstance();
					if (i < list.getCount())
						list.superSetItem(i, item);
					else
						list.add(item);
				}
				((ChangeListener)item).handleChange(false, this);
			}
			finally
			{
				setNode(previous);
			}
		}
	}

	/** The first "_Inline" mark not read yet that names the type; null when there is none. */
	private com.belnevo.sfxnet.System.Object findMark(String typeName)
	{
		java.util.List<java.lang.Object> passed = new java.util.ArrayList<java.lang.Object>();
		com.belnevo.sfxnet.System.Object mark;
		while (typeName != null && (mark = findNode("_Inline")) != null)
		{
			com.belnevo.sfxnet.System.Object previous = swapNode(mark);
			String type = getAttribute("_Type");
			setNode(previous);
			if (typeName.equals(type))
			{
				readNodes.removeAll(passed);
				return mark;
			}
			passed.add(nodeKey(mark));
			readNodes.add(nodeKey(mark));
		}
		readNodes.removeAll(passed);
		return null;
	}

	/** The next child after the one read last, when it names the type of the object it holds. */
	private com.belnevo.sfxnet.System.Object findTypedNode()
	{
		boolean after = lastRead == null;
		for (com.belnevo.sfxnet.internal.Enumerator children = createChildren().getEnumerator(); children.moveNext().mValue;)
		{
			com.belnevo.sfxnet.System.Object child = (com.belnevo.sfxnet.System.Object)children.getCurrent();
			if (nodeKey(child) == lastRead)
				after = true;
			if (!after || isRead(child))
				continue;
			com.belnevo.sfxnet.System.Object previous = swapNode(child);
			String typeName = getAttribute("_Type");
			setNode(previous);
			return typeName != null ? child : null;
		}
		return null;
	}

	/** A node tree carries no file signature: a document that loaded is accepted. */
	public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
	{
		return true;
	}

	public boolean supportsProperty(String propertyName)
	{
		return getAttribute(prefix != null ? prefix + propertyName : propertyName) != null || findNode(propertyName) != null;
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
		readNodes = source.readNodes;
		lastRead = source.lastRead;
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
