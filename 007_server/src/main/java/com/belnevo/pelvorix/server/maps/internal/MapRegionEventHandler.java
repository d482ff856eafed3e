/*
 * Delegate type bound by method name to a method taking an Object and a MapElementEventArgs, and
 * called dynamically through MethodDelegate.
 */
package com.belnevo.pelvorix.server.maps.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.InvocationException;

public class MapRegionEventHandler extends MethodDelegate
{
	/**
	 * Copy constructor used by duplicate.
	 */
	protected MapRegionEventHandler(MapRegionEventHandler e)
	{
		super(e);
	} // MapRegionEventHandler constructor


	/**
	 * Binds method m on object o; the second parameter type is MapElementEventArgs, as listed
	 * below.
	 */
	public MapRegionEventHandler(Object o, String m)
	{
		super(o, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.pelvorix.server.maps.internal.MapElementEventArgs.class
				});
	} // MapRegionEventHandler constructor


	/**
	 * Same binding, with the target given by the string t instead of an object.
	 */
	public MapRegionEventHandler(String t, String m)
	{
		super(t.mValue, m.mValue, new Class[] 
			    {
					com.belnevo.sfxnet.System.Object.class,
					com.belnevo.pelvorix.server.maps.internal.MapElementEventArgs.class
				});
	} // MapRegionEventHandler constructor


	/**
	 * Passes the arguments on unchanged to dynamicInvoke; an InvocationException reaches the
	 * caller.
	 */
	public void invoke(Object ... args) throws InvocationException
	{
		dynamicInvoke(args);
	} // MapRegionEventHandler method


	/**
	 * Makes an independent handler from this one through the copy constructor.
	 */
	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new MapRegionEventHandler(this);
	} // MapRegionEventHandler method

} // MapRegionEventHandler class
