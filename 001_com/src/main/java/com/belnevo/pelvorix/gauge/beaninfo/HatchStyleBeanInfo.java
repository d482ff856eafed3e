/*
 * Supplies bean metadata for com.belnevo.HatchStyle. A static block resolves the class by name and
 * sets its description and display-name strings and an empty property array. Every constructor
 * hands that one shared object to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class HatchStyleBeanInfo extends BeanInfoNoIcons
{
	static Class hatchStyleClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (hatchStyleClass == null) ? (hatchStyleClass = loadClass("com.belnevo.HatchStyle")) : hatchStyleClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "HatchStyle_Description";
		beanInfoData.displayName = "HatchStyle_DisplayName";

		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

	public HatchStyleBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * A missing class surfaces as NoClassDefFoundError, with the ClassNotFoundException wrapped as
	 * its cause.
	 */
	static Class loadClass(String sClass)
	{
		try
		{
			return Class.forName(sClass);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
