package com.belnevo.sfxnet.internal;

/**
 * Named XML nodes (an element's attributes) that can be walked and set by name.
 */
public abstract class XmlNodeMapBase extends com.belnevo.sfxnet.System.Object implements Enumerable
{
    /**
     * Puts the node in place of the one of the same name, or adds it; gives the node back.
     */
    public abstract XmlAttributeNode setNamedItem(XmlAttributeNode node);
}
