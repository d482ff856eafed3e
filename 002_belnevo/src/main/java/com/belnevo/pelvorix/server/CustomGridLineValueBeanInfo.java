/*
 * Supplies bean introspection for CustomGridLineValue through the class that
 * BridgeBeanInfo.beanInfoClassFor resolves.
 */
package com.belnevo.pelvorix.server;

/*
 Information for the bean CustomGridLineValue.
*/
public class CustomGridLineValueBeanInfo extends BridgeBeanInfo
{
	public CustomGridLineValueBeanInfo()
	{
		super(BridgeBeanInfo.beanInfoClassFor(CustomGridLineValueBeanInfo.class));		
	}
}
