/*
 * ChartCell is a value record for one chart cell: an owner reference, two Adornment references
 * (dockTop, dockBottom), and value fields for count, colors, layout bounds, visible and enabled
 * flags, margin and border. copyFrom makes this cell share the three references with the source,
 * and writes each value field into this cell's existing field object through its assign method.
 * equalsCore and hashCore walk the same fields in the same order, and resetFields restores only
 * the value fields. Java serialization writes a version byte, then every field except owner, and
 * readObject reads them back in that order.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ChartCell extends com.belnevo.sfxnet.internal.CloneableBase implements Serializable 
{
	/**
	 * Owner is not written by writeObject, so a deserialized cell keeps the Java default of null
	 * here; copyFrom shares the source's reference.
	 */
	public AdornmentHost2 owner = (AdornmentHost2)null;
	
	/**
	 * dockTop and dockBottom may be null; equalsCore compares them with staticEquals, and hashCore
	 * skips them when null.
	 */
	public Adornment dockTop = (Adornment)null;
	
	public Adornment dockBottom = (Adornment)null;
	
	/**
	 * The value fields from count through border start as fresh objects here; equalsCore, hashCore
	 * and copyFrom call methods on them without null checks.
	 */
	public Int32 count = new Int32(0);
	
	public Color foreColor = new Color();
	
	public Color backColor = new Color();
	
	public Bounds layout = new Bounds();
	
	public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
	
	public com.belnevo.sfxnet.System.Boolean enabled = new com.belnevo.sfxnet.System.Boolean(false);
	
	public PointD margin = new PointD();
	
	public DockBorder.Underlying border = new DockBorder.Underlying();
	
	/*
	* Resets the value fields; owner and dock borders are kept.
	*/
	public void resetFields()
	{
		// Each value field gets a new object instead of being changed in place, so code still
		// holding an old field object keeps its old contents.
		count = new Int32();
		foreColor = new Color();
		backColor = new Color();
		layout = new Bounds();
		visible = new com.belnevo.sfxnet.System.Boolean();
		enabled = new com.belnevo.sfxnet.System.Boolean();
		margin = new PointD();
		border = new DockBorder.Underlying();
	}
	
	public ChartCell()
	{
		// initialize is an empty hook here, so a new cell has just the field initializers above.
		initialize();
	}
	
	/*
	* Initializes the object.
	*/
	public void initialize()
	{
	}
	
	/*
	* Copies the values of another ChartCell into this one.
	* Return value: This object.
	* value: An object to copy value from.
	*/
	public ChartCell assignFrom(final ChartCell value)
	{
		// copyFrom returns this, so the cast gives back the same cell, which lets calls be
		// chained.
		return (com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)copyFrom(value);
	}
	/**
	 * set is an alias for assignFrom.
	 */
	public ChartCell set(final ChartCell value) { return assignFrom(value); }
	
	/*
	* Creates a copy of this value.
	* Return value: A copy of this object.
	*/
	public ChartCell cloneCell()
	{
		// cloneObject comes from CloneableBase; createClone below goes through here, so both clone
		// paths give the same typed result.
		return (com.belnevo.pelvorix.desktop.internal.ChartCell)cloneObject();
	}
	
	/*
	* Creates a array of ChartCell objects.
	* Return value: A created array of ChartCell objects.
	* length: An size of the array.
	*/
	public static ChartCell[] createArray(final Int32 length)
	{
		// The array size is length.mValue; Java throws NegativeArraySizeException if it is
		// negative, and a length of 0 returns an empty array.
		final ChartCell[] objArr = new ChartCell[length.mValue];
		final Int32 counter = new Int32(0);
		// Every slot gets its own new ChartCell, so the result holds no nulls; for length 3, cells
		// are built at indexes 0, 1 and 2.
		for (; com.belnevo.sfxnet.System.Int32.lessThan(counter, length).mValue; com.belnevo.sfxnet.System.Int32.increment(counter))
		{
			objArr[counter.mValue] = new ChartCell();
		}
		return objArr;
	}
	
	/*
	* Compares object with this ChartCell.
	* Return value: True if the objects are equal. False, otherwise.
	* obj: An object to compare.
	*/
	protected com.belnevo.sfxnet.System.Boolean equalsCore(final com.belnevo.sfxnet.System.Object obj)
	{
		// The null and type checks come before any cast of obj, so a null or non-ChartCell
		// argument returns false instead of throwing.
		if (com.belnevo.sfxnet.System.Object.referenceEquals((com.belnevo.sfxnet.System.Object)obj, (com.belnevo.sfxnet.System.Object)null).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(obj instanceof ChartCell)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// The three reference fields go through staticEquals, which accepts nulls on either side;
		// the checks stop at the first field that differs.
		if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.Object.staticEquals((com.belnevo.sfxnet.System.Object)owner, (com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).owner)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.Object.staticEquals((com.belnevo.sfxnet.System.Object)dockTop, (com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).dockTop)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(com.belnevo.sfxnet.System.Object.staticEquals((com.belnevo.sfxnet.System.Object)dockBottom, (com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).dockBottom)).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		// Value fields are compared with this cell's field as receiver, against a copy of the
		// other cell's field made by copyInt, copyColor and the like.
		if (com.belnevo.sfxnet.System.Boolean.not(count.equalsObject(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).count.copyInt())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(foreColor.equalsObject((com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).foreColor.copyColor())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(backColor.equalsObject((com.belnevo.sfxnet.System.Object)((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).backColor.copyColor())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(layout.equalsObject(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).layout.copyContext())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(visible.equalsObject(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).visible.copyBoolean())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(enabled.equalsObject(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).enabled.copyBoolean())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(margin.equalsObject(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).margin.copyPoint())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		if (com.belnevo.sfxnet.System.Boolean.not(border.equalsBoxed(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)obj).border.copyBorder())).mValue)
		{
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
		return new com.belnevo.sfxnet.System.Boolean(true);
	}
	
	/*
	* Returns a hash code for this ChartCell.
	* Return value: An integer value that specifies the hash code for this object.
	*/
	protected com.belnevo.sfxnet.System.Int32 hashCore()
	{
		// The hash starts at 0 and takes the same fields in the same order as equalsCore; null
		// reference fields add nothing.
		com.belnevo.sfxnet.System.Int32 hash = new Int32(0);
		if (owner != null) com.belnevo.sfxnet.System.Int32.combine(hash, ((com.belnevo.sfxnet.System.Object)owner).getHashCodeValue());
		if (dockTop != null) com.belnevo.sfxnet.System.Int32.combine(hash, ((com.belnevo.sfxnet.System.Object)dockTop).getHashCodeValue());
		if (dockBottom != null) com.belnevo.sfxnet.System.Int32.combine(hash, ((com.belnevo.sfxnet.System.Object)dockBottom).getHashCodeValue());
		// combine is called for its effect on hash, and its return value is not kept.
		com.belnevo.sfxnet.System.Int32.combine(hash, count.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, foreColor.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, backColor.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, layout.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, visible.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, enabled.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, margin.hashValue());
		com.belnevo.sfxnet.System.Int32.combine(hash, border.getHashCodeValue());
		return hash;
	}
	
	/*
	* Resets this ChartCell's value fields to their defaults.
	*/
	@Override
	public void reset()
	{
		// The base state is reset first, then the value fields; owner, dockTop and dockBottom keep
		// their values.
		super.reset();
		resetFields();
	}
	
	/*
	* Copies values from src to this ChartCell.
	* Return value: This object.
	* src: A source object to copy from.
	*/
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(final com.belnevo.sfxnet.System.Object src)
	{
		// The cast runs before super.copyFrom, so a source that is not a ChartCell throws
		// ClassCastException before any field of this cell changes.
		super.copyFrom((com.belnevo.pelvorix.desktop.internal.ChartCell)src);
		// The three references are assigned, so after the copy both cells point to the same owner
		// and adornments.
		owner = ((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).owner;
		dockTop = ((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).dockTop;
		dockBottom = ((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).dockBottom;
		// Value fields are filled through assignInt, assignColor, assignContext, assignBoolean,
		// assignPoint and assignBorder on this cell's own objects; their references stay the same.
		count.assignInt(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).count);
		foreColor.assignColor(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).foreColor);
		backColor.assignColor(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).backColor);
		layout.assignContext(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).layout);
		visible.assignBoolean(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).visible);
		enabled.assignBoolean(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).enabled);
		margin.assignPoint(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).margin);
		border.assignBorder(((com.belnevo.pelvorix.desktop.internal.ChartCell)(com.belnevo.pelvorix.desktop.internal.ChartCell)src).border);
		return this;
	}
	
	/**
	 * Each call builds a new PelvoRix_WinForms_Base, which is returned as the Assembly.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Base();
	}
	private static final long serialVersionUID = 1424277760L;
	
	private void writeObject(final ObjectOutputStream out) throws IOException
	{
		// One leading byte of 0 acts as a version marker and is read back by readByte. The
		// writeObject calls below must stay in the same order as the reads in readObject.
		out.write(0);
		out.writeObject(dockTop);
		out.writeObject(dockBottom);
		out.writeObject(count);
		out.writeObject(foreColor);
		out.writeObject(backColor);
		out.writeObject(layout);
		out.writeObject(visible);
		out.writeObject(enabled);
		out.writeObject(margin);
		out.writeObject(border);
	}
	
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The version byte is read so the stream stays aligned; no branch uses its value.
		final int version = in.readByte();
		// Fields of a Serializable class get Java defaults when read from a stream, so resetFields
		// gives each value field an object before the stream values replace them one by one.
		resetFields();
		dockTop = (Adornment)in.readObject();
		dockBottom = (Adornment)in.readObject();
		count = (Int32)in.readObject();
		foreColor = (Color)in.readObject();
		backColor = (Color)in.readObject();
		layout = (Bounds)in.readObject();
		visible = (com.belnevo.sfxnet.System.Boolean)in.readObject();
		enabled = (com.belnevo.sfxnet.System.Boolean)in.readObject();
		margin = (PointD)in.readObject();
		border = (DockBorder.Underlying)in.readObject();
	}
	
	/*
	* Creates a copy of this value.
	*/
	public com.belnevo.sfxnet.internal.CloneableBase createClone()
	{
		// This returns cloneCell, so a copy made through the base class is a full ChartCell.
		return cloneCell();
	}
}
