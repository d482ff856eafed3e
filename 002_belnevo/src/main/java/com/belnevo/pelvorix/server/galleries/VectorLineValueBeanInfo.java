/*
 * Builds bean info by passing BridgeBeanInfo the class that beanInfoClassFor finds for this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VectorLineValueBeanInfo extends BridgeBeanInfo
{
  public VectorLineValueBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(VectorLineValueBeanInfo.class));
  }
}
