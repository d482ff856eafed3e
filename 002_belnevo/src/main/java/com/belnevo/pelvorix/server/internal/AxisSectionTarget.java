/*
 * Pairs an axis with one of its sections. AxisSectionHighlightResolver.getFlagsFor receives it for
 * types 5 and 6 and compares only the section, by reference.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class AxisSectionTarget extends com.belnevo.sfxnet.System.Object {
	private Axis axis = null;
	private AxisSection section = null;

	public AxisSectionTarget(Axis axis, AxisSection section) {
		this.setAxis(axis);
		this.setSection(section);
	}

	public Axis getAxis() {
		return this.axis;
	}

	/**
	 * The setters are private, so axis and section stay fixed after construction; only
	 * _shallowCopyFrom replaces them, copying both references.
	 */
	private void setAxis(Axis value) {
		this.axis = value;
	}

	public AxisSection getSection() {
		return this.section;
	}

	private void setSection(AxisSection value) {
		this.section = value;
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		super._shallowCopyFrom((AxisSectionTarget)obj);
		this.axis = ((AxisSectionTarget)obj).axis;
		this.section = ((AxisSectionTarget)obj).section;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
