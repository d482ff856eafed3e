/*
 * Binds a method by name whose parameters are (Object, AxisEventArgs), either on an owner object
 * or as a static method of a class named by a string. invoke forwards its arguments to
 * dynamicInvoke, and copy builds a new instance through the protected copy constructor.
 */
package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.internal.InvokeException;

public class BoundMethod2 extends com.belnevo.sfxnet.internal.MethodDelegate
{

/* protected initialization */

	protected BoundMethod2(final BoundMethod2 source)
	{
		super(source);
	} 


/* public initialization */

	public BoundMethod2(Object owner, com.belnevo.sfxnet.System.String mtd)
	{
		super(owner, mtd.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, AxisEventArgs.class});
	} 
	
	public BoundMethod2(com.belnevo.sfxnet.System.String namespaceClassName, com.belnevo.sfxnet.System.String static_mtd)
	{
		super(namespaceClassName.mValue, static_mtd.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, AxisEventArgs.class});
	} 


/* public methods */

	public void invoke(Object... param) throws InvokeException
	{
		dynamicInvoke(param);
	} 
	
	public com.belnevo.sfxnet.System.Object copy()
	{
		return new BoundMethod2(this);
	}
}
