/*
 * A typed wrapper, owned by one BaseGauge, over BaseGaugeElementCollection for BaseImage elements.
 * Each method passes its BaseImage or index straight to an untyped base operation and casts
 * results back where needed. Ordering, duplicates and ownership are therefore handled by the base
 * collection. Serialization writes only a single marker byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseImage;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class ImageCollection extends com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseGaugeElementCollection implements Serializable {

	private static final long serialVersionUID = 1594015135L;
	public ImageCollection(BaseGauge gauge)
	{
		super(gauge);
	}

	public BaseImage getItemBaseImage(Int32 index)
	{
		// The cast assumes every stored element is a BaseImage, and any other element type here
		// throws ClassCastException.
		return ((BaseImage)(super.getInnerList().getItemObject(index.copy())));
	}

	public void add(BaseImage value)
	{
		super.addElement(value);
	}

	public Int32 indexOf(BaseImage value)
	{
		return super.lastIndexOfElement(value);
	}

	public Int32 addGetIndex(BaseImage value)
	{
		return super.indexOfElement(value);
	}

	public void insert(Int32 index, BaseImage value)
	{
		super.insertElement(index.copy(), value);
	}

	public void addAll(BaseImage[] values)
	{
		// Values are handed to addGetIndex one at a time in array order, and a null array throws
		// NullPointerException before any value is handled.
		for (BaseImage value : values)  addGetIndex(value);
	}

	/** ElementItemCollection.addElement takes the element out of the list. */
	public void remove(BaseImage value)
	{
		super.addElement(value);
	}

	public com.belnevo.sfxnet.System.Boolean contains(BaseImage value)
	{
		return super.containsElement(value);
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {

		// Writes only the byte 1 and no elements, so a deserialized collection starts without its
		// images.
		oos.write(1);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		byte rdp_ver = (byte)ois.readByte();
	}
}
