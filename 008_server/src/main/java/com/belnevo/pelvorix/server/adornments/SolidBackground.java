/*
 * Wraps an internal Adornments.SolidBackground object so its color can be read and set as a
 * java.awt.Color and it can draw on a Graphics2D, with toString and equals forwarded to it. Class
 * initialization runs Resolver.init, which registers this class and the internal one with
 * TypeRegistry. Resolver then maps a wrapper to its internal object and back, returning null for
 * null and throwing IllegalArgumentException for other types.
 */
package com.belnevo.pelvorix.server.adornments;

public class SolidBackground implements IBackgroundAdornment {
	static {
		Resolver.init();
	}
	
	public static class Resolver {
		
		public static void init() {
			com.belnevo.sfxnet.internal.TypeRegistry.register(SolidBackground.class, com.belnevo.pelvorix.server.internal.Adornments.SolidBackground.class);
		}
		
		public static Object getNETObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof SolidBackground ) {
				return ((SolidBackground)(obj)).nativeSolidBackground;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject( Object obj ) {
			if ( obj == null ) {
				return null;
			}
			if ( obj instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground ) {
				// Each call builds a new wrapper around the given internal object.
				return new SolidBackground((com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)(obj));
			}
			throw new IllegalArgumentException();
		}
	}
	
	public SolidBackground() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground());
	}
	
	public SolidBackground( java.awt.Color value ) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value)));
	}
	
	/**
	 * The wrapper's color is the internal Color2 property, read and written with java.awt
	 * conversions.
	 */
	public java.awt.Color getColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeSolidBackground.getColor2());
	}
	
	public void setColor( java.awt.Color value ) {
		nativeSolidBackground.setColor2( com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value) );
	}
	
	@Override
	public String toString() {
		return nativeSolidBackground.ToString();
	}
	
	/**
	 * Unlike the border wrappers, this passes ChartGraphics to the internal draw directly, without
	 * a CanvasWrapper.
	 */
	public void draw( java.awt.Graphics2D g, java.awt.Rectangle bounds, java.awt.Color tint ) {
		nativeSolidBackground.draw( new com.belnevo.sfxnet.internal.ChartGraphics(g),
									com.belnevo.sfxnet.System.Drawing.Rectangle.fromRectangle(bounds),
									com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(tint) );
	}
	public SolidBackground( com.belnevo.pelvorix.server.internal.Adornments.SolidBackground value ) {
		nativeSolidBackground = value;
	}
	
	/**
	 * Stored as given by the wrapping constructor; every instance method reads it.
	 */
	protected com.belnevo.pelvorix.server.internal.Adornments.SolidBackground nativeSolidBackground = null;
	
	@Override
	public boolean equals(Object o) {
		SolidBackground otherpeer = null;
		if ( o instanceof SolidBackground ) {
			otherpeer = (SolidBackground) o;
		}
		if (otherpeer == null) {
			return false;
		}
		return nativeSolidBackground.Equals( otherpeer.nativeSolidBackground );
	}
}
