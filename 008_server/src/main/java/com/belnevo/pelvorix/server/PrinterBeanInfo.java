/*
 * Bean info class that gives BridgeBeanInfo the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class PrinterBeanInfo extends BridgeBeanInfo {

    public PrinterBeanInfo() {
        super(beanInfoClassFor(PrinterBeanInfo.class));
    }
}
