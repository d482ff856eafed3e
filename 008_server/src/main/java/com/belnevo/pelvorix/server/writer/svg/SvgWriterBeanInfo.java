/*
 * Supplies JavaBeans metadata by passing the class that BridgeBeanInfo.beanInfoClassFor returns
 * for this type to the superclass.
 */
package com.belnevo.pelvorix.server.writer.svg;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class SvgWriterBeanInfo extends BridgeBeanInfo
{
    public SvgWriterBeanInfo()
    {
        super(BridgeBeanInfo.beanInfoClassFor(SvgWriterBeanInfo.class));
    }
}
