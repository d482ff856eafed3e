/*
 * Describes the maximum calculated-value bean to JavaBeans introspection. A static initializer
 * builds one shared BeanInfoData, which every instance passes to the superclass before calling
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueMaxBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static
	{
		beanInfoData = new BeanInfoData();

		beanInfoData.classBean = com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueMax.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CalculatedValueMax_Description";
		beanInfoData.displayName = "CalculatedValueMax_DisplayName";
		// The array is empty, so no property descriptors are listed for this bean.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
    public CalculatedValueMaxBeanInfo()
	{
        super(beanInfoData);
        loadResources();
    }
}
