/*
 * Holds a series, a point and a HighlightCondition value as plain ints with no change
 * notification; series and point start at -3 and condition at 1. handleChange persists the three
 * with -3, -3 and 0 as the bag's defaults, so the constructor's condition 1 differs from the
 * default the bag is given. The other accessors only rename getCondition, setCondition and
 * getSeries.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class ConditionalHighlightAttributes extends com.belnevo.sfxnet.System.Object implements ChangeListener {
    private int series = 0;
    private int point = 0;
    private int condition = 0;

    public ConditionalHighlightAttributes() {
        super();
        series = point = -3;
        condition = 1;
    }

    public int getSeries() {
        return series;
    }

    public void setSeries(int value) {
        series = value;
    }

    public int getPoint() {
        return point;
    }
    
    public void setPoint(int value) {
        point = value;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int value) {
        condition = value;
    }

    public void handleChange(boolean saving, ChartPropertyBag stream) {
        ChartPropertyBag.IntProperty prop = new ChartPropertyBag.IntProperty("Series", series, -3);
        stream.setIntProperty(prop);
        series = prop.value;

        prop = new ChartPropertyBag.IntProperty("Point", point, -3);
        stream.setIntProperty(prop);
        point = prop.value;

        // The int is wrapped as a HighlightCondition holder for resolveEnum, with 0 as default,
        // and unwrapped with getEnumValue.
        condition = HighlightCondition.Underlying.getEnumValue(
            stream.resolveEnum("Condition",
            HighlightCondition.Underlying.fromInt(condition),
            HighlightCondition.Underlying.fromInt(0)));
    }

    /**
     * Copies all three fields after the base copy; there are no references to share.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((ConditionalHighlightAttributes) obj);
        series = ((ConditionalHighlightAttributes) obj).series;
        point = ((ConditionalHighlightAttributes) obj).point;
        condition = ((ConditionalHighlightAttributes) obj).condition;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    /** The browser highlight form's name of setCondition. */
    public void applyCondition(int value) { setCondition(value); }
    // The version-8 highlight filters' names: the condition as a HighlightCondition and the series it restricts to.
    public HighlightCondition.Underlying getSettings() { return new HighlightCondition.Underlying(getCondition()); }
    public com.belnevo.sfxnet.System.Int32 getIndex() { return new com.belnevo.sfxnet.System.Int32(getSeries()); }
}
