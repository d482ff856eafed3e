/*
 * Reads and writes an attribute's name and value directly on its DOM node, so a value set here is
 * seen by the document that owns the node.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import org.w3c.dom.Node;

/**
 * An XML attribute over its DOM node: its name and value.
 */
public class XmlAttributeNode extends com.belnevo.sfxnet.System.Object
{
    public final Node domNode;

    public XmlAttributeNode(Node domNode)
    {
        this.domNode = domNode;
    }

    public String getName()
    {
        return new String(domNode.getNodeName());
    }

    public String getValue()
    {
        return new String(domNode.getNodeValue());
    }

    public void setValue(String value)
    {
        domNode.setNodeValue(value.mValue);
    }
}
