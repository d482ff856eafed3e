/*
 * Describes BitmapImage to bean tools through one static BeanInfoData holding two properties. Each
 * constructor passes it to the base class before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.BitmapImage;

public class BitmapImageBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = BitmapImage.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "BitmapImage_Description";
		beanInfoData.displayName = "BitmapImage_DisplayName";

		// physicalSize names only the getter getPhysicalSize, with no setter name. image names no
		// accessor or editor.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("image", "BitmapImage_Image_DisplayName", "BitmapImage_Image_Description", false, false, null, null, null),

			new PropertyDescriptorData("physicalSize", "BitmapImage_PhysicalSize_DisplayName", "BitmapImage_PhysicalSize_Description", false, false, "getPhysicalSize", null, null)};
	}

	public BitmapImageBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
