/*
 * Builds bean metadata through BridgeBeanInfo, using whatever beanInfoClassFor returns for this
 * class.
 */
package com.belnevo.pelvorix.server;

public class DimColorEffectBeanInfo
  extends BridgeBeanInfo
{
  public DimColorEffectBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(DimColorEffectBeanInfo.class));
  }
}
