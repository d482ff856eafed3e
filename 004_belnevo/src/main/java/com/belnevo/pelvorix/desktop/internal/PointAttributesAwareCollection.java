/*
 * Presents the items of a chart collection as a sequence of legend entries, each styled by that
 * item's point attributes. A legend pass starts with initLegend, which runs applyToggle to set the
 * start, end, step and current index on the element carried in its arguments. Each nextLegendItem
 * call then runs requestAction, which moves the current index one step and fills in the text,
 * attributes, highlight and link of the item it lands on, until the current index equals the end
 * index. The AxisHost methods copy values between the host's argument objects and the ChartHost3
 * objects these methods take.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.AttributeCode;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightModes;
import com.belnevo.pelvorix.desktop.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StyleSettings;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Items must implement PointAttributesProvider, since requestAction and hitTest cast each fetched
 * item to it; nextLegendItem also casts it to Labeled.
 */
public abstract class PointAttributesAwareCollection extends LabelAwareCollection implements FormatOwner, AxisHost, Serializable
{
    private static final long serialVersionUID = 2007988626L;

    /**
     * The owner is cast to ChartContext for the base constructor, so an owner that is not also a
     * ChartContext fails here with ClassCastException.
     */
    protected PointAttributesAwareCollection(ChartOwner chartOwner, RepaintFlags.Underlying flags) {
        super((ChartContext) chartOwner, new com.belnevo.sfxnet.System.Boolean(true), flags);
    }

    /**
     * True only when the collection holds at least one item, so isLegendAttached is false for an
     * empty collection.
     */
    public com.belnevo.sfxnet.System.Boolean isActive2() {
        return Int32.greaterThan(getCount(), new Int32(0));
    }

    public com.belnevo.sfxnet.System.Boolean isLocked() {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public AxisLabel getLegendLabels() {
        return PointAttributesAwareCollection.this;
    }

    /**
     * The new owner must be a ChartHost2; any other ChartOwner fails the cast before the base
     * setter runs.
     */
    @Override
    public void onEvent(ChartOwner event3) {
        super.setOwner((ChartHost2) event3);
    }

    public Int32 getCount2() {
        return getCount();
    }

    /**
     * Without the flag, 3 items give start 0, end 2, step 1 and current -1, so the first
     * requestAction lands on item 0 and the third on item 2, which equals the end and makes the
     * next call return false. With the flag set, the range goes through AttributeUtils.swap and
     * the step is -1. Without the flag, an empty collection gives end -1 and current -1, so the
     * first requestAction already returns false.
     */
    public void applyToggle(ChartHost3.ToggleState toggleState) {
        toggleState.owner.startIndex = new Int32(0);
        toggleState.owner.endIndex.assign(Int32.subtract(getCount(), new Int32(1)));
        if (toggleState.visible.mValue) {
            AttributeUtils.IntRange intRange = new AttributeUtils.IntRange(toggleState.owner.startIndex, toggleState.owner.endIndex);
            AttributeUtils.swap(intRange);
            toggleState.owner.startIndex.assign(intRange.start);
            toggleState.owner.endIndex.assign(intRange.end);
        }
        // the starting index sits one step before the first item
        toggleState.owner.step.assign(toggleState.visible.mValue ? Int32.negate(new Int32(1)) : Int32.unaryPlus(new Int32(1)));
        toggleState.owner.currentIndex.assign(Int32.subtract(toggleState.owner.startIndex, toggleState.owner.step));
    }

    /**
     * Has no body, so endLegend changes nothing.
     */
    public void removeItem(ChartElement4 changeEvent) {
    }

    /**
     * The output fields are cleared and the index is set to -1 before the end check, so a false
     * return leaves no text, item or index from the previous call.
     */
    public com.belnevo.sfxnet.System.Boolean requestAction(ChartHost3.PendingRequest request) {
        request.label = (com.belnevo.sfxnet.System.String)null;
        request.title = request.label;
        request.info = (ChartMarker2)null;
        request.index.assign(Int32.negate(new Int32(1)));
        if (Int32.equalTo(request.owner.currentIndex, request.owner.endIndex).mValue) {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        // The index moves before the item is read, which is why applyToggle starts one step before
        // the first item.
        request.owner.currentIndex = Int32.add(request.owner.currentIndex, request.owner.step);
        request.index.assign(request.owner.currentIndex);
        request.owner.attributes = request.owner.getAttributes().copy();
        final PointAttributesProvider data = (PointAttributesProvider)getItemObject(request.owner.currentIndex.copy());
        data.getPointAttributes().copyAttributesTo(request.owner.attributes);
        // The title stays null: it was cleared above and is not set again.
        request.label = request.owner.attributes.text;
        request.info = data;
        // Highlighting is looked up only when at least one highlight mode is set; a zero mode
        // leaves the owner's highlight as it was.
        if (HighlightModes.Underlying.notEqualTo(request.owner.highlightModes, new HighlightModes.Underlying(0)).mValue) {
            HighlightState.Underlying highlightState = request.owner.eventHandler.getHighlighter().getState(HighlightType.Attributes.mUnderlyingValue.copy(), data.getPointAttributes()).copy();
            request.owner.setHighlight(highlightState.copy());
        }
        // An item with a link becomes the current object of the graphics, so what is drawn for it
        // carries the link.
        if (Link.isNotEqual((Link)data.getPointAttributes().getAttribute(AttributeCode.Link.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false)), (Link)null).mValue) {
            request.owner.graphics.setCurrentObject(data.getPointAttributes());
        }
        request.owner.setVisible(new com.belnevo.sfxnet.System.Boolean(false));
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    /**
     * The result is reset to StyleSettings.EMPTY, the labels are laid out with arrange arguments
     * built from the host's graphics, layout and flag, and the handled value the layout reports is
     * written back to the caller's flag.
     */
    public com.belnevo.sfxnet.internal.Size measureLegendItem(AxisHost.RenderArgs stylePair) {
        stylePair.result.assign(StyleSettings.EMPTY);
        final AxisLabel.ArrangeArgs hostSettings = new AxisLabel.ArrangeArgs(stylePair.graphics, stylePair.layout, new com.belnevo.sfxnet.System.Boolean(false), stylePair.flag);
        final com.belnevo.sfxnet.internal.Size styleSettings = layoutLabels(hostSettings);
        stylePair.flag.assign(hostSettings.handled);
        return styleSettings;
    }

    /**
     * Makes the attributes of the item at index the highlight target through a PointHighlight, and
     * always returns true.
     */
    public com.belnevo.sfxnet.System.Boolean hitTest(Chart chart, Int32 index, HighlightEventArgs highlightCollector) {
        highlightCollector.setTarget((HighlightSource)new PointHighlight(chart, ((PointAttributesProvider)getItemObject(index.copy())).getPointAttributes()));
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    public com.belnevo.sfxnet.System.Boolean addItem(ChartElement4 changeEvent) {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    // The names the item collections call the base collection's steps by: the owner, copying the
    // items into an array, inserting and removing an item.
    protected ChartHost2 getHost() { return getOwner(); }
    protected void addRangeAt(com.belnevo.sfxnet.System.Object[] items, Int32 index) { insertArray(items, index); }
    protected void insertAt(Int32 index, com.belnevo.sfxnet.System.Object item) { insert(item, index); }
    protected void remove(com.belnevo.sfxnet.System.Object item) { removeItem(item); }

    // The legend reads the items under the names of AxisHost (the 005 form of ChartHost3).
    public com.belnevo.sfxnet.System.Boolean isLegendAttached() { return isActive2(); }
    public com.belnevo.sfxnet.System.Boolean hasLegendValues() { return isLocked(); }
    public Int32 getVisibleLabelCount() { return getCount2(); }
    public com.belnevo.sfxnet.System.Boolean needsPenFor(ChartElement4 element) { return addItem(element); }
    /**
     * The host's element and its reversed, visible-only and handled values go into the ToggleState
     * in that order, and the state's locked value is copied back to handled after applyToggle.
     */
    public void initLegend(AxisHost.LayoutArgs args) { ChartHost3.ToggleState state = new ChartHost3.ToggleState(args.element, args.reversed, args.visibleOnly, args.handled); applyToggle(state); args.handled = state.locked; }
    /**
     * Each call moves the legend on by one item through requestAction and copies its title, label,
     * item and index back into the host's arguments; after the last entry the item is null, which
     * passes the cast to Labeled.
     */
    public com.belnevo.sfxnet.System.Boolean nextLegendItem(AxisHost.HitTestArgs args) {
        ChartHost3.PendingRequest request = new ChartHost3.PendingRequest(args.element, args.skipEmpty, args.shortText, args.text, (ChartMarker2) null, args.index);
        com.belnevo.sfxnet.System.Boolean more = requestAction(request);
        args.shortText = request.title;
        args.text = request.label;
        args.style = (Labeled) (java.lang.Object) request.info;
        args.index = request.index;
        return more;
    }
    public void endLegend(ChartElement4 element) { removeItem(element); }
    public com.belnevo.sfxnet.System.Boolean applyIndexHighlight(Chart chart, Int32 index, HighlightEventArgs canvas) { return hitTest(chart, index, canvas); }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * The class has no instance fields of its own, so a single 0 byte is all it writes; readObject
     * reads that byte back and nothing else.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int i = 0;
        stream.readByte();
    }
}
