/*
 * Keeps values in list order through the Collection superclass while indexing them by a key that
 * subclasses derive with keyOf. The insert, set, remove and clear overrides update a private
 * Dictionary alongside the list so that findByKey can look values up without scanning.
 */
package com.belnevo.desktop.internal.Internal;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Base;
import com.belnevo.sfxnet.System.Collections.Generic.Dictionary;
import com.belnevo.sfxnet.System.Collections.ObjectModel.Collection;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

abstract public class OrderedDictionary<TKey, TValue> extends Collection<TValue> implements Serializable
{
    /**
     * Must stay in step with the list; every list change below goes through an override that
     * updates this map too.
     */
    private Dictionary<TKey, TValue> keyMap = (Dictionary<TKey, TValue>)null;

	public OrderedDictionary()
	{
        keyMap = new Dictionary<TKey, TValue>();
	}

    /**
     * Returns what tryGetValue yields for the key, so an absent key produces null.
     */
    public TValue findByKey(TKey key)
    {
        TValue valueResult = (TValue)(null);
        valueResult = keyMap.tryGetValue(key);
        if (valueResult != null)
            return valueResult;
        else
            return null;
    }

    /**
     * Used both when adding and when removing, so it must return the same key for an item each
     * time, or removal targets the wrong entry.
     */
    protected abstract TKey keyOf(TValue item);

	@Override
	protected void clearItems()
	{
		super.clearItems();
		keyMap.Clear();
	}

	@Override
	protected void removeItem(Int32 index)
	{
        // The key is removed before the superclass call because get(index) needs the item to still
        // be in the list.
        keyMap.removeKey(keyOf(get(index.duplicateInt32())));
		super.removeItem(index.duplicateInt32());
	}

    @Override
    protected void setItem(Int32 index, TValue item)
    {
        // The old item's key leaves the map before the list slot is replaced, then the new item's
        // key is added.
        keyMap.removeKey(keyOf(get(index.duplicateInt32())));
        super.setItem(index.duplicateInt32(), item);
        keyMap.addEntry(keyOf(item), item);
    }

    @Override
	protected void insertItem(Int32 index, TValue item)
	{
        keyMap.addEntry(keyOf(item), item);
		super.insertItem(index.duplicateInt32(), item);
	}

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object listSrc)
	{
		super.copyFrom((OrderedDictionary<TKey, TValue>)listSrc);
		// Assigns the source's map by reference, so both instances then use one Dictionary object.
		keyMap = ((OrderedDictionary<TKey, TValue>)listSrc).keyMap;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Base();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException
	{
		// format version
		int v = 1;
		// write(int) emits only the low byte, which readObject reads back with readByte to keep
		// the stream aligned.
		oos.write(v);

		oos.writeObject(keyMap);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException
	{
		int intVersion = 0;
		intVersion = ois.readByte();

		keyMap = (Dictionary<TKey, TValue >)ois.readObject();
	}

	private static final long serialVersionUID = 358058145L;

}
