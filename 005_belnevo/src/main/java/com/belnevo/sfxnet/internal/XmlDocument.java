/*
 * Keeps one DOM Document for its whole life, made empty by the constructor; load replaces what is
 * inside it rather than the Document itself, and createElement makes elements owned by it, ready
 * to append.
 */
package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * An XML document in memory: loaded from a file or built element by element.
 */
public class XmlDocument extends XmlNode
{
    public XmlDocument()
    {
        super(newDocument());
    }

    private static DocumentBuilderFactory factory()
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Entity references stay as nodes in the tree instead of being replaced by their text.
        factory.setExpandEntityReferences(false);
        return factory;
    }

    private static Document newDocument()
    {
        try
        {
            return factory().newDocumentBuilder().newDocument();
        }
        catch (ParserConfigurationException e)
        {
            throw new XmlException(e);
        }
    }

    private Document document()
    {
        return (Document) domNode;
    }

    /**
     * Replaces the content with the XML read from a DataStream, or from the file at the path; XML
     * that does not parse throws XmlException.
     */
    public void load(java.lang.Object path)
    {
        // Worked out for every argument but read only when the argument is not a DataStream.
        java.lang.String file = path instanceof String ? ((String) path).mValue : java.lang.String.valueOf(path);
        try
        {
            Document loaded = path instanceof DataStream ? factory().newDocumentBuilder().parse(((DataStream) path).asInputStream()) : factory().newDocumentBuilder().parse(new File(file));
            Document target = document();
            // Every old child goes, so after loading the document holds only the new root;
            // comments or processing instructions outside the loaded root are not carried over.
            while (target.getFirstChild() != null)
            {
                target.removeChild(target.getFirstChild());
            }
            // A deep import copies the parsed root and everything under it, since a node from
            // another Document cannot be appended here directly.
            target.appendChild(target.importNode(loaded.getDocumentElement(), true));
        }
        catch (SAXException | ParserConfigurationException e)
        {
            throw new XmlException(e);
        }
        catch (IOException e)
        {
            throw new IOExceptionWrapper(e);
        }
    }

    public XmlElement getDocumentElement()
    {
        return document().getDocumentElement() == null ? null : new XmlElement(document().getDocumentElement());
    }

    public XmlElement createElement(String name)
    {
        return new XmlElement(document().createElement(name.mValue));
    }
}
