/*
 * Supplies BeanInfoNoIcons with a static record for MetaDataNeedle holding its description and
 * display strings and an empty property array; the static block fills it once, and every
 * constructor call passes the same record up.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataNeedleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataNeedleClass;

	public MetaDataNeedleBeanInfo()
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
			// The cast is needed because initCause returns Throwable; the original
			// ClassNotFoundException stays attached as the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		beanInfoData.classBean = (metaDataNeedleClass == null ? (metaDataNeedleClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataNeedle")) : metaDataNeedleClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataNeedle_Description";
		beanInfoData.displayName = "MetaDataNeedle_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}
}
