/*
 * Supplies JavaBeans metadata for VisibleMapRegions by passing BridgeBeanInfo the bean-info class
 * it resolves for this class.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class VisibleMapRegionsBeanInfo extends BridgeBeanInfo {
  public VisibleMapRegionsBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(VisibleMapRegionsBeanInfo.class));
  }
}
