/*
 * Supplies bean information for VectorPyramidValue through a single BeanInfoData created when the
 * class initializes. Every constructor hands it to the base class and afterwards calls
 * loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorPyramidValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorPyramidValue} class.
 */
public class VectorPyramidValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorPyramidValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorPyramidValue_Description";
		beanInfoData.displayName = "VectorPyramidValue_DisplayName";

		// An empty array, not null, so no properties are listed for VectorPyramidValue.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorPyramidValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
