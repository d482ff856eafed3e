package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.String;

import org.w3c.dom.Attr;

/**
 * An attribute of an element read by fr (the maps' SVG reader): cs() its name, do_() its value,
 * C(value) writes a new value into the document.
 */
public class fs extends XmlAttributeNode
{
    public fs(Attr attribute)
    {
        super(attribute);
    }

    public String cs()
    {
        return getName();
    }

    public String do_()
    {
        return getValue();
    }

    public void C(String value)
    {
        setValue(value);
    }
}
