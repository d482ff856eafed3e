/*
 * Wraps an internal highlight-attributes object held in nativeAttributes, delegating dimming,
 * enabling, point-attribute handling, speed and their reset methods straight to it. The
 * constructor links the internal object back to this wrapper through its mApiObject field, and the
 * nested Resolver reads that field, so converting an internal object yields the wrapper already
 * tied to it. Elements passed to highlightItem and clearHighlight are first converted through the
 * sfxnet Object resolver, and speed crosses as a HighlightSpeed constant mapped to its underlying
 * value. The static initializer at the end of the class registers the type pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class HighlightAttributes {
    public boolean isDimmed() {
        return nativeAttributes.isDimmed();
    }

    public void setDimmed(boolean dimmed) {
        nativeAttributes.setDimmed(dimmed);
    }

    public boolean isEnabled() {
        return nativeAttributes.isHighlightEnabled();
    }

    public void setEnabled(boolean enabled) {
        nativeAttributes.setEnabled(enabled);
    }

    public boolean isIgnorePointAttributes() {
        return nativeAttributes.isIgnorePointAttributes();
    }

    public void setIgnorePointAttributes(boolean value) {
        nativeAttributes.setIgnorePointAttributes(value);
    }

    public PointAttributes getPointAttributes() {
        // The internal result is converted through PointAttributes.Resolver rather than wrapped
        // directly.
        return (PointAttributes) PointAttributes.Resolver.getAPIObject(nativeAttributes.getPointAttributes());
    }

    public HighlightSpeed getSpeed() {
        return HighlightSpeed.Resolver.getEnumValue(nativeAttributes.getSpeed());
    }

    public void setSpeed(HighlightSpeed speed) {
        // Null is refused with IllegalArgumentException before the internal setter is reached.
        if (speed == null) {
            throw new IllegalArgumentException();
        }
        nativeAttributes.setSpeed(speed.getUnderlyingValue());
    }

    public void clearHighlight(Object element) {
        // The element is converted to its internal form first; clearing calls release on the
        // internal object.
        nativeAttributes.release(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(element));
    }

    public void highlightItem(Object element) {
        nativeAttributes.highlightFromElement(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(element));
    }

    public void resetDimmed() {
        nativeAttributes.resetDimmed();
    }

    public void resetEnabled() {
        nativeAttributes.resetEnabled();
    }

    public void resetFlags() {
        nativeAttributes.resetFlags();
    }

    public void resetIgnorePointAttributes() {
        nativeAttributes.resetIgnorePointAttributes();
    }

    public void resetSpeed() {
        nativeAttributes.resetSpeed();
    }

    @Override
    public String toString() {
        return nativeAttributes.ToString();
    }

    /**
     * Set once by the constructor and never reassigned, since the class is final and nothing else
     * writes it; every member dereferences it.
     */
    protected com.belnevo.pelvorix.server.internal.HighlightAttributes nativeAttributes = null;

    public HighlightAttributes(com.belnevo.pelvorix.server.internal.HighlightAttributes nativeAttributes) {
        this.nativeAttributes = nativeAttributes;
        // Records this wrapper on the internal object so Resolver.getAPIObject returns it instead
        // of building another; a null argument throws NullPointerException here.
        nativeAttributes.mApiObject = this;
    }

    public HighlightAttributes() {
        this(new com.belnevo.pelvorix.server.internal.HighlightAttributes());
    }

    @Override
    public boolean equals(Object obj) {
        HighlightAttributes other = (HighlightAttributes) ((obj instanceof HighlightAttributes) ? obj : null);
        if (other == null) {
            return false;
        }
        return this.nativeAttributes.Equals(other.nativeAttributes);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(HighlightAttributes.class, com.belnevo.pelvorix.server.internal.HighlightAttributes.class);
        }

        public Object getNetObject(Object apiObject) {
            return getNETObject(apiObject);
        }

        public Object getApiObject(Object netObject) {
            return getAPIObject(netObject);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }
            if (apiObject instanceof HighlightAttributes) {
                return ((HighlightAttributes) apiObject).nativeAttributes;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // A wrapper recorded on the internal object is reused; otherwise a new one is made,
            // whose constructor records itself there, so later calls return that same wrapper.
            if ((netObject instanceof com.belnevo.pelvorix.server.internal.HighlightAttributes) && (((com.belnevo.pelvorix.server.internal.HighlightAttributes) netObject).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.HighlightAttributes) netObject).mApiObject;
            }
            if (netObject instanceof com.belnevo.pelvorix.server.internal.HighlightAttributes) {
                return new HighlightAttributes((com.belnevo.pelvorix.server.internal.HighlightAttributes) netObject);
            }
            throw new IllegalArgumentException();
        }

        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }
    }

    static {
        // Although placed at the end of the class, this runs once at class initialization,
        // registering the wrapper and internal types.
        Resolver.init();
    }
}
