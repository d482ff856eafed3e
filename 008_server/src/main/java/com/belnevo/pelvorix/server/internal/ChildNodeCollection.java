package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * The child elements of one XML node, in document order; text, comments and other non-element
 * children are left out. A null node has no children.
 */
public final class ChildNodeCollection extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Enumerable
{
	private final java.util.List<com.belnevo.sfxnet.internal.XmlElement> elements = new java.util.ArrayList<com.belnevo.sfxnet.internal.XmlElement>();

	public ChildNodeCollection(com.belnevo.sfxnet.internal.XmlNode node)
	{
		if (node == null)
			return;
		com.belnevo.sfxnet.internal.XmlNodeList children = node.getChildNodes();
		for (int i = 0; i < children.getCount().mValue; i++)
		{
			com.belnevo.sfxnet.internal.XmlNode child = children.item(i);
			if (child instanceof com.belnevo.sfxnet.internal.XmlElement)
				elements.add((com.belnevo.sfxnet.internal.XmlElement)child);
		}
	}

	public com.belnevo.sfxnet.internal.Enumerator getEnumerator()
	{
		return new com.belnevo.sfxnet.internal.ListEnumerator<com.belnevo.sfxnet.internal.XmlElement>(elements);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
