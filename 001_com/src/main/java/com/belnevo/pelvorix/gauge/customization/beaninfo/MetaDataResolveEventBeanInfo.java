/*
 * Fills a static record for MetaDataResolveEvent with one property, style, which names the method
 * getStyle and the PropertySheetEditor class. The constructor passes that record to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataResolveEventBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataResolveEventClass;
	/**
	 * Loaded by the style descriptor; this class keeps its own cache apart from the same-named
	 * fields of the other BeanInfo classes.
	 */
	static Class propertySheetEditorClass;

	public MetaDataResolveEventBeanInfo()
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
		// If MetaDataResolveEvent cannot be found, initialization of this class fails with
		// NoClassDefFoundError and no instance can be made.
		beanInfoData.classBean = (metaDataResolveEventClass == null ? (metaDataResolveEventClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataResolveEvent")) : metaDataResolveEventClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataResolveEvent_Description";
		beanInfoData.displayName = "MetaDataResolveEvent_DisplayName";
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("style", "MetaDataResolveEvent_Style_DisplayName", "MetaDataResolveEvent_Style_Description", false, false, "getStyle", null, propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)
		});
	}
}
