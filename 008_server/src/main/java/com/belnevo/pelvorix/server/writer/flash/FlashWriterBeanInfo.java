/*
 * Supplies bean introspection data by passing beanInfoClassFor's result for this class to
 * BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.writer.flash;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class FlashWriterBeanInfo extends BridgeBeanInfo {
    public FlashWriterBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(FlashWriterBeanInfo.class));
    }
}
