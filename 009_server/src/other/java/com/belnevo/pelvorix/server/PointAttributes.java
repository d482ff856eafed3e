/*
 * Lets Java code read and set one chart point's appearance: shape, fill, marker, volume, colours,
 * hatch pattern, picture, text and tag, plus border, line, link and label sub-objects. Each
 * accessor converts between Java types (short, String, java.awt Color and Image, Java enums) and
 * the internal library's wrappers, then forwards to internalAttributes, so the wrapper holds no
 * other state. Sub-object getters return whatever the matching resolver builds over the internal
 * sub-object and have no setter. Resolver converts in both directions and sends the more specific
 * attribute types to their own resolvers before handling the plain case.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.sfxnet.internal.ExtensionResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class PointAttributes
{
	/**
	 * Builds a new internal object and wraps it.
	 */
	public PointAttributes()
	{
		this(new com.belnevo.pelvorix.server.internal.PointAttributes());
	}

	/**
	 * Border, line, link and point-label settings are reached only through getters like this one;
	 * each result comes from the matching Resolver.getAPIObject applied to the internal
	 * sub-object.
	 */
	public BorderAttributes getBorder() { return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(internalAttributes.getBorder()); }

	public LineAttributes getLine() { return (LineAttributes)LineAttributes.Resolver.getAPIObject(internalAttributes.getLine()); }

	/**
	 * Enum properties cross the boundary as their underlying integer. The getter reads mValue from
	 * the internal value and looks up the Java enum constant, and the setter wraps
	 * getUnderlyingValue in the internal Underlying type.
	 */
	public BarShape getBarShape() { return (BarShape)BarShape.getEnumValue(internalAttributes.getBarShape().mValue); }
	public void setBarShape(BarShape value) { internalAttributes.setBarShape(new com.belnevo.pelvorix.server.internal.BarShape.Underlying(BarShape.getUnderlyingValue(value))); }

	public FillMode getFillMode() { return (FillMode)FillMode.getEnumValue(internalAttributes.getFillMode().mValue); }
	public void setFillMode(FillMode value) { internalAttributes.setFillMode(new com.belnevo.pelvorix.server.internal.FillMode.Underlying(FillMode.getUnderlyingValue(value))); }

	public MarkerShape getMarkerShape() { return (MarkerShape)MarkerShape.getEnumValue(internalAttributes.getMarkerShape().mValue); }
	public void setMarkerShape(MarkerShape value) { internalAttributes.setMarkerShape(new com.belnevo.pelvorix.server.internal.MarkerShape.Underlying(MarkerShape.getUnderlyingValue(value))); }

	/**
	 * Short properties are boxed and unboxed through the library's Int16 helpers.
	 */
	public short getMarkerSize() { return com.belnevo.sfxnet.System.Int16.toPrimitive(internalAttributes.getMarkerSize()); }
	public void setMarkerSize(short value) { internalAttributes.setMarkerSize(com.belnevo.sfxnet.System.Int16.fromPrimitive(value)); }

	public short getVolume() { return com.belnevo.sfxnet.System.Int16.toPrimitive(internalAttributes.getVolume()); }
	public void setVolume(short value) { internalAttributes.setVolume(com.belnevo.sfxnet.System.Int16.fromPrimitive(value)); }

	/**
	 * Image and colour properties are converted to and from java.awt types by the library's
	 * Drawing helpers.
	 */
	public java.awt.Image getPicture() { return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(internalAttributes.getPicture()); }
	public void setPicture(java.awt.Image value) { internalAttributes.setPicture(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value)); }

	public java.awt.Color getColor() { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAttributes.getColor()); }
	public void setColor(java.awt.Color value) { internalAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }

	public java.awt.Color getAlternateColor() { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalAttributes.getAlternateColor()); }
	public void setAlternateColor(java.awt.Color value) { internalAttributes.setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }

	public HatchStyle getPattern() { return (HatchStyle)HatchStyle.getEnumValue(internalAttributes.getPattern().mValue); }
	public void setPattern(HatchStyle value) { internalAttributes.setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value))); }

	public Link getLink() { return (Link)Link.Resolver.getAPIObject(internalAttributes.getLink()); }

	public short getSeparateSlice() { return com.belnevo.sfxnet.System.Int16.toPrimitive(internalAttributes.getSeparateSlice()); }
	public void setSeparateSlice(short value) { internalAttributes.setSeparateSlice(com.belnevo.sfxnet.System.Int16.fromPrimitive(value)); }

	public String getText() { return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.getText()); }
	public void setText(String value) { internalAttributes.setText(com.belnevo.sfxnet.System.String.fromJavaString(value)); }

	/**
	 * The tag may be any object; the library's Object helpers convert it in each direction.
	 */
	public Object getTag() { return com.belnevo.sfxnet.System.Object.getAPIObject(internalAttributes.getTag()); }
	public void setTag(Object value) { internalAttributes.setTag(com.belnevo.sfxnet.System.Object.getNETObject(value)); }

	public PointLabelAttributes getPointLabels() { return (PointLabelAttributes)PointLabelAttributes.Resolver.getAPIObject(internalAttributes.getPointLabels()); }


	/**
	 * The internal object every accessor reads and writes; Resolver.getNETObject hands out this
	 * same object for a plain PointAttributes.
	 */
	protected com.belnevo.pelvorix.server.internal.PointAttributes internalAttributes = (com.belnevo.pelvorix.server.internal.PointAttributes)null;

	public PointAttributes(com.belnevo.pelvorix.server.internal.PointAttributes iobj)
	{
		internalAttributes = iobj;
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalAttributes.ToString());
	}

	@Override
	public boolean equals(Object arg)
	{
		PointAttributes sobj = arg instanceof PointAttributes ? (PointAttributes)arg : (PointAttributes)null;
		// An argument that is not a PointAttributes, null included, compares unequal; otherwise
		// the internal objects' Equals decides.
		if (sobj == null)
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalAttributes.Equals(sobj.internalAttributes));
	}

	/**
	 * Registers the wrapper and internal pairing with TypeRegistry when the class is loaded.
	 */
	static
	{
		Resolver.init();
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(PointAttributes.class, com.belnevo.pelvorix.server.internal.PointAttributes.class);
		}

		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;

			// The specific types are tested before the general PointAttributes check. That way,
			// any of them that is a PointAttributes is unwrapped by its own resolver rather than
			// by the base branch.
			if (o instanceof ConditionalAttributes)
				return ConditionalAttributes.Resolver.getNETObject(o);

			if (o instanceof GlobalAttributes)
				return GlobalAttributes.Resolver.getNETObject(o);

			if (o instanceof SeriesAttributes)
				return SeriesAttributes.Resolver.getNETObject(o);

			// map attributes are resolved by class name
			Object result;
			// A null result means the extension resolver did not handle o, and control falls
			// through to the plain PointAttributes case.
			if ((result = ExtensionResolver.resolveNETObject("com.belnevo.pelvorix.server.maps.DefaultAttributes", o)) != null)
				return result;

			if (o instanceof PointAttributes)
				return ((PointAttributes)o).internalAttributes;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;

			// Follows the same order as getNETObject on the internal side: specific internal
			// types, then the name-based lookup, then a new base wrapper for a plain internal
			// PointAttributes. Anything else raises IllegalArgumentException.
			if (o instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)
				return ConditionalAttributes.Resolver.getAPIObject(o);

			if (o instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)
				return GlobalAttributes.Resolver.getAPIObject(o);

			if (o instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)
				return SeriesAttributes.Resolver.getAPIObject(o);

			// map attributes are resolved by class name
			Object result;
			if ((result = ExtensionResolver.resolveAPIObject("com.belnevo.pelvorix.server.maps.DefaultAttributes", "com.belnevo.pelvorix.server.internal.Maps.DefaultAttributes", o)) != null)
				return result;

			if (o instanceof com.belnevo.pelvorix.server.internal.PointAttributes)
				return new PointAttributes((com.belnevo.pelvorix.server.internal.PointAttributes)o);

			throw new IllegalArgumentException();
		}
	}
}
