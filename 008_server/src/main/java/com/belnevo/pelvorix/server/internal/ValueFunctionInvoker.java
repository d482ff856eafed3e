/*
 * Wraps a target method, named either by an object or by a type name, whose parameters are
 * (DoubleData, int, int, int). evaluate calls it through dynamicInvoke and turns the result into a
 * double.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.InvocationException;

public class ValueFunctionInvoker extends com.belnevo.sfxnet.internal.MethodDelegate
{
	protected ValueFunctionInvoker( ValueFunctionInvoker obj )
	{
		super( obj );
	}

	public ValueFunctionInvoker( Object obj, String name )
	{
		super( obj, name, new Class[] { DoubleData.class, int.class, int.class, int.class } );
	}

	public ValueFunctionInvoker( String typeName, String name )
	{
		super( typeName, name, new Class[] { DoubleData.class, int.class, int.class, int.class } );
	}

	public double evaluate( Object... args )
		throws InvocationException
	{
		// The target must return a java.lang.Number. Any other result fails the cast, and a null
		// result fails when doubleValue is called.
		return ( ( java.lang.Number )dynamicInvoke( args ) ).doubleValue();
	}

	public com.belnevo.sfxnet.System.Object duplicate()
	{
		return new ValueFunctionInvoker( this );
	}
}
