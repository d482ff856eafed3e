/*
 * Supplies bean metadata by passing the class found through BridgeBeanInfo.beanInfoClassFor to the
 * base constructor.
 */
package com.belnevo.pelvorix.server;

public class IncrementNumericEffectBeanInfo extends com.belnevo.pelvorix.server.BridgeBeanInfo {
    public IncrementNumericEffectBeanInfo() {
        super(com.belnevo.pelvorix.server.BridgeBeanInfo.beanInfoClassFor(com.belnevo.pelvorix.server.IncrementNumericEffectBeanInfo.class));
    }
}
