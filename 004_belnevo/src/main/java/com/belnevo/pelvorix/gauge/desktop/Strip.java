/*
 * Exposes a strip's thickness, border, colors, hatch pattern, fill type and gradient range as Java
 * types by wrapping an internal strip object and converting each value on the way in and out:
 * float to Single, AWT Color to the library color, and enum to its integer. Every accessor casts
 * the shared internalObject field from ObjectWrapper to the internal Strip type, so that field
 * must hold one for any call to work. Loading the class registers the wrapper-to-internal type
 * pair. The nested Resolver maps objects to and from the linear or radial subclasses.
 * Serialization writes and reads only the wrapped internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.HatchStyle;
import com.belnevo.pelvorix.gauge.desktop.internal.IStripItem;
import com.belnevo.pelvorix.gauge.desktop.internal.IScaleBar;
import com.belnevo.pelvorix.gauge.desktop.internal.ObjectWrapper;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.io.Serializable;

public abstract class Strip extends ObjectWrapper implements IStripItem, IScaleBar, com.belnevo.pelvorix.gauge.desktop.internal.NativeRange, Serializable
{
	private static final long serialVersionUID;
	
	static
	{
		// The UID is set first and Resolver.init runs next, so the type pair is registered as soon
		// as Strip is first initialized.
		serialVersionUID = 1306264659;
		Strip.Resolver.init();
	}
	
	public float getThickness()
	{
		return Single.toFloat(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getThickness());
	}
	
	public void setThickness(float value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).setThickness(Single.fromFloat(value));
	}
	
	public BarBorder getBorder()
	{
		// The internal border is converted by BarBorder's resolver rather than cast directly.
		return (BarBorder)BarBorder.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getBorder());
	}
	
	public Color getAlternateColor()
	{
		// The getter reads getEffectiveColor2 while the setter writes setAlternateColor, so the
		// value read back is what the internal strip reports as its effective second color.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getEffectiveColor2());
	}
	
	public void setAlternateColor(Color value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	
	public HatchStyle getPattern()
	{
		// The internal pattern's raw mValue integer is translated through HatchStyle.getEnumValue;
		// the setter wraps the enum's integer in a new Underlying holder.
		return HatchStyle.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getPattern().mValue);
	}
	
	public void setPattern(HatchStyle value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).setPattern(new com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying(HatchStyle.getUnderlyingValue(value)));
	}
	
	public StripFillType getFillType()
	{
		// Throws IllegalArgumentException from StripFillType.getEnumValue if the internal strip
		// reports a number other than 0, 1 or 2.
		return StripFillType.getEnumValue(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getFillType().mValue);
	}


	public void setFillType(StripFillType value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).setFillType(new com.belnevo.pelvorix.gauge.desktop.internal.StripFillType.Underlying(StripFillType.getUnderlyingValue(value)));
	}

	
	public boolean isUseFullRangeForGradient()
	{
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).getUseFullRangeForGradient());
	}
		
	
	public void setUseFullRangeForGradient(boolean value)
	{
		((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).setUseFullRangeForGradient(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
	}
		
	public Strip(com.belnevo.pelvorix.gauge.desktop.internal.Strip value)
	{
		super(value);
	}
	
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).toNetString());
	}
	
	public boolean equals(Object value)
	{
		// A null argument fails instanceof and compares unequal; otherwise netEquals on the two
		// wrapped internal objects decides, not wrapper identity.
		Strip tmpValue1 = (value instanceof Strip) ? (Strip)value : (Strip)null;
		if (tmpValue1 == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toBoolean(((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject).netEquals(tmpValue1.internalObject));
	}
	
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(Strip.class, com.belnevo.pelvorix.gauge.desktop.internal.Strip.class);
		}
		
		// Tries each concrete strip type in turn; the first non-null result wins.
		public static Object getNETObject(Object value)
		{
			if (value == null)
				return null;
			
			Object tmpValue = (Object)null;
			try
			{
				// If this lookup throws, tmpValue stays null, so the finally block does not return
				// and the exception propagates without the radial type being tried. The second try
				// is reached only when the linear lookup returns null without throwing.
				tmpValue = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.LinearStrip", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			try
			{
				tmpValue = ObjectResolver.toNetObject("com.belnevo.pelvorix.gauge.desktop.RadialStrip", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			throw new IllegalArgumentException();
		}
		
		// Tries each concrete strip type in turn; the first non-null result wins.
		public static Object getAPIObject(Object value)
		{
			if (value == null)
				return null;
			
			Object tmpValue = (Object)null;
			try
			{
				// The same finally pattern applies here: only a null result from the linear pair
				// lets the radial pair be tried.
				tmpValue = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.LinearStrip", "com.belnevo.pelvorix.gauge.desktop.internal.LinearStrip", value);
			}
			finally
			{
				if (tmpValue != null)
				return tmpValue;
		
			}
			try
			{
				tmpValue = ObjectResolver.toApiObject("com.belnevo.pelvorix.gauge.desktop.RadialStrip", "com.belnevo.pelvorix.gauge.desktop.internal.RadialStrip", value);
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
		// Only the internal strip is written, as a single object, and readObject expects exactly
		// that form back.
		stream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.Strip)this.internalObject);
	}
	
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException
	{
		this.internalObject = (com.belnevo.pelvorix.gauge.desktop.internal.Strip)stream.readObject();
	}
}
