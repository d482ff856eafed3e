/*
 * Describes LinearizableAxisScale as a bean with only a display name and description string. The
 * shared static BeanInfoData goes to BeanInfoNoIcons on every construction, followed by
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LinearizableAxisScale;

/**
 {@link LinearizableAxisScale} bean information class.
 */
public class LinearizableAxisScaleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LinearizableAxisScale.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LinearizableAxisScale_Description";
		beanInfoData.displayName = "LinearizableAxisScale_DisplayName";

		// No property entries are listed; the empty array still gives the base class a non-null
		// value.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
		};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LinearizableAxisScaleBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
