/*
 * Supplies JavaBeans metadata for the gallery type by passing BridgeBeanInfo the bean-info class
 * it resolves for this class.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class MapGalleryBeanInfo extends BridgeBeanInfo {
  public MapGalleryBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(MapGalleryBeanInfo.class));
  }
}
