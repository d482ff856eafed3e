/*
 * A point-attributes entry that applies to a point when its Condition holds, optionally only for
 * one series. The owning collection is attached through attach; refresh, which the condition calls
 * as this entry is its owner, asks that collection to re-run applyConditions over all points once
 * the host chart is initialized, then invalidates with flag 32. handleChange persists Series and
 * the Condition and re-links the condition's owner after a load.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class ConditionalAttributes extends PointAttributes implements ChangeListener, ItemStyle, Refreshable, ITextHolder, IIndexSetter, ILabelAwareCollectionItem {
    private StatusReporter collection = null;
    /**
     * -1, set by the constructor, means every series; any other value limits matching to that
     * series.
     */
    private int series = 0;
    private Condition condition = null;
    private int m_index = 0;

    public ConditionalAttributes() {
        super();
        series = -1;
    }

    /**
     * A condition made here has no owner, so its setters do not refresh this entry until
     * setCondition or a load rewires it.
     */
    public ConditionalAttributes(double from, double to, Color color) {
        this();
        condition = new Condition(from, to);
        this.setColor(color);
    }

    public PointAttributes asPointAttributes() { return this; }

    // The owner chart, which the base class keeps as its ambient.
    public ChartHost getHost() { return (ChartHost) getAmbient(); }

    public PointAttributes getAttributes() { return asPointAttributes(); }

    /**
     * Created lazily with this entry as owner, so a caller that only reads the condition still
     * gets one wired for refresh.
     */
    public Condition getCondition() {
        if (condition == null) {
            condition = new Condition(this);
        }
        return condition;
    }

    public int getSeriesToAffect() {
        return series;
    }

    /**
     * Stores the filter, passes it to the base class, and re-runs the collection's evaluation.
     */
    public void setSeriesToAffect(int value) {
        series = value;
        super.setSeries(value);
        notifyCollection();
    }

    @Override
    public void handleChange(boolean saving, ChartPropertyBag stream) {
        super.handleChange(saving, stream);
        ChartPropertyBag.IntProperty prop = new ChartPropertyBag.IntProperty("Series", series, -1);
        stream.setIntProperty(prop);
        series = prop.value;

        condition =
            (Condition)stream.resolveValue("Condition", condition,
                "Condition", 0);

        // Only on load is the owner rewired, since the bag may have put a new Condition object
        // into the field.
        if (!saving && condition != null) {
            condition.owner = this;
        }
    }

    public void attach(StatusReporter collection) {
        this.collection = collection;
    }

    public void attach(ILabelAwareCollection label) { attach((StatusReporter) label); }

    /**
     * The collection is re-evaluated only with an initialized host, but invalidate(32) runs every
     * time.
     */
    public void refresh() {
        if (getHost() != null && getHost().isInitialized()) {
            notifyCollection();
        }
        invalidate(32);
    }

    public void setIndex(int value) {
        m_index = value;
    }

    /**
     * The attached reporter must be a ConditionalAttributesCollection, or the cast throws
     * ClassCastException.
     */
    private void notifyCollection() {
        if (collection != null) {
            ((ConditionalAttributesCollection)collection).applyConditions();
        }
    }

    @Override
    public boolean setValue(int mask, com.belnevo.sfxnet.System.Object value) {
        // For mask 33 the value's text is reported to the collection under this entry's index
        // before the base class stores it.
        if (mask == 33) {
            if (collection != null) {
                collection.report(m_index, com.belnevo.sfxnet.System.String.valueOf(value));
            }
        }
        return super.setValue(mask, value);
    }

    /**
     * Example: with this.series 2 a point of series 1 is rejected here, while -1 lets every series
     * through to the condition.
     */
    public boolean appliesTo(ChartSeriesSource source, int series, int point) {
        if (condition == null) {
            return false;
        }
        else if (this.series != -1 && this.series != series) {
            return false;
        }
        return condition.appliesTo(source, series, point);
    }

    @Override
    public String getDisplayName() {
        return getText();
    }

    /**
     * The Condition object is shared, not duplicated, and its owner still points to the source
     * entry.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((ConditionalAttributes) obj);
        this.collection = ((ConditionalAttributes)obj).collection;
        this.series = ((ConditionalAttributes)obj).series;
        this.condition = ((ConditionalAttributes)obj).condition;
        m_index = ((ConditionalAttributes)obj).m_index;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /** Version 8's setter: the condition becomes this entry's (its changes refresh this entry), and the entry is re-evaluated. */
    public void setCondition(Condition value) { condition = value; if (value != null) value.owner = this; refresh(); }
}
