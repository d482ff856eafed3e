/*
 * Wraps an inner RandomData object, forwarding file, series, points, compaction and style settings
 * to it, and mapping update and reset onto its refresh and resetDefaults methods. Style crosses
 * the boundary as an int bit mask on the inner side and as an EnumSet of RandomDataStyles here,
 * converted by that enum's helpers. Class loading registers the wrapper and inner types in
 * TypeRegistry through the nested Resolver, which also unwraps to and wraps around inner objects.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.EnumSet;

public class RandomData {
    static {
        Resolver.init();
    }

    public RandomData() {
        // Creates a fresh inner object and passes it to the wrapping constructor.
        this(new com.belnevo.pelvorix.server.internal.RandomData());
    }

    public String getFile() {
        return internalData.getFile();
    }

    public void setFile(String value) {
        internalData.setFile(value);
    }

    public int getSeries() {
        return internalData.getSeries();
    }

    public void setSeries(int value) {
        internalData.setSeries(value);
    }

    public int getPoints() {
        return internalData.getPoints();
    }

    public void setPoints(int value) {
        internalData.setPoints(value);
    }

    public EnumSet<RandomDataStyles> getStyle() {
        // The inner mask is split into set members; a mask of 9 gives NONE, XVALUES and LABELS,
        // since the zero-valued NONE passes the bit test for every mask.
        return RandomDataStyles.getEnumSetValue(internalData.getStyle());
    }

    public void setStyle(EnumSet<RandomDataStyles> value) {
        // A null set is refused up front; otherwise iterating it during conversion would throw
        // NullPointerException.
        if (value == null) {
            throw new IllegalArgumentException();
        }

        // Members are ORed into one mask, e.g. XVALUES and LABELS give 1 | 8 = 9; an empty set
        // gives 0.
        internalData.setStyle(RandomDataStyles.getUnderlyingValue(value));
    }

    public double getCompactedBy() {
        return internalData.getCompactedBy();
    }

    public void setCompactedBy(double value) {
        internalData.setCompactedBy(value);
    }

    public void update() {
        internalData.refresh();
    }

    @Override
    public String toString() {
        return internalData.toString();
    }

    public void reset() {
        internalData.resetDefaults();
    }

    /**
     * Every accessor dereferences this field, so a wrapper built with a null target fails with
     * NullPointerException on first use.
     */
    protected com.belnevo.pelvorix.server.internal.RandomData internalData = null;

    public RandomData(com.belnevo.pelvorix.server.internal.RandomData target) {
        internalData = target;
    }

    @Override
    public boolean equals(Object obj) {
        com.belnevo.pelvorix.server.RandomData target =
                obj instanceof com.belnevo.pelvorix.server.RandomData ? (com.belnevo.pelvorix.server.RandomData) obj : null;
        if (target == null)
            return false;

        // Equality comes from the inner objects' isEqual, not from wrapper identity.
        return internalData.isEqual(target.internalData);
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(RandomData.class, com.belnevo.pelvorix.server.internal.RandomData.class);
        }

        public static Object getNETObject(Object apiObject) {
            if (apiObject == null) {
                return null;
            }

            if (apiObject instanceof RandomData) {
                RandomData cast = (RandomData) apiObject;
                return cast.internalData;
            } else {
                // A non-null argument of another type is refused rather than passed through.
                throw new IllegalArgumentException();
            }
        }

        public static Object getAPIObject(Object netObject) {
            if (netObject == null) {
                return null;
            }

            if (netObject instanceof com.belnevo.pelvorix.server.internal.RandomData) {
                com.belnevo.pelvorix.server.internal.RandomData cast = (com.belnevo.pelvorix.server.internal.RandomData) netObject;
                // Each call builds a new wrapper around the same inner object.
                return new RandomData(cast);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
