/*
 * Holds one legend entry's display settings (visibility, text color, font style, order index and
 * an inverted flag) and asks the owning chart host to repaint whenever a setter changes one. The
 * owner arrives through onEvent, and until then the setters change values without any repaint
 * request. onStateChanged passes each setting through a persistence store entry under a fixed key
 * with its own default. copyFrom, reset and the serialization hooks work on the same five values.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.FontStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.Serializable;

public class LegendItemAttributes extends com.belnevo.sfxnet.System.Object implements DrawListener, StateListener, Serializable {
	/**
	 * Shared default font style, used by the constructor and as the fallback when onStateChanged
	 * reads the "FontStyle" enum.
	 */
	private static final FontStyle.Underlying defaultFontStyle = new FontStyle.Underlying(-1);
	private ChartHost2 owner = (ChartHost2)null;
	private com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
	private Color textColor = new Color();
	private FontStyle.Underlying fontStyle = new FontStyle.Underlying();
	private Int32 orderIndex = new Int32(0);
	private com.belnevo.sfxnet.System.Boolean inverted = new com.belnevo.sfxnet.System.Boolean(false);

	/**
	 * The field initializers are overridden here: order index becomes -1, the same value
	 * OrderIndexComparer uses for an item with no attributes, and visible becomes true.
	 */
	public LegendItemAttributes() {
		this.orderIndex.assign(com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)));
		this.fontStyle.assign(defaultFontStyle);
		this.visible = new com.belnevo.sfxnet.System.Boolean(true);
	}
	public com.belnevo.sfxnet.System.Boolean getVisible() {
		return this.visible;
	}
	/**
	 * Visibility and order index send the wider repaint (legend box, size changed and invalidate
	 * combined), while text color, font style and inverted flag only the legend box.
	 */
	public void setVisible(com.belnevo.sfxnet.System.Boolean value) {
		// The value is assigned into the existing field object instead of replacing it, so a
		// reference obtained earlier from getVisible sees the change.
		this.visible.assign(value);
		this.repaint((com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue)).copy());
	}
	public Color getTextColor() {
		return this.textColor;
	}
	public void setTextColor(Color value) {
		this.textColor.assign(value);
		this.repaint(RepaintFlags.LegendBox.mUnderlyingValue.copy());
	}
	public FontStyle.Underlying getFontStyle() {
		return this.fontStyle;
	}
	public void setFontStyle(FontStyle.Underlying value) {
		this.fontStyle.assign(value);
		this.repaint(RepaintFlags.LegendBox.mUnderlyingValue.copy());
	}
	public Int32 getOrderIndex() {
		return this.orderIndex;
	}
	public void setOrderIndex(Int32 value) {
		this.orderIndex.assign(value);
		this.repaint((com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags.Underlying.union(RepaintFlags.LegendBox.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue)).copy());
	}
	public com.belnevo.sfxnet.System.Boolean getInverted() {
		return this.inverted;
	}
	public void setInverted(com.belnevo.sfxnet.System.Boolean value) {
		this.inverted.assign(value);
		this.repaint(RepaintFlags.LegendBox.mUnderlyingValue.copy());
	}
	/**
	 * Only stores the owner; later setter calls reach it through repaint.
	 */
	public void onEvent(ChartHost2 owner) {
		this.owner = owner;
	}
	/**
	 * Each entry is built from a key name, the current value and a default, and after the store
	 * call the entry's value field is copied back. So the field ends up holding whatever the store
	 * left in the entry. The defaults are true for Visible, false for Inverted and -1 for
	 * OrderIndex; TextColor has none.
	 */
	public void onStateChanged(com.belnevo.sfxnet.System.Boolean applyChange, com.belnevo.pelvorix.desktop.internal.PersistenceHost store) {
		final com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry strEntry0 = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("Visible"), this.visible, new com.belnevo.sfxnet.System.Boolean(true));
		store.tryWriteString(strEntry0).copy();
		this.visible.assign(strEntry0.enabled);
		final com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry strEntry1 = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("Inverted"), this.inverted, new com.belnevo.sfxnet.System.Boolean(false));
		store.tryWriteString(strEntry1).copy();
		this.inverted.assign(strEntry1.enabled);
		final com.belnevo.pelvorix.desktop.internal.PersistenceHost.Int32Entry int32Entry0 = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.Int32Entry(new com.belnevo.sfxnet.System.String("OrderIndex"), this.orderIndex, com.belnevo.sfxnet.System.Int32.negate(new com.belnevo.sfxnet.System.Int32(1)));
		store.tryWriteInt32(int32Entry0).copy();
		this.orderIndex.assign(int32Entry0.first);
		final com.belnevo.pelvorix.desktop.internal.PersistenceHost.ColorEntry colorEntry0 = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.ColorEntry(new com.belnevo.sfxnet.System.String("TextColor"), this.textColor);
		store.tryWriteColor(colorEntry0).copy();
		this.textColor.assign(colorEntry0.color);
		// Font style goes through readEnum with boxed current and default values, and the result
		// is cast back to FontStyle.Underlying.
		this.fontStyle.assign((FontStyle.Underlying)store.readEnum(new com.belnevo.sfxnet.System.String("FontStyle"), this.fontStyle.box(), defaultFontStyle.box()));
	}
	/**
	 * With no owner yet, the repaint request is simply dropped.
	 */
	private void repaint(RepaintFlags.Underlying underlying) {
		if(com.belnevo.sfxnet.System.Object.notEqualOp(this.owner, (ChartHost2)null).mValue) {
			this.owner.requestRepaint2(underlying.copy());
		}
	}
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
		super.copyFrom((LegendItemAttributes)object);
		this.owner = ((LegendItemAttributes)object).owner;
		this.visible.assign(((LegendItemAttributes)object).visible);
		this.textColor.assign(((LegendItemAttributes)object).textColor);
		this.fontStyle.assign(((LegendItemAttributes)object).fontStyle);
		this.orderIndex.assign(((LegendItemAttributes)object).orderIndex);
		this.inverted.assign(((LegendItemAttributes)object).inverted);
		return this;
	}
	@Override
	public void reinitialize() {
		super.reinitialize();
		this.reset();
	}
	/**
	 * Replaces every value with a default-constructed object rather than the constructor's
	 * explicit settings, and leaves the owner untouched.
	 */
	public void reset() {
		this.visible = new com.belnevo.sfxnet.System.Boolean();
		this.textColor = new Color();
		this.fontStyle = new FontStyle.Underlying();
		this.orderIndex = new Int32();
		this.inverted = new com.belnevo.sfxnet.System.Boolean();
	}
	
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms();
	}
	
	private static final long serialVersionUID = 1580807874L;
	/**
	 * Writes a leading zero byte, then the five values in a fixed order. The owner is not written,
	 * so a deserialized instance has none until onEvent is called.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		stream.write(0);
		stream.writeObject(this.visible);
		stream.writeObject(this.textColor);
		stream.writeObject(this.fontStyle);
		stream.writeObject(this.orderIndex);
		stream.writeObject(this.inverted);
	}
	/**
	 * The marker byte is read and discarded, and the fields must be read back in the same order
	 * writeObject wrote them.
	 */
	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, ClassNotFoundException {
		stream.readByte();
		this.reset();
		this.visible = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
		this.textColor = (Color)stream.readObject();
		this.fontStyle = (FontStyle.Underlying)stream.readObject();
		this.orderIndex = (Int32)stream.readObject();
		this.inverted = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
	}
}
