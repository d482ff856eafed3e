/*
 * Public Bubble gallery type wrapping an internal Galleries.Bubble. The maximum bubble size is
 * read and written through it with Int32 conversion, and toString, equals and hashCode are
 * forwarded. The nested Resolver registers the class pair with TypeRegistry at class
 * initialization and converts objects in both directions.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.IGallery;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Emulates the type of the chart’s custom properties for bubble galleries.
 */
public final class Bubble implements IGallery  {
	public Bubble() {
		internalBubble = new com.belnevo.pelvorix.server.internal.Galleries.Bubble();
	}

	static {
    		// Registration happens as soon as the class initializes.
    		Resolver.init();
    }
	
	public static class Resolver {
		public static void init() {
			TypeRegistry.register(
					com.belnevo.pelvorix.server.galleries.Bubble.class, 
					com.belnevo.pelvorix.server.internal.Galleries.Bubble.class);
		}
		
		/**
		 * null passes through, a Bubble yields its internal object, and any other argument throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(Object apiObject) {
			if(apiObject == null)
				return null;
			if (apiObject instanceof com.belnevo.pelvorix.server.galleries.Bubble){
				Object nativeObject = ((com.belnevo.pelvorix.server.galleries.Bubble)apiObject).internalBubble;
				return nativeObject;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object nativeObject) {
			if(nativeObject == null)
				return null;
			if (nativeObject instanceof com.belnevo.pelvorix.server.internal.Galleries.Bubble){
				// Each call creates a new Bubble around the given object.
				Object apiObject = new com.belnevo.pelvorix.server.galleries.Bubble(
						(com.belnevo.pelvorix.server.internal.Galleries.Bubble)nativeObject);
				return apiObject;
			}
			throw new IllegalArgumentException();
		}
	}
	
	protected com.belnevo.pelvorix.server.internal.Galleries.Bubble internalBubble = null;
	
	public Bubble(com.belnevo.pelvorix.server.internal.Galleries.Bubble internalObject) {
		internalBubble = internalObject;
	}
	
	
	/**
	 * Specifies the largest allowed bubble size in a bubble chart.
	 */
	public int getMaximumBubbleSize() {
		// The value is converted with Int32.toJavaInt on each read; the wrapper holds no copy.
		return Int32.toJavaInt(internalBubble.getMaximumBubbleSize());
	}
	
	/**
	 * Specifies the largest allowed bubble size in a bubble chart.
	 */
	public void setMaximumBubbleSize(int value) {
		// The int is converted to Int32 and stored only in the internal object.
		internalBubble.setMaximumBubbleSize(Int32.fromJavaInt(value));
	}
	
	@Override
	public String toString() {
		return com.belnevo.sfxnet.System.String.toJavaString(internalBubble.netToString());
	}
	
	@Override
	public boolean equals(Object obj) {
		Bubble bubble = (obj instanceof Bubble) ? (com.belnevo.pelvorix.server.galleries.Bubble)obj : null;
		// A null or non-Bubble argument gives false without consulting the internal object.
		if (bubble == null)
		    return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalBubble.netEquals(bubble.internalBubble));
	}

	@Override
	public int hashCode() {
		// Returns 0 when the internal object is null.
		return java.util.Objects.hashCode(internalBubble);
	}
}
