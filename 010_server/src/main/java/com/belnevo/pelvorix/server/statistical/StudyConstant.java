/*
 * Presents an internal StudyConstant object to Java code: each accessor casts the inherited
 * netObject to the internal type and converts values with the sfxnet helpers, such as Int32, the
 * sfxnet String and Boolean types, Color to and from java.awt.Color, and DashStyle through its
 * underlying value. Loading the class runs Resolver.init, which records the pairing of this class
 * with the internal class in TypeRegistry. Resolver converts in both directions between the two
 * kinds of object, and equals and toString defer to the internal object.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.DashStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;

public final class StudyConstant extends
        StudyInteractive implements
        IStudy
{
    /**
     * Runs once when the class is initialized, so the TypeRegistry pairing is in place as soon as
     * the class is loaded, before any instance exists.
     */
    static
    {
        StudyConstant.Resolver.init();
    }

    /**
     * Maps the StudyType to its underlying value and idFormula to Int32, builds a new internal
     * object from them, and hands it to the wrapping constructor.
     */
    public StudyConstant(StudyType type, int idFormula)
    {
        this(new com.belnevo.pelvorix.server.internal.Statistical.StudyConstant(
                    new com.belnevo.pelvorix.server.internal.Statistical.StudyType.Underlying(
                    StudyType.getUnderlyingValue(type)),
                    Int32.fromInteger(idFormula)));
    }

    /**
     * Converts the internal text to a Java string; setText converts the other way before storing
     * it.
     */
    @Override
    public String getText()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).getText());
    }

    @Override
    public void setText(String value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).setText(com.belnevo.sfxnet.System.String.fromJavaString(value));
    }

    /**
     * The internal color comes back as a java.awt.Color; setColor converts an awt color the other
     * way.
     */
    @Override
    public Color getColor()
    {
        return com.belnevo.sfxnet.System.Drawing.Color.toAwtColor(((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).getColor());
    }

    public void setColor(Color value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject)
                .setColor(com.belnevo.sfxnet.System.Drawing.Color.fromAwtColor(value));
    }

    /**
     * A null underlying style from the internal object is returned as null; otherwise its mValue
     * is mapped to the public enum through DashStyle.getEnumValue.
     */
    public DashStyle getLineStyle()
    {
        com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying ret =
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).getLineStyle();

        if (ret == null)
        {
            return null;
        }

        return DashStyle.getEnumValue(ret.mValue);
    }

    /**
     * Throws IllegalArgumentException when areEqual reports the argument equal to a null
     * underlying style; otherwise the enum's underlying value is wrapped in a new Underlying and
     * handed to the internal object.
     */
    public void setLineStyle(DashStyle value)
    {
        if (com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying.areEqual(value,
                (com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying) null).mValue)
        {
            throw new IllegalArgumentException();
        }

        ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).setLineStyle(
                new com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Underlying(
                DashStyle.getUnderlyingValue(value)));
    }

    /**
     * Width crosses as Int32 in both directions, so the Java int value is passed through
     * unchanged.
     */
    public int getLineWidth()
    {
        return Int32.toJavaInt(((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).getLineWidth());
    }

    public void setLineWidth(int value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).setLineWidth(Int32.fromInteger(value));
    }

    /**
     * The internal ShowLabel flag crosses through the sfxnet Boolean conversions in both
     * directions.
     */
    public boolean isShowLabel()
    {
        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).getShowLabel());
    }

    public void setShowLabel(boolean value)
    {
        ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).setShowLabel(com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value));
    }

    /**
     * Used by Resolver.getAPIObject and by the public constructor; the accessors cast netObject
     * back to the internal StudyConstant, which the parameter type guarantees.
     */
    public StudyConstant(com.belnevo.pelvorix.server.internal.Statistical.StudyConstant obj)
    {
        super(obj);
    }

    /**
     * Returns the internal object's toNetString converted to a Java string.
     */
    @Override
    public String toString()
    {
        return com.belnevo.sfxnet.System.String.toJavaString(
                ((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).toNetString());
    }

    /**
     * Any argument that is not a StudyConstant gives false, and null does too because instanceof
     * is false for null. Otherwise the result is the internal object's netEquals applied to the
     * other instance's netObject.
     */
    @Override
    public boolean equals(Object obj)
    {
        StudyConstant other = obj instanceof StudyConstant ? (StudyConstant) obj : (StudyConstant) null;

        if (other == null)
        {
            return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
        }

        return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) this.netObject).netEquals(other.netObject));
    }

    /**
     * Maps between this class and the internal class. Null maps to null in both directions, and an
     * argument of any other type raises IllegalArgumentException.
     */
    public static class Resolver
    {
        public static void init()
        {
            TypeRegistry.register(StudyConstant.class,
                  com.belnevo.pelvorix.server.internal.Statistical.StudyConstant.class);
        }

        /**
         * Unwraps a StudyConstant into the internal object it holds.
         */
        public static Object getNETObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof StudyConstant)
            {
                return (com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) ((StudyConstant) obj).netObject;
            }

            throw new IllegalArgumentException();
        }

        /**
         * Builds a new StudyConstant on every call, so results should be compared with equals
         * rather than by identity.
         */
        public static Object getAPIObject(Object obj)
        {
            if (obj == null)
            {
                return null;
            }

            if (obj instanceof com.belnevo.pelvorix.server.internal.Statistical.StudyConstant)
            {
                return new StudyConstant((com.belnevo.pelvorix.server.internal.Statistical.StudyConstant) obj);
            }

            throw new IllegalArgumentException();
        }
    }
}
