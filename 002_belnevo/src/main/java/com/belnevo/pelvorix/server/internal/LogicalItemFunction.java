/*
 * Reflective delegate to a method that takes a LogicalItem; evaluate returns the method's result
 * as an int, and Clone copies the delegate through the protected constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Internal.LogicalItem;
import com.belnevo.sfxnet.internal.InvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class LogicalItemFunction extends MethodDelegate {
	protected LogicalItemFunction(LogicalItemFunction other) {
		super(other);
	}

	public LogicalItemFunction(Object context, String methodName) {
		super(context,methodName,new Class[]{LogicalItem.class});
	}

	public LogicalItemFunction(String typeName, String methodName) {
		super(typeName,methodName,new Class[]{LogicalItem.class});
	}

	public int evaluate(Object... parms) throws InvocationException {
		this.checkArguments(parms);
		// The arguments are checked first, and the target's result must convert to an int through
		// this cast.
		return (int) this.invokeTarget(parms);
	}

	public com.belnevo.sfxnet.System.Object Clone() {
		return new LogicalItemFunction(this);
	}
}
