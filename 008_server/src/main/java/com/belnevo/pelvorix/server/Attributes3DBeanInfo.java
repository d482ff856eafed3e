/*
 * Bean metadata class for Attributes3D; all setup is delegated to BridgeBeanInfo.
 */
package com.belnevo.pelvorix.server;

public class Attributes3DBeanInfo
	extends BridgeBeanInfo
{
	public Attributes3DBeanInfo()
	{
		super(beanInfoClassFor(Attributes3DBeanInfo.class));
	}
}
