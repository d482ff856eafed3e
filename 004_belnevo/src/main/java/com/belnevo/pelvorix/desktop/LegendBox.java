package com.belnevo.pelvorix.desktop;

import java.awt.Color;
import java.awt.Font;
import java.io.Serializable;
import java.util.EnumSet;

/** The LegendBox object presents a list of LegendItemAttributes objects attached to the chart. Each of LegendItemAttributes objects represent and describe the attributes of a data series object attached to the Chart object.
**/
public final class LegendBox extends DockableBar implements Serializable
{
	/**
	 * Part of the serialized form. Changing it makes previously written streams unreadable.
	 */
	private static final long serialVersionUID = -458310422;

	static
	{
		// Registers the type mapping once, when the class is first loaded.
		Resolver.init();
	}

	/** Initializes an instance.
	**/
	public LegendBox()
	{
		// The no-argument form wraps a freshly created underlying legend box.
		this(new com.belnevo.pelvorix.desktop.internal.LegendBox());
	}

	/** Gets the color used to draw the labels.
	**/
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getTextColor());
	}

	/** Sets the color used to draw the labels.
	**/
	public void setTextColor(Color value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setTextColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
	}

	/** Gets the associated Font object.
	**/
	public Font getFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.toAwtFont(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getFont());
	}

	/** Sets the associated Font object.
	**/
	public void setFont(Font value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setFont(com.belnevo.sfxnet.System.Drawing.Font.fromAwtFont(value));
	}

	/** Specifies the style.
	**/
	public EnumSet<LegendBoxStyles> getStyle()
	{
		// The underlying style is a bit mask decoded into a set of flags. For example, 5 gives
		// WORDBREAK and SHOW_MENU.
		return LegendBoxStyles.getEnumSetValue(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getStyle().mValue);
		
	}

	/** Specifies the style.
	**/
	public void setStyle(EnumSet<LegendBoxStyles> value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setStyle(new com.belnevo.pelvorix.desktop.internal.LegendBoxStyles.Underlying(LegendBoxStyles.getUnderlyingValue(value)));		
	}

	/** Specifies the layout.
	**/
	public ContentLayout getContentLayout()
	{
		// Converts the underlying layout code to the public enum.
		return ContentLayout.getEnumValue(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getContentLayout().mValue);
		
	}

	/** Specifies the layout.
	**/
	public void setContentLayout(ContentLayout value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setContentLayout(new com.belnevo.pelvorix.desktop.internal.ContentLayout.Underlying(ContentLayout.getUnderlyingValue(value)));		
	}

	/** Gets a value indicating if the legend box is anchored to the plot area.
	**/
	public boolean isPlotAreaOnly()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).isPlotAreaOnly());
	}

	/** Sets a value indicating if the legend box is anchored to the plot area.
	**/
	public void setPlotAreaOnly(boolean value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setPlotAreaOnly(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
	}

	/** Specifies the X offset of the rectangle.
	**/
	public int getMarginX()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getMarginX());
	}

	/** Specifies the X offset of the rectangle.
	**/
	public void setMarginX(int value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setMarginX(com.belnevo.sfxnet.System.Int32.fromInteger(value));
	}

	/** Specifies the Y offset of the rectangle.
	**/
	public int getMarginY()
	{
		return com.belnevo.sfxnet.System.Int32.toInt(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getMarginY());
	}

	/** Specifies the Y offset of the rectangle.
	**/
	public void setMarginY(int value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setMarginY(com.belnevo.sfxnet.System.Int32.fromInteger(value));
	}

	/** Gets a value that define the look of the legend item when axes, series or points mouse over.
	**/
	public HighlightLegendAttributes getHighlight()
	{
		// The underlying object is mapped to its public wrapper through that type's resolver.
		return (HighlightLegendAttributes) HighlightLegendAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getHighlightAttributes());
	}

	/** Gets a collection of elements that define content of legend box.
	**/
	public CustomLegendItemCollection getCustomItems()
	{
		return (CustomLegendItemCollection) CustomLegendItemCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getCustomItems());
	}

	/** Gets a collection of elements that represent and describe the corresponding data series objects attached to the Chart.
	**/
	public LegendItemAttributesCollection getItemAttributes()
	{
		return (LegendItemAttributesCollection) LegendItemAttributesCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getItemAttributes());
	}

	/** Gets a collection of elements that are used to show a title text for the legend.
	**/
	public TitleCollection getTitles()
	{
		// Mapped through the TitleCollection resolver, so a null underlying collection comes back
		// as null.
		return (TitleCollection) TitleCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).getTitles());
	}

	/** Sets a collection of elements that are used to show a title text for the legend.
	**/
	public void setTitles(TitleCollection value)
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).setTitles((com.belnevo.pelvorix.desktop.internal.TitleCollection)TitleCollection.Resolver.getNETObject(value));
	}

	/** Converts this object to a string representation.
	**/
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).toNetString());
	}

	/** Sizes the legend box to display all items.
	**/
	public void sizeToFit()
	{
		((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).sizeToFit();
	}

	/** LegendBox constructor initializes the legend box with explicitly specified underlying object.
	**/
	public LegendBox(com.belnevo.pelvorix.desktop.internal.LegendBox managedObject)
	{
		// Wraps the given underlying legend box. The no-argument constructor passes a new one.
		super(managedObject);
	}

	/** Indicates whether this object is equal to another one.
	**/
	public boolean equals(Object obj)
	{
		// Null or any other type yields false. Two wrappers compare through their underlying bars.
		LegendBox nativeObj = obj instanceof LegendBox ? (LegendBox) obj : (LegendBox) null;
		if(nativeObj == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar).netEquals(nativeObj.nativeBar));
	}

	public static class Resolver
	{
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(LegendBox.class, com.belnevo.pelvorix.desktop.internal.LegendBox.class);
		}

		/**
		 * Null maps to null. Anything other than a LegendBox is rejected with
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof LegendBox)
				return (com.belnevo.pelvorix.desktop.internal.LegendBox) ((LegendBox)obj).nativeBar;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper around the given underlying object.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.LegendBox)
				return new LegendBox((com.belnevo.pelvorix.desktop.internal.LegendBox)obj);
			else
				throw new IllegalArgumentException();
		}
	}

	/**
	 * The serialized state is only the underlying bar. readObject restores it into the same field.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.writeObject(((com.belnevo.pelvorix.desktop.internal.LegendBox)super.nativeBar));
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
	{
		super.nativeBar = (com.belnevo.pelvorix.desktop.internal.LegendBox)in.readObject();
	}
}
