/*
 * Mutable holder of an axis and a value. For type 3, AxisHighlightResolver.getStateFor writes its
 * axis into the holder, and getFlagsFor later compares that axis with its own.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisValueTarget extends com.belnevo.sfxnet.System.Object {
	private Axis axis = null;
	private double value = 0.0D;

	/**
	 * The value stays 0.0 when this constructor is used.
	 */
	public AxisValueTarget(Axis axis) {
		this.setAxis(axis);
	}

	public AxisValueTarget(Axis axis, double value) {
		this.setAxis(axis);
		this.setValue(value);
	}

	public Axis getAxis() {
		return this.axis;
	}

	/**
	 * Public so that a resolver can overwrite the axis after the target is built.
	 */
	public void setAxis(Axis value) {
		this.axis = value;
	}

	public double getValue() {
		return this.value;
	}

	public void setValue(double value) {
		this.value = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		super._shallowCopyFrom((AxisValueTarget)obj);
		this.axis = ((AxisValueTarget)obj).axis;
		this.value = ((AxisValueTarget)obj).value;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
