package com.belnevo.pelvorix.server;

import com.belnevo.HatchStyle;
import com.belnevo.server.Link;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Image;

/**
A <b>CustomLegendItem</b> defines a custom chart legend entry.
 */
public final  class CustomLegendItem
{
		
	/**
	 Initializes a new instance of the <b>CustomLegendItem</b> class.
	 */
	public CustomLegendItem()
	{
		// Routes through the wrapping constructor so that the new internal item gets its
		// back-reference to this wrapper.
		this (new com.belnevo.pelvorix.server.internal.CustomLegendItem());
	}
	
	/**
	 The alternate color of the legend entry.
	 */
	public Color getAlternateColor()
	{
		// The alternate color is stored in the internal item's Color property, while the main
		// color below uses FillColor.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalItem.getColor());
	}
	public void setAlternateColor(Color  value)
	{
		internalItem.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/**
	 A <b>PointAttributes</b> object that describes the point attributes of the legend entry.
	 */
	public PointAttributes getAttributes()
	{
		return (PointAttributes)PointAttributes.Resolver.getAPIObject(internalItem.getAttributes());
	}
	public void setAttributes(PointAttributes  value)
	{
		internalItem.setAttributes((com.belnevo.pelvorix.server.internal.PointAttributes  )PointAttributes.Resolver.getNETObject(value));
	}
	
	/**
	 A <b>BorderAttributes</b> object that describes the border of the legend entry.
	 */
	public BorderAttributes getBorder()
	{
		// The border is the internal item's label style. It is read-only here, and changes go
		// through the returned object.
		return (BorderAttributes)BorderAttributes.Resolver.getAPIObject(internalItem.getLabelStyle());
	}
	
	/**
	 The color of the legend entry.
	 */
	public Color getColor()
	{
		// The main color maps to the internal FillColor, not to Color, which holds the alternate
		// color.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalItem.getFillColor());
	}
	public void setColor(Color  value)
	{
		internalItem.setFillColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	
	/**
	 A <b>Link</b> object that describes the link for the legend entry.
	 */
	public Link getLink()
	{
		return (Link)Link.Resolver.getAPIObject(internalItem.getLink());
	}
	
	/**
	 The marker shape of the legend entry.
	 */
	public MarkerShape getMarkerShape()
	{
		return MarkerShape.Resolver.getEnumValue(internalItem.getMarkerShape());
	}
	public void setMarkerShape(MarkerShape  value)
	{
		// A null shape is rejected before its underlying value is read.
		if (value == null)
			throw new IllegalArgumentException();

		internalItem.setMarkerShape(value.getUnderlyingValue());
	}
	
	/**
	 A <b>CustomLegendItem</b> object that the entry depends on.
	 */
	public CustomLegendItem getParent()
	{
		return (CustomLegendItem)Resolver.getAPIObject(internalItem.getParent());
	}
	public void setParent(CustomLegendItem  value)
	{
		internalItem.setParent((com.belnevo.pelvorix.server.internal.CustomLegendItem  )Resolver.getNETObject(value));
	}
	
	/**
	 A <b>HatchStyle</b> object that describes the pattern to fill the legend item.
	 */
	public HatchStyle getPattern()
	{
		return com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle.Underlying.Resolver.getApiEnumValue(internalItem.getFillModeValue());
	}
	public void setPattern(HatchStyle  value)
	{
		// A null pattern is rejected because its underlying value is needed.
		if (value == null)
			throw new IllegalArgumentException();

		internalItem.setFillModeValue(value.getUnderlyingValue());
	}
	
	/**
	 An <b>Image</b> object that describes an image to draw in the legend entry.
	 */
	public Image getPicture()
	{
		return com.belnevo.sfxnet.System.Drawing.Image.Resolver.getAPIObject(internalItem.getImage());
	}
	public void setPicture(Image  value)
	{
		internalItem.setImage(com.belnevo.sfxnet.System.Drawing.Image.Resolver.getNETObject(value));
	}
	
	/**
	 true if the custom legend item is a line, false otherwise.
	 */
	public boolean isShowLine()
	{
		return internalItem.getShowLine();
	}
	public void setShowLine(boolean  value)
	{
		internalItem.setShowLine(value);
	}
	
	/**
	 A text description of the entry.
	 */
	public String getText()
	{
		return internalItem.getText();
	}
	public void setText(String  value)
	{
		internalItem.setText(value);
	}
	
	/**
	 Resets the value of the ShowLine property to its default value.
	 */
	public void resetShowLine()
	{
		internalItem.resetShowLine();
	}
	
	/**
	 Returns the string representation of the value of an instance of the <b>CustomLegendItem</b> class.
	 * @return Returns the String that represents the string representation of the value of an instance of the <b>CustomLegendItem</b> class.
	 */
	public String toString()
	{
		return internalItem.ToString();
	}
	
	/**
	 Determines whether two instances of the <b>CustomLegendItem</b> class have the same value.
	 */
	public boolean equals(Object  obj)
	{
		// Null or any other type compares unequal. Otherwise equality is decided by the internal
		// items.
		CustomLegendItem item = obj instanceof CustomLegendItem ? (CustomLegendItem)obj : null;
		if (item == null)
			return false;

		return internalItem.Equals(item.internalItem);
	}

    /**
     * Set once by the wrapping constructor. Each wrapper holds exactly one internal item.
     */
    protected com.belnevo.pelvorix.server.internal.CustomLegendItem internalItem = null;
 	public CustomLegendItem(com.belnevo.pelvorix.server.internal.CustomLegendItem item)
 	{
        this.internalItem = item;
	    // The back-reference lets Resolver.getAPIObject hand out this same wrapper again instead
	    // of creating a second one. A null item fails here with a NullPointerException.
	    item.mApiObject = this;
	}


	/**
	 Maps between API wrappers and the internal legend item objects.
	 */
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomLegendItem.class, com.belnevo.pelvorix.server.internal.CustomLegendItem.class);
		}

		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;

			// Anything that is not a CustomLegendItem wrapper is rejected rather than passed
			// through.
			if (obj instanceof CustomLegendItem)
				return (Object)((CustomLegendItem)obj).internalItem;

			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;

			// An internal item that already has a wrapper returns it, so repeated getters yield
			// the same object.
			if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem && (Object)((com.belnevo.pelvorix.server.internal.CustomLegendItem)obj).mApiObject != null)
				return (Object)((com.belnevo.pelvorix.server.internal.CustomLegendItem)obj).mApiObject;

			// Only a fresh internal item reaches here. Its new wrapper registers itself as
			// mApiObject through the constructor.
			if (obj instanceof com.belnevo.pelvorix.server.internal.CustomLegendItem)
				return new CustomLegendItem((com.belnevo.pelvorix.server.internal.CustomLegendItem)obj);

			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}

		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		private static ObjectResolver resolver = null;
		public static ObjectResolver getResolver()
		{
			// The resolver is created on the first call and reused afterwards.
			if (resolver == null)
		        resolver = new Resolver();

			return resolver;
		}
	}

	/**
	 * Registers the wrapper-to-internal type pair when the class is loaded.
	 */
	static 
	{
		Resolver.init();
	}
}
