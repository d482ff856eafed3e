/*
 * Binding-source component implementing list, binding-list, collection and initialization
 * contracts; the only state it keeps is the data source and data member set through their
 * accessors. The list-facing members report an empty list: count and indexOf return zero, contains
 * returns false, and the item, current, filter and list reads return null. The mutating calls add,
 * insert, asObject, removeAt and Clear, and the setters for item, current and filter, discard
 * their input. Java serialization goes through writeObject and readObject, which write and read a
 * single marker byte, so a deserialized instance comes back with a null data source and member.
 */
package com.belnevo.sfxnet.System.Windows.Forms;

import com.belnevo.sfxnet.Assemblies.System_Windows_Forms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.IList;
import com.belnevo.sfxnet.System.ComponentModel.IBindingList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ComponentBase;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.IComponent;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.IFontMarker;
import com.belnevo.sfxnet.internal.ISupportInitialize;
import com.belnevo.sfxnet.internal.ListChangedEventHandler;

import java.io.IOException;
import java.io.Serializable;

public class BindingSource extends ComponentBase implements IList, IBindingList, Enumerable, IFontMarker, IComponent, ICollection, ISupportInitialize, Serializable
{

	public Int32 getCount()
	{
		return new Int32(0);
	}

	public com.belnevo.sfxnet.System.String getFilter()
	{
		return (com.belnevo.sfxnet.System.String)null;
	}

	public void setFilter(com.belnevo.sfxnet.System.String value)
	{
	}

	public com.belnevo.sfxnet.System.Object getCurrent()
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}

	public void setCurrent(com.belnevo.sfxnet.System.Object value)
	{
	}

	public com.belnevo.sfxnet.System.Object getItemObject(Int32 index)
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}

	public void setItemObject(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
	}

	/**
	 * Both fields start null and change only through their setters.
	 */
	private com.belnevo.sfxnet.System.Object dataSource = (com.belnevo.sfxnet.System.Object)null;
	private com.belnevo.sfxnet.System.String dataMember = (com.belnevo.sfxnet.System.String)null;
	/** The source and the member of it (a table of a data set) this binding source reads: what was set. */
	public com.belnevo.sfxnet.System.Object getDataSource() { return this.dataSource; }
	/**
	 * Any value, null included, is stored as given, and the member is not checked against the
	 * source.
	 */
	public void setDataSource(com.belnevo.sfxnet.System.Object value) { this.dataSource = value; }
	public com.belnevo.sfxnet.System.String getDataMember() { return this.dataMember; }
	public void setDataMember(com.belnevo.sfxnet.System.String value) { this.dataMember = value; }

        public IList getList()
	{
		return (IList)null;
	}

	public Int32 add(com.belnevo.sfxnet.System.Object value)
	{
		return new Int32(0);
	}

	public void Clear()
	{
	}

	public com.belnevo.sfxnet.System.Boolean contains(com.belnevo.sfxnet.System.Object value)
	{
		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public void copyTo(Array array, Int32 arrayIndex)
	{
	}

	/**
	 * The override has an empty body and does not call ComponentBase's dispose, so disposing does
	 * nothing here.
	 */
	@Override
	public void dispose()
	{
	}

	public Int32 indexOf(com.belnevo.sfxnet.System.Object value)
	{
		return new Int32(0);
	}

	public void insert(Int32 index, com.belnevo.sfxnet.System.Object value)
	{
	}

	public void asObject(com.belnevo.sfxnet.System.Object value)
	{
	}

	public static Assembly GetAssembly()
	{
		return new System_Windows_Forms();
	}

	// only a marker byte is serialized; no state is written
	private void writeObject(java.io.ObjectOutputStream out) throws IOException
	{
		out.writeByte(1);
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// Reads back the one byte writeObject wrote, which keeps the stream position in step with
		// what was written.
		Byte v = (byte)in.readByte();
	}

	public void addHandler(ListChangedEventHandler handler)
	{
	}

	public void removeHandler(ListChangedEventHandler handler)
	{
	}

	private ListChangedEventHandler listChangedHandler = (ListChangedEventHandler)null;

	public void removeAt(Int32 index)
	{
	}

	private static final long serialVersionUID = -3249631813431040850L;

	/**
	 * Returns null, so callers that enumerate must check the result before calling moveNext.
	 */
	public Enumerator getEnumerator()
	{
		return null;
	}
}
