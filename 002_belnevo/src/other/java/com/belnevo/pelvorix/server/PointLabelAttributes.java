package com.belnevo.pelvorix.server;

import com.belnevo.StringAlignment;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;

/** 
PointLabelAttributes represents the properties of a chart point label.
@see PointAttributes
*/ 
public final class PointLabelAttributes
{
	/**
	 * Converts between this wrapper and the internal PointLabelAttributes. Null maps to null, and
	 * other types throw IllegalArgumentException.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init() 
		{
			TypeRegistry.register(PointLabelAttributes.class, com.belnevo.pelvorix.server.internal.PointLabelAttributes.class);
		}
		
		public static Object getNETObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof PointLabelAttributes)
				return ((PointLabelAttributes) object).internalLabel;

			throw new IllegalArgumentException();
		}

		/**
		 * Reuses the wrapper already attached to the internal label. Otherwise a new wrapper is
		 * built and attaches itself.
		 */
		public static Object getAPIObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointLabelAttributes && ((com.belnevo.pelvorix.server.internal.PointLabelAttributes) object).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.PointLabelAttributes) object).mApiObject;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointLabelAttributes)
				return new PointLabelAttributes((com.belnevo.pelvorix.server.internal.PointLabelAttributes) object);

			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object object)
		{
			return getNETObject(object);
		}
		
		public Object getApiObject(Object object)
		{
			return getAPIObject(object);
		}
		
		private static ObjectResolver resolver = null;
		
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.PointLabelAttributes internalLabel = null;
	
	/**
	 * Registers the type mapping when the class loads.
	 */
	static
	{
		Resolver.init();
	}
		
	/** 
	    PointLabelAttributes(com.belnevo.pelvorix.server.internal.PointLabelAttributes)
	    Initializes a new instance of the PointLabelAttributes class. 
	
	@see PointAttributes#getPointLabels
	*/ 
	public PointLabelAttributes(com.belnevo.pelvorix.server.internal.PointLabelAttributes internalLabel) 
	{
		// There is no public no-argument constructor, so instances only wrap an existing internal
		// label. internalLabel must not be null.
		this.internalLabel = internalLabel;
		// This back-reference lets getAPIObject return this instance for the internal label.
		this.internalLabel.mApiObject = this;
	}
	
	/** 
	Gets or sets the alignment of the point label text.
	*/ 
	
	public StringAlignment getAlignment()
	{
		return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.getEnumValue(this.internalLabel.getAlignment());
	}
	
	public void setAlignment(StringAlignment value)
	{
		// Alignment setters reject null with IllegalArgumentException, because null has no
		// underlying value.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalLabel.setAlignment(value.getUnderlyingValue());
	}
	
	/** 
	Gets or sets the angle at which the point label text is rotated.
	*/ 
	
	public short getAngle()
	{
		return this.internalLabel.getAngle();
	}
	
	public void setAngle(short value)
	{
		this.internalLabel.setAngle(value);
	}
	
	/** 
	Gets or sets the color of the background for the point label area.
	*/ 
	
	public Color getBackColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.internalLabel.getBackColor());
	}
	
	public void setBackColor(Color value)
	{
		this.internalLabel.setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	Gets or sets the color of the point label border.
	*/ 
	
	public Color getBorderColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.internalLabel.getBorderColor());
	}
	
	public void setBorderColor(Color value)
	{
		this.internalLabel.setBorderColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	Gets or sets the width of the point label border.
	*/ 
	
	public short getBorderWidth()
	{
		return this.internalLabel.getBorderWidth();
	}
	
	public void setBorderWidth(short value)
	{
		this.internalLabel.setBorderWidth(value);
	}
	
	/** 
	Gets or sets the font of the series point label text.
	*/ 
	
	public Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(this.internalLabel.getFont());
	}
	
	public void setFont(Font value)
	{
		this.internalLabel.setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
	}
	
	/** 
	Gets or sets the format of the point label text.
	*/ 
	
	public String getFormat()
	{
		return this.internalLabel.getFormat();
	}
	
	public void setFormat(String value)
	{
		this.internalLabel.setFormat(value);
	}
	
	/** 
	Gets or sets the line alignment of the point label text.
	*/ 
	
	public StringAlignment getLineAlignment()
	{
		return com.belnevo.sfxnet.System.Drawing.StringAlignment.Underlying.Resolver.getEnumValue(this.internalLabel.getLineAlignment());
	}
	
	public void setLineAlignment(StringAlignment value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalLabel.setLineAlignment(value.getUnderlyingValue());
	}
	
	/** 
	Gets or sets the offset of the point label from the current point.
	*/ 
	
	public Point getOffset()
	{
		// The offset is converted through the Point resolver in both directions.
		return com.belnevo.sfxnet.System.Drawing.Point.Resolver.getAPIObject(this.internalLabel.getOffset());
	}
	
	public void setOffset(Point value)
	{
		this.internalLabel.setOffset(com.belnevo.sfxnet.System.Drawing.Point.Resolver.getNETObject(value));
	}
	
	/** 
	A boolean value that specifies whether to render the label using a rich text rendering mechanism. 
	*/ 
	
	public boolean isRichText()
	{
		return this.internalLabel.isRichText();
	}
	
	public void setRichText(boolean value)
	{
		this.internalLabel.setRichText(value);
	}
	
	/** 
	Gets or sets the color of the point label text.
	*/ 
	
	public Color getTextColor()
	{
		// Text color maps to the internal ForeColor property.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.internalLabel.getForeColor());
	}
	
	public void setTextColor(Color value)
	{
		this.internalLabel.setForeColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	Specifies whether the point label text is visible.
	*/ 
	
	public boolean isVisible()
	{
		return this.internalLabel.isVisible();
	}
	
	public void setVisible(boolean value)
	{
		this.internalLabel.setVisible(value);
	}
	
	@Override
	public String toString()
	{
		return this.internalLabel.ToString();
	}
	
	@Override
	public boolean equals(Object other)
	{
		// Equality is decided by the internal labels. Null or a foreign type gives false.
		PointLabelAttributes castedOther = (other instanceof PointLabelAttributes) ? (PointLabelAttributes) other : null;
		if (castedOther == null)
		{
			return false;
		}
		return this.internalLabel.Equals(castedOther.internalLabel);
			
	}
	
}
