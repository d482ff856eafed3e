/*
 * Value-style holder for three integer margins and a Bounds extent, with copying, equality,
 * hashing and Java serialization. assignFrom and copyFrom copy values into the existing field
 * objects, while resetState, resetFields and readObject replace those objects with new ones.
 * equalsValue and computeHash cover the same four fields, so adding a field means updating both,
 * together with assignFrom and the serialization pair.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ChartMargins extends CloneableBase implements Serializable
{
    public Int32 leftMargin = new Int32(0);
    public Int32 topMargin = new Int32(0);
    public Int32 rightMargin = new Int32(0);
    public Bounds extent = new Bounds();
    private static final long serialVersionUID = -1498884930;

    public ChartMargins() { initialize(); }

    @Override
    public Object assignFrom(Object object)
    {
        super.assignFrom((ChartMargins) object);
        // Values go into this instance's existing holders, so objects taken earlier from these
        // public fields still track this instance.
        this.leftMargin.assign(((ChartMargins)object).leftMargin);
        this.topMargin.assign(((ChartMargins)object).topMargin);
        this.rightMargin.assign(((ChartMargins)object).rightMargin);
        this.extent.assign(((ChartMargins)object).extent);
        return this;
    }

    @Override
    public void resetState() { super.resetState(); resetFields(); }

    public void resetFields()
    {
        // Replaces the holders instead of assigning into them, so references taken from the public
        // fields earlier no longer follow this instance.
        this.leftMargin = new Int32();
        this.topMargin = new Int32();
        this.rightMargin = new Int32();
        this.extent = new Bounds();
    }

    /**
     * Overwrites this instance with src and returns this same instance, not a new one.
     */
    public ChartMargins copyFrom(final ChartMargins src) { return ((ChartMargins)assignFrom(src)); }

    public ChartMargins copy() { return ((ChartMargins) memberwiseClone()); }

    public static ChartMargins[] createArray(final Int32 length)
    {
        // A negative length makes the allocation throw NegativeArraySizeException and zero gives
        // an empty array; example: length 3 gives three distinct instances, each starting with
        // zero margins.
        ChartMargins[] dest = new ChartMargins[length.mValue];
        Int32 index = new Int32(0);
        while(Int32.lessThan(index, length).mValue) { dest[index.mValue] = new ChartMargins(); Int32.increment(index); }
        return dest;
    }

    protected Boolean equalsValue(Object obj)
    {
        // A null or non-ChartMargins argument is unequal; otherwise the first differing field
        // decides.
        if (Object.isEqual(obj, null).mValue) return new Boolean(false);
        if (Boolean.not(new Boolean(obj instanceof ChartMargins)).mValue) return new Boolean(false);
        if (Boolean.not(this.leftMargin.equalsObject(((ChartMargins)obj).leftMargin.box())).mValue) return new Boolean(false);
        if (Boolean.not(this.topMargin.equalsObject(((ChartMargins)obj).topMargin.box())).mValue) return new Boolean(false);
        if (Boolean.not(this.rightMargin.equalsObject(((ChartMargins)obj).rightMargin.box())).mValue) return new Boolean(false);
        if (Boolean.not(this.extent.equalsObject(((ChartMargins)obj).extent.boxed())).mValue) return new Boolean(false);
        return new Boolean(true);
    }

    protected Int32 computeHash()
    {
        Int32 hash = new Int32(0);
        Int32.accumulate(hash, this.leftMargin.hashValue());
        Int32.accumulate(hash, this.topMargin.hashValue());
        Int32.accumulate(hash, this.rightMargin.hashValue());
        Int32.accumulate(hash, this.extent.hashValue());
        return hash;
    }

    public void initialize() { }

    public static Assembly GetAssembly() { return new PelvoRix_WinForms(); }
    
    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        // A leading byte precedes the four fields; readObject skips it and must read the fields in
        // this same order.
        out.write(0);
        out.writeObject(this.leftMargin);
        out.writeObject(this.topMargin);
        out.writeObject(this.rightMargin);
        out.writeObject(this.extent);
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        int i = 0;
        in.readByte(); //skip
        // resetFields runs first, and each field it creates is then replaced by the value read.
        resetFields();
        this.leftMargin = (Int32)in.readObject();
        this.topMargin = (Int32)in.readObject();
        this.rightMargin = (Int32)in.readObject();
        this.extent = (Bounds)in.readObject();
    }

    public CloneableBase cloneBase() { return this.copy(); }
}
