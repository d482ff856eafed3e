package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DataUnit;

/** 
 Describes functionality of {@link DataUnit} class.
*/
@SuppressWarnings("rawtypes")
public class DataUnitBeanInfo extends BeanInfoNoIcons
{
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		// hidden names isHidden as its read method, not a get-prefixed name, so that string must
		// follow the method on DataUnit.
		beanInfoData.classBean = DataUnit.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DataUnit_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DataUnit_DisplayName"; //$NON-NLS-1$
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"hidden", //$NON-NLS-1$
				"DataUnit_Hidden_DisplayName", //$NON-NLS-1$
				"DataUnit_Hidden_Description", //$NON-NLS-1$
				false,
				false,
				"isHidden", //$NON-NLS-1$
				null,
				null)
		};
	}

	/**
	 Initializes a new default instance of {@link DataUnitBeanInfo} class.
	*/
	public DataUnitBeanInfo()
	{
		// The shared descriptor goes to the base class before loadResources.
		super(beanInfoData);
		loadResources();
	}
}
