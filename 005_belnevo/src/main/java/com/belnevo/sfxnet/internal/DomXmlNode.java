package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a parsed XML document, as the maps' SVG reader walks it: getName(), getNodeType(), the
 * attributes (getAttributes(), of XmlAttributeNode), getChildNodes(), getInnerText(), and whether
 * there are children (hasChildNodes()). Walking a node (q()) walks its children. As a document
 * loaded without whitespace preservation, text nodes that hold only whitespace are not children.
 */
public class DomXmlNode extends com.belnevo.sfxnet.System.Object implements ll
{
    protected Node domNode;

    public DomXmlNode(Node domNode)
    {
        this.domNode = domNode;
    }

    public static Boolean notEqual(DomXmlNode a, DomXmlNode b)
    {
        return new Boolean(a != b);
    }

    public String getName()
    {
        return new String(domNode.getNodeName());
    }

    /** The node type with the values of XmlNodeType (Element 1, Text 3, Comment 8, Document 9, ...). */
    public XmlNodeType.Underlying getNodeType()
    {
        switch (domNode.getNodeType())
        {
        case Node.ELEMENT_NODE: return new XmlNodeType.Underlying(1);
        case Node.ATTRIBUTE_NODE: return new XmlNodeType.Underlying(2);
        case Node.TEXT_NODE: return new XmlNodeType.Underlying(3);
        case Node.CDATA_SECTION_NODE: return new XmlNodeType.Underlying(4);
        case Node.ENTITY_REFERENCE_NODE: return new XmlNodeType.Underlying(5);
        case Node.ENTITY_NODE: return new XmlNodeType.Underlying(6);
        case Node.PROCESSING_INSTRUCTION_NODE: return new XmlNodeType.Underlying(7);
        case Node.COMMENT_NODE: return new XmlNodeType.Underlying(8);
        case Node.DOCUMENT_NODE: return new XmlNodeType.Underlying(9);
        case Node.DOCUMENT_TYPE_NODE: return new XmlNodeType.Underlying(10);
        case Node.DOCUMENT_FRAGMENT_NODE: return new XmlNodeType.Underlying(11);
        case Node.NOTATION_NODE: return new XmlNodeType.Underlying(12);
        default: return new XmlNodeType.Underlying(0);
        }
    }

    /** The attributes of an element; null for any other node. */
    public NodeList getAttributes()
    {
        NamedNodeMap attributes = domNode.getAttributes();
        if (attributes == null || domNode.getNodeType() != Node.ELEMENT_NODE)
        {
            return null;
        }
        List<java.lang.Object> items = new ArrayList<>();
        for (int i = 0; i < attributes.getLength(); i++)
        {
            items.add(new XmlAttributeNode((Attr) attributes.item(i)));
        }
        return new NodeList(items);
    }

    public NodeList getChildNodes()
    {
        List<java.lang.Object> items = new ArrayList<>();
        for (Node child = domNode.getFirstChild(); child != null; child = child.getNextSibling())
        {
            if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().isEmpty())
            {
                continue;
            }
            items.add(new DomXmlNode(child));
        }
        return new NodeList(items);
    }

    public String getInnerText()
    {
        java.lang.String text = domNode.getTextContent();
        return new String(text == null ? "" : text);
    }

    public Boolean hasChildNodes()
    {
        return new Boolean(getChildNodes().items.size() > 0);
    }

    public gj q()
    {
        return getChildNodes().q();
    }

    /** Nodes or attributes in document order: getCount() their count, q() walks them. */
    public static class NodeList extends com.belnevo.sfxnet.System.Object implements ll
    {
        final List<java.lang.Object> items;

        NodeList(List<java.lang.Object> items)
        {
            this.items = items;
        }

        public Int32 getCount()
        {
            return new Int32(items.size());
        }

        public gj q()
        {
            return new NodeEnumerator(items);
        }

        /** The attribute of this list with the given name (as XmlAttributeCollection[name]); null when there is none. */
        public XmlAttributeNode getNamedItem(String name)
        {
            for (java.lang.Object item : items)
            {
                if (item instanceof XmlAttributeNode && ((XmlAttributeNode) item).getName().toString().equals(name.toString()))
                {
                    return (XmlAttributeNode) item;
                }
            }
            return null;
        }
    }

    /** Walks a NodeList: cD() steps to the next item and answers whether there is one, cF() gives it. */
    public static class NodeEnumerator extends com.belnevo.sfxnet.System.Object implements gj
    {
        private final List<java.lang.Object> items;
        private int position = -1;

        NodeEnumerator(List<java.lang.Object> items)
        {
            this.items = items;
        }

        public Boolean cD()
        {
            if (position < items.size())
            {
                position++;
            }
            return new Boolean(position < items.size());
        }

        public java.lang.Object cF()
        {
            return items.get(position);
        }
    }
}
