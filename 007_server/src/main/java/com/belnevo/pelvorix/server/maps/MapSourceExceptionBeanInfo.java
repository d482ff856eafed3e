/*
 * Supplies JavaBeans metadata for MapSourceException by passing BridgeBeanInfo the bean-info class
 * it resolves for this class.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class MapSourceExceptionBeanInfo extends BridgeBeanInfo {
  public MapSourceExceptionBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(MapSourceExceptionBeanInfo.class));
  }
}
