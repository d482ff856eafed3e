/*
 * Describes TickmarkHitZoneTarget for bean introspection. A static block fills a shared
 * BeanInfoData with two properties, range and tickmark. The constructor hands that data to the
 * base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.TickmarkPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.TickmarkHitZoneTarget;
import com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo.editor.BaseSectionPropertyEditor;

public class TickmarkHitZoneTargetBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = TickmarkHitZoneTarget.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "TickmarkHitZoneTarget_Description";
		beanInfoData.displayName = "TickmarkHitZoneTarget_DisplayName";

		// Each property names a getter and its own editor class: range uses
		// BaseSectionPropertyEditor from the primitives package, while tickmark uses
		// TickmarkPropertyEditor.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("range",
						"TickmarkHitZoneTarget_Range_DisplayName",
						"TickmarkHitZoneTarget_Range_Description",
						false, false,
						"getRange", null, BaseSectionPropertyEditor.class
				),
				new PropertyDescriptorData("tickmark",
						"TickmarkHitZoneTarget_Tickmark_DisplayName",
						"TickmarkHitZoneTarget_Tickmark_Description",
						false, false,
						"getTickmark", null, TickmarkPropertyEditor.class
				)
		};
	}

	public TickmarkHitZoneTargetBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
