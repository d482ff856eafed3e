/*
 * Supplies bean information for VectorBarValue through one BeanInfoData built in a static block
 * and shared by all instances. The constructor passes it to the base class before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorBarValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorBarValue} class.
 */
public class VectorBarValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorBarValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorBarValue_Description";
		beanInfoData.displayName = "VectorBarValue_DisplayName";

		// Zero property entries; the array is empty rather than null.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorBarValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
