/*
 * Builds one static descriptor record at class initialization, naming the
 * MetaDataCompositeExtremity class, its description and display strings and two properties, empty
 * and ratio. It then hands that record to the BeanInfoNoIcons constructor for every instance,
 * which next calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataCompositeExtremityBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataCompositeExtremityClass;

	public MetaDataCompositeExtremityBeanInfo()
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
			// Wrapping the checked ClassNotFoundException in an Error lets the static block call
			// this; initCause keeps the original as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		beanInfoData.classBean = (metaDataCompositeExtremityClass == null ? (metaDataCompositeExtremityClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataCompositeExtremity")) : metaDataCompositeExtremityClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataCompositeExtremity_Description";
		beanInfoData.displayName = "MetaDataCompositeExtremity_DisplayName";
		// Only empty names a method, isEmpty, in its sixth argument; ratio leaves that slot null.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("empty", "MetaDataCompositeExtremity_Empty_DisplayName", "MetaDataCompositeExtremity_Empty_Description", false, false, "isEmpty", null, null), 
			new PropertyDescriptorData("ratio", "MetaDataCompositeExtremity_Ratio_DisplayName", "MetaDataCompositeExtremity_Ratio_Description", false, false, null, null, null)
		});
	}
}
