/*
 * Builds a static record for MetaDataRadialBorder with four properties: allowableStartAngle,
 * allowableSweepAngle, ignoreAllowableStartAndSweepAngle and maxScaleRadius. None names a method
 * or a class, and all pass false for both flags. The record is filled once at class initialization
 * and passed to BeanInfoNoIcons from each constructor, which then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataRadialBorderBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData;
	static Class metaDataRadialBorderClass;

	public MetaDataRadialBorderBeanInfo()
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
		// The conditional only loads the target when the cached Class is null, which is the case
		// the first time this block runs.
		beanInfoData.classBean = (metaDataRadialBorderClass == null ? (metaDataRadialBorderClass = loadClass("com.belnevo.pelvorix.gauge.customization.MetaDataRadialBorder")) : metaDataRadialBorderClass);
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "MetaDataRadialBorder_Description";
		beanInfoData.displayName = "MetaDataRadialBorder_DisplayName";
		// Each entry's strings join MetaDataRadialBorder, the capitalized property name and
		// DisplayName or Description with underscores.
		beanInfoData.propertiesData = (new PropertyDescriptorData[]
		{
			new PropertyDescriptorData("allowableStartAngle", "MetaDataRadialBorder_AllowableStartAngle_DisplayName", "MetaDataRadialBorder_AllowableStartAngle_Description", false, false, null, null, null), 
			new PropertyDescriptorData("allowableSweepAngle", "MetaDataRadialBorder_AllowableSweepAngle_DisplayName", "MetaDataRadialBorder_AllowableSweepAngle_Description", false, false, null, null, null), 
			new PropertyDescriptorData("ignoreAllowableStartAndSweepAngle", "MetaDataRadialBorder_IgnoreAllowableStartAndSweepAngle_DisplayName", "MetaDataRadialBorder_IgnoreAllowableStartAndSweepAngle_Description", false, false, null, null, null), 
			new PropertyDescriptorData("maxScaleRadius", "MetaDataRadialBorder_MaxScaleRadius_DisplayName", "MetaDataRadialBorder_MaxScaleRadius_Description", false, false, null, null, null)
		});
	}
}
