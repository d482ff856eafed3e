/*
 * Event object that carries a URL hit from an inner HitEventArgs to ProcessUrlListener callbacks.
 * Each getter reads the inner arguments, and the hit type is converted to the HitType enum. The
 * nested Resolver registers the type pair at class load and converts between event and inner
 * arguments, with the event source passed in separately when wrapping.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.HitEventArgs;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EventObject;

public final class ProcessUrlEvent extends EventObject {
    static {
        Resolver.init();
    }

    public String getUrl() {
        return internalEvent.getUrl();
    }

    public String getTarget() {
        return internalEvent.getTarget();
    }

    public HitType getHitType() {
        return HitType.getEnumValue(internalEvent.getCount());
    }

    public int getPoint() {
        return internalEvent.getPoint();
    }

    public int getSeries() {
        return internalEvent.getSeries();
    }

    protected HitEventArgs internalEvent = null;

    public ProcessUrlEvent(Object source, HitEventArgs target) {
        // EventObject rejects a null source with IllegalArgumentException, so every event needs a
        // non-null source even when the inner arguments are valid.
        super(source);

        this.internalEvent = target;
    }

    @Override
    public String toString() {
        return internalEvent.toString();
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.ProcessUrlEvent target =
                obj instanceof com.belnevo.pelvorix.server.ProcessUrlEvent ? (com.belnevo.pelvorix.server.ProcessUrlEvent) obj : null;
        if (target == null)
            return false;

        // Only the inner arguments are compared; the event source is not part of the comparison.
        return internalEvent.isEqual(target.internalEvent);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.server.ProcessUrlEvent.class, HitEventArgs.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            if (apiObject instanceof com.belnevo.pelvorix.server.ProcessUrlEvent) {
                com.belnevo.pelvorix.server.ProcessUrlEvent cast = (com.belnevo.pelvorix.server.ProcessUrlEvent) apiObject;
                // Hands back the held inner arguments themselves; the source is not carried along.
                return cast.internalEvent;
            } else {
                // Any non-null object that is not a ProcessUrlEvent is refused here.
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object source, Object netObject) {
            // A null inner object yields null before the source is used, so no event is built.
            if (netObject == null) {
                return null;
            }

            if (netObject instanceof HitEventArgs) {
                HitEventArgs cast = (HitEventArgs) netObject;
                // Each call builds a new event around the same inner arguments.
                return new com.belnevo.pelvorix.server.ProcessUrlEvent(source, cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
