package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;

/**
 * Binds a target method with the signature (Object, AxisEventArgs); the Class array is the signature
 * the target must match.
 */
public class PointMethodInvoker extends com.belnevo.sfxnet.internal.MethodDelegate
{
	/**
	 * Copy constructor used by duplicate.
	 */
	protected PointMethodInvoker( PointMethodInvoker obj )
	{
		super( obj );
	}

	public PointMethodInvoker( Object obj, String name )
	{
		super( obj, name, new Class[] { com.belnevo.sfxnet.System.Object.class, AxisEventArgs.class } );
	}

	public PointMethodInvoker( String typeName, String name )
	{
		super( typeName, name, new Class[] { com.belnevo.sfxnet.System.Object.class, AxisEventArgs.class } );
	}

	public void invoke( Object... args )
		throws InvocationException
	{
		invokeTarget( args );
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new PointMethodInvoker( this );
	}
}
