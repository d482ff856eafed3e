/*
 * Declares bean metadata for RangeConditionBase: resource keys for its display name and
 * description, no customizer and no properties, all held in one static BeanInfoData that every
 * instance passes to the BeanInfoNoIcons constructor before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.RangeConditionBase;

public class RangeConditionBaseBeanInfo extends BeanInfoNoIcons
{
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = RangeConditionBase.class;
		beanInfoData.classCustomizer = null; // add a customizer here if RangeConditionBase supports it
		beanInfoData.shortDescription = "RangeConditionBase_Description";
		beanInfoData.displayName = "RangeConditionBase_DisplayName";
		// The empty array lists no properties for RangeConditionBase; adding one needs a
		// PropertyDescriptorData entry here.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
		};
	}
	
	public RangeConditionBaseBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
	
}
