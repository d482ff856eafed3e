/*
 * Supplies JavaBeans bean info for SeriesReference, built by BridgeBeanInfo from this class.
 */
package com.belnevo.pelvorix.server;

public class SeriesReferenceBeanInfo extends BridgeBeanInfo
{
	public SeriesReferenceBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(SeriesReferenceBeanInfo.class));
	}
}
