/*
 * Delegate type bound by method name to a method taking an Object and an EventArgs, and called
 * dynamically through MethodDelegate.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MapEventHandler extends MethodDelegate
{
	/**
	 * Copy constructor; duplicate relies on it.
	 */
	protected MapEventHandler(MapEventHandler e)
	{
		super(e);
	} // MapEventHandler constructor


	/**
	 * Binds method m on object o with the (Object, EventArgs) signature below.
	 */
	public MapEventHandler(Object o, String m)
	{
		super(o, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.sfxnet.System.EventArgs.class
				});
	} // MapEventHandler constructor


	/**
	 * Same as above, with the target given by the string t rather than an object.
	 */
	public MapEventHandler(String t, String m)
	{
		super(t.mValue, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.sfxnet.System.EventArgs.class
				});
	} // MapEventHandler constructor


	/**
	 * Forwards the arguments to dynamicInvoke as they are; an InvocationException propagates to
	 * the caller.
	 */
	public void invoke(Object ... args) throws InvocationException
	{
		dynamicInvoke(args);
	} // MapEventHandler method


	/**
	 * Produces a separate handler copied from this one.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MapEventHandler(this);
	} // MapEventHandler method

} // MapEventHandler class
