/*
 * Builds bean info by giving BridgeBeanInfo the class that beanInfoClassFor reports for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VectorPieValueBeanInfo extends BridgeBeanInfo
{
  public VectorPieValueBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(VectorPieValueBeanInfo.class));
  }
}
