/*
 * Describes the VerticalGauge bean with no properties and, unlike the describers without icons,
 * with an icon. The shared static data holds the class, description string and display-name
 * string. The constructor passes it to BeanInfoWithIcons together with a one-element array of icon
 * resource paths, then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.VerticalGauge;

/** Описатель
 */
public class VerticalGaugeBeanInfo extends BeanInfoWithIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
		beanInfoData.classBean = VerticalGauge.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VerticalGauge_Description";
		beanInfoData.displayName = "VerticalGauge_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
	}

	/** Создает описатель
	 */
	public VerticalGaugeBeanInfo()
	{
		super(VerticalGaugeBeanInfo.beanInfoData, new String[]{"/com/belnevo/pelvorix/gauge/desktop/design/resources/verticalgauge.png"});
		loadResources();
	}
}
