/*
 * Describes LogarithmicAxisScale as a bean with two properties. They are held in a static
 * BeanInfoData that is filled once at class initialization and then passed by every instance to
 * BeanInfoNoIcons before it calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LogarithmicAxisScale;

/**
 {@link LogarithmicAxisScale} bean information class.
 */
public class LogarithmicAxisScaleBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LogarithmicAxisScale.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LogarithmicAxisScale_Description";
		beanInfoData.displayName = "LogarithmicAxisScale_DisplayName";

		// base and showIntermediateLabels both pass false for the two boolean arguments and null
		// for the method-name and editor slots.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("base", "LogarithmicAxisScale_Base_DisplayName", "LogarithmicAxisScale_Base_Description", false, false, null, null, null),
			new PropertyDescriptorData("showIntermediateLabels", "LogarithmicAxisScale_ShowIntermediateLabels_DisplayName", "LogarithmicAxisScale_ShowIntermediateLabels_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LogarithmicAxisScaleBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
