/*
 * Holds AxisY items and keeps each of them pointing at the owning Pane. The constructor and
 * setAmbient walk the current axes and set their pane. assignIndex goes through attachAxis, which
 * sets the pane before the base assigns the index. New axes come from createAxis, which builds an
 * AxisY.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerable;
import com.belnevo.sfxnet.System.Collections.Generic.IEnumerator;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Represents the Y-axis collection.
 * 
 */
public final class AxisYCollection extends AxisCollection implements IRequiresAmbient {

	public AxisYCollection(IAmbient value, Pane parent) {
		super(value);
		this.pane = parent;
		// Runs after the base constructor and after pane is set, so any axes the base has already
		// added get the pane.
		IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());
		while (enumerator.MoveNext())
			((AxisY) enumerator.getCurrent()).setPane(this.pane);
	}

	@Override
	public void setAmbient(IAmbient value) {
		// Applies the ambient through the base first, then sets the stored pane on every axis
		// again.
		super.applyAmbient(value);
		IEnumerator enumerator = IEnumerator.fromEnumerator(this.getEnumerator());
		while (enumerator.MoveNext())
			((AxisY) enumerator.getCurrent()).setPane(pane);
	}

	protected AxisY createAxisY(boolean xy) {
		return new AxisY(xy);
	}

	// The typed indexer under the name the version-7 callers (internal Chart, the API wrapper) use.
	public AxisY getItemAxisY(int index) { return (AxisY) getItem(index); }

	protected void attachAxis(AxisY axis, int index) {
		axis.setPane(pane);
		// The pane is set before the base assigns the index, so an axis already refers to its pane
		// once it is indexed.
		super.assignIndex(axis, index);
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

	@Override
	protected Axis createAxis(boolean scales) {
		return createAxisY(scales);
	}

	@Override
	protected void assignIndex(Object axis, int index) {
		attachAxis((AxisY) axis, index);
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
		super._shallowCopyFrom((AxisYCollection) _other);
		pane = ((com.belnevo.pelvorix.server.internal.AxisYCollection) _other).pane;
		return this;
	}

	/**
	 * Set by the constructor and copied by _shallowCopyFrom; every axis handled by the
	 * constructor, setAmbient or attachAxis receives it.
	 */
	private Pane pane = null;
}
