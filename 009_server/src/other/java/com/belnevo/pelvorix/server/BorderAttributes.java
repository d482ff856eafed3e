/*
 * Exposes a MarkerBorder through Java types. Each getter reads the wrapped object and converts
 * sfxnet values such as Boolean, Int16 and Color to Java ones, and each setter converts back and
 * writes. Enum properties cross as integer codes through BorderEffect and DashStyle. Loading the
 * class registers the pair with TypeRegistry, and the nested Resolver converts between wrapper and
 * MarkerBorder.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.DashStyle;
import com.belnevo.pelvorix.server.internal.MarkerBorder;
import com.belnevo.sfxnet.System.Int16;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public final class BorderAttributes 
{
	public boolean isVisible()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(this.coreAttributes.getVisible());
	}

	public void setVisible(boolean value)
	{
		this.coreAttributes.setVisible(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public BorderEffect getEffect()
	{
		// An internal code with no matching BorderEffect makes getEnumValue throw
		// IllegalArgumentException.
		return BorderEffect.getEnumValue(this.coreAttributes.getEffect().mValue);
	}

	public void setEffect(BorderEffect value)
	{
		// The effect is written through applyRepaint rather than a plain setter, with the enum's
		// code wrapped in the internal BorderEffect.Underlying type.
		this.coreAttributes.applyRepaint(new com.belnevo.pelvorix.server.internal.BorderEffect.Underlying(BorderEffect.getUnderlyingValue(value)));
	}

	public Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toJava(this.coreAttributes.getColor());
	}

	public void setColor(Color value)
	{
		this.coreAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.fromJava(value));
	}

	public short getWidth()
	{
		return Int16.toJava(this.coreAttributes.getWidth());
	}

	public void setWidth(short value)
	{
		this.coreAttributes.setWidth(Int16.fromJava(value));
	}

	public DashStyle getStyle()
	{
		return DashStyle.getEnumValue(this.coreAttributes.getStyle().mValue);
	}

	public void setStyle(DashStyle value)
	{
		this.coreAttributes.setStyle(new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying(DashStyle.getUnderlyingValue(value)));
	}

	public boolean isBetweenSegments()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(this.coreAttributes.getBetweenSegments());
	}

	public void setBetweenSegments(boolean value)
	{
		this.coreAttributes.setBetweenSegments(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public boolean isUseForLines()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(this.coreAttributes.getUseForLines());
	}

	public void setUseForLines(boolean value)
	{
		this.coreAttributes.setUseForLines(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(this.coreAttributes.toNetString());
	}

	/**
	 * Every accessor dereferences this field, so a wrapper built with null fails with
	 * NullPointerException on first use. Wrappers keep the MarkerBorder they were given, so
	 * changes made through one show through every wrapper of the same object.
	 */
	protected MarkerBorder coreAttributes = null;

	static
	{
		Resolver.init();
	}

	public BorderAttributes(MarkerBorder coreAttributes)
	{
		this.coreAttributes = coreAttributes;
	}

	@Override
	public boolean equals(Object borderAttributes)
	{
		// Null and non-BorderAttributes arguments give false; otherwise netEquals on the two
		// MarkerBorder objects decides.
		BorderAttributes attributes = borderAttributes instanceof BorderAttributes ? (BorderAttributes) borderAttributes : (BorderAttributes) null;
		if (attributes == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(this.coreAttributes.netEquals(attributes.coreAttributes));
	}

	// Converts between this API wrapper and its internal counterpart.
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(BorderAttributes.class, MarkerBorder.class);
		}

		public static Object getNETObject(Object borderAttributes)
		{
			if (borderAttributes == null)
			{
				return null;
			}
			if ((borderAttributes instanceof BorderAttributes))
			{
				return ((BorderAttributes) borderAttributes).coreAttributes;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object borderAttributes)
		{
			if (borderAttributes == null)
			{
				return null;
			}
			if ((borderAttributes instanceof MarkerBorder))
			{
				// Each call wraps the MarkerBorder in a new BorderAttributes that writes through
				// to it.
				return new BorderAttributes((MarkerBorder) borderAttributes);
			}
			throw new IllegalArgumentException();
		}
	}
}
