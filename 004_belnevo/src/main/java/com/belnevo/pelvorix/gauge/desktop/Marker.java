/*
 * Exposes an internal Marker through Java-typed properties. The three public constructors build an
 * internal marker with no style, a style, or a style and an AWT color, and then all end in the
 * wrapping constructor. Each accessor casts nativeObject, forwards the call and converts its
 * values: floats through Single, strings through the sfxnet String converter, Position through its
 * underlying value, and object properties through their Resolver classes. A nested Resolver maps
 * between the two marker types, and custom serialization writes only the internal marker.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.pelvorix.gauge.desktop.internal.ScaleBase;
import com.belnevo.pelvorix.gauge.desktop.internal.MarkerContract;
import com.belnevo.pelvorix.gauge.desktop.internal.LabeledIndicatorContract;

import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.Serializable;

public final class Marker extends Indicator implements RadialGaugeContract, MarkerContract, LabeledIndicatorContract, com.belnevo.pelvorix.gauge.desktop.internal.ILabelHost, Serializable
{
    private static final long serialVersionUID = 1556692317L;

    static
    {
        Resolver.init();
    }

	public Marker()
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Marker());
	}
	public Marker(MarkerStyle style)
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Marker((com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)MarkerStyle.Resolver.getNETObject(style)));
	}
	public Marker(MarkerStyle style, Color color)
	{
		// The style is unwrapped through MarkerStyle.Resolver and the AWT color converted by
		// Color.fromAwtColor before the internal marker is constructed.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Marker((com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)MarkerStyle.Resolver.getNETObject(style), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
	}

	public float getSize()
	{
		// Sizes cross the boundary as Single values and come back as Java floats.
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getSize());
	}
	public void setSize(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).setSize(Single.fromFloat(value));
	}

	public Position getPosition()
	{
		// The internal position's raw mValue is mapped to the Java enum by Position.getEnumValue;
		// setPosition goes the other way, wrapping the underlying value in Position.Underlying.
		return Position.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getPosition().mValue);
	}
	public void setPosition(Position value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).setPosition(new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying(Position.getUnderlyingValue(value)));
	}

	public float getPositionCustom()
	{
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getPositionCustom());
	}
	public void setPositionCustom(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).setPositionCustom(Single.fromFloat(value));
	}

	public String getText()
	{
		// Returns the stored text; getDisplayedText reads the internal formatted text instead.
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getText());
	}
	public void setText(String value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}

	public String getDisplayedText()
	{
		// Reads getFormattedText rather than getText, the call that getText uses.
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getFormattedText());
	}

	public MarkerStyle getStyle()
	{
		// MarkerStyle.Resolver maps the internal style back and throws IllegalArgumentException if
		// it equals no enum constant.
		return (MarkerStyle)MarkerStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getStyle());
	}
	public void setStyle(MarkerStyle value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).setStyle((com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)MarkerStyle.Resolver.getNETObject(value));
	}

	public LabelAttributes getLabel()
	{
		// Each call passes the internal label through LabelAttributes.Resolver to get the returned
		// object.
		return (LabelAttributes)LabelAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getLabel());
	}

	@Override
	public ScaleBase getRelatedBaseSection()
	{
		// Hands the internal scale section to ScaleBase.Resolver and casts the result to
		// ScaleBase.
		return (ScaleBase)ScaleBase.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getScaleSection());
	}
	public ValueFormat getFormatter()
	{
		return (ValueFormat)ValueFormat.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).getValueFormat());
	}
	/**
	 * The target of every other constructor and of Resolver.getAPIObject; it only passes the
	 * internal marker up to Indicator.
	 */
	public Marker(com.belnevo.pelvorix.gauge.desktop.internal.Marker nativeObject)
	{
		super(nativeObject);
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).toNetString());
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null or non-Marker argument gives false; otherwise the internal markers' netEquals
		// decides.
		Marker impl = (obj instanceof Marker ? (Marker)obj : (Marker)null);
		if (impl == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject).netEquals(impl.nativeObject));
	}

public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(Marker.class, com.belnevo.pelvorix.gauge.desktop.internal.Marker.class);
	}

	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
			return null;
		if (apiObject instanceof Marker)
			return (com.belnevo.pelvorix.gauge.desktop.internal.Marker)((Marker)apiObject).nativeObject;
		throw new IllegalArgumentException();
	}

	/**
	 * Builds a new Marker on every call, so repeated lookups of one internal marker give distinct
	 * objects that compare equal only through equals.
	 */
	public static Object getAPIObject(Object nativeObject)
	{
		if (nativeObject == null)
			return null;
		if (nativeObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.Marker)
			return new Marker((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject);
		throw new IllegalArgumentException();
	}
}

	/**
	 * Only the internal marker goes into the stream, and readObject restores nativeObject from
	 * that single object.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Marker)nativeObject);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.Marker)in.readObject();
	}
}
