/*
 * Supplies bean information for VectorLineValue from one static BeanInfoData shared by every
 * instance. The constructor passes it to the base class, then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorLineValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorLineValue} class.
 */
public class VectorLineValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorLineValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorLineValue_Description";
		beanInfoData.displayName = "VectorLineValue_DisplayName";

		// No property entries; the array is empty instead of null.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorLineValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
