/*
 * Supplies JavaBeans metadata for MapDataObj, which the Introspector finds by the BeanInfo naming
 * convention, by passing beanInfoClassFor's result to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class MapDataObjBeanInfo
    extends BridgeBeanInfo
{
    public MapDataObjBeanInfo() {
        super(beanInfoClassFor(MapDataObjBeanInfo.class));
    }
}
