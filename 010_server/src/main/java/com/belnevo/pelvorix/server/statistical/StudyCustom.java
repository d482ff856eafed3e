/*
 * Presents an internal StudyCustom object to Java code. An instance is built either from an
 * integer id and a display name or from an existing internal object. Color reads and writes
 * convert through java.awt.Color, toString and equals defer to the internal object, and the static
 * initializer records the class pairing in TypeRegistry through Resolver.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public final class StudyCustom extends
        StudyInteractive implements
        IStudy
{
    /**
     * Runs on class initialization, so the TypeRegistry pairing exists once the class is loaded.
     */
    static
    {
        StudyCustom.Resolver.init();
    }

    /**
     * The id goes through Int32 and displayName through the sfxnet String conversion before the
     * internal object is built and passed to the wrapping constructor.
     */
    public StudyCustom(int id, String displayName)
    {
        this(new com.belnevo.pelvorix.server.internal.Statistical.StudyCustom(Int32.fromInteger(id),
                com.belnevo.sfxnet.System.String.fromJavaString(displayName)));
    }

    /**
     * The internal color is converted to java.awt.Color; setColor performs the reverse conversion.
     */
    @Override
    public Color getColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) this.netObject).getColor());
    }

    public void setColor(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) this.netObject)
                .setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * Adopts an existing internal object; Resolver.getAPIObject and the public constructor both
     * end here.
     */
    public StudyCustom(com.belnevo.pelvorix.server.internal.Statistical.StudyCustom obj)
    {
        super(obj);
    }

    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) this.netObject).toNetString());
    }

    /**
     * Returns false for null or for any object that is not a StudyCustom; otherwise it defers to
     * netEquals on the two netObject values.
     */
    @Override
    public boolean equals(Object obj)
    {
        StudyCustom other = obj instanceof StudyCustom ? (StudyCustom) obj : (StudyCustom) null;

        if (other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) this.netObject).netEquals(other.netObject));
    }

    /**
     * Null maps to null in both directions, and an argument of the wrong type raises
     * IllegalArgumentException.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(StudyCustom.class,
                  com.belnevo.pelvorix.server.internal.Statistical.StudyCustom.class);
        }

        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof StudyCustom)
            {
                return (com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) ((StudyCustom) obj).netObject;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Creates a new StudyCustom on each call, so identity comparison of the results means
         * nothing.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyCustom)
            {
                return new StudyCustom((com.belnevo.pelvorix.server.internal.Statistical.StudyCustom) obj);
            }

            throw new IllegalArgumentException();
        }
    }
}
