/*
 * Stores a rectangle as four Int32 values, with the fields named width and height used as the
 * right and bottom edges: getWidth, getHeight, hasArea, containsPoint and toBounds compare them
 * with, or subtract them from, left and top. The apply methods instead add or subtract the four
 * values as per-side amounts on a caller's Bounds. That Bounds is held by reference in the nested
 * move, offset and adjustment wrappers, so changes land on the caller's object. Equality is
 * checked field by field through matchesCopy, which equalTo, matches and differs call through
 * RectangleBackup. Serialization writes a zero byte and then the four fields.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LayoutRectangle extends com.belnevo.sfxnet.internal.CloneableValue implements Serializable
{
    public Int32 left = new Int32(0);
    public Int32 top = new Int32(0);
    public Int32 width = new Int32(0);
    public Int32 height = new Int32(0);

    private static final long serialVersionUID = 1882660596L;

    public LayoutRectangle(Int32 left, Int32 top, Int32 width, Int32 height)
    {
        // Each argument is copied before it is stored, so the new rectangle shares no Int32 object
        // with the caller.
        setValues(left.copy(), top.copy(), width.copy(), height.copy());
    }

    public LayoutRectangle()
    {
        init();
    }

    public Int32 getWidth()
    {
        // width holds the right edge, so left 10 and width 50 give 40.
        return Int32.opSubtraction(width, left);
    }

    public Int32 getHeight()
    {
        return Int32.opSubtraction(height, top);
    }

    public Boolean hasArea()
    {
        // Both comparisons are strict: a rectangle whose left equals its width, or whose top
        // equals its height, has no area.
        return new Boolean(Int32.less(left, width).mValue && Int32.less(top, height).mValue);
    }

    /**
     * Moves left and top back by dx and dy and pushes width and height out by the same amounts, so
     * each span grows by twice its delta. For example, left 10, width 50 and dx 5 give left 5 and
     * width 55, and getWidth becomes 50 instead of 40. The fields receive new objects rather than
     * in-place updates.
     */
    public void adjustOrigin(Int32 dx, Int32 dy)
    {
        this.left = Int32.opSubtraction(this.left, dx);
        this.width = Int32.opAddition(this.width, dx);
        this.top = Int32.opSubtraction(this.top, dy);
        this.height = Int32.opAddition(this.height, dy);
    }

    @Override
    public com.belnevo.sfxnet.System.String n() {
        // Formats left, top, width and height with the default culture, so values 10, 20, 50, 80
        // give 10,20,50,80.
        return com.belnevo.sfxnet.System.String.b(CultureInfo.getDefault(), new com.belnevo.sfxnet.System.String("{0},{1},{2},{3}"), new com.belnevo.sfxnet.System.Object[] { this.left, this.top, this.width, this.height } );
    }

    /**
     * Sets all four values to zero: height gets a new zero object, and the chain of assign calls
     * then copies that zero into width, top and left in place.
     */
    public void collapse()
    {
        this.height = new Int32(0);
        this.width.assign(this.height);
        this.top.assign(this.width);
        this.left.assign(this.top);
    }

    public void expandBy(Int32 l, Int32 t, Int32 w, Int32 h)
    {
        this.left.assign(l);
        this.top.assign(t);
        this.width.assign(w);
        this.height.assign(h);
    }

    public Boolean containsPoint(Int32 x, Int32 y)
    {
        // Edges are inclusive on every side: with left 0 and width 10, x values 0 and 10 both
        // count as inside.
        return new Boolean(Int32.greaterOrEqual(x, left).mValue && Int32.lessOrEqual(x, width).mValue && Int32.greaterOrEqual(y, top).mValue && Int32.lessOrEqual(y, height).mValue);
    }

    /**
     * Treats the four values as per-side amounts: the Bounds origin moves back by left and top,
     * and the Bounds grows by left plus width and by top plus height. Bounds (10,10,100,100) with
     * values 2,3,4,5 becomes (8,7,106,108).
     */
    public void applyMove(RectangleMove move)
    {
        move.bounds.setX(Int32.opSubtraction(move.bounds.getX(), this.left));
        move.bounds.setY(Int32.opSubtraction(move.bounds.getY(), this.top));
        move.bounds.setWidth(Int32.opAddition(move.bounds.getWidth(), Int32.opAddition(this.left, this.width)));
        move.bounds.setHeight(Int32.opAddition(move.bounds.getHeight(), Int32.opAddition(this.top, this.height)));
    }

    /**
     * Reverses applyMove: the same values turn (8,7,106,108) back into (10,10,100,100).
     */
    public void applyOffset(RectangleOffset offset)
    {
        offset.bounds.setX(Int32.opAddition(offset.bounds.getX(), this.left));
        offset.bounds.setY(Int32.opAddition(offset.bounds.getY(), this.top));
        offset.bounds.setWidth(Int32.opSubtraction(offset.bounds.getWidth(), Int32.opAddition(this.left, this.width)));
        offset.bounds.setHeight(Int32.opSubtraction(offset.bounds.getHeight(), Int32.opAddition(this.top, this.height)));
    }

    /**
     * Applies the applyOffset arithmetic one axis at a time, and only where the matching flag is
     * true; with both flags false the Bounds is left unchanged.
     */
    public void applyAdjustments(RectangleAdjustment adj)
    {
        if (adj.adjustX.mValue)
        {
            adj.bounds.setX(Int32.opAddition(adj.bounds.getX(), this.left));
            adj.bounds.setWidth(Int32.opSubtraction(adj.bounds.getWidth(), Int32.opAddition(this.left, this.width)));
        }
        if (adj.adjustY.mValue)
        {
            adj.bounds.setY(Int32.opAddition(adj.bounds.getY(), this.top));
            adj.bounds.setHeight(Int32.opSubtraction(adj.bounds.getHeight(), Int32.opAddition(this.top, this.height)));
        }
    }

    /**
     * Different rectangles can share a hash: values 1,2,3,4 and 4,3,2,1 both sum to 10.
     */
    @Override
    public Int32 getHash()
    {
        // Depends only on the four fields, so rectangles equal under equalTo give equal results.
        return Int32.opAddition(Int32.opAddition(Int32.opAddition(this.left, this.top), this.width), this.height);
    }

    @Override
    public Boolean equalTo(com.belnevo.sfxnet.System.Object object)
    {
        // Needs a non-null argument of exactly the same runtime type; anything else yields false.
        if (!com.belnevo.sfxnet.System.Object.equal(object, (com.belnevo.sfxnet.System.Object) null).mValue && !Type.notEqual(GetType(), object.GetType()).mValue)
        {
            // The comparison runs against a clone held in a RectangleBackup, so the argument
            // object itself is only read.
            LayoutRectangle copy = ((LayoutRectangle) object).cloneRectangle();
            LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(copy);
            Boolean result = matchesCopy(backup).copyBoolean();
            copy.copyFrom(backup.rectangle);
            return result;
        }
        return new Boolean(false);
    }

    public Boolean matchesCopy(RectangleBackup backup)
    {
        // True only when all four fields equal the backup's.
        return new Boolean(Int32.equal(this.left, backup.rectangle.left).mValue && Int32.equal(this.top, backup.rectangle.top).mValue && (Int32.equal(this.width, backup.rectangle.width).mValue && Int32.equal(this.height, backup.rectangle.height).mValue));
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object) {
        // The argument is cast to LayoutRectangle, so any other type throws ClassCastException.
        // Values are copied into this object's existing fields, and this is returned.
        super.a((LayoutRectangle) object);
        this.left.assign(((LayoutRectangle) object).left);
        this.top.assign(((LayoutRectangle) object).top);
        this.width.assign(((LayoutRectangle) object).width);
        this.height.assign(((LayoutRectangle) object).height);
        return this;
    }

    @Override
    public void gk() {
        super.gk();
        resetFields();
    }

    public void resetFields() {
        this.left = new Int32();
        this.top = new Int32();
        this.width = new Int32();
        this.height = new Int32();
    }

    public LayoutRectangle copyFrom(LayoutRectangle rect)
    {
        return (LayoutRectangle)a((com.belnevo.sfxnet.System.Object)rect);
    }

    public LayoutRectangle cloneRectangle()
    {
        return (LayoutRectangle)cloneSafely();
    }

    public static LayoutRectangle[] createArray(Int32 count)
    {
        // A negative count makes the allocation throw NegativeArraySizeException, and zero gives
        // an empty array. Each slot gets its own new rectangle, so the entries share no state.
        LayoutRectangle[] rects = new LayoutRectangle[count.mValue];
        Int32 index = new Int32(0);
        for (; Int32.less(index, count).mValue; Int32.increment(index))
        {
            rects[index.mValue] = new LayoutRectangle();
        }
        return rects;
    }

    /**
     * Uses instanceof rather than an exact type check. Null or a non-rectangle gives false, and
     * the first unequal field ends the check.
     */
    protected com.belnevo.sfxnet.System.Boolean equalsValues(com.belnevo.sfxnet.System.Object object) {
        if (equal((com.belnevo.sfxnet.System.Object) object, (com.belnevo.sfxnet.System.Object) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.negate(new com.belnevo.sfxnet.System.Boolean(object instanceof LayoutRectangle)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.negate(Int32.equal(this.left, ((LayoutRectangle) object).left.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.negate(Int32.equal(this.top, ((LayoutRectangle) object).top.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.negate(Int32.equal(this.width, ((LayoutRectangle) object).width.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.negate(Int32.equal(this.height, ((LayoutRectangle) object).height.copy())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    protected Int32 sumOfParts()
    {
        Int32 sum = new Int32(0);
        // Folds each field's hashValue into sum through Int32.combine, in the order left, top,
        // width, height; getHash instead adds the raw values.
        Int32.combine(sum, this.left.hashValue());
        Int32.combine(sum, this.top.hashValue());
        Int32.combine(sum, this.width.hashValue());
        Int32.combine(sum, this.height.hashValue());
        return sum;
    }

    public void setValues(Int32 l, Int32 t, Int32 w, Int32 h)
    {
        this.left.assign(l);
        this.top.assign(t);
        this.width.assign(w);
        this.height.assign(h);
    }

    public void init()
    {
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

    public static Bounds toBounds(LayoutRectangle rect)
    {
        // Converts edges to an origin and a size: left 10, top 20, width 50 and height 80 become
        // Bounds(10,20,40,60).
        return new Bounds(rect.left.copy(), rect.top.copy(), Int32.opSubtraction(rect.width, rect.left).copy(), Int32.opSubtraction(rect.height, rect.top).copy());
    }

    /**
     * An IntRect already supplies its spans, so its minimum corner and spans pass straight
     * through.
     */
    public static Bounds toBounds(IntRect rect) { return new Bounds(rect.minX, rect.minY, rect.getSpanX(), rect.getSpanY()); }

    public static Boolean matches(LayoutRectangle a, LayoutRectangle b)
    {
        // b is wrapped as it is, not copied; the comparison only reads it.
        LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(b);
        Boolean result = a.matchesCopy(backup).copyBoolean();
        b.copyFrom(backup.rectangle);
        return result;
    }

    public static Boolean differs(LayoutRectangle a, LayoutRectangle b)
    {
        LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(b);
        Boolean result = a.matchesCopy(backup).copyBoolean();
        b.copyFrom(backup.rectangle);
        // Negates the same field-by-field comparison that matches uses.
        return Boolean.negate(result);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // A leading zero byte, then the fields in the order readObject expects.
        stream.write(0);
        stream.writeObject(left);
        stream.writeObject(top);
        stream.writeObject(width);
        stream.writeObject(height);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        // Fresh objects are set first and then replaced by the reads, which must follow the
        // written order: left, top, width, height.
        resetFields();
        left = (Int32) stream.readObject();
        top = (Int32) stream.readObject();
        width = (Int32) stream.readObject();
        height = (Int32) stream.readObject();
    }

    public com.belnevo.sfxnet.internal.CloneableValue cloneValue() {
        return cloneRectangle();
    }

    /**
     * Holds the given rectangle by reference; the constructor replaces the default object created
     * by the field initializer.
     */
    public static class RectangleBackup
    {
        public LayoutRectangle rectangle = new LayoutRectangle();

        public RectangleBackup(LayoutRectangle rectangle)
        {
            this.rectangle = rectangle;
        }

    }

    public static class RectangleAdjustment
    {
        public Bounds bounds = new Bounds();
        public Boolean adjustX = new Boolean(false);
        public Boolean adjustY = new Boolean(false);

        /**
         * The Bounds is kept by reference, so applyAdjustments changes the caller's object; the
         * two flags are copied with setBool.
         */
        public RectangleAdjustment(Bounds bounds, Boolean xAdjust, Boolean yAdjust)
        {
            this.bounds = bounds;
            this.adjustX.setBool(xAdjust);
            this.adjustY.setBool(yAdjust);
        }
    }

    public static class RectangleOffset
    {
        public Bounds bounds = new Bounds();

        /**
         * Held by reference, so applyOffset changes the caller's Bounds in place.
         */
        public RectangleOffset(Bounds bounds)
        {
            this.bounds = bounds;
        }

    }

    public static class RectangleMove
    {
        public Bounds bounds = new Bounds();

        /**
         * Held by reference, so applyMove changes the caller's Bounds in place.
         */
        public RectangleMove(Bounds bounds)
        {
            this.bounds = bounds;
        }

    }

}
