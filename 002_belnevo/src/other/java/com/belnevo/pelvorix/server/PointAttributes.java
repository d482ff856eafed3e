package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.server.Link;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;
import java.awt.Image;

/** 
PointAttributes represents the appearance styles to be applied to a single chart point.
*/ 
public class PointAttributes 
{
	/**
	 * Converts between this wrapper and the internal PointAttributes in both directions, and
	 * registers the type pair with TypeRegistry.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init() 
		{
			TypeRegistry.register(PointAttributes.class, com.belnevo.pelvorix.server.internal.PointAttributes.class);
		}
		
		/**
		 * The ConditionalAttributes, GlobalAttributes and SeriesAttributes checks come before the
		 * PointAttributes check. If those types extend this class, each is still unwrapped by its
		 * own resolver. Null maps to null.
		 */
		public static Object getNETObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof ConditionalAttributes)
				return ConditionalAttributes.Resolver.getNETObject(object);
			else if (object instanceof GlobalAttributes)
				return GlobalAttributes.Resolver.getNETObject(object);
			else if (object instanceof SeriesAttributes)
				return SeriesAttributes.Resolver.getNETObject(object);
			else if (object instanceof PointAttributes)
				return ((PointAttributes) object).internalAttributes;

			// A non-null object of any other type is rejected, not passed through.
			throw new IllegalArgumentException();
		}

		/**
		 * Reuses the wrapper already attached to an internal object, so repeated lookups of one
		 * internal object yield the same Java instance. Otherwise a new wrapper is built, and its
		 * constructor attaches it. Null maps to null.
		 */
		public static Object getAPIObject(Object object)
		{
			if (object == null)
				return null;
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointAttributes && ((com.belnevo.pelvorix.server.internal.PointAttributes) object).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.PointAttributes) object).mApiObject;
			else if (object instanceof com.belnevo.pelvorix.server.internal.ConditionalAttributes)
				return ConditionalAttributes.Resolver.getAPIObject(object);
			else if (object instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)
				return GlobalAttributes.Resolver.getAPIObject(object);
			else if (object instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)
				return SeriesAttributes.Resolver.getAPIObject(object);
			else if (object instanceof com.belnevo.pelvorix.server.internal.PointAttributes)
				return new PointAttributes((com.belnevo.pelvorix.server.internal.PointAttributes) object);

			// A non-null object of any other type is rejected.
			throw new IllegalArgumentException();
		}

		/**
		 * These instance methods expose the static conversions through ObjectResolver, so wrapped
		 * collections and lists can convert elements with this resolver.
		 */
		public Object getNetObject(Object object)
		{
			return getNETObject(object);
		}
		
		public Object getApiObject(Object object)
		{
			return getAPIObject(object);
		}
		
		/**
		 * Created lazily on first request. The null check is unsynchronized, so concurrent first
		 * calls may each build a Resolver. Resolver keeps no instance state, so any of them
		 * converts the same way.
		 */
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
	
	/** 
	Initializes a new instance of the PointAttributes class backed by a new internal instance.
	*/ 
	public PointAttributes()
	{
		this(new com.belnevo.pelvorix.server.internal.PointAttributes());
	}
	
	protected com.belnevo.pelvorix.server.internal.PointAttributes internalAttributes = null;
	
	/**
	 * Registers the type mapping when the class loads, before any conversion through TypeRegistry
	 * needs it.
	 */
	static
	{
		Resolver.init();
	}
		
	/** 
	    PointAttributes(com.belnevo.pelvorix.server.internal.PointAttributes)
	    Initializes a new instance of the PointAttributes class. 
	*/ 
	public PointAttributes(com.belnevo.pelvorix.server.internal.PointAttributes internalAttributes) 
	{
		// internalAttributes must not be null, or the next line throws NullPointerException.
		this.internalAttributes = internalAttributes;
		// This back-reference lets getAPIObject return this wrapper for the internal object.
		// Wrapping the same internal object again replaces the link with the newer wrapper.
		this.internalAttributes.mApiObject = this;
	}
	
	@Override
	public String toString()
	{
		return this.internalAttributes.ToString();
	}
	
	@Override
	public boolean equals(Object other)
	{
		// Equality is decided by the internal objects. Two distinct wrappers are equal when their
		// internal attributes are. Null or a foreign type gives false.
		PointAttributes castedOther = (other instanceof PointAttributes) ? (PointAttributes) other : null;
		if (castedOther == null)
		{
			return false;
		}
		return this.internalAttributes.Equals(castedOther.internalAttributes);
			
	}
	
	/** 
	Gets or sets the second color for the point. 
	*/ 
	
	public Color getAlternateColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.internalAttributes.getAlternateColor());
	}
	
	public void setAlternateColor(Color value)
	{
		this.internalAttributes.setAlternateColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	Specifies the shape to use in rendering bar chart series. 
	*/ 
	
	public BarShape getBarShape()
	{
		return BarShape.Resolver.getEnumValue(this.internalAttributes.getBarShape());
	}
	
	public void setBarShape(BarShape value)
	{
		// Enum setters reject null with IllegalArgumentException, because no underlying value
		// exists to pass on.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalAttributes.setBarShape(value.getUnderlyingValue());
	}
	
	/** 
	The BorderAttributes instance that specifies the border (frame) rendering. 
	*/ 
	
	public BorderAttributes getBorder()
	{
		// Nested objects come back through their resolver, which reuses an existing wrapper for
		// the same internal object.
		return (BorderAttributes) BorderAttributes.Resolver.getAPIObject(this.internalAttributes.getBorder());
	}
	
	/** 
	Gets or sets the color used to fill the item. 
	*/ 
	
	public Color getColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.internalAttributes.getColor());
	}
	
	public void setColor(Color value)
	{
		this.internalAttributes.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/** 
	getEffects()
	The attribute list of effects that may be applied to the point. 
	*/ 
	
	@SuppressWarnings({"rawtypes", "unchecked"})
	public java.util.List<com.belnevo.pelvorix.server.AttributeEffect> getEffects()
	{
		// Each element is converted through AttributeEffect's resolver.
		return (java.util.List<com.belnevo.pelvorix.server.AttributeEffect>) Collection.Resolver.wrap(this.internalAttributes.getEffects(), AttributeEffect.Resolver.getResolver());
	}
	
	/** 
	Specifies the fill mode that will be used to display the point in chart view.
	*/ 
	
	public FillMode getFillMode()
	{
		return FillMode.Resolver.getEnumValue(this.internalAttributes.getFillMode());
	}
	
	public void setFillMode(FillMode value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalAttributes.setFillMode(value.getUnderlyingValue());
	}
	
	/** 
	Gets the LineAttributes instance that is used for a Point item rendering.
	*/ 
	
	public LineAttributes getLine()
	{
		return (LineAttributes) LineAttributes.Resolver.getAPIObject(this.internalAttributes.getLine());
	}
	
	/** 
	A link object that specifies a location for a hyperlink behavior for the item.
	*/ 
	
	public Link getLink()
	{
		return (Link) Link.Resolver.getAPIObject(this.internalAttributes.getLink());
	}
	
	/** 
	Gets or sets the type of the marker. 
	*/ 
	
	public MarkerShape getMarkerShape()
	{
		return MarkerShape.Resolver.getEnumValue(this.internalAttributes.getMarkerShape());
	}
	
	public void setMarkerShape(MarkerShape value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalAttributes.setMarkerShape(value.getUnderlyingValue());
	}
	
	/** 
	Gets or sets the character used for the marker shape. 
	*/ 
	
	public int getMarkerShapeCharacter()
	{
		return this.internalAttributes.getMarkerShapeCharacter();
	}
	
	public void setMarkerShapeCharacter(int value)
	{
		this.internalAttributes.setMarkerShapeCharacter(value);
	}
	
	/** 
	Gets or sets the size of the marker. 
	*/ 
	
	public short getMarkerSize()
	{
		return this.internalAttributes.getMarkerSize();
	}
	
	public void setMarkerSize(short value)
	{
		this.internalAttributes.setMarkerSize(value);
	}
	
	/** 
	Gets or sets the style of the marker. 
	*/ 
	
	public MarkerStyle getMarkerStyle()
	{
		return MarkerStyle.Resolver.getEnumValue(this.internalAttributes.getMarkerStyle());
	}
	
	public void setMarkerStyle(MarkerStyle value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalAttributes.setMarkerStyle(value.getUnderlyingValue());
	}
	
	/** 
	Gets or sets the name of shape which should be used as a marker. 
	*/ 	
	
	public String getMarkerTemplate()
	{
		return this.internalAttributes.getMarkerTemplate();
	}
	
	public void setMarkerTemplate(String value)
	{
		this.internalAttributes.setMarkerTemplate(value);
	}
	
	/** 
	Gets or sets the width of the marker.
	*/ 
	
	public int getMarkerWidth()
	{
		return this.internalAttributes.getMarkerWidth();
	}
	
	public void setMarkerWidth(int value)
	{
		this.internalAttributes.setMarkerWidth(value);
	}
	
	/** 
	Gets or sets a pattern that is used to fill an object. 
	*/ 
	
	public HatchStyle getPattern()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying.Resolver.getEnumValue(this.internalAttributes.getPattern());
	}
	
	public void setPattern(HatchStyle value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		this.internalAttributes.setPattern(value.getUnderlyingValue());
	}
	
	/** 
	Gets or sets the picture used to render the item. 
	*/ 
	
	public Image getPicture()
	{
		// The picture is stored in the internal Image property.
		return com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(this.internalAttributes.getImage());
	}
	
	public void setPicture(Image value)
	{
		this.internalAttributes.setImage(com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(value));
	}
	
	/** 
	The PointLabelAttributes that are used to configure customization of the chart point label.
	@see PointLabelAttributes
	*/ 
	
	public PointLabelAttributes getPointLabels()
	{
		return (PointLabelAttributes) PointLabelAttributes.Resolver.getAPIObject(this.internalAttributes.getPointLabels());
	}
	
	/** 
	Defines the length to offset an item from the pie center.
	*/ 
	
	public short getSeparateSlice()
	{
		return this.internalAttributes.getSeparateSlice();
	}
	
	public void setSeparateSlice(short value)
	{
		this.internalAttributes.setSeparateSlice(value);
	}
	
	/** 
	Gets or sets the object containing the application-defined data (if available).
	*/ 
	
	public Object getTag()
	{
		// The tag is stored as the internal custom data and converted through the Object resolver
		// in both directions.
		return com.belnevo.sfxnet.System.Object.Resolver.getAPIObject(this.internalAttributes.getCustomData());
	}
	
	public void setTag(Object value)
	{
		this.internalAttributes.setCustomData(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(value));
	}
	
	/** 
	Gets or sets an arbitrary string associated with the chart item.
	*/ 
	
	public String getText()
	{
		return this.internalAttributes.getText();
	}
	
	public void setText(String value)
	{
		this.internalAttributes.setText(value);
	}
	
	/** 
	Gets or sets the volume of the item. 
	*/ 
	
	public short getVolume()
	{
		return this.internalAttributes.getVolume();
	}
	
	public void setVolume(short value)
	{
		this.internalAttributes.setVolume(value);
	}
	
}
