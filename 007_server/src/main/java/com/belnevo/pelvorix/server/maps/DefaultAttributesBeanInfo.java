/*
 * Hands its own class, through beanInfoClassFor, to the BridgeBeanInfo constructor for
 * introspection.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class DefaultAttributesBeanInfo extends BridgeBeanInfo
{
    public  DefaultAttributesBeanInfo()
    {
        super(beanInfoClassFor(DefaultAttributesBeanInfo.class));
    }
}
