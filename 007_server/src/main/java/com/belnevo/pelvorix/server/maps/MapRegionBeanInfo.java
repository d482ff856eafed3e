/*
 * Supplies JavaBeans metadata for MapRegion by passing BridgeBeanInfo the bean-info class it
 * resolves for this class.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class MapRegionBeanInfo extends BridgeBeanInfo {
  public MapRegionBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(MapRegionBeanInfo.class));
  }
}
