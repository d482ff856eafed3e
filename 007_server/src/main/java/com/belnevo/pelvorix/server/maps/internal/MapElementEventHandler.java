/*
 * Delegate type for methods that take an Object and an EventArgs; it binds a method by name and
 * calls it through MethodDelegate's dynamic invocation.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MapElementEventHandler extends MethodDelegate
{
	/**
	 * Copy constructor used by duplicate.
	 */
	protected MapElementEventHandler(MapElementEventHandler e)
	{
		super(e);
	} // MapElementEventHandler constructor


	/**
	 * Binds method m on object o; that method must match the two parameter types listed below.
	 */
	public MapElementEventHandler(Object o, String m)
	{
		super(o, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.sfxnet.System.EventArgs.class
				});
	} // MapElementEventHandler constructor


	/**
	 * Same binding, but the target is named by the string t instead of an object.
	 */
	public MapElementEventHandler(String t, String m)
	{
		super(t.mValue, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.sfxnet.System.EventArgs.class
				});
	} // MapElementEventHandler constructor


	/**
	 * Passes the arguments unchanged to dynamicInvoke; failures come back as InvocationException.
	 */
	public void invoke(Object ... args) throws InvocationException
	{
		dynamicInvoke(args);
	} // MapElementEventHandler method


	/**
	 * Returns a new handler built from this one by the copy constructor.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MapElementEventHandler(this);
	} // MapElementEventHandler method

} // MapElementEventHandler class
