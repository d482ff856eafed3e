/*
 * Builds a static record for MetaDataFiller with one property, coverage, whose last descriptor
 * argument is the FillerCoveragePropertyEditor class resolved by name. The record is filled once
 * at class initialization and passed to the base constructor for each instance.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataFillerBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataFillerClass;
	/**
	 * Cached apart from metaDataFillerClass; filled by the coverage descriptor in the static
	 * block.
	 */
	static Class fillerCoveragePropertyEditorClass;

	public MetaDataFillerBeanInfo()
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
			// NoClassDefFoundError is an Error, so if either class is missing it leaves the static
			// block as is and this class fails to initialize.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

	static 
	{
		beanInfoData = new BeanInfoNoIcons.BeanInfoData();
		beanInfoData.classBean = (metaDataFillerClass == null ? (metaDataFillerClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataFiller")) : metaDataFillerClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataFiller_Description";
		beanInfoData.displayName = "MetaDataFiller_DisplayName";
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("coverage", "MetaDataFiller_Coverage_DisplayName", "MetaDataFiller_Coverage_Description", false, false, null, null, fillerCoveragePropertyEditorClass == null ? (fillerCoveragePropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.customization.beaninfo.editor.FillerCoveragePropertyEditor")) : fillerCoveragePropertyEditorClass)
		});
	}
}
