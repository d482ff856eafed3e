package com.belnevo.pelvorix.server;

/**
 * Passes this class to getBeanInfoClass and hands the result to BridgeBeanInfo.
 */
public class DockableToolBarBeanInfo extends BridgeBeanInfo {

    public DockableToolBarBeanInfo() {
        super(getBeanInfoClass(DockableToolBarBeanInfo.class));
    }
}
