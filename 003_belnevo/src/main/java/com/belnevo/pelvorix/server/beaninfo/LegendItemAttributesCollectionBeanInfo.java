/*
 * Describes LegendItemAttributesCollection as a bean through a shared static BeanInfoData. The
 * constructor passes it to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.LegendItemAttributesCollection;

/**
 {@link LegendItemAttributesCollection} bean information class.
 */
public class LegendItemAttributesCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = LegendItemAttributesCollection.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "LegendItemAttributesCollection_Description";
		beanInfoData.displayName = "LegendItemAttributesCollection_DisplayName";

		// The array is empty but not null, so this class declares no property entries of its own.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
		};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public LegendItemAttributesCollectionBeanInfo()
	{
		// Class initialization finishes before any instance is built, so the superclass always
		// receives fully populated data.
		super(beanInfoData);
		loadResources();
	}
}
