/*
 * Wraps an internal grid-line object held in the inherited innerLine field. Tick mark and
 * visibility are exposed as getters, setters and reset methods, each casting innerLine to the
 * internal GridLine type and delegating to it, with tick marks moving between TickMark constants
 * here and underlying values internally. The nested Resolver converts between wrapper and internal
 * object and registers the pair with TypeRegistry once the class is initialized.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class GridLine extends Line {
    static {
        GridLine.Resolver.init();
    }

    public TickMark getTickMark() {
        // The internal value is mapped back to a TickMark constant through
        // TickMark.Resolver.getEnumValue.
        return TickMark.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).getTickMark());
    }

    public void setTickMark(TickMark tickMark) {
        // Null is rejected before the internal object is touched, since getUnderlyingValue could
        // not be called on it.
        if (tickMark == null) {
            throw new IllegalArgumentException();
        }
        ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).setTickMark(tickMark.getUnderlyingValue());
    }

    public boolean isVisible() {
        return ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).getVisible();
    }

    public void setVisible(boolean visible) {
        ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).setVisible(visible);
    }

    public void resetTickMark() {
        ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).resetTickMark();
    }

    public void resetVisible() {
        ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).resetVisible();
    }

    @Override
    public String toString() {
        return ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).ToString();
    }

    /**
     * Creates a fresh internal grid line and passes it to the wrapping constructor.
     */
    public GridLine() {
        this(new com.belnevo.pelvorix.server.internal.GridLine());
    }

    public GridLine(com.belnevo.pelvorix.server.internal.GridLine internalObject) {
        super(internalObject);
    }

    @Override
    public boolean equals(Object obj) {
        // A non-GridLine argument, including null, becomes null here and gives false; otherwise
        // the internal objects' Equals decides.
        GridLine other = (GridLine) ((obj instanceof GridLine) ? obj : null);
        if (other == null) {
            return false;
        }
        return ((com.belnevo.pelvorix.server.internal.GridLine) super.innerLine).Equals(other.innerLine);
    }

    public static class Resolver implements ObjectResolver {
        private static ObjectResolver resolver = null;

        public static void init() {
            TypeRegistry.register(GridLine.class, com.belnevo.pelvorix.server.internal.GridLine.class);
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
            if (apiObject instanceof GridLine) {
                return (com.belnevo.pelvorix.server.internal.GridLine) ((GridLine) apiObject).innerLine;
            }
            throw new IllegalArgumentException();
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }
            // A wrapper already recorded on the internal object is returned, so repeated
            // conversions give the same instance; only when none is recorded is a new GridLine
            // built.
            if ((netObject instanceof com.belnevo.pelvorix.server.internal.GridLine) && (((com.belnevo.pelvorix.server.internal.GridLine) netObject).mApiObject != null)) {
                return ((com.belnevo.pelvorix.server.internal.GridLine) netObject).mApiObject;
            }
            if (netObject instanceof com.belnevo.pelvorix.server.internal.GridLine) {
                return new GridLine((com.belnevo.pelvorix.server.internal.GridLine) netObject);
            }
            throw new IllegalArgumentException();
        }

        /**
         * The resolver is created on the first call, and the same instance is returned afterwards.
         */
        public static ObjectResolver getResolver() {
            if (resolver == null) {
                resolver = new Resolver();
            }
            return resolver;
        }
    }
}
