/*
 * Builds bean metadata by passing this BeanInfo class to BridgeBeanInfo.beanInfoClassFor and
 * handing the result to the superclass.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class DockableBarItemContextBeanInfo extends BridgeBeanInfo
{
  public DockableBarItemContextBeanInfo()
  {
    super(BridgeBeanInfo.beanInfoClassFor(DockableBarItemContextBeanInfo.class));
  }
}
