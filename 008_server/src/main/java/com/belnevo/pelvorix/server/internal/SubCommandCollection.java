package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

/**
 * The ordered ids of the sub-commands of the command commandId. When a count is set instead (a
 * list-style command, read with a negative entry count), there are no stored ids: the entries are the
 * choices 0 .. count - 1 of the command itself.
 */
public final class SubCommandCollection extends com.belnevo.sfxnet.System.Object implements CommandList, Enumerable
{
	private ArrayList items = new ArrayList();
	private CommandCollection owner = null;
	private int commandId = 0;
	private int selectedIndex = -1;
	// -1: the ids are stored in items
	private int virtualCount = -1;
	private int startIndex = -1;

	public SubCommandCollection()
	{
	}

	public SubCommandCollection(int commandId, CommandCollection owner)
	{
		this.commandId = commandId;
		this.owner = owner;
	}

	public void setOwner(CommandCollection owner)
	{
		this.owner = owner;
	}

	public void setCommandId(int commandId)
	{
		this.commandId = commandId;
	}

	/** The position of the owning command in its collection, given once the commands are loaded. */
	public void setStartIndex(int index)
	{
		this.startIndex = index;
	}

	/** Makes this a list of count choices of the command itself; stored ids are dropped. */
	public void setCount(int count)
	{
		this.virtualCount = count;
		this.items.Clear();
		this.selectedIndex = 0;
	}

	public int getCount()
	{
		return this.virtualCount == -1 ? this.items.getCount().mValue : this.virtualCount;
	}

	public int getListStyle()
	{
		return this.virtualCount == -1 ? 0 : this.virtualCount;
	}

	public int getItemInt32(int index)
	{
		if (this.virtualCount != -1)
		{
			return index < this.virtualCount ? index : -1;
		}
		// Only the upper bound is checked; an index past the end gives -1.
		return index < this.items.getCount().mValue ? Int32.unbox(this.items.getItemObject(index)) : -1;
	}

	/** An index inside the list replaces that entry; any other index inserts there. */
	public void setAt(int index, int commandId)
	{
		if (index < this.items.getCount().mValue)
		{
			this.items.setItemObject(index, new Int32(commandId));
		}
		else
		{
			this.items.insert(new Int32(index), new Int32(commandId));
		}
	}

	public int getSelectedIndex()
	{
		return this.selectedIndex;
	}

	/** Clamped to 0 .. count - 1 (0 when empty): with 5 entries, 9 becomes 4 and -3 becomes 0. */
	public void setSelectedIndex(int index)
	{
		this.selectedIndex = Math.max(Math.min(index, getCount() - 1), 0);
	}

	public int indexOf(int commandId)
	{
		int count = this.items.getCount().mValue;
		for (int index = 0; index < count; index++)
		{
			if (Int32.unbox(this.items.getItemObject(index)) == commandId)
			{
				return index;
			}
		}
		return -1;
	}

	public int indexOfValue(int value)
	{
		if (this.virtualCount != -1)
		{
			return value >= 0 && value < this.virtualCount ? value : -1;
		}
		return indexOf(value);
	}

	public void addRange(int[] commandIds)
	{
		for (int commandId : commandIds)
		{
			this.items.add(new Int32(commandId));
		}
	}

	public void removeAt(int index)
	{
		this.items.removeAt(new Int32(index));
	}

	/** The entries as Int32 values: the stored ids, or 0 .. count - 1 in a list-style command. */
	public Enumerator getEnumerator()
	{
		if (this.virtualCount == -1)
		{
			return this.items.getEnumerator();
		}
		ArrayList choices = new ArrayList();
		for (int index = 0; index < this.virtualCount; index++)
		{
			choices.add(new Int32(index));
		}
		return choices.getEnumerator();
	}

	// The Int32 forms the public SubCommandCollection calls.

	public void setSelectedIndex(Int32 index)
	{
		setSelectedIndex(index.mValue);
	}

	public Int32 getItemInt32(Int32 index)
	{
		return new Int32(getItemInt32(index.mValue));
	}

	public void setItemInt32(Int32 index, Int32 commandId)
	{
		setAt(index.mValue, commandId.mValue);
	}

	public void addRange(Int32[] commandIds)
	{
		for (Int32 commandId : commandIds)
		{
			this.items.add(new Int32(commandId.mValue));
		}
	}

	public void Add(Int32 commandId)
	{
		this.items.add(new Int32(commandId.mValue));
	}

	public void Add(CommandId.Underlying commandId)
	{
		Add(new Int32(commandId.mValue));
	}

	public void insertInt32(Int32 index, Int32 commandId)
	{
		this.items.insert(new Int32(index.mValue), new Int32(commandId.mValue));
	}

	public void insertCommandId(Int32 index, CommandId.Underlying commandId)
	{
		insertInt32(index, new Int32(commandId.mValue));
	}

	/** Copies the entries into array from position index on. */
	public void copyTo(Int32[] array, Int32 index)
	{
		int count = getCount();
		for (int i = 0; i < count; i++)
		{
			array[index.mValue + i] = new Int32(getItemInt32(i));
		}
	}

	public void removeAt(Int32 index)
	{
		removeAt(index.mValue);
	}

	public Int32 indexOf(Int32 commandId)
	{
		return new Int32(indexOf(commandId.mValue));
	}

	public com.belnevo.sfxnet.System.Boolean contains(Int32 commandId)
	{
		return new com.belnevo.sfxnet.System.Boolean(indexOf(commandId.mValue) >= 0);
	}

	public void Clear()
	{
		this.items.Clear();
	}

	/** References are shared with the source: the stored ids and the owner. */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object source)
	{
		super.copyFrom(source);
		SubCommandCollection other = (SubCommandCollection) source;
		this.items = other.items;
		this.owner = other.owner;
		this.commandId = other.commandId;
		this.selectedIndex = other.selectedIndex;
		this.virtualCount = other.virtualCount;
		this.startIndex = other.startIndex;
		return this;
	}
}
