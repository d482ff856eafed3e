package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/// <summary>
/// Wraps information about a method to be called back.
/// </summary>
public class CallbackMethodInvoker extends MethodDelegate
{
	/// <summary>
	/// Initializes a new instance of the CallbackMethodInvoker class.
	/// </summary>
	protected CallbackMethodInvoker( CallbackMethodInvoker src )
	{
		super( src );
	}
	/// <summary>
	/// Initializes a new instance of the CallbackMethodInvoker class.
	/// </summary>
	public CallbackMethodInvoker( Object target, com.belnevo.sfxnet.System.String methodName )
	{
		// The target method must take (Object, InternalCommandEvent), and the name is resolved
		// against that signature.
		super( target, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs.class } );
	}
	/// <summary>
	/// Initializes a new instance of the CallbackMethodInvoker class.
	/// </summary>
	public CallbackMethodInvoker( com.belnevo.sfxnet.System.String targetProgID, com.belnevo.sfxnet.System.String methodName )
	{
		// Uses the same signature, with the target named by a program ID instead of an instance.
		super( targetProgID.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, com.belnevo.pelvorix.server.internal.annotation.HandledEventArgs.class } );
	}
	/// <summary>
	/// Calls the method specified by the target, method descriptor and arguments from those parameters.
	/// </summary>
	/// <param name="parameters">A list of parameter objects</param>
	public void invoke( Object... parameters ) throws InvocationException
	{
		// The parameters must match the (Object, InternalCommandEvent) signature given at
		// construction.
		invokeMethod( parameters );
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		// Goes through the copy constructor so the result is a CallbackMethodInvoker and not the
		// base type.
		return new CallbackMethodInvoker( this );
	}
}
