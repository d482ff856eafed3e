/*
 * Wraps an internal SimpleBorder behind the public border API, passing every property read, write
 * and reset straight to it. Colors are converted through the sfxnet Color resolver, and border
 * types travel as their integer codes. The constructor that takes the internal object also stores
 * the wrapper in that object's mApiObject, so the two point at each other. The nested Resolver
 * uses that back-link to map an internal object to its one wrapper.
 */
package com.belnevo.pelvorix.server.adornments;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class SimpleBorder implements com.belnevo.pelvorix.server.adornments.IBorderAdornment {
	public SimpleBorder() {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder());
	}

	public SimpleBorder(com.belnevo.pelvorix.server.adornments.SimpleBorderType type) {
		// A null type throws NullPointerException from getUnderlyingValue before any internal
		// object is built.
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(type.getUnderlyingValue()));
	}

	public SimpleBorder(com.belnevo.pelvorix.server.adornments.SimpleBorderType type, java.awt.Color color) {
		this(new com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder(type.getUnderlyingValue(), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(color)));
	}

	public java.awt.Color getColor() {
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(internalSimpleBorder.getColor());
	}
	public void setColor(java.awt.Color value) {
		internalSimpleBorder.setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	public boolean isInternalOpposite() {
		return internalSimpleBorder.getInternalOpposite();
	}
	public void setInternalOpposite(boolean value) {
		internalSimpleBorder.setInternalOpposite(value);
	}

	public com.belnevo.pelvorix.server.adornments.SimpleBorderType getType() {
		// The internal code is mapped back through getEnumValue, which throws
		// IllegalArgumentException if no constant carries that code.
		return com.belnevo.pelvorix.server.adornments.SimpleBorderType.Resolver.getEnumValue(internalSimpleBorder.getType());
	}
	public void setType(com.belnevo.pelvorix.server.adornments.SimpleBorderType value) {
		if (value == null) {
			throw new IllegalArgumentException();
		}
		internalSimpleBorder.setType(value.getUnderlyingValue());
	}

	public void resetColor() {
		internalSimpleBorder.resetColor();
	}

	public void resetInternalOpposite() {
		internalSimpleBorder.resetInternalOpposite();
	}

	public void resetType() {
		internalSimpleBorder.resetType();
	}

   @Override
   public String toString() {
       return internalSimpleBorder.ToString();
   }

    /**
     * Every public constructor reaches the wrapping constructor through this(...), so after
     * construction succeeds this field holds the internal object.
     */
    protected com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder internalSimpleBorder = null;
    
    static {
        // Runs once when the class is initialized, so the class pair is registered with
        // TypeRegistry before any instance exists.
        com.belnevo.pelvorix.server.adornments.SimpleBorder.Resolver.init();
    }

    /**
     * A null argument throws NullPointerException when the back-link is written.
     */
    public SimpleBorder(com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder ManagedObject) {
        this.internalSimpleBorder = ManagedObject;
        this.internalSimpleBorder.mApiObject = this;
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.adornments.SimpleBorder lEqualzObj = obj instanceof com.belnevo.pelvorix.server.adornments.SimpleBorder ? (com.belnevo.pelvorix.server.adornments.SimpleBorder)obj : null;                

        if (lEqualzObj == null) {
            return false;
        }
        
        // The internal objects decide equality, not wrapper identity, so two wrappers over equal
        // internal borders compare equal.
        return internalSimpleBorder.Equals(lEqualzObj.internalSimpleBorder);
    }

    // Maps between this API object and its internal counterpart.
    public static class Resolver
        implements ObjectResolver
    {
        private static ObjectResolver resolverInstance = null;

		public static void init() {
			TypeRegistry.register(com.belnevo.pelvorix.server.adornments.SimpleBorder.class, com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder.class);
		}

		public static Object getNETObject(Object value){
			if (value == null) {
				return null;
			}
			// Only SimpleBorder wrappers are accepted; any other non-null object throws
			// IllegalArgumentException.
			if (value instanceof com.belnevo.pelvorix.server.adornments.SimpleBorder) {
				return ((com.belnevo.pelvorix.server.adornments.SimpleBorder)value).internalSimpleBorder;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value){
			if (value == null) {
				return null;
			}
			// Returns the wrapper already linked to this internal object, so repeated conversions
			// hand back one instance instead of creating new ones.
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder && ((com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)value).mApiObject != null) {
				return ((com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)value).mApiObject;
			}
			if (value instanceof com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder) {
				// With no link yet, the new wrapper's constructor sets mApiObject, so the next
				// call for the same object takes the branch above.
				return new com.belnevo.pelvorix.server.adornments.SimpleBorder((com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder)value);
			}
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value){
			return getNETObject(value);
		}

		public Object getApiObject(Object value){
			return getAPIObject(value);
		}

        public static ObjectResolver getResolver() {
            if (resolverInstance == null) {
                resolverInstance = new Resolver();
            }
            return resolverInstance;
		}

	}
}
