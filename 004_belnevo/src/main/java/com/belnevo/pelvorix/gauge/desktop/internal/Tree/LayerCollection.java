/*
 * Keeps a gauge's layers in order and keeps each IndexedLayer's index equal to its position,
 * giving -1 to a layer that leaves. Inserts fill in a -1 index and then renumber from the
 * insertion point. Replacement marks the outgoing layer -1 and numbers the incoming one. Removal
 * marks the removed layer -1 and renumbers the layers after it. Layers that are not indexed take
 * up positions but get no number.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Tree;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.GaugeLayer;
import com.belnevo.pelvorix.gauge.desktop.internal.IndexedLayer;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class LayerCollection extends Collection<GaugeLayer> implements Serializable
{
	@Override
	protected void insertItem(Int32 index, GaugeLayer item)
	{
		// Only IndexedLayer items carry an index; for other layers info stays null and both steps
		// below are skipped.
		IndexedLayer info = null;
		if (item instanceof IndexedLayer)
		{
			info = (IndexedLayer)item;
		}
		// A layer still at -1 takes the insertion position.
		if (Object.opInequality((Object)info, (Object)((IndexedLayer) null)).mValue && Int32.equalTo(info.getIndex(), 
			(Int32) Int32.negate(new Int32(1))).mValue)
		{
			info.setIndex(index);
		}
		super.insertItem(index.copy(), item);
		// renumber the layers that follow the inserted one
		for(Int32 i = index.copy();Int32.lessThan(i, (Int32) this.getCount()).mValue;Int32.increment(i))
		{
			if (this.getItemAt(i.copy()) instanceof IndexedLayer)
			{
				((IndexedLayer) (this.getItemAt(i.copy()) instanceof IndexedLayer ? (IndexedLayer) this.getItemAt(i.copy()) : 
					(IndexedLayer) null)).setIndex(i);
			}
		}

	}

	@Override
	protected void setItem(Int32 index, GaugeLayer value)
	{
		// The outgoing layer is marked -1 before it is replaced; positions do not shift, so no
		// other layer is renumbered.
		if (this.getItemAt(index.copy()) instanceof IndexedLayer)
		{
			((IndexedLayer) (this.getItemAt(index.copy()) instanceof IndexedLayer ? (IndexedLayer) this.getItemAt(index.copy()) : 
				(IndexedLayer) null)).setIndex((Int32) Int32.negate(new Int32(1)));
		}
		super.setItem(index.copy(), value);
		if (value instanceof IndexedLayer)
		{
			((IndexedLayer) (value instanceof IndexedLayer ? (IndexedLayer) value : (IndexedLayer) null)).setIndex(index);
		}

	}

	@Override
	protected void removeItem(Int32 index)
	{
		// The removed layer gets -1. For example, removing position 0 from A0, B1, C2 leaves A at
		// -1, B at 0 and C at 1.
		if (this.getItemAt(index.copy()) instanceof IndexedLayer)
		{
			((IndexedLayer) (this.getItemAt(index.copy()) instanceof IndexedLayer ? (IndexedLayer) this.getItemAt(index.copy()) : 
				(IndexedLayer) null)).setIndex((Int32) Int32.negate(new Int32(1)));
		}
		super.removeItem(index.copy());
		for(Int32 i = index.copy();(Int32.lessThan(i, 
			(Int32) this.getCount())).mValue;Int32.increment(i))
		{
			if (this.getItemAt(i.copy()) instanceof IndexedLayer)
			{
				((IndexedLayer) (this.getItemAt(i.copy()) instanceof IndexedLayer ? (IndexedLayer) this.getItemAt(i.copy()) : 
					(IndexedLayer) null)).setIndex(i);
			}
		}

	}

	public static Assembly GetAssembly()
	{
		return (Assembly) new PelvoRix_WinForms_Gauge();
	}
	
	private static final long serialVersionUID = -1632444165;

	/**
	 * Writes only a version byte; the layers are not part of this stream.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		out.write(1);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		// The version byte is read and not otherwise used.
		byte ver = in.readByte();
	}


}
