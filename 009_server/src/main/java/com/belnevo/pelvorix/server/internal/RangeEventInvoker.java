/*
 * Delegate for handlers taking an sfxnet Object and a RangeEventArgs, bound either to a target
 * object or found by type name, with the raw mValue of each sfxnet string passed to
 * MethodDelegate. invoke passes its arguments straight to dynamicInvoke, and copy makes a new
 * invoker through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class RangeEventInvoker extends MethodDelegate
{
	protected RangeEventInvoker( RangeEventInvoker source )
	{
		super( source );
	}

	public RangeEventInvoker( Object target, com.belnevo.sfxnet.System.String methodName )
	{
		super( target, methodName.mValue, new Class[]{ com.belnevo.sfxnet.System.Object.class, RangeEventArgs.class } );
	}

	public RangeEventInvoker( com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String methodName )
	{
		super( typeName.mValue, methodName.mValue, new Class[]{ com.belnevo.sfxnet.System.Object.class, RangeEventArgs.class } );
	}

	public void invoke( Object... args ) throws DelegateInvocationException
	{
		super.dynamicInvoke( args );
	}

	public com.belnevo.sfxnet.System.Object copy()
	{
		return new RangeEventInvoker( this );
	}
}
