/*
 * Supplies the bean framework base class with a static record for MetaDataDecimalDot that carries
 * a description, a display name and no properties; the record is built once when the class
 * initializes and reused by every instance.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataDecimalDotBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataDecimalDotClass;

	public MetaDataDecimalDotBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}

	// Resolves a class by name; callers cache the result in a static field
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		// The null check always loads here, since the field has no initializer and this block is
		// its first writer.
		beanInfoData.classBean = (metaDataDecimalDotClass == null ? (metaDataDecimalDotClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataDecimalDot")) : metaDataDecimalDotClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataDecimalDot_Description";
		beanInfoData.displayName = "MetaDataDecimalDot_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
}
