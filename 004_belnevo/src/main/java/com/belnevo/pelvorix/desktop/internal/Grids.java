/*
 * Groups the major and minor gridlines with an interlaced-band flag and its color, and ties them
 * to an owning chart host. The owner reaches the gridlines through ChartUtil.applyToContainer in
 * the owning constructor, the setters and onEvent, and setValue routes through onEvent. The major
 * gridline is built in the constructor and set dotted there, in setMajor and on load; the minor
 * one is created lazily by getMinor. Property changes call invalidate, which asks the owner to
 * repaint only when one is set, and onStateChanged persists both gridlines before the interlaced
 * settings.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.internal.ArgumentNullException;

public final class Grids extends com.belnevo.sfxnet.System.Object implements DrawListener, ValueHolder, StateListener, java.io.Serializable {
	/**
	 * Stays null until the owning constructor, onEvent or setValue supplies a host; while null,
	 * invalidate does nothing.
	 */
	private ChartHost2 owner = (ChartHost2)null;

	public Grids() {
		// Built with no owner; the owning constructor attaches it afterwards.
		this.major = new com.belnevo.pelvorix.desktop.internal.GridLine();
		this.major.setDotted(new com.belnevo.sfxnet.System.Boolean(true));
		this.major.setVisible(new com.belnevo.sfxnet.System.Boolean(true));
		// The dash style is also set to Dot explicitly, the same style the dotted flag gives as a
		// default.
		this.major.setDashStyle(com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle.Dot.mUnderlyingValue);
		this.interlacedColor.setFromElement(com.belnevo.pelvorix.desktop.internal.Internal.ElementColor.AxesAlternate.mUnderlyingValue.copy());
	}

	public Grids(ChartHost2 owner) {
		// this() must run first so that major exists before it is attached to the owner.
		this();
		
		this.owner = owner;
		ChartUtil.applyToContainer(this.major, owner);
	}

	private GridLine major = (GridLine)null;
	public com.belnevo.pelvorix.desktop.internal.GridLine getMajor() {
		return this.major;
	}
	public void setMajor(com.belnevo.pelvorix.desktop.internal.GridLine value) {
		if (GridLine.equal(value, (GridLine)null).mValue)
			throw new ArgumentNullException();

		this.major = value;
		ChartUtil.applyToContainer(this.major, this.owner);
		// Forcing dotted gives any GridLine passed in the Dot default and a visible default of
		// true, whatever its own dotted flag was.
		this.major.setDotted(new com.belnevo.sfxnet.System.Boolean(true));
	}

	private GridLine minor = (GridLine)null;
	public com.belnevo.pelvorix.desktop.internal.GridLine getMinor() {
		// The first call creates a minor gridline for the current owner, after which
		// ShouldSerializeMinor returns true.
		if (GridLine.equal(this.minor, (GridLine)null).mValue)
			this.minor = new com.belnevo.pelvorix.desktop.internal.GridLine(this.owner);

		return this.minor;
	}
	/**
	 * Null is accepted and brings back lazy creation on the next getMinor; a non-null line is set
	 * non-dotted, so its default style is Solid and its Visible default false.
	 */
	public void setMinor(com.belnevo.pelvorix.desktop.internal.GridLine value) {
		this.minor = value;
		ChartUtil.applyToContainer(this.minor, this.owner);
		if (GridLine.notEqual(this.minor, (GridLine)null).mValue)
			this.minor.setDotted(new com.belnevo.sfxnet.System.Boolean(false));
	}

	private com.belnevo.sfxnet.System.Boolean interlaced = new com.belnevo.sfxnet.System.Boolean(false);
	public com.belnevo.sfxnet.System.Boolean getInterlaced() {
		return this.interlaced;
	}
	public void setInterlaced(com.belnevo.sfxnet.System.Boolean value) {
		this.interlaced.setBool(value);
		// Interlacing adds the CommandsAxis repaint flag to Invalidate, while a color change below
		// requests Invalidate alone.
		invalidate(RepaintFlags.Underlying.union(RepaintFlags.Invalidate.mUnderlyingValue, RepaintFlags.CommandsAxis.mUnderlyingValue).copy());
	}

	private ColorStyle interlacedColor = new ColorStyle();
	public com.belnevo.sfxnet.System.Drawing.Color getInterlacedColor() {
		return this.interlacedColor.getColor(this.owner);
	}

	public void setInterlacedColor(com.belnevo.sfxnet.System.Drawing.Color value) {
		this.interlacedColor.setColor(value.copyColor());
		invalidate(RepaintFlags.Invalidate.mUnderlyingValue.copy());
	}

	/**
	 * minor is still null here if getMinor and setMinor have not yet given it a line.
	 */
	public void onEvent(com.belnevo.pelvorix.desktop.internal.ChartHost2 owner) {
		this.owner = owner;
		ChartUtil.applyToContainer(this.major, owner);
		ChartUtil.applyToContainer(this.minor, owner);
	}

	public com.belnevo.sfxnet.System.Boolean isActive() {
		return com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChartHost2)null);
	}

	public com.belnevo.sfxnet.System.Object getState() {
		return (com.belnevo.sfxnet.System.Object)this.owner;
	}

	/**
	 * Grids implements DrawListener, so the test always passes and this always calls onEvent; a
	 * value that is not a ChartHost2 throws ClassCastException.
	 */
	public void setValue(com.belnevo.sfxnet.System.Object value) {
		(this instanceof DrawListener ? (DrawListener)this : (DrawListener)null).onEvent((ChartHost2) value);
	}

	public void onStateChanged(com.belnevo.sfxnet.System.Boolean save, com.belnevo.pelvorix.desktop.internal.PersistenceHost host) {
		com.belnevo.pelvorix.desktop.internal.FileContents.Underlying flags = com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.fromInt(host.getIndex()).copy();

		// Both gridlines are passed to the host and replaced by what it returns, whatever the
		// FileContents bits are.
		this.major = (GridLine)host.readValue(new com.belnevo.sfxnet.System.String("Major"), this.major, new com.belnevo.sfxnet.System.String("GridLine"), ObjFlags.None.mUnderlyingValue.copy());
		this.minor = (GridLine)host.readValue(new com.belnevo.sfxnet.System.String("Minor"), this.minor, new com.belnevo.sfxnet.System.String("GridLine"), ObjFlags.None.mUnderlyingValue.copy());

		// When loading, the major gridline is forced dotted again, so its defaults stay Dot and
		// visible.
		if(com.belnevo.sfxnet.System.Boolean.negate(save).mValue)
			this.major.setDotted(new com.belnevo.sfxnet.System.Boolean(true));

		for (;;) {
			// General bit: the interlaced flag, with false as its default.
			if (!(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.isNotEqual(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.intersect(flags, com.belnevo.pelvorix.desktop.internal.FileContents.General.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(0)).mValue)) break;

			com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry entry = new com.belnevo.pelvorix.desktop.internal.PersistenceHost.StringEntry(new com.belnevo.sfxnet.System.String("Interlaced"), this.interlaced, new com.belnevo.sfxnet.System.Boolean(false));

			host.tryWriteString(entry).copyBoolean();

			this.interlaced.setBool(entry.enabled);

			break;
		}
		for (;;) {
			if (!(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.isNotEqual(com.belnevo.pelvorix.desktop.internal.FileContents.Underlying.intersect(flags, com.belnevo.pelvorix.desktop.internal.FileContents.ColorsAndStyles.mUnderlyingValue), new com.belnevo.pelvorix.desktop.internal.FileContents.Underlying(0)).mValue)) break;

			// ColorsAndStyles bit: the ColorStyle handles its own entry under the InterlacedColor
			// key.
			this.interlacedColor.loadColor(new com.belnevo.sfxnet.System.String("InterlacedColor"), host);

			break;
		}
	}


	private void invalidate(RepaintFlags.Underlying flags) {
		// Skips the repaint when there is no owner; the flags are copied so the host does not hold
		// the caller's object.
		if (com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChartHost2)null).mValue)
			this.owner.requestRepaint2(flags.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.String n() {
		return new com.belnevo.sfxnet.System.String("Gridlines and Tickmarks");
	}

	public com.belnevo.sfxnet.System.Boolean ShouldSerializeMinor() {
		return GridLine.notEqual(this.minor, (GridLine)null);
	}

	/**
	 * True once the ColorStyle holds a color, by negating hasNoColor.
	 */
	public com.belnevo.sfxnet.System.Boolean ShouldSerializeInterlacedColor() {
		return com.belnevo.sfxnet.System.Boolean.negate(this.interlacedColor.hasNoColor());
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object data) {
		// owner, major and minor are shared with the source by reference, while the interlaced
		// color and flag are copied into this object's own holders.
		super.a((Grids)data);

		this.owner = ((Grids)data).owner;
		this.major = ((Grids)data).major;
		this.minor = ((Grids)data).minor;
		this.interlacedColor.assignFrom(((Grids)data).interlacedColor);
		this.interlaced.setBool(((Grids)data).interlaced);

		return this;
	}

	@Override
	public void gk() {
		super.gk();

		resetDefaults();
	}

	/**
	 * Resets only the interlaced color and flag; major, minor and owner are untouched, and the
	 * fresh ColorStyle does not get the AxesAlternate element the constructor sets.
	 */
	public void resetDefaults() {
		this.interlacedColor = new ColorStyle();
		this.interlaced = new com.belnevo.sfxnet.System.Boolean();
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() {return new com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms();}

	private static final long serialVersionUID = 1591582370L;

	/**
	 * owner is not written, so a deserialized Grids has a null owner until onEvent or setValue
	 * attaches one.
	 */
	private void writeObject(java.io.ObjectOutputStream stream) throws java.io.IOException {
		byte version = 0;
		stream.write(version);

		stream.writeObject(major);
		stream.writeObject(minor);
		stream.writeObject(interlacedColor);
		stream.writeObject(interlaced);
	}

	private void readObject(java.io.ObjectInputStream stream) throws java.io.IOException, java.lang.ClassNotFoundException {
		int version = stream.readByte();

		resetDefaults();

		// Reads in the order writeObject wrote: major, minor, color, flag.
		major          = (GridLine) stream.readObject();
		minor          = (GridLine) stream.readObject();
		interlacedColor = (ColorStyle) stream.readObject();
		interlaced     = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
    }

}
