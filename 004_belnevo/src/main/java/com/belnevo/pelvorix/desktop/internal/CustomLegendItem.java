/*
 * Legend entry that keeps its look in a PointAttributes object and forwards most getters and
 * setters to it. It adds a ShowLine flag, a position index and an optional ItemSetter. Callers
 * attach the sink with apply and keep the index current with onIndexChanged, because setLabel
 * pushes new text to the sink at that index before storing it. Changing ShowLine or replacing the
 * attributes triggers a legend repaint, and both also pass through persistence in onStateChanged
 * and through Java serialization.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CustomLegendItem extends com.belnevo.sfxnet.System.Object
		implements IndexNotifier, DrawListener, PointAttributesProvider, StateListener, Labeled,
		Refreshable, Serializable {

	public CustomLegendItem() {
		this((ChartHost2) null);
	}

	/**
	 * Casts the host to ChartContext for PointAttributes; the no-argument constructor passes null
	 * through this cast.
	 */
	public CustomLegendItem(final ChartHost2 host) {
		this.attributes = new PointAttributes((ChartContext)host);
	}

	public final PointAttributes getPointAttributes() {
		return this.attributes;
	}

	public final Color getColor() {
		return this.attributes.getColor();
	}

	public final void setColor(final Color color) {
		this.attributes.setColor(color);
	}

	public final MarkerShape.Underlying getMarkerShape() {
		return this.attributes.getMarkerShape();
	}

	public final void setMarkerShape(final MarkerShape.Underlying shape) {
		this.attributes.setMarkerShape(shape);
	}

	/**
	 * Returns the attributes' border object.
	 */
	public final MarkerBorder getMarkerSize() {
		return this.attributes.getBorder();
	}

	public final Link getLink() {
		return this.attributes.getLink();
	}

	public final com.belnevo.sfxnet.System.String getLabel() {
		return this.attributes.getLabel();
	}

	/**
	 * If a sink is attached, it receives the text with a copy of the current index before the
	 * attributes are updated.
	 */
	public final void setLabel(final com.belnevo.sfxnet.System.String value) {
		if (com.belnevo.sfxnet.System.Object.notEquals(this.textSink, (ItemSetter) null).mValue) {
			this.textSink.setItem(this.index.copy(), value);
		}

		this.attributes.setLabel(value);
	}

	public final Image getImage() {
		return this.attributes.getPicture();
	}

	/**
	 * Also forces the marker shape to Picture every time.
	 */
	public final void setImage(final Image image) {
		this.attributes.setPicture(image);
		this.attributes.setMarkerShape(MarkerShape.Picture.mUnderlyingValue);
	}

	/**
	 * Reads and writes the same attribute color as getColor and setColor.
	 */
	public final Color getFillColor() {
		return this.attributes.getColor();
	}

	public final void setFillColor(final Color color) {
		this.attributes.setColor(color);
	}

	public final HatchStyle.Underlying getHatchStyle() {
		return this.attributes.getPattern();
	}

	/**
	 * A hatch value of -1 selects solid fill; any other value selects pattern fill.
	 */
	public final void setHatchStyle(final HatchStyle.Underlying value) {
		this.attributes.setPattern(value);

		if (Int32.equal(HatchStyle.Underlying.toInt32(value),
				Int32.negate(new Int32(1))).mValue) {
			this.attributes.setFillMode(FillMode.Solid.mUnderlyingValue);
		} else {
			this.attributes.setFillMode(FillMode.Pattern.mUnderlyingValue);
		}
	}

	/**
	 * Returns the stored Boolean object itself, and setShowLine writes into that same object.
	 */
	public final com.belnevo.sfxnet.System.Boolean getShowLine() {
		return this.showLine;
	}

	public final void setShowLine(final com.belnevo.sfxnet.System.Boolean value) {
		this.showLine.assign(value);
		this.invalidateLegend();
	}

	public final PointAttributes getPointAttributes2() {
		return this.attributes;
	}

	public final void setPointAttributes(final PointAttributes pointAttributes) {
		this.attributes = pointAttributes;
		this.invalidateLegend();
	}

	public void onEvent(final ChartHost2 host) {
		ChartUtil.applyToContainer(this.attributes, host);
	}

	/**
	 * Processes the attributes first. The ShowLine entry is handled only when the host offset is 7
	 * or more, and whatever the entry holds as enabled after tryWriteString is copied into
	 * showLine.
	 */
	@Override
	public void onStateChanged(final com.belnevo.sfxnet.System.Boolean tracking, final PersistenceHost host) {
		((StateListener) this.attributes).onStateChanged(tracking.copy(), host);

		if (Int32.greaterOrEqual(host.getOffset(), new Int32(7)).mValue) {
			final PersistenceHost.StringEntry descriptor = new PersistenceHost.StringEntry(
					new com.belnevo.sfxnet.System.String("ShowLine"), this.showLine,
					new com.belnevo.sfxnet.System.Boolean(false));

			host.tryWriteString(descriptor).copy();
			this.showLine.assign(descriptor.enabled);
		}
	}

	public void refresh() {
		this.attributes.refresh();
	}

	public void onIndexChanged(final Int32 index) {
		this.index.assign(index);
	}

	public void apply(final ItemSetter sink) {
		this.textSink = sink;
	}

	private void invalidateLegend() {
		this.attributes.invalidate(
				RepaintFlags.Underlying.union(
						RepaintFlags.Invalidate.mUnderlyingValue,
						RepaintFlags.LegendBox.mUnderlyingValue).copy());
	}

	/**
	 * Shares textSink and attributes by reference with the source, while the index and showLine
	 * values are copied into this item's own objects.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object assign(com.belnevo.sfxnet.System.Object x) {
		super.assign((CustomLegendItem) x);
		final CustomLegendItem other = (CustomLegendItem) x;

		this.textSink = other.textSink;
		this.attributes = other.attributes;

		this.index.assign(other.index);
		this.showLine.assign(other.showLine);
		return this;
	}

	public void resetState() {
		super.initializeClone();
		this.reset();
	}

	public void reset() {
		this.index = new Int32 ();
		this.showLine = new com.belnevo.sfxnet.System.Boolean();
	}

	private static final long serialVersionUID = -59282596;

	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}

	/**
	 * readObject must read back the marker byte and the four objects in exactly this order.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.write(0);
		out.writeObject(this.textSink);
		out.writeObject(this.attributes);
		out.writeObject(this.index);
		out.writeObject(this.showLine);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.readByte();

		// Creates a fresh index and showLine first, then overwrites them from the stream.
		this.reset();
		this.textSink = (ItemSetter) in.readObject();
		this.attributes = (PointAttributes) in.readObject();
		this.index = (Int32) in.readObject();
		this.showLine = (com.belnevo.sfxnet.System.Boolean) in.readObject();
	}

	/**
	 * Set by apply and null until then; while it is null, setLabel skips the notification.
	 */
	private ItemSetter textSink = (ItemSetter) null;
	private PointAttributes attributes = (PointAttributes) null;
	/**
	 * Kept current by onIndexChanged and passed to the sink by setLabel.
	 */
	private Int32 index = new Int32(0);
	private com.belnevo.sfxnet.System.Boolean showLine = new com.belnevo.sfxnet.System.Boolean(false);

}
