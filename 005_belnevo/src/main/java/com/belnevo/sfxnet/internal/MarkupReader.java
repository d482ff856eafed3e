package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * Reads XML markup node by node, forward only: read moves to the next node (element, end of
 * element or text); on an element its name and attributes are at hand. An element with nothing
 * inside (&lt;br/&gt; or &lt;br&gt;&lt;/br&gt;) is one empty node, with no end node. Comments and
 * processing instructions are left out.
 */
public class MarkupReader extends com.belnevo.sfxnet.System.Object
{
    private static final int ELEMENT = 1;
    private static final int END_ELEMENT = 2;
    private static final int TEXT = 3;

    private static final class Node
    {
        int kind;
        java.lang.String name = "";
        java.lang.String text = "";
        boolean empty;
        final Map<java.lang.String, java.lang.String> attributes = new LinkedHashMap<java.lang.String, java.lang.String>();
    }

    private final List<Node> nodes = new ArrayList<Node>();
    private final TextReader source;
    private int index = -1;

    public MarkupReader(TextReader source)
    {
        this.source = source;
        try
        {
            XMLInputFactory factory = XMLInputFactory.newFactory();
            factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
            factory.setProperty(XMLInputFactory.IS_COALESCING, true);
            XMLStreamReader reader = factory.createXMLStreamReader(source.reader());
            while (reader.hasNext())
            {
                int event = reader.next();
                Node node = new Node();
                if (event == XMLStreamConstants.START_ELEMENT)
                {
                    node.kind = ELEMENT;
                    node.name = reader.getLocalName();
                    for (int i = 0; i < reader.getAttributeCount(); i++)
                    {
                        node.attributes.put(reader.getAttributeLocalName(i), reader.getAttributeValue(i));
                    }
                }
                else if (event == XMLStreamConstants.END_ELEMENT)
                {
                    Node last = nodes.isEmpty() ? null : nodes.get(nodes.size() - 1);
                    if (last != null && last.kind == ELEMENT && last.name.equals(reader.getLocalName()) && !last.empty)
                    {
                        last.empty = true;
                        continue;
                    }
                    node.kind = END_ELEMENT;
                    node.name = reader.getLocalName();
                }
                else if (event == XMLStreamConstants.CHARACTERS || event == XMLStreamConstants.CDATA || event == XMLStreamConstants.SPACE)
                {
                    node.kind = TEXT;
                    node.text = reader.getText();
                }
                else
                {
                    continue;
                }
                nodes.add(node);
            }
            reader.close();
        }
        catch (XMLStreamException e)
        {
            throw new XmlException(e);
        }
    }

    private Node current()
    {
        return index >= 0 && index < nodes.size() ? nodes.get(index) : null;
    }

    /**
     * Moves to the next node; false at the end of the markup.
     */
    public Boolean read()
    {
        if (index < nodes.size())
        {
            index++;
        }
        return new Boolean(index < nodes.size());
    }

    /**
     * Skips text that is only whitespace, up to the next element or text.
     */
    public void moveToContent()
    {
        if (index < 0)
        {
            read();
        }
        while (current() != null && current().kind == TEXT && current().text.trim().isEmpty())
        {
            read();
        }
    }

    public Boolean isStartElement()
    {
        return new Boolean(current() != null && current().kind == ELEMENT);
    }

    public Boolean isEmptyElement()
    {
        return new Boolean(current() != null && current().kind == ELEMENT && current().empty);
    }

    /**
     * The element's name; empty on text.
     */
    public String getName()
    {
        return new String(current() == null ? "" : current().name);
    }

    /**
     * The attribute's value on the current element, or null.
     */
    public String getAttribute(String name)
    {
        return current() == null ? null : String.box(current().attributes.get(name.mValue));
    }

    /**
     * The text of a text node; empty for other nodes.
     */
    public String getValue()
    {
        return new String(current() == null ? "" : current().text);
    }

    /**
     * The text from here (or from inside the current element) up to the next tag, moving past it.
     */
    public String readString()
    {
        StringBuilder text = new StringBuilder();
        if (current() != null && current().kind == ELEMENT && !current().empty)
        {
            read();
        }
        while (current() != null && current().kind == TEXT)
        {
            text.append(current().text);
            read();
        }
        return new String(text.toString());
    }

    public void close()
    {
        index = nodes.size();
        source.close();
    }
}
