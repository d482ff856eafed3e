/*
 * Builds once at class initialization a record for MetaDataRepeater with one property,
 * gapInPercentOfWidth, plus description and display strings. Each constructor passes it to
 * BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataRepeaterBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataRepeaterClass;

	public MetaDataRepeaterBeanInfo()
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
			// Turning the checked exception into an Error lets the static block call this without
			// a try block of its own.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		beanInfoData.classBean = (metaDataRepeaterClass == null ? (metaDataRepeaterClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataRepeater")) : metaDataRepeaterClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataRepeater_Description";
		beanInfoData.displayName = "MetaDataRepeater_DisplayName";
		// The single descriptor passes null for its method name and its class.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("gapInPercentOfWidth", "MetaDataRepeater_GapInPercentOfWidth_DisplayName", "MetaDataRepeater_GapInPercentOfWidth_Description", false, false, null, null, null)
		});
	}
}
