/*
 * Converts a gauge's nested string map to XML and back. On save, encode names a root element and
 * writeScope recurses through the map, writing maps as Object, lists as Items and anything else as
 * Property. On load, decode parses the bytes and readScope rebuilds LinkedHashMaps, so the key
 * order of the saved map comes back. The root element's name is never read on load.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.XmlParseException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.helpers.DefaultHandler;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Saves a gauge as XML: a root element named by the gauge's type (GaugeType, e.g. "RadialGauge", which
 * the designer objects check a document by; "Gauge" when the scope has none) holding the root scope. In a scope, a text entry is
 * &lt;Property Name="..."&gt;text&lt;/Property&gt;, a nested object &lt;Object Name="..."&gt; with its own
 * scope inside, and a collection &lt;Items Name="..."&gt; holding one &lt;Object&gt; per item. Values
 * are written culture-invariant, so a file reads back the same under any culture.
 */
public class XmlSerializer extends StreamSerializer
{
    public XmlSerializer(DataStream stream, CultureInfo culture)
    {
        // The public constructor saves; XmlDeserializer uses the protected one with false to load.
        this(stream, culture, true);
    }

    protected XmlSerializer(DataStream stream, CultureInfo culture, boolean saving)
    {
        super(stream, saving);
    }

    @Override
    protected byte[] encode(Map<String, Object> root)
    {
        try
        {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            // GaugeType also stays in the map, so writeScope writes it again as a Property; for
            // example, {GaugeType=RadialGauge, Min=0} becomes a RadialGauge root holding two
            // Property elements. A type text that is no valid XML name makes createElement throw.
            Object type = root.get("GaugeType");
            Element gauge = document.createElement(type == null ? "Gauge" : type.toString());
            document.appendChild(gauge);
            writeScope(document, gauge, root);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // Indenting puts whitespace text between elements, and readScope skips it by node
            // type.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            transformer.transform(new DOMSource(document), new StreamResult(bytes));
            return bytes.toByteArray();
        }
        catch (ParserConfigurationException | TransformerException e)
        {
            // Builder setup or transform failures are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void decode(byte[] bytes, Map<String, Object> root)
    {
        try
        {
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            // With DefaultHandler, warnings and recoverable errors are ignored, while fatal errors
            // still throw out of parse.
            builder.setErrorHandler(new DefaultHandler());
            Document document = builder.parse(new ByteArrayInputStream(bytes));
            // Read entries are merged into the caller's map: keys it already holds are
            // overwritten, and the others stay.
            root.putAll(readScope(document.getDocumentElement()));
        }
        catch (Exception e)
        {
            // Every failure, including malformed XML or a failing read, is reported as this one
            // exception.
            throw new XmlParseException("The stream holds no XML gauge.", e);
        }
    }

    @SuppressWarnings("unchecked")
    private static void writeScope(Document document, Element parent, Map<String, Object> scope)
    {
        // The element order follows the map's iteration order.
        for (Map.Entry<String, Object> entry : scope.entrySet())
        {
            Object value = entry.getValue();
            Element element;
            if (value instanceof Map)
            {
                element = document.createElement("Object");
                writeScope(document, element, (Map<String, Object>)value);
            }
            else if (value instanceof List)
            {
                element = document.createElement("Items");
                for (Object item : (List<Object>)value)
                {
                    Element child = document.createElement("Object");
                    // Every list item must be a Map, or the cast throws.
                    writeScope(document, child, (Map<String, Object>)item);
                    element.appendChild(child);
                }
            }
            else
            {
                element = document.createElement("Property");
                // Values that are neither Map nor List must be Strings, or this cast throws
                // ClassCastException.
                element.setTextContent((String)value);
            }
            element.setAttribute("Name", entry.getKey());
            parent.appendChild(element);
        }
    }

    private static Map<String, Object> readScope(Element parent)
    {
        Map<String, Object> scope = new LinkedHashMap<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++)
        {
            if (nodes.item(i).getNodeType() != Node.ELEMENT_NODE)
                continue;
            Element element = (Element)nodes.item(i);
            // A missing Name reads as the empty string. When names repeat, the later element
            // overwrites the earlier one in the map.
            String name = element.getAttribute("Name");
            switch (element.getTagName())
            {
            case "Object":
                scope.put(name, readScope(element));
                break;
            case "Items":
                List<Object> items = new ArrayList<>();
                // Each element child of Items is read as a scope whatever its tag, and its own
                // Name attribute is ignored.
                NodeList children = element.getChildNodes();
                for (int j = 0; j < children.getLength(); j++)
                    if (children.item(j).getNodeType() == Node.ELEMENT_NODE)
                        items.add(readScope((Element)children.item(j)));
                scope.put(name, items);
                break;
            default:
                // Property and any unknown tag land here, and the value is the text of the whole
                // subtree.
                scope.put(name, element.getTextContent());
                break;
            }
        }
        return scope;
    }
}
