package com.belnevo.pelvorix.desktop;

/**
 * Base of the API collections of labelled items (series, labels, conditions, sections, legend
 * items, grid lines): each wraps one internal collection and works through it.
 */
public abstract class LabelAwareCollection
{
	/**
	 * The wrapped internal collection. The subclasses each name it by one of these fields; the
	 * constructor sets all of them to the same object, and a subclass that replaces it (when read
	 * from a stream) reads and writes only its own name.
	 */
	protected com.belnevo.sfxnet.System.Object underlying = null;
	protected com.belnevo.sfxnet.System.Object peerCollection = null;
	protected com.belnevo.sfxnet.System.Object internalObject = null;
	protected com.belnevo.sfxnet.System.Object netObject = null;
	protected com.belnevo.sfxnet.System.Object internalCollection = null;
	protected com.belnevo.sfxnet.System.Object netCollection = null;

	/**
	 * Used when a subclass is read from a stream; its readObject sets its field.
	 */
	protected LabelAwareCollection()
	{
	}

	protected LabelAwareCollection(com.belnevo.sfxnet.System.Object collection)
	{
		this.underlying = collection;
		this.peerCollection = collection;
		this.internalObject = collection;
		this.netObject = collection;
		this.internalCollection = collection;
		this.netCollection = collection;
	}
}
