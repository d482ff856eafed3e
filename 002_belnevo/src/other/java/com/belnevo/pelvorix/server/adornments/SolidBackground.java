/*
 * Wraps an internal SolidBackground as a public background adornment that holds one color. On
 * every get and set, that color is converted between java.awt.Color and the internal color type
 * through the sfxnet Color resolver. The wrapping constructor links the wrapper and its internal
 * object both ways. The nested Resolver relies on that link to return the existing wrapper for an
 * internal object, or to create and link one.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class SolidBackground implements com.belnevo.pelvorix.server.adornments.IBackgroundAdornment {
	public SolidBackground() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground());
	}

	public SolidBackground(java.awt.Color color) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SolidBackground(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(color)));
	}

	public java.awt.Color getColor() {
		// Reads the internal backgroundColor property; the public name color maps onto it, and
		// setColor writes the same property.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalSolidBackground.getBackgroundColor());
	}
	public void setColor(java.awt.Color value) {
		internalSolidBackground.setBackgroundColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public void resetColor() {
		internalSolidBackground.resetColor();
	}

   @Override
   public String toString() {
       return internalSolidBackground.ToString();
   }

    /**
     * Filled by the wrapping constructor, which every other constructor reaches through this(...).
     */
    protected com.belnevo.pelvorix.server.internal.Adornments.SolidBackground internalSolidBackground = null;
    
    static {
        // Runs once when the class is initialized, so the class pair is registered before any
        // instance exists.
        com.belnevo.pelvorix.server.adornments.SolidBackground.Resolver.init();
    }

    public SolidBackground(com.belnevo.pelvorix.server.internal.Adornments.SolidBackground ManagedObject) {
        this.internalSolidBackground = ManagedObject;
        // This back-link lets Resolver.getAPIObject return this same wrapper for the internal
        // object instead of building another.
        this.internalSolidBackground.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.adornments.SolidBackground lEqualzObj = obj instanceof com.belnevo.pelvorix.server.adornments.SolidBackground ? (com.belnevo.pelvorix.server.adornments.SolidBackground)obj : null;                

        if (lEqualzObj == null) {
            return false;
        }
        
        // Compares the internal objects through their Equals; null or any object that is not a
        // SolidBackground is unequal.
        return internalSolidBackground.Equals(lEqualzObj.internalSolidBackground);
    }

    // Maps between this API object and its internal counterpart.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.SolidBackground.class, com.belnevo.pelvorix.server.internal.Adornments.SolidBackground.class);
		}

		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			// Only SolidBackground wrappers are accepted; any other non-null object throws
			// IllegalArgumentException.
			if (value instanceof com.belnevo.pelvorix.server.adornments.SolidBackground) {
				return ((com.belnevo.pelvorix.server.adornments.SolidBackground)value).internalSolidBackground;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
			// Returns the linked wrapper when one exists; otherwise the next branch builds one,
			// and its constructor sets the link.
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground && ((com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)value).mApiObject != null) {
				return ((com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)value).mApiObject;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.SolidBackground) {
				return new com.belnevo.pelvorix.server.adornments.SolidBackground((com.belnevo.pelvorix.server.internal.Adornments.SolidBackground)value);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value){
			return getNETObject(value);
		}

		public Object getApiObject(Object value){
			return getAPIObject(value);
		}

        /**
         * Creates one Resolver on the first call and reuses it on later calls.
         */
        public static ObjectResolver getResolver() {
            if (resolverInstance == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
		}

	}
}
