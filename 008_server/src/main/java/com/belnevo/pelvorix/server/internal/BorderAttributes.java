/*
 * Holds a border description as a value type: a position and size, eight side and corner
 * positions, a flag word, border and shadow colours, an enabled switch, an offset, and a width and
 * height. Value semantics come from three methods. a copies every field into this instance and
 * fills its existing Color objects through set. isEqual compares the same eighteen fields one by
 * one, and computeHash adds them up. copy and cloneBase rely on memberwiseClone instead, and
 * createArray returns arrays whose slots already hold default instances.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class BorderAttributes extends com.belnevo.sfxnet.internal.ValueType
{
    public int position = 0;
    public int size = 0;
    public int topPos = 0;
    public int rightPos = 0;
    public int bottomPos = 0;
    public int leftPos = 0;
    public int topLeftPos = 0;
    public int topRightPos = 0;
    public int bottomLeftPos = 0;
    public int bottomRightPos = 0;

    public int flags = 0;
    /**
     * These two are the only reference fields. a writes into them through set, while resetFields
     * replaces them, so a Color obtained from this object before a reset no longer belongs to it
     * afterwards.
     */
    public Color borderColor = new Color();
    public Color shadowColor = new Color();
    public boolean enabled = false;
    public int offsetX = 0;
    public int offsetY = 0;
    public int width = 0;
    public int height = 0;

    public BorderAttributes()
    {
        // init does nothing here, so a new instance keeps its initializer defaults: every number
        // zero, enabled false and two new Color objects.
        init();
    }

    /**
     * Overwrites every field of this instance from value and returns this. value must be a
     * BorderAttributes, otherwise the cast throws ClassCastException. A null value cannot succeed,
     * since each field read dereferences it.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object value) { super.a((BorderAttributes) value);
        this.position = ((BorderAttributes) value).position;
        this.size = ((BorderAttributes) value).size;
        this.topPos = ((BorderAttributes) value).topPos;
        this.rightPos = ((BorderAttributes) value).rightPos;
        this.bottomPos = ((BorderAttributes) value).bottomPos;
        this.leftPos = ((BorderAttributes) value).leftPos;
        this.topLeftPos = ((BorderAttributes) value).topLeftPos;
        this.topRightPos = ((BorderAttributes) value).topRightPos;
        this.bottomLeftPos = ((BorderAttributes) value).bottomLeftPos;
        this.bottomRightPos = ((BorderAttributes) value).bottomRightPos;
        this.flags = ((BorderAttributes) value).flags;
        // set is called on this object's own Color fields, so this instance keeps its two Color
        // objects rather than taking the source's references.
        this.borderColor.set(((BorderAttributes) value).borderColor);
        this.shadowColor.set(((BorderAttributes) value).shadowColor);
        this.enabled = ((BorderAttributes) value).enabled;
        this.offsetX = ((BorderAttributes) value).offsetX;
        this.offsetY = ((BorderAttributes) value).offsetY;
        this.width = ((BorderAttributes) value).width;
        this.height = ((BorderAttributes) value).height;
        return this;
    }

    @Override
    public void initFields() {
        super.initFields();
        resetFields();
    }

    /**
     * Replaces only the two Color fields; the numeric fields and enabled keep whatever values they
     * hold.
     */
    public void resetFields() { this.borderColor = new Color();
        this.shadowColor = new Color();
    }

    public BorderAttributes copyFrom(BorderAttributes value)
    {
        // Returns this same instance, now holding value's fields, cast back to BorderAttributes.
        return (BorderAttributes) a((com.belnevo.sfxnet.System.Object) value);
    }

    public BorderAttributes copy()
    {
        // Relies on memberwiseClone alone; unlike a, it makes no set calls on the colour fields.
        return (BorderAttributes) memberwiseClone();
    }

    public static BorderAttributes[] createArray(int length)
    {
        BorderAttributes[] result = new BorderAttributes[length];
        // Each slot gets its own default instance, so callers may write fields straight away. A
        // length of 0 gives an empty array, and a negative length throws
        // NegativeArraySizeException at allocation.
        for (int i = 0; i < length; i++) {
            result[i] = new BorderAttributes();
        }
        return result;
    }

    protected boolean isEqual(com.belnevo.sfxnet.System.Object val)
    {
        if (val == null)
            return false;
        if (!(val instanceof BorderAttributes))
            return false;
        if (this.position != ((BorderAttributes) val).position)
            return false;
        if (this.size != ((BorderAttributes) val).size)
            return false;
        if (this.topPos != ((BorderAttributes) val).topPos)
            return false;
        if (this.rightPos != ((BorderAttributes) val).rightPos)
            return false;
        if (this.bottomPos != ((BorderAttributes) val).bottomPos)
            return false;
        if (this.leftPos != ((BorderAttributes) val).leftPos)
            return false;
        if (this.topLeftPos != ((BorderAttributes) val).topLeftPos)
            return false;
        if (this.topRightPos != ((BorderAttributes) val).topRightPos)
            return false;
        if (this.bottomLeftPos != ((BorderAttributes) val).bottomLeftPos)
            return false;
        if (this.bottomRightPos != ((BorderAttributes) val).bottomRightPos)
            return false;
        if (this.flags != ((BorderAttributes) val).flags)
            return false;
        // Colours are compared with equalsColor against a copyColor of the other side's colour,
        // not by reference identity.
        if (!this.borderColor.equalsColor(((BorderAttributes) val).borderColor.copyColor()))
            return false;
        if (!this.shadowColor.equalsColor(((BorderAttributes) val).shadowColor.copyColor()))
            return false;
        if (this.enabled != ((BorderAttributes) val).enabled)
            return false;
        if (this.offsetX != ((BorderAttributes) val).offsetX)
            return false;
        if (this.offsetY != ((BorderAttributes) val).offsetY)
            return false;
        if (this.width != ((BorderAttributes) val).width)
            return false;
        if (this.height != ((BorderAttributes) val).height) {
            return false;
        }
        return true;
    }

    /**
     * Adds up the same eighteen fields that isEqual compares, and int addition wraps silently on
     * overflow. Example: position 2 and size 3 add 5 through their Int32 terms before the
     * position, colour and enabled terms are added.
     */
    protected int computeHash() {
        int hash = 0;
        hash += Int32.box(this.position).intValue();
        hash += Int32.box(this.size).intValue();
        // The eight side and corner positions are hashed through the BorderPos wrapper's
        // GetHashCode rather than added as raw ints.
        hash += BorderPos.Underlying.valueOf(this.topPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.rightPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.bottomPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.leftPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.topLeftPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.topRightPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.bottomLeftPos).GetHashCode();
        hash += BorderPos.Underlying.valueOf(this.bottomRightPos).GetHashCode();
        hash += Int32.box(this.flags).intValue();
        hash += this.borderColor.hashCode();
        hash += this.shadowColor.hashCode();
        hash += com.belnevo.sfxnet.System.Boolean.valueOf(this.enabled).hashCodeInt();
        hash += Int32.box(this.offsetX).intValue();
        hash += Int32.box(this.offsetY).intValue();
        hash += Int32.box(this.width).intValue();
        hash += Int32.box(this.height).intValue();
        return hash;
    }

    /**
     * Called from the constructor and empty, so construction leaves the field initializers as the
     * only setup.
     */
    public void init() { }
    public static Assembly GetAssembly() { return new PelvoRix_WebForms_Adornments(); }
    /**
     * Returns copy(), so the base-type clone path and copy give the same kind of result.
     */
    public com.belnevo.sfxnet.internal.ValueType cloneBase() { return copy(); }
}
