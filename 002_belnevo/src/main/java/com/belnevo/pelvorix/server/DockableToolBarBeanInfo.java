package com.belnevo.pelvorix.server;

/**
 * Passes this class to beanInfoClassFor and hands the result to BridgeBeanInfo.
 */
public class DockableToolBarBeanInfo extends BridgeBeanInfo {

    public DockableToolBarBeanInfo() {
        super(beanInfoClassFor(DockableToolBarBeanInfo.class));
    }
}
