package com.belnevo.sfxnet.internal;

/**
 * An element of an XmlDocument (the root and the entries of a label-link file): an XmlNode whose
 * DOM node is an element.
 */
public class XmlElement extends XmlNode
{
    public XmlElement(org.w3c.dom.Element element)
    {
        super(element);
    }
}
