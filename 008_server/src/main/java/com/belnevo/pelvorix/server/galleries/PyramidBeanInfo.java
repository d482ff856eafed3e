/*
 * Describes Pyramid to bean tools through BridgeBeanInfo, handing it the class beanInfoClassFor
 * returns for this one.
 */
package com.belnevo.pelvorix.server.galleries;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class PyramidBeanInfo extends BridgeBeanInfo
{
    public PyramidBeanInfo()
    {
        super(beanInfoClassFor(PyramidBeanInfo.class));
    }
}
