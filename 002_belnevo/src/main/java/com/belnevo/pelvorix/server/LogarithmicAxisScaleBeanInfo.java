/*
 * Builds bean metadata from the class BridgeBeanInfo.beanInfoClassFor returns for this type.
 */
package com.belnevo.pelvorix.server;

public class LogarithmicAxisScaleBeanInfo extends BridgeBeanInfo
{
	public LogarithmicAxisScaleBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(LogarithmicAxisScaleBeanInfo.class));
	}
}
