/*
 * Describes BorderHitTestTarget for bean introspection. A static block fills a shared BeanInfoData
 * with a single property, zone. The constructor gives that data to the base class and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo.editor.BorderZonePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.BorderHitTestTarget;

public class BorderHitTestTargetBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = BorderHitTestTarget.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BorderHitTestTarget_Description";
		beanInfoData.displayName = "BorderHitTestTarget_DisplayName";

		// The zone property is read through getZone and names BorderZonePropertyEditor as its
		// editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("zone",
						"BorderHitTestTarget_Zone_DisplayName",
						"BorderHitTestTarget_Zone_Description",
						false, false,
						"getZone", null, BorderZonePropertyEditor.class
				)
		};
	}

	public BorderHitTestTargetBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
