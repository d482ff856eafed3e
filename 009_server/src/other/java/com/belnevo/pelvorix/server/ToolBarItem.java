/*
 * Wraps an internal toolbar item so it can be placed in a ToolBar, exposing its command id plus
 * string and equality behaviour. The internal item is built empty, from an int code, or from a
 * CommandId constant reduced to its underlying value. The wrapping constructor is what the nested
 * Resolver uses to turn an internal item back into a wrapper, and setCommandId writes straight
 * into the wrapped item.
 */
package com.belnevo.pelvorix.server;

public final class ToolBarItem
{
	
	public ToolBarItem()
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem());
	}
	
	public ToolBarItem(int code)
	{
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem(com.belnevo.sfxnet.System.Int32.fromJava(code)));
	}
	
	public ToolBarItem(CommandId commandId)
	{
		// The enum constant is reduced to its underlying value and wrapped in the internal
		// CommandId type before the internal item is built.
		this(new com.belnevo.pelvorix.server.internal.ToolBarItem(new com.belnevo.pelvorix.server.internal.CommandId.Underlying(CommandId.getUnderlyingValue(commandId))));
	}
	
	public int getCommandId()
	{
		// Returns a plain int; no mapping back to a CommandId constant happens here.
		return com.belnevo.sfxnet.System.Int32.toJava(nativeItem.getCommandId());
	}
	
	public void setCommandId(int value)
	{
		nativeItem.setCommandId(com.belnevo.sfxnet.System.Int32.fromJava(value));
	}
	
	public ToolBarItem(com.belnevo.pelvorix.server.internal.ToolBarItem nativeWrapper)
	{
		nativeItem = nativeWrapper;
	}
	
	@Override
	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeItem.asString());
	}
	
	@Override
	public boolean equals(Object ob)
	{
		ToolBarItem obAsType = (ob instanceof ToolBarItem) ? (ToolBarItem) ob : (ToolBarItem) null;
		if (obAsType == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeItem.isEqual(obAsType.nativeItem));
	}
	
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.ToolBarItem nativeItem = (com.belnevo.pelvorix.server.internal.ToolBarItem) null;
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(ToolBarItem.class, com.belnevo.pelvorix.server.internal.ToolBarItem.class);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof ToolBarItem)
				{
					return (com.belnevo.pelvorix.server.internal.ToolBarItem) ((ToolBarItem) obj).nativeItem;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		/**
		 * Makes a new wrapper per call around the given internal item, so setCommandId on any such
		 * wrapper changes the one internal item they share.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.ToolBarItem)
				{
					return new ToolBarItem((com.belnevo.pelvorix.server.internal.ToolBarItem) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
}
