/*
 * Wraps an internal image-background object behind a public API that uses AWT types. Each
 * constructor ends in the one that stores the internal object, and each accessor and draw converts
 * AWT images, colours, graphics and rectangles to their internal counterparts before delegating,
 * or converts results back. Loading the class runs Resolver.init, which registers the public and
 * internal type pair so that Resolver can map objects in either direction.
 */
package com.belnevo.pelvorix.server.adornments;

public class ImageBackground implements IBackgroundAdornment {
	static {
		Resolver.init();
	}
	
	public static class Resolver {
		
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(ImageBackground.class, com.belnevo.pelvorix.server.internal.Adornments.ImageBackground.class);
		}
		
		/**
		 * Unwraps a public wrapper to its internal object. Null passes through as null, and any
		 * other type throws IllegalArgumentException.
		 */
		public static Object getNETObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof ImageBackground ) {
				return ((ImageBackground)(obj)).nativeImageBackground;
			}
			throw new IllegalArgumentException();
		}
		
		/**
		 * Builds a new wrapper around each internal object it receives, so two calls on the same
		 * object return distinct wrapper instances.
		 */
		public static Object getAPIObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof com.belnevo.pelvorix.server.internal.Adornments.ImageBackground ) {
				return new ImageBackground((com.belnevo.pelvorix.server.internal.Adornments.ImageBackground)(obj));
			}
			throw new IllegalArgumentException();
		}
	}
	
	public ImageBackground() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground());
	}
	
	public ImageBackground( String resName ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground(resName));
	}
	
	public ImageBackground( java.awt.Image image ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.ImageBackground(com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(image)));
	}
	
	public ImageMode getMode() {
		return ImageMode.getEnumValue(nativeImageBackground.getMode());
	}
	
	public void setMode( ImageMode value ) {
		// Null is rejected here, before getUnderlyingValue is reached.
		if ( value == null ) {
			throw new IllegalArgumentException();
		}
		nativeImageBackground.setMode( com.belnevo.pelvorix.server.adornments.ImageMode.getUnderlyingValue(value) );
	}
	
	public java.awt.Image getImage() {
		return com.belnevo.sfxnet.System.Drawing.Image.toAwtImage(nativeImageBackground.getNativeImage());
	}
	
	public void setImage( java.awt.Image value ) {
		nativeImageBackground.setNativeImage( com.belnevo.sfxnet.System.Drawing.Image.fromAwtImage(value) );
	}
	
	public java.awt.Color getBackColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeImageBackground.getBackColorValue());
	}
	
	public void setBackColor( java.awt.Color value ) {
		nativeImageBackground.setBackColorValue( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value) );
	}
	
	@Override
	public String toString() {
		return nativeImageBackground.toDisplayString();
	}
	
	public void draw( java.awt.Graphics2D g, java.awt.Rectangle bounds, java.awt.Color tint ) {
		nativeImageBackground.draw( com.belnevo.sfxnet.internal.ChartGraphics.fromGraphics2D(g),
									com.belnevo.sfxnet.internal.ChartBounds.fromRectangle(bounds),
									com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(tint) );
	}
	
	/**
	 * Every other constructor chains here, and the given internal object becomes the only state
	 * that all members delegate to.
	 */
	public ImageBackground( com.belnevo.pelvorix.server.internal.Adornments.ImageBackground value ) {
		nativeImageBackground = value;
	}
	
	protected com.belnevo.pelvorix.server.internal.Adornments.ImageBackground nativeImageBackground = null;
	
	@Override
	public boolean equals(Object o) {
		ImageBackground otherpeer = null;
		if ( o instanceof ImageBackground ) {
			otherpeer = (ImageBackground) o;
		}
		// Null and objects of other classes are never equal; otherwise the internal objects'
		// isEqualTo decides.
		if (otherpeer == null) {
			return false;
		}
		return nativeImageBackground.isEqualTo( otherpeer.nativeImageBackground );
	}
}
