/*
 * Presents an internal StudyErrorBars object, adding an Analysis setting and an integer marker
 * size to what StudyLine offers. Analysis values cross as underlying values: getAnalysis maps them
 * back to the public enum, and setAnalysis hands a new Underlying to the internal
 * createFromTestMulti. Instances come only from an existing internal object, directly or through
 * Resolver.getAPIObject. The static initializer records the class pairing in TypeRegistry.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class StudyErrorBars extends
        com.belnevo.pelvorix.server.statistical.StudyLine implements
        IStudy
{
    /**
     * Runs on class initialization, so the pairing is recorded once the class is loaded.
     */
    static
    {
        StudyErrorBars.Resolver.init();
    }

    /**
     * A null underlying value from the internal object gives null; otherwise mValue is mapped
     * through Analysis.getEnumValue.
     */
    public Analysis getAnalysis()
    {
        com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying ret =
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).getAnalysis();

        if (ret == null)
        {
            return null;
        }

        return Analysis.getEnumValue(ret.mValue);
    }

    /**
     * Throws IllegalArgumentException when areEqual reports the argument equal to a null
     * underlying value. Otherwise the enum's underlying value is wrapped and passed to the
     * internal createFromTestMulti.
     */
    public void setAnalysis(Analysis value)
    {
        if (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying.areEqual(value,
                (com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying) null).mValue)
        {
            throw new IllegalArgumentException();
        }

        ((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).createFromTestMulti(
                new com.belnevo.pelvorix.server.internal.Statistical.Analysis.Underlying(
                Analysis.getUnderlyingValue(value)));
    }

    /**
     * Marker size crosses as Int32 in both directions.
     */
    public int getMarkerSize()
    {
        return Int32.toJavaInt(((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).getMarkerSize());
    }

    public void setMarkerSize(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).setMarkerSize(Int32.fromInteger(value));
    }

    /**
     * The only constructor shown; it adopts an existing internal object, whose type the parameter
     * guarantees for the casts in the accessors.
     */
    public StudyErrorBars(com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars obj)
    {
        super(obj);
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).toNetString());
    }

    /**
     * Returns false for null or for any non-StudyErrorBars argument; otherwise the result is the
     * internal netEquals applied to the other instance's netObject.
     */
    @Override
    public boolean equals(Object obj)
    {
        StudyErrorBars other = obj instanceof StudyErrorBars ? (StudyErrorBars) obj : (StudyErrorBars) null;

        if (other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) this.netObject).netEquals(other.netObject));
    }

    /**
     * Null maps to null in both directions, and an argument of any other type raises
     * IllegalArgumentException.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(StudyErrorBars.class,
                  com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars.class);
        }

        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof StudyErrorBars)
            {
                return (com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) ((StudyErrorBars) obj).netObject;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Creates a new StudyErrorBars on every call, so identity comparison of the results is not
         * meaningful.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars)
            {
                return new StudyErrorBars((com.belnevo.pelvorix.server.internal.Statistical.StudyErrorBars) obj);
            }

            throw new IllegalArgumentException();
        }
    }
}
