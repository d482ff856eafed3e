/*
 * Describes DigitalPanel to bean tools with three properties and one icon image. Unlike its
 * siblings it extends BeanInfoWithIcons, yet it still builds its static data with the nested
 * BeanInfoNoIcons.BeanInfoData type.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.DigitalPanel;

public class DigitalPanelBeanInfo extends BeanInfoWithIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
		beanInfoData.classBean = DigitalPanel.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "DigitalPanel_Description";
		beanInfoData.displayName = "DigitalPanel_DisplayName";

		// value is read through getValueAsString, so tools see its text form, and is written
		// through setValue.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("value", "DigitalPanel_Value_DisplayName", "DigitalPanel_Value_Description", false, false, "getValueAsString", "setValue", null),

			new PropertyDescriptorData("valueFormat", "DigitalPanel_ValueFormat_DisplayName", "DigitalPanel_ValueFormat_Description", false, false, null, null, null),

			new PropertyDescriptorData("valuePadding", "DigitalPanel_ValuePadding_DisplayName", "DigitalPanel_ValuePadding_Description", false, false, null, null, null)};
	}

	public DigitalPanelBeanInfo()
	{
		// The icon is given as a classpath resource path inside a one-element array.
		super(beanInfoData, new String[] {"/com/belnevo/pelvorix/gauge/desktop/design/resources/digitalpanel.png"});
		loadResources();
	}
}
