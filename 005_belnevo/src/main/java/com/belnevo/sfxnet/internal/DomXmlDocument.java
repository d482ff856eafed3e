package com.belnevo.sfxnet.internal;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * An XML document for the maps' SVG reader: load(stream) loads it from the stream's current
 * position, after which it is walked as a node (getChildNodes() gives its root nodes). DTDs are
 * neither fetched nor validated.
 */
public class DomXmlDocument extends DomXmlNode
{
    public DomXmlDocument()
    {
        super(newBuilder().newDocument());
    }

    public void load(DataStream stream)
    {
        try
        {
            this.domNode = newBuilder().parse(stream.asInputStream());
        }
        catch (org.xml.sax.SAXException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
        catch (java.io.IOException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
    }

    private static DocumentBuilder newBuilder()
    {
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(false);
            factory.setValidating(false);
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            return factory.newDocumentBuilder();
        }
        catch (javax.xml.parsers.ParserConfigurationException e)
        {
            throw new XmlException(e.getMessage(), e);
        }
    }
}
