/*
 * Describes the VectorImage bean with two properties, content and physicalSize. The static block
 * builds both descriptors once into shared static data. Each constructor hands that data to the
 * superclass and then calls loadResources. Only physicalSize names a getter and marks itself
 * neither expert nor hidden, and neither property has an editor class.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.VectorImage;

public class VectorImageBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
		beanInfoData.classBean = VectorImage.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "VectorImage_Description";
		beanInfoData.displayName = "VectorImage_DisplayName";

		PropertyDescriptorData[] propertyDescriptors = new PropertyDescriptorData[2];
		
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "content";
		pdd0.displayName = "VectorImage_Content_DisplayName";
		pdd0.shortDescription = "VectorImage_Content_Description";
		propertyDescriptors[0] = pdd0;

		// A new object is needed here, because reusing the one stored at index 0 would overwrite
		// the content entry.
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "physicalSize";
		pdd0.displayName = "VectorImage_PhysicalSize_DisplayName";
		pdd0.shortDescription = "VectorImage_PhysicalSize_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getPhysicalSize";
		propertyDescriptors[1] = pdd0;

		beanInfoData.propertiesData = propertyDescriptors;
	}

	public VectorImageBeanInfo()
	{
		super(VectorImageBeanInfo.beanInfoData);
        loadResources();
    }
}
