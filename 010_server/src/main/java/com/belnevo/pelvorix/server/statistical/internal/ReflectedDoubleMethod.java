package com.belnevo.pelvorix.server.statistical.internal;

import com.belnevo.sfxnet.internal.MethodInvocationException;
import com.belnevo.sfxnet.internal.DynamicInvokerBase;

/**
 * Wraps a reflected method that takes a single Double and whose result is read back as a Double.
 */
public class ReflectedDoubleMethod  extends DynamicInvokerBase
{


/**
 * Instantiates a new ReflectedDoubleMethod.
 * @param obj The object from which the method is used.
 * @param name The method name.
 * 
 */
public ReflectedDoubleMethod(Object obj, com.belnevo.sfxnet.System.String name)
{
super(obj, name.mValue, new Class[] {com.belnevo.sfxnet.System.Double. class});

}

/**
 * Same single-Double signature, but looked up by type name instead of on an instance.
 */
public ReflectedDoubleMethod(com.belnevo.sfxnet.System.String typeName, com.belnevo.sfxnet.System.String name)
{
super(typeName.mValue, name.mValue, new Class[] {com.belnevo.sfxnet.System.Double.class});

}

protected ReflectedDoubleMethod(ReflectedDoubleMethod method)
{
super(method);

}
/**
 * Invokes this method. 
 * @param parameters Parameters represented as objects.
 * @return the value 
 */
public com.belnevo.sfxnet.System.Double invokeForDouble(Object... parameters) throws MethodInvocationException
{


  
  // Invocation failures surface as MethodInvocationException rather than returning a value.
  return this.invokeMethod(parameters);
  
  


}

/**
 * Implements a deep copy of the current object.
 * @return A copy of this instance.
 */
public com.belnevo.sfxnet.System.Object duplicate()
{


// The copy goes through the copy constructor, so it holds whatever the base class copies.
return new ReflectedDoubleMethod(this);


}




}
