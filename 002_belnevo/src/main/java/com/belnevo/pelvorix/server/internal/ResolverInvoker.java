/*
 * Binds a highlight-resolver method by name, on a container object or on a container given as a
 * string, and calls it with checked arguments. Invoke runs checkArguments before invokeTarget, and
 * Clone builds a new invoker through the copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.DelegateInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ResolverInvoker extends MethodDelegate 
	{
	protected ResolverInvoker( ResolverInvoker obj )
		{
		super( obj );
		}

	public ResolverInvoker( Object container, String methodName )
		{
		// Target methods must take a com.belnevo.sfxnet.System.Object and a HighlightEventArgs,
		// in that order.
		super( container, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class } );
		}

	public ResolverInvoker( String container, String methodName )
		{
		super( container, methodName, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class } );
		}

	public void Invoke( Object... params ) throws DelegateInvocationException
		{
		checkArguments( params );
		invokeTarget( params );
		}

	public com.belnevo.sfxnet.System.Object Clone()
		{
		return new ResolverInvoker( this );
		}

	}
