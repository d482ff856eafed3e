/*
 * Per-paint axis layout state, stored as mutable wrappers (Int32, Boolean, Double, enum holders,
 * Size, Bounds) plus three plain references. reset puts a new default wrapper in each value field,
 * assign writes another buffer's values into this buffer's existing wrappers, and copy narrows
 * CloneableValue's copy to this type. Because assign writes into wrappers in place, anyone holding
 * one of this buffer's wrappers sees it change. After reset they do not, since the field then
 * points at a new wrapper. Callers read fields after reset, never wrappers taken out before it.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.AxisPaint;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.Size;

import java.io.Serializable;

/**
 * Per-paint layout state of one axis, built by Axis.createValueBuffer (side, tick length and
 * offsets, scroll bar size, label area, total thickness) and carried by value through the paint,
 * hit-test and label passes, which add the running tick position, paint result and label layout.
 * graphics, labels and section are references; every other field is a value, copied by assign.
 */
public final class ValueBuffer extends CloneableValue implements Serializable
{
	private static final long serialVersionUID = 1L;

	/**
	 * Each value field has its own wrapper so that assign can write into it without replacing it.
	 * Two buffers never share a value wrapper unless code outside this class sets a field to
	 * another buffer's wrapper.
	 */
	public Int32 offset = new Int32(0);
	public Int32 tickOffset = new Int32(0);
	public Int32 baseOffset = new Int32(0);
	public Int32 tickLength = new Int32(0);
	public Int32 scrollBarSize = new Int32(0);
	public Int32 depth = new Int32(0);
	public Int32 boundsIndex = new Int32(0);
	public Int32 position = new Int32(0);
	public Int32 titleSize = new Int32(0);
	public Int32 direction = new Int32(0);
	public Int32 labelExtent = new Int32(0);
	public Int32 labelStep = new Int32(0);
	public Int32 labelStart = new Int32(0);
	public Int32 firstLabel = new Int32(0);
	public Int32 lastLabel = new Int32(0);
	public Int32 totalSize = new Int32(0);
	public Int32 tickX = new Int32(0);
	public Int32 tickY = new Int32(0);
	public Int32 previousIndex = new Int32(0);
	public Int32 lastX = new Int32(0);
	public Int32 lastY = new Int32(0);
	public Boolean scrollEnabled = new Boolean(false);
	public Boolean opposite = new Boolean(false);
	public Boolean horizontal = new Boolean(false);
	public Boolean scrollable = new Boolean(false);
	public Boolean embeddedScrollBar = new Boolean(false);
	public Boolean reversedSide = new Boolean(false);
	public Boolean twoLevels = new Boolean(false);
	public Boolean clipped = new Boolean(false);
	public Boolean hasLabels = new Boolean(false);
	public Boolean marginExcluded = new Boolean(false);
	public Boolean paintBefore = new Boolean(false);
	public Boolean allowStagger = new Boolean(false);
	public Double minimum = new Double(0.0);
	public Double startValue = new Double(0.0);
	public Double endValue = new Double(0.0);
	public Double shift = new Double(0.0);
	public Double phase = new Double(0.0);
	/**
	 * paintFlags and paintResult are separate holders of the same type, so a pass can record its
	 * result without changing the flags it was given.
	 */
	public AxisPaint.Underlying paintFlags = new AxisPaint.Underlying();
	public AxisPaint.Underlying paintResult = new AxisPaint.Underlying();
	public HighlightState.Underlying highlightState = new HighlightState.Underlying();
	public StringAlignment.Underlying alignment = new StringAlignment.Underlying();
	public StringAlignment.Underlying lineAlignment = new StringAlignment.Underlying();
	public Size labelArea = new Size();
	public Bounds labelBounds = new Bounds();
	/**
	 * These three are shared, not owned: assign copies only the reference, and reset leaves them
	 * as they are.
	 */
	public RenderOptions graphics = (RenderOptions)null;
	public AxisLabel labels = (AxisLabel)null;
	public AxisSection section = (AxisSection)null;

	/** Gives every value field a fresh default wrapper; the references are kept. */
	@Override
	public void reset()
	{
		// The fields get new wrappers rather than being set to zero. Example: if a pass kept
		// buffer.offset while it held 12, then after reset that kept wrapper still reads 12 while
		// buffer.offset reads 0. Code that must keep seeing this buffer's values reads the fields
		// again after reset.
		this.offset = new Int32(0);
		this.tickOffset = new Int32(0);
		this.baseOffset = new Int32(0);
		this.tickLength = new Int32(0);
		this.scrollBarSize = new Int32(0);
		this.depth = new Int32(0);
		this.boundsIndex = new Int32(0);
		this.position = new Int32(0);
		this.titleSize = new Int32(0);
		this.direction = new Int32(0);
		this.labelExtent = new Int32(0);
		this.labelStep = new Int32(0);
		this.labelStart = new Int32(0);
		this.firstLabel = new Int32(0);
		this.lastLabel = new Int32(0);
		this.totalSize = new Int32(0);
		this.tickX = new Int32(0);
		this.tickY = new Int32(0);
		this.previousIndex = new Int32(0);
		this.lastX = new Int32(0);
		this.lastY = new Int32(0);
		this.scrollEnabled = new Boolean(false);
		this.opposite = new Boolean(false);
		this.horizontal = new Boolean(false);
		this.scrollable = new Boolean(false);
		this.embeddedScrollBar = new Boolean(false);
		this.reversedSide = new Boolean(false);
		this.twoLevels = new Boolean(false);
		this.clipped = new Boolean(false);
		this.hasLabels = new Boolean(false);
		this.marginExcluded = new Boolean(false);
		this.paintBefore = new Boolean(false);
		this.allowStagger = new Boolean(false);
		this.minimum = new Double(0.0);
		this.startValue = new Double(0.0);
		this.endValue = new Double(0.0);
		this.shift = new Double(0.0);
		this.phase = new Double(0.0);
		this.paintFlags = new AxisPaint.Underlying();
		this.paintResult = new AxisPaint.Underlying();
		this.highlightState = new HighlightState.Underlying();
		this.alignment = new StringAlignment.Underlying();
		this.lineAlignment = new StringAlignment.Underlying();
		this.labelArea = new Size();
		this.labelBounds = new Bounds();
	}

	/** Copies the other state's values into this one's wrappers and takes its references. */
	@Override
	public Object assign(Object source)
	{
		// The cast throws ClassCastException when source is some other Object, and a null source
		// throws NullPointerException at the first field copy.
		ValueBuffer other = (ValueBuffer)source;
		this.offset.assign(other.offset);
		this.tickOffset.assign(other.tickOffset);
		this.baseOffset.assign(other.baseOffset);
		this.tickLength.assign(other.tickLength);
		this.scrollBarSize.assign(other.scrollBarSize);
		this.depth.assign(other.depth);
		this.boundsIndex.assign(other.boundsIndex);
		this.position.assign(other.position);
		this.titleSize.assign(other.titleSize);
		this.direction.assign(other.direction);
		this.labelExtent.assign(other.labelExtent);
		this.labelStep.assign(other.labelStep);
		this.labelStart.assign(other.labelStart);
		this.firstLabel.assign(other.firstLabel);
		this.lastLabel.assign(other.lastLabel);
		this.totalSize.assign(other.totalSize);
		this.tickX.assign(other.tickX);
		this.tickY.assign(other.tickY);
		this.previousIndex.assign(other.previousIndex);
		this.lastX.assign(other.lastX);
		this.lastY.assign(other.lastY);
		this.scrollEnabled.assign(other.scrollEnabled);
		this.opposite.assign(other.opposite);
		this.horizontal.assign(other.horizontal);
		this.scrollable.assign(other.scrollable);
		this.embeddedScrollBar.assign(other.embeddedScrollBar);
		this.reversedSide.assign(other.reversedSide);
		this.twoLevels.assign(other.twoLevels);
		this.clipped.assign(other.clipped);
		this.hasLabels.assign(other.hasLabels);
		this.marginExcluded.assign(other.marginExcluded);
		this.paintBefore.assign(other.paintBefore);
		this.allowStagger.assign(other.allowStagger);
		this.minimum.assign(other.minimum);
		this.startValue.assign(other.startValue);
		this.endValue.assign(other.endValue);
		this.shift.assign(other.shift);
		this.phase.assign(other.phase);
		this.paintFlags.assign(other.paintFlags);
		this.paintResult.assign(other.paintResult);
		this.highlightState.assign(other.highlightState);
		this.alignment.assign(other.alignment);
		this.lineAlignment.assign(other.lineAlignment);
		// Size and Bounds are written through copyFrom into this buffer's own objects. The fields
		// keep pointing at those objects and are not set to the other buffer's.
		this.labelArea.copyFrom(other.labelArea);
		this.labelBounds.copyFrom(other.labelBounds);
		// References are taken as they are, so after assign both buffers draw to the same
		// RenderOptions and use the same AxisLabel and AxisSection.
		this.graphics = other.graphics;
		this.labels = other.labels;
		this.section = other.section;
		// Returns this, typed as Object to match the overridden signature; callers cast it back to
		// ValueBuffer if they chain calls.
		return this;
	}

	/**
	 * Narrows the result of CloneableValue.copy to ValueBuffer so that callers need no cast.
	 */
	@Override
	public ValueBuffer copy()
	{
		return (ValueBuffer)super.copy();
	}
}
