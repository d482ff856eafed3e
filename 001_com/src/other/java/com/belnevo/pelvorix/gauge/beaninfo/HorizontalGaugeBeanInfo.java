/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.HorizontalGauge. A static block resolves
 * that class by name and records description and display-name strings with no property entries.
 * Every constructor passes the one shared BeanInfoData to BeanInfoNoIcons, then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class HorizontalGaugeBeanInfo extends BeanInfoNoIcons
{
	static Class horizontalGaugeClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (horizontalGaugeClass == null) ? (horizontalGaugeClass = loadClass("com.belnevo.pelvorix.gauge.HorizontalGauge")) : horizontalGaugeClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "HorizontalGauge_Description";
		beanInfoData.displayName = "HorizontalGauge_DisplayName";

		// A zero-length array rather than null, so no property entries are given.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

	public HorizontalGaugeBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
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
