/*
 * Supplies JavaBeans metadata for the toolbox item type by passing BridgeBeanInfo the bean-info
 * class it resolves for this class.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class MapToolBoxItemBeanInfo extends BridgeBeanInfo {
  public MapToolBoxItemBeanInfo() {
    super(BridgeBeanInfo.beanInfoClassFor(MapToolBoxItemBeanInfo.class));
  }
}
