/*
 * Mutable integer rectangle kept in four Int32 fields, with geometry, equality, hashing and
 * serialization helpers. inflate pushes both corners outward, and containsPoint tests a point
 * against the two corners. Equality goes through sameAs, which reads the other rectangle through a
 * RectSnapshot wrapper, or through fieldsEqual, which checks each field in turn. reset and
 * readObject rebuild the fields with initFields, and serialization writes a header byte followed
 * by the four fields in declaration order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Integer rectangle stored as two corners. getSpanX, getSpanY and toHitBounds treat spanX and
 * spanY as the far edges, while the apply methods treat all four fields as edge amounts added to
 * or taken from a com.belnevo.sfxnet.internal.Bounds.
 */
public final class IntRect extends com.belnevo.sfxnet.internal.CloneableBase implements Serializable
{
    public IntRect(Int32 minX, Int32 minY, Int32 spanX, Int32 spanY)
    {
        this.copyValues(minX.copy(), minY.copy(), spanX.copy(), spanY.copy());
    }

    public IntRect()
    {
        this.doNothing();
    }

    /**
     * Each slot gets its own new IntRect, so the elements share no field objects; a count of 0
     * returns an empty array, and a negative count makes the Java array allocation throw
     * NegativeArraySizeException.
     */
    public static IntRect[] createArray(Int32 count)
    {
        IntRect[] rects = new IntRect[count.mValue];
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, count).mValue)
        {
            rects[ i.mValue] = new IntRect();
            Int32.increment(i);
        };
        return rects;
    }

    public Int32 minX = new Int32(0);

    public Int32 minY = new Int32(0);

    public Int32 spanX = new Int32(0);

    public Int32 spanY = new Int32(0);

    private static final long serialVersionUID = 1882660596L;

    public Int32 getSpanX()
    {
        // Width is the far edge minus the near edge: minX 10 and spanX 30 give 20, and the result
        // is negative when spanX is below minX.
        return Int32.subtract(this.spanX,this.minX);
    }

    public Int32 getSpanY()
    {
        return Int32.subtract(this.spanY,this.minY);
    }

    public com.belnevo.sfxnet.System.Boolean isValid()
    {
        // True only when both corners coincide, that is when width and height are both zero, as in
        // (5,5,5,5); any rectangle with a nonzero size returns false.
        return new com.belnevo.sfxnet.System.Boolean((Int32.areEqual(this.minX,this.spanX).mValue && Int32.areEqual(this.minY,this.spanY).mValue));
    }

    public void inflate(Int32 dx, Int32 dy)
    {
        // Each near edge moves out by the amount and each far edge moves out as well, so the width
        // grows by twice dx: (10,20,30,40) inflated by (2,3) becomes (8,17,32,43). Negative
        // amounts shrink the rectangle.
        this.minX = Int32.subtract(this.minX,dx);
        this.spanX = Int32.add(this.spanX,dx);
        this.minY = Int32.subtract(this.minY,dy);
        this.spanY = Int32.add(this.spanY,dy);
    }

    @Override
    public com.belnevo.sfxnet.System.String toStringValue()
    {
        // Writes the fields in declaration order, comma separated and formatted with the invariant
        // culture, for example 1,2,3,4.
        return com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("{0},{1},{2},{3}"), new com.belnevo.sfxnet.System.Object[]{this.minX, this.minY, this.spanX, this.spanY});
    }

    public void resetOrigin()
    {
        // Sets all four fields to zero: spanY gets a new zero Int32, and each earlier field then
        // takes that value in turn while keeping its own object.
        this.spanY = new Int32(0);
        this.spanX.setValue(this.spanY);
        this.minY.setValue(this.spanX);
        this.minX.setValue(this.minY);
    }

    public void setValues(Int32 minX, Int32 minY, Int32 spanX, Int32 spanY)
    {
        this.minX.setValue(minX);
        this.minY.setValue(minY);
        this.spanX.setValue(spanX);
        this.spanY.setValue(spanY);
    }

    public com.belnevo.sfxnet.System.Boolean containsPoint(Int32 x, Int32 y)
    {
        // All four edges are inclusive: with minX 10 and spanX 30, every x from 10 through 30
        // counts as inside.
        return new com.belnevo.sfxnet.System.Boolean((((Int32.greaterThanOrEqual(x,this.minX).mValue && Int32.lessThanOrEqual(x,this.spanX).mValue) && Int32.greaterThanOrEqual(y,this.minY).mValue) && Int32.lessThanOrEqual(y,this.spanY).mValue));
    }

    public void applyToRegion(IntRect.Region region)
    {
        // Grows the region outward: x and y move back by minX and minY, and width and height grow
        // by the sum of both edge amounts. Fields (2,3,4,5) turn bounds (10,10,100,50) into
        // (8,7,106,58).
        region.bounds.setX(Int32.subtract(region.bounds.getX(),this.minX));
        region.bounds.setY(Int32.subtract(region.bounds.getY(),this.minY));
        region.bounds.setWidth(Int32.add(region.bounds.getWidth(),Int32.add(this.minX,this.spanX)));
        region.bounds.setHeight(Int32.add(region.bounds.getHeight(),Int32.add(this.minY,this.spanY)));
    }

    public void applyToBounds(IntRect.Bounds bounds)
    {
        // The inward counterpart of applyToRegion: fields (2,3,4,5) turn bounds (10,10,100,50)
        // into (12,13,94,42). Width and height go negative when the edge sums exceed them.
        bounds.bounds.setX(Int32.add(bounds.bounds.getX(),this.minX));
        bounds.bounds.setY(Int32.add(bounds.bounds.getY(),this.minY));
        bounds.bounds.setWidth(Int32.subtract(bounds.bounds.getWidth(),Int32.add(this.minX,this.spanX)));
        bounds.bounds.setHeight(Int32.subtract(bounds.bounds.getHeight(),Int32.add(this.minY,this.spanY)));
    }

    public void applyToAdjust(IntRect.AdjustOptions adjust)
    {
        // Applies the same shrink as applyToBounds, but only on each axis whose flag is set; with
        // adjustX false, x and width stay unchanged.
        if (adjust.adjustX.mValue)
        {
            adjust.bounds.setX(Int32.add(adjust.bounds.getX(),this.minX));
            adjust.bounds.setWidth(Int32.subtract(adjust.bounds.getWidth(),Int32.add(this.minX,this.spanX)));
        };
        if (adjust.adjustY.mValue)
        {
            adjust.bounds.setY(Int32.add(adjust.bounds.getY(),this.minY));
            adjust.bounds.setHeight(Int32.subtract(adjust.bounds.getHeight(),Int32.add(this.minY,this.spanY)));
        };
    }

    public Int32 getHashCode()
    {
        // A plain sum of the four fields, so different rectangles such as (1,2,3,4) and (4,3,2,1)
        // share the hash 10.
        return Int32.add(Int32.add(Int32.add(this.minX,this.minY),this.spanX),this.spanY);
    }

    public com.belnevo.sfxnet.System.Boolean equalsObject(com.belnevo.sfxnet.System.Object obj)
    {
        // Null, or an object whose runtime type differs from this one, returns false before any
        // cast is made.
        if (com.belnevo.sfxnet.System.Object.referenceEquals(obj, (com.belnevo.sfxnet.System.Object) null).mValue || Type.notEquals(getType(), obj.GetType()).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        // Compare against a copy of the other rectangle, then write the copy back into it
        IntRect oldData = ((IntRect) (obj)).cloneRect();
        IntRect.RectSnapshot arg = new IntRect.RectSnapshot(oldData);
        com.belnevo.sfxnet.System.Boolean result = this.sameAs(arg).copy();
        oldData.assignFrom(arg.rect);
        return result;
    }

    public com.belnevo.sfxnet.System.Boolean sameAs(IntRect.RectSnapshot r)
    {
        // Reads the other rectangle through the snapshot's rect reference and compares all four
        // fields with Int32.areEqual.
        return new com.belnevo.sfxnet.System.Boolean((((Int32.areEqual(this.minX,r.rect.minX).mValue && Int32.areEqual(this.minY,r.rect.minY).mValue) && Int32.areEqual(this.spanX,r.rect.spanX).mValue) && Int32.areEqual(this.spanY,r.rect.spanY).mValue));
    }

    @Override
    public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object value)
    {
        // Writes into the existing field objects with setValue instead of replacing them; value
        // must be an IntRect or the cast throws.
        super.assign((IntRect)value);
        this.minX.setValue(((IntRect) (value)).minX);
        this.minY.setValue(((IntRect) (value)).minY);
        this.spanX.setValue(((IntRect) (value)).spanX);
        this.spanY.setValue(((IntRect) (value)).spanY);
        return this;
    }

    @Override
    public void reset()
    {
        // The base reset runs first, then the four fields are replaced by new Int32 objects, so
        // other holders of the old field objects are no longer tied to this rectangle.
        super.reset();
        this.initFields();
    }

    public void initFields()
    {
        this.minX = new Int32();
        this.minY = new Int32();
        this.spanX = new Int32();
        this.spanY = new Int32();
    }

    public IntRect assignFrom(IntRect src)
    {
        return (IntRect) this.assign((com.belnevo.sfxnet.System.Object) src);
    }

    public IntRect cloneRect()
    {
        return (IntRect) memberwiseClone();
    }

    protected com.belnevo.sfxnet.System.Boolean fieldsEqual(com.belnevo.sfxnet.System.Object obj)
    {
        // The checks run in order (null, then a non-IntRect type, then each field from minX to
        // spanY) and return false at the first mismatch.
        if (com.belnevo.sfxnet.System.Object.referenceEquals(obj, (com.belnevo.sfxnet.System.Object) null).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof IntRect)).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        if (com.belnevo.sfxnet.System.Boolean.not(this.minX.equalsObject(((IntRect) (obj)).minX.copy())).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        if (com.belnevo.sfxnet.System.Boolean.not(this.minY.equalsObject(((IntRect) (obj)).minY.copy())).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        if (com.belnevo.sfxnet.System.Boolean.not(this.spanX.equalsObject(((IntRect) (obj)).spanX.copy())).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        if (com.belnevo.sfxnet.System.Boolean.not(this.spanY.equalsObject(((IntRect) (obj)).spanY.copy())).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        };
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    protected Int32 computeHash()
    {
        // Starts at 0 and folds each field's own hash into the running value with
        // Int32.accumulate, in declaration order.
        Int32 hash = new Int32(0);
        Int32.accumulate(hash, this.minX.getHashCode());
        Int32.accumulate(hash, this.minY.getHashCode());
        Int32.accumulate(hash, this.spanX.getHashCode());
        Int32.accumulate(hash, this.spanY.getHashCode());
        return hash;
    }

    public void copyValues(Int32 minX, Int32 minY, Int32 spanX, Int32 spanY)
    {
        this.minX.setValue(minX);
        this.minY.setValue(minY);
        this.spanX.setValue(spanX);
        this.spanY.setValue(spanY);
    }

    public void doNothing()
    {
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    public static com.belnevo.sfxnet.internal.Bounds toHitBounds(IntRect r)
    {
        // Converts the far-corner form to origin and size: fields (10,20,30,50) give a Bounds at
        // (10,20) with width 20 and height 30.
        return new com.belnevo.sfxnet.internal.Bounds(r.minX.copy(), r.minY.copy(), Int32.subtract(r.spanX, r.minX).copy(), Int32.subtract(r.spanY, r.minY).copy());
    }

    // Field-wise equality of the two rectangles
    public static com.belnevo.sfxnet.System.Boolean containsRect(IntRect r1, IntRect r2)
    {
        // r2 is wrapped for sameAs and then assigned back into itself, so its values are
        // unchanged.
        IntRect.RectSnapshot arg = new IntRect.RectSnapshot(r2);
        com.belnevo.sfxnet.System.Boolean result = r1.sameAs(arg).copy();
        r2.assignFrom(arg.rect);
        return result;
    }

    /**
     * The negation of containsRect: true when any one of the four fields differs.
     */
    public static com.belnevo.sfxnet.System.Boolean doesNotContain(IntRect r1, IntRect r2)
    {
        IntRect.RectSnapshot arg = new IntRect.RectSnapshot(r2);
        com.belnevo.sfxnet.System.Boolean result = r1.sameAs(arg).copy();
        r2.assignFrom(arg.rect);
        return com.belnevo.sfxnet.System.Boolean.not(result);
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Leading header byte, skipped again by readObject
        out.write(0);
        out.writeObject(this.minX);
        out.writeObject(minY);
        out.writeObject(spanX);
        out.writeObject(spanY);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // The header byte is read and discarded, and the four objects must then be read in the
        // order writeObject wrote them: minX, minY, spanX, spanY.
        int header = in.readByte();
        this.initFields();
        this.minX = (Int32) in.readObject();
        this.minY = (Int32) in.readObject();
        this.spanX = (Int32) in.readObject();
        this.spanY = (Int32) in.readObject();
    }

    /**
     * Bounds, Region and AdjustOptions hold the caller's com.belnevo.sfxnet.internal.Bounds by reference, so the apply
     * methods change the caller's object.
     */
    public static class Bounds
    {
        public Bounds(com.belnevo.sfxnet.internal.Bounds r)
        {
            this.bounds = r;
        }

        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
    }

    public static class Region
    {
        public Region(com.belnevo.sfxnet.internal.Bounds r)
        {
            this.bounds = r;
        }

        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();
    }

    public static class AdjustOptions
    {
        public AdjustOptions(com.belnevo.sfxnet.internal.Bounds bounds, com.belnevo.sfxnet.System.Boolean adjustX, com.belnevo.sfxnet.System.Boolean adjustY)
        {
            this.bounds = bounds;
            this.adjustX.setValue(adjustX);
            this.adjustY.setValue(adjustY);
        }

        public com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds();

        public com.belnevo.sfxnet.System.Boolean adjustX = new com.belnevo.sfxnet.System.Boolean(false);

        public com.belnevo.sfxnet.System.Boolean adjustY = new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * Holds the rectangle by reference, so sameAs reads the current fields of the wrapped IntRect;
     * the constructor replaces the initializer's instance.
     */
    public static class RectSnapshot
    {
        public RectSnapshot(IntRect r)
        {
            this.rect = r;
        }

        public IntRect rect = new IntRect();
    }

    public CloneableBase copy() {
        return (IntRect) cloneRect();
    }
}
