/*
 * Describes the Radar bean to the bean framework. A static block builds one BeanInfoData holding
 * the class, two display strings and six property entries. Each constructor call passes that same
 * object to the base class and then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Radar;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.Radar} class.
 */
public class RadarBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Built once when the class initializes and shared by every instance, so a change to it shows
	 * up in all RadarBeanInfo objects created afterwards.
	 */
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = Radar.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Radar_Description";
		beanInfoData.displayName = "Radar_DisplayName";

		// Each entry gives a property name, a display-name string and a description string, then
		// two false flags and three nulls; no entry names an editor class.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			new PropertyDescriptorData("circular", "Radar_Circular_DisplayName", "Radar_Circular_Description", false, false, null, null, null),
			new PropertyDescriptorData("clockwise", "Radar_Clockwise_DisplayName", "Radar_Clockwise_Description", false, false, null, null, null),
			new PropertyDescriptorData("closed", "Radar_Closed_DisplayName", "Radar_Closed_Description", false, false, null, null, null),
			new PropertyDescriptorData("fillArea", "Radar_FillArea_DisplayName", "Radar_FillArea_Description", false, false, null, null, null),
			new PropertyDescriptorData("shadows", "Radar_Shadows_DisplayName", "Radar_Shadows_Description", false, false, null, null, null),
			new PropertyDescriptorData("showLines", "Radar_ShowLines_DisplayName", "Radar_ShowLines_Description", false, false, null, null, null),
		};
	}

	/**
	 * Creates the bean information.
	 */
	public RadarBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
