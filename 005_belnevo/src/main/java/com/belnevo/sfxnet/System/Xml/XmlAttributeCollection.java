/*
 * Keeps an element's attributes as an ordered list of wrapper objects, either filled once from a
 * DOM NamedNodeMap in the constructor or built up through setNamedItem. Lookups by index read that
 * list directly, lookups by name scan it, and enumeration and copying are handed straight to it.
 * Equality compares the counts first and then the DOM nodes position by position, so the same
 * attributes in a different order are not equal.
 */
package com.belnevo.sfxnet.System.Xml;

import com.belnevo.sfxnet.Assemblies.System_Xml;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.XmlAttributeNode;
import com.belnevo.sfxnet.internal.XmlAttributeWrapper;
import com.belnevo.sfxnet.internal.XmlNodeMapBase;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

public final class XmlAttributeCollection extends XmlNodeMapBase implements Enumerable, ICollection
{	
	/**
	 * The list is the only store, so index order is insertion order, and a replaced attribute
	 * keeps its slot.
	 */
	private ArrayList attributes = new ArrayList();
	
	public XmlAttributeCollection()
	{	
	}
	
	public XmlAttributeCollection(NamedNodeMap nm)
	{
		// Each map item is cast to Attr and wrapped in map order, so index i here matches item i
		// of the DOM map.
		for(int i = 0;i < nm.getLength();i++)
			attributes.add((new XmlAttributeWrapper((Attr)nm.item(i))));
	}
	
	public Int32 getCount()
	{
		return attributes.getCount();
	}
	
	public  XmlAttributeWrapper getAttributeAt(Int32 index)
	{
		return (XmlAttributeWrapper)attributes.getItemObject(index);
	}
	
	@Override
	public Enumerator getEnumerator()
	{
		return attributes.getEnumerator();
	}
	
	// Replaces the attribute with the same name, or appends the node if there is none
	@Override
	public XmlAttributeNode setNamedItem(XmlAttributeNode node)
	{
		// Linear scan comparing the name objects with equals; the first match is overwritten in
		// place, so the count stays the same.
		for(int i = 0;i < attributes.getCount().mValue;i++)
		{
			if(((XmlAttributeWrapper)attributes.getItemObject(new Int32(i))).getName().equals(node.getName()))
			{
				attributes.setItemObject(new Int32(i), node);
				return node;
			}
		}
		attributes.add(node);
		return node;
	}

	public void copyTo(Array array, Int32 index)
	{
		attributes.copyTo(array, index); 
	}	

	// Equal when both hold the same number of attributes and the DOM nodes match in order
	public com.belnevo.sfxnet.System.Boolean isEqualTo(XmlAttributeCollection value)
	{
		if (attributes.getCount().mValue == value.attributes.getCount().mValue)
		{
			for (int i = 0; i < attributes.getCount().mValue; i++)
			{
				// isEqualNode compares node content rather than identity, so two separately parsed
				// but identical attributes count as equal.
				if (!((XmlAttributeNode)(attributes.getItemObject(new Int32(i)))).domNode.isEqualNode(((XmlAttributeNode)(value.attributes.getItemObject(new Int32(i)))).domNode))
				{
					return new com.belnevo.sfxnet.System.Boolean(false);
				}
			}
			return new com.belnevo.sfxnet.System.Boolean(true);
		}
		return new com.belnevo.sfxnet.System.Boolean(false);
	}	

	public XmlAttributeWrapper getItemAt(Int32 index)
	{
		return (XmlAttributeWrapper)attributes.getItemObject(index);
	}
	
	public XmlAttributeWrapper getNamedItem(com.belnevo.sfxnet.System.String name)
	{
		for(int i = 0;i < attributes.getCount().mValue;i++)
		{
			XmlAttributeWrapper attr = (XmlAttributeWrapper)attributes.getItemObject(new Int32(i));
			// Compares the underlying Java strings, so matching is case-sensitive and the first
			// match wins; no match falls through to null.
			if(attr.getName().mValue.equals(name.mValue)) return attr;
		}
			
		return (XmlAttributeWrapper) null;
	}	

	public XmlAttributeWrapper getNamedItem(java.lang.String name) { return getNamedItem(new com.belnevo.sfxnet.System.String(name)); }
	
	public static Assembly GetAssembly()
	{
		// A new System_Xml object is built on each call.
		return new System_Xml();
	}
}
