/*
 * A mutable value record describing how an adornment is framed: an x/y offset, a border position
 * and an inset for each of the four sides, paint flags, border and fill colors, an enabled switch
 * and four margins. The struct base supplies value semantics. copyFrom, initialize, isEqualTo and
 * computeHash each walk all eighteen fields in declaration order, so a field added to the class
 * needs a line in each of them and in the constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.AdornmentPaintFlags;
import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AdornmentFrame extends com.belnevo.sfxnet.internal.StructBase 
{
    /**
     * Like every field here, the offsets are public and are replaced with new objects by
     * initialize, so a caller still holding an old field object keeps the old one after that call.
     */
    public Int32 offsetX;
    public Int32 offsetY;
    /**
     * Each side has a border position and, further down, an inset of the same type. These eight
     * fields are copied with their own copyFrom, while the other fields use assign.
     */
    public BorderPos.Underlying leftBorder;
    public BorderPos.Underlying topBorder;
    public BorderPos.Underlying rightBorder;
    public BorderPos.Underlying bottomBorder;
    public BorderPos.Underlying leftInset;
    public BorderPos.Underlying topInset;
    public BorderPos.Underlying rightInset;
    public BorderPos.Underlying bottomInset;
    public AdornmentPaintFlags.Underlying paintFlags;
    public Color borderColor;
    public Color fillColor;
    public com.belnevo.sfxnet.System.Boolean enabled;
    /**
     * The margins are the last four fields, so isEqualTo reaches them only after every other field
     * has matched.
     */
    public Int32 marginLeft;
    public Int32 marginTop;
    public Int32 marginRight;
    public Int32 marginBottom;
    /**
     * Builds a frame with both offsets and all four margins at zero and enabled false. The border,
     * inset, flag and color fields come from their no-argument constructors.
     */
    public AdornmentFrame() {
        this.offsetX = new Int32(0);
        this.offsetY = new Int32(0);
        this.leftBorder = new BorderPos.Underlying();
        this.topBorder = new BorderPos.Underlying();
        this.rightBorder = new BorderPos.Underlying();
        this.bottomBorder = new BorderPos.Underlying();
        this.leftInset = new BorderPos.Underlying();
        this.topInset = new BorderPos.Underlying();
        this.rightInset = new BorderPos.Underlying();
        this.bottomInset = new BorderPos.Underlying();
        this.paintFlags = new AdornmentPaintFlags.Underlying();
        this.borderColor = new Color();
        this.fillColor = new Color();
        this.enabled = new com.belnevo.sfxnet.System.Boolean(false);
        this.marginLeft = new Int32(0);
        this.marginTop = new Int32(0);
        this.marginRight = new Int32(0);
        this.marginBottom = new Int32(0);
        setDefaults();
    }
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source) {
        // The casts throw ClassCastException when source is not an AdornmentFrame. Every field
        // below is written through assign or copyFrom on this frame's existing field objects, so
        // this frame keeps its own field objects and never takes the source's.
        super.copyFrom((AdornmentFrame)source);
        this.offsetX.assign(((AdornmentFrame)source).offsetX);
        this.offsetY.assign(((AdornmentFrame)source).offsetY);
        this.leftBorder.copyFrom(((AdornmentFrame)source).leftBorder);
        this.topBorder.copyFrom(((AdornmentFrame)source).topBorder);
        this.rightBorder.copyFrom(((AdornmentFrame)source).rightBorder);
        this.bottomBorder.copyFrom(((AdornmentFrame)source).bottomBorder);
        this.leftInset.copyFrom(((AdornmentFrame)source).leftInset);
        this.topInset.copyFrom(((AdornmentFrame)source).topInset);
        this.rightInset.copyFrom(((AdornmentFrame)source).rightInset);
        this.bottomInset.copyFrom(((AdornmentFrame)source).bottomInset);
        this.paintFlags.assign(((AdornmentFrame)source).paintFlags);
        this.borderColor.assign(((AdornmentFrame)source).borderColor);
        this.fillColor.assign(((AdornmentFrame)source).fillColor);
        this.enabled.assign(((AdornmentFrame)source).enabled);
        this.marginLeft.assign(((AdornmentFrame)source).marginLeft);
        this.marginTop.assign(((AdornmentFrame)source).marginTop);
        this.marginRight.assign(((AdornmentFrame)source).marginRight);
        this.marginBottom.assign(((AdornmentFrame)source).marginBottom);
        // Returning this lets copy cast the result straight back to AdornmentFrame.
        return this;
    }
    @Override
    public void initialize() {
        // Unlike the constructor, this puts a fresh no-argument wrapper in every field, passes no
        // explicit zero or false, and does not call setDefaults.
        super.initialize();
        this.offsetX = new Int32();
        this.offsetY = new Int32();
        this.leftBorder = new BorderPos.Underlying();
        this.topBorder = new BorderPos.Underlying();
        this.rightBorder = new BorderPos.Underlying();
        this.bottomBorder = new BorderPos.Underlying();
        this.leftInset = new BorderPos.Underlying();
        this.topInset = new BorderPos.Underlying();
        this.rightInset = new BorderPos.Underlying();
        this.bottomInset = new BorderPos.Underlying();
        this.paintFlags = new AdornmentPaintFlags.Underlying();
        this.borderColor = new Color();
        this.fillColor = new Color();
        this.enabled = new com.belnevo.sfxnet.System.Boolean();
        this.marginLeft = new Int32();
        this.marginTop = new Int32();
        this.marginRight = new Int32();
        this.marginBottom = new Int32();
    }
    /**
     * Typed form of copyFrom: it overwrites this frame from source and returns this same frame,
     * not a new one.
     */
    public AdornmentFrame copy(AdornmentFrame source) {
        return (AdornmentFrame)copyFrom(source);
    }
    public AdornmentFrame cloneTyped() {
        // duplicate comes from the struct base; the cast hands the caller the concrete type.
        return (AdornmentFrame)duplicate();
    }
    public com.belnevo.sfxnet.internal.StructBase cloneBase() {
        // Exposes the same copy under the base type, for callers that only know StructBase.
        return cloneTyped();
    }
    /**
     * Every slot gets its own new frame, so the array holds no nulls and no shared instances. For
     * a length of 3, the loop fills indexes 0, 1 and 2 and stops when i reaches 3. A length of 0
     * yields an empty array. A negative length fails at the allocation with
     * NegativeArraySizeException.
     */
    public static AdornmentFrame[] createArray(Int32 length) {
        AdornmentFrame[] array = new AdornmentFrame[length.mValue];
        Int32 i = new Int32(0);
        while (Int32.opLessThan(i, length).mValue) {
            array[i.mValue] = new AdornmentFrame();
            Int32.increment(i);
        }
        return array;
    }
    protected com.belnevo.sfxnet.System.Boolean isEqualTo(com.belnevo.sfxnet.System.Object obj) {
        // A null argument, or one of another type, is never equal. After that, fields are compared
        // in declaration order against the other frame's field as returned by copyValue. The first
        // mismatch returns false without checking the rest, and true comes back only when all
        // eighteen fields match.
        if(com.belnevo.sfxnet.System.Object.referenceEquals(obj, (com.belnevo.sfxnet.System.Object)null).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof AdornmentFrame)).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.offsetX.equalsValue(((AdornmentFrame)obj).offsetX.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.offsetY.equalsValue(((AdornmentFrame)obj).offsetY.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.leftBorder.equalsValue(((AdornmentFrame)obj).leftBorder.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.topBorder.equalsValue(((AdornmentFrame)obj).topBorder.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.rightBorder.equalsValue(((AdornmentFrame)obj).rightBorder.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.bottomBorder.equalsValue(((AdornmentFrame)obj).bottomBorder.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.leftInset.equalsValue(((AdornmentFrame)obj).leftInset.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.topInset.equalsValue(((AdornmentFrame)obj).topInset.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.rightInset.equalsValue(((AdornmentFrame)obj).rightInset.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.bottomInset.equalsValue(((AdornmentFrame)obj).bottomInset.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.paintFlags.equalsValue(((AdornmentFrame)obj).paintFlags.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.borderColor.equalsValue(((AdornmentFrame)obj).borderColor.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.fillColor.equalsValue(((AdornmentFrame)obj).fillColor.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.enabled.equalsValue(((AdornmentFrame)obj).enabled.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.marginLeft.equalsValue(((AdornmentFrame)obj).marginLeft.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.marginTop.equalsValue(((AdornmentFrame)obj).marginTop.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.marginRight.equalsValue(((AdornmentFrame)obj).marginRight.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        if(com.belnevo.sfxnet.System.Boolean.not(this.marginBottom.equalsValue(((AdornmentFrame)obj).marginBottom.copyValue())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        else
            return new com.belnevo.sfxnet.System.Boolean(true);
    }
    protected Int32 computeHash() {
        // hash is passed to Int32.combine once per field and then returned itself, so the result
        // is whatever those calls leave in it. It covers the same eighteen fields, in the same
        // order, as isEqualTo, and the two lists must be kept in step.
        Int32 hash = new Int32(0);
        Int32.combine(hash, this.offsetX.getHashCodeValue());
        Int32.combine(hash, this.offsetY.getHashCodeValue());
        Int32.combine(hash, this.leftBorder.getHashCodeValue());
        Int32.combine(hash, this.topBorder.getHashCodeValue());
        Int32.combine(hash, this.rightBorder.getHashCodeValue());
        Int32.combine(hash, this.bottomBorder.getHashCodeValue());
        Int32.combine(hash, this.leftInset.getHashCodeValue());
        Int32.combine(hash, this.topInset.getHashCodeValue());
        Int32.combine(hash, this.rightInset.getHashCodeValue());
        Int32.combine(hash, this.bottomInset.getHashCodeValue());
        Int32.combine(hash, this.paintFlags.getHashCodeValue());
        Int32.combine(hash, this.borderColor.getHashCodeValue());
        Int32.combine(hash, this.fillColor.getHashCodeValue());
        Int32.combine(hash, this.enabled.getHashCodeValue());
        Int32.combine(hash, this.marginLeft.getHashCodeValue());
        Int32.combine(hash, this.marginTop.getHashCodeValue());
        Int32.combine(hash, this.marginRight.getHashCodeValue());
        Int32.combine(hash, this.marginBottom.getHashCodeValue());
        return hash;
    }
    /**
     * Empty hook run as the last step of the constructor. Anything it assigns overrides the
     * constructor's starting values, and initialize bypasses it.
     */
    public void setDefaults() {
    }
    /**
     * Returns a new PelvoRix_WebForms_Adornments object on every call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Adornments();
    }
}
