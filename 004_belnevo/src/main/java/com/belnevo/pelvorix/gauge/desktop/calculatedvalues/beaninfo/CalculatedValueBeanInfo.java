/*
 * Describes the base calculated-value bean to JavaBeans introspection. A static initializer fills
 * one shared BeanInfoData with the bean class, key-like name and description strings and two
 * properties. Every instance passes that same data to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static
	{
		beanInfoData = new BeanInfoData();

		beanInfoData.classBean = com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValue.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CalculatedValue_Description";
		beanInfoData.displayName = "CalculatedValue_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[2];

		// This property is named currentValue but is read through getDouble, so its name does not
		// follow the usual get-prefix pattern. The property name and the getter string must be
		// kept in step by hand.
		beanInfoData.propertiesData[0] = new PropertyDescriptorData("currentValue", "CalculatedValue_CurrentValue_DisplayName", "CalculatedValue_CurrentValue_Description", 
			false,		false,		"getDouble",		null, null);
		// The sourceValue property follows the plain pattern, read through getSourceValue, which
		// is again named only as unchecked text.
		beanInfoData.propertiesData[1] = new PropertyDescriptorData("sourceValue", "CalculatedValue_SourceValue_DisplayName", "CalculatedValue_SourceValue_Description", 
			false,		false,		"getSourceValue",		null, null);
	}
    public CalculatedValueBeanInfo()
	{
        super(beanInfoData);
        loadResources();
    }
}
