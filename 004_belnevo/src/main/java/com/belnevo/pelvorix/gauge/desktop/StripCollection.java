/*
 * Wraps an internal strip collection held in CollectionWrapper's internalCollection field and
 * forwards toString and equals to it. The nested Resolver maps collections to and from the linear
 * or radial wrapper subclasses. Loading the class registers the wrapper-to-internal type pair.
 * Serialization writes and reads only the wrapped collection.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.CollectionWrapper;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public abstract class StripCollection extends CollectionWrapper implements Serializable
{
	private static final long serialVersionUID;
	
	static
	{
		serialVersionUID = -134982043L;
		// Runs right after the UID is set, registering the type pair when the class is first
		// initialized.
		StripCollection.Resolver.init();
	}
		
	public StripCollection(com.belnevo.pelvorix.gauge.desktop.internal.StripCollection value)
	{
		super(value);
	}
	
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.StripCollection)this.internalCollection).toNetString());
	}
	
	public boolean equals(Object value)
	{
		// Null or a non-collection argument yields false; otherwise netEquals on the two internal
		// collections decides.
		StripCollection tmpValue1 = (value instanceof StripCollection) ? (StripCollection)value : (StripCollection)null;
		if (tmpValue1 == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.StripCollection)this.internalCollection).netEquals(tmpValue1.internalCollection));
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(StripCollection.class, com.belnevo.pelvorix.gauge.desktop.internal.StripCollection.class);
		}
		
		// Tries each concrete collection type in turn; the first non-null result wins.
		public static Object getNETObject(Object value)
		{
			if (value == null)
				return null;
			
			Object tmpValue = (Object)null;
			try
			{
				// An exception here leaves tmpValue null, so the finally block falls through and
				// the exception propagates. Only a null result lets the radial collection be
				// tried.
				tmpValue = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.LinearStripCollection", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			try
			{
				tmpValue = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.RadialStripCollection", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			throw new IllegalArgumentException();
		}
		
		// Tries each concrete collection type in turn; the first non-null result wins.
		public static Object getAPIObject(Object value)
		{
			if (value == null)
				return null;
			
			Object tmpValue = (Object)null;
			try
			{
				// toApiObject takes both the API class name and the internal class name, so any
				// further collection subtype would need its own pair listed here and in
				// getNETObject.
				tmpValue = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.LinearStripCollection", "com.belnevo.pelvorix.gauge.desktop.internal.LinearStripCollection", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			try
			{
				tmpValue = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.RadialStripCollection", "com.belnevo.pelvorix.gauge.desktop.internal.RadialStripCollection", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			throw new IllegalArgumentException();
		}
	}
	
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		// Only the internal collection is serialized; the wrapper adds nothing else to the stream.
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.StripCollection)this.internalCollection);
	}
	
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException
	{
		this.internalCollection = (com.belnevo.pelvorix.gauge.desktop.internal.StripCollection)stream.readObject();
	}
}
