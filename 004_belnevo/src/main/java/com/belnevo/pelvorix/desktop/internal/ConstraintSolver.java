/*
 * Static geometry helpers for layout: merging enable-attribute flags, inflating bounds by offsets
 * whose sign follows the rectangle's orientation, and scaling a rectangle by a ratio. They also
 * clip a line segment to a rectangle and load a rectangle from a PersistenceHost under
 * key-suffixed names. Inputs arrive through small holder classes whose Bounds fields, and
 * EdgeTriple's points, are stored by reference, so the mutating methods change the caller's
 * objects in place. solveEdges clips against the left, right, top and bottom edges in that order,
 * each step working on the points left by the one before, and gets each intersection from
 * solveVertical or solveHorizontal.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Annotation.EnableAttrEnum;
import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;

import java.io.IOException;

public class ConstraintSolver extends com.belnevo.sfxnet.System.Object implements java.io.Serializable
{
    private static final long serialVersionUID = 39963617L;

    /**
     * Pairs a Bounds, held by reference, with the start and end offsets that alignSides applies to
     * it.
     */
    public static class NodeOffsets
    {
        public com.belnevo.sfxnet.internal.Bounds node = new com.belnevo.sfxnet.internal.Bounds();
        public Int32 startOffset = new Int32(0);
        public Int32 endOffset = new Int32(0);

        public NodeOffsets(com.belnevo.sfxnet.internal.Bounds node, Int32 startOffset, Int32 endOffset)
        {
            this.node = node;
            this.startOffset.assign(startOffset);
            this.endOffset.assign(endOffset);
        }

    }


    /**
     * When isEnabled is true the parent's bits are added to the element's; otherwise they are
     * cleared from it. With elem 0101 and parent 0011 the result is 0111 when enabled and 0100
     * when disabled.
     */
    public static EnableAttrEnum.Underlying combineAttr(EnableAttrEnum.Underlying elemAttr, EnableAttrEnum.Underlying parentAttr, Boolean isEnabled) 
    {
        return isEnabled.mValue ? EnableAttrEnum.Underlying.or(elemAttr, parentAttr) : EnableAttrEnum.Underlying.and(elemAttr, EnableAttrEnum.Underlying.complement(parentAttr));
    }

    /**
     * The start offset is negated when left is greater than right, and the end offset when top is
     * greater than bottom. So for left 10, right 5 and startOffset 3, the first argument to
     * inflate is -3. inflate is called on elem.node itself, which is the caller's Bounds.
     */
    public static void alignSides(ConstraintSolver.NodeOffsets elem)
    {
        Int32 left = Int32.lessOrEqual(elem.node.getLeft(), elem.node.getRight()).mValue ? elem.startOffset : Int32.opUnaryNegation(elem.startOffset);
        Int32 right = Int32.lessOrEqual(elem.node.getTop(), elem.node.getBottom()).mValue ? elem.endOffset : Int32.opUnaryNegation(elem.endOffset);
        elem.node.inflate(left.copy(), right.copy());
    }

    /**
     * True when either the width or the height is exactly zero, false otherwise; negative sizes
     * count as nonzero.
     */
    public static Boolean hasExtent(Bounds container) 
    {
        return new Boolean(Int32.equal(container.getWidth(), new Int32(0)).mValue || Int32.equal(container.height(), new Int32(0)).mValue);
    }

    /**
     * Segment end points and clipping rectangle for solveEdges; all three are references, and
     * solveEdges overwrites the two points with the clipped ends.
     */
    public static class EdgeTriple
    {
        public Point first = new Point();
        public Point second = new Point();
        public Bounds container = new Bounds();

        public EdgeTriple(Point first, Point second, Bounds container)
        {
            super();
            this.first = first;
            this.second = second;
            this.container = container;
        }

    }

    /**
     * Parameters for solveVertical; midpoint is the x coordinate of the vertical edge line being
     * crossed.
     */
    private static class VerticalEdges
    {
        public Point first = new Point();
        public Point second = new Point();
        public Bounds container = new Bounds();
        public Int32 midpoint = new Int32(0);

        private VerticalEdges(Point first, Point second, Bounds container, Int32 midpoint)
        {
            super();
            this.first = first;
            this.second = second;
            this.container = container;
            this.midpoint.assign(midpoint);
        }

    }

    /**
     * Parameters for solveHorizontal; offset is the y coordinate of the horizontal edge line being
     * crossed.
     */
    private static class HorizontalEdges
    {
        public Point first = new Point();
        public Point second = new Point();
        public Bounds container = new Bounds();
        public Int32 offset = new Int32(0);

        private HorizontalEdges(Point first, Point second, Bounds container, Int32 offset)
        {
            super();
            this.first = first;
            this.second = second;
            this.container = container;
            this.offset.assign(offset);
        }

    }

    // Moves the segment's end points that lie outside the container onto its edges.
    public static Boolean solveEdges(EdgeTriple solve)
    {
        // Receives each edge's intersection in turn and is set afresh from the edge result before
        // every test.
        Point overlap = new Point();

        // Returns false without touching the points when both ends lie outside the container;
        // otherwise every edge is tried and true is returned.
        if (Boolean.negate(solve.container.contains(solve.first.copy())).mValue && Boolean.negate(solve.container.contains(solve.second.copy())).mValue)
            return new Boolean(false);

        // Clip against the left edge
        if ( Int32.less(solve.first.getX(), solve.container.getLeft()).mValue || Int32.less(solve.second.getX(), solve.container.getLeft()).mValue )
        {
            // Example with left 0, right 100, top 0, bottom 100, first (-50,50) and second
            // (50,50): the line x=0 meets the segment at y 50, so first becomes (0,50).
            VerticalEdges vert = new VerticalEdges(solve.first, solve.second, solve.container, solve.container.getLeft());
            Point vertical = solveVertical(vert).copy();

            solve.first.set(vert.first);
            solve.second.set(vert.second);
            solve.container.assign(vert.container);

            overlap.set(vertical);
            if (Boolean.negate(overlap.isEmpty()).mValue)
            {
                // On the left edge the end with the smaller x is replaced; an Empty result leaves
                // both points as they were.
                if (Int32.less(solve.first.getX(), solve.second.getX()).mValue)
                    solve.first.set(overlap);
                else
                    solve.second.set(overlap);
            }
        }
        // Clip against the right edge
        if ( Int32.greater(solve.first.getX(), solve.container.getRight()).mValue || Int32.greater(solve.second.getX(), solve.container.getRight()).mValue)
        {
            VerticalEdges vert = new VerticalEdges(solve.first, solve.second, solve.container, solve.container.getRight());
            Point vertical = solveVertical(vert).copy();

            solve.first.set(vert.first);
            solve.second.set(vert.second);
            solve.container.assign(vert.container);

            overlap.set(vertical);
            if (Boolean.negate(overlap.isEmpty()).mValue)
            {
                // On the right edge the end with the larger x is replaced.
                if (Int32.less(solve.first.getX(), solve.second.getX()).mValue)
                    solve.second.set(overlap);
                else
                    solve.first.set(overlap);
            }
        }
        // Clip against the top edge
        if ( Int32.less(solve.first.getY(), solve.container.getTop()).mValue || Int32.less(solve.second.getY(), solve.container.getTop()).mValue )
        {
            HorizontalEdges horz = new HorizontalEdges(solve.first, solve.second, solve.container, solve.container.getTop());
            Point horizontal = solveHorizontal(horz).copy();

            solve.first.set(horz.first);
            solve.second.set(horz.second);
            solve.container.assign(horz.container);

            overlap.set(horizontal);
            if (Boolean.negate(overlap.isEmpty()).mValue)
            {
                // On the top edge the end with the smaller y is replaced.
                if (Int32.less(solve.first.getY(),solve.second.getY()).mValue)
                    solve.first.set(overlap);
                else
                    solve.second.set(overlap);
            }
        }
        // Clip against the bottom edge
        if ( Int32.greater(solve.first.getY(),solve.container.getBottom()).mValue || Int32.greater(solve.second.getY(),solve.container.getBottom()).mValue )
        {
            HorizontalEdges horz = new HorizontalEdges(solve.first, solve.second, solve.container, solve.container.getBottom());
            Point horizontal = solveHorizontal(horz).copy();

            solve.first.set(horz.first);
            solve.second.set(horz.second);
            solve.container.assign(horz.container);

            overlap.set(horizontal);
            if (Boolean.negate(overlap.isEmpty()).mValue)
            {
                // On the bottom edge the end with the larger y is replaced.
                if (Int32.less(solve.first.getY(),solve.second.getY()).mValue)
                    solve.second.set(overlap);
                else
                    solve.first.set(overlap);
            }
        }

        return new Boolean(true);
    }

    // Intersects the segment with the vertical line at midpoint; ht.iZ when the hit is outside the container.
    private static Point solveVertical(VerticalEdges edges)
    {
        // A segment with equal x at both ends is parallel to the edge, so it is skipped and the
        // divisor below is never zero.
        if (Int32.notEqual(edges.second.getX(), edges.first.getX()).mValue)
        {
            // Evaluates the line through the two points at x = midpoint: y1 + (y2 - y1) *
            // (midpoint - x1) / (x2 - x1). For (0,0) to (4,8) at midpoint 2 this gives 4.
            Int32 split = Int32.opAddition(edges.first.getY(),
                Int32.opDivision(
                    Int32.opMultiply(Int32.opSubtraction(edges.second.getY(), edges.first.getY()), Int32.opSubtraction(edges.midpoint, edges.first.getX())),
                        Int32.opSubtraction(edges.second.getX(), edges.first.getX()))).copy();

            // The hit counts only if its y lies within top..bottom inclusive; otherwise
            // Point.Empty is returned.
            if (Int32.greaterOrEqual(split, edges.container.getTop()).mValue && Int32.lessOrEqual(split, edges.container.getBottom()).mValue)
                return new Point(edges.midpoint.copy(), split.copy());
        }
        return Point.Empty;
    }

    // Intersects the segment with the horizontal line at offset; ht.iZ when the hit is outside the container.
    private static Point solveHorizontal(HorizontalEdges edges)
    {
        // Equal y at both ends means the segment is parallel to the horizontal edge, so it is
        // skipped and the divisor below is never zero.
        if (Int32.notEqual(edges.first.getY(), edges.second.getY()).mValue)
        {
           // Computes x1 + (x2 - x1) * (offset - y1) / (y2 - y1); for (0,0) to (8,4) at offset 2
           // this gives 4.
           Int32 split = Int32.opAddition(edges.first.getX(), 
               Int32.opDivision(Int32.opMultiply(Int32.opSubtraction(edges.second.getX(), edges.first.getX()), Int32.opSubtraction(edges.offset, edges.first.getY())),
                Int32.opSubtraction(edges.second.getY(), edges.first.getY())
                )).copy();

            // Accepted only when x falls within left..right inclusive.
            if (Int32.greaterOrEqual(split, edges.container.getLeft()).mValue && Int32.lessOrEqual(split, edges.container.getRight()).mValue)
                return new Point(split.copy(), edges.offset.copy());
        }
        return Point.Empty;
    }

    /**
     * container is held by reference, so applyMargins rescales the caller's Bounds; lowerBound and
     * upperBound give the per-axis ratio as numerator and denominator.
     */
    public static class MarginConstraint
    {
        public Bounds container = new Bounds();
        public Point lowerBound = new Point();
        public Point upperBound = new Point();

        public MarginConstraint(Bounds container, Point lowerBound, Point upperBound)
        {
            super();
            this.container = container;
            this.lowerBound.set(lowerBound);
            this.upperBound.set(upperBound);
        }

    }


    public static void applyMargins(MarginConstraint margin)
    {
        // Nothing changes when either ratio point is empty.
        if (margin.lowerBound.isEmpty().mValue || margin.upperBound.isEmpty().mValue)
            return;

        // x and width are scaled by lowerBound.X / upperBound.X. Multiplying before dividing keeps
        // the ratio from being cut to a whole number first, so x 20 and width 100 with 3/4 become
        // 15 and 75.
        margin.container.setX(Int32.opDivision(Int32.opMultiply(margin.container.getX(), margin.lowerBound.getX()),margin.upperBound.getX()));
        margin.container.setWidth(Int32.opDivision(Int32.opMultiply(margin.container.getWidth(), margin.lowerBound.getX()),margin.upperBound.getX()));

        // y and height use the Y components the same way.
        margin.container.setY(Int32.opDivision(Int32.opMultiply(margin.container.getY(),margin.lowerBound.getY()),margin.upperBound.getY()));
        margin.container.setHeight(Int32.opDivision(Int32.opMultiply(margin.container.height(),margin.lowerBound.getY()),margin.upperBound.getY()));
    }

    /**
     * Input for readBounds: enabled chooses the defaults and whether box is written, owner
     * supplies the stored values, and key prefixes their names.
     */
    public static class ElementBounds
    {
        public Boolean enabled = new Boolean(false);
        public PersistenceHost owner = null;
        public String key = null;
        public Bounds box = new Bounds();

        public ElementBounds(Boolean enabled, PersistenceHost owner, String key, Bounds box)
        {
            super();
            this.enabled.setBool(enabled);
            this.owner = owner;
            this.key = key;
            this.box = box;
        }

    }


    /**
     * Reads four integers named key plus Left, Top, Width and Height through owner.readInt32, so
     * key "Panel" gives "PanelLeft", "PanelTop" and so on. owner must be non-null.
     */
    public static void readBounds(ElementBounds input)
    {
        Int32 value = new Int32(0);
        Int32 y = new Int32(0);
        Int32 width = new Int32(0);
        Int32 height = new Int32(0);

        // When enabled is true, the current box supplies the default handed to each read;
        // otherwise every default is zero.
        if (input.enabled.mValue)
        {
            value.assign(input.box.getX());
            y.assign(input.box.getY());
            width.assign(input.box.getWidth());
            height.assign(input.box.height());
        }

        PersistenceHost.DecimalsParam leftParam = new PersistenceHost.DecimalsParam(String.concatValues(input.key, new String("Left")), value, new Int32(0));
        // The Boolean result of the read is copied and discarded; the value is taken back from the
        // param's first field.
        input.owner.readInt32(leftParam).copyBoolean();
        value.assign(leftParam.first);

        PersistenceHost.DecimalsParam topParam = new PersistenceHost.DecimalsParam(String.concatValues(input.key, new String("Top")), y, new Int32(0));
        input.owner.readInt32(topParam).copyBoolean();
        y.assign(topParam.first);

        PersistenceHost.DecimalsParam widthParam = new PersistenceHost.DecimalsParam(String.concatValues(input.key, new String("Width")), width, new Int32(0));
        input.owner.readInt32(widthParam).copyBoolean();
        width.assign(widthParam.first);

        PersistenceHost.DecimalsParam heightParam = new PersistenceHost.DecimalsParam(String.concatValues(input.key, new String("Height")), height, new Int32(0));
        input.owner.readInt32(heightParam).copyBoolean();
        height.assign(heightParam.first);

        // The box is overwritten only when enabled is false; when it is true, the values read are
        // not stored.
        if (Boolean.negate(input.enabled).mValue)
        {
            input.box.setX(value);
            input.box.setY(y);
            input.box.setWidth(width);
            input.box.setHeight(height);
        }
    }

    /**
     * Returns a new PelvoRix_WinForms_Annotation object typed as Assembly.
     */
    public static Assembly GetAssembly()
    {
        return (new PelvoRix_WinForms_Annotation());
    }

    /**
     * Serialized form is one zero byte, matched by the single byte readObject reads.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        byte flag = 0;
        out.write(flag);
    }

    /**
     * Consumes and ignores the byte written by writeObject.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        byte flag = in.readByte();
    }
}
