/*
 * Supplies bean metadata for com.belnevo.FontStyle with no properties. The static block sets the
 * class, the description and display-name strings and an empty property array. Each constructor
 * passes that shared data to BeanInfoNoIcons, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class FontStyleBeanInfo extends BeanInfoNoIcons
{
	static Class fontStyleClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (fontStyleClass == null) ? (fontStyleClass = loadClass("com.belnevo.FontStyle")) : fontStyleClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "FontStyle_Description";
		beanInfoData.displayName = "FontStyle_DisplayName";

		// A zero-length array rather than null, so this entry lists no properties.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

	public FontStyleBeanInfo()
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
