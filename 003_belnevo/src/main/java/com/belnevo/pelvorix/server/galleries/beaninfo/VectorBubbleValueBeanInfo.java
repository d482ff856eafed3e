/*
 * Supplies bean information for VectorBubbleValue. A static block fills one BeanInfoData that
 * every instance shares, and the constructor passes it to the base class, then calls
 * loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorBubbleValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorBubbleValue} class.
 */
public class VectorBubbleValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorBubbleValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorBubbleValue_Description";
		beanInfoData.displayName = "VectorBubbleValue_DisplayName";

		// Left empty rather than null, so no properties are described for VectorBubbleValue.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorBubbleValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
