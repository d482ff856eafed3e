/*
 * Hands its own class, through beanInfoClassFor, to the BridgeBeanInfo constructor.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class LabelLinkBeanInfo extends BridgeBeanInfo
{
    public  LabelLinkBeanInfo()
    {
        super(beanInfoClassFor(LabelLinkBeanInfo.class));
    }
}
