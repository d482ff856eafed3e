/*
 * Wraps an internal toolbar as a DockableBar that can also be iterated over its ToolBarItem
 * entries. Every accessor forwards to the internal toolbar, converting items and the command
 * collection through their Resolver classes. Loading the class registers the wrapper/internal pair
 * with TypeRegistry. Iteration wraps each item on demand from the Enumerator that getItemsSnapshot
 * returns.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Wrapper whose state lives in nativeBar, the internal toolbar it also hands to DockableBar. Items convert through
 * ToolBarItem.Resolver, and each accessor casts nativeBar to the internal ToolBar.
 */
public final class ToolBar extends DockableBar implements Iterable<ToolBarItem>
{
	static
	{
		Resolver.init();
	}
	/**
	 * Null maps to null in both directions, and any other type throws IllegalArgumentException.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ToolBar.class, com.belnevo.pelvorix.server.internal.ToolBar.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof ToolBar)
			{
				return (com.belnevo.pelvorix.server.internal.ToolBar)((ToolBar)apiObject).nativeBar;
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.ToolBar)
			{
				// Each call builds a fresh wrapper around the same internal toolbar.
				return new ToolBar((com.belnevo.pelvorix.server.internal.ToolBar)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}
	public ToolBar()
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBar());
	}

	public int getLength()
	{
		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).getLength();
	}

	public boolean isShowImages()
	{
		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).isShowingImages();
	}

	public void setShowImages(boolean arg0)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).setShowImages(arg0);
	}

	/**
	 * Wraps the internal command collection through CommandCollection.Resolver, and a null
	 * collection gives null.
	 */
	public CommandCollection getCommands()
	{
		Object resolvedValue = CommandCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).getCommandCollection());
		{
				  return (CommandCollection)resolvedValue;
				}
	}

	/**
	 * Returns a new ToolBarItem wrapper for the item at index, or null if the internal slot holds
	 * null.
	 */
	public ToolBarItem get(int index)
	{
		Object resolvedValue = ToolBarItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).getItemToolBarItem(index));
		{
				  return (ToolBarItem)resolvedValue;
				}
	}

	/**
	 * The value is unwrapped first, so a null value is stored as a null internal item.
	 */
	public void set(int index, ToolBarItem value)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).setItemToolBarItem(index, (com.belnevo.pelvorix.server.internal.ToolBarItem)com.belnevo.pelvorix.server.ToolBarItem.Resolver.getNETObject(value));
	}
	/**
	 * Uses the internal toolbar's name rather than a net string form.
	 */
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).getName();
	}

	/**
	 * Only another ToolBar can be equal. The test is delegated to the internal netEquals.
	 */
	public boolean equals(Object toObj)
	{
		ToolBar valueObj = (toObj instanceof ToolBar) ? (ToolBar)toObj : null;
		if (valueObj == null) return false;
		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).netEquals(valueObj.nativeBar).mValue;
	}
	public void clear()
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).Clear();
	}
	/**
	 * Passes both ints unchanged to removeRange, which defines how they bound the range.
	 */
	public void removeAt(int arg0, int arg1)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).removeRange(arg0, arg1);
	}
	public void removeAt(int arg0)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).removeAt(arg0);
	}
	public void insert(int arg0, ToolBarItem arg1)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).insertItem(arg0, (com.belnevo.pelvorix.server.internal.ToolBarItem)com.belnevo.pelvorix.server.ToolBarItem.Resolver.getNETObject(arg1));
	}
	/**
	 * Rejects null before the enum is reduced to its underlying value, which indexOfCommand needs
	 * for the lookup.
	 */
	public int findCommandId(CommandId cmdId)
	{
		if (cmdId == null)
		{
			 throw new IllegalArgumentException();
		}

		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).indexOfCommand(CommandId.getUnderlyingValue(cmdId));
	}
	/**
	 * Performs the same lookup as findCommandId.
	 */
	@Deprecated
	public int findCommand(CommandId cmdId)
	{
		if (cmdId == null)
		{
			 throw new IllegalArgumentException();
		}

		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).indexOfCommand(CommandId.getUnderlyingValue(cmdId));
	}
	/**
	 * Looks up a raw integer id through indexOfCommandId instead of going through the enum.
	 */
	public int findCommand(int commandId)
	{
		return ((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).indexOfCommandId(commandId);
	}
	/**
	 * Both public constructors end here, so every instance hands one internal toolbar to
	 * DockableBar and keeps the same one in nativeBar.
	 */
	public ToolBar(com.belnevo.pelvorix.server.internal.ToolBar netValue)
	{
		super(netValue);
		this.nativeBar = netValue;
	}
	// The internal toolbar handed to the superclass, under the name the members here read.
	private final com.belnevo.pelvorix.server.internal.ToolBar nativeBar;
	/**
	 * Looks one item ahead and caches whether moveNext succeeded, so hasNext can be called
	 * repeatedly without moving the enumerator.
	 */
	private static class IteratorImpl implements Iterator<ToolBarItem>
	{
		Enumerator inner;
		IteratorImpl(Enumerator netItems)
		{
			inner = netItems;
			advance();
		}

		boolean hasNextItem = false;
		private void advance()
		{
			hasNextItem = inner.moveNext().mValue;
		}

		public boolean hasNext()
		{
			return hasNextItem;
		}

		public ToolBarItem next()
		{
			if (!hasNext())
			{
				throw new NoSuchElementException();
			}

			// Wraps the current item before advance replaces it.
			Object apiValue = (ToolBarItem)com.belnevo.pelvorix.server.ToolBarItem.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.ToolBarItem)inner.getCurrent());
			advance();
			return (ToolBarItem)apiValue;
		}

		public void remove()
		{
			throw new UnsupportedOperationException();
		}
	}
	/**
	 * Each call starts a new enumeration from getItemsSnapshot.
	 */
	public Iterator<ToolBarItem> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.ToolBar)nativeBar).getItemsSnapshot());
	}
}
