package com.belnevo.sfxnet.internal;

import org.w3c.dom.Attr;

/**
 * An attribute of a parsed XML element.
 */
public class XmlAttributeWrapper extends XmlAttributeNode
{
    public XmlAttributeWrapper(Attr attribute)
    {
        super(attribute);
    }
}
