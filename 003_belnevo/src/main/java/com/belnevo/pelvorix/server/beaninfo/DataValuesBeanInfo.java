package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataValues;

/** 
 Describes functionality of {@link DataValues} class.
*/
@SuppressWarnings("rawtypes")
public class DataValuesBeanInfo extends BeanInfoNoIcons
{
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DataValues.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataValues_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataValues_DisplayName"; //$NON-NLS-1$
		// An empty array, so DataValues is described by display name and description keys only.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			
		};
	}

	/**
	 Initializes a new default instance of {@link DataValuesBeanInfo} class.
	*/
	public DataValuesBeanInfo()
	{
		// Same construction as the sibling bean infos.
		super(beanInfoData);
		loadResources();
	}
}
