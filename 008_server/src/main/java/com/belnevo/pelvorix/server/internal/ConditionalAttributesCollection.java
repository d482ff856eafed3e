/*
 * Keeps an ordered list of ConditionalAttributes and, for each series and point of the chart's
 * primary brush, writes the first entry whose condition applies into the chart's
 * PointAttributesCollection, or null where none applies. applyConditions drives this through
 * updatePoint; it runs after Add, insertItem and addRange, after removeAt while items remain, and
 * when an entry refreshes. suspend and resume keep a counter, and nothing is evaluated while it is
 * non-zero or the list is empty. bindAttributes takes the point-attributes collection from the
 * host chart when a host is attached.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.ObjectCollection;

public class ConditionalAttributesCollection extends PointAttributesAwareCollection implements ChangeListener, ItemRenderer, AttributesSource {

    private PointAttributesCollection pointAttributes = null;
    /**
     * Evaluation runs only at exactly 0; the counter is not clamped, so an extra resume makes it
     * -1 and keeps evaluation off until a matching suspend.
     */
    private int suspendCount = 0;
    private boolean showInLegend = false;

    public ConditionalAttributesCollection() {
        this(null, null);
    }

    public ConditionalAttributesCollection(ChartHost chartHost, PointAttributesCollection points) {
        super(chartHost, 1052704);
        showInLegend = true;
        pointAttributes = points;
    }

    @Override
    public boolean isVisible() {
        return showInLegend;
    }

    private boolean canEvaluate() {
        return suspendCount == 0 && getCount() > 0;
    }

    public boolean getShowInLegend() {
        return showInLegend;
    }

    public void setShowInLegend(boolean value) {
        showInLegend = value;
        markChanged();
    }

    public ConditionalAttributes getItemConditionalAttributes(int itemIndex) {
        return (ConditionalAttributes)super.getItem(itemIndex);
    }

    /**
     * Items are serialized before ShowInLegend, whose default in the bag is true.
     */
    @Override
    public void handleChange(boolean saving, ChartPropertyBag stream) {
        super.serializeItems(saving);
        ChartPropertyBag.BooleanProperty prop = new ChartPropertyBag.BooleanProperty("ShowInLegend", showInLegend, true);
        stream.setBooleanProperty(prop);
        showInLegend = prop.value;
    }

    public void setOwner(ChartHost owner) { attachHost(owner); }

    @Override
    public void attachHost(ChartHost host) {
        super.setHost(host);
        bindAttributes();
    }

    protected com.belnevo.sfxnet.System.Object createItem() {
        return new ConditionalAttributes();
    }

    @Override
    public int getIndex2() {
        return isVisible() ? getLineCount() : 0;
    }

    /**
     * Example: timestamp 6 has bit value 2 set, so the result is true unless style flag 256 is
     * set.
     */
    @Override
    public boolean setItem(ChartModelBase model) {
        return ((model.timestamp & 2L) != 0L && !model.hasStyleFlag(256));
    }

    // the first matching item wins
    private void evaluateItem(ChartSeriesSource source, PointEventArgs args) {
        // i tracks the position of the current item so the match is reported as an index; if no
        // item matches, args is left unchanged.
        int i = 0;
        int series = args.getSeries(), point = args.getPoint();
        Enumerator items = ((Enumerable) this).getEnumerator();

        while (items.moveNext().mValue) {
            if (((ConditionalAttributes) items.getCurrent()).appliesTo(source, series, point)) {
                args.setAttributes(i);
                return;
            }
            i++;
        }
    }

    // The version-8 painters' lookup: the first item whose condition holds for the point, or null.
    public PointAttributes find(ChartSeriesSource source, int series, int point) { PointEventArgs args = new PointEventArgs(series, point); evaluateItem(source, args); return args.getAttributes() >= 0 && args.getAttributes() < getCount() ? getItemConditionalAttributes(args.getAttributes()) : null; }

    /**
     * find does the same lookup but skips canEvaluate, so it still answers while evaluation is
     * suspended.
     */
    public void updatePoint(ChartSeriesSource source, int series, int point) {
        int att;
        int s, p;

        if (!canEvaluate()) {
            return;
        }

        PointEventArgs args = new PointEventArgs(series, point);
        evaluateItem(source, args);

        ((Chart)getChartHost()).fireClick(args);

        // Series and point are read back from args after fireClick, so the values args holds at
        // that point are the ones used.
        att = args.getAttributes();
        s = args.getSeries();
        p = source.getPointStyle(args.getPoint());

        // Any index outside 0 to count - 1, such as when nothing matched, stores null for the
        // point.
        if (att >= 0 && att < getCount()) {
            pointAttributes.setPointAttributes(s, p, getItemConditionalAttributes(att));
        }
        else {
            pointAttributes.setPointAttributes(s, p, (PointAttributes)null);
        }
    }

    private void markChanged() {
        setDirty(4128);
    }

    // The version-7 name of the base class's notifyAmbient (the same flag values, e.g. 33554432).
    private void setDirty(int flags) { notifyAmbient(flags); }
    // The owner chart, which the base class keeps as its ambient.
    private ChartHost getChartHost() { return (ChartHost) getAmbient(); }

    public void applyConditions() {
        int s, p;
        int i, j;
        ChartSeriesSource source;
        int rc, pc;

        if (!canEvaluate()) {
            return;
        }

        // With no host or no primary brush nothing changes, and the point attributes keep their
        // previous entries.
        if (getChartHost() == null || getChartHost().getScaleInfo().primaryBrush == null) {
            return;
        }

        // Cleared first, so entries for points no longer in the source do not remain.
        pointAttributes.Clear();
        s = p = 0;

        source = getChartHost().getScaleInfo().primaryBrush;

        rc = source.getSeries();
        pc = source.getPoints();

        // Point is the outer loop and series the inner, e.g. 2 series by 3 points gives 6
        // updatePoint calls ordered by point.
        for (p = 0; p < pc; p++) {
            for (s = 0; s < rc; s++) {
                updatePoint(source, s, p);
            }
        }

        // The legend is marked changed only when it is shown, but flag 32 is raised on every
        // completed pass.
        if (showInLegend) {
            markChanged();
        }
        setDirty(32);
    }

    public void bindAttributes() {
        if (getChartHost() == null) {
            return;
        }

        pointAttributes = ((Chart)getChartHost()).getPointAttributes();
    }

    public void suspend() {
        suspendCount++;
    }

    public void resume() {
        suspendCount--;
    }

    /**
     * Empties both the list and the point attributes it had written.
     */
    @Override
    public void Clear() {
        super.Clear();
        setDirty(33554432);
        if (pointAttributes != null) {
            pointAttributes.Clear();
        }
    }

    /**
     * With items left the remaining conditions are re-applied; with none, the point attributes are
     * cleared directly because applyConditions would return early on an empty list.
     */
    @Override 
    public void removeAt(int index) {
        super.removeAt(index);
        setDirty(33554432);
        if (getCount() > 0) {
            applyConditions();
        }
        else if (pointAttributes != null) {
            pointAttributes.Clear();
        }
    }

    public void addAttributes(ConditionalAttributes value) {
        super.remove(value);
        setDirty(33554432);
        if (getCount() > 0) {
            applyConditions();
        }
        else if (pointAttributes != null) {
            pointAttributes.Clear();
        }
    }

    public void addRange(ConditionalAttributes[] values) {
        super.addRange(values);
        setDirty(33554432);
        applyConditions();
    }

    /**
     * Re-evaluation runs after the add, but still returns early while suspended.
     */
    public void Add(ConditionalAttributes value) {
        super.Add(value);
        setDirty(33554432);
        applyConditions();
    }

    public void insertItem(int index, ConditionalAttributes value) {
        super.insert(index, value);
        setDirty(33554432);
        applyConditions();
    }

    public void copyTo(ConditionalAttributes[] array, int index) {
        super.copyTo(array, index);
    }

    /**
     * The point-attributes collection is shared with the source, and the suspend count is copied
     * too.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((com.belnevo.sfxnet.System.Object)(ConditionalAttributesCollection)obj);
        this.pointAttributes = ((ConditionalAttributesCollection)obj).pointAttributes;
        this.suspendCount = ((ConditionalAttributesCollection)obj).suspendCount;
        this.showInLegend = ((ConditionalAttributesCollection)obj).showInLegend;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
