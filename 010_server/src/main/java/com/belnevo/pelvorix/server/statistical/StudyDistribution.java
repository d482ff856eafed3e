/*
 * Presents an internal StudyDistribution, built from a DistributionFormula, with from and to
 * limits, an array of custom parameters, evaluation up to a limit, and a bounds computation.
 * Doubles cross through the sfxnet Double helpers, and parameter arrays are converted element by
 * element in both directions. The nested GetRange_Double_r_Double_r class holds an internal Bounds
 * object, which getRange passes to the internal computeDefaultBounds; that class has its own
 * Resolver. Loading the outer class records only the outer pairing, and the Bounds pairing is
 * recorded when the nested class is initialized.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public final class StudyDistribution extends
        com.belnevo.pelvorix.server.statistical.StudyFormula implements
        IStudy
{
    static
    {
        StudyDistribution.Resolver.init();
    }

    /**
     * The formula kind is mapped through getUnderlyingValue into a new Underlying, and the
     * internal object built from it is wrapped by the other constructor.
     */
    public StudyDistribution(com.belnevo.pelvorix.server.statistical.DistributionFormula kind)
    {
        this(new com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution(
                    new com.belnevo.pelvorix.server.internal.Statistical.DistributionFormula.Underlying(
                    com.belnevo.pelvorix.server.statistical.DistributionFormula.getUnderlyingValue(kind))));
    }

    /**
     * From and To limits cross unchanged through the sfxnet Double conversions in both directions.
     */
    public double getFrom()
    {
        return com.belnevo.sfxnet.System.Double.toJavaDouble(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).getFrom());
    }

    public void setFrom(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).setFrom(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
    }

    public double getTo()
    {
        return com.belnevo.sfxnet.System.Double.toJavaDouble(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).getTo());
    }

    public void setTo(double value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).setTo(com.belnevo.sfxnet.System.Double.fromJavaDouble(value));
    }

    /**
     * Copies the internal Double array into a new double array of the same length, index by index.
     * For example, a two-element source yields two unwrapped values, and an empty source yields an
     * empty array. Writing to the returned array never reaches the internal object.
     */
    public double[] getCustomParams()
    {
        com.belnevo.sfxnet.System.Double[] coll =
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).getCustomParams();

        double[] arr = new double[coll.length];

        Int32 i = new Int32(0);

        // The bound is compared as Int32 values, and Int32.increment is called on i itself with
        // its result discarded, so the loop depends on that call advancing i.
        while (Int32.lessThan(i, new Int32(coll.length)).mValue)
        {
            arr[i.mValue] = com.belnevo.sfxnet.System.Double.toJavaDouble(coll[i.mValue]);

            Int32.increment(i);
        }

        return arr;
    }

    /**
     * The value must not be null, because its length is read first. Each element goes into a new
     * sfxnet Double array; for example, {0.5, 3.0} becomes two Double objects. The whole array
     * then replaces the internal parameters in a single setCustomParams call.
     */
    public void setCustomParams(double[] value)
    {
        com.belnevo.sfxnet.System.Double[] arr = new com.belnevo.sfxnet.System.Double[value.length];

        Int32 i = new Int32(0);

        while (Int32.lessThan(i, new Int32(value.length)).mValue)
        {
            arr[i.mValue] = com.belnevo.sfxnet.System.Double.fromJavaDouble(value[i.mValue]);

            Int32.increment(i);
        }

        ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).setCustomParams(arr);
    }

    /**
     * The limit is converted to an sfxnet Double, the internal EvaluateDistribution is called, and
     * its result comes back as a Java double.
     */
    public double evaluateDistribution(double upperLimit)
    {
        return com.belnevo.sfxnet.System.Double.toJavaDouble(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).EvaluateDistribution(com.belnevo.sfxnet.System.Double.fromJavaDouble(upperLimit)));
    }

    /**
     * The holder is unwrapped by the nested Resolver, so a null holder sends null to
     * computeDefaultBounds. Nothing is returned, so any outcome can only be seen through the
     * Bounds object the holder keeps.
     */
    public void getRange(StudyDistribution.GetRange_Double_r_Double_r bounds)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).computeDefaultBounds(
                (com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds) StudyDistribution.GetRange_Double_r_Double_r.Resolver.getNETObject(bounds));
    }

    /**
     * Holds one internal Bounds object. The two-double constructor creates it from from and to,
     * and the other constructor adopts an existing one.
     */
    public static class GetRange_Double_r_Double_r
    {
        public GetRange_Double_r_Double_r(double from, double to)
        {
            this(new com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds(
                    com.belnevo.sfxnet.System.Double.fromJavaDouble(from),
                    com.belnevo.sfxnet.System.Double.fromJavaDouble(to)));
        }

        /**
         * Starts as null; only the constructors set it, and Resolver.getNETObject returns it as it
         * stands.
         */
        protected com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds bounds =
                (com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds) null;

        /**
         * Records the Bounds pairing when this nested class is initialized, separately from the
         * outer class's static block.
         */
        static
        {
            Resolver.init();
        }

        public GetRange_Double_r_Double_r(com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds obj)
        {
            this.bounds = obj;
        }

        /**
         * Null maps to null. A holder maps to its bounds field, an internal Bounds maps to a new
         * holder, and any other type raises IllegalArgumentException.
         */
        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(StudyDistribution.GetRange_Double_r_Double_r.class,
                        com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds.class);
            }

            public static Object getNETObject(Object obj)
            {
                if (obj == null)
                {
                    return null;
                }

                if (obj instanceof StudyDistribution.GetRange_Double_r_Double_r)
                {
                    return ((StudyDistribution.GetRange_Double_r_Double_r) obj).bounds;
                }

                throw new IllegalArgumentException();
            }

            public static Object getAPIObject(Object obj)
            {
                if (obj == null)
                {
                    return null;
                }

                if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds)
                {
                    return new StudyDistribution.GetRange_Double_r_Double_r(
                            (com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.Bounds) obj);
                }

                throw new IllegalArgumentException();
            }
        }
    }

    /**
     * Adopts an existing internal object; the formula constructor and Resolver.getAPIObject both
     * end here.
     */
    public StudyDistribution(com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution obj)
    {
        super(obj);
    }

    /**
     * Returns the internal toNetString converted to a Java string.
     */
    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).toNetString());
    }

    /**
     * Non-StudyDistribution arguments, null among them, give false; otherwise the internal
     * netEquals decides.
     */
    @Override
    public boolean equals(Object obj)
    {
        StudyDistribution other =
                obj instanceof StudyDistribution ? (StudyDistribution) obj : (StudyDistribution) null;

        if (other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) this.netObject).netEquals(other.netObject));
    }

    /**
     * Null maps to null in both directions, and an argument of any other type raises
     * IllegalArgumentException.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(StudyDistribution.class,
                    com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution.class);
        }

        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof StudyDistribution)
            {
                return (com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) ((StudyDistribution) obj).netObject;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Builds a new StudyDistribution per call, so results should be compared with equals.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution)
            {
                return new StudyDistribution((com.belnevo.pelvorix.server.internal.Statistical.StudyDistribution) obj);
            }

            throw new IllegalArgumentException();
        }
    }
}
