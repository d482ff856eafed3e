/*
 * Wraps an inner real-time settings object, forwarding buffer size and fast scroll to it and
 * converting the mode between the RealTimeMode enum and its int code. beginAddData and endAddData
 * pass the item limit, the append or insert action and the refresh flags straight through to the
 * inner object. The loop marker comes back wrapped as a Line by Line's resolver. The nested
 * Resolver registers the type pair at class load and converts between wrapper and inner object.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class RealTimeSettings {
    static {
        // Registers the RealTimeSettings pair with TypeRegistry once, at class
        // initialization.
        Resolver.init();
    }

    public RealTimeSettings() {
        // Creates a fresh inner settings object and passes it to the wrapping constructor.
        this(new com.belnevo.pelvorix.server.internal.RealTimeSettings());
    }

    public int getBufferSize() {
        return internalSettings.getBufferSize();
    }

    public void setBufferSize(int value) {
        internalSettings.setBufferSize(value);
    }

    public RealTimeMode getMode() {
        // An inner mode code other than 0 or 1 makes getEnumValue throw IllegalArgumentException.
        return RealTimeMode.getEnumValue(internalSettings.getMode());
    }

    public void setMode(RealTimeMode value) {
        // Null is rejected before conversion; SCROLL is sent as 0 and LOOP as 1.
        if (value == null) {
            throw new IllegalArgumentException();
        }

        internalSettings.setMode(RealTimeMode.getUnderlyingValue(value));
    }

    public Line getLoopMarker() {
        return (Line) Line.Resolver.getAPIObject(internalSettings.getLoopMarker());
    }

    public boolean isBufferFull() {
        return internalSettings.isScrollChildren();
    }

    public boolean isFastScroll() {
        return internalSettings.isFastScroll();
    }

    public void setFastScroll(boolean value) {
        internalSettings.setFastScroll(value);
    }

    public void beginAddData(int maxItems, RealTimeAction action) {
        // A null action is rejected before anything reaches the inner object; APPEND is sent as 0
        // and INSERT as 1.
        if (action == null) {
            throw new IllegalArgumentException();
        }

        internalSettings.beginAddData(maxItems, RealTimeAction.getUnderlyingValue(action));
    }

    public void endAddData(boolean refresh, boolean actualMax) {
        internalSettings.endAddData(refresh, actualMax);
    }

    /**
     * Every accessor dereferences this field, so a wrapper built with a null target fails with
     * NullPointerException on first use.
     */
    protected com.belnevo.pelvorix.server.internal.RealTimeSettings internalSettings = null;

    public RealTimeSettings(com.belnevo.pelvorix.server.internal.RealTimeSettings target) {
        internalSettings = target;
    }

    @Override
    public String toString() {
        return internalSettings.toString();
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.RealTimeSettings target =
                obj instanceof com.belnevo.pelvorix.server.RealTimeSettings ? (com.belnevo.pelvorix.server.RealTimeSettings) obj : null;
        if (target == null)
            return false;

        // Equality comes from the inner objects' isEqual, not from wrapper identity.
        return internalSettings.isEqual(target.internalSettings);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(RealTimeSettings.class, com.belnevo.pelvorix.server.internal.RealTimeSettings.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            if (apiObject instanceof RealTimeSettings) {
                RealTimeSettings cast = (RealTimeSettings) apiObject;
                // Returns the held inner object itself, so changes through it show through the
                // wrapper.
                return cast.internalSettings;
            } else {
                // A non-null argument of another type is refused rather than passed through.
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }

            if (netObject instanceof com.belnevo.pelvorix.server.internal.RealTimeSettings) {
                com.belnevo.pelvorix.server.internal.RealTimeSettings cast =
                        (com.belnevo.pelvorix.server.internal.RealTimeSettings) netObject;
                // Each call builds a new wrapper, so compare results with equals rather than ==.
                return new RealTimeSettings(cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
