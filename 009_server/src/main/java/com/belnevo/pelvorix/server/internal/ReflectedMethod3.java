/*
 * Delegate bound by name to a method whose parameters are an Object and a HighlightEventArgs. It
 * is bound either on a given instance or on a named type. invoke passes its arguments to
 * dynamicInvoke, and copy builds a new delegate through the protected copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ReflectedMethod3 extends MethodDelegate {
    protected ReflectedMethod3(final com.belnevo.pelvorix.server.internal.ReflectedMethod3 original) {
        super(original);
    }
    
    /**
     * Construct the method using the instance passed.
     */
    public ReflectedMethod3(final Object instance, final String methodName) {
        // The fixed parameter types pick which overload of methodName is bound.
        super(instance, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class });
    }
    
    /**
     * Construct the method using the type passed.
     */
    public ReflectedMethod3(final String typeName, final String methodName) {
        super(typeName.mValue, methodName.mValue, new Class[] { com.belnevo.sfxnet.System.Object.class, HighlightEventArgs.class });
    }
    
    /**
     * Invokes the method with the given arguments.
     */
    public void invoke(Object ... values) throws InvokeException {
        // The argument array goes to dynamicInvoke unchanged. Failures surface as InvokeException.
        dynamicInvoke(values);
    }
    
    public com.belnevo.sfxnet.System.Object copy() {
        // Returns a new delegate built from this one, not the same instance.
        return new com.belnevo.pelvorix.server.internal.ReflectedMethod3(this);
    }
}
