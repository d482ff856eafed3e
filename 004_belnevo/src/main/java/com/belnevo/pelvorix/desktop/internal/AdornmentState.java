/*
 * Holds one mutable record of adornment settings: two insets, eight border-position values, paint
 * flags, fill and border colours, a visibility flag and four shadow measures, all as boxed value
 * objects that callers read and write directly. The constructor gives each field its own fresh
 * object. copyFrom copies every field into this instance's existing objects, and assign and set
 * both route to it. isEqual compares the fields one by one and computeHash folds them in the same
 * order. writeObject writes a leading byte and then each field in declaration order, and
 * readObject reads them back in exactly that order, so all of these field lists must change
 * together when a field is added.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class AdornmentState extends CloneableBase implements Serializable
{
    /**
     * Builds an array of count separate default instances, so no slot is null and no two slots
     * share an object. For example, a count of 3 fills slots 0, 1 and 2, each from the no-argument
     * constructor. A negative count fails when the Java array is created, with
     * NegativeArraySizeException.
     */
    public static AdornmentState[] createArray(Int32 _count)
    {
        AdornmentState[] _array = new AdornmentState[_count.mValue];
        Int32 _i = new Int32(0);
        while (Int32.lessThan(_i, _count).mValue)
        {
            _array[_i.mValue] = new AdornmentState();
            Int32.increment(_i);
        }

        return _array;
    }

    /**
     * The constructor starts both insets at 0.
     */
    public Int32 leftInset;
    public Int32 topInset;
    /**
     * Eight border-position values. copyFrom writes into these objects with setFrom, so each field
     * keeps its own object instead of sharing the source's.
     */
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderLeft;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderTop;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderRight;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderBottom;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderInner;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderOuter;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderFront;
    public com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying borderBack;
    /**
     * Copied with assignFrom where the border values use setFrom. The call's result is discarded,
     * so the copy happens inside this instance's own object.
     */
    public com.belnevo.pelvorix.desktop.internal.Adornments.AdornmentPaintFlags.Underlying paintFlags;
    public Color fillColor;
    public Color borderColor;
    public Boolean visible;
    public Int32 shadowOffsetX;
    public Int32 shadowOffsetY;
    public Int32 shadowBlur;
    public Int32 shadowSpread;
    /**
     * Fixed stream identifier. Changing it makes streams written under the old value fail to
     * deserialize into this class.
     */
    private static final long serialVersionUID = 90359050L;

    /**
     * Base-class hook that returns the typed copy, so generic callers and copy() get the same
     * result.
     */
    public CloneableBase copyInstance()
    {
        return this.copy();
    }

    /**
     * Gives every field a new object, with 0 for the numeric fields and false for visible. The
     * empty initialize hook is called last, after every field is populated.
     */
    public AdornmentState()
    {
        super();
        this.leftInset = new Int32(0);
        this.topInset = new Int32(0);
        this.borderLeft = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderTop = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderRight = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderBottom = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderInner = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderOuter = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderFront = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderBack = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.paintFlags = new com.belnevo.pelvorix.desktop.internal.Adornments.AdornmentPaintFlags.Underlying();
        this.fillColor = new Color();
        this.borderColor = new Color();
        this.visible = new Boolean(false);
        this.shadowOffsetX = new Int32(0);
        this.shadowOffsetY = new Int32(0);
        this.shadowBlur = new Int32(0);
        this.shadowSpread = new Int32(0);
        this.initialize();
    }

    /**
     * Resets the base state first, then lets resetFields replace every field with a new default
     * object. Any reference held elsewhere to an old field object keeps its old value.
     */
    @Override
    public void resetState()
    {
        super.resetState();
        this.resetFields();
    }

    /**
     * Returns the base-class copy, cast to this type.
     */
    public AdornmentState copy()
    {
        return (AdornmentState)super.copy();
    }

    /**
     * Lets the base class copy its part first, then writes every field of the argument into this
     * instance's existing field objects and returns this for chaining. The argument must be an
     * AdornmentState: any other type throws ClassCastException, and null fails with
     * NullPointerException at the first field read, if not before.
     */
    @Override
    public Object copyFrom(Object _value)
    {
        super.copyFrom((AdornmentState)_value);
        this.leftInset.set(((AdornmentState)_value).leftInset);
        this.topInset.set(((AdornmentState)_value).topInset);
        this.borderLeft.setFrom(((AdornmentState)_value).borderLeft);
        this.borderTop.setFrom(((AdornmentState)_value).borderTop);
        this.borderRight.setFrom(((AdornmentState)_value).borderRight);
        this.borderBottom.setFrom(((AdornmentState)_value).borderBottom);
        this.borderInner.setFrom(((AdornmentState)_value).borderInner);
        this.borderOuter.setFrom(((AdornmentState)_value).borderOuter);
        this.borderFront.setFrom(((AdornmentState)_value).borderFront);
        this.borderBack.setFrom(((AdornmentState)_value).borderBack);
        this.paintFlags.assignFrom(((AdornmentState)_value).paintFlags);
        this.fillColor.set(((AdornmentState)_value).fillColor);
        this.borderColor.set(((AdornmentState)_value).borderColor);
        this.visible.set(((AdornmentState)_value).visible);
        this.shadowOffsetX.set(((AdornmentState)_value).shadowOffsetX);
        this.shadowOffsetY.set(((AdornmentState)_value).shadowOffsetY);
        this.shadowBlur.set(((AdornmentState)_value).shadowBlur);
        this.shadowSpread.set(((AdornmentState)_value).shadowSpread);
        return this;
    }

    /**
     * Typed form of copyFrom that returns this instance. set has the same effect.
     */
    public AdornmentState assign(AdornmentState _value)
    {
        return (AdornmentState)this.copyFrom(_value);
    }

    public AdornmentState set(AdornmentState _value) { return this.assign(_value); }

    /**
     * Returns false for null or for any object that is not an AdornmentState. Otherwise it
     * compares the eighteen fields in declaration order, comparing each against a copy of the
     * other state's field, and returns false at the first mismatch. It returns true only when all
     * eighteen match.
     */
    protected Boolean isEqual(Object _value)
    {
        if (Object.areEqual(_value, null).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(new Boolean(_value instanceof AdornmentState)).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.leftInset.valueEquals(((AdornmentState)_value).leftInset.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.topInset.valueEquals(((AdornmentState)_value).topInset.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderLeft.valueEquals((Object)((AdornmentState)_value).borderLeft.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderTop.valueEquals((Object)((AdornmentState)_value).borderTop.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderRight.valueEquals((Object)((AdornmentState)_value).borderRight.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderBottom.valueEquals((Object)((AdornmentState)_value).borderBottom.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderInner.valueEquals((Object)((AdornmentState)_value).borderInner.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderOuter.valueEquals((Object)((AdornmentState)_value).borderOuter.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderFront.valueEquals((Object)((AdornmentState)_value).borderFront.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderBack.valueEquals((Object)((AdornmentState)_value).borderBack.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.paintFlags.valueEquals(((AdornmentState)_value).paintFlags.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.fillColor.valueEquals((Object)((AdornmentState)_value).fillColor.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.borderColor.valueEquals((Object)((AdornmentState)_value).borderColor.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.visible.valueEquals(((AdornmentState)_value).visible.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.shadowOffsetX.valueEquals(((AdornmentState)_value).shadowOffsetX.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.shadowOffsetY.valueEquals(((AdornmentState)_value).shadowOffsetY.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.shadowBlur.valueEquals(((AdornmentState)_value).shadowBlur.copy())).mValue)
        {
            return new Boolean(false);
        }

        if (Boolean.not(this.shadowSpread.valueEquals(((AdornmentState)_value).shadowSpread.copy())).mValue)
        {
            return new Boolean(false);
        }

        return new Boolean(true);
    }

    /**
     * Starts at 0 and folds each field's hash into the running value, in the same order isEqual
     * checks the fields. Combine's return value is discarded, so it updates the hash in place.
     * States that isEqual treats as equal hash alike, provided each field's hash agrees with its
     * valueEquals.
     */
    protected Int32 computeHash()
    {
        Int32 _hashCode = new Int32(0);
        Int32.combine(_hashCode, this.leftInset.getHashCodeValue());
        Int32.combine(_hashCode, this.topInset.getHashCodeValue());
        Int32.combine(_hashCode, this.borderLeft.getHashCodeValue());
        Int32.combine(_hashCode, this.borderTop.getHashCodeValue());
        Int32.combine(_hashCode, this.borderRight.getHashCodeValue());
        Int32.combine(_hashCode, this.borderBottom.getHashCodeValue());
        Int32.combine(_hashCode, this.borderInner.getHashCodeValue());
        Int32.combine(_hashCode, this.borderOuter.getHashCodeValue());
        Int32.combine(_hashCode, this.borderFront.getHashCodeValue());
        Int32.combine(_hashCode, this.borderBack.getHashCodeValue());
        Int32.combine(_hashCode, this.paintFlags.getHashCodeValue());
        Int32.combine(_hashCode, this.fillColor.getHashCodeValue());
        Int32.combine(_hashCode, this.borderColor.getHashCodeValue());
        Int32.combine(_hashCode, this.visible.getHashCodeValue());
        Int32.combine(_hashCode, this.shadowOffsetX.getHashCodeValue());
        Int32.combine(_hashCode, this.shadowOffsetY.getHashCodeValue());
        Int32.combine(_hashCode, this.shadowBlur.getHashCodeValue());
        Int32.combine(_hashCode, this.shadowSpread.getHashCodeValue());
        return _hashCode;
    }

    /**
     * Empty hook, run at the end of the constructor. resetFields does not call it.
     */
    public void initialize()
    {
    }

    /**
     * Replaces every field with a new object from its no-argument constructor, whereas the
     * constructor passes an explicit 0 or false. readObject calls this first, so no field is null
     * while the stream is being read.
     */
    public void resetFields()
    {
        this.leftInset = new Int32();
        this.topInset = new Int32();
        this.borderLeft = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderTop = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderRight = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderBottom = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderInner = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderOuter = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderFront = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.borderBack = new com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying();
        this.paintFlags = new com.belnevo.pelvorix.desktop.internal.Adornments.AdornmentPaintFlags.Underlying();
        this.fillColor = new Color();
        this.borderColor = new Color();
        this.visible = new Boolean();
        this.shadowOffsetX = new Int32();
        this.shadowOffsetY = new Int32();
        this.shadowBlur = new Int32();
        this.shadowSpread = new Int32();
    }

    /**
     * Builds a new assembly object on each call instead of returning a shared one.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Adornments();
    }

    /**
     * Writes a single byte 0, then each field as a serialized object in declaration order.
     * readObject must read the fields back in this same order.
     */
    private void writeObject(ObjectOutputStream _out) throws IOException
    {
        _out.write(0);
        _out.writeObject(this.leftInset);
        _out.writeObject(this.topInset);
        _out.writeObject(this.borderLeft);
        _out.writeObject(this.borderTop);
        _out.writeObject(this.borderRight);
        _out.writeObject(this.borderBottom);
        _out.writeObject(this.borderInner);
        _out.writeObject(this.borderOuter);
        _out.writeObject(this.borderFront);
        _out.writeObject(this.borderBack);
        _out.writeObject(this.paintFlags);
        _out.writeObject(this.fillColor);
        _out.writeObject(this.borderColor);
        _out.writeObject(this.visible);
        _out.writeObject(this.shadowOffsetX);
        _out.writeObject(this.shadowOffsetY);
        _out.writeObject(this.shadowBlur);
        _out.writeObject(this.shadowSpread);
    }

    private void readObject(ObjectInputStream _in) throws IOException, ClassNotFoundException
    {
        // Consumes the leading byte that writeObject wrote, masked to the range 0 to 255.
        int _v = (int)_in.readByte() & 255;
        // Sets every field to a default first. Each field is then overwritten by the object read
        // from the stream. A wrong type in the stream throws ClassCastException part-way through,
        // leaving the later fields at their defaults.
        this.resetFields();
        this.leftInset = (Int32)_in.readObject();
        this.topInset = (Int32)_in.readObject();
        this.borderLeft = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderTop = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderRight = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderBottom = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderInner = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderOuter = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderFront = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.borderBack = (com.belnevo.pelvorix.desktop.internal.Adornments.BorderPos.Underlying)_in.readObject();
        this.paintFlags = (com.belnevo.pelvorix.desktop.internal.Adornments.AdornmentPaintFlags.Underlying)_in.readObject();
        this.fillColor = (Color)_in.readObject();
        this.borderColor = (Color)_in.readObject();
        this.visible = (Boolean)_in.readObject();
        this.shadowOffsetX = (Int32)_in.readObject();
        this.shadowOffsetY = (Int32)_in.readObject();
        this.shadowBlur = (Int32)_in.readObject();
        this.shadowSpread = (Int32)_in.readObject();
    }
}
