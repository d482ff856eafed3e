/*
 * Event data naming one value series by index and name, with read access to its numbers through a
 * MapDoubleArray and a count a handler can set.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Maps;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;

public class MapValueEventArgs extends EventArgs
{
	private Int32 index = new com.belnevo.sfxnet.System.Int32(0);
	private String name = (String) null;
	private Int32 count = new com.belnevo.sfxnet.System.Int32(0);
	private MapDoubleArray values = (MapDoubleArray) null;

	/**
	 * index and count start at -1, then the arguments overwrite index, name and values. count is
	 * not a parameter, so it stays -1 until setCount is called.
	 */
	public MapValueEventArgs(Int32 index, String name, MapDoubleArray values)
	{
		this.index.assign((com.belnevo.sfxnet.System.Int32.negate(new Int32(1))));
		this.name = com.belnevo.sfxnet.System.String.Empty;
		this.count.assign((com.belnevo.sfxnet.System.Int32.negate(new Int32(1))));
		this.values = (MapDoubleArray) null;
		this.name = name;
		this.index.assign(index);
		this.values = values;
	} // MapValueEventArgs constructor


	public Int32 getIndex()
	{
		return this.index;
	} // MapValueEventArgs method


	public String getName()
	{
		return this.name;
	} // MapValueEventArgs method


	public Int32 getCount()
	{
		return this.count;
	} // MapValueEventArgs method


	public void setCount(Int32 value)
	{
		this.count.assign(value);
	} // MapValueEventArgs method


	/**
	 * values must not be null; the index goes straight to MapDoubleArray.getItemDouble with no
	 * range check here.
	 */
	public Double getItemDouble(Int32 index)
	{
		return this.values.getItemDouble(index);
	} // MapValueEventArgs method


	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
	{
		// values is shared by reference, while index and count are written into this object's own
		// fields.
		super.copyFrom((MapValueEventArgs) value);
		this.index.assign(((MapValueEventArgs) value).index);
		this.name = ((MapValueEventArgs) value).name;
		this.count.assign(((MapValueEventArgs) value).count);
		this.values = ((MapValueEventArgs) value).values;
		return this;
	} // MapValueEventArgs method


	@Override
	public void resetFields()
	{
		// index and count get fresh default Int32 objects; name and values keep their current
		// values.
		super.resetFields();
		this.index = new Int32();
		this.count = new Int32();
	} // MapValueEventArgs method

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms_Maps();
	} // MapValueEventArgs method

} // MapValueEventArgs class
