/*
 * ToolBar wraps a native tool bar held in the nativeBar field inherited from DockableBar. Each
 * method casts nativeBar to the native ToolBar type and converts its arguments before calling it:
 * ints become Int32, enums become Underlying values, and item wrappers go through
 * ToolBarItem.Resolver. Iteration wraps the native enumerator in IteratorImpl, so items arrive as
 * new ToolBarItem wrappers in native order. Loading the class registers the type pair, and
 * serialization writes only the native bar.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ToolBar extends DockableBar implements Serializable, Iterable<ToolBarItem>
{
	static
	{
		Resolver.init();
	}
	public ToolBar()
	{
		this(new com.belnevo.pelvorix.desktop.internal.ToolBar());
	}
	public ToolBar(final com.belnevo.pelvorix.desktop.internal.ToolBar nativeValue)
	{
		super(nativeValue);
	}
	public int getLength()
	{
		// The native item count is converted from Int32 to int.
		return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).getItemCount());
	}
	public boolean isShowImages()
	{
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).isShowTextOnly());
	}
	public void setShowImages(final boolean value_unmapped)
	{
		final com.belnevo.sfxnet.System.Boolean value = com.belnevo.sfxnet.System.Boolean.fromJavaBoolean(value_unmapped);
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).setShowTextOnly(value);
	}
	public CommandCollection getCommands()
	{
		// The native command collection is turned into a Java CommandCollection through its
		// Resolver on each call.
		return (CommandCollection)CommandCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).getCommandCollection());
	}
	public ToolBarItem get(final int index_unmapped)
	{
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		// Each call wraps the native item at index in a ToolBarItem through its Resolver.
		return (ToolBarItem)ToolBarItem.Resolver.getAPIObject(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).getItemToolBarItem(index));
	}
	public void set(final int index_unmapped, final ToolBarItem value)
	{
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).setItemToolBarItem(index, (com.belnevo.pelvorix.desktop.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(value));
	}
	@Override
	public boolean equals(Object value)
	{
		ToolBar other = null;
		// Only another ToolBar is compared by the native netEquals; null and other types give
		// false.
		if (value instanceof ToolBar)
			other = (ToolBar)value;
		if (other == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).netEquals(other.nativeBar));
	}
	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).toNetString());
	}
	public void clear()
	{
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).Clear();
	}
	public void removeAt(final int index_unmapped, final int count_unmapped)
	{
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		final Int32 count = Int32.fromInteger(Integer.valueOf(count_unmapped));
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).moveItems(index, count);
	}
	public void removeAt(final int index_unmapped)
	{
		// The position is converted to Int32 and passed to the native removeItem.
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).removeItem(index);
	}
	public void insert(final int index_unmapped, final ToolBarItem item)
	{
		// The item is mapped to its native object, with null mapping to null, before being
		// inserted at index.
		final Int32 index = Int32.fromInteger(Integer.valueOf(index_unmapped));
		((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).insertItem(index, (com.belnevo.pelvorix.desktop.internal.ToolBarItem)ToolBarItem.Resolver.getNETObject(item));
	}
	public int findCommand(final CommandId commandId)
	{
		// The Java CommandId is turned into its raw underlying value, and the native index it
		// finds is returned as an int.
		return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).indexOfCommand(new com.belnevo.pelvorix.desktop.internal.CommandId.Underlying(CommandId.getUnderlyingValue(commandId))));
	}
	public int findCommand(final int id_unmapped)
	{
		// This overload searches by the item id passed in, not by position, and returns the native
		// index as an int.
		final Int32 id = Int32.fromInteger(Integer.valueOf(id_unmapped));
		return Int32.toInt(((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).indexOfItemId(id));
	}
	
    private static final long serialVersionUID = -1637938731L;
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ToolBar.class, com.belnevo.pelvorix.desktop.internal.ToolBar.class);
		}
		public static Object getNETObject(final Object obj)
		{
			// Only a ToolBar is accepted; the class is final, so no subtype needs its own branch,
			// and any other non-null input throws IllegalArgumentException.
			if (obj == null) return null;
			if (obj instanceof ToolBar)
				return (com.belnevo.pelvorix.desktop.internal.ToolBar)((ToolBar)obj).nativeBar;
			throw new IllegalArgumentException();
		}
		public static Object getAPIObject(final Object obj)
		{
			if (obj == null) return null;
			if (obj instanceof com.belnevo.pelvorix.desktop.internal.ToolBar)
				return new ToolBar((com.belnevo.pelvorix.desktop.internal.ToolBar)obj);
			throw new IllegalArgumentException();
		}
	}
	/** Wraps the native enumerator as a Java iterator over ToolBarItem objects. */
	private static class IteratorImpl implements Iterator<ToolBarItem>
	{
		Enumerator nativeIterator;
        public ToolBarItem next()
        {
            if (!hasNext())
                throw new NoSuchElementException();
            // The current item is read before advancing, so the call that returns the last item
            // also sets more to false.
            ToolBarItem ret = (ToolBarItem)ToolBarItem.Resolver.getAPIObject((com.belnevo.pelvorix.desktop.internal.ToolBarItem)nativeIterator.getCurrent());
            advance();
            return ret;
        }
        /**
         * Holds the result of the last moveNext; the constructor advances once so that hasNext is
         * valid before the first next.
         */
        boolean more = false;
        IteratorImpl(Enumerator nativeIterator)
        {
            this.nativeIterator = nativeIterator;
            advance();
        }
		public boolean hasNext()
		{
			return more;
		}
		public void remove() { throw new UnsupportedOperationException(); }
        private void advance()
        {
            more = nativeIterator.moveNext().mValue;
        }		
	}		
    /**
     * Returns an iterator over the items of this tool bar.
     * @see java.lang.Iterable#iterator()
     */
    public Iterator<ToolBarItem> iterator()
    {
    	// Each call gets a new native enumerator, so separate iterations do not disturb each
    	// other.
    	Enumerator i = ((com.belnevo.pelvorix.desktop.internal.ToolBar)this.nativeBar).getEnumerator();
    	return new IteratorImpl(i);
    }		
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // Only the native bar is written, and readObject reads it back and casts it to the native
        // ToolBar type.
        stream.writeObject((com.belnevo.pelvorix.desktop.internal.ToolBar)nativeBar);
    }
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        nativeBar = (com.belnevo.pelvorix.desktop.internal.ToolBar)stream.readObject();
    }			
}
