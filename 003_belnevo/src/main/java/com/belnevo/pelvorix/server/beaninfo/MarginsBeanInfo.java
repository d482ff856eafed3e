/*
 * Describes Margins as a bean with one property per side. They are held in a static BeanInfoData
 * that each instance gives to BeanInfoNoIcons and then completes with loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Margins;

/**
 {@link Margins} bean information class.
 */
public class MarginsBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Margins.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Margins_Description";
		beanInfoData.displayName = "Margins_DisplayName";

		// The four sides appear alphabetically (bottom, left, right, top), not in screen order.
		// None of them sets a method name or an editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("bottom", "Margins_Bottom_DisplayName", "Margins_Bottom_Description", false, false, null, null, null),
			new PropertyDescriptorData("left", "Margins_Left_DisplayName", "Margins_Left_Description", false, false, null, null, null),
			new PropertyDescriptorData("right", "Margins_Right_DisplayName", "Margins_Right_Description", false, false, null, null, null),
			new PropertyDescriptorData("top", "Margins_Top_DisplayName", "Margins_Top_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public MarginsBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
