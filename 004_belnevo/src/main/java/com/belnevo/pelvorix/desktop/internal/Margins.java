/*
 * Holds four integer chart margins, where all four at zero means automatic layout. Each setter
 * stores its value, then asks the owner to repaint with that side's flag plus SizeChanged and
 * Invalidate; reset does the same with the single Margins flag. The setters and reset call the
 * owner without a null check, so an owner must first be attached through the constructor, onEvent
 * or setValue. onStateChanged passes each side through a PersistenceHost with default 0. The Java
 * serialization hooks write the four sides in a fixed order, but not the owner.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Internal.RepaintFlags;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Margins extends Object implements DrawListener, ValueHolder, StateListener, Serializable
{
	public Margins(ChartHost2 owner)
	{
		this.owner = owner;
	}

	/**
	 * True only when all four sides are zero; a single non-zero side, such as left at 5, makes it
	 * false.
	 */
	public Boolean isAuto()
	{
		return new Boolean(
			Int32.isEqual(left, new Int32(0)).mValue && Int32.isEqual(right, new Int32(0)).mValue &&
			Int32.isEqual(top, new Int32(0)).mValue && Int32.isEqual(bottom, new Int32(0)).mValue);
	}

	/**
	 * Returns the field object itself, not a copy.
	 */
	public Int32 getLeft()
	{
		return left;
	}

	/**
	 * The value is stored before the repaint request, so the owner sees the new margin when it
	 * lays out again.
	 */
	public void setLeft(Int32 value)
	{
		left.set(value);
		owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.LeftMargin.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	public Int32 getRight()
	{
		return right;
	}

	public void setRight(Int32 value)
	{
		right.set(value);
		owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.RightMargin.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	public Int32 getTop()
	{
		return top;
	}

	public void setTop(Int32 value)
	{
		top.set(value);
		owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.TopMargin.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	public Int32 getBottom()
	{
		return bottom;
	}

	public void setBottom(Int32 value)
	{
		bottom.set(value);
		owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.BottomMargin.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	/**
	 * The snapshot flag is not used. Sides go in the order Left, Top, Right, Bottom, each with
	 * default 0, and the value the host leaves in the entry's first field becomes that side's
	 * value.
	 */
	public void onStateChanged(Boolean snapshot, PersistenceHost ph)
	{
		PersistenceHost.Int32Entry leftEntry = new PersistenceHost.Int32Entry(new String("Left"), left, new Int32(0));
		ph.tryWriteInt32(leftEntry).copy();
		left.set(leftEntry.first);

		PersistenceHost.Int32Entry topEntry = new PersistenceHost.Int32Entry(new String("Top"), top, new Int32(0));
		ph.tryWriteInt32(topEntry).copy();
		top.set(topEntry.first);

		PersistenceHost.Int32Entry rightEntry = new PersistenceHost.Int32Entry(new String("Right"), right, new Int32(0));
		ph.tryWriteInt32(rightEntry).copy();
		right.set(rightEntry.first);

		PersistenceHost.Int32Entry bottomEntry = new PersistenceHost.Int32Entry(new String("Bottom"), bottom, new Int32(0));
		ph.tryWriteInt32(bottomEntry).copy();
		bottom.set(bottomEntry.first);
	}

	@Override
	public String toNetString()
	{
		// The invariant culture keeps the text the same in every locale; left at 5 and the rest at
		// zero gives Left=5,Top=0,Right=0,Bottom=0.
		return isAuto().mValue ? new String("Auto") : String.format(CultureInfo.getInvariantCulture(), new String("Left={0},Top={1},Right={2},Bottom={3}"), new Object[] { left, top, right, bottom });
	}

	// sets all four margins back to zero (automatic)
	public void reset()
	{
		// Bottom gets a new object, while the other three are overwritten in place, so objects
		// already returned by getLeft, getTop and getRight read zero as well.
		this.bottom = new Int32(0);

		this.top.set(this.bottom);
		this.right.set(this.top);
		this.left.set(this.right);

		// One repaint with the combined Margins flag covers all four sides.
		owner.requestRepaint2(RepaintFlags.Underlying.union(RepaintFlags.Underlying.union(RepaintFlags.Margins.mUnderlyingValue, RepaintFlags.SizeChanged.mUnderlyingValue), RepaintFlags.Invalidate.mUnderlyingValue).copy());
	}

	public void onEvent(ChartHost2 owner)
	{
		this.owner = owner;
	}

	public Boolean isActive()
	{
		return Object.notEquals(owner, (ChartHost2)null);
	}

	public Object getState()
	{
		return (Object)owner;
	}

	public void setValue(Object value)
	{
		((DrawListener)this).onEvent((ChartHost2)value);
	}

	@Override
	public Object copyFrom(Object source)
	{
		// The source must be Margins or the cast fails; the owner reference is shared, and the
		// four values are copied into this object's fields.
		super.copyFrom((Margins)source);
		owner = ((Margins)source).owner;
		left.set(((Margins)source).left);
		top.set(((Margins)source).top);
		right.set(((Margins)source).right);
		bottom.set(((Margins)source).bottom);

		return this;
	}

	@Override
	public void reinitialize()
	{
		super.reinitialize();
		resetDefaults();
	}

	public void resetDefaults()
	{
		left = new Int32();
		top = new Int32();
		right = new Int32();
		bottom = new Int32();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// A leading zero byte comes first, then the sides in the order readObject reads them.
		out.write(0);

		out.writeObject(left);
		out.writeObject(top);
		out.writeObject(right);
		out.writeObject(bottom);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.readByte();

		// Field initializers do not run on deserialization, so resetDefaults fills the fields
		// before each one is replaced from the stream; owner stays null.
		resetDefaults();

		left = (Int32) in.readObject();
		top = (Int32) in.readObject();
		right = (Int32) in.readObject();
		bottom = (Int32) in.readObject();
	}

	private ChartHost2 owner = null;
	private Int32 left = new Int32(0);
    private Int32 top = new Int32(0);
    private Int32 right = new Int32(0);
    private Int32 bottom = new Int32(0);

	private static final long serialVersionUID = 461261296L;
}
