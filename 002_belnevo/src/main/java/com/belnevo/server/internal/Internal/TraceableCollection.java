package com.belnevo.server.internal.Internal;

import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.CollectionEnumerator;
import com.belnevo.sfxnet.internal.DataItem;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;

/**
 * A list of chart items that notes each change: every add, insert, set, remove or clear sets
 * modified. Subclasses hook the single-item changes through insertItem, setItem and removeItem, and
 * the clear through commitChanges (the list's clear step, which they extend to keep a first item
 * or tell their owner).
 */
public class TraceableCollection<T> extends com.belnevo.sfxnet.System.Object implements Enumerable, IPropertyManagerContainer
{
	private ItemList items = new ItemList();

	/** Set by every change to the list (and by subclasses for changes of their own). */
	public boolean modified = false;

	private boolean updating = false;

	public TraceableCollection()
	{
	}

	public int getCount()
	{
		return items.getCount();
	}

	@SuppressWarnings("unchecked")
	public T getItem(int index)
	{
		return (T) items.getItem(index);
	}

	/** Appends the item and gives its index. */
	public int add(T item)
	{
		int index = items.getCount();
		insertItem(index, item);
		return index;
	}

	public void Add(T item) { add(item); }

	/** The names the version-8 subclasses call the base list's add, indexer get and indexer set by. */
	public void superAdd(T item) { add(item); }

	public T get(int index) { return getItem(index); }
	/** The version-8 dialogs' short names of the indexer get (g) and add (h). */
	public T g(int index) { return getItem(index); }

	public void superSetItem(int index, T item) { setItem(index, item); }

	/** Appends the items in their order, each as add does. */
	public void addRange(T[] range)
	{
		for (T item : range)
			add(item);
	}

	/** Copies the items in order into the array, starting at the given array index. */
	public void copyTo(T[] array, int arrayIndex)
	{
		for (int i = 0; i < getCount(); i++)
			array[arrayIndex + i] = getItem(i);
	}

	public void insert(int index, T item)
	{
		insertItem(index, item);
	}

	public int indexOf(T item)
	{
		return items.list.indexOf(item);
	}

	public boolean contains(T item)
	{
		return items.list.contains(item);
	}

	/** Removes the item if the list holds it; false when it does not. */
	public boolean remove(T item)
	{
		int index = indexOf(item);
		if (index < 0)
			return false;
		removeAt(index);
		return true;
	}

	public void Clear()
	{
		commitChanges();
	}

	/** The list itself, changed without notes or commits (.NET InnerList / Items). */
	public ItemList getInnerList()
	{
		return items;
	}

	public ItemList getItems()
	{
		return items;
	}

	public Enumerator getEnumerator()
	{
		return new CollectionEnumerator(items.list);
	}

	/** Kept for callers that bracket a batch of changes; each change is noted as it happens. */
	public void setUpdating(boolean value)
	{
		updating = value;
	}

	/** Empties the list (.NET ClearItems); Clear and a replacing read go through it. */
	public void commitChanges()
	{
		onClear();
	}

	protected void insertItem(int index, T item)
	{
		items.list.add(index, item);
		changed();
	}

	protected void setItem(int index, T item)
	{
		items.list.set(index, item);
		changed();
	}

	public void removeAt(int index)
	{
		removeItem(index);
	}

	protected void removeItem(int index)
	{
		items.list.remove(index);
		changed();
	}

	protected void onClear()
	{
		items.list.clear();
		changed();
	}

	private void changed()
	{
		modified = true;
	}

	/**
	 * Reads the items written by write: Count, then each item as Item0, Item1, … . With style bit 1
	 * clear the items read replace the list.
	 */
	@SuppressWarnings("unchecked")
	protected void read(IPersistReader reader)
	{
		IPersistReader.IntProperty count = new IPersistReader.IntProperty("Count", 0);
		if (!reader.readInt(count))
			return;
		if ((reader.getStyle() & 1) == 0)
			commitChanges();
		for (int i = 0; i < count.value; i++)
		{
			IPersistReader.ObjectProperty property = new IPersistReader.ObjectProperty("Item" + i, null, null, false);
			com.belnevo.sfxnet.System.Object item = reader.readObject(property);
			if (property.loaded)
				insertItem(items.getCount(), (T) item);
		}
	}

	/** Writes Count, then each item (which writes its own properties) as Item0, Item1, … . */
	protected void write(IPersistWriter writer)
	{
		writer.writeInt("Count", items.getCount());
		for (int i = 0; i < items.getCount(); i++)
		{
			com.belnevo.sfxnet.System.Object item = (com.belnevo.sfxnet.System.Object) items.getItem(i);
			writer.writeObject("Item" + i, item, Type.fromClass(item.getClass()));
		}
	}

	/** Brings back each item's stored baseline of set properties. */
	protected void resetChanges()
	{
		for (Object item : items.list)
			if (item instanceof IPropertyManagerContainer)
				((IPropertyManagerContainer) item).onLoad();
	}

	/** Keeps each item's set properties as its baseline. */
	protected void acceptChanges()
	{
		for (Object item : items.list)
			if (item instanceof IPropertyManagerContainer)
				((IPropertyManagerContainer) item).onSave();
	}

	/** Writes each item's set properties at args.level, from args.index on, and ORs their flags into args. */
	protected void trace(TraceArgs<T> args)
	{
		for (int i = 0; i < items.getCount(); i++)
		{
			if (items.getItem(i) instanceof IPropertyManagerContainer)
			{
				IPropertyManagerContainer.PropertyManagerArgs itemArgs = new IPropertyManagerContainer.PropertyManagerArgs(args.target, args.level, args.index + i, args.context, false, false);
				((IPropertyManagerContainer) items.getItem(i)).applyProperties(itemArgs);
				args.hasChanges |= itemArgs.modified;
				args.hasValues |= itemArgs.complete;
			}
		}
	}

	/** The owner's calls (IPropertyManagerContainer) onto the items: resetChanges, acceptChanges, trace. */
	public void onLoad() { resetChanges(); }

	public void onSave() { acceptChanges(); }

	public void applyProperties(IPropertyManagerContainer.PropertyManagerArgs args) { TraceArgs<T> traced = new TraceArgs<T>(args.node, args.level, args.index, args.recursive, args.modified, args.complete); trace(traced); args.modified = traced.hasChanges; args.complete = traced.hasValues; }

	/** Reads back what trace wrote: each item at level, from index on. */
	public void loadData(com.belnevo.sfxnet.internal.ChartItem node, int level, int index, boolean recursive) { for (int i = 0; i < items.getCount(); i++) if (items.getItem(i) instanceof IPropertyManagerContainer) ((IPropertyManagerContainer) items.getItem(i)).loadData(node, level, index + i, recursive); }

	/** trace without giving the flags back. */
	protected void trace(DataItem output, int level, int index, boolean recursive)
	{
		trace(new TraceArgs<T>(output, level, index, recursive, false, false));
	}

	/** One trace over the items: where their properties go and what was found. */
	public static class TraceArgs<T>
	{
		public DataItem target;
		public int level;
		public int index;
		public boolean context;
		public boolean hasChanges;
		public boolean hasValues;

		public TraceArgs(DataItem target, int level, int index, boolean context, boolean hasChanges, boolean hasValues)
		{
			this.target = target;
			this.level = level;
			this.index = index;
			this.context = context;
			this.hasChanges = hasChanges;
			this.hasValues = hasValues;
		}
	}

	public void _initializeValueTypeFields()
	{
	}

	/** Takes the other list's items (a new list holding the same items) and its modified note. */
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object from)
	{
		TraceableCollection<?> source = (TraceableCollection<?>) from;
		this.items = new ItemList();
		this.items.list.addAll(source.items.list);
		this.modified = source.modified;
		return this;
	}

	/** The items in order; getting and setting through it records no change. */
	public static class ItemList extends com.belnevo.sfxnet.System.Object implements Enumerable
	{
		final java.util.ArrayList<java.lang.Object> list = new java.util.ArrayList<java.lang.Object>();

		public int getCount()
		{
			return list.size();
		}

		public java.lang.Object getItem(int index)
		{
			return list.get(index);
		}

		public void setItem(int index, java.lang.Object value)
		{
			list.set(index, value);
		}

		public Enumerator getEnumerator()
		{
			return new CollectionEnumerator(list);
		}
	}
}
