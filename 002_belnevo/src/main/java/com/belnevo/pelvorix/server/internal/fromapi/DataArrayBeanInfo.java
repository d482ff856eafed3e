/*
 * Supplies bean information by giving the parent constructor BridgeBeanInfo.beanInfoClassFor's
 * result for this class.
 */
package com.belnevo.pelvorix.server.internal.fromapi;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class DataArrayBeanInfo extends BridgeBeanInfo {
  public DataArrayBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(DataArrayBeanInfo.class));
  }
}
