/*
 * Wraps an internal Adornments.SimpleBorder object behind java.awt types. Constructors build or
 * take that object, and the color, type, internal-opposite flag, draw, toString and equals forward
 * to it with color, rectangle and enum conversions. Class initialization calls Resolver.init to
 * register the pair of classes with TypeRegistry. Resolver converts a wrapper to its internal
 * object and back, passing null through and rejecting other types with IllegalArgumentException.
 */
package com.belnevo.pelvorix.server.adornments;

/**
 * An adornment drawing a border.
 */
public final class SimpleBorder implements IBorderAdornment {
	static {
		Resolver.init();
	}
	
	public static class Resolver {
		
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(SimpleBorder.class, com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder.class);
		}
		
		public static Object getNETObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof SimpleBorder ) {
				return ((SimpleBorder)(obj)).nativeSimpleBorder;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder ) {
				// A fresh wrapper is built on each call, sharing the given internal object.
				return new SimpleBorder((com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)(obj));
			}
			throw new IllegalArgumentException();
		}
	}
	
	public SimpleBorder() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder());
	}
	
	/**
	 * borderType must be non-null, since getUnderlyingValue reads its field; value is converted
	 * with Color.fromAwtColor.
	 */
	public SimpleBorder( SimpleBorderType borderType, java.awt.Color value ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(com.belnevo.pelvorix.server.adornments.SimpleBorderType.getUnderlyingValue(borderType),com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
	}
	
	public SimpleBorder( SimpleBorderType borderType ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(com.belnevo.pelvorix.server.adornments.SimpleBorderType.getUnderlyingValue(borderType)));
	}
	
	/**
	 * Gets or sets the border color.
	 */
	public java.awt.Color getColor() {
		// The internal color is converted back to java.awt.Color on every read.
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeSimpleBorder.getColor()); 
	}
	
	public void setColor( java.awt.Color value ) {
		nativeSimpleBorder.setColor( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value) );
	}
	
	/**
	 * Reads and writes the internal object's InternalOpposite property directly, with no
	 * conversion.
	 */
	public boolean isInternalOpposite() {
		return nativeSimpleBorder.getInternalOpposite(); 
	}
	
	public void setInternalOpposite( boolean value ) {
		nativeSimpleBorder.setInternalOpposite( value );
	}
	
	/**
	 * Gets or sets the border type.
	 */
	public SimpleBorderType getType() {
		// An internal code outside 0 to 11 makes getEnumValue throw IllegalArgumentException.
		return SimpleBorderType.getEnumValue(nativeSimpleBorder.getType()); 
	}
	
	public void setType( SimpleBorderType value ) {
		// Null is rejected here with IllegalArgumentException, whereas a null passed to the
		// constructors ends in a NullPointerException.
		if ( value == null ) {
			throw new IllegalArgumentException();
		}
		nativeSimpleBorder.setType( com.belnevo.pelvorix.server.adornments.SimpleBorderType.getUnderlyingValue(value) );
	}
	
	/**
	 * Draws border according to the adornment settings.
	 */
	public void draw( java.awt.Graphics2D gr, java.awt.Rectangle region, java.awt.Color tint ) {
		// Wraps gr in ChartGraphics and CanvasWrapper because the internal paint takes those types
		// rather than a Graphics2D.
		nativeSimpleBorder.paint( new com.belnevo.pelvorix.server.internal.CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(gr)),
								com.belnevo.sfxnet.System.Drawing.Rectangle.fromRectangle(region),
								com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(tint) );
	}
	
	@Override
	public String toString() {
		return nativeSimpleBorder.ToString();
	}
	
	public SimpleBorder( com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder value ) {
		nativeSimpleBorder = value;
	}
	
	/**
	 * Holds the wrapped object; the wrapping constructor stores its argument as given, with no
	 * null check.
	 */
	protected com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder nativeSimpleBorder = null;
	
	@Override
	public boolean equals(Object o) {
		// Equality is whatever the internal object's Equals reports; any argument that is not a
		// SimpleBorder, including null, gives false.
		SimpleBorder otherpeer = null;
		if ( o instanceof SimpleBorder ) {
			otherpeer = (SimpleBorder) o;
		}
		if (otherpeer == null) {
			return false;
		}
		return nativeSimpleBorder.Equals( otherpeer.nativeSimpleBorder );
	}
}
