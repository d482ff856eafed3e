/*
 * Supplies bean information for VectorCurveValue using a single BeanInfoData built at class
 * initialization. Each constructor gives it to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.VectorCurveValue;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.VectorCurveValue} class.
 */
public class VectorCurveValueBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = VectorCurveValue .class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorCurveValue_Description";
		beanInfoData.displayName = "VectorCurveValue_DisplayName";

		// An empty array, not null: VectorCurveValue is described with zero properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
		};
	}

	/**
	 * Creates the bean information.
	 */
	public VectorCurveValueBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
