/*
 * Describes BaseValueHitZoneTarget for bean introspection. A static block fills a shared
 * BeanInfoData with one property, value, which is read through getValue. The constructor hands
 * that data to the base class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseValueHitZoneTarget;

public class BaseValueHitZoneTargetBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = BaseValueHitZoneTarget.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BaseValueHitZoneTarget_Description";
		beanInfoData.displayName = "BaseValueHitZoneTarget_DisplayName";

		// The value property names no editor class, unlike the descriptors that attach one.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("value",
						"BaseValueHitZoneTarget_Value_DisplayName",
						"BaseValueHitZoneTarget_Value_Description",
						false, false,
						"getValue", null, null
				)
		};
	}

	public BaseValueHitZoneTargetBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
