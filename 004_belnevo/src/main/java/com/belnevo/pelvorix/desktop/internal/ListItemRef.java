/*
 * Describes one read-only value in an indexed row. Its name and type come from a DataColumnInfo,
 * and normalize fetches the row's item at the stored index. a copies source and index from another
 * instance, gk resets the index, and serialization writes a marker byte, then source, then index.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.DataColumnInfo;
import com.belnevo.sfxnet.internal.IndexedRow;

final public class ListItemRef extends ReadOnlyPropertyDescriptor implements java.io.Serializable
{
	private DataColumnInfo source = (DataColumnInfo)null;
	private Int32 index = new Int32(0);
	private static final long serialVersionUID = -589758359L;

	// <summary>
	// Intializes a new instance of ListItemRef.
	// </summary>
	public ListItemRef(DataColumnInfo source, Int32 index)
	{
		// source must not be null, because its item name is read before the field is set.
		super(source.getItemName());
		this.source = source;
		this.index.assign(index);
	}
	
	@Override
	public Type getType()
	{
		return this.source.getItemType();
	}

	@Override
	public com.belnevo.sfxnet.System.Object normalize(com.belnevo.sfxnet.System.Object owner)
	{
		// owner must be an IndexedRow, or the cast throws ClassCastException.
		return ((IndexedRow)(Object)owner).getItemObject(this.index.copy());
	}

	@Override
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object obj)
	{
		super.a((ListItemRef)obj);
		this.source = ((ListItemRef)obj).source;
		this.index.assign(((ListItemRef)obj).index);
		return this;
	}

	@Override
	public void gk()
	{
		super.gk();
		this.resetFields();
	}
	
	public void resetFields()
	{
		// Only index is reset; source keeps its reference until readObject or a replaces it.
		this.index = new Int32();
	}

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms();
    }

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException
	{
		out.write(0);
		out.writeObject(this.source);
		out.writeObject(this.index);
	}

	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException
	{
		int lDesignerVer = 0;
		lDesignerVer = in.readByte();
		// The reads mirror writeObject: the marker byte first, then source, then index.
		this.resetFields();
		this.source = ((DataColumnInfo)in.readObject());
		this.index = ((Int32)in.readObject());
	}
}
