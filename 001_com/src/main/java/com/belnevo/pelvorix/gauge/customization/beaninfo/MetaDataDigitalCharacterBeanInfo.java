/*
 * Declares MetaDataDigitalCharacter to the BeanInfoNoIcons base with a description, a display name
 * and an empty property list. All of it is set in a static block, so the record exists before the
 * constructor passes it up and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataDigitalCharacterBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataDigitalCharacterClass;

	public MetaDataDigitalCharacterBeanInfo()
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
		beanInfoData.classBean = (metaDataDigitalCharacterClass == null ? (metaDataDigitalCharacterClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataDigitalCharacter")) : metaDataDigitalCharacterClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataDigitalCharacter_Description";
		beanInfoData.displayName = "MetaDataDigitalCharacter_DisplayName";
		// A zero-length array, not null, so the record holds a property list even when there is
		// nothing to describe.
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
}
