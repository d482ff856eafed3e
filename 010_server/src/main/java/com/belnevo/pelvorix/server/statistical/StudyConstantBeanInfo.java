/*
 * JavaBeans introspection finds this class for StudyConstant by its name, and it gives
 * BridgeBeanInfo what beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server.statistical;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class StudyConstantBeanInfo
        extends BridgeBeanInfo
{
    public StudyConstantBeanInfo()
    {
        super(beanInfoClassFor(StudyConstantBeanInfo.class));
    }
}
