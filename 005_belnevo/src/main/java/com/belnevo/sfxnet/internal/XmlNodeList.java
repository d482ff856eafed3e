/*
 * Snapshot of a DOM node's children, each wrapped once at construction; later changes to the DOM
 * list do not show here.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Int32;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.NodeList;

/**
 * The child nodes of an XML node, in document order.
 */
public class XmlNodeList extends com.belnevo.sfxnet.System.Object implements Enumerable
{
    private final List<XmlNode> nodes = new ArrayList<XmlNode>();

    XmlNodeList(NodeList list)
    {
        for (int i = 0; i < list.getLength(); i++)
        {
            // Elements come back as XmlElement and all other nodes as plain XmlNode.
            nodes.add(XmlNode.wrap(list.item(i)));
        }
    }

    public Int32 getCount()
    {
        return new Int32(nodes.size());
    }

    public XmlNode getItem(Int32 index)
    {
        return item(index.mValue);
    }

    public XmlNode item(int index)
    {
        // An index outside 0 to count minus one throws IndexOutOfBoundsException from the list.
        return nodes.get(index);
    }

    @Override
    public Enumerator getEnumerator()
    {
        return new ListEnumerator<XmlNode>(nodes);
    }
}
