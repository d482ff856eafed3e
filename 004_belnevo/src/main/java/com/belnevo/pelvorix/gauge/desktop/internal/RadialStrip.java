/*
 * A strip over a value range on a radial scale, with its own radius that also serves as its
 * absolute thickness. Every constructor sets the radius to 0.85. setRadius checks the value and
 * invalidates the gauge, and persistProperties and the Java serialization hooks save and restore
 * the radius.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class RadialStrip extends Strip implements Serializable
{
    /**
     * The default radius is 0.85. The constant 0.2 is what getDefaultThickness returns.
     */
    private static final float defaultRadius = 0.85F;
    private static final Single defaultRadiusSingle = new Single(0.85F);
    private static final float minRadiusFloat = 0.2F;
    private static final Single minRadius = new Single(0.2F);
    private Single radius = new Single(0.0F);
    private static final long serialVersionUID = 787847001L;
    public RadialStrip(com.belnevo.sfxnet.System.Double minimum, com.belnevo.sfxnet.System.Double maximum, Color color)
    {
        super(minimum, maximum, color);
        radius.assign(defaultRadiusSingle);
    }

    public RadialStrip(com.belnevo.sfxnet.System.Double minimum, com.belnevo.sfxnet.System.Double maximum)
    {
        super(minimum, maximum);
        radius.assign(defaultRadiusSingle);
    }

    /**
     * Range and color come from Strip's no-argument constructor.
     */
    public RadialStrip()
    {
        radius.assign(defaultRadiusSingle);
    }

    public Single getRadius()
    {
        return radius;
    }

    public void setRadius(Single value)
    {
        // Zero and negative values throw ArgumentOutOfRangeException, and the field changes only
        // after the check passes.
        if(Single.lessThanOrEqual(value, new Single(0.0F)).mValue)
            throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("The radius should be greater than zero."));
        radius.assign(value);
        invalidateGauge();
    }

    @Override
    protected Single getDefaultThickness()
    {
        // The default thickness is the 0.2 constant, while getAbsoluteThickness returns the
        // current radius, so the two match only when the radius is 0.2.
        return minRadius;
    }

    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean reset, com.belnevo.desktop.internal.ObjectSerializer ser)
    {
        // Base properties go first, then "Radius" with default 0.85. The loaded value is assigned
        // directly, without setRadius's positive check.
        super.persistProperties(reset.copy(), ser);
        com.belnevo.desktop.internal.ObjectSerializer.SingleEntry entry = new com.belnevo.desktop.internal.ObjectSerializer.SingleEntry(new com.belnevo.sfxnet.System.String("Radius"), radius, defaultRadiusSingle);
        ser.persist(entry).copy();
        radius.assign(entry.value);
    }

    @Override
    public Single getAbsoluteThickness()
    {
        return radius;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
    {
        // The argument must be a RadialStrip, or the casts throw. The radius is the only field
        // assigned on top of the base copy.
        super.copyFrom((RadialStrip)value);
        radius.assign(((RadialStrip)value).radius);
        return this;
    }

    @Override
    public void reset()
    {
        // initFields puts a no-argument Single into radius, not the 0.85 default.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        radius = new Single();
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Gauge();
    }


    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Writes version byte 1 and then the radius. readObject reads the byte without checking it
        // and creates fresh fields before reading the radius.
        out.write(1);
        out.writeObject(radius);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.readByte();
        initFields();
        radius = (Single)in.readObject();
    }
}
