/*
 * Keeps an editable polygon or polyline annotation as a vertex array with a live count and a
 * larger capacity, and carries it through creation, handle editing, drawing, moving, scaling,
 * mirroring, persistence and copying. A shape is built click by click: getHitFlagAt appends
 * vertices and makes the newest one the selected point, resize drags that point from
 * capturedPoint, and a finishing resize drops the trailing rubber-band vertex and trims the array.
 * Once built, hitTestHandles picks a vertex handle and resize moves that one vertex. Geometry
 * edits end in refresh or updateBounds so the inherited bounds always enclose the vertices.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.ConstraintSolver;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.DebugLog;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Handles;
import com.belnevo.sfxnet.internal.GraphicsUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Vertices are stored in absolute coordinates, so any move, scale or mirror must rewrite every
 * point, not only the inherited bounds.
 */
public final class AnnotationPolygon extends AnnotationObject implements Serializable {
    private static final int CapacityStepValue = 4;

    /**
     * Growth step for the vertex array; capacity is always rounded up to a multiple of this while
     * points are added.
     */
    private static final Int32 CapacityStep = new Int32(4);
    /**
     * Number of vertices in use; during creation the array can be longer than this because of
     * capacity rounding.
     */
    private Int32 vertexCount = new Int32(0);
    /**
     * Index of the vertex that resize edits; a negative value makes resize do nothing.
     */
    private Int32 selectedIndex = new Int32(0);
    /**
     * Position of the selected vertex when it was grabbed; resize adds its deltas to this point,
     * so the deltas are measured from the grab, not from the last move.
     */
    private PointD capturedPoint = new PointD();
    /**
     * True while the shape is still being built; it hides handles, blocks handle hits and makes
     * drawBody draw only the rubber-band segment.
     */
    private Boolean isCreating = new Boolean(false);
    private Int32 capacity = new Int32(0);
    private Boolean closed = new Boolean(false);
    private PointD[] vertices = (PointD[]) null;
    /**
     * Vertex positions kept before a constraint scale so restoreBounds can put them back; cleared
     * after each restore.
     */
    private PointD[] savedVertices = (PointD[]) null;
    private static final long serialVersionUID = -1811632109;

    /**
     * Starts with no vertices, no selected vertex (index -1) and a closed shape.
     */
    public AnnotationPolygon() {
        this.selectedIndex.set(Int32.negate(new Int32(1)));
        this.vertexCount = new Int32(0);
        this.vertices = (PointD[]) null;
        this.capacity = new Int32(0);
        this.closed = new Boolean(true);
    }

    /**
     * Runs the default constructor first so selectedIndex and closed get their start values before
     * the points are copied.
     */
    public AnnotationPolygon(PointD[] pd) {
        this();
        setVertices(pd);
    }

    public Int32 getVertexCount() {
        return this.vertexCount;
    }

    public PointD[] getVertices() {
        return this.vertices;
    }

    /**
     * Copies each input point into a new array whose length equals the input, so count and
     * capacity match and no spare slots remain; refresh then recomputes bounds and layout.
     */
    public void setVertices(PointD[] pd) {
        this.vertices = PointD.newArray(new Int32(pd.length));
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, new Int32(pd.length)).mValue) {
            this.vertices[i.mValue].set(pd[i.mValue]);
            Int32.increment(i);
        }
        this.vertexCount.set(new Int32(this.vertices.length));
        this.capacity.set(this.vertexCount);
        refresh();
    }

    public Boolean isClosed() {
        return this.closed;
    }

    public void setClosed(Boolean bl) {
        this.closed.set(bl);
    }

    /**
     * Tests each vertex handle in order and returns on the first one that contains the point,
     * recording it as the selected vertex and its grab position for a later resize.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public HitFlag.Underlying hitTestHandles(PointD pd) {
        // Handles can be hit only when the shape is visible, highlighted, finished and allowed to
        // move.
        if (Boolean.not(this.visible).mValue || Boolean.not(this.highlighted).mValue || this.isCreating.mValue || Boolean.not(EnableAttrEnum.Underlying.isEqual(EnableAttrEnum.Underlying.bitwiseAnd(this.enableFlags, EnableAttrEnum.Move.mUnderlyingValue), EnableAttrEnum.Move.mUnderlyingValue)).mValue) {
            return HitFlag.NoHit.mUnderlyingValue;
        }
        new Int32(0);
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, this.vertexCount).mValue) {
            // The handle box starts HandleSizeValue/2 + 1 left of and above the vertex and is
            // HandleSizeValue + 1 wide and high; with a size of 6 it starts 4 left of the vertex
            // and is 7 wide. drawPhysical uses the same box, so what is hit matches what is drawn.
            if (new Bounds(Int32.subtract(this.vertices[i.mValue].getX(), Int32.add(Int32.divide(HandleSizeValue, new Int32(2)), new Int32(1))).copy(), Int32.subtract(this.vertices[i.mValue].getY(), Int32.add(Int32.divide(HandleSizeValue, new Int32(2)), new Int32(1))).copy(), Int32.add(HandleSizeValue, new Int32(1)).copy(), Int32.add(HandleSizeValue, new Int32(1)).copy()).contains(pd.copy()).mValue) {
                this.selectedIndex.set(i);
                this.capturedPoint.set(this.vertices[i.mValue]);
                // The returned flag includes SizeDown and SizeRight, so resize applies both dx and
                // dy to the grabbed vertex.
                return HitFlag.Underlying.bitwiseOr(HitFlag.Underlying.bitwiseOr(HitFlag.SizeDown.mUnderlyingValue, HitFlag.SizeRight.mUnderlyingValue), new HitFlag.Underlying(6));
            }
            Int32.increment(i);
        }
        return HitFlag.NoHit.mUnderlyingValue;
    }

    /**
     * Paints one filled handle square per vertex, except while the shape is still being created.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void drawPhysical(RenderOptions renderOptions) {
        new Int32(0);
        if (this.isCreating.mValue) {
            return;
        }
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, this.vertexCount).mValue) {
            Bounds handle = new Bounds(Int32.subtract(this.vertices[i.mValue].getX(), Int32.add(Int32.divide(HandleSizeValue, new Int32(2)), new Int32(1))).copy(), Int32.subtract(this.vertices[i.mValue].getY(), Int32.add(Int32.divide(HandleSizeValue, new Int32(2)), new Int32(1))).copy(), Int32.add(HandleSizeValue, new Int32(1)).copy(), Int32.add(HandleSizeValue, new Int32(1)).copy());
            renderOptions.fillRectangle(Handles.getBrush(), handle.copy());
            Int32.increment(i);
        }
    }

    /**
     * Translates every vertex and then lets the base class move the bounds. Vertices must move
     * first because the offset is taken from the bounds as they were before the move.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void setPosition(Int32 x, Int32 y, Boolean bl, Boolean bl2) {
        Int32 offsetX = new Int32(0);
        Int32 offsetY = new Int32(0);
        Bounds current = this.bounds.copy();
        Bounds painted = this.paintBounds.copy();
        // Offset between the logical and painted bounds; the vertex shift is the target position
        // minus this offset.
        offsetX.set(Int32.subtract(current.getLeft(), painted.getLeft()));
        offsetY.set(Int32.subtract(current.getTop(), painted.getTop()));
        // Before any vertex exists there is nothing to shift, but the base position is still set.
        if (Array.isNotEqual(this.vertices, (PointD[]) null).mValue) {
            Int32 i = new Int32(0);
            while (Int32.lessThan(i, this.vertexCount).mValue) {
                this.vertices[i.mValue].setX(Int32.add(this.vertices[i.mValue].getX(), Int32.subtract(x, offsetX)));
                this.vertices[i.mValue].setY(Int32.add(this.vertices[i.mValue].getY(), Int32.subtract(y, offsetY)));
                Int32.increment(i);
            }
        }
        super.setPosition(x.copy(), y.copy(), bl.copy(), bl2.copy());
    }

    /**
     * Each call appends one vertex at the clicked point, makes it the selected vertex and asks for
     * mouse capture.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public HitFlag.Underlying getHitFlagAt(Int32 x, Int32 y) {
        this.capturedPoint.setX(x);
        this.capturedPoint.setY(y);
        setVertex(this.vertexCount.copy(), x.copy(), y.copy());
        // The first click adds a second vertex at the same point, so there is a segment end to
        // drag: an empty shape clicked at (10,20) gets vertices 0 and 1 both at (10,20), and
        // selectedIndex becomes 1.
        if (Int32.isEqual(this.vertexCount, new Int32(1)).mValue) {
            setVertex(this.vertexCount.copy(), x.copy(), y.copy());
        }
        // The newest vertex is the one resize will drag.
        this.selectedIndex.set(Int32.subtract(this.vertexCount, new Int32(1)));
        refresh();
        return HitFlag.Capture.mUnderlyingValue;
    }

    /**
     * Moves the selected vertex to its grab position plus the deltas, and on a finishing call ends
     * creation and recomputes bounds and geometry.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void resize(Int32 dx, Int32 dy, Boolean bl, HitFlag.Underlying underlying, Boolean bl2) {
        // An empty shape at this point is treated as one being created.
        if (Int32.isEqual(this.vertexCount, new Int32(0)).mValue) {
            this.isCreating = new Boolean(true);
        }
        if (Int32.lessThan(this.selectedIndex, new Int32(0)).mValue) {
            return;
        }
        // Resetting to capturedPoint first means repeated calls with growing deltas do not add up.
        this.vertices[this.selectedIndex.mValue].set(this.capturedPoint);
        if (HitFlag.Underlying.isEqual(HitFlag.Underlying.bitwiseAnd(underlying, HitFlag.SizeUp.mUnderlyingValue), HitFlag.SizeUp.mUnderlyingValue).mValue) {
            this.vertices[this.selectedIndex.mValue].setY(Int32.add(this.vertices[this.selectedIndex.mValue].getY(), dy));
        }
        if (HitFlag.Underlying.isEqual(HitFlag.Underlying.bitwiseAnd(underlying, HitFlag.SizeDown.mUnderlyingValue), HitFlag.SizeDown.mUnderlyingValue).mValue) {
            this.vertices[this.selectedIndex.mValue].setY(Int32.add(this.vertices[this.selectedIndex.mValue].getY(), dy));
        }
        if (HitFlag.Underlying.isEqual(HitFlag.Underlying.bitwiseAnd(underlying, HitFlag.SizeLeft.mUnderlyingValue), HitFlag.SizeLeft.mUnderlyingValue).mValue) {
            this.vertices[this.selectedIndex.mValue].setX(Int32.add(this.vertices[this.selectedIndex.mValue].getX(), dx));
        }
        if (HitFlag.Underlying.isEqual(HitFlag.Underlying.bitwiseAnd(underlying, HitFlag.SizeRight.mUnderlyingValue), HitFlag.SizeRight.mUnderlyingValue).mValue) {
            this.vertices[this.selectedIndex.mValue].setX(Int32.add(this.vertices[this.selectedIndex.mValue].getX(), dx));
        }
        // The flag marks the end of the drag; without it only the vertex moves and the bounds stay
        // as they were.
        if (bl.mValue) {
            if (this.isCreating.mValue) {
                this.isCreating = new Boolean(false);
                // Drops the last, still-following vertex and trims the array to the count, so
                // capacity again equals vertexCount; e.g. count 4 in an array of 4 becomes 3
                // points in an array of 3.
                Int32.decrement(this.vertexCount);
                this.capacity.set(this.vertexCount);
                PointD[] pdArr = PointD.newArray(this.capacity);
                Array.copy(Array.wrap((Object) this.vertices), new Int32(0), Array.wrap((Object) pdArr), new Int32(0), this.vertexCount.copy());
                this.vertices = pdArr;
            }
            updateBounds();
            updateGeometry(bl2.copy());
        }
    }

    /**
     * Turns every vertex a quarter turn about pd; the flag chooses the direction.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void setLineSegment(Boolean bl, PointD pd) {
        // An empty centre is replaced by the bounds centre rounded up, written into the caller's
        // point: left 10 and right 21 give x = (10+21+1)/2 = 16.
        if (pd.isEmpty().mValue) {
            Bounds current = this.bounds.copy();
            pd.setX(Int32.divide(Int32.add(Int32.add(current.getLeft(), current.getRight()), new Int32(1)), new Int32(2)));
            pd.setY(Int32.divide(Int32.add(Int32.add(current.getTop(), current.getBottom()), new Int32(1)), new Int32(2)));
        }
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, this.vertexCount).mValue) {
            // The old point is copied first because the new y is computed from the old x after x
            // has been overwritten.
            PointD vertex = this.vertices[i.mValue].copy();
            // About (0,0), the point (3,1) becomes (1,-3) when the flag is false and (-1,3) when
            // it is true.
            this.vertices[i.mValue].setX(Int32.add(pd.getX(), bl.mValue ? Int32.negate(Int32.subtract(vertex.getY(), pd.getY())) : Int32.subtract(vertex.getY(), pd.getY())));
            this.vertices[i.mValue].setY(Int32.subtract(pd.getY(), bl.mValue ? Int32.negate(Int32.subtract(vertex.getX(), pd.getX())) : Int32.subtract(vertex.getX(), pd.getX())));
            Int32.increment(i);
        }
        updateLayout();
    }

    /**
     * Mirrors the vertices after the base class handles its own state: across a horizontal line
     * when the flag is true, across a vertical line otherwise.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void rotate(Boolean bl, Int32 axis) {
        super.rotate(bl.copy(), axis.copy());
        new Int32(0);
        PointD pivot = PointD.Empty.copy();
        // A negative axis puts the pivot at half the bounds width and height; otherwise both pivot
        // coordinates equal the axis.
        if (Int32.lessThan(axis, new Int32(0)).mValue) {
            Bounds current = this.bounds.copy();
            pivot.setX(Int32.divide(current.getWidth(), new Int32(2)));
            pivot.setY(Int32.divide(current.getHeight(), new Int32(2)));
        } else {
            pivot.setY(axis);
            pivot.setX(pivot.getY());
        }
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, this.vertexCount).mValue) {
            // Mirroring is 2*pivot minus the coordinate: with an axis of 50, y = 30 becomes 70.
            if (bl.mValue) {
                this.vertices[i.mValue].setY(Int32.subtract(pivot.getY(), Int32.subtract(this.vertices[i.mValue].getY(), pivot.getY())));
            } else {
                this.vertices[i.mValue].setX(Int32.subtract(pivot.getX(), Int32.subtract(this.vertices[i.mValue].getX(), pivot.getX())));
            }
            Int32.increment(i);
        }
    }

    /**
     * Picks one of three drawings from the state; a single vertex or none draws nothing.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    protected void drawBody(RenderOptions renderOptions, Boolean bl, Bounds clip) {
        new Int32(0);
        Int32 lastIndex = new Int32(0);
        Color.Empty.copy();
        if (Int32.lessThanOrEqual(this.vertexCount, new Int32(1)).mValue) {
            return;
        }
        // While creating, only the segment ending at the selected vertex is drawn, from the vertex
        // before it.
        if (this.isCreating.mValue) {
            renderOptions.drawLine(this.outlinePen, this.vertices[Int32.subtract(this.selectedIndex, new Int32(1)).mValue].getX().copy(), this.vertices[Int32.subtract(this.selectedIndex, new Int32(1)).mValue].getY().copy(), this.vertices[this.selectedIndex.mValue].getX().copy(), this.vertices[this.selectedIndex.mValue].getY().copy());
        } else if (this.closed.mValue && Int32.greaterThan(this.vertexCount, new Int32(2)).mValue) {
            renderOptions.fillPolygon(this.fillBrush, this.vertices);
            renderOptions.drawPolygon(this.outlinePen, this.vertices);
        } else {
            // An open shape draws vertexCount - 1 segments joining each vertex to the next, with
            // no closing edge.
            lastIndex.set(Int32.subtract(this.vertexCount, new Int32(1)));
            Int32 i = new Int32(0);
            while (Int32.lessThan(i, lastIndex).mValue) {
                renderOptions.drawLine(this.outlinePen, this.vertices[i.mValue].getX().copy(), this.vertices[i.mValue].getY().copy(), this.vertices[Int32.add(i, new Int32(1)).mValue].getX().copy(), this.vertices[Int32.add(i, new Int32(1)).mValue].getY().copy());
                Int32.increment(i);
            }
        }
    }

    /**
     * Draws the outline as reversible lines in the control's back colour, each segment clipped to
     * the visible client area first.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void drawSelection(RenderOptions renderOptions) {
        new Int32(0);
        Int32 lastIndex = new Int32(0);
        lastIndex.set(Int32.subtract(this.vertexCount, new Int32(1)));
        // The owner's control must be a RuntimeContext; points and the client area are converted
        // through it.
        RuntimeContext runtimeContext = (RuntimeContext) this.owner.getControl();
        Bounds clip = runtimeContext.transformBounds(runtimeContext.getClientBounds().copy()).copy();
        Color color = runtimeContext.getBackColor().copy();
        PointD start = new PointD();
        PointD end = new PointD();
        Int32 i = new Int32(0);
        while (Int32.lessThan(i, lastIndex).mValue) {
            start.set(runtimeContext.transformPoint(this.vertices[i.mValue].copy()));
            end.set(runtimeContext.transformPoint(this.vertices[Int32.add(i, new Int32(1)).mValue].copy()));
            // solveEdges clips the segment against the clip rectangle and writes the clipped ends
            // back into the context; a false result means nothing is visible.
            ConstraintSolver.EdgeTriple context = new ConstraintSolver.EdgeTriple(start.ha(), end.ha(), clip.copy());
            Boolean visibleSegment = ConstraintSolver.solveEdges(context).copy();
            start.set(context.first);
            end.set(context.second);
            clip.set(context.container);
            if (visibleSegment.mValue) {
                GraphicsUtils.drawReversibleLine(new com.belnevo.sfxnet.System.Drawing.Point(start.getX().mValue, start.getY().mValue), new com.belnevo.sfxnet.System.Drawing.Point(end.getX().mValue, end.getY().mValue), color.copy());
            }
            Int32.increment(i);
        }
        // closing segment from the last vertex back to the first
        if (this.closed.mValue && Int32.greaterThan(this.vertexCount, new Int32(2)).mValue && Boolean.not(this.isCreating).mValue) {
            start.set(runtimeContext.transformPoint(this.vertices[lastIndex.mValue].copy()));
            end.set(runtimeContext.transformPoint(this.vertices[0].copy()));
            ConstraintSolver.EdgeTriple context2 = new ConstraintSolver.EdgeTriple(start.ha(), end.ha(), clip.copy());
            Boolean visibleSegment2 = ConstraintSolver.solveEdges(context2).copy();
            start.set(context2.first);
            end.set(context2.second);
            clip.set(context2.container);
            if (visibleSegment2.mValue) {
                GraphicsUtils.drawReversibleLine(new com.belnevo.sfxnet.System.Drawing.Point(start.getX().mValue, start.getY().mValue), new com.belnevo.sfxnet.System.Drawing.Point(end.getX().mValue, end.getY().mValue), color.copy());
            }
        }
    }

    /**
     * Lets the base class apply the move, then either scales the vertices to match or moves them
     * with the bounds.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public Boolean moveWithConstraints(PointD pd, PointD pd2) {
        // Bounds are read before the base call so the translation branch can measure how far they
        // moved.
        Bounds previous = this.bounds.copy();
        Boolean moveConstraints = super.moveWithConstraints(pd.copy(), pd2.copy()).copy();
        if (Array.isNotEqual(this.vertices, (PointD[]) null).mValue) {
            // A true result from the base call means a scale; the current vertices are saved first
            // so restoreBounds can undo it.
            if (moveConstraints.mValue) {
                this.savedVertices = PointD.newArray(new Int32(this.vertices.length));
                Array.wrap((Object) this.vertices).copyTo(Array.wrap((Object) this.savedVertices), new Int32(0));
                Int32 i = new Int32(0);
                while (Int32.lessThan(i, this.vertexCount).mValue) {
                    // Each coordinate is multiplied by the pd component and divided by the pd2
                    // component with integer division: x = 10 with 3 and 2 becomes 15, and x = 5
                    // becomes 7.
                    this.vertices[i.mValue].setX(Int32.divide(Int32.multiply(this.vertices[i.mValue].getX(), pd.getX()), pd2.getX()));
                    this.vertices[i.mValue].setY(Int32.divide(Int32.multiply(this.vertices[i.mValue].getY(), pd.getY()), pd2.getY()));
                    Int32.increment(i);
                }
            } else if (AttachMode.Underlying.isNotEqual(this.attachMode, AttachMode.None.mUnderlyingValue).mValue) {
                Int32 i = new Int32(0);
                while (Int32.lessThan(i, this.vertexCount).mValue) {
                    this.vertices[i.mValue].setX(Int32.add(Int32.subtract(this.vertices[i.mValue].getX(), previous.getX()), this.bounds.getX()));
                    this.vertices[i.mValue].setY(Int32.add(Int32.subtract(this.vertices[i.mValue].getY(), previous.getY()), this.bounds.getY()));
                    Int32.increment(i);
                }
            }
        }
        return moveConstraints;
    }

    /**
     * Undoes the last constraint move, from the saved vertices when a scale saved them, otherwise
     * by moving the shape back by the gap between saved and pixel bounds.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void restoreBounds() {
        if (Array.isNotEqual(this.savedVertices, (PointD[]) null).mValue) {
            super.restoreBounds();
            this.vertices = this.savedVertices;
        } else {
            Bounds saved = this.savedBounds.copy();
            Bounds pixel = this.pixelBounds.copy();
            Int32 dx = Int32.subtract(saved.getX(), pixel.getX());
            Int32 dy = Int32.subtract(saved.getY(), pixel.getY());
            setPosition(dx.copy(), dy.copy(), new Boolean(true), new Boolean(false));
        }
        // Cleared in both branches so a later restore cannot reuse an old snapshot.
        this.savedVertices = (PointD[]) null;
    }

    /**
     * Writes one vertex, extending the count when the index is at or past it and growing the array
     * when the count passes capacity; indices past the count leave the slots between as the new
     * array made them.
     */
    public void setVertex(Int32 index, Int32 x, Int32 y) {
        PointD[] pdArr = (PointD[]) null;
        Int32 oldCapacity = new Int32(0);
        if (Int32.greaterThanOrEqual(index, this.vertexCount).mValue) {
            this.vertexCount.set(Int32.add(index, new Int32(1)));
            if (Int32.greaterThan(this.vertexCount, this.capacity).mValue) {
                oldCapacity.set(this.capacity);
                // round the new capacity up to the next multiple of the step
                this.capacity.set(Int32.multiply(Int32.divide(Int32.subtract(Int32.add(this.vertexCount, CapacityStep), new Int32(1)), CapacityStep), CapacityStep));
                if (Array.isNotEqual(this.vertices, (PointD[]) null).mValue) {
                    PointD[] grown = PointD.newArray(this.capacity);
                    // Only the old capacity is copied, which is the whole old array, since the
                    // array length equals capacity here.
                    Array.copy(Array.wrap((Object) this.vertices), new Int32(0), Array.wrap((Object) grown), new Int32(0), oldCapacity.copy());
                    this.vertices = grown;
                } else {
                    this.vertices = PointD.newArray(this.capacity);
                }
            }
        }
        // Guards the write when no array exists, which happens only if the index was below the
        // count.
        if (Array.isEqual((Object) this.vertices, (Object) (PointD[]) null).mValue) {
            return;
        }
        this.vertices[index.mValue].setX(x);
        this.vertices[index.mValue].setY(y);
        // Writes the count and the selected index to the debug log on each call.
        DebugLog.writeLine(String.format(new String("Vertices Count = {0} Current {1}"), new com.belnevo.sfxnet.System.Object[]{this.vertexCount.copy(), this.selectedIndex.copy()}));
    }

    /**
     * Requires at least one vertex, since it reads vertex 0 before the loop; then takes the
     * extremes of x and y over all used vertices.
     */
    private void updateBounds() {
        Int32 minX = new Int32(0);
        Int32 maxX = new Int32(0);
        Int32 minY = new Int32(0);
        Int32 maxY = new Int32(0);
        maxX.set(this.vertices[0].getX());
        minX.set(maxX);
        maxY.set(this.vertices[0].getY());
        minY.set(maxY);
        Int32 i = new Int32(1);
        while (Int32.lessThan(i, this.vertexCount).mValue) {
            minX.set(IntOps.min(minX.copy(), this.vertices[i.mValue].getX().copy()));
            maxX.set(IntOps.max(maxX.copy(), this.vertices[i.mValue].getX().copy()));
            minY.set(IntOps.min(minY.copy(), this.vertices[i.mValue].getY().copy()));
            maxY.set(IntOps.max(maxY.copy(), this.vertices[i.mValue].getY().copy()));
            Int32.increment(i);
        }
        // The bounds run exactly from the smallest to the largest coordinates, so a shape with all
        // points on one line has zero width or height.
        this.bounds.set(Bounds.fromLTRB(minX.copy(), minY.copy(), maxX.copy(), maxY.copy()));
    }

    /**
     * Bounds are updated first because the layout step works from them.
     */
    public void refresh() {
        updateBounds();
        updateLayout();
    }

    /**
     * Reads or writes the closed flag and the vertex array and then the base state; when loading,
     * count and capacity are rebuilt from the array length.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    protected void serializeCore(Boolean saving, PersistenceContext persistenceContext) {
        // The property starts at the current value with true as default; the persisted result is
        // copied back, which on save leaves the value unchanged.
        PersistenceContext.BoolProperty property = new PersistenceContext.BoolProperty(new String("Closed"), this.closed, new Boolean(true));
        persistenceContext.persistBool(property).copy();
        this.closed.set(property.value);
        // On load an empty array is passed in so the persistence call has an array of the right
        // type to fill or replace.
        if (Boolean.not(saving).mValue) {
            this.vertices = PointD.newArray(new Int32(0));
        }
        this.vertices = (PointD[]) Array.unwrap((Array) persistenceContext.persistObject(new String("Vertices"), Array.wrap((Object) this.vertices), (String) null, ObjFlags.Array.mUnderlyingValue.copy()));
        if (Boolean.not(saving).mValue) {
            this.capacity.set(new Int32(this.vertices.length));
            this.vertexCount.set(this.capacity);
        }
        super.serializeCore(saving.copy(), persistenceContext);
    }

    /**
     * Copies every field from another polygon; the argument must be an AnnotationPolygon or the
     * cast fails.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((AnnotationPolygon) obj);
        this.vertexCount.set(((AnnotationPolygon) obj).vertexCount);
        this.selectedIndex.set(((AnnotationPolygon) obj).selectedIndex);
        this.capturedPoint.set(((AnnotationPolygon) obj).capturedPoint);
        this.isCreating.set(((AnnotationPolygon) obj).isCreating);
        this.capacity.set(((AnnotationPolygon) obj).capacity);
        this.closed.set(((AnnotationPolygon) obj).closed);
        // The vertex arrays are copied point by point, so each object edits its own points.
        this.vertices = copyVertices(((AnnotationPolygon) obj).vertices);
        this.savedVertices = copyVertices(((AnnotationPolygon) obj).savedVertices);
        return this;
    }

    /**
     * Keeps null arrays and null entries as null; every other point is copied.
     */
    private static PointD[] copyVertices(PointD[] pd) {
        if (pd == null) {
            return null;
        }
        PointD[] copy = new PointD[pd.length];
        for (int i = 0; i < pd.length; i++) {
            copy[i] = pd[i] == null ? null : pd[i].copy();
        }
        return copy;
    }

    /**
     * Clears the base state and then this class's fields.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void reset() {
        super.reset();
        resetFields();
    }

    /**
     * Replaces the scalar fields with default-built values; the vertex arrays are left as they
     * are.
     */
    @Override // com.belnevo.pelvorix.desktop.internal.Annotation.AnnotationObject
    public void resetFields() {
        this.vertexCount = new Int32();
        this.selectedIndex = new Int32();
        this.capturedPoint = new PointD();
        this.isCreating = new Boolean();
        this.capacity = new Int32();
        this.closed = new Boolean();
    }

    /**
     * Returns a new assembly object for the annotation library each time.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Annotation();
    }

    /**
     * Writes a leading byte and then the fields in a fixed order; readObject must read them back
     * in that same order.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        stream.writeObject(this.vertexCount);
        stream.writeObject(this.selectedIndex);
        stream.writeObject(this.capturedPoint);
        stream.writeObject(this.isCreating);
        stream.writeObject(this.capacity);
        stream.writeObject(this.closed);
        stream.writeObject(this.vertices);
        stream.writeObject(this.savedVertices);
    }

    /**
     * Skips the leading byte, resets the fields, then reads each one back in the order writeObject
     * wrote them.
     */
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
        resetFields();
        this.vertexCount = (Int32) stream.readObject();
        this.selectedIndex = (Int32) stream.readObject();
        this.capturedPoint = (PointD) stream.readObject();
        this.isCreating = (Boolean) stream.readObject();
        this.capacity = (Int32) stream.readObject();
        this.closed = (Boolean) stream.readObject();
        this.vertices = (PointD[]) stream.readObject();
        this.savedVertices = (PointD[]) stream.readObject();
    }
}
