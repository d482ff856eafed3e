/*
 * Describes the minimum calculated-value bean to JavaBeans introspection. A static initializer
 * builds one shared BeanInfoData, which every instance passes to the superclass before calling
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueMinBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static
	{
		beanInfoData = new BeanInfoData();

		beanInfoData.classBean = com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValueMin.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CalculatedValueMin_Description";
		beanInfoData.displayName = "CalculatedValueMin_DisplayName";
		// The empty array gives this bean no listed property descriptors.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
    public CalculatedValueMinBeanInfo()
	{
        super(beanInfoData);
        loadResources();
    }
}
