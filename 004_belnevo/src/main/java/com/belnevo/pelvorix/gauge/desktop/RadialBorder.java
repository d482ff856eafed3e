/*
 * Wraps an internal RadialBorder kept in the inherited nativeBorder field. The style is read and
 * written through RadialBorderStyle.Resolver, and toString and equals delegate to the internal
 * object. Loading the class registers this class with its internal type in TypeRegistry, and the
 * nested Resolver converts in both directions. Java serialization writes and reads only the
 * internal border.
 */
package com.belnevo.pelvorix.gauge.desktop;

import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialBorder extends Border implements Serializable
{
    private static final long serialVersionUID = 1708614418L;

    static
    {
        Resolver.init();
    }


    /**
     * The internal style is mapped back to an enum constant by scanning RadialBorderStyle. A null
     * internal style gives null, and a style that matches no constant throws
     * IllegalArgumentException.
     */
    public RadialBorderStyle getStyle()
    {
        return (RadialBorderStyle)RadialBorderStyle.Resolver.getAPIObject(((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)nativeBorder).getStyle());
    }


    /**
     * A null argument reaches the internal setStyle as null. A constant passes its stored internal
     * BorderStyle.
     */
    public void setStyle(RadialBorderStyle vote)
    {
        ((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)nativeBorder).setStyle((com.belnevo.pelvorix.gauge.desktop.internal.BorderStyle)RadialBorderStyle.Resolver.getNETObject(vote));
    }


    public RadialBorder(com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder nativeBorder)
    {
        super(nativeBorder);
    }


    @Override
    public java.lang.String toString()
    {
        return com.belnevo.sfxnet.System.String.unwrap(((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)nativeBorder).toNetString());
    }



    /**
     * A null argument, or an object that is not a RadialBorder, gives false. Otherwise the
     * internal netEquals compares the two internal borders.
     */
    @Override
    public boolean equals(java.lang.Object obj)
    {
        RadialBorder otherBorder = obj instanceof RadialBorder ? (RadialBorder)obj : null;
        if (otherBorder == null)
            return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
        else
            return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)nativeBorder).netEquals(otherBorder.nativeBorder));
    }



    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(RadialBorder.class, com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder.class);
        }


        public static java.lang.Object getNETObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof RadialBorder)
            {
                return (com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)((RadialBorder)o).nativeBorder;
            }
            else
                throw new java.lang.IllegalArgumentException();
        }


        /**
         * Builds a new wrapper on each call around the same internal border, so repeated calls are
         * equal under equals but are not the same reference.
         */
        public static java.lang.Object getAPIObject(java.lang.Object o)
        {
            if (o == null)
                return null;
            if (o instanceof com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)
            {
                return new RadialBorder((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)o);
            }
            else
                throw new java.lang.IllegalArgumentException();
        }

    }


    /**
     * Only the internal border is written, so it must itself be serializable.
     */
    private void writeObject(ObjectOutputStream outStream) throws IOException
    {
        outStream.writeObject((com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)nativeBorder);
    }


    /**
     * Reads back the single object that writeObject wrote. Any other type in the stream fails the
     * cast.
     */
    private void readObject(ObjectInputStream inStream) throws IOException, ClassNotFoundException
    {
        nativeBorder = (com.belnevo.pelvorix.gauge.desktop.internal.RadialBorder)inStream.readObject();
    }

}
