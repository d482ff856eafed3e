/*
 * Wraps an internal Adornments.ImageBorder object so callers can work with it through java.awt
 * types. Each constructor builds or takes that internal object, and the accessors, draw, toString,
 * equals and hashCode forward to it, converting colors, rectangles and enum values on the way.
 * Class initialization runs Resolver.init, which passes this class and its internal counterpart to
 * TypeRegistry.register. Resolver's two methods then convert in either direction between a wrapper
 * and the object it holds.
 */
package com.belnevo.pelvorix.server.adornments;

public final class ImageBorder implements IBorderAdornment {
	static {
		Resolver.init();
	}
	
	/**
	 * Converts between wrappers and internal objects; both directions pass null through and throw
	 * IllegalArgumentException for any other type.
	 */
	public static class Resolver {
		
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(ImageBorder.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBorder.class);
		}
		
		public static Object getNETObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof ImageBorder ) {
				return ((ImageBorder)(obj)).nativeImageBorder;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBorder ) {
				// Builds a new wrapper on each call around the same internal object, so changes
				// made through either wrapper act on that one object.
				return new ImageBorder((com.belnevo.pelvorix.server.internal.Adornments.ImageBorder)(obj));
			}
			throw new IllegalArgumentException();
		}
	}
	
	public ImageBorder() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder());
	}
	
	/**
	 * A null borderType fails with a NullPointerException in getUnderlyingValue before any
	 * internal object is built.
	 */
	public ImageBorder( ImageBorderType borderType, java.awt.Color value ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(com.belnevo.pelvorix.server.adornments.ImageBorderType.getUnderlyingValue(borderType),com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
	}
	
	public ImageBorder( ImageBorderType borderType ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(com.belnevo.pelvorix.server.adornments.ImageBorderType.getUnderlyingValue(borderType)));
	}
	
	public ImageBorder( String resName ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBorder(resName));
	}
	
	public java.awt.Color getColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeImageBorder.getColor());
	}
	
	public void setColor( java.awt.Color value ) {
		nativeImageBorder.setColor( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value) );
	}
	
	public ImageBorderType getType() {
		return ImageBorderType.getEnumValue(nativeImageBorder.getType());
	}
	
	public void setType( ImageBorderType value ) {
		if ( value == null ) {
			throw new IllegalArgumentException();
		}
		nativeImageBorder.setType( com.belnevo.pelvorix.server.adornments.ImageBorderType.getUnderlyingValue(value) );
	}
	
	@Override
	public String toString() {
		return nativeImageBorder.ToString();
	}
	
	/**
	 * Wraps gr in ChartGraphics and then CanvasWrapper, and converts region and tint, because the
	 * internal paint method takes those types rather than java.awt ones.
	 */
	public void draw( java.awt.Graphics2D gr, java.awt.Rectangle region, java.awt.Color tint ) {
		nativeImageBorder.paint( new com.belnevo.pelvorix.server.internal.CanvasWrapper(new com.belnevo.sfxnet.internal.ChartGraphics(gr)),
								com.belnevo.sfxnet.System.Drawing.Rectangle.fromRectangle(region),
								com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(tint) );
	}
	
	public ImageBorder( com.belnevo.pelvorix.server.internal.Adornments.ImageBorder value ) {
		nativeImageBorder = value;
	}
	
	/**
	 * Set only by the wrapping constructor, which stores its argument without a null check; the
	 * accessors, draw and the Object overrides all read it.
	 */
	protected com.belnevo.pelvorix.server.internal.Adornments.ImageBorder nativeImageBorder = null;
	
	@Override
	public boolean equals(Object o) {
		ImageBorder otherpeer = null;
		if ( o instanceof ImageBorder ) {
			otherpeer = (ImageBorder) o;
		}
		if (otherpeer == null) {
			return false;
		}
		return nativeImageBorder.Equals( otherpeer.nativeImageBorder );
	}
	
	@Override
	public int hashCode() {
		return nativeImageBorder.hashCode();
	}
}
