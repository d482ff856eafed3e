package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.sfxnet.internal.MethodInvocationException;
import com.belnevo.sfxnet.internal.MethodDelegate;

/**
 * Wraps a reflected method representing the listener for a study event.
 */
public class ReflectedMethod extends MethodDelegate
{


/**
 * Instantiates a new reflected method.
 * @param obj The object from which the method is used.
 * @param name The method name.
 */
public ReflectedMethod(Object obj, com.belnevo.sfxnet.System.String name)
{
// The listener must accept exactly (Object, StudyEventArgs); these parameter types are fixed here.
super(obj, name.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, StudyEventArgs.class});

}

/**
 * Same signature as above, but looked up by type name instead of on an instance.
 */
public ReflectedMethod(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String name)
{
super(typeName.mValue, name.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, StudyEventArgs.class});

}

/**
 * Copy constructor used by duplicate.
 */
protected ReflectedMethod(ReflectedMethod method)
{
super(method);

}
/**
 * Invokes this method. 
 * @param parameters Parameters represented as objects.
 */
public void invoke(Object... parameters) throws MethodInvocationException
{

// Parameters are forwarded unchanged, and a MethodInvocationException from the call propagates to
// the caller.
this.invokeMethod(parameters);


}

/**
 * Implements a deep copy of the current object.
 * @return A copy of this instance.
 */
public com.belnevo.sfxnet.System.Object duplicate()
{


return new ReflectedMethod(this);


}
}
