/*
 * Binds a dynamically invoked method found by class path, in an assembly given either as an object
 * or by name, and returns its result as a Double.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.InvokeException;
import com.belnevo.sfxnet.internal.MethodDelegate;

public class ReflectedMethod
  extends MethodDelegate
{
  /**
   * Copy constructor used by copy to build a new delegate from this one.
   */
  protected ReflectedMethod(ReflectedMethod source)
  {
    super(source);
  }
  
  // Target methods take a DataMatrix followed by three Int32 arguments.
  public ReflectedMethod(Object assembly, com.belnevo.sfxnet.System.String classPathName)
  {
    super(assembly, classPathName.mValue, new Class[] { DataMatrix.class, Int32.class, Int32.class, Int32.class });
  }
  
  public ReflectedMethod(com.belnevo.sfxnet.System.String assemblyName, com.belnevo.sfxnet.System.String classPathName)
  {
    super(assemblyName.mValue, classPathName.mValue, new Class[] { DataMatrix.class, Int32.class, Int32.class, Int32.class });
  }
  
  public com.belnevo.sfxnet.System.Double invoke(Object... parameters)
    throws InvokeException
  {
    // An InvokeException from dynamicInvoke propagates to the caller, and a result that is not a
    // Double fails the cast with ClassCastException.
    return (com.belnevo.sfxnet.System.Double)dynamicInvoke(parameters);
  }
  
  public com.belnevo.sfxnet.System.Object copy()
  {
    return new ReflectedMethod(this);
  }
}
