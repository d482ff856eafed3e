/*
 * Holds one adornment's settings as a mutable value: a visibility flag, eight border position
 * codes, a main and a shadow color, size, offset, paint flags, spacing and margin. Instances are
 * filled by the constructor and reset, overwritten in place by assignFrom through
 * _shallowCopyFrom, cloned by duplicate, and compared and hashed field by field by valueEquals and
 * valueHashCode. Every int and boolean is copied by value. The two Color fields are written into
 * this instance's own Color objects with copyFrom, not shared with the source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.AdornmentPaintFlags;
import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.CloneableValue;

final public class AdornmentStyle2 extends com.belnevo.sfxnet.internal.CloneableValue  {
    public boolean visible;
    /**
     * The eight position fields hold BorderPos codes as plain ints, all starting at 0;
     * valueHashCode boxes each one through BorderPos.Underlying.
     */
    public int topPos;
    public int rightPos;
    public int bottomPos;
    public int leftPos;
    public int topLeftPos;
    public int topRightPos;
    public int bottomLeftPos;
    public int bottomRightPos;
    /**
     * Both Color fields are allocated in the constructor and again by resetColors. reset and
     * _shallowCopyFrom change them in place, so the Color objects survive those two calls but not
     * a call to resetColors.
     */
    public com.belnevo.sfxnet.System.Drawing.Color color;
    public com.belnevo.sfxnet.System.Drawing.Color shadowColor;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    /**
     * Bits of AdornmentPaintFlags stored as an int, boxed through AdornmentPaintFlags.Underlying
     * when hashed.
     */
    public int flags;
    public int spacing;
    public int margin;
    
    public AdornmentStyle2() 
    {
        this.visible = false;
        this.topPos = 0;
        this.rightPos = 0;
        this.bottomPos = 0;
        this.leftPos = 0;
        this.topLeftPos = 0;
        this.topRightPos = 0;
        this.bottomLeftPos = 0;
        this.bottomRightPos = 0;
        this.color = new com.belnevo.sfxnet.System.Drawing.Color();
        this.shadowColor = new com.belnevo.sfxnet.System.Drawing.Color();
        this.width = 0;
        this.height = 0;
        this.offsetX = 0;
        this.offsetY = 0;
        this.flags = 0;
        this.spacing = 0;
        this.margin = 0;
        // reset dereferences color and shadowColor, so it has to run after they are allocated
        // above.
        reset();
    }
    
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object var) {
        // The cast throws ClassCastException for any other type; base fields are copied first,
        // then each field of this class.
        super._shallowCopyFrom((AdornmentStyle2)var);
        this.visible = ((AdornmentStyle2)var).visible;
        this.topPos = ((AdornmentStyle2)var).topPos;
        this.rightPos = ((AdornmentStyle2)var).rightPos;
        this.bottomPos = ((AdornmentStyle2)var).bottomPos;
        this.leftPos = ((AdornmentStyle2)var).leftPos;
        this.topLeftPos = ((AdornmentStyle2)var).topLeftPos;
        this.topRightPos = ((AdornmentStyle2)var).topRightPos;
        this.bottomLeftPos = ((AdornmentStyle2)var).bottomLeftPos;
        this.bottomRightPos = ((AdornmentStyle2)var).bottomRightPos;
        // Copies the source color into this instance's existing Color object instead of taking the
        // source's reference.
        this.color.copyFrom(((AdornmentStyle2)var).color);
        this.shadowColor.copyFrom(((AdornmentStyle2)var).shadowColor);
        this.width = ((AdornmentStyle2)var).width;
        this.height = ((AdornmentStyle2)var).height;
        this.offsetX = ((AdornmentStyle2)var).offsetX;
        this.offsetY = ((AdornmentStyle2)var).offsetY;
        this.flags = ((AdornmentStyle2)var).flags;
        this.spacing = ((AdornmentStyle2)var).spacing;
        this.margin = ((AdornmentStyle2)var).margin;
        return this;
    }
    
    @Override
    public void _initializeValueTypeFields() {
    
        super._initializeValueTypeFields();
        // Replaces both Color references with new objects after the base initialisation, dropping
        // whatever objects were held before.
        resetColors();
    }
    public void resetColors() {
    
        this.color = new com.belnevo.sfxnet.System.Drawing.Color();
        this.shadowColor = new com.belnevo.sfxnet.System.Drawing.Color();
    }
    
    public AdornmentStyle2 assignFrom(AdornmentStyle2 var) {
    
        // Overwrites this instance and returns it, so x.assignFrom(y) can be chained.
        return (AdornmentStyle2) _shallowCopyFrom(var);
    }
    public AdornmentStyle2 duplicate() {
    
        return (AdornmentStyle2) _memberwiseClone();
    }
    public static AdornmentStyle2[] createArray(int count) {
    
        // A count of 0 gives an empty array and a negative count throws
        // NegativeArraySizeException; every slot gets its own default instance, never null.
        AdornmentStyle2[] retVal = new AdornmentStyle2[count];
        for (int i = 0; i < count; i++)
            retVal[i] = new AdornmentStyle2();
        return retVal;
    }
    
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object var) {
        // Null or any other type compares unequal; after that the checks stop at the first
        // differing field, in declaration order.
        if (com.belnevo.sfxnet.System.Object.op_Equality(var, null))
            return false;
        if (!(var instanceof AdornmentStyle2))
            return false;
        if (this.visible != ((AdornmentStyle2)var).visible)
            return false;
        if (this.topPos != ((AdornmentStyle2)var).topPos)
            return false;
        if (this.rightPos != ((AdornmentStyle2)var).rightPos)
            return false;
        if (this.bottomPos != ((AdornmentStyle2)var).bottomPos)
            return false;
        if (this.leftPos != ((AdornmentStyle2)var).leftPos)
            return false;
        if (this.topLeftPos != ((AdornmentStyle2)var).topLeftPos)
            return false;
        if (this.topRightPos != ((AdornmentStyle2)var).topRightPos)
            return false;
        if (this.bottomLeftPos != ((AdornmentStyle2)var).bottomLeftPos)
            return false;
        if (this.bottomRightPos != ((AdornmentStyle2)var).bottomRightPos)
            return false;
        // Colors are compared with Equals against a copy of the other instance's color, not by
        // reference.
        if (!this.color.Equals(((AdornmentStyle2)var).color.copy()))
            return false;
        if (!this.shadowColor.Equals(((AdornmentStyle2)var).shadowColor.copy()))
            return false;
        if (this.width != ((AdornmentStyle2)var).width)
            return false;
        if (this.height != ((AdornmentStyle2)var).height)
            return false;
        if (this.offsetX != ((AdornmentStyle2)var).offsetX)
            return false;
        if (this.offsetY != ((AdornmentStyle2)var).offsetY)
            return false;
        if (this.flags != ((AdornmentStyle2)var).flags)
            return false;
        if (this.spacing != ((AdornmentStyle2)var).spacing)
            return false;
        if (this.margin != ((AdornmentStyle2)var).margin)
            return false;
        return true;
    }
    protected int valueHashCode() {
        // Adds the hash of each field that valueEquals checks, so equal instances get equal
        // hashes; the sum wraps silently on int overflow.
        int ret = (int)0;
        ret += com.belnevo.sfxnet.System.Boolean.box(this.visible).GetHashCode();
        ret += BorderPos.Underlying.box(this.topPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.rightPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.bottomPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.leftPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.topLeftPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.topRightPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.bottomLeftPos).GetHashCode();
        ret += BorderPos.Underlying.box(this.bottomRightPos).GetHashCode();
        ret += this.color.GetHashCode();
        ret += this.shadowColor.GetHashCode();
        ret += Int32.box(this.width).GetHashCode();
        ret += Int32.box(this.height).GetHashCode();
        ret += Int32.box(this.offsetX).GetHashCode();
        ret += Int32.box(this.offsetY).GetHashCode();
        ret += AdornmentPaintFlags.Underlying.box(this.flags).GetHashCode();
        ret += Int32.box(this.spacing).GetHashCode();
        ret += Int32.box(this.margin).GetHashCode();
        return ret;
    }
    
    /**
     * Restores the defaults: false, zeros, and both colors reset in place rather than replaced.
     */
    public void reset() {
    
        this.visible = false;
        this.topPos = 0;
        this.rightPos = 0;
        this.bottomPos = 0;
        this.leftPos = 0;
        this.topLeftPos = 0;
        this.topRightPos = 0;
        this.bottomLeftPos = 0;
        this.bottomRightPos = 0;
        this.color.reset();
        this.shadowColor.reset();
        this.width = 0;
        this.height = 0;
        this.offsetX = 0;
        this.offsetY = 0;
        this.flags = 0;
        this.spacing = 0;
        this.margin = 0;
    }
    
    /**
     * Exposes duplicate through the CloneableValue return type.
     */
    public CloneableValue duplicateValue() {
    
        return duplicate(); 
    }
    /**
     * Builds a new assembly descriptor object on every call.
     */
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
    
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8(); 
    }

}
