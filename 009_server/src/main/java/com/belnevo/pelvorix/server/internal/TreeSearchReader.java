/*
 * Reads settings from an XML document loaded from a stream, answering the reader base's lookups by
 * searching the children of a current root element. findEntry puts the base's prefix in front of a
 * key and matches it against child names, skipping children for which the base's isRead is true;
 * lookupValue takes the inner text of the match or of the root, and lookupAttribute reads an
 * attribute of the root. swapRoot installs a new root and hands back the old one for the caller to
 * restore. The overrides at the end adapt these methods to the base's Java-string step names.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;

public final class TreeSearchReader extends com.belnevo.pelvorix.server.internal.ReaderBase
{

	/**
	 * Marks a successful load: it is null when the stream did not parse, and findEntry then finds
	 * nothing.
	 */
	private com.belnevo.sfxnet.internal.XmlDocument nodeBuilder = (com.belnevo.sfxnet.internal.XmlDocument)null;

	/**
	 * Element whose children and attributes are searched; it starts at the document element and
	 * moves through swapRoot and setRoot.
	 */
	private com.belnevo.sfxnet.internal.XmlElement rootNode = (com.belnevo.sfxnet.internal.XmlElement)null;

	/**
	 * Only XmlException is caught; any other failure from load propagates out of the constructor.
	 */
	public TreeSearchReader(com.belnevo.sfxnet.internal.DataStream reader, com.belnevo.sfxnet.System.Object root, com.belnevo.sfxnet.System.Globalization.CultureInfo culture)
	{
		super(root, culture);
		com.belnevo.sfxnet.internal.XmlDocument builder = new com.belnevo.sfxnet.internal.XmlDocument();
		try
		{
			builder.load(reader);
			rootNode = builder.getDocumentElement();
		}
		catch (com.belnevo.sfxnet.internal.XmlException ex)
		{
			// a document that fails to load leaves the reader without a tree
			builder = (com.belnevo.sfxnet.internal.XmlDocument)null;
		}
		// After a failed load rootNode is also still null, so lookupAttribute and a null-key
		// lookupValue return null.
		nodeBuilder = builder;
	}

	/**
	 * Builds a fresh child collection over whatever rootNode is at the moment of the call, so a
	 * search made after swapRoot sees the new root's children.
	 */
	protected com.belnevo.sfxnet.internal.Enumerable openCursor()
	{
		return new com.belnevo.pelvorix.server.internal.ChildNodeCollection(rootNode);
	}

	protected com.belnevo.sfxnet.System.Object findEntry(com.belnevo.sfxnet.System.String key)
	{
		if (com.belnevo.sfxnet.internal.XmlDocument.equal(nodeBuilder, (com.belnevo.sfxnet.internal.XmlDocument)null).mValue)
		{
			return (com.belnevo.sfxnet.System.Object)null;
		}
		// With prefix "chart." and key "Title" the search looks for a child named chart.Title,
		// which CHART.TITLE also matches; with no prefix the key is used as given.
		com.belnevo.sfxnet.System.String prefix = com.belnevo.sfxnet.System.String.wrap(this.getPrefix());
		com.belnevo.sfxnet.System.String fullKey;
		if (com.belnevo.sfxnet.System.String.notEqual(prefix, (com.belnevo.sfxnet.System.String)null).mValue)
		{
			fullKey = com.belnevo.sfxnet.System.String.concat(prefix, key);
		}
		else
		{
			fullKey = key;
		}
		try
		{
			// case-insensitive match of the prefixed key against the node names
			com.belnevo.sfxnet.internal.Enumerator c = openCursor().getEnumerator();
			while ((com.belnevo.sfxnet.System.Boolean.equal(c.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue))
			{
				com.belnevo.sfxnet.internal.XmlElement node = (com.belnevo.sfxnet.internal.XmlElement)c.getCurrent();
				// The first unread child with a matching name wins, so a later child of the same
				// name is returned only once the earlier ones count as read.
				if (!isRead(node) && (Int32.equal(com.belnevo.sfxnet.System.String.compare(fullKey, node.getName(), new com.belnevo.sfxnet.System.Boolean(true), this.getCulture()), new Int32(0)).mValue))
				{
					return node;
				}
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
		return (com.belnevo.sfxnet.System.Object)null;
	}

	/**
	 * A null key reads the root's own inner text; otherwise the matched child's is read, and no
	 * match gives null instead of falling back to the root.
	 */
	protected com.belnevo.sfxnet.System.String lookupValue(com.belnevo.sfxnet.System.String key)
	{
		com.belnevo.sfxnet.internal.XmlElement node = rootNode;
		if ((com.belnevo.sfxnet.System.String.notEqual(key, (com.belnevo.sfxnet.System.String)null).mValue))
		{
			node = (com.belnevo.sfxnet.internal.XmlElement)findEntry(key);
			if ((com.belnevo.sfxnet.internal.XmlElement.equal(node, (com.belnevo.sfxnet.internal.XmlElement)null).mValue))
			{
				return (com.belnevo.sfxnet.System.String)null;
			}
		}
		if ((com.belnevo.sfxnet.internal.XmlElement.equal(node, (com.belnevo.sfxnet.internal.XmlElement)null).mValue))
		{
			return (com.belnevo.sfxnet.System.String)null;
		}
		return ((node.getInnerText()));
	}

	/**
	 * Hands back the previous root so the caller can put it back with setRoot or another swapRoot
	 * once done.
	 */
	protected com.belnevo.sfxnet.System.Object swapRoot(com.belnevo.sfxnet.System.Object value)
	{
		com.belnevo.sfxnet.internal.XmlElement prevRoot = rootNode;
		rootNode = (com.belnevo.sfxnet.internal.XmlElement)value;
		return prevRoot;
	}

	protected void setRoot(com.belnevo.sfxnet.System.Object value)
	{
		rootNode = (com.belnevo.sfxnet.internal.XmlElement)value;
	}

	/**
	 * Anything other than an XmlElement fails the cast with ClassCastException.
	 */
	protected com.belnevo.sfxnet.System.String keyOf(com.belnevo.sfxnet.System.Object currentNode)
	{
		com.belnevo.sfxnet.internal.XmlElement n = (com.belnevo.sfxnet.internal.XmlElement)currentNode;
		return n.getName();
	}

	/**
	 * Looks only at the root's attributes and applies no prefix to the key; a missing root or
	 * attribute gives null.
	 */
	protected com.belnevo.sfxnet.System.String lookupAttribute(com.belnevo.sfxnet.System.String key)
	{
		if ((com.belnevo.sfxnet.internal.XmlElement.equal(rootNode, (com.belnevo.sfxnet.internal.XmlElement)null).mValue))
		{
			return (com.belnevo.sfxnet.System.String)null;
		}
		com.belnevo.sfxnet.internal.XmlAttributeNode prop = rootNode.getAttributes().getNamedItem(key);
		if ((com.belnevo.sfxnet.internal.XmlAttributeNode.equal(prop, (com.belnevo.sfxnet.internal.XmlAttributeNode)null).mValue))
		{
			return (com.belnevo.sfxnet.System.String)null;
		}
		return (prop.getValue());
	}

	/**
	 * Does nothing; releaseNode ends here.
	 */
	protected void clearState(com.belnevo.sfxnet.System.Object idx)
	{
	}

	/**
	 * Shares the source's document and current root, so both readers see the same nodes, yet a
	 * later root swap on one leaves the other's root field unchanged.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object for_assignment)
	{
		super.assignFrom((TreeSearchReader)for_assignment);
		this.nodeBuilder = ((TreeSearchReader)for_assignment).nodeBuilder;
		this.rootNode = ((TreeSearchReader)for_assignment).rootNode;
		return this;
	}

	// The reader base's steps, under the names this reader gives them.
	@Override protected com.belnevo.sfxnet.internal.Enumerable createChildren() { return openCursor(); }
	@Override protected com.belnevo.sfxnet.System.Object findNode(String name) { return findEntry(com.belnevo.sfxnet.System.String.wrap(name)); }
	@Override protected String getNodeText(String name) { return com.belnevo.sfxnet.System.String.toJava(lookupValue(com.belnevo.sfxnet.System.String.wrap(name))); }
	@Override protected com.belnevo.sfxnet.System.Object swapNode(com.belnevo.sfxnet.System.Object node) { return swapRoot(node); }
	@Override protected void setNode(com.belnevo.sfxnet.System.Object node) { setRoot(node); }
	@Override protected String getNodeName(com.belnevo.sfxnet.System.Object node) { return com.belnevo.sfxnet.System.String.toJava(keyOf(node)); }
	@Override protected String getAttribute(String name) { return com.belnevo.sfxnet.System.String.toJava(lookupAttribute(com.belnevo.sfxnet.System.String.wrap(name))); }
	@Override protected void releaseNode(com.belnevo.sfxnet.System.Object node) { clearState(node); }
	/** Each walk of the children makes new element views of the same document nodes. */
	@Override protected java.lang.Object nodeKey(java.lang.Object node) { return ((com.belnevo.sfxnet.internal.XmlElement)node).getDomNode(); }

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}

}
