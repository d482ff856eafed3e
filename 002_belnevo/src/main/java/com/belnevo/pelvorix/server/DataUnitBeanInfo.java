/*
 * Builds bean metadata through BridgeBeanInfo, using whatever beanInfoClassFor returns for this
 * class.
 */
package com.belnevo.pelvorix.server;

public class DataUnitBeanInfo
  extends BridgeBeanInfo
{
  public DataUnitBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(DataUnitBeanInfo.class));
  }
}
