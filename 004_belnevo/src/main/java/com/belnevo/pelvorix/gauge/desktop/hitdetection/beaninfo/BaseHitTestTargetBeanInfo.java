/*
 * Describes BaseHitTestTarget for bean introspection. A static block fills one shared BeanInfoData
 * with the bean class, key-style strings for the name and description, and three property
 * descriptors. The constructor passes that data to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.hitdetection.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BaseGaugePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.BaseHitTestTarget;

public class BaseHitTestTargetBeanInfo extends BeanInfoNoIcons
{
	/**
	 * This data is filled once, when the class loads, and every instance of this BeanInfo shares
	 * it.
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = BaseHitTestTarget.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "BaseHitTestTarget_Description";
		beanInfoData.displayName = "BaseHitTestTarget_DisplayName";

		// Of the three properties, toolTip is the only one given no getter name; relatedGauge is
		// the only one that names an editor class, BaseGaugePropertyEditor.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
				new PropertyDescriptorData("displayedToolTip",
						"BaseHitTestTarget_DisplayedToolTip_DisplayName",
						"BaseHitTestTarget_DisplayedToolTip_Description",
						false, false,
						"getDisplayedToolTip", null, null
				),
				new PropertyDescriptorData("relatedGauge",
						"BaseHitTestTarget_RelatedGauge_DisplayName",
						"BaseHitTestTarget_RelatedGauge_Description",
						false, false,
						"getRelatedGauge", null, BaseGaugePropertyEditor.class
				),
				new PropertyDescriptorData("toolTip",
						"BaseHitTestTarget_ToolTip_DisplayName",
						"BaseHitTestTarget_ToolTip_Description",
						false, false,
						null, null, null
				)
		};
	}

	public BaseHitTestTargetBeanInfo()
	{
		// The data goes to the base constructor first, so it is already set by the time
		// loadResources runs.
		super(beanInfoData);
		loadResources();
	}
}
