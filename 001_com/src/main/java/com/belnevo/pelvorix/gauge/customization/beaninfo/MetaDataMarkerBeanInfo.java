/*
 * Registers MetaDataMarker with the bean base class through a static record that has a
 * description, a display name, no customizer and no properties. The record is built once when the
 * class initializes and shared by each instance.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataMarkerBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataMarkerClass;

	public MetaDataMarkerBeanInfo()
	{
		super(beanInfoData);
		// Runs after super, so the record has already been passed to the base constructor when
		// resources are loaded.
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
		beanInfoData.classBean = (metaDataMarkerClass == null ? (metaDataMarkerClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataMarker")) : metaDataMarkerClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataMarker_Description";
		beanInfoData.displayName = "MetaDataMarker_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
}
