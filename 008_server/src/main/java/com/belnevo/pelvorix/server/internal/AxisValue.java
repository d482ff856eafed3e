package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A mutable pairing of an axis with a value on that axis. copyFrom shares the axis reference.
 */
public final class AxisValue extends com.belnevo.sfxnet.System.Object {

    private Axis axis;
    private double value;

    public AxisValue(Axis axis, double value) {
        this.axis = null;
        this.value = 0.0;
        this.axis = axis;
        this.value = value;
    }

    /**
     * value starts at 0.0 until setValue is called.
     */
    public AxisValue(Axis axis) {
        this.axis = null;
        this.value = 0.0;
        this.axis = axis;
    }

    public Axis getAxis() {
        return this.axis;
    }

    public void setAxis(Axis axis) {
        this.axis = axis;
    }

    public double getValue() {
        return this.value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object clone) {
        super.copyFrom((AxisValue) clone);
        AxisValue wrapper = (AxisValue) clone;
        this.axis = wrapper.axis;
        this.value = wrapper.value;

        return (com.belnevo.sfxnet.System.Object) this;
    }

    // The version-8 scale sections' (ScaleSection) use of the name: a plain value on no axis, and the
    // operators they convert and compare it with. A date counts as ChartDateValue counts it.
    public static AxisValue of(double value) { return new AxisValue(null, value); }
    public static double toDouble(AxisValue value) { return value.getValue(); }
    public static double fromDateTime(com.belnevo.sfxnet.System.DateTime date) { return ChartDateValue.fromDateTime(date); }
    public static boolean areEqual(AxisValue a, AxisValue b) { return a.getValue() == b.getValue(); }
    public static boolean notEqual(AxisValue a, AxisValue b) { return !areEqual(a, b); }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms();
    }

    public void setValue(com.belnevo.sfxnet.System.Double value) { setValue(value.mValue); }

    /** The value as text, as a Double writes it (the scale form shows its bounds so). */
    @Override
    public java.lang.String toString() { return com.belnevo.sfxnet.System.Double.valueOf(value).ToString(); }
}
