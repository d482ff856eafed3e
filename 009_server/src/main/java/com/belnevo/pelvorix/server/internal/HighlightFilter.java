/*
 * Decides how chart elements are drawn when highlighting by one axis and a threshold value.
 * findState maps an element kind and object to Normal, Dimmed or Highlighted. findHighlightable
 * reports whether a kind can be highlighted and fills axis-value objects with this filter's axis
 * and threshold. Series points are judged by comparing their data value with the threshold under
 * the stored condition, which getStateForValue passes through normalizeCondition whenever inverted
 * is set; inverted starts from the modifier keys and collect can later resync it. Most other kinds
 * are sorted by whether they share this filter's axis or its pane.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.HighlightType;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.Highlightable;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class HighlightFilter extends com.belnevo.sfxnet.System.Object implements HighlightSource
{


    private Axis axis = (Axis)null;

    private com.belnevo.sfxnet.System.Double threshold = new com.belnevo.sfxnet.System.Double(0.0);

    private Chart chart = (Chart)null;

    protected com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);

    private HighlightCondition.Underlying condition = new HighlightCondition.Underlying();

    private Pane pane = (Pane)null;

    private com.belnevo.sfxnet.System.Boolean useAxisValue = new com.belnevo.sfxnet.System.Boolean(false);

    /**
     * threshold, condition and useAxisValue are copied into the filter's own holders, while chart
     * and axis are kept by reference. inverted is set when the modifier keys reported by
     * RuntimeContext, masked with Keys.Modifiers, are not zero.
     */
    public HighlightFilter (Chart chart, Axis axis, com.belnevo.sfxnet.System.Double threshold, HighlightCondition.Underlying condition, com.belnevo.sfxnet.System.Boolean useAxisValue)
    {
        this.chart = chart;
        this.axis = axis;
        this.threshold.assign(threshold);
        this.condition.assign(condition);
        this.useAxisValue.assign(useAxisValue);
        // Starts inverted when the runtime layout flags carry the reversed flag
        this.inverted.assign(com.belnevo.sfxnet.internal.Keys.Underlying.isNotEqual(com.belnevo.sfxnet.internal.Keys.Underlying.and(com.belnevo.sfxnet.internal.RuntimeContext.getModifierKeys(), com.belnevo.sfxnet.internal.Keys.Modifiers.mUnderlyingValue), new com.belnevo.sfxnet.internal.Keys.Underlying(0)));
        // axis must be non-null here. pane is taken from its owner pane, and only copyFrom
        // replaces it afterwards.
        this.pane = this.axis.getOwnerPane();
    }

    // -1: no base index restriction
    protected Int32 getBaseIndex ()
    {
        // Protected, so subclasses may override it. With -1 here, findState never takes its
        // base-index branch, and findHighlightable's type 0 depends on the condition alone.
        return Int32.negate(new Int32(1));
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean equalsBoxed (com.belnevo.sfxnet.System.Object o)
    {
        HighlightFilter filter = o instanceof HighlightFilter ? (HighlightFilter)o : (HighlightFilter)null;
        if (referenceEquals(filter, (HighlightFilter)null).mValue)
        {
            return new com.belnevo.sfxnet.System.Boolean(false);
        }
        else
        {
            // Equality uses axis, threshold and inverted only; two filters that differ just in
            // condition, chart or useAxisValue compare equal.
            return new com.belnevo.sfxnet.System.Boolean(Axis.areEqual(this.axis, filter.axis).mValue && com.belnevo.sfxnet.System.Double.areEqual(this.threshold, filter.threshold).mValue && com.belnevo.sfxnet.System.Boolean.areEqual(this.inverted, filter.inverted).mValue);
        }
    }

    @Override
    public Int32 getHashCodeValue ()
    {
        return super.getHashCodeValue();
    }

    private static HighlightCondition.Underlying normalizeCondition(HighlightCondition.Underlying cond)
    {
        // Underlying value 1 becomes LessThan and 2 becomes GreaterThan; any other value is
        // returned as is. The argument object itself is modified and returned, so both callers
        // pass a copy to keep this.condition intact.
        switch (cond.mValue)
        {
            case 1:
                cond.assign(HighlightCondition.LessThan.mUnderlyingValue);
                break;
            case 2:
                cond.assign(HighlightCondition.GreaterThan.mUnderlyingValue);
                break;
        }
        return cond;
    }

    protected HighlightState.Underlying getStateForValue(com.belnevo.sfxnet.System.Double value)
    {
        // Works on a copy so inversion never alters the stored condition. Only GreaterThan is
        // tested directly; every other condition, None included, falls to the lower branch.
        // Example with threshold 10: under GreaterThan, 10 is Dimmed and 12 Highlighted; under any
        // other condition, 8 is Highlighted and 10 Dimmed.
        HighlightCondition.Underlying condition = this.condition.copy();
        if (this.inverted.mValue)
            condition.assign(normalizeCondition(condition.copy()));
        if (HighlightCondition.Underlying.areEqual(condition, HighlightCondition.GreaterThan.mUnderlyingValue).mValue)
        {
            if (com.belnevo.sfxnet.System.Double.lessOrEqual(value, this.threshold).mValue)
                return HighlightState.Dimmed.mUnderlyingValue;
        }
        else if (com.belnevo.sfxnet.System.Double.greaterOrEqual(value, this.threshold).mValue)
        {
            return HighlightState.Dimmed.mUnderlyingValue;
        }

        return HighlightState.Highlighted.mUnderlyingValue;
    }

    public HighlightState.Underlying findState(HighlightType.Underlying type, com.belnevo.sfxnet.System.Object hlObject)
    {
        // Each case casts hlObject to the class it expects, so a caller must pass the object that
        // matches type or a ClassCastException follows. Types 1 and 7, like any other unlisted
        // value, fall to default and come back Normal.
        switch (type.mValue)
        {
            case 0:
            case 2:
            {
                SeriesPointFlags layout = (SeriesPointFlags)hlObject;
                Int32 index = layout.getFirstIndex().copy();
                // A negative first index returns Normal before the series attributes are looked up
                // with it.
                if (Int32.lessThan(index, new Int32(0)).mValue)
                {
                    return HighlightState.Normal.mUnderlyingValue;
                }
                else
                {
                    if (Int32.greaterOrEqual(getBaseIndex(), new Int32(0)).mValue)
                    {
                        if (Int32.areNotEqual(index, getBaseIndex()).mValue)
                            return HighlightState.Dimmed.mUnderlyingValue;
                    }

                    SeriesAttributes sattr = this.chart.getSeriesAttributes().getItemSeriesAttributes(layout.getFirstIndex().copy());

                    // A filter with a pane leaves series from other panes Normal rather than
                    // Dimmed.
                    if (Pane.areNotEqual(this.pane, (Pane)null).mValue)
                    {
                        if (Pane.areNotEqual(this.pane, sattr.getPane()).mValue)
                        {
                            return HighlightState.Normal.mUnderlyingValue;
                        }
                    }

                    Axis primaryAxis = (Axis)null;
                    DoubleData mat = (DoubleData)null;
                    // getEnabled2 on the filter's axis picks the X axis and X values; otherwise
                    // the Y axis and Y values are used. A series bound to a different axis is
                    // Dimmed.
                    if (this.axis.getEnabled2().mValue)
                    {
                        primaryAxis = sattr.getAxisX();
                        mat = this.chart.getDataValues().getXValues();
                    }
                    else
                    {
                        primaryAxis = sattr.getAxisY();
                        mat = this.chart.getDataValues().getYValues();
                    }

                    if (Axis.areNotEqual(primaryAxis, this.axis).mValue)
                    {
                        return HighlightState.Dimmed.mUnderlyingValue;
                    }

                    // Tests the stored condition, not the inverted one. Any type other than
                    // HighlightType.SeriesPoint stops here as Normal.
                    if (com.belnevo.sfxnet.System.Boolean.not(mat.hasValues()).mValue || HighlightCondition.Underlying.areEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue || HighlightType.Underlying.areNotEqual(type, HighlightType.SeriesPoint.mUnderlyingValue).mValue)
                    {
                        return HighlightState.Normal.mUnderlyingValue;
                    }

                    Int32 lastIndex = layout.getLastIndex().copy();
                    // A negative last index skips the value test and yields Highlighted.
                    if (Int32.greaterOrEqual(lastIndex, new Int32(0)).mValue)
                    {
                        HighlightState.Underlying state = this.getStateForValue(mat.getValue(index.copy(), lastIndex.copy()).copy()).copy();
                        // For a visible, enabled point that passes, the following point is tested
                        // too, and its result replaces the state when that point exists. Example:
                        // with five points and lastIndex 4, index 5 is not below the count, so the
                        // result for point 4 stands.
                        if (layout.isVisible().mValue && layout.isEnabled().mValue && HighlightState.Underlying.areEqual(state, HighlightState.Highlighted.mUnderlyingValue).mValue)
                        {
                            lastIndex = Int32.add(lastIndex, new Int32(1)).copy();
                            if (Int32.lessThan(lastIndex, this.chart.getDataValues().getPointCount()).mValue)
                            {
                                state.assign(this.getStateForValue(mat.getValue(index.copy(), lastIndex.copy()).copy()));
                            }
                        }

                        return state;
                    }
                    else
                    {
                        return HighlightState.Highlighted.mUnderlyingValue;
                    }
                }
            }

            case 3:
            case 4:
            {
                AxisValue axisValue = (AxisValue)hlObject;
                Axis otherAxis = axisValue.getAxis();
                // An AxisValue on another axis is Dimmed only when that axis has the same
                // getEnabled2 value and the same owner pane; otherwise it is Normal.
                if (Axis.areNotEqual(this.axis, otherAxis).mValue)
                {
                    if (com.belnevo.sfxnet.System.Boolean.areEqual(this.axis.getEnabled2(), otherAxis.getEnabled2()).mValue && Pane.areEqual(this.axis.getOwnerPane(), otherAxis.getOwnerPane()).mValue)
                        return HighlightState.Dimmed.mUnderlyingValue;
                    return HighlightState.Normal.mUnderlyingValue;
                }

                // For HighlightType.AxisValue on this axis, useAxisValue off gives Normal, and the
                // value must equal threshold exactly to stay Highlighted. Any other type here is
                // Highlighted once the axis matches.
                if (HighlightType.Underlying.areEqual(type, HighlightType.AxisValue.mUnderlyingValue).mValue)
                {
                    if (com.belnevo.sfxnet.System.Boolean.not(this.useAxisValue).mValue)
                        return HighlightState.Normal.mUnderlyingValue;
                    if (com.belnevo.sfxnet.System.Double.areNotEqual(this.threshold, axisValue.getValue()).mValue)
                        return HighlightState.Dimmed.mUnderlyingValue;
                }

                return HighlightState.Highlighted.mUnderlyingValue;
            }

            case 5:
            {
                // Depends on useAxisValue alone; hlObject is not read.
                if (com.belnevo.sfxnet.System.Boolean.not(this.useAxisValue).mValue)
                    return HighlightState.Normal.mUnderlyingValue;
                return HighlightState.Dimmed.mUnderlyingValue;
            }

            case 6:
            {
                // Normal for a section on this filter's axis, Dimmed for a section on any other
                // axis.
                return Axis.areEqual(((AxisSectionTarget)hlObject).getAxis(), this.axis).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
            }

            case 8:
            {
                // Grid lines whose axis sits in another pane stay Normal; those in this filter's
                // pane are Dimmed.
                return Pane.areNotEqual(((CustomGridLine)hlObject).getAxis().getOwnerPane(), this.axis.getOwnerPane()).mValue ? HighlightState.Normal.mUnderlyingValue : HighlightState.Dimmed.mUnderlyingValue;
            }

            default:
                return HighlightState.Normal.mUnderlyingValue;
        }
    }

    public Highlightable.Underlying findHighlightable(HighlightType.Underlying type, com.belnevo.sfxnet.System.Object hlObject)
    {
        // Types 3 and 4 write this filter's axis and threshold into the given AxisValue, so the
        // caller passes an object to be filled. Type 4 does so only when useAxisValue is set.
        switch (type.mValue)
        {
            case 3:
            {
                AxisValue accessor = (AxisValue)hlObject;
                accessor.setAxis(this.axis);
                accessor.setValue(this.threshold);
                return Highlightable.Yes.mUnderlyingValue;
            }

            case 4:
            {
                if (com.belnevo.sfxnet.System.Boolean.not(this.useAxisValue).mValue)
                    return Highlightable.No.mUnderlyingValue;
                AxisValue axisValue = (AxisValue)hlObject;
                axisValue.setAxis(this.axis);
                axisValue.setValue(this.threshold);
                return Highlightable.Yes.mUnderlyingValue;
            }

            case 0:
            {
                // Types 0 and 2 react oppositely to a None condition: None gives Yes combined with
                // Unknown for type 0, and No for type 2.
                if (HighlightCondition.Underlying.areEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue || Int32.greaterOrEqual(this.getBaseIndex(), new Int32(0)).mValue)
                {
                    return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
                }
                return Highlightable.No.mUnderlyingValue;
            }

            case 2:
            {
                if (!HighlightCondition.Underlying.areEqual(this.condition, HighlightCondition.None.mUnderlyingValue).mValue)
                {
                    return Highlightable.Underlying.or(Highlightable.Yes.mUnderlyingValue, Highlightable.Unknown.mUnderlyingValue);
                }
                return Highlightable.No.mUnderlyingValue;
            }

            default:
                return Highlightable.No.mUnderlyingValue;
        }
    }

    /**
     * Returns false and leaves inverted as is when it already equals new com.belnevo.sfxnet.internal.KeyEventArgs(0).isModifierPressed(), or
     * when normalizeCondition would not change the condition. Returns true after inverted was
     * updated.
     */
    public com.belnevo.sfxnet.System.Boolean collect(com.belnevo.sfxnet.System.Boolean scsRenderer, com.belnevo.sfxnet.System.IntPtr handle)
    {
        if (com.belnevo.sfxnet.System.Boolean.areEqual(this.inverted, new com.belnevo.sfxnet.internal.KeyEventArgs(0).isModifierPressed()).mValue || HighlightCondition.Underlying.areEqual(this.condition, normalizeCondition(this.condition.copy())).mValue)
            return new com.belnevo.sfxnet.System.Boolean(false);
        // Once this is set to true, later getStateForValue calls apply normalizeCondition.
        this.inverted.assign(new com.belnevo.sfxnet.internal.KeyEventArgs(0).isModifierPressed());
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    public LayerContainer getHighlightInfo()
    {
        // Builds a new LayerContainer around the axis on each call.
        return new LayerContainer(this.axis);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom (com.belnevo.sfxnet.System.Object value)
    {
        // axis, chart and pane are shared by reference with the source; the other fields are
        // copied into this filter's own holders.
        super.copyFrom((HighlightFilter)value);
        this.axis = ((HighlightFilter)value).axis;
        this.threshold.assign(((HighlightFilter)value).threshold);
        this.chart = ((HighlightFilter)value).chart;
        this.inverted.assign(((HighlightFilter)value).inverted);
        this.condition.assign(((HighlightFilter)value).condition);
        this.pane = ((HighlightFilter)value).pane;
        this.useAxisValue.assign(((HighlightFilter)value).useAxisValue);
        return this;
    }

    @Override
    public void initFields ()
    {
        // Recreates the value holders; axis, chart and pane are left as they are.
        super.initFields();
        this.threshold = new com.belnevo.sfxnet.System.Double();
        this.inverted = new com.belnevo.sfxnet.System.Boolean();
        this.condition = new HighlightCondition.Underlying();
        this.useAxisValue = new com.belnevo.sfxnet.System.Boolean();
    }

    public static Assembly GetAssembly ()
    {
        return new PelvoRix_WebForms();
    }

}
