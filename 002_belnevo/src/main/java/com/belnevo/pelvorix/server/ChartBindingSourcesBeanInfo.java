/*
 * Bean metadata for ChartBindingSources, supplied by the shared bridge base class.
 */
package com.belnevo.pelvorix.server;

public class ChartBindingSourcesBeanInfo
  extends BridgeBeanInfo
{

  public ChartBindingSourcesBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(ChartBindingSourcesBeanInfo.class));
  }

}
