/*
 * Models a vertical chart axis, the counterpart of AxisX. It passes true to the Axis constructor
 * and computes label size, steps and extent from the wrapper's top and bottom margins and
 * priority, mirrored when the axis is inverted. It holds a reference to its parent Pane. When the
 * chart's scale anchor has any of its low four bits set, getVisibleScales leaves out scale 0.
 * isOutOfRange uses the visible-scale count to decide whether a value outside its scale is pinned
 * to a margin.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.IRequiresIndex;
import com.belnevo.server.internal.Internal.Ajax.ContextCommandUpdates;
import com.belnevo.server.internal.Internal.IPropertyManagerContainer;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Represents an Y-axis.
 * 
 */
public final class AxisY extends Axis implements IPropertyManagerContainer {

	public AxisY() {
		this(false);
	}

	/**
	 * Builds a non-XY axis, then sets the index through the IIndexSetter view of this object.
	 */
	public AxisY(int index) {
		this(false);
		
		((IIndexSetter) this).setIndex(index);
	}

	public AxisY(boolean xy) {
		super(true, xy);
	}

	/**
	 * Gets the default axis name.
	 * 
	 * @return The default axis name.
	 */
	@Override
	protected String getDefaultName() {
		return axisName == null ? "AxisY" : axisName;
	}

	@Override
	protected void setDefaultName(String value) {
		this.axisName = value;
	}

	private String axisName = null;

	public ScaleSection getScale() {
		return (ScaleSection) super.getScales().getItem(0);
	}

	/**
	 * Gets the parent pane for the current axis.
	 * 
	 * @return The parent pane object.
	 */
	public Pane getPane2() {
		return pane;
	}

	public void setPane(Pane value) {
		pane = value;
	}

	private Pane pane = null;

	public AxisScaleCollection getVisibleScales() {
		AxisScaleCollection result = null;
		// With no ambient, or with the low four bits of anchorX all zero, the inherited collection
		// itself is returned. Otherwise a new collection holds scales 1 to count - 1, so an axis
		// with three scales yields two.
		if (super.getAmbient() != null && (((Chart) super.getAmbient()).getScaleInfo().anchorX & 0xF) != 0) {
			AxisScaleCollection scales = new AxisScaleCollection(super.getAmbient(), this, false);
			for (int i = 1; i < super.getScales().getCount(); i++) {
				scales.add((ScaleSection) super.getScales().getItem(i));
			}
			result = scales;
		} else {
			result = super.getScales();
		}
		return result;
	}

	/**
	 * Gets the label size.
	 * 
	 * @param wrapper A wrapper for an axis-related drawing context.
	 * @param offset The label offset.
	 * @return The label size.
	 */
	@Override
	protected int computeLabelSize(ChartElementBase wrapper, int offset) {
		// Not inverted, with offset 300, marginBottom 250 and priority 2, gives (300 - 250) * 2 =
		// 100. Inverted, with marginTop 350, gives (350 - 300) * 2 = 100.
		return super.getInverted() ? (wrapper.marginTop - offset) * wrapper.priority
				: (offset - wrapper.marginBottom) * wrapper.priority;
	}

	@Override
	protected void applyUpdates(ContextCommandUpdates updates) {
		com.belnevo.server.internal.Internal.Ajax.CommandUpdate update = new com.belnevo.server.internal.Internal.Ajax.CommandUpdate();
		update.isChecked = super.getPosition() == 2;
		updates.updates.add(Int32.box(29576).ToString(), update);
	}

	@Override
	public Pane getPane() {
		return pane;
	}

	@Override
	public int measureExtent(ChartElementBase wrapper) {
		return super.getInverted() ? -wrapper.priority : wrapper.priority;
	}

	@Override
	protected int measureStep(ChartElementBase wrapper, int increment) {
		return super.getInverted() ? wrapper.marginTop - wrapper.priority * increment : wrapper.marginBottom
				+ wrapper.priority * increment;
	}

	@Override
	protected boolean isOutOfRange(Axis.ScaleValue res) {
		boolean outOfRange = false;
		int result = 0;
		// Pinning applies only when more than one scale is visible; with a single visible scale
		// the method always returns false.
		boolean multiScales = this.getVisibleScales().getCount() > 1;
		if (!multiScales) {
			outOfRange = false;
		} else if (res.value < res.scale.getMinimum()) {
			// A value below the minimum goes to the bottom margin, or the top margin when
			// inverted; a value above the maximum goes the opposite way. With minimum 0, value -5
			// and a non-inverted axis, res.index becomes marginBottom and the method returns true.
			result = super.getInverted() ? res.context.marginTop : res.context.marginBottom;
			outOfRange = true;
		} else if (res.value > res.scale.getMaximum()) {
			result = super.getInverted() ? res.context.marginBottom : res.context.marginTop;
			outOfRange = true;
		}

		if (outOfRange) {
			// res.index is written only when the value is out of range; otherwise it keeps its
			// current value.
			res.index = result;
		}

		return outOfRange;
	}

	public boolean ShouldSerializeScales() {
		// Scales are serialized only when more than the first scale exists.
		return super.getScales().getCount() > 1;
	}

	/**
	 * Converts an object to string form.
	 * 
	 * @return The object in string form.
	 */
	@Override
	public String ToString() {
		// Same naming as AxisX: index 2 yields "Y Axis #3".
		return super.getIndex() == 0 ? "Main Y Axis" : super.getIndex() == 1 ? "Secondary Y Axis" : com.belnevo.sfxnet.System.String.format(
				CultureInfo.getCurrent(), "Y Axis #{0}", new com.belnevo.sfxnet.System.Object[] { Int32.box(super.getIndex() + 1) });
	}

	public static Assembly GetAssembly() {
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other) {
		super._shallowCopyFrom((AxisY) _other);
		axisName = ((com.belnevo.pelvorix.server.internal.AxisY) _other).axisName;
		// The pane reference is shared with the other axis rather than duplicated.
		pane = ((com.belnevo.pelvorix.server.internal.AxisY) _other).pane;
		return this;
	}
}
