/*
 * Builds bean info by handing BridgeBeanInfo the class its beanInfoClassFor lookup returns for
 * this type.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VectorCurveValueBeanInfo extends BridgeBeanInfo
{
  public VectorCurveValueBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(VectorCurveValueBeanInfo.class));
  }
}
