/*
 * Base for label collections that are walked as a sequence of axis items. prepareItem sets up a
 * cursor over the item indices, and each moveNext call advances it by one step and fills the
 * hit-test arguments from the item at that index. The cursor is kept in the element fields startX,
 * startY, endX and leftOffset, and moveNext reads the values prepareItem left there. layoutLabels
 * and addItemDrawing delegate to the arrangement and highlight helpers. The class adds no
 * serialized state of its own.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Style;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class PointAttributesAwareCollection extends LabelAwareCollection implements Scrollable, AxisHost, Serializable {
    private static final long serialVersionUID = 2007988626;

    protected PointAttributesAwareCollection(ChartContext context, RepaintFlags.Underlying resetFlags) {
        super(context, new Boolean(true), resetFlags);
    }

    public Boolean hasItems() {
        // True when the item count is above zero.
        return Int32.isGreaterThan(getItemCount(), new Int32(0));
    }

    public Boolean isFixedSize() {
        return new Boolean(false);
    }

    public AxisLabel getAwareView() {
        return this;
    }

    @Override
    public void onAttached(ChartContext context) {
        super.attach(context);
    }

    public Int32 getCount() {
        return getItemCount();
    }

    public void prepareItem(AxisHost.LayoutArgs args) {
        // For example, with 4 items and forward false: startX is 0, startY is 3, endX is +1 and
        // leftOffset is -1, so moveNext visits 0, 1, 2 and 3 and then stops.
        args.element.startX = new Int32(0);
        args.element.startY.set(Int32.subtract(getItemCount(), new Int32(1)));
        // In forward mode the pair goes through swapYCoords, and the start values are taken back
        // from its firstX and secondX.
        if (args.forward.mValue) {
            ChartDrawingHelper.PointPairInts pair = new ChartDrawingHelper.PointPairInts(args.element.startX, args.element.startY);
            ChartDrawingHelper.swapYCoords(pair);
            args.element.startX.set(pair.firstX);
            args.element.startY.set(pair.secondX);
        }
        // endX is the step: -1 when forward, +1 otherwise.
        args.element.endX.set(args.forward.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1)));
        // leftOffset starts one step before startX, so the first moveNext lands on startX itself.
        args.element.leftOffset.set(Int32.subtract(args.element.startX, args.element.endX));
    }

    public void handleEvent(ChartEventArgs args) {
    }

    public Boolean moveNext(AxisHost.HitTestArgs arg) {
        // Outputs are reset first, so a false return leaves label, text and style null and index
        // at -1.
        arg.label = (String) null;
        arg.text = arg.label;
        arg.style = (ElementStyle) null;
        arg.index.set(Int32.negate(new Int32(1)));
        // The walk ends once leftOffset has reached startY.
        if (Int32.isEqual(arg.element.leftOffset, arg.element.startY).mValue) {
            return new Boolean(false);
        }
        arg.element.leftOffset = Int32.add(arg.element.leftOffset, arg.element.endX);
        arg.index.set(arg.element.leftOffset);
        // The element's attributes are copied, and the item's attributes are then copied over
        // them.
        arg.element.attributes = arg.element.getAttributes().copy();
        LabelObject item = (LabelObject) getItemObject(arg.element.leftOffset.intValue());
        item.getAttributes().copyTo(arg.element.attributes);
        arg.label = arg.element.attributes.label;
        arg.style = item;
        // Highlight state is looked up only when some highlight mode is set.
        if (HighlightModes.Underlying.isNotEqual(arg.element.highlightModes, new HighlightModes.Underlying(0)).mValue) {
            HighlightState.Underlying h = arg.element.eventHandler.getHighlightState(HighlightType.Attributes.mUnderlyingValue.copy(), item.getAttributes()).copy();
            arg.element.setHighlight(h.copy());
        }
        // Items whose attributes hold a Link are collected in the element's links.
        if (Link.notEquals((Link) item.getAttributes().getValue(AttributeCode.Link.mUnderlyingValue.copy(), new Boolean(false)), (Link) null).mValue) {
            arg.element.links.add(item.getAttributes());
        }
        arg.element.setVisible(new Boolean(false));
        return new Boolean(true);
    }

    public Style layoutLabels(AxisHost.RenderArgs arg) {
        // The target is cleared before arranging, and the arranged value is copied back into
        // arg.result.
        arg.target.set(Style.Empty);
        AxisLabel.ArrangeArgs arrangeArgs = new AxisLabel.ArrangeArgs(arg.size, arg.available, new Boolean(false), arg.result);
        Style s = arrange(arrangeArgs).copy();
        arg.result.set(arrangeArgs.value);
        return s;
    }

    public Boolean addItemDrawing(Chart chart, Int32 row, Canvas target) {
        // Wraps the row's attributes in an ItemHighlight on the canvas and always reports success.
        target.add((HighlightProvider) new ItemHighlight(chart, ((LabelObject) getItemObject(row.intValue())).getAttributes()));
        return new Boolean(true);
    }

    public Boolean canHandle(ChartEventArgs element) {
        return new Boolean(false);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Only a marker byte is written, which readObject reads back.
        stream.write(0);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}
