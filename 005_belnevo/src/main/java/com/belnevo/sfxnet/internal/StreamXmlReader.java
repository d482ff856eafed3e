/*
 * Parses the whole document with a StAX reader into a flat list of Node records the first time any
 * node is needed, then answers XmlReader calls by moving index through that list. attribute
 * selects one attribute of the current node, and while it is 0 or more, name, value, type and
 * depth answer for that attribute. Because parsing is deferred, setSettings only takes effect if
 * called before the first move.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.XmlReaderOptions;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import javax.xml.XMLConstants;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * An XmlReader over a stream source. The document is parsed in full on the first move (with the
 * settings given by then); DTDs and external entities are not read. An element whose end tag
 * follows its start tag directly (&lt;a/&gt; or &lt;a&gt;&lt;/a&gt;) is one empty element node
 * without an end node. A document that is not well formed throws XmlParseException.
 */
public class StreamXmlReader extends XmlReader
{
	/**
	 * One parsed item; type holds an XmlNodeType number and depth counts the enclosing elements,
	 * with the root at 0.
	 */
	private static final class Node
	{
		int type;
		java.lang.String name = "";
		java.lang.String localName = "";
		java.lang.String value = "";
		int depth;
		boolean empty;
		/**
		 * Each entry is {qualified name, local name, value}, the order getName, getLocalName and
		 * getValue index by.
		 */
		final List<java.lang.String[]> attributes = new ArrayList<>();
	}

	private InputStreamSource source;

	private XmlReaderOptions settings = new XmlReaderOptions();

	private List<Node> nodes;

	/**
	 * -1 before the first read; equal to the list size once reading has passed the last node.
	 */
	private int index = -1;

	private int attribute = -1;

	public StreamXmlReader(InputStreamSource source)
	{
		this.source = source;
	}

	public void setSettings(XmlReaderOptions settings)
	{
		this.settings = settings;
	}

	private List<Node> nodes()
	{
		if (this.nodes == null)
			this.nodes = parse();
		return this.nodes;
	}

	private List<Node> parse()
	{
		List<Node> list = new ArrayList<>();
		try
		{
			XMLInputFactory factory = XMLInputFactory.newInstance();
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, java.lang.Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, java.lang.Boolean.FALSE);
			// Coalescing joins adjacent character data into one event, so a run of text arrives as
			// one node.
			factory.setProperty(XMLInputFactory.IS_COALESCING, java.lang.Boolean.TRUE);
			XMLStreamReader xml = factory.createXMLStreamReader(this.source.toInputStream());
			int depth = 0;
			// The last start element with nothing emitted after it; an end tag that arrives while
			// it is set turns that element into one empty node.
			Node open = null;
			while (xml.hasNext())
			{
				int event = xml.next();
				Node node = new Node();
				switch (event)
				{
				case XMLStreamConstants.START_ELEMENT:
					node.type = XmlNodeType.Element.mUnderlyingValue.mValue;
					node.localName = xml.getLocalName();
					node.name = qualified(xml.getPrefix(), node.localName);
					// Post-increment: the element gets the outer depth and its children one more,
					// so <r><a/></r> puts r at 0 and a at 1.
					node.depth = depth++;
					for (int i = 0; i < xml.getAttributeCount(); i++)
					{
						java.lang.String local = xml.getAttributeLocalName(i);
						node.attributes.add(new java.lang.String[] { qualified(xml.getAttributePrefix(i), local), local, xml.getAttributeValue(i) });
					}
					list.add(node);
					open = node;
					continue;
				case XMLStreamConstants.END_ELEMENT:
					// Decremented before use so the end node carries the same depth as its start
					// node, which skip relies on to find the matching end.
					depth--;
					if (open != null)
					{
						open.empty = true;
						open = null;
						continue;
					}
					node.type = XmlNodeType.EndElement.mUnderlyingValue.mValue;
					node.localName = xml.getLocalName();
					node.name = qualified(xml.getPrefix(), node.localName);
					node.depth = depth;
					break;
				case XMLStreamConstants.CHARACTERS:
				case XMLStreamConstants.SPACE:
					if (xml.isWhiteSpace())
					{
						if (this.settings.isIgnoreWhitespace())
						{
							// A dropped whitespace or comment still clears open, so <a> </a> with
							// whitespace ignored yields an element and an end node, not one empty
							// element.
							open = null;
							continue;
						}
						node.type = XmlNodeType.Whitespace.mUnderlyingValue.mValue;
					}
					else
						node.type = XmlNodeType.Text.mUnderlyingValue.mValue;
					node.value = xml.getText();
					node.depth = depth;
					break;
				case XMLStreamConstants.CDATA:
					node.type = XmlNodeType.CDATA.mUnderlyingValue.mValue;
					node.value = xml.getText();
					node.depth = depth;
					break;
				case XMLStreamConstants.COMMENT:
					if (this.settings.isIgnoreComments())
					{
						open = null;
						continue;
					}
					node.type = XmlNodeType.Comment.mUnderlyingValue.mValue;
					node.value = xml.getText();
					node.depth = depth;
					break;
				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					node.type = XmlNodeType.ProcessingInstruction.mUnderlyingValue.mValue;
					node.name = node.localName = xml.getPITarget();
					node.value = xml.getPIData() == null ? "" : xml.getPIData();
					node.depth = depth;
					break;
				default:
					continue;
				}
				open = null;
				list.add(node);
			}
			xml.close();
		}
		catch (XMLStreamException e)
		{
			// The parser's message is carried into XmlParseException; nodes stays null, so the
			// next call runs parse again.
			throw new XmlParseException(e.getMessage(), e);
		}
		return list;
	}

	private static java.lang.String qualified(java.lang.String prefix, java.lang.String local)
	{
		return prefix == null || prefix.isEmpty() ? local : prefix + ":" + local;
	}

	private Node current()
	{
		List<Node> list = nodes();
		return this.index >= 0 && this.index < list.size() ? list.get(this.index) : null;
	}

	@Override
	public Boolean read()
	{
		// Any move leaves attribute mode; index stops at the list size, so read keeps returning
		// false after the last node.
		this.attribute = -1;
		if (this.index < nodes().size())
			this.index++;
		return new Boolean(this.index < nodes().size());
	}

	@Override
	public XmlNodeType.Underlying getNodeType()
	{
		Node node = current();
		if (node == null)
			return new XmlNodeType.Underlying(XmlNodeType.None.mUnderlyingValue.mValue);
		return new XmlNodeType.Underlying(this.attribute >= 0 ? XmlNodeType.Attribute.mUnderlyingValue.mValue : node.type);
	}

	@Override
	public String getName()
	{
		Node node = current();
		if (node == null)
			return new String("");
		return new String(this.attribute >= 0 ? node.attributes.get(this.attribute)[0] : node.name);
	}

	@Override
	public String getLocalName()
	{
		Node node = current();
		if (node == null)
			return new String("");
		return new String(this.attribute >= 0 ? node.attributes.get(this.attribute)[1] : node.localName);
	}

	@Override
	public String getValue()
	{
		Node node = current();
		if (node == null)
			return new String("");
		return new String(this.attribute >= 0 ? node.attributes.get(this.attribute)[2] : node.value);
	}

	@Override
	public Int32 getDepth()
	{
		Node node = current();
		if (node == null)
			return new Int32(0);
		return new Int32(this.attribute >= 0 ? node.depth + 1 : node.depth);
	}

	@Override
	public String getAttribute(String name)
	{
		Node node = current();
		// Matches the qualified name exactly and only on element nodes; an end node, a text node
		// or an absent name gives null.
		if (node == null || node.type != XmlNodeType.Element.mUnderlyingValue.mValue)
			return null;
		for (java.lang.String[] a : node.attributes)
		{
			if (a[0].equals(name.mValue))
				return new String(a[2]);
		}
		return null;
	}

	@Override
	public Boolean moveToFirstAttribute()
	{
		Node node = current();
		if (node == null || node.attributes.isEmpty())
			return new Boolean(false);
		this.attribute = 0;
		return new Boolean(true);
	}

	@Override
	public Boolean moveToNextAttribute()
	{
		Node node = current();
		// From the element (attribute -1) this moves to the first attribute, so a loop of
		// moveToNextAttribute alone visits them all.
		if (node == null || this.attribute + 1 >= node.attributes.size())
			return new Boolean(false);
		this.attribute++;
		return new Boolean(true);
	}

	@Override
	public Boolean moveToElement()
	{
		if (this.attribute < 0)
			return new Boolean(false);
		this.attribute = -1;
		return new Boolean(true);
	}

	@Override
	public XmlNodeType.Underlying moveToContent()
	{
		moveToElement();
		while (true)
		{
			Node node = current();
			// Whitespace, comments and processing instructions are read past; the first element,
			// end element, text or CDATA node stops the loop.
			if (node != null && (node.type == XmlNodeType.Element.mUnderlyingValue.mValue
				|| node.type == XmlNodeType.EndElement.mUnderlyingValue.mValue
				|| node.type == XmlNodeType.Text.mUnderlyingValue.mValue
				|| node.type == XmlNodeType.CDATA.mUnderlyingValue.mValue))
				return getNodeType();
			// Past the last node read can move no further, so the None type is returned instead of
			// looping.
			if (node == null && this.index >= 0)
				return getNodeType();
			read();
		}
	}

	@Override
	public void skip()
	{
		moveToElement();
		Node node = current();
		// An empty element has no end node, so only a non-empty one needs the scan to its matching
		// end.
		if (node != null && node.type == XmlNodeType.Element.mUnderlyingValue.mValue && !node.empty)
		{
			List<Node> list = nodes();
			while (this.index + 1 < list.size())
			{
				this.index++;
				Node next = list.get(this.index);
				// The first end node at the element's depth is its own end, since the ends of
				// nested elements sit deeper; the read below then moves past it.
				if (next.type == XmlNodeType.EndElement.mUnderlyingValue.mValue && next.depth == node.depth)
					break;
			}
		}
		read();
	}

	@Override
	public void close()
	{
		// A non-null empty list keeps parse from running again, so after close every accessor sees
		// no current node.
		this.nodes = new ArrayList<>();
		this.index = 0;
		this.attribute = -1;
		this.source = null;
	}
}
