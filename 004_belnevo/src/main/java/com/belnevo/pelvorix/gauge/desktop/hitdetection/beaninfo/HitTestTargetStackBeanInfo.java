/*
 * Describes HitTestTargetStack, a type nested in HitDetection, for bean introspection. A static
 * block fills a shared BeanInfoData with one property, whose getter is findTarget rather than a
 * get-prefixed method. The constructor passes that data to the base class and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.HitDetection.HitTestTargetStack;

public class HitTestTargetStackBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		// The bean class is the nested type HitDetection.HitTestTargetStack, which is imported
		// directly by its nested name.
		beanInfoData.classBean = HitTestTargetStack.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "HitTestTargetStack_Description";
		beanInfoData.displayName = "HitTestTargetStack_DisplayName";

		// The property name and keys carry the same spelling, "TopMostNoneEmpty" (findTarget reads it);
		// changing one means changing all.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("topMostNoneEmptyTarget",
						"HitTestTargetStack_TopMostNoneEmptyTarget_DisplayName",
						"HitTestTargetStack_TopMostNoneEmptyTarget_Description",
						false, false,
						"findTarget", null, null
				)
		};
	}

	public HitTestTargetStackBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
