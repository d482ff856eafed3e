/*
 * Computes highlight state and flags for chart elements relative to one axis, which it holds by
 * reference. For type 3 the object is an AxisValueTarget. getStateFor stamps this axis onto that
 * target and reports 2. getFlagsFor then rates a target 1 when it carries this very axis, 2 when
 * its axis has the same orientation, and 0 otherwise.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.Highlight.IHighlightResolver;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public class AxisHighlightResolver extends com.belnevo.sfxnet.System.Object implements IHighlightResolver {
	private Axis axis = null;

	public AxisHighlightResolver(Axis axis) {
		this.axis = axis;
	}

	public int getStateFor(int type, com.belnevo.sfxnet.System.Object object) {
		int state;
		// Any type other than 3 gets state 1 and the object is never touched, so it may be null or
		// of any type.
		if(type == 3) {
			((AxisValueTarget)object).setAxis(this.axis);
			state = 2;
		} else {
			state = 1;
		}

		return state;
	}

	public HighlightEventArgs getBounds() {
		return new HighlightEventArgs(this.axis);
	}

	public int getFlagsFor(int type, com.belnevo.sfxnet.System.Object object) {
		byte flags = 0;
		if(type == 3) {
			AxisValueTarget target = (AxisValueTarget)object;
			if(target.getAxis() == this.axis)
				return 1;

			// Example: a resolver on a vertical axis, given a target on a different vertical axis,
			// reaches this line and returns 2.
			if(target.getAxis().isVerticalAxis() == this.axis.isVerticalAxis())
				return 2;
		}

		return flags;
	}

	public boolean isReady() {
		return false;
	}

	@Override
	public boolean Equals(com.belnevo.sfxnet.System.Object value) {
		AxisHighlightResolver other = value instanceof AxisHighlightResolver?(AxisHighlightResolver)value:null;
		return other != null && this.axis == other.axis;
	}

	@Override
	public int GetHashCode() {
		// The identity hash of the axis agrees with Equals, which compares axes by reference.
		return java.lang.System.identityHashCode(this.axis);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj) {
		super._shallowCopyFrom((AxisHighlightResolver)obj);
		this.axis = ((AxisHighlightResolver)obj).axis;
		return this;
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms_8();
	}
}
