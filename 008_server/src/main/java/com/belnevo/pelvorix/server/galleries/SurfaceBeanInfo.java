/*
 * Describes Surface to bean tools through BridgeBeanInfo, using the class beanInfoClassFor
 * returns.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class SurfaceBeanInfo extends BridgeBeanInfo
{
    public SurfaceBeanInfo()
    {
        super(beanInfoClassFor(SurfaceBeanInfo.class));
    }
}
