package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComponentBase;

/**
 * Tests a value against a range on one data source of a point. Every setter passes the change to
 * owner so the holder can re-evaluate.
 */
public class Condition extends ComponentBase implements ChangeListener {
    private double from = 0;
    private double to = 0;
    private boolean fromOpen = false;
    private boolean toOpen = false;
    private boolean inverse = false;
    private boolean active = false;
    private int dataSource = 0;

    public Refreshable owner = null;

    /**
     * Infinite bounds with closed ends mean every number matches until the range is narrowed. NaN
     * still fails both comparisons.
     */
    public Condition() {
        this(Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY);
    }

    public Condition(double from, double to) {
        super();
        this.from = from;
        this.to = to;
        // The field starts false, but every constructor ends here, so new conditions are active.
        // The serialized default for Active is also true.
        this.active = true;
        this.dataSource = 0;
    }

    public Condition(Refreshable owner) {
        this();
        this.owner = owner;
    }

    public double getFrom() {
        return from;
    }

    public void setFrom(double value) {
        from = value;
        notifyChanged();
    }

    public boolean getFromOpen() {
        return fromOpen;
    }

    public void setFromOpen(boolean value) {
        fromOpen = value;
        notifyChanged();
    }

    public double getTo() {
        return to;
    }

    public void setTo(double value) {
        to = value;
        notifyChanged();
    }

    public boolean getToOpen() {
        return toOpen;
    }

    public void setToOpen(boolean value) {
        toOpen = value;
        notifyChanged();
    }

    public boolean getInverse() {
        return inverse;
    }

    public void setInverse(boolean value) {
        inverse = value;
        notifyChanged();
    }

    public boolean getActive() {
        return active;
    }

    public void setActive(boolean value) {
        active = value;
        notifyChanged();
    }

    public int getDataSource() {
        return dataSource;
    }

    public void setDataSource(int value) {
        dataSource = value;
        notifyChanged();
    }

    /**
     * One routine serves both save and load. Each property carries the current value and a
     * default, and the field is assigned back from it. The defaults mirror the no-argument
     * constructor.
     */
    @Override
    public void handleChange(boolean saving, ChartPropertyBag stream) {
        ChartPropertyBag.DoubleRangeProperty prop;

        prop = new ChartPropertyBag.DoubleRangeProperty("From", from, Double.NEGATIVE_INFINITY);
        stream.setDoubleRangeProperty(prop);
        from = prop.value;

        prop = new ChartPropertyBag.DoubleRangeProperty("To", to, Double.POSITIVE_INFINITY);
        stream.setDoubleRangeProperty(prop);
        to = prop.value;

        ChartPropertyBag.BooleanProperty bprop = new ChartPropertyBag.BooleanProperty("FromOpen", fromOpen, false);
        stream.setBooleanProperty(bprop);
        fromOpen = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("ToOpen", toOpen, false);
        stream.setBooleanProperty(bprop);
        toOpen = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("Inverse", inverse, false);
        stream.setBooleanProperty(bprop);
        inverse = bprop.value;

        bprop = new ChartPropertyBag.BooleanProperty("Active", active, true);
        stream.setBooleanProperty(bprop);
        active = bprop.value;

        dataSource = DataElement.Underlying.toInt(stream.resolveEnum("DataElement",
                DataElement.Underlying.fromInt(dataSource), DataElement.Underlying.fromInt(0)));
    }

    public String getDisplayName() {
        return "Condition";
    }
    /**
     * With from 10, to 20 and fromOpen set, 10 fails and 20 passes. With inverse set the result is
     * negated, so 25 matches. NaN fails both bounds, so it matches only when inverse is set.
     */
    public boolean matches(double value) {
        boolean fromValid, toValid;

        fromValid = fromOpen ? value > from : value >= from;
        toValid = toOpen ? value < to : value <= to;

        return inverse ?
                !fromValid || !toValid :
                fromValid && toValid;
    }

    /**
     * Does nothing while owner is null, as after the two-argument constructor.
     */
    private void notifyChanged() {
        if (owner != null) {
            owner.refresh();
        }
    }

    public boolean appliesTo(ChartSeriesSource source, int series, int point) {
        DoubleData dd;
        double val = Double.NaN;

        if (!active) {
            return false;
        }

        dd = null;

        // 0 reads axis data, 1 reads X values, and any other value reads Y values.
        switch (dataSource) {
            case 0:
                dd = source.getAxisData();
                break;
            case 1:
                dd = source.getXValues();
                // without X data the 1-based point index is used
                val = point + 1;
                break;
            default:
                dd = source.getYFromValues();
                break;
        }

        // An invalid source keeps the fallback value. Only the X case sets one (point 4 gives 5),
        // so the other cases return false here.
        if (dd.isValid()) {
            val = dd.getValue(series, point);
        }
        else if (com.belnevo.sfxnet.System.Double.isNaN(val)) {
            return false;
        }

        return matches(val);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj) {
        super.copyFrom((Condition) obj);
        from = ((Condition)obj).from;
        to = ((Condition)obj).to;
        fromOpen = ((Condition)obj).fromOpen;
        toOpen = ((Condition)obj).toOpen;
        inverse = ((Condition)obj).inverse;
        active = ((Condition)obj).active;
        dataSource = ((Condition)obj).dataSource;
        // Owner is copied by reference, so the copy refreshes the same holder.
        owner = ((Condition)obj).owner;
        return this;
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }
}
