/*
 * Supplies bean introspection data for the text writer by passing beanInfoClassFor's result to
 * BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server.writer.accessibility;

import com.belnevo.pelvorix.server.BridgeBeanInfo;

public class ChartAsTextWriterBeanInfo extends BridgeBeanInfo {
    public ChartAsTextWriterBeanInfo() {
        super(BridgeBeanInfo.beanInfoClassFor(ChartAsTextWriterBeanInfo.class));
    }
}
