package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Xml.XmlAttributeCollection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A node of an XML document, over its DOM node: its name, text, attributes and children.
 */
public class XmlNode extends com.belnevo.sfxnet.System.Object
{
    protected final Node domNode;

    public XmlNode(Node domNode)
    {
        this.domNode = domNode;
    }

    /**
     * The node for a DOM node: an XmlElement for an element.
     */
    static XmlNode wrap(Node node)
    {
        if (node == null)
        {
            return null;
        }
        return node instanceof Element ? new XmlElement((Element) node) : new XmlNode(node);
    }

    public Node getDomNode()
    {
        return domNode;
    }

    public String getName()
    {
        return new String(domNode.getNodeName());
    }

    /**
     * The text of the node and all its descendants.
     */
    public String getInnerText()
    {
        return new String(domNode.getTextContent());
    }

    public void setInnerText(String text)
    {
        domNode.setTextContent(text == null ? "" : text.mValue);
    }

    public Boolean hasChildNodes()
    {
        return new Boolean(domNode.hasChildNodes());
    }

    public XmlNodeList getChildNodes()
    {
        return new XmlNodeList(domNode.getChildNodes());
    }

    /**
     * The attributes of an element; null for other nodes.
     */
    public XmlAttributeCollection getAttributes()
    {
        return domNode.getAttributes() == null ? null : new XmlAttributeCollection(domNode.getAttributes());
    }

    /**
     * Adds the node as the last child (taking it into this document when it came from another).
     */
    public XmlNode appendChild(XmlNode child)
    {
        Node node = child.domNode;
        org.w3c.dom.Document owner = domNode instanceof org.w3c.dom.Document ? (org.w3c.dom.Document) domNode : domNode.getOwnerDocument();
        if (node.getOwnerDocument() != owner)
        {
            node = owner.importNode(node, true);
        }
        domNode.appendChild(node);
        return wrap(node);
    }
}
