/*
 * Describes CustomLabelHash to bean tools with a name and description key but no properties of its
 * own. It uses one static BeanInfoData that every constructor passes to the base class.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.CustomLabelHash;

public class CustomLabelHashBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = CustomLabelHash.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "CustomLabelHash_Description";
		beanInfoData.displayName = "CustomLabelHash_DisplayName";

		// An empty array rather than null, so the property list exists with zero entries.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {};
	}

	public CustomLabelHashBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
