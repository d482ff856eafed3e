/*
 * Wraps the internal DataValues object and exposes its series and point counts, per-field arrays,
 * labels, flags and compaction controls using plain Java types. Every call converts its arguments
 * into the library's Int32, Boolean and Double wrappers on the way in and back to primitives on
 * the way out. The array and label getters pass their result to the matching Resolver to get an
 * API-side object. The nested Resolver pairs this class with the internal one in TypeRegistry when
 * the class loads and converts objects in either direction.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class DataValues {
    /**
     * Every method dereferences the wrapped object, so it must be supplied non-null.
     */
    public DataValues(com.belnevo.pelvorix.server.internal.DataValues _internalValues) {
        this.internalValues = _internalValues;
    }

    public int getSeries() {
        return Int32.toInt(this.internalValues.getSeries());
    }

    public void setSeries(int value) {
        this.internalValues.setSeries(Int32.fromInteger(value));
    }

    public int getPoints() {
        return Int32.toInt(this.internalValues.getPoints());
    }

    public void setPoints(int value) {
        this.internalValues.setPoints(Int32.fromInteger(value));
    }

    /**
     * Each call resolves the wrapped array again, and no wrapper is cached here.
     */
    public IDataArray getY() {
        return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getY());
    }

    public IDataArray getX() {
        return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getX());
    }

    public IDataArray getYFrom() {
        return (IDataArray)IDataArray.Resolver.getAPIObject(this.internalValues.getYFrom());
    }

    public LabelCollection getLabels() {
        return (LabelCollection)LabelCollection.Resolver.getAPIObject(this.internalValues.getLabels());
    }

    public boolean isInitializeHidden() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.getInitializeHidden());
    }

    public void setInitializeHidden(boolean value) {
        this.internalValues.setInitializeHidden(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    public boolean isInterpolateHidden() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.getInterpolateHidden());
    }

    public void setInterpolateHidden(boolean value) {
        this.internalValues.setInterpolateHidden(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    public boolean isAggressiveAllocation() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.getAggressiveAllocation());
    }

    public void setAggressiveAllocation(boolean value) {
        this.internalValues.setAggressiveAllocation(com.belnevo.sfxnet.System.Boolean.fromBoolean(value));
    }

    public boolean isCompacted() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.getCompacted());
    }

    public double getCompactedBy() {
        return com.belnevo.sfxnet.System.Double.toDouble(this.internalValues.getCompactedBy());
    }

    public void setCompactedBy(double value) {
        this.internalValues.setCompactedBy(com.belnevo.sfxnet.System.Double.fromDouble(value));
    }

    /**
     * Reads one value addressed by field number and point index, both converted to Int32 before
     * the wrapped lookup; set below is the matching write.
     */
    public double get(int fieldNumber, int index) {
        return com.belnevo.sfxnet.System.Double.toDouble(this.internalValues.getItem(Int32.fromInteger(fieldNumber), Int32.fromInteger(index)));
    }

    public void set(int fieldNumber, int index, double value) {
        this.internalValues.setItem(Int32.fromInteger(fieldNumber), Int32.fromInteger(index), com.belnevo.sfxnet.System.Double.fromDouble(value));
    }

    public boolean commitChanges() {
        return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.commitChanges());
    }

    public void compact(double limit) {
        this.internalValues.compact(com.belnevo.sfxnet.System.Double.fromDouble(limit));
    }

    public void undoCompact() {
        this.internalValues.undoCompact();
    }

    public void recalculateScale() {
        this.internalValues.recalculateScale();
    }

    public void clear() {
        this.internalValues.Clear();
    }

    public void removeSeries(int seriesIndex) {
        this.internalValues.removeSeries(Int32.fromInteger(seriesIndex));
    }

    @Override
    public String toString() {
        return com.belnevo.sfxnet.System.String.toJavaString(this.internalValues.ToString());
    }

    @Override
    public boolean equals(Object obj) {
        // Equality follows the wrapped objects' Equals. This matters because the Resolver builds a
        // new wrapper on every conversion, so two wrappers for one internal object are distinct
        // instances that still compare equal.
        DataValues o = obj instanceof DataValues ? (DataValues)obj : null;
        if(o == null) {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        } else {
            return com.belnevo.sfxnet.System.Boolean.toBoolean(this.internalValues.Equals(o.internalValues));
        }
    }

    public static final double HIDDEN = 1.0E108D;
    protected com.belnevo.pelvorix.server.internal.DataValues internalValues = null;

    static {
        // Registers the wrapper-to-internal pairing on first class initialization.
        Resolver.init();
    }

    public static class Resolver {
        public static void init() {
            TypeRegistry.register(com.belnevo.pelvorix.server.DataValues.class, com.belnevo.pelvorix.server.internal.DataValues.class);
        }

        /**
         * Unwraps by reading the field directly. Null gives null, and input that is not a
         * DataValues throws IllegalArgumentException.
         */
        public static Object getNETObject(Object o) {
            if(o == null) {
                return null;
            } else if(o instanceof com.belnevo.pelvorix.server.DataValues) {
                return ((com.belnevo.pelvorix.server.DataValues)o).internalValues;
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Creates a new wrapper on each call rather than reusing one. Null maps to null, and any
         * other type throws IllegalArgumentException.
         */
        public static Object getAPIObject(Object o) {
            if(o == null) {
                return null;
            } else if(o instanceof com.belnevo.pelvorix.server.internal.DataValues) {
                return new DataValues((com.belnevo.pelvorix.server.internal.DataValues)o);
            } else {
                throw new IllegalArgumentException();
            }
        }
    }
}
