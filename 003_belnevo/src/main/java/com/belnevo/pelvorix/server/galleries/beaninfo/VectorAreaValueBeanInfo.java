/*
 * Supplies bean information for VectorAreaValue from a single static BeanInfoData, filled once at
 * class initialization. Every constructor hands it to the base class, then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorAreaValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorAreaValue} class.
 */
public class VectorAreaValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorAreaValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorAreaValue_Description";
		beanInfoData.displayName = "VectorAreaValue_DisplayName";

		// An empty array, not null, so VectorAreaValue is described with zero properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorAreaValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
