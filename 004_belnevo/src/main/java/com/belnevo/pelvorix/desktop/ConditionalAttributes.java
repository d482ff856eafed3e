/*
 * Point attributes tied to a Condition and a series index, built on PointAttributes. The internal
 * object passed to the super constructor lives in the inherited internalAttributes field. Every
 * method here casts that field back to the internal ConditionalAttributes type before delegating.
 * The three-argument constructor boxes the from and to values and converts the AWT fill color to
 * the library's Color type. Resolver and the serialization hooks convert and persist only that
 * internal object.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ConditionalAttributes extends PointAttributes implements ILegendBoxItem, Serializable
{
	
	/**
	 * Creates a fresh internal object, so the inherited field is set before any accessor runs.
	 */
	public ConditionalAttributes()
	{
		this(new com.belnevo.pelvorix.desktop.internal.ConditionalAttributes());
	}

	public ConditionalAttributes(double from, double to, Color fillColor)
	{
		this(new com.belnevo.pelvorix.desktop.internal.ConditionalAttributes(
                com.belnevo.sfxnet.System.Double.box(from), com.belnevo.sfxnet.System.Double.box(to), 
                com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(fillColor))
                );
	}

    /**
     * Wraps whatever the internal getCondition returns in a new Condition through
     * Condition.Resolver. The result is null when the internal value is null.
     */
    public Condition getCondition()
    {
	    return (Condition)Condition.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)this.internalAttributes).getCondition());
    }

    /**
     * Exposed as SeriesConditional, but backed by the internal SeriesIndex property. The int is
     * boxed as Int32 on the way in and unboxed on the way out.
     */
    public int getSeriesConditional()
    {
	    return Int32.unbox(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)this.internalAttributes).getSeriesIndex());
	}

    public void setSeriesConditional(int value)
    {
    	((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)this.internalAttributes).setSeriesIndex(Int32.box(Integer.valueOf(value)));
    }

    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)this.internalAttributes).toNetString());
    }


	private static final long serialVersionUID = -1993677267L;

	static
	{
		Resolver.init();
	}

    /**
     * Hands the internal object to PointAttributes, which declares the field that every cast in
     * this class reads.
     */
    public ConditionalAttributes(com.belnevo.pelvorix.desktop.internal.ConditionalAttributes internalElt)          
    {
        super(internalElt);
    }

    public boolean equals(java.lang.Object obj)
    {
	    // instanceof is false for null, so null and objects of other types give false.
	    ConditionalAttributes other = obj instanceof ConditionalAttributes ? (ConditionalAttributes)obj : (ConditionalAttributes)null;
        if (other == ((ConditionalAttributes)null))
        {
            return com.belnevo.sfxnet.System.Boolean.unbox(
                new com.belnevo.sfxnet.System.Boolean( false ));
        }

        // Passes the other wrapper's inherited internalAttributes to netEquals as is. The internal
        // objects decide equality.
        return com.belnevo.sfxnet.System.Boolean.unbox(
            ((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)internalAttributes).netEquals(other.internalAttributes));
    }
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ConditionalAttributes.class, 
				    com.belnevo.pelvorix.desktop.internal.ConditionalAttributes.class);
		}
		
		/**
		 * Returns the inherited field cast to the internal type. A wrapper whose field holds
		 * another internal type throws ClassCastException here.
		 */
		public static Object getNETObject(java.lang.Object obj ) 
		{
			if(obj == null) 
				return null;
			if(obj instanceof ConditionalAttributes)
				return (com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)((ConditionalAttributes)obj).internalAttributes;
			throw(new IllegalArgumentException());
		}
		
		public static Object getAPIObject(java.lang.Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)
				return new ConditionalAttributes((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)obj);
			throw(new IllegalArgumentException());
		}
	}

	/**
	 * This class's hook writes only its internal object, after casting it to the internal
	 * ConditionalAttributes type.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject((com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)internalAttributes);
	}

	/**
	 * Restores the inherited field from the single object written above. The cast fails if the
	 * stream holds another type.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		internalAttributes = (com.belnevo.pelvorix.desktop.internal.ConditionalAttributes)in.readObject();
	}

}
