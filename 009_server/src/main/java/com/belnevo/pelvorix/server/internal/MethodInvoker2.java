/*
 * Delegate for methods taking an Object and a SvgContentPositionEventArgs, bound either to an
 * instance or to a type name. invoke forwards its arguments to dynamicInvoke, and copy builds a
 * new delegate through the copy constructor.
 */
package com.belnevo.pelvorix.server.internal;

/**
*  Method invoker that passes 2 parameters.
*/
public class MethodInvoker2 extends com.belnevo.sfxnet.internal.MethodDelegate
{
  protected MethodInvoker2(MethodInvoker2 pValue)
  {
    super(pValue);
  }

  public MethodInvoker2(Object pInstance, com.belnevo.sfxnet.System.String pMethodName)
  {
    // Both public constructors look up pMethodName with this same two-parameter signature.
    super(pInstance, pMethodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, SvgContentPositionEventArgs.class});
  }

  public MethodInvoker2(com.belnevo.sfxnet.System.String pTypeName, com.belnevo.sfxnet.System.String pMethodName)
  {
    super(pTypeName.mValue, pMethodName.mValue, new Class[] {com.belnevo.sfxnet.System.Object.class, SvgContentPositionEventArgs.class});
  }

  public void invoke(Object ... parameters) throws com.belnevo.sfxnet.internal.InvocationException
  {
    dynamicInvoke(parameters);
  }

  public com.belnevo.sfxnet.System.Object copy()
  {
    return new MethodInvoker2(this);
  }

}
