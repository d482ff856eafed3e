package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.String;

/**
 * An element written in a page's markup: its tag name and its attributes by name, as the page
 * parser hands it to the control that holds it.
 */
public class TagElement extends com.belnevo.sfxnet.System.Object
{
	private final java.lang.String tagName;
	private final AttributeList attributes = new AttributeList();

	public TagElement(java.lang.String tagName)
	{
		this.tagName = tagName;
	}

	public java.lang.String getTagName()
	{
		return tagName;
	}

	public AttributeList getAttributes()
	{
		return attributes;
	}

	/** The attribute values of an element by name. */
	public static class AttributeList extends com.belnevo.sfxnet.System.Object
	{
		private final Hashtable values = new Hashtable();

		/** The value of the attribute, or null when the element has none of that name. */
		public java.lang.String getAttribute(java.lang.String name)
		{
			String value = (String) values.get(new String(name));
			return value == null ? null : value.mValue;
		}

		public void setAttribute(java.lang.String name, java.lang.String value)
		{
			values.put(new String(name), new String(value));
		}

		/** The attribute names, as runtime strings. */
		public ICollection getKeys()
		{
			return values.getKeys();
		}
	}
}
