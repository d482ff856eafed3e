/*
 * Pairs an Axis with a double value. The value holder is created once per instance, and setValue
 * and assignFrom write into it rather than replace it.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisValue extends com.belnevo.sfxnet.System.Object {

	public AxisValue(Axis axis, Double value) {
		m_axis = axis;
		m_value.assign(value);
	}

	/**
	 * The value stays at its initial 0.0.
	 */
	public AxisValue(Axis axis) {
		m_axis = axis;
	}

	private Axis m_axis = (Axis) null;
	private Double m_value = new Double(0.0);

	public Axis getAxis() {
		return m_axis;
	}

	public void setAxis(Axis value) {

		m_axis = value;
	}

	/**
	 * Returns the holder itself, so a change made through it changes this AxisValue.
	 */
	public Double getValue() {
		return m_value;
	}

	public void setValue(Double value) {

		m_value.assign(value);
	}

	@Override
	public Object assignFrom(Object source) {
		super.assignFrom((AxisValue) source);
		m_axis = ((AxisValue) source).m_axis;
		m_value.assign(((AxisValue) source).m_value);
		return this;
	}

	/**
	 * Replaces the value holder with a new default Double.
	 */
	@Override
	public void renewFields() {
		super.renewFields();
		m_value = new Double();
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

}
