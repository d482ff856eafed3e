/*
 * Supplies bean metadata for com.belnevo.ImageFormat. The static block resolves the class by name
 * and records its description and display-name strings and no properties. Each constructor passes
 * that single shared BeanInfoData to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ImageFormatBeanInfo extends BeanInfoNoIcons
{
	static Class imageFormatClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (imageFormatClass == null) ? (imageFormatClass = loadClass("com.belnevo.ImageFormat")) : imageFormatClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "ImageFormat_Description";
		beanInfoData.displayName = "ImageFormat_DisplayName";

		// Empty array rather than null, so no property entries are given for this bean.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

	public ImageFormatBeanInfo()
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
