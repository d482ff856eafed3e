/*
 * Delegate type bound by method name to a method taking an Object and a MapValueEventArgs, and
 * called dynamically through MethodDelegate.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MapValueEventHandler extends MethodDelegate
{
	/**
	 * Copy constructor that duplicate relies on.
	 */
	protected MapValueEventHandler(MapValueEventHandler e)
	{
		super(e);
	} // MapValueEventHandler constructor


	/**
	 * Binds method m on object o; the method's parameters must match the two types below.
	 */
	public MapValueEventHandler(Object o, String m)
	{
		super(o, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs.class
				});
	} // MapValueEventHandler constructor


	/**
	 * Same binding, with the target named by the string t rather than given as an object.
	 */
	public MapValueEventHandler(String t, String m)
	{
		super(t.mValue, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.pelvorix.server.maps.internal.MapValueEventArgs.class
				});
	} // MapValueEventHandler constructor


	/**
	 * Forwards the arguments unchanged to dynamicInvoke; failures surface as InvocationException.
	 */
	public void invoke(Object ... args) throws InvocationException
	{
		dynamicInvoke(args);
	} // MapValueEventHandler method


	/**
	 * Returns a new handler copied from this one.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MapValueEventHandler(this);
	} // MapValueEventHandler method

} // MapValueEventHandler class
