/*
 * Wraps internal text event arguments as a java.util.EventObject so a callback handler can read a
 * parameter string and hand back a result. getParam reads the wrapped value, while getResult and
 * setResult read and write its detail field directly on the wrapped object. A result set by a
 * handler therefore stays on the internal arguments object, not on this wrapper. The nested
 * Resolver builds the event from a source and the internal arguments.
 */
package com.belnevo.pelvorix.server;

public final class UserCallbackEvent extends java.util.EventObject
{
	
	public java.lang.String getParam()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeCallbackEvent.getValue());
	}
	
	public java.lang.String getResult()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeCallbackEvent.getDetail());
	}
	
	public void setResult(java.lang.String value)
	{
		nativeCallbackEvent.setDetail(com.belnevo.sfxnet.System.String.fromJava(value));
	}
	
	/**
	 * The source goes to EventObject, which throws IllegalArgumentException for null, so a null
	 * source fails here even when the arguments are valid.
	 */
	public UserCallbackEvent(Object source, com.belnevo.pelvorix.server.internal.TextEventArgs nativeWrapper)
	{
		super(source);
		
		nativeCallbackEvent = nativeWrapper;
	}
	
	@Override
	public java.lang.String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(nativeCallbackEvent.asString());
	}
	
	@Override
	public boolean equals(Object ob)
	{
		UserCallbackEvent obAsType = (ob instanceof UserCallbackEvent) ? (UserCallbackEvent) ob : (UserCallbackEvent) null;
		if (obAsType == null)
		{
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		}
		return com.belnevo.sfxnet.System.Boolean.toJava(nativeCallbackEvent.isEqual(obAsType.nativeCallbackEvent));
	}
	
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.TextEventArgs nativeCallbackEvent = (com.belnevo.pelvorix.server.internal.TextEventArgs) null;
	
	public static class Resolver
	{
		
		public static void init()
		{
			com.belnevo.sfxnet.internal.TypeRegistry.register(UserCallbackEvent.class, com.belnevo.pelvorix.server.internal.TextEventArgs.class);
		}
		
		public static java.lang.Object getNETObject(java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof UserCallbackEvent)
				{
					return (com.belnevo.pelvorix.server.internal.TextEventArgs) ((UserCallbackEvent) obj).nativeCallbackEvent;
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
		
		/**
		 * Needs the source as well as the internal arguments because the event constructor takes
		 * both; null arguments give null without the source being checked.
		 */
		public static java.lang.Object getAPIObject(java.lang.Object source, java.lang.Object obj)
		{
			if (obj != null)
			{
				if (obj instanceof com.belnevo.pelvorix.server.internal.TextEventArgs)
				{
					return new UserCallbackEvent(source, (com.belnevo.pelvorix.server.internal.TextEventArgs) obj);
				}
				throw new java.lang.IllegalArgumentException();
			}
			return null;
		}
	}
}
