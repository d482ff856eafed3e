/*
 * Holds the state of one gridline on top of the base line element: a dotted flag, a visibility
 * flag and a tick mark mode. The dotted flag picks the default dash style, Dot or Solid, and also
 * supplies the default for the persisted Visible entry, a rule that ShouldSerializeVisible and
 * onStateChanged share. Persistence runs through onStateChanged, gated by FileContents bits, while
 * Java serialization writes the three fields after a version byte and reads them back in that
 * order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;

public final class GridLine extends com.belnevo.pelvorix.desktop.internal.Line implements StateListener, java.io.Serializable {
	/**
	 * The cast selects the ChartHost2 constructor, giving a line with no owner.
	 */
	public GridLine() {
		this((com.belnevo.pelvorix.desktop.internal.ChartHost2) null);
	}
	  
	public GridLine(com.belnevo.pelvorix.desktop.internal.ChartHost2 owner) {
		super(owner, com.belnevo.pelvorix.desktop.internal.Internal.ElementColor.AxesAndGridlines.mUnderlyingValue);
		// Field initializers have already run when this line executes, so tickMark exists here; it
		// starts as Outside rather than the no-argument Underlying value.
		this.tickMark.a(TickMark.Outside.mUnderlyingValue);
	}

	private com.belnevo.sfxnet.System.Boolean dotted = new com.belnevo.sfxnet.System.Boolean(false);
	private com.belnevo.sfxnet.System.Boolean dottedRaw() {
		return this.dotted;
	}
	public com.belnevo.sfxnet.System.Boolean getDotted() {
		return this.dotted;
	}
	/**
	 * Copies into the existing Boolean instead of replacing it, so a reference obtained earlier
	 * from getDotted sees the new value.
	 */
	public void setDotted(com.belnevo.sfxnet.System.Boolean value) {
		this.dotted.setBool(value);
	}

	@Override
	protected DashStyle.Underlying getDefaultDashStyle() {
		return this.dotted.mValue ? com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Dot.mUnderlyingValue : com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Solid.mUnderlyingValue;
	}

	private com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
	public com.belnevo.sfxnet.System.Boolean getVisible() {
		return this.visible;
	}
	public void setVisible(com.belnevo.sfxnet.System.Boolean value) {
		this.visible.setBool(value);
		invalidate();
	}

	private com.belnevo.pelvorix.desktop.internal.TickMark.Underlying tickMark = new com.belnevo.pelvorix.desktop.internal.TickMark.Underlying();
	public com.belnevo.pelvorix.desktop.internal.TickMark.Underlying getTickMark() {
		return this.tickMark;
	}
	public void setTickMark(com.belnevo.pelvorix.desktop.internal.TickMark.Underlying value) {
		this.tickMark.a(value);
		invalidate();
	}

	@Override
	public void onStateChanged(com.belnevo.sfxnet.System.Boolean save, com.belnevo.pelvorix.desktop.internal.PersistenceHost host) {
		// The host index is read as FileContents bits that choose which property groups this pass
		// handles.
		com.belnevo.pelvorix.desktop.internal.FileContents.Underlying flags = com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.fromInt(host.getIndex()).copy();

		// Runs at most once: the break after the body makes the loop an if on the ColorsAndStyles
		// bit.
		for (;;) {
			if (!(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.isNotEqual(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.intersect(flags, com.belnevo.pelvorix.desktop.internal.FileContents.ColorsAndStyles.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(0)).mValue)) break;

			super.serializeProperties(host);

			break;
		}
		for (;;) {
			if (!(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.isNotEqual(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.intersect(flags, com.belnevo.pelvorix.desktop.internal.FileContents.General.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(0)).mValue)) break;

			// The dotted flag doubles as the default visibility
			com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry entry = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("Visible"), this.visible, this.dottedRaw());

			// The returned value is not used; visible is set from entry.enabled on the next line.
			host.tryWriteString(entry).copyBoolean();

			this.visible.setBool(entry.enabled);

			// Outside is the default handed to the host, the same value the constructor sets.
			this.tickMark.a((com.belnevo.pelvorix.desktop.internal.TickMark.Underlying)host.readEnum(new com.belnevo.sfxnet.System.String("TickMark"), this.tickMark.copy(), com.belnevo.pelvorix.desktop.internal.TickMark.Outside.mUnderlyingValue.copy()));

			break;
		}
	}

	@Override
	public com.belnevo.sfxnet.System.String n() {
		return new com.belnevo.sfxnet.System.String("Gridlines and Tickmarks attributes");
	}

	/**
	 * True only when visible differs from dotted; a dotted line that is also visible (true, true)
	 * needs no entry, matching the default given in onStateChanged.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeVisible() {
		return com.belnevo.sfxnet.System.Boolean.notEqual(this.visible, this.dottedRaw());
	}


	/**
	 * Copies values into this line's own Boolean and TickMark holders rather than sharing the
	 * source's; a non-GridLine argument throws ClassCastException.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object data) {
		super.a((GridLine)data);

		this.dotted.setBool(((GridLine)data).dotted);
		this.visible.setBool(((GridLine)data).visible);
		this.tickMark.a(((GridLine)data).tickMark);

		return this;
	}

	@Override
	public void gk() {
		super.gk();

		resetDefaults();
	}

	/**
	 * Replaces the holders with new objects, so references handed out earlier by getVisible,
	 * getDotted or getTickMark stop tracking this line.
	 */
	@Override
	public void resetDefaults() {
		this.dotted = new com.belnevo.sfxnet.System.Boolean();
		this.visible = new com.belnevo.sfxnet.System.Boolean();
		this.tickMark = new com.belnevo.pelvorix.desktop.internal.TickMark.Underlying();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();}

	private static final long serialVersionUID = -1126558209L;

	/**
	 * Writes a version byte and then the three fields; readObject must read them back in this same
	 * order.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		byte version = 0;
		stream.write(version);

		stream.writeObject(dotted);
		stream.writeObject(visible);
		stream.writeObject(tickMark);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
		int version = stream.readByte();

		// Defaults are set first and then overwritten field by field in write order.
		resetDefaults();
		
		dotted         = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
		visible        = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
		tickMark       = (TickMark.Underlying) stream.readObject();
    }

}
