/*
 * Public wrapper around an internal Condition that exposes its from and to values, an open flag
 * for each end, and its inverse, active and data-element settings. Each accessor converts between
 * Java primitives and the library's boxed types. evaluate forwards a value to the internal
 * isInRange check. Resolver and the custom serialization hooks move only the internal object, the
 * same way CompactFormulas does.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Condition implements Serializable
{
	
	/**
	 * Creates a fresh internal Condition and wraps it, so a default-constructed wrapper never
	 * holds a null internal object.
	 */
	public Condition()
	{
		this(new com.belnevo.pelvorix.desktop.internal.Condition());
	}

    /**
     * Every getter and setter reads or writes the internal object directly. The wrapper itself
     * stores no copy of these values.
     */
    public double getFrom()
    {
	    return com.belnevo.sfxnet.System.Double.unbox(underlying.getFromValue());
    }

    public void setFrom(double value)
    {
	    underlying.setFromValue(com.belnevo.sfxnet.System.Double.box(value));                
    }

    public boolean isFromOpen()
    {
	    return com.belnevo.sfxnet.System.Boolean.unbox(underlying.getFromOpen());
    }

    public void setFromOpen(boolean value)
    {
        underlying.setFromOpen(com.belnevo.sfxnet.System.Boolean.box(value));
    }

    public double getTo()
    {
	    return com.belnevo.sfxnet.System.Double.unbox(underlying.getToValue());
    }

    public void setTo(double value)
    {
        underlying.setToValue(com.belnevo.sfxnet.System.Double.box(value));
    }

    public boolean isToOpen()
    {
	    return com.belnevo.sfxnet.System.Boolean.unbox(underlying.getToOpen());
    }

    public void setToOpen(boolean value)
    {
        underlying.setToOpen(com.belnevo.sfxnet.System.Boolean.box(value));
    }

    public boolean isInverse()
    {
	    return com.belnevo.sfxnet.System.Boolean.unbox(underlying.getInverse());
    }

    public void setInverse(boolean value)
    {
        underlying.setInverse(com.belnevo.sfxnet.System.Boolean.box(value));
    }

    public boolean isActive()
    {
	    return com.belnevo.sfxnet.System.Boolean.unbox(underlying.getActive());
    }

    public void setActive(boolean value)
    {
        underlying.setActive(com.belnevo.sfxnet.System.Boolean.box(value));
    }

    /**
     * Maps the internal enum's mValue to the public DataElement constant through
     * DataElement.getEnumValue.
     */
    public DataElement getDataElement()
    {
        return DataElement.getEnumValue(underlying.getDataElement().mValue);
    }

    /**
     * The reverse mapping: the public constant's underlying value is wrapped in a new internal
     * DataElement.Underlying.
     */
    public void setDataElement(DataElement value)
    {
        underlying.setDataElement(new com.belnevo.pelvorix.desktop.internal.DataElement.Underlying(DataElement.getUnderlyingValue(value)));
    }

	/**
	 * Every accessor, evaluate, equals and serialization go through this object. The wrapping
	 * constructor stores its argument as given.
	 */
	protected com.belnevo.pelvorix.desktop.internal.Condition underlying = (com.belnevo.pelvorix.desktop.internal.Condition) null;
	private static final long serialVersionUID = -215319313L;

	static
	{
		Resolver.init();
	}

    public Condition(com.belnevo.pelvorix.desktop.internal.Condition underlying) 
    {
        this.underlying = underlying;
    }

    /**
     * Returns the internal object's text converted to a Java string.
     */
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
    }

	
	
	/**
     * Returns true if the value is in range.
     *
     * @param     value                          the value to be checked
     *
     *  @return True if the value is in the condition range.
     */
	public boolean evaluate(double value)
	{
		// Boxes the value as a library Double and returns the internal isInRange result. The
		// internal object decides how from, to, the open flags, inverse and active affect the
		// answer.
		return com.belnevo.sfxnet.System.Boolean.unbox(
                        this.underlying.isInRange(com.belnevo.sfxnet.System.Double.box(value)));
	}

    public boolean equals(java.lang.Object obj)
    {
	    // instanceof is false for null, so null and objects of other types give false. Otherwise
	    // the internal netEquals decides.
	    Condition other = obj instanceof Condition ? (Condition)obj : (Condition)null;
        if (other == ((Condition)null))
        {
            return com.belnevo.sfxnet.System.Boolean.unbox(
                new com.belnevo.sfxnet.System.Boolean( false ));
        }

        return com.belnevo.sfxnet.System.Boolean.unbox(
            underlying.netEquals(other.underlying));
    }
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Condition.class, 
				    com.belnevo.pelvorix.desktop.internal.Condition.class);
		}
		
		/**
		 * null passes through, a wrapper yields its internal object, and any other type throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(java.lang.Object obj ) 
		{
			if(obj == null) 
				return null;
			if(obj instanceof Condition)
				return ((Condition)obj).underlying;
			throw(new IllegalArgumentException());
		}
		
		/**
		 * Builds a new wrapper on each call around the given internal Condition.
		 */
		public static Object getAPIObject(java.lang.Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.Condition)
				return new Condition((com.belnevo.pelvorix.desktop.internal.Condition)obj);
			throw(new IllegalArgumentException());
		}
	}
	
	/**
	 * Writes only the internal object, which must itself be serializable.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(underlying);
	}

	/**
	 * Reads back the single object that writeObject wrote. The cast fails if the stream holds
	 * another type.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		underlying = (com.belnevo.pelvorix.desktop.internal.Condition)in.readObject();
	}

}
