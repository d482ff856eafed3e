/*
 * Describes BarBorder to bean tools with the single property thickness. It is stored in one static
 * BeanInfoData, filled once when the class loads, which every constructor passes to the base class
 * before loadResources runs.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.BarBorder;

public class BarBorderBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = BarBorder.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "BarBorder_Description";
		beanInfoData.displayName = "BarBorder_DisplayName";

		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("thickness", "BarBorder_Thickness_DisplayName", "BarBorder_Thickness_Description", false, false, null, null, null)};
	}

	public BarBorderBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
