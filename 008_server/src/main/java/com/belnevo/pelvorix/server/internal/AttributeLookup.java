/*
 * Reads chart settings from an XML stream. The constructor parses the stream once, and the base
 * class then walks the result through these overrides. It moves a current element with setNode and
 * swapNode, finds children by name with findNode, and reads their text or attributes. findNode and
 * getNodeText read the shared reader and node fields, so each answer depends on which element
 * swapNode or setNode last made current. A stream that fails to parse leaves both fields null, and
 * findNode then returns null for every name.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

public final class AttributeLookup extends com.belnevo.pelvorix.server.internal.ReaderBase
    implements com.belnevo.pelvorix.server.internal.ChartPropertyBag
{

  /**
   * Holds the parsed document, or null when parsing failed; findNode checks it before touching
   * node.
   */
  private com.belnevo.sfxnet.internal.XmlDocument reader;
  private com.belnevo.sfxnet.internal.XmlElement node;

  public AttributeLookup(com.belnevo.sfxnet.internal.DataStream sink, com.belnevo.sfxnet.System.Object writer, CultureInfo culture)
  {
    super(writer, culture);
    reader = null;
    node = null;
    // Parsing goes into a local first, so reader is assigned only once the outcome is known; on an
    // XmlException node is never set and stays null.
    com.belnevo.sfxnet.internal.XmlDocument load = new com.belnevo.sfxnet.internal.XmlDocument();
    try
    {
      load.load(sink);
      node = load.getDocumentElement();
    }
    catch(com.belnevo.sfxnet.internal.XmlException exception)
    {
      load = null;
    }
    reader = load;
  }

  @Override
  protected com.belnevo.sfxnet.internal.Enumerable createChildren()
  {
    return new com.belnevo.pelvorix.server.internal.ChildNodeCollection(node);
  }

  @Override
  protected com.belnevo.sfxnet.System.Object findNode(String name)
  {
    if(reader == null)
      return null;
    // The base class prefix is prepended when present, so with prefix "ax" a lookup of "Min"
    // searches for a child named "axMin".
    String prefix = getPrefix();
    String item = null;
    if(prefix != null)
      item = prefix + name;
    else
      item = name;
    // A child is skipped while the base class reports it read or its name differs from item under
    // the reader's culture. The first remaining match in document order is returned, and running
    // out of children returns null.
    com.belnevo.sfxnet.internal.Enumerator enumerator = createChildren().getEnumerator();
    com.belnevo.sfxnet.internal.XmlElement attr;
    // case-insensitive search among the children of the current node
    do
    {
      if(!enumerator.moveNext().mValue)
        return null;
      attr = (com.belnevo.sfxnet.internal.XmlElement)enumerator.getCurrent();
    }
    while(isRead(attr) || com.belnevo.sfxnet.System.String.compare(com.belnevo.sfxnet.System.String.wrap(item), ((com.belnevo.sfxnet.internal.XmlElement)attr).getName(), new com.belnevo.sfxnet.System.Boolean(true), this.getCulture()).mValue != 0);
    return attr;
  }

  @Override
  protected String getNodeText(String name)
  {
    com.belnevo.sfxnet.internal.XmlElement current = this.node;
    if(name != null)
    {
      // A non-null name reads a matching child of the current element instead of the element
      // itself; no match gives null rather than empty text.
      current = (com.belnevo.sfxnet.internal.XmlElement)this.findNode(name);
      if(current == null)
        return null;
    }
    return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.sfxnet.internal.XmlElement)current).getInnerText());
  }

  @Override
  protected com.belnevo.sfxnet.System.Object swapNode(com.belnevo.sfxnet.System.Object obj)
  {
    // Returns the element that was current, so the caller can restore it later with swapNode or
    // setNode.
    com.belnevo.sfxnet.internal.XmlElement prev = node;
    node = (com.belnevo.sfxnet.internal.XmlElement)obj;
    return(com.belnevo.sfxnet.System.Object)prev;
  }

  @Override
  protected void setNode(com.belnevo.sfxnet.System.Object obj)
  {
    node = (com.belnevo.sfxnet.internal.XmlElement)obj;
  }

  @Override
  protected String getNodeName(com.belnevo.sfxnet.System.Object attr)
  {
    return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.sfxnet.internal.XmlElement)attr).getName());
  }

  @Override
  protected String getAttribute(String name)
  {
    // Reads from the current element, so node must be non-null here; a missing attribute gives
    // null.
    com.belnevo.sfxnet.internal.XmlAttributeNode value = node.getAttributes().getNamedItem(com.belnevo.sfxnet.System.String.wrap(name));
    if(value == null)
      return null;
    else
      return com.belnevo.sfxnet.System.String.toJava(value.getValue());
  }

  /** The document's root element is named by the file's signature; a document that didn't load has none. */
  @Override
  public boolean setPropertyValue(com.belnevo.sfxnet.System.Object targetObj, String propertyName, int flags)
  {
    // True only when there is a current element and its name equals propertyName, ignoring case.
    return node != null && propertyName != null && propertyName.equalsIgnoreCase(getNodeName(node));
  }

  /**
   * Keys by the underlying DOM node, so two element views of one node yield the same key.
   */
  @Override
  protected java.lang.Object nodeKey(java.lang.Object obj)
  {
    // Each walk of the children makes new element views of the same document nodes.
    return ((com.belnevo.sfxnet.internal.XmlElement)obj).getDomNode();
  }

  @Override
  protected void releaseNode(com.belnevo.sfxnet.System.Object obj)
  {
  }

  @Override
  public com.belnevo.sfxnet.System.Object assignFrom(com.belnevo.sfxnet.System.Object obj)
  {
    super.assignFrom((com.belnevo.pelvorix.server.internal.AttributeLookup)obj);
    // Both objects then read the same parsed document and start at the same element, but a later
    // setNode on one does not move the other.
    reader = ((com.belnevo.pelvorix.server.internal.AttributeLookup)obj).reader;
    node = ((com.belnevo.pelvorix.server.internal.AttributeLookup)obj).node;
    return this;
  }

  public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
  {
    return(com.belnevo.sfxnet.System.Reflection.Assembly) new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
  }

}
