/*
 * Wraps an internal tickmark set that groups major, medium and minor tickmarks with a value
 * format, an owner and a related scale section. Each getter reads from the shared internalObject
 * field and converts the result through the matching resolver, so tickmarks come back as fresh
 * Tickmark wrappers. The nested Resolver converts sets in both directions, and serialization
 * stores only the internal set.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IFormatter;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSetWrapper;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public final class TickmarkSet extends TickmarkSetWrapper implements IFormatter, Serializable
{
	private static final long serialVersionUID;
	
	static
	{
		serialVersionUID = -1048203799L;
		TickmarkSet.Resolver.init();
	}
	
	public Tickmark getMajor()
	{
		// Tickmark's resolver returns null when the internal set has no major tickmark, and
		// otherwise a new wrapper on every call.
		return (Tickmark)Tickmark.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getMajorTickmark());
	}
	
	public Tickmark getMedium()
	{
		return (Tickmark)Tickmark.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getMediumTickmark());
	}
	
	public Tickmark getMinor()
	{
		return (Tickmark)Tickmark.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getMinorTickmark());
	}
	
	public ValueFormat getFormat()
	{
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getFormat());
	}
		
	public IFormatter getFormatLink()
	{
		// Returns the internal set's owner, converted through IFormatter's resolver.
		return (IFormatter)IFormatter.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getOwner());
	}
		
	public ScaleBase getRelatedBaseSection()
	{
		return (ScaleBase)ScaleBase.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getSection());
	}
		
	public double computeOptimumMajorTickmarkStep()
	{
		// Reads the internal set's automatic step value and converts it to a Java double; it does
		// not go through any Tickmark wrapper.
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).getAutoStepValue());
	}
		
	public TickmarkSet(com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet value)
	{
		super(value);
	}
	
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).toNetString());
	}
	
	public boolean equals(Object value)
	{
		TickmarkSet tmpValue1 = (value instanceof TickmarkSet) ? (TickmarkSet)value : (TickmarkSet)null;
		if (tmpValue1 == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		// A null or non-TickmarkSet argument returns false; otherwise netEquals on the internal
		// sets decides.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject).netEquals(tmpValue1.internalObject));
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(TickmarkSet.class, com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet.class);
		}
		
		public static Object getNETObject(Object value)
		{
			if (value == null)
				return null;
			
			// Because TickmarkSet is final, instanceof here accepts exactly this wrapper type, and
			// anything else throws IllegalArgumentException.
			if (value instanceof TickmarkSet)
				return (com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)((TickmarkSet)value).internalObject;
			
			throw new IllegalArgumentException();
		}
			
		public static Object getAPIObject(Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)
				return new TickmarkSet((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)value);
			
			throw new IllegalArgumentException();
		}
	}

	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		// Only the internal set is written; its tickmarks are not serialized as separate wrappers
		// here.
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)this.internalObject);
	}
	
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException
	{
		this.internalObject = (com.belnevo.pelvorix.gauge.desktop.internal.TickmarkSet)stream.readObject();
	}
}
