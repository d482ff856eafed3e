/*
 * Bean info for DataArray, built from whatever BridgeBeanInfo.beanInfoClassFor returns for this
 * class.
 */
package com.belnevo.pelvorix.server;

public class DataArrayBeanInfo extends BridgeBeanInfo {
	public DataArrayBeanInfo() { super(BridgeBeanInfo.beanInfoClassFor(DataArrayBeanInfo.class)); }
}
