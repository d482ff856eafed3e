/*
 * Describes Gauge to bean tools with two properties. They are held in one static BeanInfoData that
 * each constructor passes to the base class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Gauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ShadowEffectPropertyEditor;

public class GaugeBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Gauge.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Gauge_Description";
		beanInfoData.displayName = "Gauge_DisplayName";

		// value is read through getValueAsDouble and written through setValue. shadow names only
		// the ShadowEffectPropertyEditor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("shadow", "Gauge_Shadow_DisplayName", "Gauge_Shadow_Description", false, false, null, null, ShadowEffectPropertyEditor.class),

			new PropertyDescriptorData("value", "Gauge_Value_DisplayName", "Gauge_Value_Description", false, false, "getValueAsDouble", "setValue", null)};
	}

	public GaugeBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
