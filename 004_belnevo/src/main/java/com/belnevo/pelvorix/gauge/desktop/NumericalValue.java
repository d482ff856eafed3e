/*
 * Wraps an internal NumericalValue, kept in the inherited nativeValue field, and forwards reads,
 * parsing and toString to it, converting between Java types and the sfxnet System types (Double,
 * Boolean, String) on the way in and out. Loading the class runs Resolver.init, which registers
 * the pairing of this class with the internal class in TypeRegistry, and the nested Resolver
 * converts in both directions. Four nested holder classes each carry one internal parse-state
 * object. Each tryParse overload unwraps its holder through that holder's Resolver and passes the
 * internal object to the matching internal tryParse. Java serialization writes and reads only the
 * internal object.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class NumericalValue extends Value implements Serializable
{
    private static final long serialVersionUID = -246316848L;

    /**
     * Runs once when the class is initialized, so the type pairing is registered before the first
     * instance is built by any constructor.
     */
    static
    {
        Resolver.init();
    }


    /**
     * Builds a fresh internal value from the three arguments and hands it to the wrapping
     * constructor below. vote1 goes through the sfxnet Object resolver, vote2 through
     * Double.fromDouble and vote3 through Boolean.valueOf.
     */
    public NumericalValue(Object vote1, double vote2, boolean vote3)
    {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue(com.belnevo.sfxnet.System.Object.Resolver.getNETObject(vote1), com.belnevo.sfxnet.System.Double.fromDouble(vote2), com.belnevo.sfxnet.System.Boolean.valueOf(vote3)));
    }


    /**
     * Same route as the three-argument constructor, but the internal object comes from its own
     * no-argument constructor.
     */
    public NumericalValue()
    {
        this(new com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue());
    }


    /**
     * Reads the internal double and converts it back to a Java double. The cast relies on
     * nativeValue holding an internal NumericalValue; any other type there ends in a
     * ClassCastException.
     */
    @Override
    public double getCurrentValue()
    {
        return com.belnevo.sfxnet.System.Double.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)nativeValue).getDouble());
    }


    /**
     * Each tryParse overload follows the same steps: the holder's Resolver returns the internal
     * object it carries (null for a null holder), that object is cast to the internal parameter
     * type, and the sfxnet Boolean result becomes a Java boolean. This overload passes a
     * ValueHolder.
     */
    public static boolean tryParse(TryParse_Object_NumericalValue_r less)
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.tryParse((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder)TryParse_Object_NumericalValue_r.Resolver.getNETObject(less)));
    }


    /**
     * Same steps as the first overload, but passes a CultureHolder, so the internal tryParse
     * overload that takes a CultureHolder is chosen.
     */
    public static boolean tryParse(TryParse_Object_Enum_NumericalValue_r more)
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.tryParse((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder)TryParse_Object_Enum_NumericalValue_r.Resolver.getNETObject(more)));
    }


    /**
     * Same steps, passing a ProviderHolder to the internal tryParse.
     */
    public static boolean tryParse(TryParse_Object_IFormatProvider_NumericalValue_r many)
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.tryParse((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder)TryParse_Object_IFormatProvider_NumericalValue_r.Resolver.getNETObject(many)));
    }


    /**
     * Same steps, passing the FullParseState, the holder that carries the most parse inputs of the
     * four.
     */
    public static boolean tryParse(TryParse_Object_Enum_IFormatProvider_NumericalValue_r much)
    {
        return com.belnevo.sfxnet.System.Boolean.toJava(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.tryParse((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState)TryParse_Object_Enum_IFormatProvider_NumericalValue_r.Resolver.getNETObject(much)));
    }


    /**
     * The text comes from the internal object's toNetString, unwrapped to a java.lang.String, so
     * it never falls back to Object.toString.
     */
    @Override
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.unwrap(((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)nativeValue).toNetString());
    }


    /**
     * Carries one internal ValueHolder so it can be handed to the tryParse overload above. Its
     * Resolver lets code that goes through TypeRegistry convert between this class and the
     * internal holder.
     */
    public static class TryParse_Object_NumericalValue_r
    {
        /**
         * Stores the argument as given; a null argument leaves the field null, and getNETObject
         * then returns null.
         */
        public TryParse_Object_NumericalValue_r(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder internalTipTarget)
        {
            numericalValue = internalTipTarget;
        }


        static
        {
            Resolver.init();
        }

        /**
         * Starts as null and is set only by the constructor.
         */
        protected com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder numericalValue = (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder)null;

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(TryParse_Object_NumericalValue_r.class, com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder.class);
            }


            /**
             * A null argument gives null, an instance of this holder gives its stored internal
             * object, and any other type throws IllegalArgumentException.
             */
            public static java.lang.Object getNETObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof TryParse_Object_NumericalValue_r)
                {
                    return ((TryParse_Object_NumericalValue_r)o).numericalValue;
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }


            /**
             * Builds a new holder on each call, so two calls with the same internal object return
             * two distinct holders that share one internal object.
             */
            public static java.lang.Object getAPIObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder)
                {
                    return new TryParse_Object_NumericalValue_r((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ValueHolder)o);
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }

        }

    }


    /**
     * Same pattern as the holder above, carrying a CultureHolder for the second tryParse overload.
     */
    public static class TryParse_Object_Enum_NumericalValue_r
    {
        public TryParse_Object_Enum_NumericalValue_r(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder internalTipTarget)
        {
            enumValue = internalTipTarget;
        }


        static
        {
            Resolver.init();
        }

        /**
         * Null until the constructor stores the internal CultureHolder.
         */
        protected com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder enumValue = (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder)null;

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(TryParse_Object_Enum_NumericalValue_r.class, com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder.class);
            }


            public static java.lang.Object getNETObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof TryParse_Object_Enum_NumericalValue_r)
                {
                    return ((TryParse_Object_Enum_NumericalValue_r)o).enumValue;
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }


            public static java.lang.Object getAPIObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder)
                {
                    return new TryParse_Object_Enum_NumericalValue_r((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.CultureHolder)o);
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }

        }

    }


    /**
     * Same pattern, carrying a ProviderHolder for the third tryParse overload.
     */
    public static class TryParse_Object_IFormatProvider_NumericalValue_r
    {
        public TryParse_Object_IFormatProvider_NumericalValue_r(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder internalTipTarget)
        {
            formatProvider = internalTipTarget;
        }


        static
        {
            Resolver.init();
        }

        /**
         * Null until the constructor stores the internal ProviderHolder.
         */
        protected com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder formatProvider = (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder)null;

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(TryParse_Object_IFormatProvider_NumericalValue_r.class, com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder.class);
            }


            public static java.lang.Object getNETObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof TryParse_Object_IFormatProvider_NumericalValue_r)
                {
                    return ((TryParse_Object_IFormatProvider_NumericalValue_r)o).formatProvider;
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }


            public static java.lang.Object getAPIObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder)
                {
                    return new TryParse_Object_IFormatProvider_NumericalValue_r((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.ProviderHolder)o);
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }

        }

    }


    /**
     * Same pattern, carrying the FullParseState for the fourth tryParse overload.
     */
    public static class TryParse_Object_Enum_IFormatProvider_NumericalValue_r
    {
        public TryParse_Object_Enum_IFormatProvider_NumericalValue_r(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState internalTipTarget)
        {
            enumFormatProvider = internalTipTarget;
        }


        static
        {
            Resolver.init();
        }

        /**
         * Null until the constructor stores the internal FullParseState.
         */
        protected com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState enumFormatProvider = (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState)null;

        public static class Resolver
        {
            public static void init()
            {
                TypeRegistry.register(TryParse_Object_Enum_IFormatProvider_NumericalValue_r.class, com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState.class);
            }


            public static java.lang.Object getNETObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof TryParse_Object_Enum_IFormatProvider_NumericalValue_r)
                {
                    return ((TryParse_Object_Enum_IFormatProvider_NumericalValue_r)o).enumFormatProvider;
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }


            public static java.lang.Object getAPIObject(java.lang.Object o)
            {
                if (o == null)
                    return null;
                if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState)
                {
                    return new TryParse_Object_Enum_IFormatProvider_NumericalValue_r((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.FullParseState)o);
                }
                else
                    throw new java.lang.IllegalArgumentException();
            }

        }

    }


    /**
     * The other constructors and Resolver.getAPIObject all end here. This constructor adopts the
     * given internal object without creating a new one.
     */
    public NumericalValue(com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue nativeValue)
    {
        super(nativeValue);
    }



    /**
     * A null argument, or an object that is not a NumericalValue, gives false. Otherwise the
     * result comes from the internal netEquals applied to the other wrapper's nativeValue, so two
     * distinct wrappers can be equal when their internal objects agree.
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        NumericalValue otherValue = obj instanceof NumericalValue ? (NumericalValue)obj : null;
        if (otherValue == null)
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)nativeValue).netEquals(otherValue.nativeValue));
    }



    /**
     * Converts between this class and the internal class. getNETObject hands back the wrapped
     * object itself, while getAPIObject builds a new wrapper on each call. A round trip therefore
     * gives an object that is equal under equals but not the same reference.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(NumericalValue.class, com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue.class);
        }


        public static java.lang.Object getNETObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof NumericalValue)
            {
                return (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)((NumericalValue)o).nativeValue;
            }
            else
                throw new java.lang.IllegalArgumentException();
        }


        public static java.lang.Object getAPIObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)
            {
                return new NumericalValue((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)o);
            }
            else
                throw new java.lang.IllegalArgumentException();
        }

    }


    /**
     * Only the internal object is written, so it must itself be serializable. If it is not,
     * ObjectOutputStream throws NotSerializableException.
     */
    private void writeObject(ObjectOutputStream outStream) throws IOException
    {
        outStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)nativeValue);
    }


    /**
     * Reads back the single object that writeObject wrote. A stream holding another type fails the
     * cast with a ClassCastException.
     */
    private void readObject(ObjectInputStream inStream) throws IOException, ClassNotFoundException
    {
        nativeValue = (com.belnevo.pelvorix.gauge.desktop.internal.NumericalValue)inStream.readObject();
    }

}
