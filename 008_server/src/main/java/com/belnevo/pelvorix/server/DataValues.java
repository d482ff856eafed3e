/*
 * Forwards every property and operation to one internal DataValues object held in internalValues,
 * and adds no instance state or logic of its own. Loading the class runs Resolver.init, which
 * registers the wrapper and internal types as a pair in TypeRegistry. The array and label getters
 * pass the internal results through their own types' Resolver.getAPIObject. This class's Resolver
 * does the same conversion for DataValues in both directions.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** Data access. */
public final class DataValues {

    static {
        // Runs once at class initialization, so the type pairing is registered before any instance
        // is built or resolved.
        Resolver.init();
    }

    /** Special value representing a hidden point. */
    public final static double HIDDEN = 1E108;

    public int getSeries()
    {
        return internalValues.getSeries();
    }

    public void setSeries(int value)
    {
        internalValues.setSeries(value);
    }

    public int getPoints()
    {
        return internalValues.getPoints();
    }

    public void setPoints(int value)
    {
        internalValues.setPoints(value);
    }

    public IDataArray getY()
    {
        return ((IDataArray)IDataArray.Resolver.getAPIObject(internalValues.getYValues()));
    }

    public IDataArray getX()
    {
        return ((IDataArray)IDataArray.Resolver.getAPIObject(internalValues.getXValues()));
    }

    public IDataArray getYFrom()
    {
        return ((IDataArray)IDataArray.Resolver.getAPIObject(internalValues.getYFromValues()));
    }

    public LabelCollection getLabels()
    {
        return ((LabelCollection)LabelCollection.Resolver.getAPIObject(internalValues.getLabels()));
    }

    public boolean isInitializeHidden()
    {
        return internalValues.isInitializeHidden();
    }

    public void setInitializeHidden(boolean value)
    {
        internalValues.setInitializeHidden(value);
    }

    public boolean isInterpolateHidden()
    {
        return internalValues.isInterpolateHidden();
    }

    public void setInterpolateHidden(boolean value)
    {
        internalValues.setInterpolateHidden(value);
    }

    public boolean isAggressiveAllocation()
    {
        return internalValues.isAggressiveAllocation();
    }

    public void setAggressiveAllocation(boolean value)
    {
        internalValues.setAggressiveAllocation(value);
    }

    public boolean isCompacted()
    {
        return internalValues.isCompacted();
    }

    public double getCompactedBy()
    {
        return internalValues.getCompactedBy();
    }

    public void setCompactedBy(double value)
    {
        internalValues.setCompactedBy(value);
    }

    /**
     * The record index comes first and the series index second, and both are passed to getValue in
     * that same order.
     */
    public double get(int recordIndex, int seriesIndex)
    {
        return internalValues.getValue(recordIndex, seriesIndex);
    }

    public void set(int recordIndex, int seriesIndex, double value)
    {
        internalValues.setValue(recordIndex, seriesIndex, value);
    }

    /**
     * Returns the boolean from the internal applyPending call unchanged.
     */
    public boolean commitChanges()
    {
        return internalValues.applyPending();
    }

    /**
     * The factor goes straight to applyCompaction; getCompactedBy and isCompacted read the
     * internal values back, and undoCompact calls resetCompaction.
     */
    public void compact(double by)
    {
        internalValues.applyCompaction(by);
    }

    public void undoCompact()
    {
        internalValues.resetCompaction();
    }

    public void recalculateScale()
    {
        internalValues.autoScaleAxes();
    }

    public void clear()
    {
        internalValues.Clear();
    }

    public void removeSeries(int indexFrom)
    {
        internalValues.removeSeries(indexFrom);
    }

    /**
     * Only the constructor assigns this, and every accessor dereferences it, so it must not be
     * null.
     */
    protected com.belnevo.pelvorix.server.internal.DataValues internalValues =null;

    /**
     * This is the only constructor, so each instance wraps an internal object supplied by the
     * caller or by Resolver.getAPIObject.
     */
    public DataValues(com.belnevo.pelvorix.server.internal.DataValues internalDataValues) {
        internalValues = (internalDataValues);
    }

    @Override
    public String toString()
    {
        return internalValues.toString();
    }

    /** Checks for equality of two objects. */
    @Override
    public boolean equals(Object obj)
    {
        // A null or non-DataValues argument becomes null here and yields false; otherwise the
        // result is the equality of the two internal objects.
        DataValues instance = obj instanceof DataValues ? (DataValues)obj : null;
        if (instance == null)
            return false;
        return internalValues.equals(instance.internalValues);
    }

    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(DataValues.class, com.belnevo.pelvorix.server.internal.DataValues.class);
        }

        /**
         * Null maps to null, a DataValues maps to its internalValues, and any other type throws
         * IllegalArgumentException.
         */
        public static Object getNETObject(Object objAPI) {
            if (objAPI == null)
                return null;
            if (objAPI instanceof DataValues)
                return ((DataValues)objAPI).internalValues;
            else
                throw new IllegalArgumentException();
        }

        /**
         * Builds a new wrapper on each call, so two results for the same internal object differ
         * under == and must be compared with equals. Null returns null, and other types throw
         * IllegalArgumentException.
         */
        public static Object getAPIObject(Object objNET) {
            if (objNET == null)
                return null;
            if (objNET instanceof com.belnevo.pelvorix.server.internal.DataValues)
                return new DataValues((com.belnevo.pelvorix.server.internal.DataValues)objNET);
            else
                throw new IllegalArgumentException();
        }
    }
}
