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

/**
 * Four-field rectangle value. width and height are not always the extents: getWidth, getHeight and
 * toBounds each derive their result from width with left and from height with top.
 */
public final class LayoutRectangle extends com.belnevo.sfxnet.internal.CloneableValue implements Serializable
{
    public Int32 left = new Int32(0);
    public Int32 top = new Int32(0);
    public Int32 width = new Int32(0);
    public Int32 height = new Int32(0);

    private static final long serialVersionUID = 1882660596L;

    public LayoutRectangle(Int32 left, Int32 top, Int32 width, Int32 height)
    {
        // The constructor does not store the argument objects. It hands each field the lx() of its
        // argument.
        setValues(left.lx(), top.lx(), width.lx(), height.lx());
    }

    public LayoutRectangle()
    {
        init();
    }

    public Int32 getWidth()
    {
        // The result comes from width and left together, never from width alone.
        return Int32.k(width, left);
    }

    public Int32 getHeight()
    {
        return Int32.k(height, top);
    }

    public Boolean hasArea()
    {
        return new Boolean(Int32.E(left, width).mValue && Int32.E(top, height).mValue);
    }

    /**
     * Each axis changes in pairs: left and width both take dx, and top and height both take dy,
     * each pair through opposite Int32 operations. Keep each pair together when editing.
     */
    public void adjustOrigin(Int32 dx, Int32 dy)
    {
        this.left = Int32.k(this.left, dx);
        this.width = Int32.i(this.width, dx);
        this.top = Int32.k(this.top, dy);
        this.height = Int32.i(this.height, dy);
    }

    @Override
    public com.belnevo.sfxnet.System.String n() {
        return com.belnevo.sfxnet.System.String.b(CultureInfo.bF(), new com.belnevo.sfxnet.System.String("{0},{1},{2},{3}"), new com.belnevo.sfxnet.System.Object[] { this.left, this.top, this.width, this.height } );
    }

    /**
     * Order matters here. height gets a fresh zero first, and each later step reads the field set
     * just before it (width from height, top from width, left from top). Reordering would feed a
     * field a value that has not been reset yet.
     */
    public void collapse()
    {
        this.height = new Int32(0);
        this.width.bF(this.height);
        this.top.bF(this.width);
        this.left.bF(this.top);
    }

    public void expandBy(Int32 l, Int32 t, Int32 w, Int32 h)
    {
        this.left.bF(l);
        this.top.bF(t);
        this.width.bF(w);
        this.height.bF(h);
    }

    /**
     * x is checked against left and width, and y against top and height. All four checks must
     * hold.
     */
    public Boolean containsPoint(Int32 x, Int32 y)
    {
        return new Boolean(Int32.D(x, left).mValue && Int32.F(x, width).mValue && Int32.D(y, top).mValue && Int32.F(y, height).mValue);
    }

    /**
     * This changes the Bounds held by move, not this rectangle. The caller's Bounds object is
     * edited in place.
     */
    public void applyMove(RectangleMove move)
    {
        move.bounds.setX(Int32.k(move.bounds.getX(), this.left));
        move.bounds.setY(Int32.k(move.bounds.getY(), this.top));
        move.bounds.setWidth(Int32.i(move.bounds.getWidth(), Int32.i(this.left, this.width)));
        move.bounds.setHeight(Int32.i(move.bounds.getHeight(), Int32.i(this.top, this.height)));
    }

    /**
     * Every field here uses the opposite Int32 operation from applyMove.
     */
    public void applyOffset(RectangleOffset offset)
    {
        offset.bounds.setX(Int32.i(offset.bounds.getX(), this.left));
        offset.bounds.setY(Int32.i(offset.bounds.getY(), this.top));
        offset.bounds.setWidth(Int32.k(offset.bounds.getWidth(), Int32.i(this.left, this.width)));
        offset.bounds.setHeight(Int32.k(offset.bounds.getHeight(), Int32.i(this.top, this.height)));
    }

    /**
     * Only axes whose flag is set are touched. X always changes with width, and Y always changes
     * with height.
     */
    public void applyAdjustments(RectangleAdjustment adj)
    {
        if (adj.adjustX.mValue)
        {
            adj.bounds.setX(Int32.i(adj.bounds.getX(), this.left));
            adj.bounds.setWidth(Int32.k(adj.bounds.getWidth(), Int32.i(this.left, this.width)));
        }
        if (adj.adjustY.mValue)
        {
            adj.bounds.setY(Int32.i(adj.bounds.getY(), this.top));
            adj.bounds.setHeight(Int32.k(adj.bounds.getHeight(), Int32.i(this.top, this.height)));
        }
    }

    @Override
    public Int32 getHash()
    {
        // Depends only on the four fields, so rectangles equal under equalTo give equal results.
        return Int32.i(Int32.i(Int32.i(this.left, this.top), this.width), this.height);
    }

    @Override
    public Boolean equalTo(com.belnevo.sfxnet.System.Object object)
    {
        // A null argument, or one that fails the gH type check, returns false before any cast.
        if (!com.belnevo.sfxnet.System.Object.a(object, (com.belnevo.sfxnet.System.Object) null).mValue && !Type.b(gH(), object.gH()).mValue)
        {
            // The comparison runs on a clone, so the caller's instance is passed only to
            // cloneRectangle.
            LayoutRectangle copy = ((LayoutRectangle) object).cloneRectangle();
            LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(copy);
            Boolean result = matchesCopy(backup).ld();
            copy.copyFrom(backup.rectangle);
            return result;
        }
        return new Boolean(false);
    }

    public Boolean matchesCopy(RectangleBackup backup)
    {
        return new Boolean(Int32.B(this.left, backup.rectangle.left).mValue && Int32.B(this.top, backup.rectangle.top).mValue && (Int32.B(this.width, backup.rectangle.width).mValue && Int32.B(this.height, backup.rectangle.height).mValue));
    }

    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object object) {
        // The cast means a non-LayoutRectangle argument throws ClassCastException. It returns this
        // so copyFrom can return the result.
        super.a((LayoutRectangle) object);
        this.left.bF(((LayoutRectangle) object).left);
        this.top.bF(((LayoutRectangle) object).top);
        this.width.bF(((LayoutRectangle) object).width);
        this.height.bF(((LayoutRectangle) object).height);
        return this;
    }

    @Override
    public void gk() {
        super.gk();
        resetFields();
    }

    /**
     * Puts in new Int32 instances, so field objects handed out earlier no longer belong to this
     * rectangle.
     */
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

    /**
     * Every slot gets its own instance, so no element is null and no two share field objects. A
     * count of zero gives an empty array, and a negative count throws NegativeArraySizeException.
     */
    public static LayoutRectangle[] createArray(Int32 count)
    {
        LayoutRectangle[] rects = new LayoutRectangle[count.mValue];
        Int32 index = new Int32(0);
        for (; Int32.E(index, count).mValue; Int32.bL(index))
        {
            rects[index.mValue] = new LayoutRectangle();
        }
        return rects;
    }

    /**
     * Returns false at the first field that differs. A null argument or one that is not a
     * LayoutRectangle also returns false.
     */
    protected com.belnevo.sfxnet.System.Boolean equalsValues(com.belnevo.sfxnet.System.Object object) {
        if (a((com.belnevo.sfxnet.System.Object) object, (com.belnevo.sfxnet.System.Object) null).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.K(new com.belnevo.sfxnet.System.Boolean(object instanceof LayoutRectangle)).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.K(Int32.B(this.left, ((LayoutRectangle) object).left.lx())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.K(Int32.B(this.top, ((LayoutRectangle) object).top.lx())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.K(Int32.B(this.width, ((LayoutRectangle) object).width.lx())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        if (com.belnevo.sfxnet.System.Boolean.K(Int32.B(this.height, ((LayoutRectangle) object).height.lx())).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    protected Int32 sumOfParts()
    {
        Int32 sum = new Int32(0);
        Int32.j(sum, this.left.fS());
        Int32.j(sum, this.top.fS());
        Int32.j(sum, this.width.fS());
        Int32.j(sum, this.height.fS());
        return sum;
    }

    public void setValues(Int32 l, Int32 t, Int32 w, Int32 h)
    {
        this.left.bF(l);
        this.top.bF(t);
        this.width.bF(w);
        this.height.bF(h);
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
        // Bounds gets left and top as they are, but its size uses the same width/left and
        // height/top pairing as getWidth and getHeight.
        return new Bounds(rect.left.lx(), rect.top.lx(), Int32.k(rect.width, rect.left).lx(), Int32.k(rect.height, rect.top).lx());
    }

    public static Bounds toBounds(IntRect rect) { return new Bounds(rect.minX, rect.minY, rect.getSpanX(), rect.getSpanY()); }

    public static Boolean matches(LayoutRectangle a, LayoutRectangle b)
    {
        LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(b);
        Boolean result = a.matchesCopy(backup).ld();
        b.copyFrom(backup.rectangle);
        return result;
    }

    /**
     * Same steps as matches. Only the closing Boolean.K call tells them apart, so keep both bodies
     * in step.
     */
    public static Boolean differs(LayoutRectangle a, LayoutRectangle b)
    {
        LayoutRectangle.RectangleBackup backup = new LayoutRectangle.RectangleBackup(b);
        Boolean result = a.matchesCopy(backup).ld();
        b.copyFrom(backup.rectangle);
        return Boolean.K(result);
    }

    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // The leading byte and the field order form the stream format, and readObject must mirror
        // them exactly.
        stream.write(0);
        stream.writeObject(left);
        stream.writeObject(top);
        stream.writeObject(width);
        stream.writeObject(height);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        // If reading fails partway, the fields not yet read keep the fresh instances set here.
        resetFields();
        left = (Int32) stream.readObject();
        top = (Int32) stream.readObject();
        width = (Int32) stream.readObject();
        height = (Int32) stream.readObject();
    }

    public com.belnevo.sfxnet.internal.CloneableValue cloneValue() {
        return cloneRectangle();
    }

    public static class RectangleBackup
    {
        public LayoutRectangle rectangle = new LayoutRectangle();

        public RectangleBackup(LayoutRectangle rectangle)
        {
            // Stores the given rectangle itself, not a copy, and replaces the default instance.
            this.rectangle = rectangle;
        }

    }

    public static class RectangleAdjustment
    {
        public Bounds bounds = new Bounds();
        public Boolean adjustX = new Boolean(false);
        public Boolean adjustY = new Boolean(false);

        public RectangleAdjustment(Bounds bounds, Boolean xAdjust, Boolean yAdjust)
        {
            // bounds is kept by reference, so applyAdjustments edits the caller's Bounds.
            this.bounds = bounds;
            this.adjustX.C(xAdjust);
            this.adjustY.C(yAdjust);
        }
    }

    public static class RectangleOffset
    {
        public Bounds bounds = new Bounds();

        public RectangleOffset(Bounds bounds)
        {
            // Kept by reference. applyOffset changes the caller's Bounds.
            this.bounds = bounds;
        }

    }

    public static class RectangleMove
    {
        public Bounds bounds = new Bounds();

        public RectangleMove(Bounds bounds)
        {
            // Kept by reference. applyMove changes the caller's Bounds.
            this.bounds = bounds;
        }

    }

}
