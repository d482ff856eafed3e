/*
 * Wraps an internal toolbar item, exposes its command id and forwards equality, hashing and string
 * form to it. Resolver converts in both directions, with null mapping to null. Loading the class
 * registers the pair with TypeRegistry.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

public final class ToolBarItem
{
	static
	{
		Resolver.init();
	}
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ToolBarItem.class, com.belnevo.pelvorix.server.internal.ToolBarItem.class); 
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			if (apiObject instanceof ToolBarItem)
			{
				return ((ToolBarItem)apiObject).nativeItem;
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

			if (netObject instanceof com.belnevo.pelvorix.server.internal.ToolBarItem)
			{
				return new ToolBarItem((com.belnevo.pelvorix.server.internal.ToolBarItem)netObject);
			}
			else
			{
				throw new IllegalArgumentException();
			}
		}
	}
	public ToolBarItem()
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem());
	}

	public ToolBarItem(int arg0)
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem(arg0));
	}

	/**
	 * Reduces the enum to its underlying value before the internal item is built.
	 */
	public ToolBarItem(CommandId arg0)
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem(CommandId.getUnderlyingValue(arg0)));
	}

	public int getCommandId()
	{
		return nativeItem.getCommandId();
	}

	public void setCommandId(int arg0)
	{
		nativeItem.setCommandId(arg0);
	}

	/**
	 * Stays null until a constructor assigns it, and every member reads it.
	 */
	protected com.belnevo.pelvorix.server.internal.ToolBarItem nativeItem = null;
	public ToolBarItem(com.belnevo.pelvorix.server.internal.ToolBarItem netItem)
	{
		nativeItem = netItem;
	}

	public String toString()
	{
		return nativeItem.toNetString().mValue;
	}

	public boolean equals(Object toObj)
	{
		ToolBarItem valueObj = (toObj instanceof ToolBarItem) ? (ToolBarItem)toObj : null;
		if (valueObj == null) return false;
		return nativeItem.netEquals(valueObj.nativeItem).mValue;
	}

	/**
	 * Hashes the internal item, so wrappers built around one internal object share a hash code.
	 * Equality itself comes from netEquals.
	 */
	public int hashCode()
	{
		return nativeItem.hashCode();
	}
}
