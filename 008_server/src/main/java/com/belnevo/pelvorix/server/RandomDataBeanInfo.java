/*
 * Bean info class that gives BridgeBeanInfo the class beanInfoClassFor returns.
 */
package com.belnevo.pelvorix.server;

public class RandomDataBeanInfo extends BridgeBeanInfo {

    public RandomDataBeanInfo() {
        super(beanInfoClassFor(RandomDataBeanInfo.class));
    }
}
