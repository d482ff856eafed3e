/*
 * Describes Border to bean tools with three properties: glare, insideColor and insideEffects. They
 * are kept in one static BeanInfoData, filled when the class loads and shared by every instance,
 * which the constructor passes to the base class before loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Border;

public class BorderBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Border.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Border_Description";
		beanInfoData.displayName = "Border_DisplayName";

		// None of the three names an accessor or an editor class; all slots after the two false
		// flags are null.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("glare", "Border_Glare_DisplayName", "Border_Glare_Description", false, false, null, null, null),

			new PropertyDescriptorData("insideColor", "Border_InsideColor_DisplayName", "Border_InsideColor_Description", false, false, null, null, null),

			new PropertyDescriptorData("insideEffects", "Border_InsideEffects_DisplayName", "Border_InsideEffects_Description", false, false, null, null, null)};
	}

	public BorderBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
