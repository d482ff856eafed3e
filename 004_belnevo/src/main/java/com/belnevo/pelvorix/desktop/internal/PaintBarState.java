/*
 * Holds a mutable record made of an owner reference, four Bounds values, two Adornment anchors, a
 * ChartCell and a paint-bar value. The owner and the two anchors are plain references that may be
 * null: copyFrom shares them with the source, isEqual compares them with staticEquals, and
 * computeHash skips them when they are null. The Bounds, cell and paint-bar fields are value
 * objects that are copied into place and compared on a copy. writeObject writes a leading byte and
 * then the nine fields in declaration order, and readObject reads them back in that order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CloneableBase;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class PaintBarState extends CloneableBase implements Serializable {
	/**
	 * Fills an array with count separate default instances, so no slot is null. For example, a
	 * count of 2 gives slots 0 and 1, each a new object.
	 */
	public static PaintBarState[] createArray(Int32 count) {
		PaintBarState[] array = new PaintBarState[count.mValue];
		Int32 index = new Int32(0);
		while (Int32.lessThan(index, count).mValue) {
			array[index.mValue] = new PaintBarState();
			Int32.increment(index);
		}
		return array;
	}
	/**
	 * The constructor starts this at null. copyFrom copies the reference, so both states then
	 * point to the same owner.
	 */
	public BorderOwner parent;
	/**
	 * Each Bounds field starts as its own new object, and copyFrom overwrites it in place through
	 * set.
	 */
	public Bounds primaryMap;
	public Bounds secondaryMap;
	public Bounds tertiaryMap;
	public Bounds quaternaryMap;
	/**
	 * Both anchors start at null and, like parent, are shared by reference on copyFrom.
	 */
	public Adornment startAnchor;
	public Adornment endAnchor;
	/**
	 * Copied with assignFrom and compared with equalsBoxed.
	 */
	public ChartCell flags;
	public PaintBar.Underlying paintBar;
	/**
	 * Fixed stream identifier. Streams written under a different value fail to deserialize into
	 * this class.
	 */
	private static final long serialVersionUID = 607634990L;
	/**
	 * Gives the value fields new objects and leaves the three references null, then runs the empty
	 * initialize hook last.
	 */
	public PaintBarState() {
		this.parent = (BorderOwner) null;
		this.primaryMap = new Bounds();
		this.secondaryMap = new Bounds();
		this.tertiaryMap = new Bounds();
		this.quaternaryMap = new Bounds();
		this.startAnchor = (Adornment) null;
		this.endAnchor = (Adornment) null;
		this.flags = new ChartCell();
		this.paintBar = new PaintBar.Underlying();
		this.initialize();
	}
	/**
	 * Base-class hook that returns the typed copy.
	 */
	public CloneableBase copyInstance() {
		return this.copy();
	}
	/**
	 * Resets the base state, then replaces the six value fields through resetFields. parent and
	 * both anchors keep their current references.
	 */
	@Override
	public void resetState() {
		super.resetState();
		this.resetFields();
	}
	/**
	 * Returns memberwiseClone() of this instance, cast to this type.
	 */
	public PaintBarState copy() {
		return (PaintBarState) memberwiseClone();
	}
	/**
	 * Lets the base class copy its part, takes the source's parent and anchor references as they
	 * are, and writes the Bounds, cell and paint-bar values into this instance's own objects. The
	 * argument must be a PaintBarState: any other type throws ClassCastException, and null fails
	 * at the first field read, if not before.
	 */
	@Override
	public Object copyFrom(Object value) {
		super.copyFrom((PaintBarState) value);
		this.parent = ((PaintBarState) value).parent;
		this.primaryMap.set(((PaintBarState) value).primaryMap);
		this.secondaryMap.set(((PaintBarState) value).secondaryMap);
		this.tertiaryMap.set(((PaintBarState) value).tertiaryMap);
		this.quaternaryMap.set(((PaintBarState) value).quaternaryMap);
		this.startAnchor = ((PaintBarState) value).startAnchor;
		this.endAnchor = ((PaintBarState) value).endAnchor;
		this.flags.assignFrom(((PaintBarState) value).flags);
		this.paintBar.assignFrom(((PaintBarState) value).paintBar);
		return this;
	}
	/**
	 * Typed form of copyFrom. set has the same effect.
	 */
	public PaintBarState assign(PaintBarState value) {
		return (PaintBarState) this.copyFrom((Object) value);
	}
	public PaintBarState set(PaintBarState value) {
		return assign(value);
	}
	/**
	 * Returns false for null or for any object that is not a PaintBarState. It compares parent and
	 * the anchors with staticEquals, compares the value fields against a copy of the other state's
	 * field, and returns false at the first mismatch.
	 */
	protected Boolean isEqual(Object value) {
		if (Object.areEqual(value, (Object) null).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(new Boolean(value instanceof PaintBarState)).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(Object.staticEquals((Object) this.parent, (Object) ((PaintBarState) value).parent)).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.primaryMap.valueEquals(((PaintBarState) value).primaryMap.copy())).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.secondaryMap.valueEquals(((PaintBarState) value).secondaryMap.copy())).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.tertiaryMap.valueEquals(((PaintBarState) value).tertiaryMap.copy())).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.quaternaryMap.valueEquals(((PaintBarState) value).quaternaryMap.copy())).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(Object.staticEquals((Object) this.startAnchor, (Object) ((PaintBarState) value).startAnchor)).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(Object.staticEquals((Object) this.endAnchor, (Object) ((PaintBarState) value).endAnchor)).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.flags.equalsBoxed(((PaintBarState) value).flags.copy())).mValue) {
			return new Boolean(false);
		}
		if (Boolean.not(this.paintBar.equalsBoxed(((PaintBarState) value).paintBar.copy())).mValue) {
			return new Boolean(false);
		}
		return new Boolean(true);
	}
	/**
	 * parent and the anchors add to the hash only when they are not null, so getHashCodeValue is
	 * never called on a null reference. The value fields are always combined, in declaration
	 * order.
	 */
	protected Int32 computeHash() {
		Int32 hash = new Int32(0);
		if (this.parent != null) {
			Int32.combine(hash, ((Object) this.parent).getHashCodeValue());
		}
		Int32.combine(hash, this.primaryMap.getHashCodeValue());
		Int32.combine(hash, this.secondaryMap.getHashCodeValue());
		Int32.combine(hash, this.tertiaryMap.getHashCodeValue());
		Int32.combine(hash, this.quaternaryMap.getHashCodeValue());
		if (this.startAnchor != null) {
			Int32.combine(hash, ((Object) this.startAnchor).getHashCodeValue());
		}
		if (this.endAnchor != null) {
			Int32.combine(hash, ((Object) this.endAnchor).getHashCodeValue());
		}
		Int32.combine(hash, this.flags.getHashCodeValue());
		Int32.combine(hash, this.paintBar.getHashCodeValue());
		return hash;
	}
	/**
	 * Empty hook, run at the end of the constructor.
	 */
	public void initialize() {

	}
	/**
	 * Replaces only the six value fields with new defaults. parent, startAnchor and endAnchor are
	 * left unchanged.
	 */
	public void resetFields() {
		this.primaryMap = new Bounds();
		this.secondaryMap = new Bounds();
		this.tertiaryMap = new Bounds();
		this.quaternaryMap = new Bounds();
		this.flags = new ChartCell();
		this.paintBar = new PaintBar.Underlying();
	}
	/**
	 * Builds a new assembly object on each call.
	 */
	public static Assembly GetAssembly() {
		return new PelvoRix_WinForms_Base();
	}
	/**
	 * Writes a byte 0, then the nine fields in declaration order. A non-null parent or anchor must
	 * be of a serializable class, or writeObject throws NotSerializableException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.write(0);
		out.writeObject(this.parent);
		out.writeObject(this.primaryMap);
		out.writeObject(this.secondaryMap);
		out.writeObject(this.tertiaryMap);
		out.writeObject(this.quaternaryMap);
		out.writeObject(this.startAnchor);
		out.writeObject(this.endAnchor);
		out.writeObject(this.flags);
		out.writeObject(this.paintBar);
	}
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Consumes the leading byte that writeObject wrote, masked to the range 0 to 255.
		int version = in.readByte() & 255;
		// Resets the value fields first. Every field, the references included, is then replaced by
		// the object read from the stream, in write order.
		this.resetFields();
		this.parent = (BorderOwner) in.readObject();
		this.primaryMap = (Bounds) in.readObject();
		this.secondaryMap = (Bounds) in.readObject();
		this.tertiaryMap = (Bounds) in.readObject();
		this.quaternaryMap = (Bounds) in.readObject();
		this.startAnchor = (Adornment) in.readObject();
		this.endAnchor = (Adornment) in.readObject();
		this.flags = (ChartCell) in.readObject();
		this.paintBar = (PaintBar.Underlying) in.readObject();
	}
}
