/*
 * Builds bean information by passing BridgeBeanInfo.beanInfoClassFor's result for this class to
 * the parent constructor.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class CustomGridLineCollectionBeanInfo extends BridgeBeanInfo {
  public CustomGridLineCollectionBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(CustomGridLineCollectionBeanInfo.class));
  }
}
