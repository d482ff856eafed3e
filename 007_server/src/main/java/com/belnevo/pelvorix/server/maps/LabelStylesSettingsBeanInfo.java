/*
 * Supplies bean metadata for its class by passing BridgeBeanInfo's constructor whatever
 * beanInfoClassFor returns for this BeanInfo type.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

/** 
	BeanInfo implementation for LabelStylesSettings class
*/
public class LabelStylesSettingsBeanInfo extends BridgeBeanInfo 
{
    public LabelStylesSettingsBeanInfo()
    {
        super(BridgeBeanInfo.beanInfoClassFor(LabelStylesSettingsBeanInfo.class));
    }
}
