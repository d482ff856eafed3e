/*
 * Wraps an inner point-label organizer object and exposes its maximum time, maximum collisions,
 * enabled, auto-arrange and cache settings, with each getter and setter forwarding straight to
 * that inner object. Loading the class registers the wrapper and inner types as a pair in
 * TypeRegistry through the nested Resolver. Resolver converts in both directions: unwrapping
 * returns the held inner object, and wrapping builds a new wrapper around it. Equality is decided
 * by the inner objects' isEqual, not by wrapper identity.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public class PointLabelOrganizer {
    static {
        // Runs once at class initialization, so the type pair is registered before any instance
        // exists.
        Resolver.init();
    }

    public PointLabelOrganizer() {
        // Creates a fresh inner organizer and hands it to the wrapping constructor, so the
        // no-argument form never leaves the field null.
        this(new com.belnevo.pelvorix.server.internal.PointLabelOrganizer());
    }

    public int getMaximumTime() {
        return internalOrganizer.getMaximumTime();
    }

    public void setMaximumTime(int value) {
        internalOrganizer.setMaximumTime(value);
    }

    public double getMaximumCollisions() {
        return internalOrganizer.getMaximumCollisions();
    }

    public void setMaximumCollisions(double value) {
        internalOrganizer.setMaximumCollisions(value);
    }

    public boolean isEnabled() {
        return internalOrganizer.isEnabled();
    }

    public void setEnabled(boolean value) {
        internalOrganizer.setEnabled(value);
    }

    public boolean isAutoArrange() {
        return internalOrganizer.isAutoArrange();
    }

    public void setAutoArrange(boolean value) {
        internalOrganizer.setAutoArrange(value);
    }

    public boolean isCache() {
        return internalOrganizer.isCache();
    }

    public void setCache(boolean value) {
        internalOrganizer.setCache(value);
    }

    /**
     * Every accessor dereferences this field, so a wrapper built with a null target throws
     * NullPointerException on first use.
     */
    protected com.belnevo.pelvorix.server.internal.PointLabelOrganizer internalOrganizer = null;

    public PointLabelOrganizer(com.belnevo.pelvorix.server.internal.PointLabelOrganizer target) {
        internalOrganizer = target;
    }

    @Override
    public String toString() {
        return internalOrganizer.toString();
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false both for null and for other types, so each case falls to the false
        // return below.
        com.belnevo.pelvorix.server.PointLabelOrganizer target =
                obj instanceof com.belnevo.pelvorix.server.PointLabelOrganizer ? (com.belnevo.pelvorix.server.PointLabelOrganizer) obj : null;
        if (target == null)
            return false;

        return internalOrganizer.isEqual(target.internalOrganizer);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(
                    com.belnevo.pelvorix.server.PointLabelOrganizer.class, com.belnevo.pelvorix.server.internal.PointLabelOrganizer.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            if (apiObject instanceof com.belnevo.pelvorix.server.PointLabelOrganizer) {
                com.belnevo.pelvorix.server.PointLabelOrganizer cast = (com.belnevo.pelvorix.server.PointLabelOrganizer) apiObject;
                // Returns the inner object the wrapper holds, so changes made through it show
                // through the wrapper.
                return cast.internalOrganizer;
            } else {
                // A non-null object of any other type is rejected rather than returned unchanged.
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }

            if (netObject instanceof com.belnevo.pelvorix.server.internal.PointLabelOrganizer) {
                com.belnevo.pelvorix.server.internal.PointLabelOrganizer cast =
                        (com.belnevo.pelvorix.server.internal.PointLabelOrganizer) netObject;
                // Each call builds a new wrapper, so two wrappers of one inner object are distinct
                // references; compare them with equals.
                return new com.belnevo.pelvorix.server.PointLabelOrganizer(cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
