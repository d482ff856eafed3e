package com.belnevo.sfxnet.internal;

/**
 * Where a serialized object is going to or coming from, given to an object's serialization
 * constructor and writer beside its SerializationInfo.
 */
public class StreamingContext extends com.belnevo.sfxnet.System.Object
{
	/** A value copy; the context carries no state of its own. */
	public StreamingContext copy() { return new StreamingContext(); }
}
