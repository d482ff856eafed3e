package com.belnevo.sfxnet.internal;

/**
 * The 009 server's source of a node list (.NET XmlNode's ChildNodes): what SequenceIterator walks.
 */
public interface ListSource
{
	IndexedList getItems();
}
