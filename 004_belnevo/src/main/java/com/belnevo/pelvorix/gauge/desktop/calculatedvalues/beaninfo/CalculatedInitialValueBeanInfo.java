/*
 * Describes the calculated initial-value bean to JavaBeans introspection. A static initializer
 * fills one shared BeanInfoData with the bean class, key-like name and description strings, and
 * one property. Each instance hands that same data to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedInitialValueBeanInfo extends com.belnevo.beans.beaninfo.BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static
	{
		beanInfoData = new BeanInfoData();

		beanInfoData.classBean = com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedInitialValue.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CalculatedInitialValue_Description";
		beanInfoData.displayName = "CalculatedInitialValue_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[1];

		// The initialValue property is read through the method named by the string
		// getInitialValue, which the compiler does not check, so renaming that getter means
		// editing this text too.
		beanInfoData.propertiesData[0] = new PropertyDescriptorData("initialValue", "CalculatedInitialValue_InitialValue_DisplayName", "CalculatedInitialValue_InitialValue_Description", 
			false,		false,		"getInitialValue",		null, null);
	}
    public CalculatedInitialValueBeanInfo()
	{
        // The static block has already run by this point, so beanInfoData is never null here and
        // every instance passes the same object.
        super(beanInfoData);
        loadResources();
    }
}
