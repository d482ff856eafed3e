/*
 * Creates at class initialization a record for MetaDataLedCharacter listing its description,
 * display name and a single property, volume. The constructor hands it to the BeanInfoNoIcons
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataLedCharacterBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataLedCharacterClass;

	public MetaDataLedCharacterBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}

	// Resolves a class by name; callers cache the result in a static field
	static Class loadClass(String className)
	{
		try
		{
			// Class.forName with one argument resolves through the class loader that defined this
			// BeanInfo class.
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
		beanInfoData.classBean = (metaDataLedCharacterClass == null ? (metaDataLedCharacterClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataLedCharacter")) : metaDataLedCharacterClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataLedCharacter_Description";
		beanInfoData.displayName = "MetaDataLedCharacter_DisplayName";
		// volume passes two false flags and null for its method-name and class slots.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("volume", "MetaDataLedCharacter_Volume_DisplayName", "MetaDataLedCharacter_Volume_Description", false, false, null, null, null)
		});
	}
}
