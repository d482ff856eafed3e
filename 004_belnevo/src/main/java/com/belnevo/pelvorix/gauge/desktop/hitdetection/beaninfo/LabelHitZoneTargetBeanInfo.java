/*
 * Describes LabelHitZoneTarget for bean introspection. A static block fills a shared BeanInfoData
 * with two properties, displayedText and labeledObject. The constructor passes that data to the
 * base class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.LabelHitZoneTarget;

public class LabelHitZoneTargetBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = LabelHitZoneTarget.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "LabelHitZoneTarget_Description";
		beanInfoData.displayName = "LabelHitZoneTarget_DisplayName";

		// Both properties name a getter, getDisplayedText and getLabeledObject, and neither names
		// an editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("displayedText",
						"LabelHitZoneTarget_DisplayedText_DisplayName",
						"LabelHitZoneTarget_DisplayedText_Description",
						false, false,
						"getDisplayedText", null, null
				),
				new PropertyDescriptorData("labeledObject",
						"LabelHitZoneTarget_LabeledObject_DisplayName",
						"LabelHitZoneTarget_LabeledObject_Description",
						false, false,
						"getLabeledObject", null, null
				)
		};
	}

	public LabelHitZoneTargetBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
