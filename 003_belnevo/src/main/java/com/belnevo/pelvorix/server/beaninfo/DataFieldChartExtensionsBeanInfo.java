/*
 * Supplies bean metadata for DataFieldChartExtensions with a bean class, its description and
 * display-name keys, and an empty property array, so this descriptor declares no properties of its
 * own.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataFieldChartExtensions;

/** 
 Describes functionality of {@link DataFieldChartExtensions} class.
*/
@SuppressWarnings("rawtypes")
public class DataFieldChartExtensionsBeanInfo extends BeanInfoNoIcons
{
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataFieldChartExtensions.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataFieldChartExtensions_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataFieldChartExtensions_DisplayName"; //$NON-NLS-1$
		// An empty array rather than null: zero property entries are declared.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			
		};
	}

	/**
	 Initializes a new default instance of {@link DataFieldChartExtensionsBeanInfo} class.
	*/
	public DataFieldChartExtensionsBeanInfo()
	{
		super(beanInfoData);
		// loadResources still runs even though the property list is empty.
		loadResources();
	}
}
