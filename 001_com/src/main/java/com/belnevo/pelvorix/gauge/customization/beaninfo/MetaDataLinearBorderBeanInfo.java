/*
 * Fills a static record at class initialization describing MetaDataLinearBorder with two
 * properties: maxRatioBetweenThicknessAndLength with no extra class, and userClippingEdge paired
 * with the PropertySheetEditor class loaded by name. Each constructor call passes that shared
 * record to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataLinearBorderBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataLinearBorderClass;
	/**
	 * Holds the PropertySheetEditor class for this BeanInfo only; the other BeanInfo classes here
	 * declare their own field of the same name.
	 */
	static Class propertySheetEditorClass;

	public MetaDataLinearBorderBeanInfo()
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
		beanInfoData.classBean = (metaDataLinearBorderClass == null ? (metaDataLinearBorderClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataLinearBorder")) : metaDataLinearBorderClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataLinearBorder_Description";
		beanInfoData.displayName = "MetaDataLinearBorder_DisplayName";
		// Entries are built in array order, so the second entry is the one that resolves the
		// editor class.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("maxRatioBetweenThicknessAndLength", "MetaDataLinearBorder_MaxRatioBetweenThicknessAndLength_DisplayName", "MetaDataLinearBorder_MaxRatioBetweenThicknessAndLength_Description", false, false, null, null, null), 
			new PropertyDescriptorData("userClippingEdge", "MetaDataLinearBorder_UserClippingEdge_DisplayName", "MetaDataLinearBorder_UserClippingEdge_Description", false, false, null, null, propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)
		});
	}
}
