/*
 * Wraps a native legend item attribute object and exposes its expanded, visible, inverted, order
 * index, font style and text color settings as Java properties. Each of these forwards to the
 * object in the underlying field. Font styles are an EnumSet on the Java side and a single
 * combined value on the native side, and colors pass through the Color resolver. Loading the class
 * registers the wrapper and native types with TypeRegistry. The wrapping constructor links the
 * native object back to its wrapper through mApiObject, which Resolver.getAPIObject reads, so a
 * wrapped native object keeps returning the same wrapper.
 */
package com.belnevo.pelvorix.server;

public class LegendItemAttributes {
    static {
        // Registers the type pair once, when the class is loaded.
        com.belnevo.pelvorix.server.LegendItemAttributes.Resolver.init();
	}
    public LegendItemAttributes() {
        this(new com.belnevo.pelvorix.server.internal.LegendItemAttributes());
    }

    public boolean isExpanded() {
        return this.underlying.isExpanded();
    }
    public void setExpanded(boolean value) {
        this.underlying.setExpanded(value);
    }

    public java.util.EnumSet<com.belnevo.FontStyle> getFontStyle() {
        // Splits the native combined font style value back into an EnumSet of the Java FontStyle
        // constants.
        return com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toEnumSet(this.underlying.getFontStyle());
    }
    public void setFontStyle(java.util.EnumSet<com.belnevo.FontStyle> value) {
        // An empty set is accepted, but null is refused before anything reaches the native object.
        if (value == null)
            throw new IllegalArgumentException();

        // Merges every constant in the set into the single value the native object stores.
        this.underlying.setFontStyle(com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.combineUnderlyingValues(value));
    }

    public boolean isInverted() {
        return this.underlying.getInverted();
    }
    public void setInverted(boolean value) {
        this.underlying.setInverted(value);
    }

    public int getOrderIndex() {
        return this.underlying.getOrderIndex();
    }
    public void setOrderIndex(int value) {
        this.underlying.setOrderIndex(value);
    }

    public java.awt.Color getTextColor() {
        // The resolver returns Object, so the result is cast back to the AWT color.
        return (java.awt.Color)com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.underlying.getTextColor());
    }
    public void setTextColor(java.awt.Color value) {
        // Converts the AWT color to its native counterpart before storing it.
        this.underlying.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
    }

    public boolean isVisible() {
        return this.underlying.isVisible();
    }
    public void setVisible(boolean value) {
        this.underlying.setVisible(value);
    }

    public void resetExpanded() {
        this.underlying.resetExpanded();
    }

    public void resetFontStyle() {
        this.underlying.resetFontStyle();
    }

    public void resetHasChildren() {
        this.underlying.resetHasChildren();
    }

    public void resetInverted() {
        this.underlying.resetInverted();
    }

    public void resetOrderIndex() {
        this.underlying.resetOrderIndex();
    }

    public void resetTextColor() {
        this.underlying.resetTextColor();
    }

    public void resetVisible() {
        this.underlying.resetVisible();
    }



    /**
     * Holds the native object that all accessors, toString and equals act on; each constructor
     * sets it, the default one by way of the wrapping constructor.
     */
    protected com.belnevo.pelvorix.server.internal.LegendItemAttributes underlying = null;


    public LegendItemAttributes(com.belnevo.pelvorix.server.internal.LegendItemAttributes nativeAttributes) {
        // A null argument is stored here and then fails with a NullPointerException on the next
        // line.
        this.underlying = nativeAttributes;
        // The back-link lets Resolver.getAPIObject hand out this instance for the native object
        // instead of building another wrapper.
        nativeAttributes.mApiObject = this;
    }

    public String toString() {
        return this.underlying.ToString();
    }

    public boolean equals(Object obj) {
        // Null and arguments that are not this wrapper type give false; otherwise the native
        // objects' Equals decides.
        com.belnevo.pelvorix.server.LegendItemAttributes val = obj instanceof com.belnevo.pelvorix.server.LegendItemAttributes ? (com.belnevo.pelvorix.server.LegendItemAttributes)obj : null;
        if (val == null)
            return false;

        return this.underlying.Equals(val.underlying);
    }

    public int hashCode() {
        // Equality is decided by the native object, which exposes no matching hash here, so a
        // constant keeps wrappers that compare equal in the same bucket.
        return 0;
    }

	public static class Resolver implements com.belnevo.sfxnet.internal.ObjectResolver {
	    private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
	    public static void init() {
            com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.LegendItemAttributes.class, com.belnevo.pelvorix.server.internal.LegendItemAttributes.class);
        }
        public static Object getNETObject(Object obj){
            if (obj == null)
                return null;

            if (obj instanceof com.belnevo.pelvorix.server.LegendItemAttributes)
			    return ((com.belnevo.pelvorix.server.LegendItemAttributes)obj).underlying;

			// Only this wrapper type can be unwrapped; any other non-null argument is rejected.
			throw new IllegalArgumentException();
		}
        public static Object getAPIObject(Object obj){
            if (obj == null)
                return null;

            // Once a native object has been wrapped, the constructor's back-link makes this branch
            // return that existing wrapper.
            if (obj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributes && ((com.belnevo.pelvorix.server.internal.LegendItemAttributes)obj).mApiObject != null)
			    return ((com.belnevo.pelvorix.server.internal.LegendItemAttributes)obj).mApiObject;

            // Reached only when no wrapper exists yet; the new wrapper records itself on the
            // native object, so the next call takes the branch above.
            if (obj instanceof com.belnevo.pelvorix.server.internal.LegendItemAttributes)
				return new com.belnevo.pelvorix.server.LegendItemAttributes((com.belnevo.pelvorix.server.internal.LegendItemAttributes)obj);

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
