/*
 * Describes DimensionFloat to bean tools. A static block fills one shared BeanInfoData, once per
 * class load, with key-style name and description strings and two float properties. Every
 * constructor hands that same object to the base class and then calls loadResources.
 */
package com.belnevo.beaninfo;

import com.belnevo.DimensionFloat;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DimensionFloatBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = DimensionFloat.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "DimensionFloat_Description";
		beanInfoData.displayName = "DimensionFloat_DisplayName";

		// Each property names its explicit accessors here, getWidthF/setWidthF and
		// getHeightF/setHeightF, instead of leaving the method slots null.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("width", "DimensionFloat_Width_DisplayName", "DimensionFloat_Width_Description", false, false, "getWidthF", "setWidthF", null),

			new PropertyDescriptorData("height", "DimensionFloat_Height_DisplayName", "DimensionFloat_Height_Description", false, false, "getHeightF", "setHeightF", null)};
	}

	public DimensionFloatBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
