/*
 * Creates a static record describing MetaDataRadialCap with one property, rotateWithNeedle, and
 * hands it to the base class from the constructor. Building it in a static block means the record
 * is ready before the first instance.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataRadialCapBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataRadialCapClass;

	public MetaDataRadialCapBeanInfo()
	{
		super(beanInfoData);
		// Called after the base constructor has received the record.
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
		// Class.forName also initializes the named class when it is loaded.
		beanInfoData.classBean = (metaDataRadialCapClass == null ? (metaDataRadialCapClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataRadialCap")) : metaDataRadialCapClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataRadialCap_Description";
		beanInfoData.displayName = "MetaDataRadialCap_DisplayName";
		// rotateWithNeedle sets no method name and no extra class.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("rotateWithNeedle", "MetaDataRadialCap_RotateWithNeedle_DisplayName", "MetaDataRadialCap_RotateWithNeedle_Description", false, false, null, null, null)
		});
	}
}
