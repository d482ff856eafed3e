/*
 * Wraps an internal RadialCap kept in the inherited nativeCap field. It exposes style and size,
 * converting through RadialCapStyle.Resolver and the sfxnet Single type, and delegates toString
 * and equals to the internal object. Loading the class registers this class with its internal type
 * in TypeRegistry, and the nested Resolver converts in both directions. Java serialization writes
 * and reads only the internal cap.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.pelvorix.gauge.desktop.internal.Cap;
import com.belnevo.pelvorix.gauge.desktop.internal.RadialGaugeContract;
import com.belnevo.pelvorix.gauge.desktop.internal.TipTarget;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialCap extends Cap implements RadialGaugeContract, TipTarget, Serializable
{
    private static final long serialVersionUID = -2117142460L;

    static
    {
        Resolver.init();
    }


    /**
     * The internal style is mapped back to a RadialCapStyle constant through that enum's Resolver,
     * and a null internal style gives null.
     */
    public RadialCapStyle getStyle()
    {
        return (RadialCapStyle)RadialCapStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).getStyle());
    }


    /**
     * The constant is turned into its internal CapStyle by RadialCapStyle.Resolver, and null
     * passes through as null.
     */
    public void setStyle(RadialCapStyle vote)
    {
        ((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).setStyle((com.belnevo.pelvorix.gauge.desktop.internal.CapStyle)RadialCapStyle.Resolver.getNETObject(vote));
    }


    /**
     * Reads the internal size ratio and converts it from Single to a Java float.
     */
    public float getSize()
    {
        return Single.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).getSizeRatio());
    }


    /**
     * Boxes the float with Float.valueOf and converts it to Single before writing the internal
     * size ratio. This class applies no range check, so the internal object decides what values it
     * accepts.
     */
    public void setSize(float vote)
    {
        ((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).setSizeRatio(Single.fromJava(Float.valueOf(vote)));
    }


    public RadialCap(com.belnevo.pelvorix.gauge.desktop.internal.RadialCap nativeCap)
    {
        super(nativeCap);
    }


    @Override
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.unwrap(((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).toNetString());
    }



    /**
     * A null argument, or an object that is not a RadialCap, gives false. Otherwise the internal
     * netEquals compares the two internal caps.
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        RadialCap otherCap = obj instanceof RadialCap ? (RadialCap)obj : null;
        if (otherCap == null)
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap).netEquals(otherCap.nativeCap));
    }



    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(RadialCap.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialCap.class);
        }


        /**
         * A null argument gives null, a RadialCap gives its internal cap, and any other type
         * throws IllegalArgumentException.
         */
        public static java.lang.Object getNETObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof RadialCap)
            {
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)((RadialCap)o).nativeCap;
            }
            else
                throw new java.lang.IllegalArgumentException();
        }


        /**
         * Builds a new wrapper on each call around the given internal cap, so repeated calls are
         * equal under equals but are not the same reference.
         */
        public static java.lang.Object getAPIObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)
            {
                return new RadialCap((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)o);
            }
            else
                throw new java.lang.IllegalArgumentException();
        }

    }


    /**
     * Only the internal cap is written, so it must itself be serializable.
     */
    private void writeObject(ObjectOutputStream outStream) throws IOException
    {
        outStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)nativeCap);
    }


    /**
     * Reads back the single object that writeObject wrote. Any other type in the stream fails the
     * cast with a ClassCastException.
     */
    private void readObject(ObjectInputStream inStream) throws IOException, ClassNotFoundException
    {
        nativeCap = (com.belnevo.pelvorix.gauge.desktop.internal.RadialCap)inStream.readObject();
    }

}
