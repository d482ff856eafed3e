/*
 * Applies one operation to every AnnotationObject held in the list, reading items through the
 * Enumerator from getIterator until moveNext stops returning true. Most methods forward their
 * arguments to one per-item call, often passing a copy() of each argument on every pass. Reads
 * differ: getItemValue consults only the first item, and getUnionRegion folds the visible items'
 * display bounds into one region. Drawing is split between onEventBegin, which draws each item,
 * and onEventEnd, which draws each item's selection feedback.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.BorderOwner;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.HitTestable;
import com.belnevo.pelvorix.desktop.internal.ChartElement3;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.IgnorableException;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SelectionList extends AnnotationListBase implements Serializable {
    private static final long serialVersionUID = 978213640L;

    public SelectionList(final Annotations owner) {
        super(owner);
    }

    public void updateAll() {
        Enumerator iterator = getIterator();
        // moveNext returns an sfxnet Boolean, so it is compared with a new true value and
        // unwrapped through mValue; the same loop form recurs in every method below.
        while(com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject)iterator.current()).updateOwnerBounds();
        }
    }

    /**
     * Reads only the item at index 0, so with several items the others' values are not consulted.
     * What happens on an empty list depends on getItemAnnotationObject.
     */
    public com.belnevo.sfxnet.System.Object getItemValue(final StdAttr.Underlying _annoAttribute, final com.belnevo.sfxnet.System.Int32 _annoIndex) {
        return getItemAnnotationObject(new com.belnevo.sfxnet.System.Int32(0)).getAttribute(_annoAttribute.copy(), _annoIndex.copyInt32());
    }

    /**
     * _annoValue itself, not a copy, is handed to every item, so all items receive the same object
     * reference.
     */
    public void setItemValue(final StdAttr.Underlying _annoAttribute, final com.belnevo.sfxnet.System.Int32 _annoIndex, final com.belnevo.sfxnet.System.Object _annoValue) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).setAttribute(_annoAttribute.copy(), _annoIndex.copyInt32(), _annoValue);
        }
    }

    /**
     * Hands the same ChartElement3 to each item through setDelegate.
     */
    public void acceptVisitor(final ChartElement3 _hitTestable) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).setDelegate(_hitTestable);
        }

    }

    /**
     * Only visible items count. With none visible, or an empty list, the result is the copy of
     * Bounds.EMPTY.
     */
    public Bounds getUnionRegion() {
        Bounds itemRegion = new Bounds();
        Bounds hRegion = Bounds.EMPTY.copyContext();
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            AnnotationObject annotation = (AnnotationObject) iterator.current();
            if (annotation.getVisible().mValue) {
                itemRegion.set(annotation.getDisplayBounds());
                // The first non-empty bounds seeds the region directly instead of being unioned
                // with the empty one; later items widen it through Bounds.union.
                if (hRegion.isEmpty().mValue) {
                    hRegion.set(itemRegion);
                } else {
                    hRegion.set(Bounds.union(hRegion.copyContext(), itemRegion.copyContext()));
                }
            }
        }
        return hRegion;
    }

    /**
     * Both flag words and both booleans are forwarded, as copies, to each item's setPosition.
     */
    public void setPositionFlags(final com.belnevo.sfxnet.System.Int32 _positionOldFlagToUnset, final com.belnevo.sfxnet.System.Int32 _positionNewFlagToSet, final com.belnevo.sfxnet.System.Boolean _toRemeasure, final com.belnevo.sfxnet.System.Boolean _toReposition) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).setPosition(_positionOldFlagToUnset.copyInt32(), _positionNewFlagToSet.copyInt32(), _toRemeasure.copyBoolean(), _toReposition.copyBoolean());
        }
    }

    public void onEventBegin(final RenderOptions ctx) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).draw(ctx);
        }
    }

    /**
     * An IgnorableException from any item ends the loop, so items after it get no selection drawn
     * in this pass.
     */
    public void onEventEnd(final RenderOptions drawingContext) {
        try {
            Enumerator iterator = getIterator();
            while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
                ((AnnotationObject) iterator.current()).drawSelection(drawingContext);
            }
        } catch (IgnorableException ignored) {
            // this failure type is deliberately swallowed when ending the event
        }
    }

    /**
     * Forwards the same flag and mask to each item's rotate.
     */
    public void setFlag(final com.belnevo.sfxnet.System.Boolean _annoFlag, final com.belnevo.sfxnet.System.Int32 _annoMask) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).rotate(_annoFlag.copyBoolean(), _annoMask.copyInt32());
        }
    }

    /**
     * Each item receives its own copyPoint() of the point through setLineSegment.
     */
    public void setLayout(final com.belnevo.sfxnet.System.Boolean _isLayout, final PointD _curvePoint) {
        Enumerator iterator;
        iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).setLineSegment(_isLayout.copyBoolean(), _curvePoint.copyPoint());
        }
    }

    /**
     * Forwards all four arguments to each item's resizeByHandle.
     */
    public void setHitFlags(final com.belnevo.sfxnet.System.Int32 _annoRegionID, final com.belnevo.sfxnet.System.Int32 _annoPointIndex, final com.belnevo.sfxnet.System.Boolean _isHitSensetive, final HitFlag.Underlying _hitFlags) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).resizeByHandle(_annoRegionID.copyInt32(), _annoPointIndex.copyInt32(), _isHitSensetive.copyBoolean(), _hitFlags.copyHitFlag());
        }
    }

    /**
     * Passes a null Double array as the second argument to every item's setAttachMode.
     */
    public void setAttachMode(final AttachMode.Underlying annoAttachMode) {
        Enumerator iterator = getIterator();
        while (com.belnevo.sfxnet.System.Boolean.areEqual(iterator.moveNext(), new com.belnevo.sfxnet.System.Boolean(true)).mValue) {
            ((AnnotationObject) iterator.current()).setAttachMode(annoAttachMode.copy(), (com.belnevo.sfxnet.System.Double[]) null);
        }
    }

    /**
     * getAttribute and setAttribute route to the item-value methods above, so the read uses only
     * the first item while the write reaches all of them.
     */
    public com.belnevo.sfxnet.System.Object getAttribute(final StdAttr.Underlying attribute, final com.belnevo.sfxnet.System.Int32 index) { return getItemValue(attribute, index); }

    public void setAttribute(final StdAttr.Underlying attribute, final com.belnevo.sfxnet.System.Int32 index, final com.belnevo.sfxnet.System.Object value) { setItemValue(attribute, index, value); }

    /**
     * Selection feedback takes the same path as onEventEnd, including its swallowing of
     * IgnorableException.
     */
    public void drawFeedback(final RenderOptions g) { onEventEnd(g); }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Annotation();
    }

    /**
     * Java serialization of this class writes only a zero version byte and no items. readObject
     * must consume exactly that one byte to stay aligned with it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The version byte is read but not checked.
        int version = in.readByte();
    }

}
