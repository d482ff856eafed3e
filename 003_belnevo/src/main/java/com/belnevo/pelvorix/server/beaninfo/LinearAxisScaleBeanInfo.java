/*
 * Describes LinearAxisScale as a bean with a display name and description string but no property
 * entries. It uses a shared static BeanInfoData that each instance passes to BeanInfoNoIcons
 * before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LinearAxisScale;

/**
 {@link LinearAxisScale} bean information class.
 */
public class LinearAxisScaleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LinearAxisScale.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LinearAxisScale_Description";
		beanInfoData.displayName = "LinearAxisScale_DisplayName";

		// The array is empty but not null, so no property entries are declared here.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
		};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LinearAxisScaleBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
