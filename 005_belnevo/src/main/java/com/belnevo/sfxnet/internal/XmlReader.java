package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

/**
 * A forward-only XML reader (.NET's System.Xml.XmlReader): it stands on one node at a time, and on
 * an element it can step through the element's attributes and back.
 */
public abstract class XmlReader extends com.belnevo.sfxnet.System.Object
{
	/** Moves to the next node; false at the end of the document. */
	public abstract Boolean read();

	public abstract XmlNodeType.Underlying getNodeType();

	/** The qualified name of the element or attribute; empty for other nodes. */
	public abstract String getName();

	/** The name without its prefix. */
	public abstract String getLocalName();

	/** The attribute's value, or the text of a text, whitespace or comment node; empty otherwise. */
	public abstract String getValue();

	/** 0 for the root element, one more for each level below; an attribute is one below its element. */
	public abstract Int32 getDepth();

	/** The value of the current element's attribute with this qualified name, or null. */
	public abstract String getAttribute(String name);

	public abstract Boolean moveToFirstAttribute();

	public abstract Boolean moveToNextAttribute();

	/** Back from an attribute to its element; false when not on an attribute. */
	public abstract Boolean moveToElement();

	/**
	 * Skips nodes that are no content (whitespace, comments, processing instructions) and returns
	 * the type of the content node reached; from an attribute it moves back to the element.
	 */
	public abstract XmlNodeType.Underlying moveToContent();

	/** Moves past the current element and all its children, or to the next node otherwise. */
	public abstract void skip();

	public abstract void close();
}
