/*
 * Presents one tickmark as a Java object, covering its size, custom and enumerated position,
 * label, step, formatter, section and drawing style. Each call forwards to an internal tickmark
 * held in TickmarkWrapper's internalObject field and converts the value. Floats and doubles pass
 * through the library numeric types, the position enum through its integer, and label and style
 * through their resolvers. The nested Resolver converts in both directions and accepts only
 * Tickmark or internal Tickmark instances; TickmarkSet uses it to hand out its major, medium and
 * minor tickmarks. Serialization stores only the internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.IFormatter;
import com.belnevo.pelvorix.gauge.desktop.internal.ITickmark;
import com.belnevo.pelvorix.gauge.desktop.internal.ITickmarkItem;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.pelvorix.gauge.desktop.internal.ShapeStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkWrapper;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.Serializable;

public final class Tickmark extends TickmarkWrapper implements RadialGaugeContract, ITickmark, ITickmarkItem, com.belnevo.pelvorix.gauge.desktop.internal.ILabelHost, Serializable
{
	private static final long serialVersionUID;
	
	static
	{
		serialVersionUID = -2064995117;
		// Registration runs once, when Tickmark is first initialized, for example by the first
		// construction of a wrapper.
		Tickmark.Resolver.init();
	}
	
	public IFormatter getFormatter()
	{
		// The formatter comes back through IFormatter's resolver, so its concrete type depends on
		// what the internal tickmark holds; TickmarkSet is one IFormatter implementation.
		return (IFormatter)IFormatter.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getFormatter());
	}
	
	public ScaleBase getRelatedBaseSection()
	{
		return (ScaleBase)ScaleBase.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getSection());
	}
	
	public float getSize()
	{
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getSize());
	}
	
	public void setSize(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setSize(Single.fromFloat(value));
	}
	
	public float getPositionCustom()
	{
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getPositionCustom());
	}
	
	public void setPositionCustom(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setPositionCustom(Single.fromFloat(value));
	}
	
	public Position getPosition()
	{
		// Position.getEnumValue converts the internal position's raw mValue; the setter wraps the
		// enum's integer in a new Underlying holder.
		return Position.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getPosition().mValue);
	}
	
	public void setPosition(Position value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setPosition(new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying(Position.getUnderlyingValue(value)));
	}
	
	public LabelAttributes getLabel()
	{
		return (LabelAttributes)LabelAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getLabel());
	}
	
	public void setLabel(LabelAttributes value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setLabel((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)LabelAttributes.Resolver.getNETObject(value));
	}
	
	public double getStep()
	{
		return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getStep());
	}
	
	public void setStep(double value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setStep(com.belnevo.sfxnet.System.Double.fromDouble(value));
	}
	
	public TickmarkStyle getStyle()
	{
		// TickmarkStyle's resolver searches its constants for an equal shape and throws
		// IllegalArgumentException if the internal tickmark's style matches none of them.
		return (TickmarkStyle)TickmarkStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).getStyle());
	}
	
	public void setStyle(TickmarkStyle value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).setStyle((ShapeStyle)TickmarkStyle.Resolver.getNETObject(value));
	}
		
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).toNetString());
	}
	
	public Tickmark(com.belnevo.pelvorix.gauge.desktop.internal.Tickmark value)
	{
		super(value);
	}
	
	public boolean equals(Object value)
	{
		Tickmark tmpValue1 = (value instanceof Tickmark) ? (Tickmark)value : (Tickmark)null;
		if (tmpValue1 == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		// Equality is netEquals on the internal tickmarks; a null or non-Tickmark argument returns
		// false.
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject).netEquals(tmpValue1.internalObject));
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Tickmark.class, com.belnevo.pelvorix.gauge.desktop.internal.Tickmark.class);
		}
		
		public static Object getNETObject(Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof Tickmark)
				return (com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)((Tickmark)value).internalObject;
			
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object value)
		{
			if (value == null)
				return null;
			
			if (value instanceof com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)
				return new Tickmark((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)value);
			
			throw new IllegalArgumentException();
		}
	}
	
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException
	{
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)this.internalObject);
	}
	
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException
	{
		this.internalObject = (com.belnevo.pelvorix.gauge.desktop.internal.Tickmark)stream.readObject();
	}
}
