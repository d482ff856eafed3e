/*
 * Presents a toolbar as an indexed, iterable list of ToolBarItem wrappers on top of an internal
 * toolbar kept in the inherited internalBar field. Most methods cast internalBar to the internal
 * toolbar type, convert Java ints and booleans to the internal Int32 and Boolean types, and
 * forward the call. Items pass through ToolBarItem.Resolver, which unwraps them on the way in and
 * builds new wrappers on the way out. Iteration walks an enumerator taken from the internal
 * toolbar, and the nested Resolver maps between this wrapper and the internal type.
 */
package com.belnevo.pelvorix.server;

public final class ToolBar extends DockableBar implements java.lang.Iterable<ToolBarItem>
{
	
	public ToolBar()
	{
		// Creates a new internal toolbar and passes it through the wrapping constructor up to
		// DockableBar, which holds it as internalBar.
		this(new com.belnevo.pelvorix.server.internal.ToolBar());
	}
	
	public int getLength()
	{
		return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).getItemCount());
	}
	
	/**
	 * The internal flag means text only, so the public flag is its negation: images show exactly
	 * when text-only is false, and setShowImages stores the inverted value.
	 */
	public boolean isShowImages()
	{
		return !com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).isShowTextOnly());
	}
	
	public void setShowImages(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).setShowTextOnly(com.belnevo.sfxnet.System.Boolean.fromJava(!value));
	}
	
	public CommandCollection getCommands()
	{
		return (CommandCollection) CommandCollection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).getCommandCollection());
	}
	
	public ToolBarItem get(int index)
	{
		// Each call wraps the internal item in a new ToolBarItem, so repeated calls for one index
		// return distinct wrapper objects.
		return (ToolBarItem) ToolBarItem.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).getItemToolBarItem(com.belnevo.sfxnet.System.Int32.fromJava(index)));
	}
	
	/**
	 * A null value is passed on as null, since the resolver maps null to null.
	 */
	public void set(int index, ToolBarItem value)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).setItemToolBarItem(com.belnevo.sfxnet.System.Int32.fromJava(index), (com.belnevo.pelvorix.server.internal.ToolBarItem) ToolBarItem.Resolver.getNETObject(value));
	}
	
	@Override
	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).asString());
	}
	
	public void clear()
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).Clear();
	}
	
	/**
	 * Removes count items starting at index in one internal call; the single-argument overload
	 * uses a separate internal removeItem.
	 */
	public void removeAt(int index, int count)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).removeItems(com.belnevo.sfxnet.System.Int32.fromJava(index), com.belnevo.sfxnet.System.Int32.fromJava(count));
	}
	
	public void removeAt(int index)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).removeItem(com.belnevo.sfxnet.System.Int32.fromJava(index));
	}
	
	public void insert(int index, ToolBarItem value)
	{
		((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).insertItem(com.belnevo.sfxnet.System.Int32.fromJava(index), (com.belnevo.pelvorix.server.internal.ToolBarItem) ToolBarItem.Resolver.getNETObject(value));
	}
	
	/**
	 * Searches by command: the enum constant is reduced to its underlying value and wrapped in the
	 * internal CommandId type; the int overload instead searches by item id through indexOfItemId.
	 */
	public int findCommand(CommandId commandId)
	{
		return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).indexOfCommand(new com.belnevo.pelvorix.server.internal.CommandId.Underlying(CommandId.getUnderlyingValue(commandId))));
	}
	
	public int findCommand(int code)
	{
		return com.belnevo.sfxnet.System.Int32.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).indexOfItemId(com.belnevo.sfxnet.System.Int32.fromJava(code)));
	}
	
	public ToolBar(com.belnevo.pelvorix.server.internal.ToolBar nativeWrapper)
	{
		super(nativeWrapper);
	}
	
	@Override
	public boolean equals(Object ob)
	{
		ToolBar obAsType = (ob instanceof ToolBar) ? (ToolBar) ob : (ToolBar) null;
		if (obAsType == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		// Null and objects that are not a ToolBar compare unequal; otherwise the internal toolbars
		// are compared.
		return com.belnevo.sfxnet.System.Boolean.toJava(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).isEqual(obAsType.internalBar));
	}
	
	static
	{
		Resolver.init();
	}
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(ToolBar.class, com.belnevo.pelvorix.server.internal.ToolBar.class);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof ToolBar)
				{
					return (com.belnevo.pelvorix.server.internal.ToolBar) ((ToolBar) obj).internalBar;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.ToolBar)
				{
					return new ToolBar((com.belnevo.pelvorix.server.internal.ToolBar) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
	
	/**
	 * Look-ahead iterator: the constructor advances once so hasMore tells whether a first item
	 * exists, and next reads the current element before advancing again. For an empty toolbar the
	 * first moveNext fails, so hasNext is false from the start.
	 */
	private static class IteratorImpl implements java.util.Iterator<ToolBarItem>
	{
		boolean hasMore = false;
		
		IteratorImpl(com.belnevo.sfxnet.internal.Enumerator collection)
		{
			this.collection = collection;
			advance();
		}
		
		public boolean hasNext()
		{
			return hasMore;
		}
		
		public ToolBarItem next()
		{
			if (!hasNext())
			{
				throw new java.util.NoSuchElementException();
			}
			// The current element must be read before advance, because advance moves the
			// enumerator past it.
			ToolBarItem obj = (ToolBarItem) ToolBarItem.Resolver.getAPIObject((com.belnevo.pelvorix.server.internal.ToolBarItem) collection.getCurrent());
			advance();
			return obj;
		}
		
		/**
		 * Removal through the iterator is not supported; use removeAt or clear on the toolbar.
		 */
		public void remove()
		{
			throw new java.lang.UnsupportedOperationException();
		}
		
		// Moves the enumerator forward and records whether an item is available.
		private void advance()
		{
			hasMore = collection.moveNext().mValue;
		}
		
		com.belnevo.sfxnet.internal.Enumerator collection;
	}
	
	/**
	 * Wraps the enumerator from getItemsState; the iterator's constructor already positions it on
	 * the first item.
	 */
	public java.util.Iterator<ToolBarItem> iterator()
	{
		return new IteratorImpl(((com.belnevo.pelvorix.server.internal.ToolBar) internalBar).getItemsState());
	}
}
