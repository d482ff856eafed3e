package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.util.EnumSet;

/** 
 The legend box is a <see cref="DockableBar"/> object that holds the legend items of a chart.
*/
public final class LegendBox extends DockableBar
{
	/**
	 * Registers the LegendBox type pair on first initialization of this class.
	 */
	static
	{
		Resolver.init();
	}

	/** 
	 Initializes a new instance of the <see cref="LegendBox"/> class.
	*/
	public LegendBox()
	{
		// Each wrapper made here owns a fresh internal legend box.
		this(new com.belnevo.pelvorix.server.internal.LegendBox());
	}

	/** 
	 Gets or sets the text color used to draw legend box text.
	*/
	public Color getTextColor()
	{
		// Every property casts internalBar to the internal LegendBox. Both constructors hand one
		// to the base, so the cast holds for instances built here.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getTextColor());
	}
	public void setTextColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}
	
	/** 
	 Gets or sets the font used to display text in the LegendBox.
	*/
	public Font getFont()
	{
		// Fonts and colors are converted between AWT and internal forms on every get and set.
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getFont());
	}
	public void setFont(Font value){
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
	}
	
	/** 
	 Gets or sets a value that indicates how the legend layout and appearance should be altered.
	*/
	public EnumSet<LegendBoxStyles>  getStyle()
	{
		// Style is kept internally as an int and is converted through LegendBoxStyles in both
		// directions.
		return LegendBoxStyles.getEnumSetValue(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getStyle());
	}
	public void setStyle(EnumSet<LegendBoxStyles>  value)
	{
		// Null is refused with IllegalArgumentException before any conversion takes place.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setStyle(LegendBoxStyles.getUnderlyingValue(value));
	}
	
	/** 
	 Gets or sets a value that indicates how content items should be laid out.
	*/
	public ContentLayout  getContentLayout()
	{
		return ContentLayout.getEnumValue(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getContentLayout());
	}
	public void setContentLayout(ContentLayout value)
	{
		// As with setStyle, null is refused before it reaches ContentLayout.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setContentLayout(ContentLayout.getUnderlyingValue(value));
	}
	
	/** 
	 Gets or sets a value that indicates whether the legend box is limited to the plot area.
	*/
	public boolean  isPlotAreaOnly()
	{
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).isPlotAreaOnly();
	}
	public void setPlotAreaOnly(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setPlotAreaOnly(value);
	}
	
	/** 
	 Gets or sets the horizontal legend margin.
	*/
	public int  getMarginX()
	{
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getMarginX();
	}
	public void setMarginX(int value)
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setMarginX(value);
	}
	
	/** 
	 Gets or sets the vertical legend margin.
	*/
	public int  getMarginY()
	{
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getMarginY();
	}
	public void setMarginY(int value)
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setMarginY(value);
	}
	
	/** 
	 Gets a <see cref="HighlightLegendAttributes"/> object that contains information about how to highlight legend items in the LegendBox
	*/
	public HighlightLegendAttributes  getHighlight()
	{
		// Wrapped through the matching resolver. This and the collection getters below have no
		// setters, so changes go through the returned object.
		return (HighlightLegendAttributes)HighlightLegendAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getHighlight());
	}
	
	/** 
	 Gets a collection of custom items for the LegendBox.
	*/
	public CustomLegendItemCollection  getCustomItems()
	{
		return (CustomLegendItemCollection)CustomLegendItemCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getCustomItems());
	}
	
	/** 
	 Gets a collection of item-specific properties for the legend box.
	*/
	public LegendItemAttributesCollection  getItemAttributes()
	{
		return (LegendItemAttributesCollection)LegendItemAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getItemAttributes());
	}
	
	/** 
	 Gets the titles of the LegendBox.
	*/
	public TitleCollection  getTitles()
	{
		return (TitleCollection)TitleCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getTitles());
	}
	
	/** 
	 Gets or sets the line spacing for the LegendBox.
	*/
	public double  getLineSpacing()
	{
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).getLineSpacing();
	}
	public void setLineSpacing(double value)
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).setLineSpacing(value);
	}

	/** 
	 Converts the value of this instance to its equivalent string representation.
	 @return The string representation of the value of this instance.
	*/
	@Override
	public String  toString()
	{
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).toString();
	}

	/** 
	 Forces the LegendBox object to be resized to accommodate all its content.
	*/
	public void sizeToFit()
	{
		((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).sizeToFit();
	}

	/**
	 * Wraps an existing internal box; the default constructor calls this with a new one.
	 */
	public LegendBox(com.belnevo.pelvorix.server.internal.LegendBox box)
	{
		super(box);
		this.internalBar = box;
	}

	// The internal box handed to DockableBar, kept under its own type for the accessors here.
	private final com.belnevo.pelvorix.server.internal.LegendBox internalBar;

	/**
	 * Equal when the wrapped internal boxes report isEqualTo; null and other types give false.
	 */
	@Override
	public boolean  equals(Object obj)
	{
		LegendBox thatLegendBox = (obj instanceof LegendBox ? (LegendBox) obj : null);
		if (thatLegendBox == null)
		{
			return false;
		}
		return ((com.belnevo.pelvorix.server.internal.LegendBox)internalBar).equals(thatLegendBox.internalBar);
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(LegendBox.class, com.belnevo.pelvorix.server.internal.LegendBox.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof LegendBox)
			{
				// Returns the wrapped internal box itself rather than a copy.
				return (com.belnevo.pelvorix.server.internal.LegendBox) ((LegendBox) apiObject).internalBar;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.LegendBox)
			{
				// A fresh wrapper is built on every call, so compare results with equals, not ==.
				return new LegendBox((com.belnevo.pelvorix.server.internal.LegendBox) netObject);
			}
			throw new IllegalArgumentException();
		}
	}
}
