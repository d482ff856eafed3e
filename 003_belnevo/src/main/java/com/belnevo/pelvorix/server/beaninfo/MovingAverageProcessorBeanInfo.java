/*
 * Describes MovingAverageProcessor as a bean whose only listed property is period. It uses a
 * static BeanInfoData that each instance passes to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.MovingAverageProcessor;

/**
 {@link MovingAverageProcessor} bean information class.
 */
public class MovingAverageProcessorBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = MovingAverageProcessor.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "MovingAverageProcessor_Description";
		beanInfoData.displayName = "MovingAverageProcessor_DisplayName";

		// The single entry, period, has no method names and no editor class, so only its name and
		// key strings are supplied.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("period", "MovingAverageProcessor_Period_DisplayName", "MovingAverageProcessor_Period_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public MovingAverageProcessorBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
