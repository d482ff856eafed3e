/*
 * Linear strip that adds an offset to the base strip's start value, end value and color; the
 * offset defaults to 0.25. The offset takes part in property persistence, copying, thickness and
 * Java serialization. Each change made through setOffset calls invalidateGauge so the gauge
 * redraws.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LinearStrip extends Strip implements Serializable
{
    private static final float defaultOffsetValue = 0.25F;
    private static final Single defaultOffset = new Single(0.25F);
    private static final float defaultWidthValue = 0.15F;
    private static final Single defaultWidth = new Single(0.15F);
    private Single offset = new Single(0.0F);

    public LinearStrip(com.belnevo.sfxnet.System.Double startValue, com.belnevo.sfxnet.System.Double endValue, Color color)
    {
        super(startValue, endValue, color);

        offset.assign(defaultOffset);
    }

    public LinearStrip(com.belnevo.sfxnet.System.Double startValue, com.belnevo.sfxnet.System.Double endValue)
    {
        super(startValue, endValue);

        offset.assign(defaultOffset);
    }

    /**
     * The base no-argument constructor runs first; only the offset is set here.
     */
    public LinearStrip()
    {
        offset.assign(defaultOffset);
    }

    public Single getOffset()
    {
        return this.offset;
    }

    /**
     * Copies the given value into the existing offset object, then asks the gauge to redraw.
     */
    public void setOffset(Single value)
    {
        this.offset.assign(value);
        invalidateGauge();
    }

    /**
     * Replaces the base default thickness with 0.15.
     */
    @Override
    protected Single getDefaultThickness()
    {
        return defaultWidth;
    }

    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean serviced, ObjectSerializer serializer)
    {
        super.persistProperties(serviced.copy(), serializer);
        // Offset is stored under the key "Offset" with 0.25 as its default; after serialize runs,
        // the entry's value is copied back, so whatever the serializer leaves in the entry becomes
        // the field.
        ObjectSerializer.ValueEntry entry = new ObjectSerializer.ValueEntry(new com.belnevo.sfxnet.System.String("Offset"), this.offset, defaultOffset);
        serializer.serialize(entry).booleanValue();

        this.offset.assign(entry.value);
    }

    @Override
    public Single getAbsoluteThickness()
    {
        // Result is the absolute value of the negated offset plus the offset converted to device
        // units by the gauge's rendering context; with offset 0.25 this is 0.25 +
        // scaleToDevice(0.25). It needs an attached gauge, since getGauge() is dereferenced.
        Single tmp1 = Single.negate(getOffset());
        Single tmp2 = com.belnevo.sfxnet.internal.MathHelper.abs(tmp1);
        Single tmp3 = getGauge().getRenderingContext().scaleToDevice(getOffset());
        return Single.add(tmp2, tmp3);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        // obj is cast to LinearStrip, so any other type fails with ClassCastException; base
        // properties are copied before the offset.
        super.copyFrom((LinearStrip)obj);
        this.offset.assign(((LinearStrip)obj).offset);
        return this;
    }

    @Override
    public void reset()
    {
        // After the base reset, initFields swaps in a new Single from its no-argument constructor,
        // not the 0.25 default.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        this.offset = new Single();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0x01);
        out.writeObject(this.offset);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The version byte only keeps the stream aligned; initFields runs first, then the stored
        // offset replaces the fresh one.
        int version = in.readByte();
        initFields();
        this.offset = (com.belnevo.sfxnet.System.Single)in.readObject();
    }


    /// <summary>
    /// Gets the Assembly object for the PelvoRix.WinForms.Gauge assembly.
    /// </summary>
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = 1962158799;
}
