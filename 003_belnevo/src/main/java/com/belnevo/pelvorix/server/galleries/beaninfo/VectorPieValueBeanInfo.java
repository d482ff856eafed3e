/*
 * Supplies bean information for VectorPieValue. A static block builds one BeanInfoData for all
 * instances, and the constructor passes it to the base class before calling loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorPieValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorPieValue} class.
 */
public class VectorPieValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorPieValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorPieValue_Description";
		beanInfoData.displayName = "VectorPieValue_DisplayName";

		// Empty rather than null, so VectorPieValue is described with zero properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorPieValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
