/*
 * Wraps a native increment-numeric effect and exposes its increment amount and target property as
 * Java getters, setters and resets. Each of these forwards to the native object held in the
 * inherited nativeEffect field. Loading the class runs Resolver.init, which registers the wrapper
 * and native type pair with TypeRegistry. The nested Resolver converts both ways: a wrapper
 * becomes its native object by unwrapping. A native object becomes a wrapper by reusing its
 * mApiObject when that is set, or by building a new wrapper otherwise. Text and equality come from
 * the native object.
 */
package com.belnevo.pelvorix.server;

public class IncrementNumericEffect extends com.belnevo.pelvorix.server.AttributeEffect {
    static {
        // Runs once when the class is loaded, so the type pair is registered before the registry
        // converts any wrapper.
        com.belnevo.pelvorix.server.IncrementNumericEffect.Resolver.init();
	}
    public IncrementNumericEffect() {
        // Builds a fresh native effect with its own defaults and wraps it through the wrapping
        // constructor below.
        this(new com.belnevo.pelvorix.server.internal.IncrementNumericEffect());
    }

    public IncrementNumericEffect(String id, int increment) {
        this(new com.belnevo.pelvorix.server.internal.IncrementNumericEffect(id, increment));
    }

    public int getIncrement() {
        return this.getNativeEffect().getIncrement();
    }
    public void setIncrement(int value) {
        this.getNativeEffect().setIncrement(value);
    }

    public String getProperty() {
        return this.getNativeEffect().getProperty();
    }
    public void setProperty(String value) {
        this.getNativeEffect().setProperty(value);
    }

    public void resetIncrement() {
        this.getNativeEffect().resetIncrement();
    }
    public void resetProperty() {
        this.getNativeEffect().resetProperty();
    }

    /**
     * Every accessor above goes through this cast of the inherited field; the constructors here
     * only ever pass an internal IncrementNumericEffect up to the superclass.
     */
    private com.belnevo.pelvorix.server.internal.IncrementNumericEffect getNativeEffect() {
        return (com.belnevo.pelvorix.server.internal.IncrementNumericEffect) super.nativeEffect;
    }


    /**
     * Wraps an existing native effect; Resolver.getAPIObject calls this when the native object
     * carries no cached wrapper.
     */
    public IncrementNumericEffect(com.belnevo.pelvorix.server.internal.IncrementNumericEffect nativeEff) {
        super(nativeEff);
    }

    public String toString() {
        return ((com.belnevo.pelvorix.server.internal.IncrementNumericEffect)super.nativeEffect).ToString();
    }

    public boolean equals(Object obj) {
        // Anything that is not this wrapper type, including null, gives false; otherwise the two
        // native objects' Equals decides.
        com.belnevo.pelvorix.server.IncrementNumericEffect val = obj instanceof com.belnevo.pelvorix.server.IncrementNumericEffect ? (com.belnevo.pelvorix.server.IncrementNumericEffect)obj : null;
        if (val == null)
            return false;

        return ((com.belnevo.pelvorix.server.internal.IncrementNumericEffect)super.nativeEffect).Equals(val.nativeEffect);
    }

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
	    private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
	    public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(IncrementNumericEffect.class, com.belnevo.pelvorix.server.internal.IncrementNumericEffect.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            if (obj instanceof com.belnevo.pelvorix.server.IncrementNumericEffect)
			    return ((com.belnevo.pelvorix.server.IncrementNumericEffect)obj).nativeEffect;

			// Only wrappers of this type can be unwrapped; any other non-null argument is
			// rejected.
			throw new IllegalArgumentException();
		}
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // Prefers the wrapper already recorded on the native object, so repeated conversions
            // hand back that same instance.
            if (obj instanceof com.belnevo.pelvorix.server.internal.IncrementNumericEffect && ((com.belnevo.pelvorix.server.internal.IncrementNumericEffect)obj).mApiObject != null)
			    return ((com.belnevo.pelvorix.server.internal.IncrementNumericEffect)obj).mApiObject;

            // With no cached wrapper a new one is built, so a native effect converted twice while
            // mApiObject is still null yields two distinct wrapper instances.
            if (obj instanceof com.belnevo.pelvorix.server.internal.IncrementNumericEffect)
				return new com.belnevo.pelvorix.server.IncrementNumericEffect((com.belnevo.pelvorix.server.internal.IncrementNumericEffect)obj);

			throw new IllegalArgumentException();
		}
        public Object getNetObject(Object obj){
            return getNETObject(obj);
        }
        public Object getApiObject(Object obj){
            return getAPIObject(obj);
        }
        /**
         * Creates one shared Resolver on the first call and returns it afterwards; its instance
         * methods only delegate to the static converters.
         */
        public static com.belnevo.sfxnet.internal.ObjectResolver getResolver(){
            if (resolver == null)
                resolver = new Resolver();
            return resolver;
        }
	}
}
