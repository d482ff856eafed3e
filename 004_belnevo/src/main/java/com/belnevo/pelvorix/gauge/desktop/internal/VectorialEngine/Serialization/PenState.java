/*
 * Holds a pen's color and thickness and persists them either as named properties through
 * ObjectSerializer or through Java serialization. syncProperties runs the same steps on save and
 * on load: it wraps each value in a property, passes it to syncProperty and assigns the result
 * back. Saving therefore leaves the fields as they were, and loading replaces them.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.Serialization;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.desktop.internal.Persistable;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PenState extends com.belnevo.sfxnet.System.Object implements Persistable, Serializable
{

    private com.belnevo.sfxnet.System.Drawing.Color color = new com.belnevo.sfxnet.System.Drawing.Color();

    private Single thickness = new Single(0.0F);

    private static final long serialVersionUID = -1900727257L;

    /**
     * The default pen is Color.Empty with thickness 1, which matches the Thickness default that
     * syncProperties passes to the serializer.
     */
    public PenState()
    {
        this(com.belnevo.sfxnet.System.Drawing.Color.Empty, new Single(1.0F));
    }

    public PenState(com.belnevo.sfxnet.System.Drawing.Color colorValue, Single thicknessValue)
    {
        thickness.assign(thicknessValue);
        color.assign(colorValue);
    }

    public com.belnevo.sfxnet.System.Drawing.Color getColor()
    {
        return color;
    }

    public Single getThickness()
    {
        return thickness;
    }

    public void syncProperties(com.belnevo.sfxnet.System.Boolean saving, ObjectSerializer serializer)
    {
        // Color is given no explicit default, whereas Thickness defaults to 1.
        ObjectSerializer.ColorProperty colorProperty = new ObjectSerializer.ColorProperty(new com.belnevo.sfxnet.System.String("Color"), color);
        serializer.syncProperty(colorProperty).copy();
        color.assign(colorProperty.value);
        ObjectSerializer.SingleProperty thicknessProperty = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Thickness"), thickness, new Single(1.0F));
        serializer.syncProperty(thicknessProperty).copy();
        thickness.assign(thicknessProperty.value);
    }




    /**
     * Assigns the values into this object's existing color and thickness instances rather than
     * taking the source's instances.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super.copyFrom((PenState)source);
        color.assign(((PenState)source).color);
        thickness.assign(((PenState)source).thickness);
        return this;
    }

    public void clear()
    {
        reset();
    }

    /**
     * Replaces both fields with new default-constructed instances, and clear delegates here.
     * Thickness then holds whatever new Single() holds, not the 1 that the no-argument constructor
     * sets.
     */
    public void reset()
    {
        color = new com.belnevo.sfxnet.System.Drawing.Color();
        thickness = new Single();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    /**
     * Writes a version byte of 1, then color, then thickness; readObject must read them in this
     * same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // format version
        stream.write(1);
        stream.writeObject(color);
        stream.writeObject(thickness);
    }

    /**
     * Skips the version byte and resets, then replaces both fields from the stream in write order.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int version = 0;
        stream.readByte();
        reset();
        color = (com.belnevo.sfxnet.System.Drawing.Color)stream.readObject();
        thickness = (Single)stream.readObject();
    }


}
