/*
 * Builds bean metadata by handing BridgeBeanInfo the class that beanInfoClassFor resolves from
 * MapBeanInfo.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/** 
	BeanInfo implementation for Map class
*/
public class MapBeanInfo extends BridgeBeanInfo
{
    public MapBeanInfo()
    {
      super(BridgeBeanInfo.beanInfoClassFor(MapBeanInfo.class));
    }
}
