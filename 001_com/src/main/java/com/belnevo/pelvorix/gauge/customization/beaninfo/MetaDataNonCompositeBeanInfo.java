/*
 * Describes MetaDataNonComposite to the BeanInfoNoIcons base via a static record with description
 * and display-name strings and zero property descriptors. The record is filled at class
 * initialization and passed up by each constructor before loadResources runs.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataNonCompositeBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	/**
	 * Resolved once in the static block and kept for the life of the class.
	 */
	static Class metaDataNonCompositeClass;

	public MetaDataNonCompositeBeanInfo()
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
		beanInfoData.classBean = (metaDataNonCompositeClass == null ? (metaDataNonCompositeClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataNonComposite")) : metaDataNonCompositeClass);
		beanInfoData.classCustomizer = null;
		// The strings follow the pattern ClassName_Description and ClassName_DisplayName.
		beanInfoData.shortDescription = "MetaDataNonComposite_Description";
		beanInfoData.displayName = "MetaDataNonComposite_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
}
