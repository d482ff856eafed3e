/*
 * Passes BridgeBeanInfo the class that beanInfoClassFor resolves for this class.
 */
package com.belnevo.pelvorix.server;

public class ImageSettingsBeanInfo extends BridgeBeanInfo
{

	public ImageSettingsBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(ImageSettingsBeanInfo.class));
	}
}
