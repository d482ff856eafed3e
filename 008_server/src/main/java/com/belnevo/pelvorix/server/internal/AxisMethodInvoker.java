/*
 * Wraps a target method, named either by an object or by a type name, whose parameters must be
 * (Object, AnnotationEventArgs). invoke passes its arguments to dynamicInvoke and ignores any
 * result, and duplicate copies the binding through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;

public class AxisMethodInvoker extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected AxisMethodInvoker( AxisMethodInvoker obj )
	{
		super( obj );
	}

	public AxisMethodInvoker( Object obj, String name )
	{
		super( obj, name, new Class[] { com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class } );
	}

	public AxisMethodInvoker( String typeName, String name )
	{
		super( typeName, name, new Class[] { com.belnevo.sfxnet.System.Object.class, AnnotationEventArgs.class } );
	}

	public void invoke( Object... args )
		throws InvocationException
	{
		dynamicInvoke( args );
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new AxisMethodInvoker( this );
	}
}
