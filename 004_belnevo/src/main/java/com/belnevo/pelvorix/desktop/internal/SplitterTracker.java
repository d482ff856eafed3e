/*
 * Drags a divider between two panes and splits a fixed proportion total between them. The
 * constructor records the sum of both panes' proportions and the union of their bounds. During
 * tracking, updateTrack forwards the pointer to setPosition, which clamps it into those bounds,
 * maps it to a share of the total, writes that share to the first pane and gives the second pane
 * the remainder. The element reports a hit at every point, has no text, value or hit tag, and
 * always tracks as a splitter. Serialization writes a marker byte and then five fields in a fixed
 * order that readObject mirrors.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UITrackDirection;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.IntMath;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SplitterTracker extends Object implements TrackDirectionProvider, ChartElement3, Gridded, Serializable {
    private Pane firstPane = (Pane)null;
    private Pane secondPane = (Pane)null;
    private Bounds bounds = new Bounds();
    /**
     * Combined proportion of both panes, fixed at construction; setPosition keeps the two panes
     * summing to it.
     */
    private Double gap = new Double(0.0D);
    private Boolean horizontal = new Boolean(false);
    private static final long serialVersionUID = -1181310193L;

    /**
     * Both panes are dereferenced at once, so a null pane throws NullPointerException.
     */
    public SplitterTracker(Pane first, Pane second, Boolean isHorizontal) {
        this.firstPane = first;
        this.secondPane = second;
        this.gap.setValue(Double.add(this.firstPane.getProportion(), this.secondPane.getProportion()));
        this.bounds.setValue(Bounds.union(first.getPaneBounds(), second.getPaneBounds()));
        this.horizontal.setValue(isHorizontal);
    }

    public HitType.Underlying getHitType() {
        return HitType.None.mUnderlyingValue;
    }

    public Object getHitTag() {
        return (Object)null;
    }

    public String getText(UIString.Underlying value) {
        return (String)null;
    }

    public Object getValue(UIValue.Underlying value) {
        return (Object)null;
    }

    public Int32 getHitIndex() {
        return Int32.negate(new Int32(1));
    }

    public void setHitInfo(HitTestable.HitResult hitInfo) {
    }

    public Boolean isHit(Int32 x, Int32 y) {
        return new Boolean(true);
    }

    public UITrackDirection.Underlying getTrackDirection(Int32 x, Int32 y) {
        return UITrackDirection.Splitter.mUnderlyingValue;
    }

    /**
     * x and y are clamped in place through setValue, so the caller's Int32 objects end up holding
     * the clamped coordinate.
     */
    public void setPosition(Int32 x, Int32 y) {
        Double position = new Double(0.0D);
        if(this.horizontal.mValue) {
            if(Int32.lessThan(x, this.bounds.getLeft()).mValue) {
                x.setValue(this.bounds.getLeft());
            }

            if(Int32.greaterThan(x, this.bounds.getRight()).mValue) {
                x.setValue(this.bounds.getRight());
            }

            // The horizontal mapping is reversed, so the left edge gives the whole gap and the
            // right edge zero. Example: gap 1.0, left 0, width 200 and x 50 give 1 - 50*1/200 =
            // 0.75 before the 1% to 99% clamp.
            position.setValue(Double.subtract(this.gap, Double.divide(Double.multiply(Double.fromInt32(Int32.subtract(x, this.bounds.getLeft())), this.gap), Double.fromInt32(this.bounds.getWidth()))));
        } else {
            if(Int32.lessThan(y, this.bounds.getTop()).mValue) {
                y.setValue(this.bounds.getTop());
            }

            if(Int32.greaterThan(y, this.bounds.getBottom()).mValue) {
                y.setValue(this.bounds.getBottom());
            }

            // The vertical mapping grows from the top: gap 1.0, top 0, height 100 and y 30 give
            // 0.3.
            position.setValue(Double.divide(Double.multiply(Double.fromInt32(Int32.subtract(y, this.bounds.getTop())), this.gap), Double.fromInt32(this.bounds.getHeight())));
        }

        // keep the first pane between 1% and 99% of the shared total
        position.setValue(IntMath.min(IntMath.max(position.copy(), Double.multiply(this.gap, new Double(0.01D)).copy()).copy(), Double.multiply(this.gap, new Double(0.99D)).copy()));
        this.firstPane.setProportion(position);
        // The second pane gets the total minus what the first pane reports after setting, so the
        // two still add up to gap.
        this.secondPane.setProportion(Double.subtract(this.gap, this.firstPane.getProportion()));
    }

    public void adjustPosition(Int32 x, Int32 y) {
    }

    /**
     * Pane references are shared with other; bounds, gap and the flag are written into this
     * object's existing instances via setValue.
     */
    @Override
    public Object assign(Object other) {
        super.assign((SplitterTracker)other);
        this.firstPane = ((SplitterTracker)other).firstPane;
        this.secondPane = ((SplitterTracker)other).secondPane;
        this.bounds.setValue(((SplitterTracker)other).bounds);
        this.gap.setValue(((SplitterTracker)other).gap);
        this.horizontal.setValue(((SplitterTracker)other).horizontal);
        return this;
    }

    public String getDisplayName(UIString.Underlying kind) { return getText(kind); }
    public Boolean canZoomAt(Int32 x, Int32 y) { return isHit(x, y); }
    public Int32 getPreferredHeight() { return getHitIndex(); }
    public void handleCommand(ChartElement3.CommandArgs args) { }
    public UITrackDirection.Underlying startTrack(Int32 x, Int32 y) { return getTrackDirection(x, y); }
    /**
     * Only updateTrack moves the panes; endTrack calls the empty adjustPosition, so nothing
     * changes when the drag ends.
     */
    public void updateTrack(Int32 x, Int32 y) { setPosition(x, y); }
    public void endTrack(Int32 x, Int32 y) { adjustPosition(x, y); }

    public void resetState() {
        super.initializeClone();
        this.reset();
    }

    /**
     * Replaces bounds, gap and the flag with default instances but keeps both pane references.
     */
    public void reset() {
        this.bounds = new Bounds();
        this.gap = new Double();
        this.horizontal = new Boolean();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms();
    }

    /**
     * The write order here must match readObject field for field.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        stream.write(0);
        stream.writeObject(this.firstPane);
        stream.writeObject(this.secondPane);
        stream.writeObject(this.bounds);
        stream.writeObject(this.gap);
        stream.writeObject(this.horizontal);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        stream.readByte();
        this.reset();
        this.firstPane = (Pane)stream.readObject();
        this.secondPane = (Pane)stream.readObject();
        this.bounds = (Bounds)stream.readObject();
        this.gap = (Double)stream.readObject();
        this.horizontal = (Boolean)stream.readObject();
    }
}
