/*
 * Exposes the label settings of a chart point as Java properties over a PointLabelAttributesImpl:
 * visibility, alignments, angle, colours, border width, font, offset, format string and rich-text
 * flag. Every getter and setter forwards to internalLabelAttributes and converts on the way:
 * booleans through the library's Boolean helpers, shorts through Int16, colours and fonts through
 * java.awt converters, the offset through PointF and alignments through their underlying enum
 * value. There is no no-argument constructor, so each instance wraps an existing implementation
 * object, as PointAttributes.getPointLabels does through Resolver.getAPIObject.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.pelvorix.server.internal.PointLabelAttributesImpl;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class PointLabelAttributes
{
	public boolean isVisible() { return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalLabelAttributes.isVisible()); }
	public void setVisible(boolean value) { internalLabelAttributes.setVisible(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value)); }

	/**
	 * Alignment and line alignment share the StringAlignment enum and cross the boundary as its
	 * underlying integer.
	 */
	public StringAlignment getAlignment() { return (StringAlignment)StringAlignment.getEnumValue(internalLabelAttributes.getAlignment().mValue); }
	public void setAlignment(StringAlignment value) { internalLabelAttributes.setAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value))); }

	public StringAlignment getLineAlignment() { return (StringAlignment)StringAlignment.getEnumValue(internalLabelAttributes.getLineAlignment().mValue); }
	public void setLineAlignment(StringAlignment value) { internalLabelAttributes.setLineAlignment(new com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying(StringAlignment.getUnderlyingValue(value))); }

	public short getAngle() { return com.belnevo.sfxnet.System.Int16.toPrimitive(internalLabelAttributes.getAngle()); }
	public void setAngle(short value) { internalLabelAttributes.setAngle(com.belnevo.sfxnet.System.Int16.fromPrimitive(value)); }

	public java.awt.Color getTextColor() { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalLabelAttributes.getTextColor()); }
	public void setTextColor(java.awt.Color value) { internalLabelAttributes.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }

	public java.awt.Color getBackColor() { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalLabelAttributes.getBackColor()); }
	public void setBackColor(java.awt.Color value) { internalLabelAttributes.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }

	public java.awt.Color getBorderColor() { return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(internalLabelAttributes.getBorderColor()); }
	public void setBorderColor(java.awt.Color value) { internalLabelAttributes.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)); }

	public short getBorderWidth() { return com.belnevo.sfxnet.System.Int16.toPrimitive(internalLabelAttributes.getBorderWidth()); }
	public void setBorderWidth(short value) { internalLabelAttributes.setBorderWidth(com.belnevo.sfxnet.System.Int16.fromPrimitive(value)); }

	public java.awt.Font getFont() { return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(internalLabelAttributes.getFont()); }
	public void setFont(java.awt.Font value) { internalLabelAttributes.setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value)); }

	/**
	 * The offset converts between a java.awt.Point and the internal PointF type via the library's
	 * PointF helpers.
	 */
	public java.awt.Point getOffset() { return com.belnevo.sfxnet.internal.PointF.toAwtPoint(internalLabelAttributes.getOffset()); }
	public void setOffset(java.awt.Point value) { internalLabelAttributes.setOffset(com.belnevo.sfxnet.internal.PointF.fromAwtPoint(value)); }

	public String getFormat() { return com.belnevo.sfxnet.System.String.toJavaString(internalLabelAttributes.getFormat()); }
	public void setFormat(String value) { internalLabelAttributes.setFormat(com.belnevo.sfxnet.System.String.fromJavaString(value)); }

	public boolean isRichText() { return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalLabelAttributes.isRichText()); }
	public void setRichText(boolean value) { internalLabelAttributes.setRichText(com.belnevo.sfxnet.System.Boolean.fromPrimitive(value)); }


	/**
	 * The wrapped implementation object and the only state; Resolver hands out this object and
	 * wraps new ones around it.
	 */
	protected PointLabelAttributesImpl internalLabelAttributes = (PointLabelAttributesImpl)null;

	public PointLabelAttributes(PointLabelAttributesImpl iobj)
	{
		internalLabelAttributes = iobj;
	}

	static
	{
		Resolver.init();
	}

	/**
	 * Maps null to null and any other unrecognised type to IllegalArgumentException. Unlike the
	 * PointAttributes resolver it has no subtype branches, and the class is final.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(PointLabelAttributes.class, PointLabelAttributesImpl.class);
		}

		public static Object getNETObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof PointLabelAttributes)
				return ((PointLabelAttributes)o).internalLabelAttributes;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object o)
		{
			if (o == null)
				return null;

			if (o instanceof PointLabelAttributesImpl)
				return new PointLabelAttributes((PointLabelAttributesImpl)o);

			throw new IllegalArgumentException();
		}
	}


	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalLabelAttributes.ToString());
	}

	@Override
	public boolean equals(Object arg)
	{
		PointLabelAttributes sobj = arg instanceof PointLabelAttributes ? (PointLabelAttributes)arg : (PointLabelAttributes)null;
		// An argument that is not a PointLabelAttributes, null included, compares unequal;
		// otherwise the implementation objects' Equals decides.
		if (sobj == null)
			return com.belnevo.sfxnet.System.Boolean.toPrimitive(new com.belnevo.sfxnet.System.Boolean(false));

		return com.belnevo.sfxnet.System.Boolean.toPrimitive(internalLabelAttributes.Equals(sobj.internalLabelAttributes));
	}
}
