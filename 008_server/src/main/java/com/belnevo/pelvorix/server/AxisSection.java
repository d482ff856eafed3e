package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.util.EnumSet;

/**
 * Represents a display data area defined by a range of values or points along an axis. 
 * The area is painted with the specified back color and labeled with the specified text.
 * Use AxisSectionBase.Link to display the lines from the text to the section.
 */
public class AxisSection extends AxisSectionBase implements ILegendBoxItem
{
	/**
	 * Initializes a new instance of the AxisSection class. 
	 * The from and to properties of the section are set to 0, and the back color is set to Color.LightGray.
	 */
	public AxisSection()
	{
		// Every constructor stores an internal.AxisSection, which the casts throughout this class
		// rely on.
		this( new com.belnevo.pelvorix.server.internal.AxisSection() );
	}

	/**
	 * Initializes a new instance of the AxisSection class. 
	 * The section is filled with the specified back color and displayed between the given values.
	 * @param dFrom The beginning value for the section. If the beginning value is lower than
	 * or equal to 0, it is automatically adjusted to lie between the beginning and ending axis values.
	 * @param dTo The ending value for the section. If the ending value is greater than
	 * or equal to the number of x points, it is automatically adjusted to lie between the beginning and ending axis values.
	 * @param backColor The color to fill the section.
	 */
	public AxisSection( double dFrom, double dTo, Color backColor )
	{
		this( new com.belnevo.pelvorix.server.internal.AxisSection( new com.belnevo.sfxnet.System.Double( dFrom ), new com.belnevo.sfxnet.System.Double( dTo ), com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor( backColor ) ) );
	}
	
	public static class Resolver
	{
		/** These conversions as an ObjectResolver (for lists and iterators of AxisSection objects). */
		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver() { return new com.belnevo.sfxnet.internal.ObjectResolver() { public Object getNetObject(Object o) { return getNETObject(o); } public Object getApiObject(Object o) { return getAPIObject(o); } }; }

		public static void init()
		{
			TypeRegistry.register( AxisSection.class, com.belnevo.pelvorix.server.internal.AxisSection.class );
		}
		
		public static Object getNETObject( Object value )
		{
			if( value == null )
				return null;
			// Returns the wrapper's own native section field, so changes through either side act
			// on one object.
			if( value instanceof AxisSection )
				return (com.belnevo.pelvorix.server.internal.AxisSection)( (AxisSection)value ).nativeSection;

			throw new IllegalArgumentException();
		}
		
		/**
		 * Creates a new wrapper on every call, so two results over one native section are distinct
		 * objects. Compare them with equals, not ==.
		 */
		public static Object getAPIObject( Object value )
		{
			if( value == null )
				return null;
			if( value instanceof com.belnevo.pelvorix.server.internal.AxisSection )
				return new AxisSection( (com.belnevo.pelvorix.server.internal.AxisSection)value );

			throw new IllegalArgumentException();
		}
	}

	/**
	 * Gets or sets the beginning value for the section. 
	 * If the beginning value is lower than or equal to 0, it is automatically adjusted 
	 * to lie between the beginning and ending axis values. 
	 * The default value is 0.
	 */
	public double getFrom()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getFrom().mValue;
	}

	/**
	 * Sets the beginning value for the section.
	 */
	public void setFrom( double value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setFrom( new com.belnevo.sfxnet.System.Double( value ) );
	}

	/**
	 * Gets or sets the ending value for the section. 
	 * If the ending value is greater than or equal to the number of x points, it is 
	 * automatically adjusted to lie between the beginning and ending axis values. 
	 * The default value is 0.
	 */
	public double getTo()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getTo().mValue;
	}

	/**
	 * Sets the ending value for the section.
	 */
	public void setTo( double value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setTo( new com.belnevo.sfxnet.System.Double( value ) );
	}

	/**
	 * Gets or sets the font style for the section label.
	 * The default value is FontStyles.REGULAR.
	 */
	public EnumSet< FontStyle > getFontStyle()
	{
		// The set is rebuilt from the native flag integer on each read. Editing it has no effect
		// until it is passed to setFontStyle.
		return FontStyle.getEnumSetValue( ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getFont().mValue );
	}

	/**
	 * Sets the font style for the section label.
	 */
	public void setFontStyle( EnumSet< FontStyle > value )
	{
		// A null set is rejected before anything reaches the native section.
		if( value == null )
			throw new IllegalArgumentException();
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setFont( new com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying( FontStyle.getUnderlyingValue( value ) ) );
	}

	/**
	 * Gets or sets the background color which fills the area between the beginning
	 * and ending values of the section. The default value is Color.LightGray.
	 */
	public Color getBackColor()
	{
		// Colors are converted between AWT and the native color type on every get and set.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor( ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getBackColor() );
	}

	/**
	 * Sets the background color.
	 */
	public void setBackColor( Color value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setBackColor( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor( value ) );
	}

	/**
	 * Gets or sets a value indicating whether the section is visible. The default value is true.
	 */
	public boolean isVisible()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getVisible().mValue;
	}

	/**
	 * Sets a value indicating whether the section is visible.
	 */
	public void setVisible( boolean value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setVisible( new com.belnevo.sfxnet.System.Boolean( value ) );
	}

	/**
	 * Gets or sets the text displayed as the label to the section.
	 */
	public String getText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString( ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getLabel() );
	}

	/**
	 * Sets the text displayed as the label to the section.
	 */
	public void setText( String value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setLabel( com.belnevo.sfxnet.System.String.fromJavaString( value ) );
	}

	/**
	 * Gets or sets the series to display the section. Use -1 to show the section at all times.
	 * The default value is -1.
	 */
	public int getSeries()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getOrder().mValue;
	}

	/**
	 * Sets the index of the hidden series that is associated with the section.
	 */
	public void setSeries( int value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setOrder( new com.belnevo.sfxnet.System.Int32( value ) );
	}

	/**
	 * Gets or sets the point in the hidden series to display the section. The default value is 0.
	 */
	public int getPoint()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).getDepth().mValue;
	}

	/**
	 * Sets the point index of the hidden series that is associated with the section.
	 */
	public void setPoint( int value )
	{
		( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).setDepth( new com.belnevo.sfxnet.System.Int32( value ) );
	}

	public String toString()
	{
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).toNetString().mValue;
	}

	/**
	 * Registers the AxisSection/native pair when the class is initialized, so the registry knows
	 * it before any conversion.
	 */
	static
	{
		Resolver.init();
	}

	/**
	 * Wraps an existing native section. The resolver and both public constructors come through
	 * here.
	 */
	public AxisSection( com.belnevo.pelvorix.server.internal.AxisSection section )
	{
		super( section );
	}

	/**
	 * Equality is delegated to the native sections, so distinct wrappers can be equal. Null or
	 * other types give false.
	 */
	public boolean equals( Object obj )
	{
		AxisSection src = obj instanceof AxisSection ? (AxisSection)obj : null;
		if( src == null )
			return false;
		return ( (com.belnevo.pelvorix.server.internal.AxisSection)nativeSection ).netEquals( src.nativeSection ).mValue;
	}

	/**
	 * The hash code is taken from the native section, so wrappers over one section hash alike.
	 */
	public int hashCode()
	{
		return nativeSection.hashCode();
	}
}
