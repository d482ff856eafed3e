/*
 * Supplies bean information for Scatter from one static BeanInfoData shared by every instance. The
 * constructor passes it to the base class, then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Scatter;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.Scatter} class.
 */
public class ScatterBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = Scatter.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Scatter_Description";
		beanInfoData.displayName = "Scatter_DisplayName";

		// An empty array rather than null, so Scatter is described with zero properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public ScatterBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
