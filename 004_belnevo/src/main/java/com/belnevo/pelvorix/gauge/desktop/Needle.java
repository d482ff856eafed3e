/*
 * Exposes an internal Needle with Java-typed properties. The public constructors build an internal
 * needle from an optional NeedleStyle and AWT color, then pass it to the wrapping constructor.
 * Size and style calls are forwarded to the internal object, with Single and NeedleStyle.Resolver
 * converting the values. A nested Resolver maps between the two needle types, and custom
 * serialization writes only the internal needle.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.pelvorix.gauge.desktop.internal.NeedleContract;
import com.belnevo.pelvorix.gauge.desktop.internal.StyledIndicatorContract;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.Serializable;

public final class Needle extends Indicator implements RadialGaugeContract, NeedleContract, StyledIndicatorContract, Serializable
{
    private static final long serialVersionUID = -1361962040L;

    static
    {
        Resolver.init();
    }

	public Needle(NeedleStyle style, Color color)
	{
		// The style is unwrapped through NeedleStyle.Resolver and the AWT color converted by
		// Color.fromAwtColor before the internal needle is built.
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Needle((com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)NeedleStyle.Resolver.getNETObject(style), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(color)));
	}
	public Needle(NeedleStyle style)
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Needle((com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)NeedleStyle.Resolver.getNETObject(style)));
	}
	public Needle()
	{
		this(new com.belnevo.pelvorix.gauge.desktop.internal.Needle());
	}
	public float getSize()
	{
		// Size is stored as the internal needle's radius: getSize reads getRadius and setSize
		// writes setRadius, converting through Single each way.
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).getRadius());
	}
	public void setSize(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).setRadius(Single.fromFloat(value));
	}
	public NeedleStyle getStyle()
	{
		// NeedleStyle.Resolver maps the internal style back and throws IllegalArgumentException if
		// it equals no enum constant.
		return (NeedleStyle)NeedleStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).getStyle());
	}
	public void setStyle(NeedleStyle value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).setStyle((com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)NeedleStyle.Resolver.getNETObject(value));
	}
	/**
	 * The target of every public constructor and of Resolver.getAPIObject; it only passes the
	 * internal needle up to Indicator.
	 */
	public Needle(com.belnevo.pelvorix.gauge.desktop.internal.Needle nativeObject)
	{
		super(nativeObject);
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).toNetString());
	}
	@Override
	public boolean equals(Object obj)
	{
		// A null or non-Needle argument gives false; otherwise the internal needles' netEquals
		// decides.
		Needle impl = (obj instanceof Needle ? (Needle)obj : (Needle)null);
		if (impl == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject).netEquals(impl.nativeObject));
	}

public static class Resolver
{
	public static void init()
	{
		TypeRegistry.register(Needle.class, com.belnevo.pelvorix.gauge.desktop.internal.Needle.class);
	}

	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
			return null;
		if (apiObject instanceof Needle)
			return (com.belnevo.pelvorix.gauge.desktop.internal.Needle)((Needle)apiObject).nativeObject;
		throw new IllegalArgumentException();
	}

	/**
	 * Builds a new Needle on every call, so repeated lookups of one internal needle give distinct
	 * objects that compare equal only through equals.
	 */
	public static Object getAPIObject(Object nativeObject)
	{
		if (nativeObject == null)
			return null;
		if (nativeObject instanceof com.belnevo.pelvorix.gauge.desktop.internal.Needle)
			return new Needle((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject);
		throw new IllegalArgumentException();
	}
}

	/**
	 * Only the internal needle goes into the stream, and readObject restores nativeObject from
	 * that single object.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Needle)nativeObject);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		nativeObject = (com.belnevo.pelvorix.gauge.desktop.internal.Needle)in.readObject();
	}
}
