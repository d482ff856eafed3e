/*
 * Keeps an ordered list of annotation objects and runs the mouse work on them: hit testing,
 * selecting, dragging to move or resize, grouping, restacking, clipboard copy and paste, and
 * drawing. A pointer gesture runs dragTo while hovering (which records hitAnnotation and
 * hitFlags), then beginDrag, further dragTo calls while the button is held, and endDrag or
 * updateDrag to finish. Those calls share startPoint, lastPoint, hitFlags, hitAnnotation,
 * isDragging and hasMoved, so their order matters. resizeSelection draws every child and records
 * paintBounds and drawBounds, which the next call compares against to reposition anchored children
 * when the area's size changes. The selection is a separate SelectionList that must stay bound to
 * the same Annotations as this list.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.BoundsHelper;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.StreamHolder;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.AnchorStyle;
import com.belnevo.sfxnet.internal.Binder;
import com.belnevo.sfxnet.internal.BindingFlags;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Clipboard;
import com.belnevo.sfxnet.internal.ClipboardException;
import com.belnevo.sfxnet.internal.ConstructorInfo;
import com.belnevo.sfxnet.internal.Cursor;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.IntOps;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.MemoryBuffer;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.Size;

import java.io.Serializable;

public class AnnotationList extends AnnotationListBase implements IPersistable, Serializable {
    private static final long serialVersionUID = -450658447L;
    /**
     * When non-null the list is in creation mode: hovering only shows the cross cursor, and
     * endDrag with finish passes the selection to deselectAll instead of committing a move.
     */
    public Type annotationType = (Type) null;
    /**
     * Fill and border colours given to each annotation made by createAnnotation; setColorFromIndex
     * updates them from the owner's palette.
     */
    public Color fillColor = new Color();
    public Color borderColor = new Color();
    /**
     * When set, selected children are drawn again through drawPhysical at the end of a non-paint,
     * non-refresh resizeSelection call.
     */
    public Boolean multiSelectEnabled = new Boolean(false);
    public Boolean allowSelection = new Boolean(false);
    /**
     * Mouse position recorded by beginDrag; every drag offset is measured from it, so offsets are
     * totals for the whole gesture, not per step.
     */
    public PointD startPoint = new PointD();
    /**
     * Last pointer position processed during a drag; dragTo skips a step whose point equals it.
     */
    public PointD lastPoint = new PointD();
    /**
     * Bit set filled by hit testing and then edited by beginDrag. It holds the Select, Activate,
     * Multi, Move, Size and Capture bits, and its Cursor bits index the cursors array.
     */
    public HitFlag.Underlying hitFlags = new HitFlag.Underlying();
    /**
     * Annotation found under the pointer by the last hover in dragTo; beginDrag does nothing while
     * it is null.
     */
    public AnnotationObject hitAnnotation = (AnnotationObject) null;
    /**
     * Reset to empty at the start of resizeSelection and grown to the union of the bounds of every
     * child drawn while a clip rectangle is given.
     */
    private Bounds invalidRect = new Bounds();
    private Cursor[] cursors = (Cursor[]) null;
    /**
     * Selection bounds taken when the drag begins; endDrag invalidates this rectangle once the
     * final offset has been applied.
     */
    private Bounds selectionBounds = new Bounds();
    private Boolean hasMoved = new Boolean(false);
    private Boolean isDragging = new Boolean(false);
    /**
     * Plot bounds shifted by minus the clip rectangle's origin, recorded at the end of a non-paint
     * resizeSelection pass and read back by the next pass as the old area for plot-area-only
     * children.
     */
    private Bounds drawBounds = new Bounds();
    /**
     * Clip rectangle of the last non-paint resizeSelection pass; while empty, no anchored child is
     * moved or resized.
     */
    private Bounds paintBounds = new Bounds();
    /**
     * Starts at -1 and is incremented once per child in resizeSelection, so during the loop it
     * holds the zero-based index of the child being processed.
     */
    private Int32 updateCount = new Int32(0);
    public SelectionList selection = (SelectionList) null;
    public AnnotationObject focusedAnnotation = (AnnotationObject) null;
    /**
     * Attach mode given to each annotation made by createAnnotation.
     */
    public AttachMode.Underlying attachMode = new AttachMode.Underlying();

    public AnnotationList(Annotations parent) {
        super(parent);
        this.fillColor.assign(Color.transparent());
        this.borderColor.assign(Color.black());
        this.focusedAnnotation = (AnnotationObject) null;
        this.hitAnnotation = (AnnotationObject) null;
        this.isDragging = new Boolean(false);
        this.annotationType = (Type) null;
        // indexed by the cursor part of the hit flags
        this.cursors = new Cursor[8];
        this.cursors[0] = Cursors.defaultCursor();
        this.cursors[1] = Cursors.moveCursor();
        this.cursors[2] = Cursors.sizeNwseCursor();
        this.cursors[3] = Cursors.sizeNeswCursor();
        this.cursors[4] = Cursors.sizeNsCursor();
        this.cursors[5] = Cursors.sizeWeCursor();
        this.cursors[6] = Cursors.crossCursor();
        this.cursors[7] = Cursors.handCursor();
        // The selection shares the parent Annotations; setAnnotations keeps the two bound together
        // afterwards.
        this.selection = new SelectionList(parent);
        this.invalidRect.assign(Bounds.empty);
        // New annotations attach to a point by default; children whose mode is None are instead
        // laid out by their anchor in resizeSelection.
        this.attachMode.assign(AttachMode.Point.mUnderlyingValue);
        this.multiSelectEnabled = new Boolean(false);
    }

    public AnnotationList() {
        this(null);
    }

    private ChangeNotifier getOwner() {
        // Returns null when the list is not attached to any Annotations. Most callers dereference
        // the result at once, so using them on a detached list throws NullPointerException.
        return Annotations.opInequality(getAnnotations(), (Annotations) null).mValue ? getAnnotations().getChartHost() : (ChangeNotifier) null;
    }

    @Override
    public Annotations getAnnotations() {
        return super.getAnnotations();
    }

    @Override
    public void setAnnotations(Annotations value) {
        // The selection is rebound too, so both lists always point at the same Annotations.
        super.setAnnotations(value);
        this.selection.setAnnotations(value);
    }

    public Int32 getUpdateCount() {
        // Returns the live counter, not a copy, so a caller sees it change while resizeSelection
        // runs.
        return this.updateCount;
    }

    /**
     * Draws every child whose paint-before flag equals paint. It first shifts children with attach
     * mode None to follow the area's size change, then shifts them temporarily by the clip origin.
     * If both scroll values are non-zero, the origin comes from a new drawing context and the
     * scroll values are the traverse; otherwise both come from the render options' drawing
     * context. An empty clipRect means draw everything with no visibility test.
     */
    public void resizeSelection(RenderOptions ro, Bounds clipRect, Boolean refresh, Boolean paint, Int32 nscrollx, Int32 nscrolly) {
        Bounds displayBoundsBefore = new Bounds();
        Bounds visibleBounds = new Bounds();
        Bounds.empty.copy();
        Bounds paint2 = new Bounds();
        Bounds saveSelectionBounds = new Bounds();
        Bounds previousBounds = new Bounds();
        Bounds source = new Bounds();
        Bounds selection1 = new Bounds();
        Bounds stackRect = new Bounds();
        Bounds paintBounds2 = new Bounds();
        Bounds clip2 = new Bounds();
        Int32 traverseX = new Int32(0);
        Int32 traverseY = new Int32(0);
        Int32 scrollX0 = new Int32(0);
        Int32 scrollY0 = new Int32(0);
        // Both scroll values must be non-zero for this branch; a single non-zero value falls
        // through to the render context origin.
        if (Int32.opInequality(nscrollx, new Int32(0)).mValue && Int32.opInequality(nscrolly, new Int32(0)).mValue) {
            GraphicsHandle dc = getOwner().createDrawingContext();
            scrollX0.assign(Int32.convert(dc.getOriginX()));
            scrollY0.assign(Int32.convert(dc.getOriginY()));
            traverseX.assign(nscrollx);
            traverseY.assign(nscrolly);
            dc.dispose();
        } else {
            traverseX.assign(Int32.convert(ro.getDrawingContext().getOriginX()));
            scrollX0.assign(traverseX);
            traverseY.assign(Int32.convert(ro.getDrawingContext().getOriginY()));
            scrollY0.assign(traverseY);
        }
        PointD traverse = new PointD(traverseX.copy(), traverseY.copy());
        PointD anchor = new PointD(scrollX0.copy(), scrollY0.copy());
        // Cleared per call so it only covers the children drawn this time.
        this.invalidRect.assign(Bounds.empty);
        Boolean clipped = clipRect.isEmpty().copy();
        paint2.assign(getOwner().getPlotBounds());
        Region savedClip = ro.getClip();
        Region clip = new Region(paint2.copy());
        // True when a previous pass recorded paintBounds and the clip rectangle now differs from
        // it; used as the size-changed test for children not limited to the plot area.
        Boolean clipOutside = new Boolean(Boolean.not(this.paintBounds.isEmpty()).mValue && Boolean.not(clipRect.equalTo(this.paintBounds.copy())).mValue).copy();
        // Same test against the current plot bounds, used for plot-area-only children.
        Boolean clipChart = new Boolean(Boolean.not(this.paintBounds.isEmpty()).mValue && Boolean.not(paint2.equalTo(this.paintBounds.copy())).mValue).copy();
        source.assign(clipRect);
        selection1.assign(paint2);
        paintBounds2.assign(this.paintBounds);
        clip2.assign(this.drawBounds);
        // The four working rectangles (clip, plot, last paint, last draw) are all moved by the
        // same anchor and traverse, so sizes stay comparable while origins agree.
        BoundsHelper.OffsetArgs t1 = new BoundsHelper.OffsetArgs(source, anchor, traverse);
        BoundsHelper.translate(t1);
        source.assign(t1.result);
        BoundsHelper.OffsetArgs t2 = new BoundsHelper.OffsetArgs(selection1, anchor, traverse);
        BoundsHelper.translate(t2);
        selection1.assign(t2.result);
        BoundsHelper.OffsetArgs t3 = new BoundsHelper.OffsetArgs(paintBounds2, anchor, traverse);
        BoundsHelper.translate(t3);
        paintBounds2.assign(t3.result);
        BoundsHelper.OffsetArgs t4 = new BoundsHelper.OffsetArgs(clip2, anchor, traverse);
        BoundsHelper.translate(t4);
        clip2.assign(t4.result);
        this.updateCount.assign(Int32.negate(new Int32(1)));
        try {
            Enumerator it = ((Enumerable) this).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                Int32.increment(this.updateCount);
                // Children are drawn in two passes: a call with paint true handles only children
                // whose paint-before flag is true, and paint false handles the rest.
                if (Boolean.opInequality(child.getPaintBefore(), paint).mValue) {
                    continue;
                } else {
                    Boolean clipContent = child.getPlotAreaOnly().copy();
                    // Plot-area-only children compare the plot rectangle, taken relative to the
                    // clip origin, with the recorded drawBounds. Other children compare the clip
                    // rectangle with the recorded paintBounds.
                    if (clipContent.mValue) {
                        saveSelectionBounds.assign(paint2);
                        stackRect.assign(selection1);
                        stackRect.offset(Int32.negate(source.getLeft()).copy(), Int32.negate(source.getTop()).copy());
                        previousBounds.assign(clip2);
                    } else {
                        saveSelectionBounds.assign(clipRect);
                        stackRect.assign(source);
                        previousBounds.assign(paintBounds2);
                    }
                    Int32 x = new Int32(0);
                    Int32 y = new Int32(0);
                    Boolean clip1 = (clipContent.mValue ? clipChart : clipOutside).copy();
                    // Attach mode None means the child is laid out relative to its area, so it is
                    // moved by its anchor and by the clip origin; other modes are left to
                    // moveWithConstraints.
                    if (AttachMode.Underlying.opEquality(child.attachMode, AttachMode.None.mUnderlyingValue).mValue) {
                        AnchorStyle.Underlying attach = child.getAnchor();
                        // follow the size change of the area according to the anchor
                        if (clip1.mValue) {
                            // No anchor keeps the child centred by shifting it half the size
                            // change: if the area widens from 200 to 300, x grows by 50.
                            if (AnchorStyle.Underlying.opEquality(attach, AnchorStyle.None.mUnderlyingValue).mValue) {
                                child.setY(Int32.add(child.getY(), Int32.divide(Int32.subtract(stackRect.getHeight(), previousBounds.getHeight()), new Int32(2))));
                                child.setX(Int32.add(child.getX(), Int32.divide(Int32.subtract(stackRect.getWidth(), previousBounds.getWidth()), new Int32(2))));
                            } else {
                                // Anchored left and right, the child stretches by the full width
                                // change; anchored right only, it slides by that change, so
                                // widening by 100 moves x by 100.
                                if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Right.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                    if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Left.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                        child.setWidth(Int32.add(child.getWidth(), Int32.subtract(stackRect.getWidth(), previousBounds.getWidth())));
                                    } else {
                                        child.setX(Int32.add(child.getX(), Int32.subtract(stackRect.getWidth(), previousBounds.getWidth())));
                                    }
                                }
                                if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Bottom.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                    if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Top.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                        child.setHeight(Int32.add(child.getHeight(), Int32.subtract(stackRect.getHeight(), previousBounds.getHeight())));
                                    } else {
                                        child.setY(Int32.add(child.getY(), Int32.subtract(stackRect.getHeight(), previousBounds.getHeight())));
                                    }
                                }
                                // For plot-area-only children, a left or top anchor also follows
                                // any shift of the plot area's origin.
                                if (clipContent.mValue) {
                                    if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Left.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                        child.setX(Int32.add(child.getX(), Int32.subtract(stackRect.getX(), previousBounds.getX())));
                                    }
                                    if (AnchorStyle.Underlying.opInequality(AnchorStyle.Underlying.bitwiseAnd(attach, AnchorStyle.Top.mUnderlyingValue), new AnchorStyle.Underlying(0)).mValue) {
                                        child.setY(Int32.add(child.getY(), Int32.subtract(stackRect.getY(), previousBounds.getY())));
                                    }
                                }
                            }
                        }
                        // The anchored position is saved after the anchor shift, so the shift
                        // stays, while the clip-origin offset added next is undone once the child
                        // is drawn.
                        x.assign(child.getX());
                        y.assign(child.getY());
                        child.setX(Int32.add(child.getX(), source.getX()));
                        child.setY(Int32.add(child.getY(), source.getY()));
                    }
                    // A true result means the child's bounds were reduced to fit, and they are
                    // restored once it is drawn.
                    Boolean shrinked = child.moveWithConstraints(traverse.copy(), anchor.copy()).copy();
                    // With a clip rectangle, a child is drawn only if its bounds overlap the
                    // visible area, and plot-area-only children are clipped to the plot rectangle
                    // for the duration of the draw.
                    if (Boolean.not(clipped).mValue) {
                        displayBoundsBefore.assign(child.getBounds());
                        this.invalidRect.assign(Bounds.union(this.invalidRect.copy(), displayBoundsBefore.copy()));
                        if (clipContent.mValue) {
                            // The plot clip is set only around this child's draw, and the saved
                            // clip is put back right after.
                            ro.setClip(clip);
                        }
                        visibleBounds.assign(Bounds.intersect(saveSelectionBounds.copy(), displayBoundsBefore.copy()));
                        if (Boolean.not(BoundsHelper.isEmptyArea(visibleBounds.copy())).mValue) {
                            child.draw(ro);
                        }
                        if (clipContent.mValue) {
                            ro.setClip(savedClip);
                        }
                    } else {
                        child.draw(ro);
                    }
                    if (shrinked.mValue) {
                        child.restoreBounds();
                    }
                    // Put back the position saved before the clip-origin offset, so later passes
                    // start from area-relative coordinates.
                    if (AttachMode.Underlying.opEquality(child.attachMode, AttachMode.None.mUnderlyingValue).mValue) {
                        child.setX(x);
                        child.setY(y);
                    }
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        // Both regions are disposed after the loop; the saved clip is checked for null because the
        // render options might not have one.
        if (Region.opInequality(savedClip, (Region) null).mValue) {
            savedClip.dispose();
        }
        clip.dispose();
        // Only the non-paint pass draws the selection and records the bounds the next call
        // compares against.
        if (Boolean.not(paint).mValue) {
            if (this.multiSelectEnabled.mValue && Boolean.not(refresh).mValue) {
                try {
                    Enumerator it2 = ((Enumerable) this.selection).getEnumerator();
                    while (Boolean.opEquality(it2.moveNext(), new Boolean(true)).mValue) {
                        AnnotationObject child2 = (AnnotationObject) it2.getCurrent();
                        if (Boolean.not(clipped).mValue) {
                            displayBoundsBefore.assign(child2.getBounds());
                            visibleBounds.assign(Bounds.intersect(clipRect.copy(), displayBoundsBefore.copy()));
                            if (Boolean.not(BoundsHelper.isEmptyArea(visibleBounds.copy())).mValue) {
                                child2.drawPhysical(ro);
                            }
                        } else {
                            child2.drawPhysical(ro);
                        }
                    }
                } catch (Throwable th2) {
                    throw th2;
                }
            }
            // Stored relative to the clip origin so the next pass can compare it directly with the
            // plot rectangle taken the same way.
            paint2.offset(Int32.negate(clipRect.getLeft()).copy(), Int32.negate(clipRect.getTop()).copy());
            this.drawBounds.assign(paint2);
            this.paintBounds.assign(clipRect);
        }
    }

    /**
     * Builds an annotation of the given type through its public parameterless constructor and adds
     * it to the list. It then places it at xpos, ypos, sizes it and gives it the list's current
     * colours and attach mode. Returns null when the type is null, has no such constructor or
     * yields null.
     */
    public AnnotationObject createAnnotation(Type type, Int32 xpos, Int32 ypos, Int32 width, Int32 height) {
        if (Type.opEquality(type, (Type) null).mValue) {
            return (AnnotationObject) null;
        }
        ConstructorInfo ci = type.getConstructor(new Type[0]);
        if (ConstructorInfo.opEquality(ci, (ConstructorInfo) null).mValue) {
            return (AnnotationObject) null;
        }
        AnnotationObject annotation = (AnnotationObject) ci.invoke(new BindingFlags.Underlying(0), (Binder) null, new Object[0], CultureInfo.getDefault());
        if (AnnotationObject.opEquality(annotation, (AnnotationObject) null).mValue) {
            return (AnnotationObject) null;
        }
        Add(annotation);
        annotation.setAttachMode(this.attachMode.copy(), (Double[]) null);
        this.modified = new Boolean(true);
        // The position is set before the size, so the resize by the bottom-right handle grows the
        // shape from the new top-left corner.
        annotation.moveTo(xpos.copy(), ypos.copy(), new Boolean(true));
        annotation.resizeByHandle(width.copy(), height.copy(), new Boolean(true), HitFlag.Underlying.bitwiseOr(HitFlag.SizeRight.mUnderlyingValue, HitFlag.SizeDown.mUnderlyingValue).copy());
        annotation.setColor(this.fillColor);
        annotation.getBorder().setColor(this.borderColor);
        return annotation;
    }

    /**
     * True only when more than one annotation is selected; with zero or one it returns false.
     */
    public Boolean isGroupSelected() {
        if (Boolean.not(isSelectionEmpty()).mValue) {
            return new Boolean(false);
        }
        // isSelectionEmpty is true when the selection has at least one item, so reaching here
        // means the count is at least one.
        return Int32.opGreaterThan(this.selection.getCount(), new Int32(1));
    }

    public Boolean isSingleSelectionActive() {
        // True only when exactly one item is selected and it is an AnnotationGroup, which is what
        // ungroupSelected needs.
        return (Boolean.not(isSelectionEmpty()).mValue || isGroupSelected().mValue) ? new Boolean(false) : new Boolean(this.selection.getItemAnnotationObject(new Int32(0)) instanceof AnnotationGroup);
    }

    /**
     * The argument is not used; the selection is always refreshed.
     */
    public void refreshSelection(Boolean buildbox) {
        this.selection.refresh();
    }

    public void setUpdating(Boolean buildbox) { refreshSelection(buildbox); }

    public Bounds getSelectionBounds() {
        return this.selection.getUnionRegion();
    }

    public Boolean isSelectionEmpty() {
        // True when the selection holds at least one item, and false when it has none.
        return Int32.opInequality(this.selection.getCount(), new Int32(0));
    }

    public void clearSelection() {
        // With a null target, selectAnnotation unselects and drops every selected item and also
        // clears the focus.
        selectAnnotation((AnnotationObject) null, new Boolean(false), new Boolean(false));
    }

    /**
     * The old focused annotation is told it lost focus before the new one is told it gained it, so
     * at most one holds the flag.
     */
    public void setFocusedAnnotation(AnnotationObject annotation) {
        if (AnnotationObject.opInequality(this.focusedAnnotation, (AnnotationObject) null).mValue) {
            this.focusedAnnotation.onFlagChanged(new Boolean(false));
        }
        this.focusedAnnotation = annotation;
        if (AnnotationObject.opInequality(this.focusedAnnotation, (AnnotationObject) null).mValue) {
            this.focusedAnnotation.onFlagChanged(new Boolean(true));
        }
    }

    /**
     * Marks the list modified and passes the offset to the selection; force is true when the move
     * is final.
     */
    public void moveSelection(Int32 dx, Int32 dy, Boolean force) {
        this.modified = new Boolean(true);
        this.selection.setPositionFlags(dx.copy(), dy.copy(), force.copy(), new Boolean(true));
    }

    /**
     * Returns false without doing anything when nothing is selected. Otherwise it forgets a
     * selected hit annotation and passes each selected item to removeAnnotation. The selection is
     * cleared afterwards rather than during the loop, so its enumeration is not changed while it
     * runs.
     */
    public Boolean deselectAll() {
        if (Boolean.not(isSelectionEmpty()).mValue) {
            return new Boolean(false);
        }
        this.modified = new Boolean(true);
        // Forgetting a selected hit annotation keeps a later beginDrag from acting on an item that
        // has just been dropped.
        if (AnnotationObject.opInequality(this.hitAnnotation, (AnnotationObject) null).mValue && this.hitAnnotation.isSelected().mValue) {
            this.hitFlags = new HitFlag.Underlying(0);
            this.hitAnnotation = (AnnotationObject) null;
        }
        refreshSelection(new Boolean(true));
        try {
            Enumerator it = ((Enumerable) this.selection).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                removeAnnotation((AnnotationObject) it.getCurrent());
            }
        } catch (Throwable th) {
            throw th;
        }
        this.selection.Clear();
        return new Boolean(true);
    }

    public void resizeSelectionBy(Int32 dx, Int32 dy, Boolean force, HitFlag.Underlying underlyingFlags) {
        this.modified = new Boolean(true);
        this.selection.setHitFlags(dx.copy(), dy.copy(), force.copy(), underlyingFlags.copy());
    }

    /**
     * Wraps all selected children in a new AnnotationGroup, keeping list order, then replaces them
     * with the group and selects it alone. Does nothing unless at least two items are selected.
     */
    public void groupSelected() {
        AnnotationGroup group = (AnnotationGroup) null;
        if (Boolean.not(isGroupSelected()).mValue) {
            return;
        }
        this.modified = new Boolean(true);
        AnnotationGroup newGroup = new AnnotationGroup();
        if (AnnotationGroup.opEquality(newGroup, (AnnotationGroup) null).mValue) {
            return;
        }
        try {
            Enumerator it = ((Enumerable) this).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                if (child.isSelected().mValue) {
                    // Members join the group before deselectAll runs, so the group holds them when
                    // they leave the list.
                    newGroup.addAnnotation(child);
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        newGroup.updateBounds();
        deselectAll();
        Add(newGroup);
        selectAnnotation(newGroup, new Boolean(false), new Boolean(false));
    }

    /**
     * Reverses groupSelected: the single selected group is removed and its members are added back
     * to the list and left selected.
     */
    public void ungroupSelected() {
        if (Boolean.not(isSingleSelectionActive()).mValue) {
            return;
        }
        this.modified = new Boolean(true);
        refreshSelection(new Boolean(true));
        AnnotationGroup group = (AnnotationGroup) this.selection.getItemAnnotationObject(new Int32(0));
        // Selection is cleared before the members are added, so afterwards it holds only the
        // group's members.
        clearSelection();
        try {
            Enumerator it = ((Enumerable) group.items).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                this.selection.Add(child);
            }
        } catch (Throwable th) {
            throw th;
        }
        getInnerList().remove(group);
        refreshSelection(new Boolean(true));
        // Commit marks each member selected and adds it to the list, and the refreshes on both
        // sides keep the selection state current.
        commitSelection(new Boolean(true));
        refreshSelection(new Boolean(true));
    }

    /**
     * Rebuilds the list with unselected items first, in their old order, then the selection in
     * selection order. The list is drawn in order and hit tested from the end, so the selection
     * ends up on top.
     */
    public void bringSelectionToFront() {
        Object item;
        ArrayList unselected = new ArrayList(getCount().copy());
        try {
            Enumerator it = ((Enumerable) getInnerList()).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                if (Boolean.not(this.selection.containsAnnotation(child)).mValue) {
                    unselected.add(child);
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        getInnerList().Clear();
        try {
            Enumerator it2 = ((Enumerable) unselected).getEnumerator();
            while (Boolean.opEquality(it2.moveNext(), new Boolean(true)).mValue) {
                item = it2.getCurrent();
                getInnerList().add(item);
            }
        } catch (Throwable th2) {
            throw th2;
        }
        try {
            Enumerator it3 = ((Enumerable) this.selection).getEnumerator();
            while (Boolean.opEquality(it3.moveNext(), new Boolean(true)).mValue) {
                item = it3.getCurrent();
                getInnerList().add(item);
            }
        } catch (Throwable th3) {
            throw th3;
        }
        refreshSelection(new Boolean(false));
    }

    /**
     * Mirror of bringSelectionToFront: selected items are put first, so they are drawn first and
     * hit tested last.
     */
    public void sendSelectionToBack() {
        Object item;
        ArrayList unselected = new ArrayList(getCount().copy());
        try {
            Enumerator it = ((Enumerable) getInnerList()).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                if (Boolean.not(this.selection.containsAnnotation(child)).mValue) {
                    unselected.add(child);
                }
            }
        } catch (Throwable th) {
            throw th;
        }
        getInnerList().Clear();
        try {
            Enumerator it2 = ((Enumerable) this.selection).getEnumerator();
            while (Boolean.opEquality(it2.moveNext(), new Boolean(true)).mValue) {
                item = it2.getCurrent();
                getInnerList().add(item);
            }
        } catch (Throwable th2) {
            throw th2;
        }
        try {
            Enumerator it3 = ((Enumerable) unselected).getEnumerator();
            while (Boolean.opEquality(it3.moveNext(), new Boolean(true)).mValue) {
                item = it3.getCurrent();
                getInnerList().add(item);
            }
        } catch (Throwable th3) {
            throw th3;
        }
        refreshSelection(new Boolean(false));
    }

    /**
     * idx indexes the owner's colour palette; a value outside it throws
     * ArrayIndexOutOfBoundsException. The colour becomes the default for new annotations and is
     * applied to the whole selection.
     */
    public void setColorFromIndex(Int32 idx, Boolean isFill) {
        this.modified = new Boolean(true);
        Color ci = getOwner().getColors()[idx.mValue].copy();
        if (isFill.mValue) {
            this.fillColor.assign(ci);
            this.selection.setAttribute(StdAttr.Color.mUnderlyingValue.copy(), new Int32(0), ci.copy());
        } else {
            this.borderColor.assign(ci);
            this.selection.setAttribute(StdAttr.BorderColor.mUnderlyingValue.copy(), new Int32(0), ci.copy());
        }
        refreshSelection(new Boolean(true));
    }

    /**
     * Returns the topmost annotation under the point and leaves the hit result in query.hitFlags
     * for the caller. Selected items are tried by their handles first; then every item, selected
     * or not, is tried by its fill. If nothing is hit, the flags hold the last zero result, or
     * stay untouched when both lists are empty.
     */
    public AnnotationObject findAnnotationAt(HitQuery query) {
        AnnotationObject found = (AnnotationObject) null;
        Int32 index = new Int32(0);
        // selected annotations are tested first, topmost first
        index.assign(Int32.subtract(this.selection.getCount(), new Int32(1)));
        while (Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue) {
            AnnotationObject item = this.selection.getItemAnnotationObject(index.copy());
            if (HitFlag.Underlying.differs(query.hitFlags.assign(item.hitTestHandles(query.point.copy())), new HitFlag.Underlying(0)).mValue) {
                return item;
            }
            Int32.decrement(index);
        }
        index.assign(Int32.subtract(getCount(), new Int32(1)));
        while (Int32.opGreaterThanOrEqual(index, new Int32(0)).mValue) {
            AnnotationObject item = getItemAnnotationObject(index.copy());
            if (HitFlag.Underlying.differs(query.hitFlags.assign(item.hitTestFill(query.point.copy())), new HitFlag.Underlying(0)).mValue) {
                return item;
            }
            Int32.decrement(index);
        }
        return (AnnotationObject) null;
    }

    /**
     * Writes the selection as a collection named Selection into a memory buffer and puts it on the
     * clipboard wrapped in a StreamHolder.
     */
    public void serializeSelection() {
        PersistenceContext writer = (PersistenceContext) null;
        MemoryBuffer buffer = new MemoryBuffer();
        getOwner().createWriter(buffer)
                .persist(new String("Selection"), this.selection, (String) null, ObjFlags.Collection.mUnderlyingValue.copy());
        try {
            Clipboard.setDataObject(new StreamHolder(buffer), new Boolean(false));
        } catch (ClipboardException e) {
            // clipboard failures are ignored
        }
    }

    /**
     * Pastes a selection written by serializeSelection. If the clipboard cannot be read or holds
     * no StreamHolder, nothing changes.
     */
    public void restoreSelection() {
        Object o = (Object) null;
        try {
            o = (Object) Clipboard.getDataObject().getData(Type.fromClass(StreamHolder.class));
        } catch (ClipboardException e) {
            return;
        }
        StreamHolder holder = (o instanceof StreamHolder) ? (StreamHolder) o : (StreamHolder) null;
        if (StreamHolder.opInequality(holder, (StreamHolder) null).mValue) {
            PersistenceContext reader = (PersistenceContext) null;
            reader = getOwner().createReader(holder.getStream());
            // Clearing first unselects the current items before the selection object is replaced
            // by the one read back.
            clearSelection();
            this.selection = (SelectionList) reader.persist(new String("Selection"), this.selection, (String) null, ObjFlags.Collection.mUnderlyingValue.copy());
            // The deserialized list must be bound to this list's Annotations like the
            // constructor's one.
            this.selection.setAnnotations(getAnnotations());
            try {
                Enumerator it = ((Enumerable) this.selection).getEnumerator();
                while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                    AnnotationObject annotationObject = (AnnotationObject) it.getCurrent();
                    Add(annotationObject);
                    // Each pasted item goes to (10, 10), so pasted items stack at the same point
                    // whatever their original position.
                    annotationObject.moveTo(new Int32(10), new Int32(10), new Boolean(true));
                    annotationObject.setSelected(new Boolean(true));
                }
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Selects annotation, replacing the selection unless addToSelection is set; null just clears
     * it. Returns false only when the annotation is already selected and activate is set, and then
     * nothing changes. Focus is cleared whenever the target is not the focused annotation.
     */
    public Boolean selectAnnotation(AnnotationObject annotation, Boolean addToSelection, Boolean activate) {
        Boolean wasSelected = new Boolean(false);
        AnnotationObject current = (AnnotationObject) null;
        AnnotationObject target;
        if (AnnotationObject.opInequality(annotation, (AnnotationObject) null).mValue) {
            target = annotation;
            wasSelected.assign(target.isSelected());
        } else {
            wasSelected = new Boolean(false);
            target = (AnnotationObject) null;
        }
        if (wasSelected.mValue && activate.mValue) {
            return new Boolean(false);
        }
        if (AnnotationObject.opInequality(annotation, this.focusedAnnotation).mValue) {
            setFocusedAnnotation((AnnotationObject) null);
        }
        // Adding an item that is already selected without activating toggles it off, as in a click
        // with the extend modifier.
        if (wasSelected.mValue && new Boolean(Boolean.not(activate).mValue && addToSelection.mValue).mValue) {
            if (this.selection.containsAnnotation(annotation).mValue) {
                this.selection.removeAnnotation(annotation);
            }
            target.setSelected(new Boolean(false));
        } else {
            if (Boolean.not(addToSelection).mValue) {
                try {
                    Enumerator it = ((Enumerable) this.selection).getEnumerator();
                    while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                        ((AnnotationObject) it.getCurrent()).setSelected(new Boolean(false));
                    }
                } catch (Throwable th) {
                    throw th;
                }
                this.selection.Clear();
            }
            if (AnnotationObject.opInequality(target, (AnnotationObject) null).mValue) {
                this.selection.Add(target);
                target.setSelected(new Boolean(true));
            }
        }
        return new Boolean(true);
    }

    /**
     * Adds each selected item to the list, marking it selected first when paint is set.
     */
    public void commitSelection(Boolean paint) {
        this.modified = new Boolean(true);
        try {
            Enumerator it = ((Enumerable) this.selection).getEnumerator();
            while (Boolean.opEquality(it.moveNext(), new Boolean(true)).mValue) {
                AnnotationObject child = (AnnotationObject) it.getCurrent();
                if (paint.mValue) {
                    child.setSelected(new Boolean(true));
                }
                Add(child);
            }
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Starts a drag from the annotation found by the last hover. An Activate hit focuses the
     * annotation and returns without starting a drag. Returns false only when no annotation was
     * hit.
     */
    public Boolean beginDrag(PointD point, Boolean extendSelection) {
        if (AnnotationObject.opEquality(this.hitAnnotation, (AnnotationObject) null).mValue) {
            return new Boolean(false);
        }
        // If the hit item was already selected, the Select bit is dropped, so endDrag on a click
        // does not pass it to selectAnnotation a second time.
        if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Select.mUnderlyingValue), HitFlag.Select.mUnderlyingValue).mValue && Boolean.not(selectAnnotation(this.hitAnnotation, extendSelection.copy(), new Boolean(true))).mValue) {
            this.hitFlags = HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Underlying.complement(HitFlag.Select.mUnderlyingValue));
        }
        if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Activate.mUnderlyingValue), HitFlag.Activate.mUnderlyingValue).mValue) {
            setFocusedAnnotation(this.hitAnnotation);
            return new Boolean(true);
        }
        if (extendSelection.mValue) {
            // The Multi bit remembers the extend modifier for the click handling in endDrag.
            this.hitFlags = HitFlag.Underlying.bitwiseOr(this.hitFlags, HitFlag.Multi.mUnderlyingValue);
        }
        this.isDragging = new Boolean(true);
        this.hasMoved = new Boolean(false);
        this.startPoint.assign(point);
        this.lastPoint.assign(this.startPoint);
        this.selectionBounds.assign(getSelectionBounds());
        return new Boolean(true);
    }

    /**
     * With no drag running this is a hover: it hit tests, stores the hit, sets the cursor, and
     * returns false only when nothing is under the pointer. During a drag it applies the total
     * offset from startPoint to the selection and redraws the feedback.
     */
    public Boolean dragTo(PointD point, Boolean extendSelection) {
        GraphicsContext dc = (GraphicsContext) null;
        Size cache = Size.empty.copy();
        RuntimeContext runtime = (RuntimeContext) getOwner().getContext();
        if (Boolean.not(this.isDragging).mValue) {
            // while creating annotations only the cursor changes
            if (Type.opInequality(this.annotationType, (Type) null).mValue) {
                runtime.setCursor(Cursors.crossCursor());
                return new Boolean(true);
            }
            HitQuery query = new HitQuery(point, this.hitFlags);
            AnnotationObject annotation = findAnnotationAt(query);
            this.hitFlags.assign(query.hitFlags);
            this.hitAnnotation = annotation;
            if (AnnotationObject.opEquality(annotation, (AnnotationObject) null).mValue) {
                runtime.setCursor(Cursors.defaultCursor());
                return new Boolean(false);
            }
            // The cursor part of the flags picks one of the eight cursors set up in the
            // constructor.
            runtime.setCursor(this.cursors[HitFlag.Underlying.toInt32(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Cursor.mUnderlyingValue)).mValue]);
            return new Boolean(true);
        }
        runtime.setCursor(this.cursors[HitFlag.Underlying.toInt32(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Cursor.mUnderlyingValue)).mValue]);
        // A hit with both Size and Move set only changes the cursor; the selection stays put.
        if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Underlying.bitwiseOr(HitFlag.Size.mUnderlyingValue, HitFlag.Move.mUnderlyingValue)), HitFlag.Underlying.bitwiseOr(HitFlag.Size.mUnderlyingValue, HitFlag.Move.mUnderlyingValue)).mValue) {
            return new Boolean(true);
        }
        if (Int32.opEquality(point.getX(), this.lastPoint.getX()).mValue && Int32.opEquality(point.getY(), this.lastPoint.getY()).mValue) {
            return new Boolean(true);
        }
        dc = new GraphicsContext(getOwner().createDrawingContext());
        // Feedback drawn at the end of the previous step is drawn once more before the selection
        // changes; the first step has none to draw.
        if (this.hasMoved.mValue) {
            this.selection.drawFeedback(dc);
        }
        // The extend modifier doubles as the constraint flag. Example: start (100, 100), pointer
        // (130, 110), unconstrained, gives an offset of (30, 10).
        DragState drag = new DragState(cache, point, this.hitFlags, extendSelection);
        applyDragOffset(drag);
        cache.assign(drag.style);
        if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Move.mUnderlyingValue), HitFlag.Move.mUnderlyingValue).mValue) {
            moveSelection(cache.getWidth().copy(), cache.getHeight().copy(), new Boolean(false));
        } else {
            resizeSelectionBy(cache.getWidth().copy(), cache.getHeight().copy(), new Boolean(false), this.hitFlags.copy());
        }
        this.selection.drawFeedback(dc);
        dc.dispose();
        this.hasMoved = new Boolean(true);
        this.lastPoint.assign(point);
        return new Boolean(true);
    }

    /**
     * Applies the final offset and ends the drag without the finishing path.
     */
    public Boolean updateDrag(PointD point, Boolean extendSelection) {
        return endDrag(point.copy(), extendSelection.copy(), new Boolean(false));
    }

    /**
     * Ends a drag, returning false when none is running or when the Capture bit keeps it going. A
     * drag with no movement counts as a click on hitAnnotation. With finish set, the feedback is
     * drawn once more and the move is committed with a zero offset; otherwise the final offset is
     * applied with force.
     */
    public Boolean endDrag(PointD point, Boolean extendSelection, Boolean finish) {
        if (Boolean.not(this.isDragging).mValue) {
            return new Boolean(false);
        }
        if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Capture.mUnderlyingValue), HitFlag.Capture.mUnderlyingValue).mValue) {
            return new Boolean(false);
        }
        this.isDragging = new Boolean(false);
        if (Boolean.not(this.hasMoved).mValue) {
            // The Multi bit makes this a toggle-add and the Select bit acts as activate.
            selectAnnotation(this.hitAnnotation, HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Multi.mUnderlyingValue), HitFlag.Multi.mUnderlyingValue).copy(), HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Select.mUnderlyingValue), HitFlag.Select.mUnderlyingValue).copy());
            return new Boolean(true);
        }
        if (finish.mValue) {
            GraphicsContext gc = new GraphicsContext(getOwner().createDrawingContext());
            this.selection.drawFeedback(gc);
            ((Disposable) gc).dispose();
            if (Type.opInequality(this.annotationType, (Type) null).mValue) {
                deselectAll();
            } else {
                moveSelection(new Int32(0), new Int32(0), new Boolean(true));
            }
        } else {
            Size cache = new Size(new Int32(0), new Int32(0));
            DragState drag = new DragState(cache, point, this.hitFlags, extendSelection);
            applyDragOffset(drag);
            cache.assign(drag.style);
            if (HitFlag.Underlying.opEquality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Move.mUnderlyingValue), HitFlag.Move.mUnderlyingValue).mValue) {
                moveSelection(cache.getWidth().copy(), cache.getHeight().copy(), new Boolean(true));
            } else {
                resizeSelectionBy(cache.getWidth().copy(), cache.getHeight().copy(), new Boolean(true), this.hitFlags.copy());
            }
            refreshSelection(new Boolean(false));
            // Invalidates the area the selection held when the drag began.
            getOwner().invalidate(this.selectionBounds.copy());
        }
        return new Boolean(true);
    }

    /**
     * Sets drag.style to the offset from startPoint to drag.point. When constrained, a move keeps
     * only the larger axis and a resize copies the larger axis into the other. Example: (30, -10)
     * becomes (30, 0) for a move and (30, 30) for a resize; equal sizes take the vertical branch.
     * It tests the list's hitFlags, not drag.flags.
     */
    public void applyDragOffset(DragState drag) {
        drag.style.setWidth(Int32.subtract(drag.point.getX(), this.startPoint.getX()));
        drag.style.setHeight(Int32.subtract(drag.point.getY(), this.startPoint.getY()));
        if (drag.constrained.mValue) {
            Int32 xabs = new Int32(0);
            Int32 yabs = new Int32(0);
            xabs.assign(IntOps.abs(drag.style.getWidth().copy()));
            yabs.assign(IntOps.abs(drag.style.getHeight().copy()));
            if (Int32.opGreaterThan(xabs, yabs).mValue) {
                if (HitFlag.Underlying.opInequality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Move.mUnderlyingValue), new HitFlag.Underlying(0)).mValue) {
                    drag.style.setHeight(new Int32(0));
                } else {
                    drag.style.setHeight(drag.style.getWidth());
                }
            } else if (HitFlag.Underlying.opInequality(HitFlag.Underlying.bitwiseAnd(this.hitFlags, HitFlag.Move.mUnderlyingValue), new HitFlag.Underlying(0)).mValue) {
                drag.style.setWidth(new Int32(0));
            } else {
                drag.style.setWidth(drag.style.getHeight());
            }
        }
    }

    /**
     * Only paintBounds and drawBounds go through this path, under the names Paint and Draw.
     */
    public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { updateDrawBounds(storing, context); }
    public void updateDrawBounds(Boolean final_paint, PersistenceContext context) {
        BoundsHelper.PersistArgs t5 = new BoundsHelper.PersistArgs(final_paint, context, new String("Paint"), this.paintBounds);
        BoundsHelper.exchange(t5);
        this.paintBounds.assign(t5.result);
        BoundsHelper.PersistArgs t6 = new BoundsHelper.PersistArgs(final_paint, context, new String("Draw"), this.drawBounds);
        BoundsHelper.exchange(t6);
        this.drawBounds.assign(t6.result);
    }

    /**
     * Carries a point into findAnnotationAt and the hit result out. The flags object is kept, not
     * copied, so writing the result changes the object the caller passed in.
     */
    public static class HitQuery {
        public PointD point = new PointD();
        public HitFlag.Underlying hitFlags = new HitFlag.Underlying();

        public HitQuery(PointD src, HitFlag.Underlying flags) {
            this.point.assign(src);
            this.hitFlags = flags;
        }
    }

    /**
     * Input and output of applyDragOffset: style keeps the Size passed in, so the computed offset
     * is written straight into the caller's object.
     */
    public static class DragState {
        public Size style = new Size();
        public PointD point = new PointD();
        public HitFlag.Underlying flags = new HitFlag.Underlying();
        public Boolean constrained = new Boolean(false);

        public DragState(Size s, PointD p, HitFlag.Underlying f, Boolean c) {
            this.style = s;
            this.point.assign(p);
            this.flags.assign(f);
            this.constrained.assign(c);
        }
    }

    @Override
    protected void onClear() {
        super.onClear();
    }

    @Override
    public Object copyFrom(Object sourceObject) {
        // Annotation, cursor, selection and focus fields are shared with the source, not copied,
        // so the two lists act on the same selection object.
        super.copyFrom((AnnotationList) sourceObject);
        this.annotationType = ((AnnotationList) sourceObject).annotationType;
        this.fillColor.assign(((AnnotationList) sourceObject).fillColor);
        this.borderColor.assign(((AnnotationList) sourceObject).borderColor);
        this.multiSelectEnabled.assign(((AnnotationList) sourceObject).multiSelectEnabled);
        this.startPoint.assign(((AnnotationList) sourceObject).startPoint);
        this.lastPoint.assign(((AnnotationList) sourceObject).lastPoint);
        this.hitFlags.assign(((AnnotationList) sourceObject).hitFlags);
        this.hitAnnotation = ((AnnotationList) sourceObject).hitAnnotation;
        this.invalidRect.assign(((AnnotationList) sourceObject).invalidRect);
        this.cursors = ((AnnotationList) sourceObject).cursors;
        this.selectionBounds.assign(((AnnotationList) sourceObject).selectionBounds);
        this.hasMoved.assign(((AnnotationList) sourceObject).hasMoved);
        this.isDragging.assign(((AnnotationList) sourceObject).isDragging);
        this.drawBounds.assign(((AnnotationList) sourceObject).drawBounds);
        this.paintBounds.assign(((AnnotationList) sourceObject).paintBounds);
        this.updateCount.assign(((AnnotationList) sourceObject).updateCount);
        this.selection = ((AnnotationList) sourceObject).selection;
        this.focusedAnnotation = ((AnnotationList) sourceObject).focusedAnnotation;
        this.attachMode.assign(((AnnotationList) sourceObject).attachMode);
        return this;
    }

    @Override
    public void resetState() {
        super.resetState();
        initFields();
    }

    @Override
    public void initFields() {
        // Fresh Color instances replace the transparent fill and black border set by the
        // constructor.
        this.fillColor = new Color();
        this.borderColor = new Color();
        this.multiSelectEnabled = new Boolean();
        this.startPoint = new PointD();
        this.lastPoint = new PointD();
        this.hitFlags = new HitFlag.Underlying();
        this.invalidRect = new Bounds();
        this.selectionBounds = new Bounds();
        this.hasMoved = new Boolean();
        this.isDragging = new Boolean();
        this.drawBounds = new Bounds();
        this.paintBounds = new Bounds();
        this.updateCount = new Int32();
        this.attachMode = new AttachMode.Underlying();
    }

    /**
     * Returns a new descriptor instance on each call.
     */
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Annotation();
    }

    /**
     * One leading byte and then the fields in a fixed order; readObject must read them back in
     * exactly this order.
     */
    private void writeObject(java.io.ObjectOutputStream s) throws java.io.IOException {
        s.write(0);

        s.writeObject(this.annotationType);
        s.writeObject(this.fillColor);
        s.writeObject(this.borderColor);
        s.writeObject(this.multiSelectEnabled);
        s.writeObject(this.startPoint);
        s.writeObject(this.lastPoint);
        s.writeObject(this.hitFlags);
        s.writeObject(this.hitAnnotation);
        s.writeObject(this.invalidRect);
        s.writeObject(this.cursors);
        s.writeObject(this.selectionBounds);
        s.writeObject(this.hasMoved);
        s.writeObject(this.isDragging);
        s.writeObject(this.drawBounds);
        s.writeObject(this.paintBounds);
        s.writeObject(this.updateCount);
        s.writeObject(this.selection);
        s.writeObject(this.focusedAnnotation);
        s.writeObject(this.attachMode);

    }

    private void readObject(java.io.ObjectInputStream s) throws java.io.IOException, ClassNotFoundException {
        int i = 0;
        // The leading byte is read and ignored, matching the single byte writeObject writes first.
        s.readByte();

        // Fields are given defaults first, then each one is replaced in the order writeObject
        // wrote it.
        initFields();
        this.annotationType = (Type) s.readObject();
        this.fillColor = (Color) s.readObject();
        this.borderColor = (Color) s.readObject();
        this.multiSelectEnabled = (Boolean) s.readObject();
        this.startPoint = (PointD) s.readObject();
        this.lastPoint = (PointD) s.readObject();
        this.hitFlags = (HitFlag.Underlying) s.readObject();
        this.hitAnnotation = (AnnotationObject) s.readObject();
        this.invalidRect = (Bounds) s.readObject();
        this.cursors = (Cursor[]) s.readObject();
        this.selectionBounds = (Bounds) s.readObject();
        this.hasMoved = (Boolean) s.readObject();
        this.isDragging = (Boolean) s.readObject();
        this.drawBounds = (Bounds) s.readObject();
        this.paintBounds = (Bounds) s.readObject();
        this.updateCount = (Int32) s.readObject();
        this.selection = (SelectionList) s.readObject();
        this.focusedAnnotation = (AnnotationObject) s.readObject();
        this.attachMode = (AttachMode.Underlying) s.readObject();
    }
}
