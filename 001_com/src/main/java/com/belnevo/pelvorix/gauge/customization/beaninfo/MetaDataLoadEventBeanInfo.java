/*
 * Builds a static record for MetaDataLoadEvent with two properties, clonedMetaData and style, each
 * naming a method and the PropertySheetEditor class. The constructor then hands the record to
 * BeanInfoNoIcons and calls loadResources. Class initialization fills the record before any
 * instance exists.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataLoadEventBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataLoadEventClass;
	static Class propertySheetEditorClass;

	public MetaDataLoadEventBeanInfo()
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
			// A missing class surfaces as NoClassDefFoundError with the lookup failure as its
			// cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		beanInfoData.classBean = (metaDataLoadEventClass == null ? (metaDataLoadEventClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataLoadEvent")) : metaDataLoadEventClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataLoadEvent_Description";
		beanInfoData.displayName = "MetaDataLoadEvent_DisplayName";
		// Array elements evaluate left to right: the clonedMetaData entry finds
		// propertySheetEditorClass null and loads it, then the style entry finds it set and reuses
		// the same Class without a second lookup.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("clonedMetaData", "MetaDataLoadEvent_ClonedMetaData_DisplayName", "MetaDataLoadEvent_ClonedMetaData_Description", false, false, "getClonedMetaData", null, propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass), 
			new PropertyDescriptorData("style", "MetaDataLoadEvent_Style_DisplayName", "MetaDataLoadEvent_Style_Description", false, false, "getStyle", null, propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)
		});
	}
}
