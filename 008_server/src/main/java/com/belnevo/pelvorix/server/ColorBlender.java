package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ColorBlenderCore;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

/**
 * Produces a sequence of colors blended between two colors.
 *
 */
public class ColorBlender
{
	/**
	 * 
	 * @param lowColor First color of the blend
	 * @param highColor Second color of the blend
	 * @param spacings  Spacing value passed to the blender
	 */
    public ColorBlender(Color lowColor, Color highColor, int spacings)
    {
        // Colors are converted to the native color type. spacings is passed on unchecked.
        this(new ColorBlenderCore(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(lowColor),
                com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(highColor), spacings));
    }

    /**
     * Call this first to start blending
     */
    public void startBlending()
    {
        nativeBlender.startBlending();
    }
	
    /**
     * 
     * @return  The next color in the sequence
     */
    public Color nextColor()
    {
        // Each call converts the next native color back to an AWT Color.
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(nativeBlender.nextColor());
    }

    @Override
    public String toString()
    {
	return nativeBlender.toText();
    }

    //
    // MEMBERS
    //

    protected ColorBlenderCore nativeBlender = null;

    static
    {
        // Registers the wrapper-to-native mapping when the class is loaded.
        Resolver.init();
    }

    //
    // CONSTRUCTORS
    //

    public ColorBlender(ColorBlenderCore nativeBlender)
    {
        this.nativeBlender = nativeBlender;
    }

    //
    // METHODS
    //

    @Override
    public boolean equals(Object obj)
    {
	ColorBlender other = obj instanceof ColorBlender ? (ColorBlender)obj : null;
	if(other == null)
	    return false;
	// Equality is decided by the wrapped blenders, so two wrappers around equal blenders are
	// equal.
	return nativeBlender.equalsBlender(other.nativeBlender);
    }

    public static class Resolver
    {
    	public static void init()
    	{
			TypeRegistry.register(ColorBlender.class, ColorBlenderCore.class);
    	}
    	
    	public static Object getNETObject(Object apiObject)
    	{
    		if (apiObject == null)
    			return null;
    		if (apiObject instanceof ColorBlender)
    			return ((ColorBlender)apiObject).nativeBlender;
    		else
    			throw new IllegalArgumentException();
    	}
    	
    	/**
    	 * Returns a new wrapper on every call, so wrappers of the same blender are not identical.
    	 */
    	public static Object getAPIObject(Object netObject)
    	{
    		if (netObject == null)
    			return null;
    		if (netObject instanceof ColorBlenderCore)
    			return new ColorBlender((ColorBlenderCore)netObject);
    		else
    			throw new IllegalArgumentException();
    	}
    }
}
